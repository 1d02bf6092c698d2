// Stand-in for the app's backend (http://api.example/index.php/): detail pages, browsing history and favourites.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * The detail pages the app's WebView loads (…/index.php/web/goods/goodsinfo, farmyard/farmyardInfo,
 * pick/pickInfo, land/landInfo, daiyang/daiyanginfo, each with Id and the viewer's userId), the
 * pages' collect action (…/web/KIND/collect?Id=&userId=) and getBrowsingHistoryList. A page answers
 * with its item in the usual envelope, counts the view and, for a logged-in viewer, records it.
 * Views ("0") and favourites ("1") are the store's "browsing" table: id, userId, kind (goods,
 * farmyard, pick, land, daiyang), itemId, type "0" / "1", time; one record an item, the latest on
 * top. Goods are the "supply" table, the other kinds the "issue" table of their type.
 */
final class Browsing {
    static final int PAGE_SIZE = 10;
    private static final Map<String, String> PAGES = new LinkedHashMap<>();
    /** The kinds kept in the "issue" table, at the index of their type there ("0" 农家院…). */
    private static final List<String> POSTS = Arrays.asList("farmyard", "pick", "land", "daiyang");

    static {
        PAGES.put("goods", "goodsinfo");
        PAGES.put("farmyard", "farmyardInfo");
        PAGES.put("pick", "pickInfo");
        PAGES.put("land", "landInfo");
        PAGES.put("daiyang", "daiyanginfo");
    }

    private final Store store;
    private final Reference reference;

    Browsing(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        for (Map.Entry<String, String> page : PAGES.entrySet()) {
            String kind = page.getKey();
            routes.put("web/" + kind + "/" + page.getValue(), r -> page(r, kind));
            routes.put("web/" + kind + "/collect", r -> collect(r, kind));
        }
        routes.put("home/mobileapi/getBrowsingHistoryList", this::getBrowsingHistoryList);
    }

    /** A detail page: the item, one more view of it, and a "0" record for a logged-in viewer. */
    private Reply page(Request r, String kind) {
        Map<String, Object> item = item(store, kind, r.param("Id", ""));
        if (item == null) {
            return Reply.fail("404", "商品不存在");
        }
        item.put("browse", String.valueOf(Integer.parseInt(String.valueOf(item.getOrDefault("browse", "0"))) + 1));
        String userId = r.param("userId", "");
        if (store.users.containsKey(userId)) {
            remove(userId, kind, item.get("id"), "0");
            record(userId, kind, item.get("id"), "0");
        }
        return Reply.ok(row(kind, item, null));
    }

    /** The page's collect button: collects the item, or, when collected already, takes it back. */
    private Reply collect(Request r, String kind) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        Map<String, Object> item = item(store, kind, r.param("Id", ""));
        if (item == null) {
            return Reply.fail("404", "商品不存在");
        }
        if (remove(userId, kind, item.get("id"), "1")) {
            return Reply.ok("已取消收藏", obj());
        }
        record(userId, kind, item.get("id"), "1");
        return Reply.ok("收藏成功", obj());
    }

    /**
     * getBrowsingHistoryList(userId, page, type) → BrowsingHistoryEntity: one page of the user's
     * views (type "0") or favourites ("1") of items that still exist, newest first, grouped by day.
     */
    private Reply getBrowsingHistoryList(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : store.table("browsing")) {
            Map<String, Object> item = item(store, String.valueOf(record.get("kind")), String.valueOf(record.get("itemId")));
            if (userId.equals(record.get("userId")) && r.param("type", "0").equals(record.get("type")) && item != null) {
                rows.add(0, row(String.valueOf(record.get("kind")), item, String.valueOf(record.get("time"))));
            }
        }
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Map<String, Object> row : Json.page(rows, r.page("page"), PAGE_SIZE)) {
            days.computeIfAbsent(String.valueOf(row.get("time")).substring(0, 10), day -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        days.forEach((day, list) -> groups.add(obj("time", day, "list", list)));
        return Reply.ok(obj("totalPage", Json.totalPage(rows.size(), PAGE_SIZE), "list", groups));
    }

    /** The item of that kind and id: a supply for goods, else a post of the "issue" table. */
    static Map<String, Object> item(Store store, String kind, String id) {
        boolean goods = "goods".equals(kind);
        Map<String, Object> item = store.find(goods ? "supply" : "issue", id);
        return item != null && (goods || String.valueOf(POSTS.indexOf(kind)).equals(item.get("type"))) ? item : null;
    }

    private void record(String userId, String kind, Object itemId, String type) {
        store.table("browsing").add(obj("id", store.nextId(), "userId", userId, "kind", kind, "itemId", itemId,
                "type", type, "time", Money.now()));
    }

    private boolean remove(String userId, String kind, Object itemId, String type) {
        for (Iterator<Map<String, Object>> it = store.table("browsing").iterator(); it.hasNext(); ) {
            Map<String, Object> record = it.next();
            if (userId.equals(record.get("userId")) && kind.equals(record.get("kind"))
                    && itemId.equals(record.get("itemId")) && type.equals(record.get("type"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /** An item as a row of the history (BrowsingHistoryEntity.ListBeanX.ListBean). */
    private Map<String, Object> row(String kind, Map<String, Object> item, String time) {
        return obj("id", item.get("id"), "type", kind, "title", item.get("title"),
                "productImage", Supplies.firstImage(item),
                "univalence", item.containsKey("univalence") ? item.get("univalence") : item.get("cost"),
                "unit", Supplies.unit(reference, item),
                "browse", String.valueOf(item.getOrDefault("browse", "0")), "address", item.get("region"),
                "seller", store.users.get(String.valueOf(item.get("userId"))).username,
                "time", time != null ? time : item.get("time"));
    }
}
