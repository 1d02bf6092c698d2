// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry): a two-level option picker on NumberPickers in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The first wheel shows the first list; the second wheel shows the sublist of the item chosen on
 * the first and follows it. 确定 reports both indexes to the listener, 取消 reports nothing.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items != null ? options1Items : new ArrayList<T>();
        this.options2Items = options2Items;
    }

    public void show() {
        if (options1Items.isEmpty()) {
            return;
        }
        final NumberPicker first = new NumberPicker(context);
        final NumberPicker second = new NumberPicker(context);
        first.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        second.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        fill(first, options1Items);
        fillSecond(second, 0);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(second, newVal);
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(first, lp);
        if (options2Items != null) {
            wheels.addView(second, new LinearLayout.LayoutParams(lp));
        }

        new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int option2 = options2Items != null ? second.getValue() : 0;
                        if (listener != null) {
                            listener.onOptionsSelect(first.getValue(), option2, 0, null);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void fillSecond(NumberPicker second, int firstIndex) {
        List<T> sub = null;
        if (options2Items != null && firstIndex < options2Items.size()) {
            sub = options2Items.get(firstIndex);
        }
        fill(second, sub != null ? sub : new ArrayList<T>());
    }

    private static <E> void fill(NumberPicker picker, List<E> items) {
        // The displayed values are cleared first so the new range never indexes past them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            picker.setEnabled(false);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setEnabled(true);
    }
}
