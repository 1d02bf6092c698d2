// Stand-in for Android-PickerView's TimePickerView (not served by any registry): a date/time picker on NumberPickers in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * One wheel per column turned on by the type flags (year, month, day, hour, minute, second),
 * starting at the current time. Columns that are off keep the current time's value. The day
 * wheel follows the month's length. 确定 reports the chosen Date to the listener.
 */
public class TimePickerView {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        final NumberPicker year = wheel(MIN_YEAR, MAX_YEAR, now.get(Calendar.YEAR));
        final NumberPicker month = wheel(1, 12, now.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(1, now.getActualMaximum(Calendar.DAY_OF_MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        final NumberPicker hour = wheel(0, 23, now.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = wheel(0, 59, now.get(Calendar.MINUTE));
        final NumberPicker second = wheel(0, 59, now.get(Calendar.SECOND));

        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker[] all = {year, month, day, hour, minute, second};
        for (int i = 0; i < all.length; i++) {
            if (type != null && i < type.length && type[i]) {
                wheels.addView(all[i], new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.setTimeInMillis(now.getTimeInMillis());
                        picked.set(Calendar.DAY_OF_MONTH, 1);
                        picked.set(Calendar.YEAR, year.getValue());
                        picked.set(Calendar.MONTH, month.getValue() - 1);
                        picked.set(Calendar.DAY_OF_MONTH,
                                Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        picked.set(Calendar.HOUR_OF_DAY, hour.getValue());
                        picked.set(Calendar.MINUTE, minute.getValue());
                        picked.set(Calendar.SECOND, second.getValue());
                        if (listener != null) {
                            listener.onTimeSelect(picked.getTime(), null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
