// Stand-in for the app's backend (http://api.example/index.php/): checkout.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static backend.Json.obj;

/**
 * submit*Order show what an order would hold; create*Order make the order and answer the payment
 * page. Goods are supplies ("supply" table); pick, farmyard, land and daiyang orders are posts of
 * the "issue" table of type "1", "0", "2" and "3". An order is a record of the store's "order"
 * table: id, userId, kind ("goods", "pick", "farmyard", "land", "daiyang"), commodityId, number,
 * total (univalence × number, plus the insurance when taken), insurance, addressId, remark,
 * arriveTime, type, status ("0" unpaid: only the payment page can change it), time.
 */
final class Orders {
    static final String PAY_PAGE = "http://app.countryside.example/index.php/web/order/pay?orderId=";

    private final Store store;
    private final Reference reference;

    Orders(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        String[][] kinds = {{"", "goods"}, {"Pick", "pick"}, {"Farmyard", "farmyard"}, {"Land", "land"}, {"Daiyang", "daiyang"}};
        for (String[] kind : kinds) {
            routes.put("home/mobileapi/submit" + kind[0] + "Order", r -> submit(r, kind[1]));
        }
        routes.put("home/mobileapi/createOrder", r -> create(r, "goods"));
        routes.put("home/mobileapi/createPickOrder", r -> create(r, "pick"));
        routes.put("home/mobileapi/createFarmyardOrder", r -> create(r, "farmyard"));
        routes.put("home/mobileapi/createLandOrder", r -> create(r, "land"));
        routes.put("home/mobileapi/createDaiYangOrder", r -> create(r, "daiyang"));
    }

    /**
     * submit*Order(Id, number, userId) → SumbitOrderEntity: the seller, the commodity with the
     * number asked for, the user's default address (none when it has none) and the insurance of
     * a daiyang order. The number must be at least the commodity's minimum batch.
     */
    private Reply submit(Request r, String kind) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "请先登录");
        }
        Map<String, Object> commodity = commodity(kind, r.param("Id", ""));
        if (commodity == null) {
            return Reply.fail("400", "商品已下架");
        }
        int number = r.page("number");
        int initial = Math.max(1, intOf(commodity.get("initial")));
        if (number < initial) {
            return Reply.fail("400", "购买数量不能少于" + initial);
        }
        Map<String, Object> address = null;
        for (Map<String, Object> a : store.table("address")) {
            if (user.userId.equals(a.get("userId")) && "1".equals(a.get("isDefault"))) {
                address = obj("id", a.get("id"), "receiver", a.get("receiver"), "mobile", a.get("mobile"), "region", a.get("region"));
            }
        }
        boolean goods = "goods".equals(kind);
        return Reply.ok(obj("insurance", "daiyang".equals(kind) ? reference.get("orderInsurance").getAsString() : "0",
                "count", String.valueOf(number),
                "merchant", obj("name", store.users.get(commodity.get("userId")).username),
                "commodity", obj("id", commodity.get("id"), "img", Supplies.firstImage(commodity), "name", commodity.get("title"),
                        "standard", goods ? standard(Supplies.text(commodity, "categoryId"), Supplies.text(commodity, "standardsId")) : "",
                        "region", commodity.get("region"), "univalence", univalence(commodity),
                        "unit", Supplies.unit(reference, commodity),
                        "number", String.valueOf(number)),
                "address", address));
    }

    /**
     * create*Order(userId, addressId (goods and daiyang), remark, commodityId, numer, total,
     * type / insurance / arrive_time) → BuyOrderEntity: a new unpaid order and its payment page.
     * The server works the total out itself.
     */
    private Reply create(Request r, String kind) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        Map<String, Object> commodity = commodity(kind, r.param("commodityId", ""));
        int number = r.page("numer");
        if (commodity == null || number <= 0) {
            return Reply.fail("400", "商品已下架");
        }
        if (!univalence(commodity).matches("\\d+(\\.\\d+)?")) {
            return Reply.fail("400", "价格面议，请联系卖家");
        }
        String addressId = r.param("addressId", "");
        if ("goods".equals(kind) || "daiyang".equals(kind)) {
            Map<String, Object> address = store.find("address", addressId);
            if (address == null || !userId.equals(address.get("userId"))) {
                return Reply.fail("400", "请选择收货地址");
            }
        }
        if ("pick".equals(kind) && r.param("arrive_time", "").isEmpty()) {
            return Reply.fail("400", "请选择几点到店");
        }
        // Only a daiyang order with the insurance taken sends it; its amount is the server's.
        String insurance = r.param("insurance") != null ? reference.get("orderInsurance").getAsString() : "0";
        BigDecimal total = new BigDecimal(univalence(commodity)).multiply(BigDecimal.valueOf(number)).add(new BigDecimal(insurance));
        String id = store.nextId();
        store.table("order").add(obj("id", id, "userId", userId, "kind", kind, "commodityId", commodity.get("id"),
                "number", number, "total", total.setScale(2).toPlainString(), "insurance", insurance, "addressId", addressId,
                "remark", r.param("remark", ""), "arriveTime", r.param("arrive_time", ""), "type", r.param("type", ""),
                "status", "0", "time", Money.now()));
        return Reply.ok("下单成功", obj("webUrl", PAY_PAGE + id));
    }

    /** The listed commodity of that kind with this id, or null. */
    private Map<String, Object> commodity(String kind, String id) {
        Map<String, Object> record = Browsing.item(store, kind, id);
        return record != null && "1".equals(record.get("status")) ? record : null;
    }

    private static String univalence(Map<String, Object> commodity) {
        return Supplies.text(commodity, commodity.containsKey("univalence") ? "univalence" : "cost");
    }

    /** The name of the standard choice with this id among the category's (inherited) standards. */
    private String standard(String categoryId, String standardsId) {
        for (JsonObject node : reference.lineage(categoryId)) {
            if (node.has("standards")) {
                for (JsonElement standard : node.getAsJsonArray("standards")) {
                    for (JsonElement choice : standard.getAsJsonObject().getAsJsonArray("list")) {
                        if (choice.getAsJsonObject().get("id").getAsString().equals(standardsId)) {
                            return standard.getAsJsonObject().get("name").getAsString() + "：" + choice.getAsJsonObject().get("name").getAsString();
                        }
                    }
                }
                return "";
            }
        }
        return "";
    }

    private static int intOf(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
