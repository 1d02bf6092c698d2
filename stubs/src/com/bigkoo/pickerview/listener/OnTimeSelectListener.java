// Stand-in for Android-PickerView's OnTimeSelectListener (not served by any registry): receives the chosen date and time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is null: the picker was not opened from a view. */
    void onTimeSelect(Date date, View v);
}
