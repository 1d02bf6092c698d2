/*
 * Shows a horizontal row of text options and lets the user pick one at a time, reporting the
 * picked option's query value to a listener. setFilterType fills a list of FilterBean options and
 * a parallel list of selection flags from one of five preset groups. The adapter's bind callback
 * reads both lists by position, both to colour each entry and to handle taps. A tap marks only
 * that entry as selected, stores its start value in filter, redraws the row and passes filter to
 * the OnFilterListener. Until setFilterType is called the row is empty.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义筛选框
 */

public class FilterView extends RelativeLayout {
    private Context context;
    private LayoutInflater inflater;
    private RecyclerView filterRecycler;

    /**
     * initData clears and refills this same list object that was handed to the adapter, then
     * notifies the adapter.
     */
    private List<FilterBean> list;
    private BaseRecyclerAdapter<FilterBean> adapter;
    /**
     * Holds one selection flag for each entry of list, in the same order. bindView reads it by
     * position, so the two lists must always be filled together and kept the same size.
     */
    private List<Boolean> isSelectList;

    /**
     * Stays -1 until setFilterType is called; only the values 0 to 4 produce options.
     */
    private int filterType = -1;
    /**
     * Holds the start value of the entry the user selected last. It stays empty until the first
     * selection and is not reset when setFilterType loads a new group.
     */
    private String filter = "";
    private OnFilterListener onFilterListener;

    public FilterView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        // Inflates filter_layout with this view as parent, so the layout's views become children
        // of this RelativeLayout.
        View view = inflater.inflate(R.layout.filter_layout, this);
        filterRecycler = (RecyclerView) view.findViewById(R.id.filter_recycler);
        initAdapter();
    }

    /**
     * Replaces all current entries and selection flags with the group for filterType; initData
     * lists the groups.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
        initData(this.filterType);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        isSelectList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<FilterBean>(context, list, R.layout.adapter_filter, new BaseRecyclerAdapter.OnBindViewListener<FilterBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final FilterBean entity) {
                final TextView txt = holder.getView(R.id.txt);
                txt.setText(entity.getFilter());
                // The colour is recomputed from isSelectList on every bind: colorPrimary for the
                // selected entry, textBlack for the rest.
                if (isSelectList.get(position)) {
                    txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    txt.setTextColor(context.getResources().getColor(R.color.textBlack));
                }
                txt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected entry leaves isSelectList unchanged. The
                        // redraw after notifyDataSetChanged therefore paints it as selected again,
                        // and the listener receives the same filter value once more.
                        if (isSelectList.get(position)) {
                            //已选择->未选择 点击后不做更改

                            txt.setTextColor(context.getResources().getColor(R.color.textBlack));
                        } else {
                            //未选择->已选择
                            //没选择的设置为选中颜色，且其他项全部设置为未选择
                            txt.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                            filter = entity.getStart();
                            // Exactly one flag ends up true. For example, with four options,
                            // tapping position 2 gives false, false, true, false.
                            for (int i = 0; i < isSelectList.size(); i++) {
                                if (i == position) {
                                    isSelectList.set(i, true);
                                } else {
                                    isSelectList.set(i, false);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // The listener is optional; with none set, a tap only changes the
                        // highlight and the filter field.
                        if (onFilterListener != null) {
                            onFilterListener.onFilter(filter);
                        }
                    }
                });
            }
        });
        // Hands the adapter to RecyclerViewHelper together with filterRecycler, which initView
        // must already have looked up.
        new RecyclerViewHelper(context, filterRecycler).setListViewForHorizontal(adapter);
    }

    /**
     * @param type 筛选类型（0-4）
     */
    private void initData(int type) {
        // Both lists are created in initAdapter, which every constructor reaches through initView.
        if (list == null || isSelectList == null)
            return;
        list.clear();
        isSelectList.clear();
        // A type outside 0 to 4 matches no case, so both lists are left empty.
        switch (type) {
            case 0:
                {
                    // Each FilterBean pairs the label shown in the row with the start value sent
                    // to the listener. For the nearby entries, the start value is the label text
                    // itself.
                    list.add(new FilterBean("最新资源", "z"));
                    list.add(new FilterBean("访客最多", "f"));
                    list.add(new FilterBean("销量最多", "x"));
                    list.add(new FilterBean("好评最多", "h"));
                    list.add(new FilterBean("附近商品", "附近商品"));
                    // Adds one false flag per option, so nothing is selected right after a group
                    // loads.
                    for (int i = 0; i < list.size(); i++) {
                        isSelectList.add(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            case 1:
                {
                    list.add(new FilterBean("附近人", "附近人"));
                    list.add(new FilterBean("点赞最多", "d"));
                    list.add(new FilterBean("热度最高", "r"));
                    list.add(new FilterBean("关注最多", "g"));
                    for (int i = 0; i < list.size(); i++) {
                        isSelectList.add(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            case 2:
                {
                    list.add(new FilterBean("最近加入", "z"));
                    list.add(new FilterBean("附近基地", "附近基地"));
                    for (int i = 0; i < list.size(); i++) {
                        isSelectList.add(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            case 3:
                {
                    list.add(new FilterBean("最新资源", "z"));
                    list.add(new FilterBean("访客最多", "f"));
                    list.add(new FilterBean("附近土地", "附近土地"));
                    for (int i = 0; i < list.size(); i++) {
                        isSelectList.add(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            case 4:
                {
                    list.add(new FilterBean("最新资源", "z"));
                    list.add(new FilterBean("点赞最多", "d"));
                    for (int i = 0; i < list.size(); i++) {
                        isSelectList.add(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
        }
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    /**
     * 过滤接口（回调ｓｔａｒｔ接口的查询名称）
     *
     */
    public interface OnFilterListener {
        /**
         * Receives the start value of the entry that was just tapped.
         */
        void onFilter(String filter);
    }

    /**
     * 过滤实体类
     * <p>
     * filter-抬头;start-去参数
     */
    public class FilterBean {
        /**
         * Label text shown in the row. FilterBean is an inner class, so each instance belongs to a
         * FilterView.
         */
        private String filter;
        /**
         * Value stored in filter and passed to OnFilterListener when this entry is selected.
         */
        private String start;

        public FilterBean(String filter, String start) {
            this.filter = filter;
            this.start = start;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }
}
