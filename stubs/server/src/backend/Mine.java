// Stand-in for the app's backend (http://api.example/index.php/): my notices and my fans.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * getSystemList: the system notices, the reference data's "notices" (id, title, content, time),
 * newest first. getMyFensList: the users who follow me (Store.User.fans, which followUser fills).
 */
final class Mine {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Mine(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getSystemList", this::getSystemList);
        routes.put("home/mobileapi/getMyFensList", this::getMyFensList);
    }

    /** getSystemList(userId, page) → BEntity: one page of the notices. */
    private Reply getSystemList(Request r) {
        if (!store.users.containsKey(r.param("userId", ""))) {
            return Reply.fail("400", "用户不存在");
        }
        List<JsonElement> notices = new ArrayList<>();
        reference.get("notices").getAsJsonArray().forEach(notices::add);
        Collections.reverse(notices);
        return Reply.ok(Json.paged(notices, r.page("page"), PAGE_SIZE));
    }

    /** getMyFensList(userId, page) → MyFansBean: one page of my followers, the latest first. */
    private Reply getMyFensList(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> fans = new ArrayList<>();
        for (String id : user.fans) {
            Store.User fan = store.users.get(id);
            fans.add(obj("userId", fan.userId, "username", fan.username, "via", fan.via));
        }
        Collections.reverse(fans);
        return Reply.ok(Json.paged(fans, r.page("page"), PAGE_SIZE));
    }
}
