// Stand-in for the app's backend (http://api.example/index.php/): the reference data endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/** Regions, ads, categories, units, standards, car types, gifts and other lists read from reference.json. */
final class ReferenceData {
    private final Reference reference;

    ReferenceData(Reference reference) {
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getArea", r -> Reply.ok(obj("list", reference.get("regions"))));
        routes.put("home/mobileapi/getAdData", this::getAdData);
        routes.put("home/mobileapi/getYingYunAdList", r -> Reply.ok(obj("list", byType("yingYunAds", r.param("type", "")))));
        routes.put("home/mobileapi/getCategoryList", r -> Reply.ok(obj("list", categoryTree(reference.categories()))));
        routes.put("home/mobileapi/getLowerCategoryList2", this::getLowerCategoryList);
        routes.put("home/mobileapi/getUnivalenceList", this::getUnivalenceList);
        routes.put("home/mobileapi/getStandardList", this::getStandardList);
        routes.put("home/mobileapi/getTracksInfo", r -> Reply.ok(reference.get("tracks")));
        routes.put("home/mobileapi/getGiftList", r -> Reply.ok(obj("list", reference.get("gifts"))));
        routes.put("home/mobileapi/getDynamicClassify", r -> Reply.ok(obj("list", reference.get("dynamicClassify"))));
        routes.put("home/mobileapi/getZhiYingCategoryList", r -> Reply.ok(obj("list", reference.get("zhiYingCategories"))));
        routes.put("home/mobileapi/getNongCardList", r -> Reply.ok(obj("list", reference.get("nongCards"))));
    }

    /** getAdData(type) → AdEntity: the ads of one position (list, list2, list3); an unknown type has none. */
    private Reply getAdData(Request r) {
        JsonObject ads = reference.get("ads").getAsJsonObject();
        JsonObject position = ads.has(r.param("type", "")) ? ads.getAsJsonObject(r.param("type")) : new JsonObject();
        return Reply.ok(obj("list", orEmpty(position.get("list")), "list2", orEmpty(position.get("list2")),
                "list3", orEmpty(position.get("list3"))));
    }

    /** getLowerCategoryList2(Id, keyword) → LowerCategoryEntity: the children of a category ("0": the top level). */
    private Reply getLowerCategoryList(Request r) {
        String keyword = r.param("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> node : categoryTree(reference.children(r.param("Id")))) {
            if (((String) node.get("name")).contains(keyword)) {
                list.add(node);
            }
        }
        return Reply.ok(obj("list", list));
    }

    /** getUnivalenceList(Id) → the units of a category (inherited from its ancestors; all units by default). */
    private Reply getUnivalenceList(Request r) {
        JsonElement ids = inherited(r.param("Id"), "units");
        if (ids == null) {
            return Reply.ok(obj("list", reference.get("units")));
        }
        JsonArray units = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            units.add(reference.unit(id.getAsString()));
        }
        return Reply.ok(obj("list", units));
    }

    /** getStandardList(Id) → LEntity: the standards of a category, inherited from its ancestors. */
    private Reply getStandardList(Request r) {
        return Reply.ok(obj("list", orEmpty(inherited(r.param("Id"), "standards"))));
    }

    /** A category node as the lists show it: id, name (and title), image, children nested in "list". */
    private List<Map<String, Object>> categoryTree(JsonArray nodes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            boolean parent = node.has("children") && node.getAsJsonArray("children").size() > 0;
            list.add(obj("id", node.get("id").getAsString(), "name", node.get("name").getAsString(),
                    "title", node.get("name").getAsString(),
                    "imgUrl", node.has("imgUrl") ? node.get("imgUrl").getAsString() : null,
                    "isChildren", parent ? "1" : "0",
                    "list", parent ? categoryTree(node.getAsJsonArray("children")) : null));
        }
        return list;
    }

    /** The nearest value of {@code key} on the category or its ancestors, or null. */
    private JsonElement inherited(String categoryId, String key) {
        for (JsonObject node : reference.lineage(categoryId)) {
            if (node.has(key)) {
                return node.get(key);
            }
        }
        return null;
    }

    private JsonElement byType(String key, String type) {
        JsonObject all = reference.get(key).getAsJsonObject();
        return all.has(type) ? all.get(type) : new JsonArray();
    }

    private static JsonElement orEmpty(JsonElement element) {
        return element != null ? element : new JsonArray();
    }
}
