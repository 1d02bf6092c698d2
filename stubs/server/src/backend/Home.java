// Stand-in for the app's backend (http://api.example/index.php/): the home tab's endpoints.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/** getHomeData, isHidden1 and getNeedBetween; the home banner is getAdData (ReferenceData). */
final class Home {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Home(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getHomeData", this::getHomeData);
        routes.put("home/mobileapi/isHidden1", r -> Reply.ok(null).with("hidden", reference.setting("hidden")));
        routes.put("home/mobileapi/getNeedBetween", this::getNeedBetween);
    }

    /**
     * getHomeData(page, keyword, area) → HomeEntity: the top-level categories, the villages of the
     * area and one page of the listed supplies of the area whose title holds the keyword, newest first.
     */
    private Reply getHomeData(Request r) {
        String keyword = r.param("keyword", "");
        String area = r.param("area", "");

        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement element : reference.categories()) {
            JsonObject node = element.getAsJsonObject();
            boolean parent = node.has("children") && node.getAsJsonArray("children").size() > 0;
            categories.add(obj("id", node.get("id").getAsString(), "title", node.get("name").getAsString(),
                    "imgUrl", node.get("imgUrl").getAsString(), "isChildren", parent ? "1" : "0"));
        }

        List<Map<String, Object>> villages = new ArrayList<>();
        for (Map<String, Object> village : store.table("village")) {
            if (Supplies.text(village, "region").contains(area)) {
                villages.add(obj("id", village.get("id"), "title", village.get("title"), "imgUrl", village.get("imageUrl")));
            }
        }

        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> supply : store.table("supply")) {
            if ("1".equals(supply.get("status")) && Supplies.text(supply, "title").contains(keyword)
                    && Supplies.text(supply, "region").contains(area)) {
                goods.add(supply);
            }
        }
        Collections.reverse(goods);

        return Reply.ok(obj("flag2", reference.setting("flag2"),
                "totalPage", Json.totalPage(goods.size(), PAGE_SIZE),
                "categoryList", categories,
                "countryList", villages,
                "recommendList", Supplies.goods(reference, Json.page(goods, r.page("page"), PAGE_SIZE))));
    }

    /**
     * getNeedBetween(str): the clipboard text a friend shared; when it holds a share sign this
     * server handed out, the sign comes back as msg (for bargain).
     */
    private Reply getNeedBetween(Request r) {
        String text = r.param("str", "");
        for (String sign : store.shareSigns.keySet()) {
            if (text.contains(sign)) {
                return Reply.ok(sign, obj());
            }
        }
        return Reply.fail("400", "口令已失效");
    }
}
