// Stand-in for the app's backend (http://api.example/index.php/): short videos and lectures.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Json.obj;

/**
 * The 嗨视频 feed (type "0") and the 讲农堂 lectures (type "1"), their likes and comments. Each
 * video is a record of the store's "video" table: id, userId, title, intro, imgUrl, videoUrl,
 * type, recommendProductId, recommendProductType, likes (a set of userIds), browse, time. Each
 * comment is a record of "videoComment": id, videoId, userId, content, time.
 */
final class Videos {
    static final int PAGE_SIZE = 10;

    private final Store store;

    Videos(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/issueVideo", this::issueVideo);
        routes.put("home/mobileapi/getHiVideoList", this::getHiVideoList);
        routes.put("home/mobileapi/hiVideoZan", this::hiVideoZan);
        routes.put("home/mobileapi/getHiVideoCommentListById", this::getComments);
        routes.put("home/mobileapi/setHiVideoComment", this::setComment);
        routes.put("home/mobileapi/getMyVideo", this::getMyVideo);
        routes.put("home/mobileapi/delSmallVideo", this::delete);
        routes.put("home/mobileapi/getSmallVideoList", this::getSmallVideoList);
        routes.put("home/mobileapi/getMySmallVideo", this::getMySmallVideo);
        routes.put("home/mobileapi/delMyTalkVideo", this::delete);
    }

    /**
     * issueVideo(userId, title, intro, imgUrl, videoUrl, type, recommendProductId,
     * recommendProductType) → NullEntity: the uploaded video (addVideo's URLs) is published.
     */
    private Reply issueVideo(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("videoUrl", "").isEmpty()) {
            return Reply.fail("400", "请选择视频");
        }
        if (r.param("title", "").isEmpty()) {
            return Reply.fail("400", "请输入标题");
        }
        store.table("video").add(obj("id", store.nextId(), "userId", userId, "title", r.param("title"),
                "intro", r.param("intro", ""), "imgUrl", r.param("imgUrl", ""), "videoUrl", r.param("videoUrl"),
                "type", r.param("type", "0"), "recommendProductId", r.param("recommendProductId", ""),
                "recommendProductType", r.param("recommendProductType", ""),
                "likes", new LinkedHashSet<String>(), "browse", 0, "time", Money.now()));
        return Reply.ok("发布成功", obj());
    }

    /**
     * getHiVideoList(userId, page) → VideoBean: page (from 1) of the short videos, newest first, as
     * the user sees them (liked, following the uploader).
     */
    private Reply getHiVideoList(Request r) {
        String userId = r.param("userId", "");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> video : videos("0", null)) {
            Store.User uploader = store.users.get(video.get("userId"));
            Set<String> likes = likes(video);
            data.add(obj("id", Integer.parseInt((String) video.get("id")), "via", uploader.via,
                    "isFollow", uploader.fans.contains(userId) ? 1 : 0, "name", uploader.username,
                    "content", video.get("intro"), "likecount", likes.size(), "isLike", likes.contains(userId) ? 1 : 0,
                    "remarkcount", String.valueOf(comments((String) video.get("id")).size()), "sharecount", "0",
                    "imgUrl", video.get("imgUrl"), "videoUrl", video.get("videoUrl"), "mobile", uploader.mobile,
                    "recommendProduct", MyProducts.card(store, video)));
        }
        return Reply.ok(obj("last_page", Integer.parseInt(Json.totalPage(data.size(), PAGE_SIZE)),
                "data", Json.page(data, r.page("page") - 1, PAGE_SIZE)));
    }

    /** hiVideoZan(id, userId) → LikeBean: likes the video, or unlikes it when liked ("0"). */
    private Reply hiVideoZan(Request r) {
        Map<String, Object> video = store.find("video", r.param("id", ""));
        String userId = r.param("userId", "");
        if (video == null || !store.users.containsKey(userId)) {
            return Reply.fail("400", "视频不存在");
        }
        Set<String> likes = likes(video);
        if (likes.remove(userId)) {
            return Reply.ok("已取消点赞", obj("isLike", "0"));
        }
        likes.add(userId);
        return Reply.ok("点赞成功", obj("isLike", "1"));
    }

    /** getHiVideoCommentListById(id, page) → CommentBean: page (from 0) of its comments, newest first. */
    private Reply getComments(Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> comment : comments(r.param("id", ""))) {
            Store.User author = store.users.get(comment.get("userId"));
            data.add(obj("member_avatar", author.via, "member_name", author.username, "content", comment.get("content")));
        }
        Collections.reverse(data);
        return Reply.ok(obj("total", String.valueOf(data.size()),
                "last_page", Integer.parseInt(Json.totalPage(data.size(), PAGE_SIZE)),
                "data", Json.page(data, r.page("page"), PAGE_SIZE)));
    }

    /** setHiVideoComment(id, user_id, content) → NullEntity. */
    private Reply setComment(Request r) {
        String userId = r.param("user_id", "");
        if (store.find("video", r.param("id", "")) == null || !store.users.containsKey(userId)) {
            return Reply.fail("400", "视频不存在");
        }
        if (r.param("content", "").trim().isEmpty()) {
            return Reply.fail("400", "请输入评论内容");
        }
        store.table("videoComment").add(obj("id", store.nextId(), "videoId", r.param("id"), "userId", userId,
                "content", r.param("content"), "time", Money.now()));
        return Reply.ok("评论成功", obj());
    }

    /** getMyVideo(userId, page) → MyVideoEntity: page (from 0) of the user's short videos, newest first. */
    private Reply getMyVideo(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> video : videos("0", r.param("userId", ""))) {
            list.add(obj("id", video.get("id"), "imgUrl", Collections.singletonList(video.get("imgUrl")),
                    "content", video.get("title"), "browseCount", String.valueOf(video.get("browse")),
                    "time", video.get("time")));
        }
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /**
     * getSmallVideoList(page, type, search, keyword) → SmallVideoEntity: page (from 0) of the videos
     * of that type whose title holds the keyword, newest first, or most liked first (search "d").
     */
    private Reply getSmallVideoList(Request r) {
        String keyword = r.param("keyword", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> video : videos(r.param("type", "1"), null)) {
            if (((String) video.get("title")).contains(keyword)) {
                found.add(video);
            }
        }
        if ("d".equals(r.param("search"))) {
            found.sort((a, b) -> likes(b).size() - likes(a).size());
        }
        return Reply.ok(lectures(found, r.page("page")));
    }

    /** getMySmallVideo(userId, page) → SmallVideoEntity: page (from 0) of the user's lectures, newest first. */
    private Reply getMySmallVideo(Request r) {
        return Reply.ok(lectures(videos("1", r.param("userId", "")), r.page("page")));
    }

    /** delSmallVideo and delMyTalkVideo (userId, Id): the user's own video is gone. */
    private Reply delete(Request r) {
        Map<String, Object> video = store.find("video", r.param("Id", ""));
        if (video == null || !video.get("userId").equals(r.param("userId"))) {
            return Reply.fail("400", "视频不存在");
        }
        store.table("video").remove(video);
        return Reply.ok("删除成功", obj());
    }

    private Map<String, Object> lectures(List<Map<String, Object>> videos, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> video : videos) {
            list.add(obj("id", video.get("id"), "imgUrl", video.get("imgUrl"),
                    "viaUrl", store.users.get(video.get("userId")).via, "browse", String.valueOf(video.get("browse")),
                    "time", video.get("time"), "title", video.get("title")));
        }
        return Json.paged(list, page, PAGE_SIZE);
    }

    /** The videos of a type (of one user when userId is not null), newest first. */
    private List<Map<String, Object>> videos(String type, String userId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> video : store.table("video")) {
            if (type.equals(video.get("type")) && (userId == null || userId.equals(video.get("userId")))) {
                found.add(video);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private List<Map<String, Object>> comments(String videoId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.table("videoComment")) {
            if (videoId.equals(comment.get("videoId"))) {
                found.add(comment);
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(Map<String, Object> video) {
        return (Set<String>) video.get("likes");
    }
}
