// Stand-in for WheelPicker's cn.qqtheme TimePicker (not served by any registry): an hour/minute picker on NumberPickers in a dialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Hour and minute wheels starting at the current time; 确定 reports both as two-digit strings
 * ("08", "05").
 */
public class TimePicker {

    /** 24-hour clock, hours 00 to 23: the mode every caller asks for. */
    public static final int HOUR_24 = 3;

    private final Activity activity;
    private OnTimePickListener onTimePickListener;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    /** mode: HOUR_24, the only clock this stand-in draws. */
    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        final NumberPicker hour = wheel(23, now.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minute = wheel(59, now.get(Calendar.MINUTE));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(hour, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(minute, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onTimePickListener != null) {
                            onTimePickListener.onTimePicked(two(hour.getValue()), two(minute.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private NumberPicker wheel(int max, int value) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return two(value);
            }
        });
        return picker;
    }

    private static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
