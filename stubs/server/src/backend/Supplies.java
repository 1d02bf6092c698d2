// Stand-in for the app's backend (http://api.example/index.php/): supplies, uploads and the goods lists.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * publishSupply, uploadImage, addVideo, the lists of listed supplies (getFarmProductsListNew,
 * getFarmProductsList, getMarketList) and setcart.
 * A supply is a record of the store's "supply" table: id, userId, seller (its user's name), title,
 * categoryId, standardsId, unitId, univalence, initial (minimum batch), region, serial, code, intro,
 * is_refund, videoUrl, images (URLs), status ("1" listed, "0" off shelf), browse, flag ("1"
 * promoted), time. An upload is a record of "upload": id, url, name, bytes. A cart line is a record
 * of "cart": id, userId, goodsId, number.
 */
final class Supplies {
    static final int PAGE_SIZE = 10;
    static final String UPLOADS = "http://api.example/uploads/";

    private final Store store;
    private final Reference reference;

    Supplies(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/publishSupply", this::publishSupply);
        routes.put("home/mobileapi/uploadImage", this::uploadImage);
        routes.put("home/mobileapi/addVideo", this::addVideo);
        routes.put("home/mobileapi/getFarmProductsListNew", this::getFarmProductsListNew);
        routes.put("home/mobileapi/getFarmProductsList", this::getFarmProductsList);
        routes.put("home/mobileapi/getMarketList", this::getMarketList);
        routes.put("home/mobileapi/setcart.html", this::setcart);
    }

    /** publishSupply(ReleaseSupplyBean) → a new listed supply of that user. */
    private Reply publishSupply(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "请先登录");
        }
        if (r.param("title", "").isEmpty() || reference.lineage(r.param("categoryId", "")).isEmpty()
                || reference.unit(r.param("unitId", "")) == null || r.param("univalence", "").isEmpty()
                || r.param("region", "").isEmpty() || r.params("images").isEmpty()) {
            return Reply.fail("400", "请完善供应信息");
        }
        Map<String, Object> supply = obj("id", store.nextId(), "userId", user.userId, "seller", user.username);
        for (String field : new String[]{"title", "categoryId", "standardsId", "unitId", "univalence", "initial",
                "region", "serial", "code", "intro", "is_refund", "videoUrl"}) {
            supply.put(field, r.param(field, ""));
        }
        supply.putAll(obj("images", new ArrayList<>(r.params("images")), "status", "1", "browse", "0", "flag", "0",
                "time", Money.now()));
        store.table("supply").add(supply);
        return Reply.ok("发布成功", obj());
    }

    /** uploadImage(image[] as Base64) → AEntity: the URL of each stored image, in order. */
    private Reply uploadImage(Request r) {
        List<String> urls = new ArrayList<>();
        for (String image : r.params("image[]")) {
            try {
                urls.add(upload("image.png", Base64.getMimeDecoder().decode(image)));
            } catch (IllegalArgumentException e) {
                return Reply.fail("400", "图片格式错误");
            }
        }
        if (urls.isEmpty()) {
            return Reply.fail("400", "请选择图片");
        }
        return Reply.ok(obj("list", urls));
    }

    /** addVideo(userId; parts "video" and its cover "img") → VideoEntity: the URLs of both. */
    private Reply addVideo(Request r) {
        if (!store.users.containsKey(r.param("userId", ""))) {
            return Reply.fail("400", "请先登录");
        }
        String videoUrl = null;
        String imgUrl = null;
        for (Request.Part part : r.files()) {
            if ("video".equals(part.name)) {
                videoUrl = upload(part.filename, part.bytes);
            } else if ("img".equals(part.name)) {
                imgUrl = upload(part.filename, part.bytes);
            }
        }
        if (videoUrl == null || imgUrl == null) {
            return Reply.fail("400", "请选择视频");
        }
        return Reply.ok("上传成功", obj("imgUrl", imgUrl, "videoUrl", videoUrl));
    }

    /**
     * getFarmProductsListNew serves two shapes. With the filters of 全国行情 (type, categoryId,
     * region, district, search, keyword) → NcpEntity: one page of the listed supplies. With only
     * page and keyword (农产品) → ProductsBean: the top categories, ending with the 全部品类 cell
     * the screen draws, and one page of the supplies whose title holds the keyword.
     */
    private Reply getFarmProductsListNew(Request r) {
        if (r.param("type") != null) {
            return getFarmProductsList(r);
        }
        List<Map<String, Object>> classify = new ArrayList<>();
        for (JsonElement element : reference.categories()) {
            JsonObject node = element.getAsJsonObject();
            boolean parent = node.has("children") && node.getAsJsonArray("children").size() > 0;
            classify.add(obj("id", node.get("id").getAsInt(), "title", node.get("name").getAsString(),
                    "url", node.has("imgUrl") ? node.get("imgUrl").getAsString() : null, "isChildren", parent ? 1 : 0));
        }
        classify.add(obj("id", 0, "title", "全部品类", "isChildren", 0));
        List<Map<String, Object>> goods = goods(reference, listed(store, reference, r.param("keyword", ""), null, "", "", ""));
        return Reply.ok(obj("classify", classify, "list", obj("last_page", Integer.parseInt(Json.totalPage(goods.size(), PAGE_SIZE)),
                "data", Json.page(goods, r.page("page"), PAGE_SIZE))));
    }

    /**
     * getFarmProductsList(page, type, Id or categoryId, region, district, search, keyword) →
     * FarmProductsBean / NcpEntity: one page of the listed supplies of the category (and its
     * subcategories) in the region and district whose title holds the keyword. type names the
     * asking screen ("2" 名优特产) and picks nothing. search "f" puts the most visited first,
     * anything else the newest.
     */
    private Reply getFarmProductsList(Request r) {
        String category = r.param("Id", r.param("categoryId", ""));
        List<Map<String, Object>> goods = goods(reference, listed(store, reference, r.param("keyword", ""), category, r.param("region", ""),
                r.param("district", ""), r.param("search", "")));
        return Reply.ok(Json.paged(goods, r.page("page"), PAGE_SIZE));
    }

    /**
     * getMarketList(categoryId, keyword, search, nearby, page) → BazaarBean: page (from 1) of the
     * listed supplies of a direct-mall category (reference "zhiYingCategoryIds": the supply
     * categories each holds; none or "" is every category) in the nearby city.
     */
    private Reply getMarketList(Request r) {
        String id = r.param("categoryId", "");
        JsonObject mall = reference.get("zhiYingCategoryIds").getAsJsonObject();
        List<String> categories = new ArrayList<>();
        if (mall.has(id)) {
            mall.getAsJsonArray(id).forEach(e -> categories.add(e.getAsString()));
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> supply : listed(store, reference, r.param("keyword", ""), null, "", r.param("nearby", ""), r.param("search", ""))) {
            if (id.isEmpty() || inAny(reference, supply, categories)) {
                goods.add(obj("goods_id", Integer.parseInt(text(supply, "id")), "goods_name", supply.get("title"),
                        "goods_image", firstImage(supply), "goods_price", supply.get("univalence"),
                        "unit", unit(reference, supply), "goods_count", 0));
            }
        }
        return Reply.ok(obj("totalPage", Integer.parseInt(Json.totalPage(goods.size(), PAGE_SIZE)),
                "list", obj("data", Json.page(goods, r.page("page") - 1, PAGE_SIZE))));
    }

    /** setcart(userId, goods_id, number): adds that many of a listed supply to the user's cart. */
    private Reply setcart(Request r) {
        String userId = r.param("userId", "");
        Map<String, Object> supply = store.find("supply", r.param("goods_id", ""));
        int number = r.page("number");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        if (supply == null || !"1".equals(supply.get("status")) || number <= 0) {
            return Reply.fail("400", "商品已下架");
        }
        for (Map<String, Object> line : store.table("cart")) {
            if (userId.equals(line.get("userId")) && supply.get("id").equals(line.get("goodsId"))) {
                line.put("number", (Integer) line.get("number") + number);
                return Reply.ok("加入购物车成功", obj());
            }
        }
        store.table("cart").add(obj("id", store.nextId(), "userId", userId, "goodsId", supply.get("id"), "number", number));
        return Reply.ok("加入购物车成功", obj());
    }

    /**
     * The listed supplies whose title holds the keyword, of the category (or below it; null or ""
     * is any), whose region holds region and district, sorted by search.
     */
    static List<Map<String, Object>> listed(Store store, Reference reference, String keyword, String category,
                                            String region, String district, String search) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> supply : store.table("supply")) {
            if ("1".equals(supply.get("status")) && text(supply, "title").contains(keyword)
                    && text(supply, "region").contains(region) && text(supply, "region").contains(district)
                    && (category == null || category.isEmpty() || inAny(reference, supply, Collections.singletonList(category)))) {
                list.add(supply);
            }
        }
        Issues.sort(list, search);
        return list;
    }

    /** True when the supply's category or one of its ancestors is one of these. */
    private static boolean inAny(Reference reference, Map<String, Object> supply, List<String> categories) {
        for (JsonObject node : reference.lineage(text(supply, "categoryId"))) {
            if (categories.contains(node.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Supplies as goods items (GoodsEntity, PickingEntity.ListBean). */
    static List<Map<String, Object>> goods(Reference reference, List<Map<String, Object>> supplies) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> supply : supplies) {
            goods.add(obj("id", supply.get("id"), "title", supply.get("title"), "productImage", firstImage(supply),
                    "univalence", supply.get("univalence"), "unit", unit(reference, supply),
                    "address", supply.get("region"), "browse", text(supply, "browse"), "time", supply.get("time"),
                    "seller", supply.get("seller"), "flag", supply.get("flag")));
        }
        return goods;
    }

    private String upload(String name, byte[] bytes) {
        String id = store.nextId();
        String url = UPLOADS + id + "-" + name;
        store.table("upload").add(obj("id", id, "url", url, "name", name, "bytes", bytes));
        return url;
    }

    /** The price unit of a supply (its unitId's name) or of a post (its unit), as "元/斤". */
    static String unit(Reference reference, Map<String, Object> record) {
        JsonObject unit = reference.unit(text(record, "unitId"));
        return "元/" + (unit != null ? unit.get("name").getAsString() : text(record, "unit"));
    }

    /** The first image of a record, or null. */
    static String firstImage(Map<String, Object> record) {
        Object images = record.get("images");
        return images instanceof List && !((List<?>) images).isEmpty() ? String.valueOf(((List<?>) images).get(0)) : null;
    }

    static String text(Map<String, Object> record, String key) {
        Object value = record.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
