package backend;

import java.lang.reflect.Field;

/**
 * Tests only: farm coins credited to an account as a paid coin card would (nothing in the app or
 * the stand-in backend pays).
 */
public final class Paid {
    private Paid() {
    }

    /** Adds {@code coins} common farm coins to the account of the mobile; returns what it then holds. */
    public static int coins(Backend backend, String mobile, int coins) throws ReflectiveOperationException {
        Field field = Backend.class.getDeclaredField("store");
        field.setAccessible(true);
        Store store = (Store) field.get(backend);
        synchronized (store) {
            return store.userByMobile(mobile).commonCoins += coins;
        }
    }
}
