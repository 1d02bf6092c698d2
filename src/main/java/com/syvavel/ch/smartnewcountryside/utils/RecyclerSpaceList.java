package com.syvavel.ch.smartnewcountryside.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距: the same margins, in dp, around every row of a list, e.g. (0, 0, 1, 1) leaves a
 * thin gap between rows through which the RecyclerView's background shows.
 */
public class RecyclerSpaceList extends RecyclerView.ItemDecoration {
    private int left;
    private int right;
    private int top;
    private int bottom;

    /**
     * The common thin-gap list: 1dp above and below each row.
     */
    public RecyclerSpaceList() {
        this(0, 0, 1, 1);
    }

    /**
     * All four values are in dp; note the order left, right, top, bottom.
     */
    public RecyclerSpaceList(int left, int right, int top, int bottom) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.left = (int) (left * density + 0.5f);
        this.right = (int) (right * density + 0.5f);
        this.top = (int) (top * density + 0.5f);
        this.bottom = (int) (bottom * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
