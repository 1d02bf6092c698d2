package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.utils.MyListView;

import java.util.List;

/**
 * The browsing history by day: each group shows its day above its items
 * (BrowsingHistoryGoodsAdapter), which open their detail pages.
 */
public class BrowsingHistoryAdapter extends BaseAdapter {
    protected Context context;
    private LayoutInflater inflater;
    private List<BrowsingHistoryEntity.ListBeanX> list;

    public BrowsingHistoryAdapter(Context context, List<BrowsingHistoryEntity.ListBeanX> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_browsing_history, parent, false);
        }
        ((TextView) view.findViewById(R.id.date)).setText(list.get(position).getTime());
        ((MyListView) view.findViewById(R.id.lv)).setAdapter(items(list.get(position).getList()));
        return view;
    }

    /** The adapter of one day's items. */
    protected BaseAdapter items(List<BrowsingHistoryEntity.ListBeanX.ListBean> goods) {
        return new BrowsingHistoryGoodsAdapter(context, goods);
    }
}
