// Stand-in for the app's backend (http://api.example/index.php/): purchase requests.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * publishPurchaseAndroid, getAllPurchase, getMyPurchase, getPurchaseDetail and delMyPurchase. A
 * purchase is a record of the store's "purchase" table: id, userId, categoryId, unitId, volume,
 * maxunivalence, region, mobile, intro, offercount, time.
 */
final class Purchases {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Purchases(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/publishPurchaseAndroid", this::publishPurchase);
        routes.put("home/mobileapi/getAllPurchase", r -> list(r, null));
        routes.put("home/mobileapi/getMyPurchase", r -> list(r, r.param("userId", "")));
        routes.put("home/mobileapi/getPurchaseDetail", this::getPurchaseDetail);
        routes.put("home/mobileapi/delMyPurchase", this::delMyPurchase);
    }

    /** publishPurchaseAndroid(ReleaseBean) → a new purchase request of that user. */
    private Reply publishPurchase(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        if (reference.lineage(r.param("categoryId", "")).isEmpty() || reference.unit(r.param("unitId", "")) == null
                || r.param("volume", "").isEmpty() || r.param("maxunivalence", "").isEmpty()
                || r.param("region", "").isEmpty() || r.param("mobile", "").isEmpty()) {
            return Reply.fail("400", "请完善采购信息");
        }
        Map<String, Object> purchase = obj("id", store.nextId(), "userId", userId);
        for (String field : new String[]{"categoryId", "unitId", "volume", "maxunivalence", "region", "mobile", "intro"}) {
            purchase.put(field, r.param(field, ""));
        }
        purchase.putAll(obj("offercount", "0", "time", Money.now()));
        store.table("purchase").add(purchase);
        return Reply.ok("发布成功", obj());
    }

    /** One page of the purchases (of one user when userId is given), newest first. */
    private Reply list(Request r, String userId) {
        if (userId != null && !store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> purchase : store.table("purchase")) {
            if (userId == null || userId.equals(purchase.get("userId"))) {
                list.add(shown(purchase));
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** getPurchaseDetail(userId, Id) → ProcurementBean. */
    private Reply getPurchaseDetail(Request r) {
        Map<String, Object> purchase = store.find("purchase", r.param("Id", ""));
        if (purchase == null) {
            return Reply.fail("400", "采购已删除");
        }
        Map<String, Object> detail = shown(purchase);
        detail.putAll(obj("intro", purchase.get("intro"), "time", purchase.get("time"),
                "publisher", store.users.get(purchase.get("userId")).username));
        return Reply.ok(detail);
    }

    /** delMyPurchase(userId, Id): deletes a purchase of that user. */
    private Reply delMyPurchase(Request r) {
        Map<String, Object> purchase = store.find("purchase", r.param("Id", ""));
        if (purchase == null || !purchase.get("userId").equals(r.param("userId"))) {
            return Reply.fail("400", "采购不存在");
        }
        store.table("purchase").remove(purchase);
        return Reply.ok("删除成功", obj());
    }

    /**
     * A purchase as the lists show it (PurchaseBean.ListBean, ProcurementEntity): the category's
     * name and picture, the volume with its unit, the highest price per unit.
     */
    private Map<String, Object> shown(Map<String, Object> purchase) {
        List<JsonObject> lineage = reference.lineage((String) purchase.get("categoryId"));
        String image = null;
        for (JsonObject node : lineage) {
            if (image == null && node.has("imgUrl")) {
                image = node.get("imgUrl").getAsString();
            }
        }
        String unitName = reference.unit((String) purchase.get("unitId")).get("name").getAsString();
        return obj("id", purchase.get("id"), "category", lineage.get(0).get("name").getAsString(),
                "region", purchase.get("region"), "volume", purchase.get("volume") + unitName,
                "maxunivalence", purchase.get("maxunivalence") + "元/" + unitName, "offercount", purchase.get("offercount"),
                "productImage", image, "mobile", purchase.get("mobile"));
    }
}
