package com.syvavel.ch.smartnewcountryside.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceGrid;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceList;

/**
 * Sets up one RecyclerView: its layout manager together with its adapter, and optional spacing.
 * Each setSpace call adds one more decoration, so call it once per RecyclerView.
 */
public class RecyclerViewHelper {
    private Context context;
    private RecyclerView recyclerView;

    public RecyclerViewHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * 竖直列表
     */
    public void setListViewForVertical(RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 水平列表
     */
    public void setListViewForHorizontal(RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 网格
     *
     * @param spanCount 列数
     */
    public void setGridView(int spanCount, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 列表间距, in dp, around every row.
     */
    public void setSpaceList(int left, int right, int top, int bottom) {
        recyclerView.addItemDecoration(new RecyclerSpaceList(left, right, top, bottom));
    }

    /**
     * 网格间距, in dp; spanCount must match the one given to setGridView.
     */
    public void setSpaceGrid(int spanCount, int spacing, boolean includeEdge) {
        recyclerView.addItemDecoration(new RecyclerSpaceGrid(spanCount, spacing, includeEdge));
    }
}
