package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.MyFansBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝: the users who follow me (getMyFansList), page by page, each with its avatar and name.
 * Opened from 个人信息; without a login it opens u767bu5f55 instead.
 */
public class MyFansActivity extends BaseActivity {
    private RecyclerView recycler;
    private SmartRefreshLayout refresh;
    private BaseRecyclerAdapter<MyFansBean.ListBean> adapter;
    private List<MyFansBean.ListBean> list = new ArrayList<>();
    private int page = 0;
    private boolean isLoadMore = false;
    /** Advanced by load(0) so that later-page responses requested before a refresh are ignored. */
    private int requestGen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_contact);
        ((TextView) findViewById(R.id.title)).setText("我的粉丝");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler = findViewById(R.id.recycler);
        refresh = findViewById(R.id.refresh);
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_phone_book, new BaseRecyclerAdapter.OnBindViewListener<MyFansBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, MyFansBean.ListBean entity) {
                ((TextView) holder.getView(R.id.name)).setText(entity.getUsername());
                Glide.with(MyFansActivity.this).load(entity.getVia()).into((ImageView) holder.getView(R.id.head));
                holder.getView(R.id.call).setVisibility(View.GONE);
                holder.getView(R.id.chat).setVisibility(View.GONE);
            }
        });
        new RecyclerViewHelper(this, recycler).setListViewForVertical(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load(0);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    load(page + 1);
                } else {
                    ToastShort("已经到底了");
                }
                refresh.finishLoadMore();
            }
        });
        load(0);
    }

    /** Page 0 replaces the rows, a further page adds to them. */
    private void load(final int page) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        final int gen = page == 0 ? ++requestGen : requestGen;
        RetrofitFactory.getInstance().API()
                .getMyFansList(getString("userId"), page)
                .compose(BaseActivity.<BaseEntity<MyFansBean>>transformer())
                .subscribe(new ObserverService<MyFansBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyFansBean> entity) {
                        if (page > 0 && gen != requestGen) {
                            return;
                        }
                        MyFansActivity.this.page = page;
                        isLoadMore = page + 1 < Integer.parseInt(entity.getData().getTotalPage());
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("getMyFansList", "onFailure: " + errorMsg);
                    }
                });
    }
}
