// Stand-in for the app's backend (http://api.example/index.php/): the villages a user keeps.
package backend;

import java.util.Map;

import static backend.Json.obj;

/**
 * getMyVillage, getMyVillageInfo, addVillage and editMyVillage. A village is a record of the store's
 * "village" table (id, userId, title, region, imageUrl; here also intro and time), so it shows in
 * the village lists of the home tab and 优选乡村.
 */
final class Villages {
    private final Store store;

    Villages(Store store) {
        this.store = store;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getMyVillage", this::getMyVillage);
        routes.put("home/mobileapi/getMyVillageInfo", this::getMyVillageInfo);
        routes.put("home/mobileapi/addVillage", r -> save(r, null));
        routes.put("home/mobileapi/editMyVillage", r -> save(r, find(r.param("userId", ""), r.param("Id", ""))));
    }

    /** getMyVillage(userId) → MyVillageBean: the user's villages, oldest first. */
    private Reply getMyVillage(Request r) {
        return Reply.ok(obj("list", store.mine("village", r.param("userId", ""))));
    }

    /** getMyVillageInfo(userId, Id) → MyVillageInfoBean: one of the user's villages. */
    private Reply getMyVillageInfo(Request r) {
        Map<String, Object> village = find(r.param("userId", ""), r.param("Id", ""));
        return village == null ? Reply.fail("400", "村庄不存在") : Reply.ok(village);
    }

    /**
     * addVillage (VillageBean) and editMyVillage (ModifyVillageBean, with Id): the user's village
     * with its title, region, intro and imageUrl; the title and region are required.
     */
    private Reply save(Request r, Map<String, Object> village) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        if (r.param("title", "").trim().isEmpty() || r.param("region", "").trim().isEmpty()) {
            return Reply.fail("400", "请填写村庄名称和所在地区");
        }
        if (village == null) {
            if (r.param("Id") != null) {
                return Reply.fail("400", "村庄不存在");
            }
            village = obj("id", store.nextId(), "userId", userId, "time", String.valueOf(System.currentTimeMillis() / 1000));
            store.table("village").add(village);
        }
        village.put("title", r.param("title"));
        village.put("region", r.param("region"));
        village.put("intro", r.param("intro", ""));
        village.put("imageUrl", r.param("imageUrl"));
        return Reply.ok("保存成功", obj());
    }

    private Map<String, Object> find(String userId, String id) {
        Map<String, Object> village = store.find("village", id);
        return village != null && userId.equals(village.get("userId")) ? village : null;
    }
}
