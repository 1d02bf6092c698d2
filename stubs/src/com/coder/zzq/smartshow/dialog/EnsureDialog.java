// Stand-in for SmartShow's EnsureDialog (not served by any registry): a message with 取消 and a confirm button, on android.app.AlertDialog.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Asks the user to confirm. 取消 closes the dialog; the confirm button only calls its listener,
 * which dismisses the dialog itself when it is done.
 */
public class EnsureDialog extends SmartDialog {

    private CharSequence message;
    private CharSequence confirmLabel = "确定";
    private DialogBtnClickListener confirmListener;

    public EnsureDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    public EnsureDialog confirmBtn(CharSequence label, DialogBtnClickListener listener) {
        this.confirmLabel = label;
        this.confirmListener = listener;
        return this;
    }

    @Override
    Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                // The click handler is set in onShown so that pressing it does not close the
                // dialog by itself.
                .setPositiveButton(confirmLabel, null)
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    void onShown(Dialog shown) {
        Button confirm = ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onBtnClick(EnsureDialog.this, DialogInterface.BUTTON_POSITIVE, null);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }
}
