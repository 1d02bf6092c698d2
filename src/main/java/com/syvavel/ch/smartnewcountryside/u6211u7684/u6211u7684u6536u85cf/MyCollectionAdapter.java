package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf;

import android.content.Context;
import android.widget.BaseAdapter;

import com.syvavel.ch.smartnewcountryside.adapter.BrowsingHistoryAdapter;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;

import java.util.List;

/**
 * The collection by day: each group shows the day its items were collected above them
 * (MyCollectionChildAdapter), which open their detail pages.
 */
public class MyCollectionAdapter extends BrowsingHistoryAdapter {

    public MyCollectionAdapter(Context context, List<BrowsingHistoryEntity.ListBeanX> list) {
        super(context, list);
    }

    @Override
    protected BaseAdapter items(List<BrowsingHistoryEntity.ListBeanX.ListBean> goods) {
        return new MyCollectionChildAdapter(context, goods);
    }
}
