// Stand-in for the app's backend (http://api.example/index.php/): the products a short video or live show recommends.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * getMyProduct, which PersonalItemsActivity lists for 发布小视频 and ReleaseLiveActivity, and the
 * product card shown on a video or a live show. A product of type "1" (农产品) is a listed record
 * of the "supply" table, "2" (代养代种) and "3" (采摘) a listed record of type "3" and "1" of the
 * "issue" table, "4" (优选基地) the user's base of the "matrix" table.
 */
final class MyProducts {
    static final int PAGE_SIZE = 10;
    private static final String PAGES = "http://app.countryside.example/index.php/web/";
    /** The detail page of a product of each type. */
    private static final String[] DETAIL = {PAGES + "goods/goodsinfo?Id=", PAGES + "daiyang/daiyanginfo?Id=",
            PAGES + "pick/pickInfo?Id=", PAGES + "qualitybase/getqualityShow?Id="};

    private final Store store;
    private final Reference reference;

    MyProducts(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getMyProduct", this::getMyProduct);
    }

    /** getMyProduct(userId, type, page) → MyProductBean: page (from 1) of the user's listed products of that type, newest first. */
    private Reply getMyProduct(Request r) {
        String userId = r.param("userId", "");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> product : products(store, r.param("type", ""))) {
            if (userId.equals(product.get("userId"))) {
                Object price = product.containsKey("univalence") ? product.get("univalence") : product.get("cost");
                data.add(obj("id", product.get("id"), "title", product.get("title"), "images", Supplies.firstImage(product),
                        "cost", product.containsKey("area") ? product.get("area") : price,
                        "unitId", product.containsKey("area") ? product.get("unit") : Supplies.unit(reference, product),
                        "region", product.get("region")));
            }
        }
        Collections.reverse(data);
        return Reply.ok(obj("last_page", Integer.parseInt(Json.totalPage(data.size(), PAGE_SIZE)),
                "data", Json.page(data, r.page("page") - 1, PAGE_SIZE)));
    }

    /** The card (imgUrl, webUrl) of the product a video or live show recommends, or null when it has none. */
    static Map<String, Object> card(Store store, Map<String, Object> record) {
        String type = String.valueOf(record.get("recommendProductType"));
        for (Map<String, Object> product : products(store, type)) {
            if (product.get("id").equals(record.get("recommendProductId"))) {
                return obj("imgUrl", Supplies.firstImage(product), "webUrl", DETAIL[Integer.parseInt(type) - 1] + product.get("id"));
            }
        }
        return null;
    }

    /** The products of a type that can be recommended. */
    private static List<Map<String, Object>> products(Store store, String type) {
        switch (type) {
            case "1":
                return listed(store.table("supply"), null);
            case "2":
                return listed(store.table("issue"), "3");
            case "3":
                return listed(store.table("issue"), "1");
            case "4":
                return store.table("matrix");
            default:
                return new ArrayList<>();
        }
    }

    /** The listed records of a table (of one issue type when issueType is not null). */
    private static List<Map<String, Object>> listed(List<Map<String, Object>> table, String issueType) {
        List<Map<String, Object>> listed = new ArrayList<>();
        for (Map<String, Object> product : table) {
            if ("1".equals(product.get("status")) && (issueType == null || issueType.equals(product.get("type")))) {
                listed.add(product);
            }
        }
        return listed;
    }
}
