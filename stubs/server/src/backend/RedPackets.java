// Stand-in for the app's backend (http://api.example/index.php/): sign-in red packets and the bargains of their shares.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static backend.Json.obj;

/**
 * Signing in, once a day, wins a red packet (Store.User.redPacket). The packet's share hands out a
 * share sign (Store.shareSigns) worth a random amount: the first friend who bargains with it wins
 * that amount for the sharer, and the sign is used up. Tables: "sign" (id, userId, day, money),
 * "share" (sign, userId, money) and "redEnvelope" (id, userId = the sharer, helperId, money, time).
 */
final class RedPackets {
    private final Store store;

    RedPackets(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/signIn", this::signIn);
        routes.put("home/mobileapi/randomMoney", this::randomMoney);
        routes.put("home/mobileapi/shareList", this::shareList);
        routes.put("home/mobileapi/bargain", this::bargain);
    }

    /** Whether the user signed in today (getMyBalanceData's isSign). */
    static boolean signedToday(Store store, String userId) {
        for (Map<String, Object> sign : store.table("sign")) {
            if (sign.get("userId").equals(userId) && today().equals(sign.get("day"))) {
                return true;
            }
        }
        return false;
    }

    /** signIn(userId) → SignBean: today's red packet (money, 1 to 5 yuan) and the red-packet money it makes (allMoney). */
    private Reply signIn(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        if (signedToday(store, user.userId)) {
            return Reply.fail("400", "今天已经签到过了");
        }
        BigDecimal money = random(100, 500);
        user.redPacket = user.redPacket.add(money);
        store.table("sign").add(obj("id", store.nextId(), "userId", user.userId, "day", today(), "money", money.toPlainString()));
        return Reply.ok("签到成功", obj("allMoney", user.redPacket.toPlainString(), "money", money.toPlainString()));
    }

    /** randomMoney(userId) → SignBean: a new share sign worth money (0.01 to 1 yuan); title is the text to share. */
    private Reply randomMoney(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        BigDecimal money = random(1, 100);
        String sign = "#" + UUID.randomUUID().toString().substring(0, 8) + "#";
        store.shareSigns.put(sign, user.userId);
        store.table("share").add(obj("sign", sign, "userId", user.userId, "money", money.toPlainString()));
        return Reply.ok(obj("money", money.toPlainString(), "title", "【智慧新农村商城】我在签到领现金红包，帮我砍一刀，最高100元微信零钱！复制口令"
                + sign + "打开智慧新农村"));
    }

    /** bargain(userId, share_sign) → SuccessfulBean: a friend's help wins the sign's money for its sharer. */
    private Reply bargain(Request r) {
        Store.User helper = store.users.get(r.param("userId", ""));
        String sign = r.param("share_sign", "");
        String sharerId = store.shareSigns.get(sign);
        if (helper == null) {
            return Reply.fail("400", "用户不存在");
        }
        if (sharerId == null) {
            return Reply.fail("400", "口令已失效");
        }
        if (sharerId.equals(helper.userId)) {
            return Reply.fail("400", "不能给自己砍价");
        }
        BigDecimal money = BigDecimal.ZERO;
        for (Map<String, Object> share : store.table("share")) {
            if (sign.equals(share.get("sign"))) {
                money = new BigDecimal((String) share.get("money"));
            }
        }
        Store.User sharer = store.users.get(sharerId);
        sharer.redPacket = sharer.redPacket.add(money);
        store.shareSigns.remove(sign);
        store.table("redEnvelope").add(obj("id", store.nextId(), "userId", sharerId, "helperId", helper.userId,
                "money", money.toPlainString(), "time", Money.now()));
        return Reply.ok("砍价成功，好友获得" + money.toPlainString() + "元", obj());
    }

    /** shareList(userId) → RedEnvelopesBean: the friends' bargains for the user, newest first. */
    private Reply shareList(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> envelope : store.table("redEnvelope")) {
            if (envelope.get("userId").equals(r.param("userId", ""))) {
                Store.User helper = store.users.get(envelope.get("helperId"));
                list.add(obj("member_avatar", helper.via, "member_name", helper.username,
                        "money", envelope.get("money"), "created_at", envelope.get("time")));
            }
        }
        Collections.reverse(list);
        return Reply.ok(obj("list", list));
    }

    /** A random amount of yuan, from cents to cents inclusive. */
    private static BigDecimal random(int from, int to) {
        return BigDecimal.valueOf(ThreadLocalRandom.current().nextInt(from, to + 1), 2);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
