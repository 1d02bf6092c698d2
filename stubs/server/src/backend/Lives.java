// Stand-in for the app's backend (http://api.example/index.php/): live shows and their gifts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Json.obj;

/**
 * Live shows: started, listed while on, watched, liked, closed; gifts paid from the viewer's
 * balance to the anchor's. Each show is a record of the store's "live" table: id, userId (the
 * anchor), title, image, roomId (its chat room), status ("1" on, "0" closed), recommendProductId,
 * recommendProductType, likes (a set of userIds), time. Each gift sent is a record of "liveGift":
 * id, liveId, userId (the sender), anchorId, giftId, name, price, time.
 */
final class Lives {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Lives(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/createLive", this::createLive);
        routes.put("home/mobileapi/getLiveList", this::getLiveList);
        routes.put("home/mobileapi/getPullUrl", this::getPullUrl);
        routes.put("home/mobileapi/likeForLive", r -> like(r, true));
        routes.put("home/mobileapi/cancelLikeForLive", r -> like(r, false));
        routes.put("home/mobileapi/closeLive", this::closeLive);
        routes.put("home/mobileapi/liveGift", this::liveGift);
    }

    /**
     * createLive(CreateLiveBean: image, userId, title, recommendProductId, recommendProductType) →
     * PushFlowLiveEntity: the show is on, with its push address and chat room.
     */
    private Reply createLive(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("title", "").isEmpty()) {
            return Reply.fail("400", "请输入直播标题");
        }
        if (r.param("image", "").isEmpty()) {
            return Reply.fail("400", "请选择直播封面");
        }
        String id = store.nextId();
        Map<String, Object> live = obj("id", id, "userId", userId, "title", r.param("title"), "image", r.param("image"),
                "roomId", "room" + id, "status", "1", "recommendProductId", r.param("recommendProductId", ""),
                "recommendProductType", r.param("recommendProductType", ""), "likes", new LinkedHashSet<String>(),
                "time", Money.now());
        store.table("live").add(live);
        return Reply.ok("开播成功", obj("id", id, "roomId", live.get("roomId"),
                "pushUrl", "rtmp://push.live.example/live/" + id, "recommendProduct", MyProducts.card(store, live)));
    }

    /** getLiveList(page) → LiveBean: page (from 0) of the shows that are on, newest first. */
    private Reply getLiveList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> live : store.table("live")) {
            if ("1".equals(live.get("status"))) {
                Store.User anchor = store.users.get(live.get("userId"));
                list.add(obj("id", live.get("id"), "title", live.get("title"), "image", live.get("image"),
                        "name", anchor.username, "via", anchor.via, "time", live.get("time")));
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** getPullUrl(Id, userId) → PullUrlBean: how the user watches a show that is on. */
    private Reply getPullUrl(Request r) {
        Map<String, Object> live = onAir(r.param("Id", ""));
        if (live == null) {
            return Reply.fail("400", "直播已结束");
        }
        String userId = r.param("userId", "");
        Store.User anchor = store.users.get(live.get("userId"));
        return Reply.ok(obj("pullurl", "rtmp://pull.live.example/live/" + live.get("id"), "roomId", live.get("roomId"),
                "via", anchor.via, "name", anchor.username, "nameId", anchor.userId,
                "isfollow", anchor.fans.contains(userId) ? "1" : "0", "isLike", likes(live).contains(userId) ? "1" : "0",
                "likeCount", String.valueOf(likes(live).size()), "recommendProduct", MyProducts.card(store, live)));
    }

    /** likeForLive and cancelLikeForLive (userId, Id) → LikeForLiveBean. */
    private Reply like(Request r, boolean like) {
        Map<String, Object> live = onAir(r.param("Id", ""));
        String userId = r.param("userId", "");
        if (live == null || !store.users.containsKey(userId)) {
            return Reply.fail("400", "直播已结束");
        }
        if (like) {
            likes(live).add(userId);
        } else {
            likes(live).remove(userId);
        }
        return Reply.ok(like ? "点赞成功" : "已取消点赞", obj("likeCount", String.valueOf(likes(live).size())));
    }

    /** closeLive(Id) → NullEntity: the show is off and leaves the list. */
    private Reply closeLive(Request r) {
        Map<String, Object> live = onAir(r.param("Id", ""));
        if (live == null) {
            return Reply.fail("400", "直播已结束");
        }
        live.put("status", "0");
        return Reply.ok("直播已关闭", obj());
    }

    /**
     * liveGift(userId, giftId, anchorId, liveId) → SuccessfulBean: the gift's price moves from the
     * sender's balance to the anchor's; "4010" when the balance is short.
     */
    private Reply liveGift(Request r) {
        Store.User sender = store.users.get(r.param("userId", ""));
        Map<String, Object> live = onAir(r.param("liveId", ""));
        JsonObject gift = gift(r.param("giftId", ""));
        if (sender == null || live == null || gift == null || !live.get("userId").equals(r.param("anchorId"))) {
            return Reply.fail("400", "直播已结束");
        }
        BigDecimal price = new BigDecimal(gift.get("price").getAsString());
        if (sender.balance.compareTo(price) < 0) {
            return Reply.fail("4010", "余额不足，请充值");
        }
        Store.User anchor = store.users.get(live.get("userId"));
        sender.balance = sender.balance.subtract(price);
        anchor.balance = anchor.balance.add(price);
        store.table("liveGift").add(obj("id", store.nextId(), "liveId", live.get("id"), "userId", sender.userId,
                "anchorId", anchor.userId, "giftId", gift.get("id").getAsString(), "name", gift.get("name").getAsString(),
                "price", price.toPlainString(), "time", Money.now()));
        return Reply.ok("赠送成功", obj());
    }

    private JsonObject gift(String id) {
        for (JsonElement gift : reference.get("gifts").getAsJsonArray()) {
            if (gift.getAsJsonObject().get("id").getAsString().equals(id)) {
                return gift.getAsJsonObject();
            }
        }
        return null;
    }

    private Map<String, Object> onAir(String id) {
        Map<String, Object> live = store.find("live", id);
        return live != null && "1".equals(live.get("status")) ? live : null;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> likes(Map<String, Object> live) {
        return (Set<String>) live.get("likes");
    }
}
