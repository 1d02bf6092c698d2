// Stand-in for the app's backend (http://api.example/index.php/): farm-stay, picking, land and adoption posts.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * issueFarmyard, issuePick, issueLand and fabudaiyang post into the store's "issue" table; each
 * record: id, userId, type ("0" 农家院, "1" 采摘, "2" 土地流转, "3" 认养认种), title, cost, unit (its
 * name), initial, start, end, region, address, serial, code, intro, isOffer, isNative, isPerfect,
 * isPinkage, images, video, status ("1" listed, "0" off shelf), browse, time. A post bought a
 * privilege for (buyTQ's "privilegeOrder" table) shows the badge (flag "1").
 * getFarmyardDataList and getHotGoodList list them; getMyIssueList, deleteIssue and
 * changeIssueStatus serve "my posts" of every type, type "4" being the user's supplies (the
 * "supply" table).
 */
final class Issues {
    static final int PAGE_SIZE = 10;
    /** The privilege type that promotes a post of type 0-3, as MydyrzListAdapter sends it. */
    private static final String[] PRIVILEGE_TYPES = {"3", "5", "6", "4"};
    private static final String[] FIELDS = {"title", "cost", "unit", "initial", "start", "end", "region", "address",
            "serial", "code", "intro", "isOffer", "isNative", "isPerfect", "isPinkage", "video"};

    private final Store store;
    private final Reference reference;

    Issues(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/issueFarmyard", r -> issue(r, "0"));
        routes.put("home/mobileapi/issuePick", r -> issue(r, "1"));
        routes.put("home/mobileapi/issueLand", r -> issue(r, "2"));
        routes.put("home/mobileapi/fabudaiyang", r -> issue(r, "3"));
        routes.put("home/mobileapi/getFarmyardDataList", this::getFarmyardDataList);
        routes.put("home/mobileapi/getHotGoodList", this::getHotGoodList);
        routes.put("home/mobileapi/getMyIssueList", this::getMyIssueList);
        routes.put("home/mobileapi/deleteIssue", this::deleteIssue);
        routes.put("home/mobileapi/changeIssueStatus", this::changeIssueStatus);
    }

    /** The body (ReleasePickingBean / ReleaseDyDzBean) → a new listed post of that type. */
    private Reply issue(Request r, String type) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("title", "").isEmpty()) {
            return Reply.fail("400", "请输入标题");
        }
        Map<String, Object> post = obj("id", store.nextId(), "userId", userId, "type", type);
        for (String field : FIELDS) {
            post.put(field, r.param(field));
        }
        post.putAll(obj("images", new ArrayList<>(r.params("imges")), "status", "1", "browse", "0",
                "time", Money.now()));
        store.table("issue").add(post);
        return Reply.ok("发布成功", obj());
    }

    /**
     * getFarmyardDataList(type, page, region, district, search, keyword) → PickingEntity: the listed
     * posts of the type in the region and city whose title holds the keyword; search "f" puts the
     * most visited first, anything else the newest.
     */
    private Reply getFarmyardDataList(Request r) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : store.table("issue")) {
            if (post.get("type").equals(r.param("type", "")) && "1".equals(post.get("status"))
                    && Supplies.text(post, "region").contains(r.param("region", ""))
                    && Supplies.text(post, "region").contains(r.param("district", ""))
                    && Supplies.text(post, "title").contains(r.param("keyword", ""))) {
                posts.add(post);
            }
        }
        sort(posts, r.param("search", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : Json.page(posts, r.page("page"), PAGE_SIZE)) {
            list.add(obj("id", post.get("id"), "title", post.get("title"), "productImage", Supplies.firstImage(post),
                    "univalence", post.get("cost"), "unit", "元/" + Supplies.text(post, "unit"), "browse", post.get("browse"),
                    "address", Supplies.text(post, "region") + Supplies.text(post, "address"),
                    "seller", store.users.get(post.get("userId")).username,
                    "time", post.get("time"), "flag", promoted(post) ? "1" : "0"));
        }
        return Reply.ok(obj("totalPage", Json.totalPage(posts.size(), PAGE_SIZE), "list", list));
    }

    /**
     * getHotGoodList(type) → HotBean: the ten most visited listed posts of type 0-3, the villages
     * (type "4") or the goods of the bases (type "6").
     */
    private Reply getHotGoodList(Request r) {
        String type = r.param("type", "");
        List<Map<String, Object>> hot = new ArrayList<>();
        if ("4".equals(type)) {
            hot.addAll(store.table("village"));
        } else if ("6".equals(type)) {
            for (Map<String, Object> base : store.table("matrix")) {
                hot.addAll(Bases.goodsOf(store, base.get("userId")));
            }
        } else {
            for (Map<String, Object> post : store.table("issue")) {
                if (post.get("type").equals(type) && "1".equals(post.get("status"))) {
                    hot.add(post);
                }
            }
        }
        sort(hot, "f");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : Json.page(hot, 0, PAGE_SIZE)) {
            list.add(obj("id", item.get("id"), "title", item.get("title"),
                    "imageUrl", item.containsKey("imageUrl") ? item.get("imageUrl") : Supplies.firstImage(item)));
        }
        return Reply.ok(obj("list", list));
    }

    /**
     * getMyIssueList(userId, type, status, page) → MLEntity: one page of the user's own posts of the
     * type with that status ("1" listed, "0" off shelf), newest first.
     */
    private Reply getMyIssueList(Request r) {
        String type = r.param("type", "");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> post : table(type)) {
            if (r.param("userId", "").equals(post.get("userId")) && r.param("status", "").equals(post.get("status"))
                    && ("4".equals(type) || type.equals(post.get("type")))) {
                mine.add(post);
            }
        }
        Collections.reverse(mine);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : Json.page(mine, r.page("page"), PAGE_SIZE)) {
            boolean supply = "4".equals(type);
            list.add(obj("id", post.get("id"), "title", post.get("title"), "cost", post.get(supply ? "univalence" : "cost"),
                    "univalence", Supplies.unit(reference, post),
                    "browse", String.valueOf(post.getOrDefault("browse", "0")), "productImage", Supplies.firstImage(post),
                    "status", "1".equals(post.get("status")) ? "上架中" : "已下架"));
        }
        return Reply.ok(obj("totalPage", Json.totalPage(mine.size(), PAGE_SIZE), "list", list));
    }

    /** deleteIssue(Id, type): the post is gone. */
    private Reply deleteIssue(Request r) {
        Map<String, Object> post = find(r.param("Id", ""), r.param("type", ""));
        if (post == null) {
            return Reply.fail("400", "信息不存在");
        }
        table(r.param("type", "")).remove(post);
        return Reply.ok("删除成功", obj());
    }

    /** changeIssueStatus(Id, status, type): "1" puts the post on the shelf, "0" takes it off. */
    private Reply changeIssueStatus(Request r) {
        Map<String, Object> post = find(r.param("Id", ""), r.param("type", ""));
        String status = r.param("status", "");
        if (post == null || !status.matches("[01]")) {
            return Reply.fail("400", "信息不存在");
        }
        post.put("status", status);
        return Reply.ok("1".equals(status) ? "上架成功" : "下架成功", obj());
    }

    private List<Map<String, Object>> table(String type) {
        return store.table("4".equals(type) ? "supply" : "issue");
    }

    private Map<String, Object> find(String id, String type) {
        Map<String, Object> post = store.find("4".equals(type) ? "supply" : "issue", id);
        return post != null && ("4".equals(type) || type.equals(post.get("type"))) ? post : null;
    }

    /** Newest first; search "f" (访客最多) the most visited first. */
    static void sort(List<Map<String, Object>> records, String search) {
        Collections.reverse(records);
        if ("f".equals(search)) {
            records.sort(Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt(
                    String.valueOf(m.getOrDefault("browse", "0")))).reversed());
        }
    }

    private boolean promoted(Map<String, Object> post) {
        for (Map<String, Object> order : store.table("privilegeOrder")) {
            if (post.get("id").equals(order.get("goodId"))
                    && PRIVILEGE_TYPES[Integer.parseInt((String) post.get("type"))].equals(order.get("type"))) {
                return true;
            }
        }
        return false;
    }
}
