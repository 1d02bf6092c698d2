// Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry): receives the chosen option indexes.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** Indexes into the first list, the chosen item's sublist and (unused here) a third level; v is null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
