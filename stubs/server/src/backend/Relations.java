// Stand-in for the app's backend (http://api.example/index.php/): follows, the phone book and the relationship records.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * followUser (API.followUser2), getMyPhoneBook, addRelationshipRecord and getRelationshipRecord.
 * A follow is the follower's userId in Store.User.fans of the one followed; a user's phone book is
 * the users it follows. A relationship record is the contacting userId in Store.User.contacts of
 * the one contacted, the latest last.
 */
final class Relations {
    static final int PAGE_SIZE = 10;

    private final Store store;

    Relations(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/followUser", this::followUser);
        routes.put("home/mobileapi/getMyPhoneBook", this::getMyPhoneBook);
        routes.put("home/mobileapi/addRelationshipRecord", this::addRelationshipRecord);
        routes.put("home/mobileapi/getRelationshipRecord", this::getRelationshipRecord);
    }

    /** followUser(Id, userId) → FocusBean: follows Id, or stops following it; attention "1" when now followed. */
    private Reply followUser(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        Store.User followed = store.users.get(r.param("Id", ""));
        if (user == null || followed == null) {
            return Reply.fail("400", "用户不存在");
        }
        if (user == followed) {
            return Reply.fail("400", "不能关注自己");
        }
        if (followed.fans.remove(user.userId)) {
            return Reply.ok("已取消关注", obj("attention", "0"));
        }
        followed.fans.add(user.userId);
        return Reply.ok("关注成功", obj("attention", "1"));
    }

    /** "1" when userId follows the user memberId, else "0". */
    static String attention(Store store, String userId, String memberId) {
        Store.User member = store.users.get(memberId);
        return member != null && member.fans.contains(userId) ? "1" : "0";
    }

    /** getMyPhoneBook(userId, page, search) → PhoneBookBean: the users followed whose name or mobile holds search. */
    private Reply getMyPhoneBook(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        String search = r.param("search", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User member : store.users.values()) {
            if (member.fans.contains(userId) && (member.username.contains(search) || member.mobile.contains(search))) {
                list.add(contact(member));
            }
        }
        return page(list, r);
    }

    /** addRelationshipRecord(userId, memberId) → NullEntity: userId has just contacted memberId. */
    private Reply addRelationshipRecord(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        Store.User member = store.users.get(r.param("memberId", ""));
        if (user == null || member == null || user == member) {
            return Reply.fail("400", "用户不存在");
        }
        member.contacts.remove(user.userId);
        member.contacts.add(user.userId);
        return Reply.ok(obj());
    }

    /** getRelationshipRecord(userId, page) → PhoneBookBean: those who contacted the user, the latest first. */
    private Reply getRelationshipRecord(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : user.contacts) {
            list.add(contact(store.users.get(id)));
        }
        Collections.reverse(list);
        return page(list, r);
    }

    private static Map<String, Object> contact(Store.User member) {
        return obj("name", member.username, "via", member.via, "mobile", member.mobile, "memberId", member.userId);
    }

    /** PhoneBookBean's "total" is read as a page count. */
    private static Reply page(List<Map<String, Object>> list, Request r) {
        return Reply.ok(obj("total", Json.totalPage(list.size(), PAGE_SIZE), "list", Json.page(list, r.page("page"), PAGE_SIZE)));
    }
}
