// Stand-in for the app's backend (http://api.example/index.php/): the goods of a category.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * getLowerProductListNew: the listed supplies (the "supply" table; categoryId is the leaf category
 * picked when publishing) of a category and its subcategories, filtered by region and sorted. The
 * sales of a supply are the numbers of its paid goods orders ("order" table, status other than "0").
 */
final class Categories {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Categories(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getLowerProductListNew", this::getLowerProductListNew);
    }

    /**
     * getLowerProductListNew(Id, address, type, nearby, page) → LowerProductBean. Id: a category
     * ("" for all); address: the picked region ("辽宁省沈阳市浑南区"), nearby: the city located, both
     * matched as part of the supply's region; type: z newest (also the default), f most browsed,
     * x most sold, h most praised (the record's "browse" and "praise", 0 when unset; nothing here
     * records a praise yet, so h keeps the newest first); page counts from 1, last_page is the
     * number of pages.
     */
    private Reply getLowerProductListNew(Request r) {
        List<Map<String, Object>> found = Supplies.listed(store, reference, "", r.param("Id", ""), r.param("address", ""),
                r.param("nearby", ""), "");
        String type = r.param("type", "");
        if ("f".equals(type) || "h".equals(type)) {
            String key = "f".equals(type) ? "browse" : "praise";
            found.sort(Comparator.comparingDouble((Map<String, Object> supply) -> number(supply, key)).reversed());
        } else if ("x".equals(type)) {
            found.sort(Comparator.comparingDouble(this::sales).reversed());
        }

        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> supply : Json.page(found, r.page("page") - 1, PAGE_SIZE)) {
            data.add(obj("goods_id", supply.get("id"), "goods_name", supply.get("title"),
                    "goods_image", Supplies.firstImage(supply),
                    "goods_price", supply.get("univalence"), "unit", Supplies.unit(reference, supply),
                    "browse", String.valueOf(supply.getOrDefault("browse", "0")), "time", supply.get("time"),
                    "ymt_address", supply.get("region"), "store_name", supply.get("seller")));
        }
        return Reply.ok(obj("last_page", Integer.parseInt(Json.totalPage(found.size(), PAGE_SIZE)), "data", data));
    }

    private double sales(Map<String, Object> supply) {
        double sold = 0;
        for (Map<String, Object> order : store.table("order")) {
            if ("goods".equals(order.get("kind")) && Supplies.text(supply, "id").equals(Supplies.text(order, "commodityId"))
                    && !"0".equals(order.get("status"))) {
                sold += number(order, "number");
            }
        }
        return sold;
    }

    private static double number(Map<String, Object> record, String key) {
        try {
            return Double.parseDouble(Supplies.text(record, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
