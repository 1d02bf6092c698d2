// Stand-in for SmartShow's SmartToast (not served by any registry): hands each message on to android.widget.Toast.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Static toasts that need no Context from the caller. A newer toast replaces the one still on
 * screen, so fast repeated messages don't queue up.
 */
public final class SmartToast {

    private static Toast current;

    private SmartToast() {
    }

    public static void show(CharSequence msg) {
        post(msg);
    }

    /** The library marks this one with a tick icon; here it is the same plain toast. */
    public static void success(CharSequence msg) {
        post(msg);
    }

    /** The library marks this one with an info icon; here it is the same plain toast. */
    public static void info(CharSequence msg) {
        post(msg);
    }

    private static void post(final CharSequence msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            // Callers may report from a worker thread; a Toast must be made on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showNow(msg);
                }
            });
        }
    }

    private static void showNow(CharSequence msg) {
        Context context = application();
        if (context == null || msg == null) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        current.show();
    }

    /**
     * The app never initialises the library, so the running Application is looked up from the
     * framework's ActivityThread.
     */
    private static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
