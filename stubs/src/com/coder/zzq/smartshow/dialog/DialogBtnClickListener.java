// Stand-in for SmartShow's DialogBtnClickListener (not served by any registry): the callback of a SmartDialog button.
package com.coder.zzq.smartshow.dialog;

public interface DialogBtnClickListener {

    /**
     * @param dialog the dialog whose button was pressed; the listener decides whether to dismiss it
     * @param which  the android.content.DialogInterface BUTTON_* constant of the pressed button
     * @param data   extra data of the button, null when none was given
     */
    void onBtnClick(SmartDialog dialog, int which, Object data);
}
