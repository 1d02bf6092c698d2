package backend;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Tests only: the operator's switch that hides the home tab's video and live entries
 * (reference.json's settings.hidden), turned for one server.
 */
public final class Hidden {
    private Hidden() {
    }

    /** isHidden1 answers this hidden value from now on. */
    @SuppressWarnings("unchecked")
    public static void set(Backend backend, String hidden) throws ReflectiveOperationException {
        Field field = Backend.class.getDeclaredField("routes");
        field.setAccessible(true);
        ((Map<String, Handler>) field.get(backend)).put("home/mobileapi/isHidden1", r -> Reply.ok(null).with("hidden", hidden));
    }
}
