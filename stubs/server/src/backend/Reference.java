// Stand-in for the app's backend (http://api.example/index.php/): the reference data it ships.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The data the app only reads (regions, categories, units, standards, car types, gifts, ads…),
 * from /backend/reference.json on the class path.
 */
final class Reference {
    private final JsonObject root;

    private Reference(JsonObject root) {
        this.root = root;
    }

    static Reference load() {
        try (InputStream in = Reference.class.getResourceAsStream("/backend/reference.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend/reference.json is not on the class path");
            }
            return new Reference(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A top-level entry of the file, or an empty array when it has none. */
    JsonElement get(String key) {
        JsonElement value = root.get(key);
        return value != null ? value : new JsonArray();
    }

    /** One of the "settings" strings. */
    String setting(String key) {
        return root.getAsJsonObject("settings").get(key).getAsString();
    }

    /** The top-level categories; each may hold "children", down to three levels. */
    JsonArray categories() {
        return root.getAsJsonArray("categories");
    }

    /** The category with this id and its ancestors, the category first; empty when there is none. */
    List<JsonObject> lineage(String id) {
        List<JsonObject> path = new ArrayList<>();
        find(categories(), id, path);
        return path;
    }

    /** The children of a category; id "0" (or none) gives the top level, an unknown id nothing. */
    JsonArray children(String id) {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return categories();
        }
        List<JsonObject> path = lineage(id);
        if (path.isEmpty() || !path.get(0).has("children")) {
            return new JsonArray();
        }
        return path.get(0).getAsJsonArray("children");
    }

    /** The unit with this id, or null. */
    JsonObject unit(String id) {
        for (JsonElement unit : root.getAsJsonArray("units")) {
            if (unit.getAsJsonObject().get("id").getAsString().equals(id)) {
                return unit.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean find(JsonArray nodes, String id, List<JsonObject> path) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (node.get("id").getAsString().equals(id)
                    || (node.has("children") && find(node.getAsJsonArray("children"), id, path))) {
                path.add(node);
                return true;
            }
        }
        return false;
    }
}
