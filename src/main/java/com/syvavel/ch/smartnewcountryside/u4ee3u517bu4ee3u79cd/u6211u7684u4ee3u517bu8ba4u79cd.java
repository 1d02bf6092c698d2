package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.adapter.MydyrzListAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.MLEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyIssueListEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current user's posts of one kind, split into the listed tab (status 1) and the
 * off-shelf tab (status 0), with pull-to-refresh and paging.
 */
public class u6211u7684u4ee3u517bu8ba4u79cd extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mOrder;
    @BindView(R.id.listed)
    TextView listed;
    @BindView(R.id.listed_line)
    ImageView listedLine;
    @BindView(R.id.shelves)
    TextView shelves;
    @BindView(R.id.shelves_line)
    ImageView shelvesLine;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SharedPreferences mSharedPreferences;
    private String userId;
    private List<MyIssueListEntity> mDatas;
    private MydyrzListAdapter recyclerViewAdapter;
    private String type = "";
    private String tag = "";
    private String Id = "";
    private int page = 0;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private int totalPage = 0;
    private int status = 1;//上下架状态
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydaiyanglist);
        ButterKnife.bind(this);
        Initialize();
    }

    private void Initialize() {
        tag = getIntent().getStringExtra("tag");
        Id = getIntent().getStringExtra("Id");
        type = getIntent().getStringExtra("type");
        // The "type" extra must be present, because a switch on a null String throws
        // NullPointerException. An unknown value leaves the layout's own title.
        switch (type) {//发布页面入口区分
            case "0":
                mTitle.setText("我的农家院");//农家院
                break;
            case "1":
                mTitle.setText("我的采摘");//采摘
                break;
            case "2":
                mTitle.setText("我的土地流转");//土地流转
                break;
            case "3":
                mTitle.setText("我的认养认种");//认养认种
                break;
            default:
                break;
        }
        mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // Read once here and used by initData. loadMore and the order button read the preference
        // again, so they see a later login and initData does not.
        userId = mSharedPreferences.getString("userId", "");
        mOrder.setVisibility(View.VISIBLE);
        mOrder.setText("订单");
        initView();
        initData(status);
        setRefresh();
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(status);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore(status);
                refresh.finishLoadMore();
            }
        });
    }

    private void initView() {
        // The adapter keeps this same list instance. Later updates must change it in place with
        // clear/addAll, never assign a new list, or the adapter would go on showing the old one.
        mDatas = new ArrayList<>();
        recyclerViewAdapter = new MydyrzListAdapter(this, mDatas, type, tag, Id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setAdapter(recyclerViewAdapter);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(new DividerItemDecoration(this, OrientationHelper.VERTICAL));
    }

    /**
     * Reloads the first page for the given status and replaces everything shown. Page is sent as a
     * string, with "0" as the first page.
     */
    public void initData(int status) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            page = 0;
            requestGen++;
            RetrofitFactory.getInstance().API().getMyIssueList(userId, type, String.valueOf(status), String.valueOf(page))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<MLEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<MLEntity> entity) {
                            // parseInt needs totalPage to be a plain integer string; anything else
                            // throws here.
                            totalPage = Integer.parseInt(entity.getData().getTotalPage());
                            mDatas.clear();
                            mDatas.addAll(entity.getData().getList());
                            recyclerViewAdapter.notifyDataSetChanged();
                            Log.e("321321", entity.getData().getList().size() + "");
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastShort(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Fetches the next page and appends it, so rows from earlier pages stay in place.
     */
    public void loadMore(int status) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // The page is advanced before the request is sent. For example, after initData (page
            // 0), two load-more pulls ask for pages 1 and 2.
            page = page + 1;
            final int requestPage = page;
            final int requestStatus = status;
            final int gen = requestGen;
            RetrofitFactory.getInstance().API()
                    .getMyIssueList(mSharedPreferences.getString("userId", ""), type, String.valueOf(status), String.valueOf(page))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<MLEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<MLEntity> entity) {
                            if (requestStatus != u6211u7684u4ee3u517bu8ba4u79cd.this.status || gen != requestGen) {
                                return;
                            }
                            totalPage = Integer.parseInt(entity.getData().getTotalPage());
                            mDatas.addAll(entity.getData().getList());
                            recyclerViewAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (requestPage == page && requestStatus == u6211u7684u4ee3u517bu8ba4u79cd.this.status && gen == requestGen) {
                                page = requestPage - 1;
                            }
                            ToastShort(e.getMessage());
                        }
                    });

        }
    }

    @OnClick({R.id.back, R.id.more, R.id.select_listed, R.id.select_shelves})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // The preference is checked here, not the cached userId, so a login made after
                // this screen opened is respected.
                if ("".equals(getSharedPreferences("user", MODE_PRIVATE).getString("userId", ""))) {
                    intent = new Intent(this, u767bu5f55.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
                break;
            case R.id.select_listed:
                selectListed();
                // status is updated before the reload so that later refresh, load-more and
                // post-action reloads stay on the chosen tab.
                status = 1;
                initData(status);
                break;
            case R.id.select_shelves:
                selectShelves();
                status = 0;
                initData(status);
                break;
        }
    }

    private void selectListed() {
        listed.setTextColor(getResources().getColor(R.color.colorPrimary));
        shelves.setTextColor(getResources().getColor(R.color.textBlack));
        listedLine.setVisibility(View.VISIBLE);
        shelvesLine.setVisibility(View.GONE);
    }

    private void selectShelves() {
        listed.setTextColor(getResources().getColor(R.color.textBlack));
        shelves.setTextColor(getResources().getColor(R.color.colorPrimary));
        listedLine.setVisibility(View.GONE);
        shelvesLine.setVisibility(View.VISIBLE);
    }

    //删除物品
    public void deleteIssue(String id, String userId) {
        showLoading();
        RetrofitFactory.getInstance().API().deleteIssue(id, userId)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> entity) {
                        ToastShort(entity.getMsg());
                        // Reloads the current tab from page 0, so any rows loaded by paging are
                        // dropped.
                        initData(status);
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(e.getMessage());
                        dismissLoading();
                    }
                });
    }

    //上下架
    public void changeIssueStatus(String id, String userId, String issueStatus) {
        showLoading();
        // The API takes the status before the user id, unlike this method's parameter order.
        RetrofitFactory.getInstance().API().changeIssueStatus(id, issueStatus, userId)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<NullEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> entity) {
                        ToastShort(entity.getMsg());
                        initData(status);
                        // dismissLoading runs on both success and failure so the loading indicator
                        // opened above is always closed.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastShort(e.getMessage());
                        dismissLoading();
                    }
                });
    }
}
