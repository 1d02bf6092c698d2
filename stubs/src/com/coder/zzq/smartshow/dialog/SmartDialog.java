// Stand-in for SmartShow's SmartDialog (not served by any registry): a reusable dialog description shown over an Activity.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * Holds the settings of a dialog and builds the real android.app.Dialog for the Activity it is
 * shown in. The same SmartDialog can be shown again; it is rebuilt when the Activity changes.
 */
public abstract class SmartDialog {

    private Dialog dialog;
    private Activity owner;

    public void showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null || owner != activity) {
            dismiss();
            dialog = createDialog(activity);
            owner = activity;
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onShown(dialog);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    abstract Dialog createDialog(Activity activity);

    void onShown(Dialog shown) {
    }
}
