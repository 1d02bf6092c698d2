package com.syvavel.ch.smartnewcountryside.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads values from the app's private SharedPreferences files, e.g. the "user" file that holds
 * userId after login.
 */
public class SharedPreferencesUtils {
    private Context context;

    public SharedPreferencesUtils(Context context) {
        this.context = context;
    }

    /**
     * @param file 偏好文件名, e.g. "user"
     * @param key  键名, e.g. "userId"
     * @return the stored string, or "" when the key is absent (the same default the screens use
     * when they read userId themselves)
     */
    public String getString(String file, String key) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
