// Stand-in for the app's backend (http://api.example/index.php/): what the server holds.
package backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the app posts, kept in memory for one Backend. Handlers run one at a time under this
 * object's lock.
 */
final class Store {
    /** One account. */
    static final class User {
        String userId;
        String mobile;
        String password;
        String payPassword;
        String username;
        String via;
        String imToken;
        String sex;
        String intro;
        String openid;
        /** 余额 in yuan: top-ups, withdrawals, balance payments and gifts move it. */
        BigDecimal balance = BigDecimal.ZERO;
        /** Red-packet money won by signing in (getMyBalanceData's nobalance). */
        BigDecimal redPacket = BigDecimal.ZERO;
        /** 田币: the common and the exclusive farm coins. */
        int commonCoins;
        int exclusiveCoins;
        List<String> imgs = new ArrayList<>();
        /** userIds of those who follow this user, who viewed its posts, who contacted it. */
        Set<String> fans = new LinkedHashSet<>();
        Set<String> visitors = new LinkedHashSet<>();
        Set<String> contacts = new LinkedHashSet<>();
    }

    /** Accounts by userId, in the order they were made. */
    final Map<String, User> users = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Share signs handed out for a bargain, each to the userId that shares it. */
    final Map<String, String> shareSigns = new HashMap<>();
    /**
     * Published items by kind, oldest first: "supply" (goods: id, userId, title, univalence,
     * unitId, region, images, status "1" listed / "0" off shelf, browse, time), "village" (id,
     * title, region, imageUrl) and "address" (id, userId, receiver, mobile, region, district,
     * isDefault "1" / "0").
     */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int lastId;

    /** A new id, unique among everything this server makes. */
    String nextId() {
        return String.valueOf(++lastId);
    }

    List<Map<String, Object>> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The record of that kind with this id, or null. */
    Map<String, Object> find(String kind, String id) {
        for (Map<String, Object> record : table(kind)) {
            if (id.equals(record.get("id"))) {
                return record;
            }
        }
        return null;
    }

    /** The records of that kind that the user made, oldest first. */
    List<Map<String, Object>> mine(String kind, String userId) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : table(kind)) {
            if (userId.equals(record.get("userId"))) {
                mine.add(record);
            }
        }
        return mine;
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile != null && user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User userByOpenid(String openid) {
        for (User user : users.values()) {
            if (user.openid != null && user.openid.equals(openid)) {
                return user;
            }
        }
        return null;
    }
}
