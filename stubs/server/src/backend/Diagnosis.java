// Stand-in for the app's backend (http://api.example/index.php/): picture diagnosis (图片看病).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * publishPathogen, getTreatmentList, getBoardDetail, reviewForImages and delMyTreatment. Each post
 * is a record of the store's "pathogen" table: id, userId, intro, region, latitude, longitude,
 * images (the uploaded URLs), time, comments (records of userId, content, time, oldest first).
 */
final class Diagnosis {
    static final int PAGE_SIZE = 10;

    private final Store store;

    Diagnosis(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/publishPathogen", this::publishPathogen);
        routes.put("home/mobileapi/getTreatmentList", this::getTreatmentList);
        routes.put("home/mobileapi/getBoardDetail", this::getBoardDetail);
        routes.put("home/mobileapi/reviewForImages", this::reviewForImages);
        routes.put("home/mobileapi/delMyTreatment", this::delMyTreatment);
    }

    /** publishPathogen(ReleaseDiseaseBean) → NullEntity: a new post of that user. */
    private Reply publishPathogen(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("intro", "").isEmpty()) {
            return Reply.fail("400", "请输入遇到的问题");
        }
        if (r.params("images").isEmpty()) {
            return Reply.fail("400", "请上传图片");
        }
        store.table("pathogen").add(obj("id", store.nextId(), "userId", userId, "intro", r.param("intro"),
                "region", r.param("region", ""), "latitude", r.param("latitude", ""),
                "longitude", r.param("longitude", ""), "images", r.params("images"), "time", Money.now(),
                "comments", new ArrayList<Map<String, Object>>()));
        return Reply.ok("发布成功", obj());
    }

    /**
     * getTreatmentList(userId, page, type) → GEntity: type "1" the user's own posts, otherwise
     * everyone's; newest first, isFollow telling whether the user follows the publisher.
     */
    private Reply getTreatmentList(Request r) {
        String userId = r.param("userId", "");
        boolean mine = "1".equals(r.param("type"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : store.table("pathogen")) {
            if (!mine || userId.equals(post.get("userId"))) {
                Store.User publisher = store.users.get(post.get("userId"));
                list.add(obj("id", post.get("id"), "imgUrl", images(post).get(0), "via", publisher.via,
                        "publisher", publisher.username, "publisherId", publisher.userId,
                        "isFollow", Relations.attention(store, userId, publisher.userId)));
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** getBoardDetail(Id, page) → PictureEntity: the post and one page of its comments, newest first. */
    private Reply getBoardDetail(Request r) {
        Map<String, Object> post = store.find("pathogen", r.param("Id", ""));
        if (post == null) {
            return Reply.fail("400", "内容不存在");
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> comment : comments(post)) {
            Store.User reviewer = store.users.get(comment.get("userId"));
            comments.add(0, obj("reviewVia", reviewer.via, "reviewer", reviewer.username,
                    "time", comment.get("time"), "content", comment.get("content")));
        }
        Store.User publisher = store.users.get(post.get("userId"));
        return Reply.ok(obj("images", images(post), "intro", post.get("intro"), "time", post.get("time"),
                "via", publisher.via, "publisher", publisher.username, "region", post.get("region"),
                "totalNum", String.valueOf(comments.size()), "list", Json.page(comments, r.page("page"), PAGE_SIZE)));
    }

    /** reviewForImages(userId, Id, content) → NullEntity: a comment of that user on the post. */
    private Reply reviewForImages(Request r) {
        Map<String, Object> post = store.find("pathogen", r.param("Id", ""));
        String userId = r.param("userId", "");
        if (post == null || !store.users.containsKey(userId)) {
            return Reply.fail("400", "内容不存在");
        }
        if (r.param("content", "").trim().isEmpty()) {
            return Reply.fail("400", "请输入评论内容");
        }
        comments(post).add(obj("userId", userId, "content", r.param("content"), "time", Money.now()));
        return Reply.ok("评论成功", obj());
    }

    /** delMyTreatment(userId, Id) → SuccessfulBean: deletes a post of that user. */
    private Reply delMyTreatment(Request r) {
        Map<String, Object> post = store.find("pathogen", r.param("Id", ""));
        if (post == null || !r.param("userId", "").equals(post.get("userId"))) {
            return Reply.fail("400", "内容不存在");
        }
        store.table("pathogen").remove(post);
        return Reply.ok("删除成功", obj());
    }

    @SuppressWarnings("unchecked")
    private static List<String> images(Map<String, Object> post) {
        return (List<String>) post.get("images");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> post) {
        return (List<Map<String, Object>>) post.get("comments");
    }
}
