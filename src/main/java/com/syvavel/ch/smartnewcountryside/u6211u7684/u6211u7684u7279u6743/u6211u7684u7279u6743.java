package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u6211u7684u4ee3u517bu8ba4u79cd;
import com.syvavel.ch.smartnewcountryside.u6211u7684.MySupplyActivity;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的特权: the privileges on sale (getMyprivilegeList, page by page) above their purchase records
 * (u8d2du4e70u8bb0u5f55). A promote button opens it with the extras "type" (3 农家院, 4 代养认种,
 * 5 采摘园, 6 土地流转, 7 and 8 供应) and "goodId": it then lists the privileges of that type, and a
 * confirmed tap buys one for that item through buyTQ, paid in farm coins. Opened without them (我的,
 * 我的田币), a tap opens the user's posts of the privilege's kind, where promoting one buys it.
 */
public class u6211u7684u7279u6743 extends BaseActivity {
    private SmartRefreshLayout refresh;
    private RecyclerView recycler;
    private String userId = "";
    private String type;
    private String goodId;
    private int page = 0;
    private boolean isLoadMore = false;
    /**
     * Advanced by load(0) so that later-page responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private List<PrivilegeBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<PrivilegeBean.ListBean> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tequan);
        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.title)).setText("我的特权");
        refresh = findViewById(R.id.refresh);
        recycler = findViewById(R.id.recycler);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userId = getString("userId");
        // Both are null when opened from 我的 or 我的田币.
        type = getIntent().getStringExtra("type");
        goodId = getIntent().getStringExtra("goodId");
        initAdapter();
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
        showRecords();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_nong_card, new BaseRecyclerAdapter.OnBindViewListener<PrivilegeBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final PrivilegeBean.ListBean bean) {
                LinearLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.title);
                TextView value = holder.getView(R.id.value);
                name.setText(bean.getTitle());
                value.setText(bean.getSurface() + "农币");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodId == null) {
                            pick(bean);
                        } else {
                            confirm(bean);
                        }
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    /**
     * The privileges of the page that apply to the item's type; all of them without a type.
     */
    private List<PrivilegeBean.ListBean> ofType(List<PrivilegeBean.ListBean> page) {
        List<PrivilegeBean.ListBean> shown = new ArrayList<>();
        for (PrivilegeBean.ListBean bean : page) {
            if (type == null || type.equals(bean.getType())) {
                shown.add(bean);
            }
        }
        return shown;
    }

    /**
     * Page 0 replaces the rows, a further page adds to them.
     */
    private void load(final int page) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        final int gen = page == 0 ? ++requestGen : requestGen;
        RetrofitFactory.getInstance().API().getMyprivilegeList(userId, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<PrivilegeBean>>transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<PrivilegeBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<PrivilegeBean> entity) {
                        if (page > 0 && gen != requestGen) {
                            return;
                        }
                        u6211u7684u7279u6743.this.page = page;
                        isLoadMore = page + 1 < Integer.parseInt(entity.getData().getTotalPage());
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(ofType(entity.getData().getList()));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * My supplies or my posts of the privilege's kind, with its type as "tag" and its id as "Id":
     * their promote button then buys it for the post.
     */
    private void pick(PrivilegeBean.ListBean bean) {
        Intent intent;
        if ("7".equals(bean.getType()) || "8".equals(bean.getType())) {
            intent = new Intent(this, MySupplyActivity.class);
        } else {
            intent = new Intent(this, u6211u7684u4ee3u517bu8ba4u79cd.class);
            // privilege types 3, 5, 6 and 4 promote the post types 0, 1, 2 and 3 (MydyrzListAdapter)
            intent.putExtra("type", String.valueOf("3564".indexOf(bean.getType())));
        }
        intent.putExtra("tag", bean.getType());
        intent.putExtra("Id", bean.getId());
        startActivity(intent);
    }

    private void confirm(final PrivilegeBean.ListBean bean) {
        new EnsureDialog()
                .message("确定购买此特权")
                .confirmBtn("确定", new DialogBtnClickListener() {
                    @Override
                    public void onBtnClick(SmartDialog dialog, int which, Object extra) {
                        dialog.dismiss();
                        buy(bean.getId());
                    }
                })
                .showInActivity(this);
    }

    private void buy(String id) {
        RetrofitFactory.getInstance().API().buyTQ(userId, id, goodId, type)
                .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        ToastShort(entity.getMsg());
                        showRecords();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * A new 购买记录 each time, so that it loads the records again.
     */
    private void showRecords() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new u8d2du4e70u8bb0u5f55()).commit();
    }
}
