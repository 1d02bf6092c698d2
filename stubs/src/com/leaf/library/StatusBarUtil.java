// Stand-in for Ye-Miao's StatusBarUtil (not served by any registry): switches the status bar to dark icons.
package com.leaf.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Dark status bar icons and text, for a light status bar (Android 6 and later). */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
