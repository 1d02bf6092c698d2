// Stand-in for the app's backend (http://api.example/index.php/): logistics (物流叫车).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Json.obj;

/**
 * Cargo: publishedSources, getLogisticsList, getMyLogisticsList, delMyLogisticsList; cars:
 * addVehicleInfo, getNearbyVehicleList, getMyVehicleInfoList, delMyVehicleInfoList. Car types,
 * lengths and weights are reference.json's "tracks" (getTracksInfo). Records of the store's
 * "cargo" table: id, userId, start, bourn, cargo, typeId, weight, lengthId, remark; of its
 * "vehicle" table: id, userId, name, mobile, region, plateNumber, typeId, lengthId, weightId,
 * origin, destination. Both list as SupplyGoodsEntity, newest first.
 */
final class Logistics {
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final Reference reference;

    Logistics(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/publishedSources", this::publishedSources);
        routes.put("home/mobileapi/getLogisticsList", r -> list("cargo", r,
                c -> Supplies.text(c, "start").contains(r.param("start", "")) && Supplies.text(c, "bourn").contains(r.param("bourn", ""))));
        routes.put("home/mobileapi/getMyLogisticsList", r -> list("cargo", r, c -> r.param("userId", "").equals(c.get("userId"))));
        routes.put("home/mobileapi/delMyLogisticsList", r -> delete("cargo", r.param("userId", ""), r.param("logisticsId", ""), "货源不存在"));
        routes.put("home/mobileapi/addVehicleInfo", this::addVehicleInfo);
        routes.put("home/mobileapi/getNearbyVehicleList", r -> list("vehicle", r,
                v -> Supplies.text(v, "region").contains(r.param("city", "")) && matches(v, r, "typeId")
                        && matches(v, r, "lengthId") && matches(v, r, "weightId")));
        routes.put("home/mobileapi/getMyVehicleInfoList", r -> list("vehicle", r, v -> r.param("userId", "").equals(v.get("userId"))));
        routes.put("home/mobileapi/delMyVehicleInfoList", r -> delete("vehicle", r.param("userId", ""), r.param("vehicleId", ""), "车源不存在"));
    }

    /** publishedSources(userId, start, bourn, cargo, typeId, weight, lengthId, remark): a new cargo; only the remark may be empty. */
    private Reply publishedSources(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        for (String key : new String[]{"start", "bourn", "cargo", "weight"}) {
            if (r.param(key, "").trim().isEmpty()) {
                return Reply.fail("400", "请填写完整的货源信息");
            }
        }
        if (track("typeList", r.param("typeId", ""), "Type") == null || track("lengthList", r.param("lengthId", ""), "Length") == null) {
            return Reply.fail("400", "请选择车型需求");
        }
        store.table("cargo").add(obj("id", store.nextId(), "userId", userId, "start", r.param("start"),
                "bourn", r.param("bourn"), "cargo", r.param("cargo"), "typeId", r.param("typeId"),
                "weight", r.param("weight"), "lengthId", r.param("lengthId"), "remark", r.param("remark", "")));
        return Reply.ok("发布成功", obj());
    }

    /** addVehicleInfo(userId, name, mobile, region, plateNumber, typeId, lengthId, weightId, origin, destination): a new car; the route may be empty. */
    private Reply addVehicleInfo(Request r) {
        String userId = r.param("userId", "");
        if (!store.users.containsKey(userId)) {
            return Reply.fail("400", "用户不存在");
        }
        for (String key : new String[]{"name", "mobile", "region", "plateNumber"}) {
            if (r.param(key, "").trim().isEmpty()) {
                return Reply.fail("400", "请填写完整的车辆信息");
            }
        }
        if (track("typeList", r.param("typeId", ""), "Type") == null || track("lengthList", r.param("lengthId", ""), "Length") == null
                || track("weightList", r.param("weightId", ""), "Weight") == null) {
            return Reply.fail("400", "请选择车型、车长和载重");
        }
        Map<String, Object> car = obj("id", store.nextId(), "userId", userId);
        for (String key : new String[]{"name", "mobile", "region", "plateNumber", "typeId", "lengthId", "weightId", "origin", "destination"}) {
            car.put(key, r.param(key, ""));
        }
        store.table("vehicle").add(car);
        return Reply.ok("发布成功", obj());
    }

    /** One page (FEntity / NEntity) of the records of a table that pass the filter. */
    private Reply list(String table, Request r, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : store.table(table)) {
            if (filter.test(record)) {
                list.add("cargo".equals(table) ? cargo(record) : vehicle(record));
            }
        }
        Collections.reverse(list);
        return Reply.ok(Json.paged(list, r.page("page"), PAGE_SIZE));
    }

    /** Deletes the user's own record with that id. */
    private Reply delete(String table, String userId, String id, String missing) {
        for (Map<String, Object> record : store.table(table)) {
            if (id.equals(record.get("id")) && userId.equals(record.get("userId"))) {
                store.table(table).remove(record);
                return Reply.ok("删除成功", obj());
            }
        }
        return Reply.fail("400", missing);
    }

    /** A cargo as SupplyGoodsEntity: the route, the goods and the car it needs, and who to call. */
    private Map<String, Object> cargo(Map<String, Object> c) {
        Store.User owner = store.users.get(Supplies.text(c, "userId"));
        return obj("id", c.get("id"), "origin", c.get("start"), "destination", c.get("bourn"),
                "cargo", c.get("cargo"), "weight", c.get("weight"), "remark", c.get("remark"),
                "trucksType", track("typeList", Supplies.text(c, "typeId"), "Type"),
                "trucksLength", track("lengthList", Supplies.text(c, "lengthId"), "Length"),
                "vehicleOwner", owner != null ? owner.username : null, "mobile", owner != null ? owner.mobile : null);
    }

    /** A car as SupplyGoodsEntity. */
    private Map<String, Object> vehicle(Map<String, Object> v) {
        return obj("id", v.get("id"), "vehicleOwner", v.get("name"), "mobile", v.get("mobile"),
                "region", v.get("region"), "plateNumber", v.get("plateNumber"),
                "trucksType", track("typeList", Supplies.text(v, "typeId"), "Type"),
                "trucksLength", track("lengthList", Supplies.text(v, "lengthId"), "Length"),
                "origin", v.get("origin"), "destination", v.get("destination"));
    }

    /** The name (field) of the entry of a "tracks" list with that Id, or null. */
    private String track(String list, String id, String field) {
        for (JsonElement entry : reference.get("tracks").getAsJsonObject().getAsJsonArray(list)) {
            JsonObject item = entry.getAsJsonObject();
            if (item.get("Id").getAsString().equals(id)) {
                return item.get(field).getAsString();
            }
        }
        return null;
    }

    private static boolean matches(Map<String, Object> record, Request r, String key) {
        String wanted = r.param(key, "");
        return wanted.isEmpty() || wanted.equals(record.get(key));
    }
}
