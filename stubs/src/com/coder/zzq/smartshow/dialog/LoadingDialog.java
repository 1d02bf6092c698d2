// Stand-in for SmartShow's LoadingDialog (not served by any registry): a small dialog with a ProgressBar and an optional message.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dark rounded box in the middle of the screen with a spinner and, when enabled, a message
 * below it.
 */
public class LoadingDialog extends SmartDialog {

    private static final int BOX_DP = 100;
    private boolean withMsg;
    private CharSequence message = "";

    /** The middle-sized box, the only size used here. */
    public LoadingDialog middle() {
        return this;
    }

    public LoadingDialog withMsg(boolean withMsg) {
        this.withMsg = withMsg;
        return this;
    }

    public LoadingDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    @Override
    Dialog createDialog(Activity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        int box = (int) (BOX_DP * density);
        int pad = (int) (12 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setMinimumWidth(box);
        content.setMinimumHeight(box);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC222222);
        bg.setCornerRadius(8 * density);
        content.setBackground(bg);

        ProgressBar progress = new ProgressBar(activity);
        progress.setIndeterminate(true);
        content.addView(progress, new LinearLayout.LayoutParams(box / 2, box / 2));

        if (withMsg) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(14);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad / 2;
            content.addView(text, lp);
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Back closes it, a touch beside it does not.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
