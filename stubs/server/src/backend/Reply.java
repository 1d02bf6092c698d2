// Stand-in for the app's backend (http://api.example/index.php/): the reply envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The envelope base.BaseEntity reads: {"code":"200","msg":"...","data":...}. Code "200" is success;
 * the others are the ones the app checks ("401" wrong login, "4010" balance too low, "400" any other
 * refused request, "404" no such endpoint).
 */
final class Reply {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Object> fields = new LinkedHashMap<>();

    private Reply(String code, String msg, Object data) {
        fields.put("code", code);
        fields.put("msg", msg);
        fields.put("data", data);
    }

    static Reply ok(Object data) {
        return new Reply("200", "成功", data);
    }

    static Reply ok(String msg, Object data) {
        return new Reply("200", msg, data);
    }

    static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    /** A further top-level field of the envelope, such as isHidden1's "hidden". */
    Reply with(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    String toJson() {
        return GSON.toJson(fields);
    }
}
