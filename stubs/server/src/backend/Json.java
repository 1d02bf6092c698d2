// Stand-in for the app's backend (http://api.example/index.php/): helpers to build reply data.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** An object from key, value pairs, in that order; null values are left out of the reply. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Page number {@code page} (counting from 0) of {@code all}, {@code size} items a page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(Math.max(page, 0) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** One page of all as most lists read it: the number of pages (totalPage) and the page (list). */
    static <T> Map<String, Object> paged(List<T> all, int page, int size) {
        return obj("totalPage", totalPage(all.size(), size), "list", page(all, page, size));
    }

    /** The number of pages as the app reads it: a decimal string, at least "1". */
    static String totalPage(int count, int size) {
        return String.valueOf(Math.max(1, (count + size - 1) / size));
    }
}
