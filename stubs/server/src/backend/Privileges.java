// Stand-in for the app's backend (http://api.example/index.php/): privileges bought with farm coins.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * getMyprivilegeList, buyTQ and getTQOrder. The privileges on sale are the reference data's
 * "privileges" (id, type: the kind of item promoted, title, surface: the price in farm coins). A
 * purchase, for one of the buyer's own supplies or posts, is paid from the buyer's common farm coins
 * (Store.User.commonCoins, which the coin cards fill) and kept in the store's "privilegeOrder" table: id, ordernum, userId, privilegeId, goodId,
 * type, surface, time.
 */
final class Privileges {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Privileges(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getMyprivilegeList", this::getMyprivilegeList);
        routes.put("home/mobileapi/buyTQ", this::buyTQ);
        routes.put("home/mobileapi/getTQOrder", this::getTQOrder);
    }

    /** getMyprivilegeList(userId, page) → PrivilegeBean: one page of the privileges on sale. */
    private Reply getMyprivilegeList(Request r) {
        if (!store.users.containsKey(r.param("userId", ""))) {
            return Reply.fail("400", "用户不存在");
        }
        List<JsonElement> all = new ArrayList<>();
        reference.get("privileges").getAsJsonArray().forEach(all::add);
        return Reply.ok(Json.paged(all, r.page("page"), PAGE_SIZE));
    }

    /**
     * buyTQ(userId, Id, goodId, type) → SuccessfulBean: buys privilege Id of that type for item
     * goodId; the price leaves the common coins, and a short balance is refused with "4010".
     */
    private Reply buyTQ(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        JsonObject privilege = null;
        for (JsonElement element : reference.get("privileges").getAsJsonArray()) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("id").getAsString().equals(r.param("Id", ""))
                    && candidate.get("type").getAsString().equals(r.param("type", ""))) {
                privilege = candidate;
            }
        }
        if (privilege == null) {
            return Reply.fail("400", "特权不存在");
        }
        String goodId = r.param("goodId", "");
        Map<String, Object> good = good(user.userId, privilege.get("type").getAsString(), goodId);
        if (good == null) {
            return Reply.fail("400", "请选择推广的商品");
        }
        int price = privilege.get("surface").getAsInt();
        if (user.commonCoins < price) {
            return Reply.fail("4010", "田币不足");
        }
        user.commonCoins -= price;
        if (good.containsKey("flag")) {
            // a supply shows its badge from this flag; the "issue" posts from these orders
            good.put("flag", "1");
        }
        String id = store.nextId();
        store.table("privilegeOrder").add(obj("id", id, "ordernum", "TQ" + System.currentTimeMillis() + id,
                "userId", user.userId, "privilegeId", privilege.get("id").getAsString(), "goodId", goodId,
                "type", privilege.get("type").getAsString(), "surface", String.valueOf(price),
                "time", Money.now()));
        return Reply.ok("购买成功", obj());
    }

    /**
     * The buyer's own item that a privilege of that type promotes: a supply for types 7 and 8, else
     * a post of the "issue" table (types 3, 5, 6 and 4 promote its types 0, 1, 2 and 3).
     */
    private Map<String, Object> good(String userId, String type, String goodId) {
        boolean supply = "7".equals(type) || "8".equals(type);
        Map<String, Object> good = store.find(supply ? "supply" : "issue", goodId);
        return good != null && userId.equals(good.get("userId"))
                && (supply || String.valueOf("3564".indexOf(type)).equals(good.get("type"))) ? good : null;
    }

    /** getTQOrder(userId, page) → BuyRecordBean: one page of the user's purchases, newest first. */
    private Reply getTQOrder(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : store.mine("privilegeOrder", userId)) {
            list.add(obj("ordernum", order.get("ordernum"), "time", order.get("time"), "surface", order.get("surface")));
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }
}
