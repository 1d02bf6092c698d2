// Stand-in for Baidu Map SDK's SDKInitializer (not served by any registry): keeps the application context the map services work with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context appContext;

    /** The real SDK wants this once, in the Application; a MapView also does it. */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Stand-in plumbing for the search services: null before initialize. */
    public static synchronized Context getContext() {
        return appContext;
    }
}
