// Stand-in for JPush's JPushInterface (not served by any registry): keeps the device's alias in SharedPreferences "jpush" and answers the callback with 0; no pushes arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Nothing to start here: the alias lives in preferences and no push connection is opened. */
    public static void init(Context context) {
        log("init, alias=" + getPrefs(context).getString(KEY_ALIAS, ""));
    }

    /**
     * Stores alias for this device (an empty alias removes it) and answers callback on the main
     * thread with code 0, the stored alias and no tags.
     */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (alias == null || alias.isEmpty()) {
            editor.remove(KEY_ALIAS);
        } else {
            editor.putString(KEY_ALIAS, alias);
        }
        editor.apply();
        log("setAlias " + alias);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    /** Removes the alias; sequence only identifies the request. */
    public static void deleteAlias(Context context, int sequence) {
        getPrefs(context).edit().remove(KEY_ALIAS).apply();
        log("deleteAlias, sequence " + sequence);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}
