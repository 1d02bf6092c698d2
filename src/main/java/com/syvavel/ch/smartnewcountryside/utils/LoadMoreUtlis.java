/*
 * Tells a caller, such as a scroll listener, when a RecyclerView has stopped with its last item in
 * view, so more data can be loaded.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * @description 加载更多
 */

public class LoadMoreUtlis {
    /**
     * 判断是不是滑动到底部了
     * @param recyclerView
     * @return
     */
    public static boolean isVisBottom(RecyclerView recyclerView){
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        // Returns true only when at least one child is shown, the last adapter position is visible
        // and scrolling has stopped. An empty list has no children, so it returns false.
        if(visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount-1 && state == recyclerView.SCROLL_STATE_IDLE){
            return true;
        }else{
            return false;
        }
    }
}
