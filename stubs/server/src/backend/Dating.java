// Stand-in for the app's backend (http://api.example/index.php/): city dating (全城热恋).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * The publish page web/interlove/getInterLoveAdd (发布全城热恋 loads it with the userId; the form
 * sends its fields back to it), getAllFeverList, getMyLoveList, delMyInterLove and iscanlook. Each
 * profile is a record of the store's "love" table: id, userId, name, sex ("1" male, "2" female),
 * age, interest, city, imageUrl, time.
 */
final class Dating {
    static final int PAGE_SIZE = 10;
    /** The profile page; the app adds "?Id=…&userId=…". */
    static final String WEB_URL = "http://app.countryside.example/index.php/web/interlove/getInterLoveInfo";

    private final Store store;

    Dating(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("web/interlove/getInterLoveAdd", this::add);
        routes.put("home/mobileapi/getAllFeverList", this::getAllFeverList);
        routes.put("home/mobileapi/getMyLoveList", r -> list(r, mine(r.param("userId", ""))));
        routes.put("home/mobileapi/delMyInterLove", this::delMyInterLove);
        routes.put("home/mobileapi/iscanlook", this::iscanlook);
    }

    /** The publish form's fields (userId, name, sex, age, interest, city, imageUrl): a new profile of that user. */
    private Reply add(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "请先登录");
        }
        if (r.param("name", "").isEmpty() || !r.param("age", "").matches("\\d{1,3}")) {
            return Reply.fail("400", "请填写昵称和年龄");
        }
        store.table("love").add(obj("id", store.nextId(), "userId", userId, "name", r.param("name"),
                "sex", "1".equals(r.param("sex")) ? "1" : "2", "age", r.param("age"),
                "interest", r.param("interest", ""), "city", r.param("city", ""),
                "imageUrl", r.param("imageUrl", store.users.get(userId).via), "time", Money.now()));
        return Reply.ok("发布成功", obj());
    }

    /**
     * getAllFeverList(userId, page, city, sex, minAge, maxAge, search, district) → LoveEntity:
     * everyone's profiles in the city (and the located district) of the sex ("男"/"女") and ages
     * asked, newest first; search "g" puts those whose publishers have the most followers first.
     */
    private Reply getAllFeverList(Request r) {
        String sex = "男".equals(r.param("sex")) ? "1" : "女".equals(r.param("sex")) ? "2" : "";
        int min = Integer.parseInt(r.param("minAge", "0"));
        int max = Integer.parseInt(r.param("maxAge", "999"));
        List<Map<String, Object>> profiles = new ArrayList<>();
        for (Map<String, Object> profile : store.table("love")) {
            String city = (String) profile.get("city");
            int age = Integer.parseInt((String) profile.get("age"));
            if (city.contains(r.param("city", "")) && city.contains(r.param("district", ""))
                    && (sex.isEmpty() || sex.equals(profile.get("sex"))) && age >= min && age <= max) {
                profiles.add(0, profile);
            }
        }
        if ("g".equals(r.param("search"))) {
            profiles.sort(Comparator.comparingInt(p -> -store.users.get(p.get("userId")).fans.size()));
        }
        return list(r, profiles);
    }

    /** delMyInterLove(userId, Id) → SuccessfulBean: deletes a profile of that user. */
    private Reply delMyInterLove(Request r) {
        for (Map<String, Object> profile : mine(r.param("userId", ""))) {
            if (profile.get("id").equals(r.param("Id"))) {
                store.table("love").remove(profile);
                return Reply.ok("删除成功", obj());
            }
        }
        return Reply.fail("400", "信息不存在");
    }

    /** iscanlook(userId) → SuccessfulBean: others' profiles are open to those who published their own. */
    private Reply iscanlook(Request r) {
        if (mine(r.param("userId", "")).isEmpty()) {
            return Reply.fail("400", "发布自己的热恋信息后才能查看");
        }
        return Reply.ok(obj());
    }

    private List<Map<String, Object>> mine(String userId) {
        List<Map<String, Object>> mine = store.mine("love", userId);
        Collections.reverse(mine);
        return mine;
    }

    private static Reply list(Request r, List<Map<String, Object>> profiles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> profile : Json.page(profiles, r.page("page"), PAGE_SIZE)) {
            list.add(obj("id", profile.get("id"), "name", profile.get("name"), "sex", profile.get("sex"),
                    "age", profile.get("age"), "interest", profile.get("interest"),
                    "imageUrl", profile.get("imageUrl"), "webUrl", WEB_URL));
        }
        return Reply.ok(obj("totalPage", Json.totalPage(profiles.size(), PAGE_SIZE), "list", list));
    }
}
