// Stand-in for the app's backend (http://api.example/index.php/): certifications and their review.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * referApprove and the four certification forms: real person (realNameAuthentication), company
 * (applyForEnterpriseCertification), farm-supplies dealer (applyForAgricultural) and purchaser
 * (applyForPurchase). The real review can't be had; it is stood in for by a plain rule on what was
 * submitted: a real-person submission passes with a name and an 18-character ID number, the others
 * with every field and image; anything short is refused with a message and kept as rejected.
 * Each submission is a record of the store's "certification" table: id, userId, kind ("0" real
 * person, "1" company, "2" farm supplies, "3" purchaser), status ("1" passed, "2" rejected), the
 * submitted fields (username, IdNumber; tel, operator, type, fullName, shortName, license,
 * accredit; name, rank, scope, images; company, mobile) and time.
 */
final class Certifications {
    static final String[] KINDS = {"0", "1", "2", "3"};

    private final Store store;

    Certifications(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/referApprove", this::referApprove);
        routes.put("home/mobileapi/realNameAuthentication", r -> submit(r, "0",
                r.param("IdNumber", "").trim().length() == 18 ? null : "请输入18位身份证号码",
                "username", "IdNumber"));
        routes.put("home/mobileapi/applyForEnterpriseCertification", r -> submit(r, "1", null,
                "tel", "operator", "type", "fullName", "shortName", "license", "accredit"));
        routes.put("home/mobileapi/applyForAgricultural", r -> submit(r, "2", null, "name", "rank", "scope", "images"));
        routes.put("home/mobileapi/applyForPurchase", r -> submit(r, "3", null, "company", "name", "mobile", "images"));
    }

    /**
     * referApprove(userId) → CertificationStatus: one entry a kind, in the order of KINDS, with the
     * status of the user's latest submission of that kind, "3" when there is none.
     */
    private Reply referApprove(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String kind : KINDS) {
            list.add(obj("type", kind, "status", status(store, userId, kind)));
        }
        return Reply.ok(obj("list", list));
    }

    /** The status of the user's latest submission of that kind, "3" when there is none. */
    static String status(Store store, String userId, String kind) {
        String status = "3";
        for (Map<String, Object> record : store.table("certification")) {
            if (userId.equals(record.get("userId")) && kind.equals(record.get("kind"))) {
                status = (String) record.get("status");
            }
        }
        return status;
    }

    /**
     * Keeps a submission of that kind with the given fields (an image list counts as one field) and
     * reviews it: a missing field, or the kind's own reason, refuses it with a message.
     */
    private Reply submit(Request r, String kind, String reason, String... fields) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        Map<String, Object> record = obj("id", store.nextId(), "userId", userId, "kind", kind);
        for (String field : fields) {
            List<String> values = new ArrayList<>();
            for (String value : r.params(field)) {
                if (!value.trim().isEmpty()) {
                    values.add(value);
                }
            }
            record.put(field, "images".equals(field) ? values : r.param(field, ""));
            if (values.isEmpty() && reason == null) {
                reason = "请填写完整的认证资料";
            }
        }
        record.put("status", reason == null ? "1" : "2");
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        store.table("certification").add(record);
        return reason == null ? Reply.ok("认证已通过", obj()) : Reply.fail("400", reason);
    }
}
