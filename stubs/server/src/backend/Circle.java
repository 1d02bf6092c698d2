// Stand-in for the app's backend (http://api.example/index.php/): the business circle (生意圈).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static backend.Json.obj;

/**
 * issueDynamic, getCircleList, goLike, getMyDynamic, delMyDynamic and the post's page
 * (…/web/business/getBusinessShow?Id=&userId=, which the feed and 我的动态 open). Each post is a
 * record of the store's "dynamic" table: id, userId, content, categoryId, images (the uploaded URLs;
 * a video's cover), video (its URL or ""), time, likes (the userIds that liked it), browse (the
 * views of its page).
 */
final class Circle {
    static final int PAGE_SIZE = 10;

    private final Store store;

    Circle(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/issueDynamic", this::issueDynamic);
        routes.put("home/mobileapi/getCircleList", this::getCircleList);
        routes.put("home/mobileapi/goLike", this::goLike);
        routes.put("home/mobileapi/getMyDynamic", this::getMyDynamic);
        routes.put("home/mobileapi/delMyDynamic", this::delMyDynamic);
        routes.put("web/business/getBusinessShow", this::getBusinessShow);
    }

    /** issueDynamic(ReleaseBusinessCircleBean) → NullEntity: a new post of that user. */
    private Reply issueDynamic(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("content", "").trim().isEmpty()) {
            return Reply.fail("400", "请输入内容");
        }
        store.table("dynamic").add(obj("id", store.nextId(), "userId", userId, "content", r.param("content"),
                "categoryId", r.param("categoryId", ""), "images", r.params("images"), "video", r.param("video", ""),
                "time", Money.now(), "likes", new TreeSet<String>(), "browse", "0"));
        return Reply.ok("发布成功", obj());
    }

    /**
     * getCircleList(userId, categoryId, type, longitude, latitude, page, search) → CEntity: posts
     * whose text holds search; type "1" 热门 (most liked first), "0" those of the users followed,
     * "3" those of the category; "2" 附近 and the rest newest first (posts carry no position).
     */
    private Reply getCircleList(Request r) {
        String userId = r.param("userId", "");
        String type = r.param("type", "");
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> post : store.table("dynamic")) {
            String author = (String) post.get("userId");
            if (((String) post.get("content")).contains(r.param("search", ""))
                    && (!"0".equals(type) || "1".equals(Relations.attention(store, userId, author)))
                    && (!"3".equals(type) || r.param("categoryId", "").equals(post.get("categoryId")))) {
                posts.add(0, post);
            }
        }
        if ("1".equals(type)) {
            posts.sort(Comparator.comparingInt(post -> -likes(post).size()));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : Json.page(posts, r.page("page"), PAGE_SIZE)) {
            Store.User author = store.users.get(post.get("userId"));
            list.add(obj("id", post.get("id"), "authorId", author.userId, "author", author.username,
                    "authorVia", author.via, "imgUrl", post.get("images"), "content", post.get("content"),
                    "time", post.get("time"), "browseCount", post.get("browse"), "reviewCount", "0",
                    "likeCount", String.valueOf(likes(post).size()), "is_like", likes(post).contains(userId) ? 1 : 0,
                    "attention", Relations.attention(store, userId, author.userId)));
        }
        return Reply.ok(obj("totalPage", Json.totalPage(posts.size(), PAGE_SIZE), "list", list));
    }

    /** goLike(userId, Id) → NullEntity: the user likes the post, once. */
    private Reply goLike(Request r) {
        Map<String, Object> post = store.find("dynamic", r.param("Id", ""));
        String userId = r.param("userId", "");
        if (post == null || !store.users.containsKey(userId)) {
            return Reply.fail("400", "动态不存在");
        }
        if (!likes(post).add(userId)) {
            return Reply.fail("400", "已经点过赞了");
        }
        return Reply.ok("点赞成功", obj());
    }

    /** getMyDynamic(userId, page) → 我的动态Entity: the user's posts, newest first. */
    private Reply getMyDynamic(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : store.mine("dynamic", r.param("userId", ""))) {
            list.add(row(post));
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** The post's page, served as the goods pages are: the post, with one more view of it. */
    private Reply getBusinessShow(Request r) {
        Map<String, Object> post = store.find("dynamic", r.param("Id", ""));
        if (post == null) {
            return Reply.fail("404", "动态不存在");
        }
        post.put("browse", String.valueOf(Integer.parseInt((String) post.get("browse")) + 1));
        return Reply.ok(row(post));
    }

    /** A post as a row of 我的动态 (我的动态Entity's list) and as its page. */
    private static Map<String, Object> row(Map<String, Object> post) {
        return obj("id", post.get("id"), "imgUrl", post.get("images"), "content", post.get("content"),
                "browseCount", post.get("browse"), "time", post.get("time"));
    }

    /** delMyDynamic(userId, Id) → SuccessfulBean: deletes a post of that user. */
    private Reply delMyDynamic(Request r) {
        Map<String, Object> post = store.find("dynamic", r.param("Id", ""));
        if (post == null || !r.param("userId", "").equals(post.get("userId"))) {
            return Reply.fail("400", "动态不存在");
        }
        store.table("dynamic").remove(post);
        return Reply.ok("删除成功", obj());
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(Map<String, Object> post) {
        return (Set<String>) post.get("likes");
    }
}
