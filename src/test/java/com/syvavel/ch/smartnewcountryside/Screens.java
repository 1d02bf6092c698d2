package com.syvavel.ch.smartnewcountryside;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds what a screen shows by its text, and taps it as a user would.
 */
public final class Screens {
    private Screens() {
    }

    /** The visible TextView under root whose text is exactly this, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows under root, then clicks its nearest clickable view. */
    public static void tap(View root, String text) {
        BackendRule.await(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        BackendRule.await(() -> true);
    }
}
