// Stand-in for the app's backend (http://api.example/index.php/): delivery addresses.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Json.obj;

/**
 * getAddressList, addAddress, updateAddress and isDefaultAddress. Each address is a record of the
 * store's "address" table: id, userId, receiver, mobile, region, district, isDefault ("1" for the
 * one default address of its user, else "0").
 */
final class Addresses {
    static final int PAGE_SIZE = 10;

    private final Store store;

    Addresses(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getAddressList", this::getAddressList);
        routes.put("home/mobileapi/addAddress", this::addAddress);
        routes.put("home/mobileapi/updateAddress", this::updateAddress);
        routes.put("home/mobileapi/isDefaultAddress", this::isDefaultAddress);
    }

    /** getAddressList(userId, page) → AddressListBean: one page of the user's addresses, oldest first. */
    private Reply getAddressList(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : store.table("address")) {
            if (userId.equals(address.get("userId"))) {
                list.add(obj("id", address.get("id"), "receiver", address.get("receiver"),
                        "mobile", address.get("mobile"), "region", address.get("region"),
                        "district", address.get("district"), "isDefault", address.get("isDefault")));
            }
        }
        return Reply.ok(obj("totalPage", Json.totalPage(list.size(), PAGE_SIZE),
                "list", Json.page(list, r.page("page"), PAGE_SIZE)));
    }

    /** addAddress(userId, mobile, receiver, region, district) → NullEntity: a new address of that user. */
    private Reply addAddress(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        store.table("address").add(obj("id", store.nextId(), "userId", userId,
                "receiver", r.param("receiver", ""), "mobile", r.param("mobile", ""),
                "region", r.param("region", ""), "district", r.param("district", ""), "isDefault", "0"));
        return Reply.ok("添加成功", obj());
    }

    /** updateAddress(Id, mobile, receiver, region, district) → NullEntity: new fields for that address. */
    private Reply updateAddress(Request r) {
        Map<String, Object> address = find(r.param("Id", ""));
        if (address == null) {
            return Reply.fail("400", "地址不存在");
        }
        address.put("receiver", r.param("receiver", ""));
        address.put("mobile", r.param("mobile", ""));
        address.put("region", r.param("region", ""));
        address.put("district", r.param("district", ""));
        return Reply.ok("修改成功", obj());
    }

    /** isDefaultAddress(Id) → NullEntity: makes that address its user's default, and the user's others not. */
    private Reply isDefaultAddress(Request r) {
        Map<String, Object> chosen = find(r.param("Id", ""));
        if (chosen == null) {
            return Reply.fail("400", "地址不存在");
        }
        for (Map<String, Object> address : store.table("address")) {
            if (chosen.get("userId").equals(address.get("userId"))) {
                address.put("isDefault", address == chosen ? "1" : "0");
            }
        }
        return Reply.ok("设置成功", obj());
    }

    private Map<String, Object> find(String id) {
        for (Map<String, Object> address : store.table("address")) {
            if (id.equals(address.get("id"))) {
                return address;
            }
        }
        return null;
    }
}
