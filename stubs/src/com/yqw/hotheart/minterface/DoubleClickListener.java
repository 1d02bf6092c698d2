// Stand-in for hotheart's DoubleClickListener (not served by any registry): told when a HeartRelativeLayout is double-tapped.
package com.yqw.hotheart.minterface;

import android.view.View;

public interface DoubleClickListener {
    void onDoubleClick(View v);
}
