// Stand-in for the app's backend (http://api.example/index.php/): preferred bases and villages.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * Bases are the store's "matrix" table, one a user; each record: id, userId, title, area, unit,
 * intro, images, provinceId, cityId, districtId, region (the three names joined), time. A base's
 * goods, and a village's, are the listed supplies of its user (the "supply" table); villages are
 * the "village" table (id, userId, title, region, imageUrl). The hot videos of the banners are
 * reference data.
 */
final class Bases {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Bases(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/isHaveBase", r -> Reply.ok(obj("isHave", base(r.param("userId", "")) != null ? "1" : "0")));
        routes.put("home/mobileapi/addMatrix", this::addMatrix);
        routes.put("home/mobileapi/delBase", this::delBase);
        routes.put("home/mobileapi/matrixList", this::matrixList);
        routes.put("home/mobileapi/MatrixSearchGoods", r -> goods(r, store.find("matrix", r.param("matrixId", ""))));
        routes.put("home/mobileapi/getVillageList", this::getVillageList);
        routes.put("home/mobileapi/VillageSearchGoods", r -> goods(r, store.find("village", r.param("villageId", ""))));
        routes.put("home/mobileapi/getHotVideoList", r -> Reply.ok(obj("list", reference.get("hotVideos"))));
    }

    /** addMatrix(AddMatrixBean): the user's base, in the region its ids name; a user has one base. */
    private Reply addMatrix(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (base(userId) != null) {
            return Reply.fail("400", "您已添加过基地");
        }
        String region = region(r.param("provinceId", ""), r.param("cityId", ""), r.param("districtId", ""));
        if (region == null || r.param("title", "").isEmpty()) {
            return Reply.fail("400", "请填写完整信息");
        }
        store.table("matrix").add(obj("id", store.nextId(), "userId", userId, "title", r.param("title"),
                "area", r.param("area"), "unit", r.param("unit"), "intro", r.param("intro"),
                "images", new ArrayList<>(r.params("images")), "provinceId", r.param("provinceId"),
                "cityId", r.param("cityId"), "districtId", r.param("districtId"), "region", region,
                "time", Money.now()));
        return Reply.ok("添加成功", obj());
    }

    /** delBase(userId) → SuccessfulBean: the user's base is gone. */
    private Reply delBase(Request r) {
        Map<String, Object> base = base(r.param("userId", ""));
        if (base == null) {
            return Reply.fail("400", "您还没有基地");
        }
        store.table("matrix").remove(base);
        return Reply.ok("删除成功", obj());
    }

    /** matrixList(page, region, search, district) → YxjdBean: the bases in the region and city, newest first. */
    private Reply matrixList(Request r) {
        List<Map<String, Object>> bases = new ArrayList<>();
        for (Map<String, Object> base : store.table("matrix")) {
            if (Supplies.text(base, "region").contains(r.param("region", ""))
                    && Supplies.text(base, "region").contains(r.param("district", ""))) {
                bases.add(base);
            }
        }
        Issues.sort(bases, r.param("search", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> base : Json.page(bases, r.page("page"), PAGE_SIZE)) {
            list.add(obj("id", Integer.valueOf((String) base.get("id")), "title", base.get("title"),
                    "region", base.get("region"), "imageUrl", Supplies.firstImage(base)));
        }
        return Reply.ok(obj("totalPage", Json.totalPage(bases.size(), PAGE_SIZE), "list", list));
    }

    /**
     * getVillageList(page, cityId, search, district, keyword) → RuralEntity: the villages in the city
     * whose name holds the keyword, newest first, and the ten newest of all as the hot row (items).
     */
    private Reply getVillageList(Request r) {
        List<Map<String, Object>> villages = new ArrayList<>();
        for (Map<String, Object> village : store.table("village")) {
            if (Supplies.text(village, "title").contains(r.param("keyword", ""))
                    && Supplies.text(village, "region").contains(r.param("district", ""))) {
                villages.add(village);
            }
        }
        Issues.sort(villages, r.param("search", ""));
        List<Map<String, Object>> all = new ArrayList<>(store.table("village"));
        Issues.sort(all, "");
        return Reply.ok(obj("totalPage", Json.totalPage(villages.size(), PAGE_SIZE),
                "list", Json.page(villages, r.page("page"), PAGE_SIZE), "items", Json.page(all, 0, PAGE_SIZE)));
    }

    /**
     * MatrixSearchGoods(matrixId, …) and VillageSearchGoods(villageId, …) → BaseGoodsBean: one page of
     * the listed supplies of the base's or village's user in the city (district), newest first, or
     * the most visited first for search "f".
     */
    private Reply goods(Request r, Map<String, Object> owner) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> supply : owner == null ? new ArrayList<Map<String, Object>>() : goodsOf(store, owner.get("userId"))) {
            if (Supplies.text(supply, "region").contains(r.param("district", ""))) {
                goods.add(supply);
            }
        }
        Issues.sort(goods, r.param("search", ""));
        return Reply.ok(obj("totalPage", Json.totalPage(goods.size(), PAGE_SIZE),
                "list", Supplies.goods(reference, Json.page(goods, r.page("page"), PAGE_SIZE))));
    }

    /** The listed supplies of a user, oldest first. */
    static List<Map<String, Object>> goodsOf(Store store, Object userId) {
        List<Map<String, Object>> goods = store.mine("supply", String.valueOf(userId));
        goods.removeIf(supply -> !"1".equals(supply.get("status")));
        return goods;
    }

    private Map<String, Object> base(String userId) {
        List<Map<String, Object>> mine = store.mine("matrix", userId);
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The names of a province, city and district joined, or null when the ids don't name one. */
    private String region(String provinceId, String cityId, String districtId) {
        for (JsonElement province : reference.get("regions").getAsJsonArray()) {
            if (!province.getAsJsonObject().get("provinceId").getAsString().equals(provinceId)) {
                continue;
            }
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("citys")) {
                if (!city.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                    continue;
                }
                for (JsonElement district : city.getAsJsonObject().getAsJsonArray("districts")) {
                    if (district.getAsJsonObject().get("districtId").getAsString().equals(districtId)) {
                        return province.getAsJsonObject().get("province").getAsString()
                                + city.getAsJsonObject().get("city").getAsString()
                                + district.getAsJsonObject().get("district").getAsString();
                    }
                }
            }
        }
        return null;
    }
}
