package backend;

import java.lang.reflect.Field;
import java.math.BigDecimal;

/**
 * Tests only: farm coins and balance credited to an account as a paid coin card or top-up would
 * (nothing in the app or the stand-in backend pays; no payment provider can confirm one here).
 */
public final class Paid {
    private Paid() {
    }

    /** Adds {@code coins} common farm coins to the account of the mobile; returns what it then holds. */
    public static int coins(Backend backend, String mobile, int coins) {
        Store store = store(backend);
        synchronized (store) {
            return store.userByMobile(mobile).commonCoins += coins;
        }
    }

    /** Adds yuan to the balance of the account of the mobile as a paid top-up, with its records. */
    public static void topUp(Backend backend, String mobile, String yuan) {
        Store store = store(backend);
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            BigDecimal money = new BigDecimal(yuan);
            store.table("payOrder").add(Json.obj("id", store.nextId(), "userId", user.userId, "number", store.nextId(),
                    "subject", "余额充值", "money", money.toPlainString(), "payType", "1", "status", "1", "time", Money.now()));
            user.balance = user.balance.add(money);
            Money.trade(store, user, "0", "余额充值", money, "微信支付");
        }
    }

    private static Store store(Backend backend) {
        try {
            Field field = Backend.class.getDeclaredField("store");
            field.setAccessible(true);
            return (Store) field.get(backend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
