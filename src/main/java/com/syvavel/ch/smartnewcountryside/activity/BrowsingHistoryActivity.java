/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more. init reads
 * userId from the "user" preferences, attaches an adapter over one shared list, and installs the
 * listeners. It then fetches page 0. initData replaces the list with the first page, and loadMore
 * appends the next one. Both reset isLoadMore from the server's totalPage, and that flag decides
 * whether the next load-more gesture fetches or only shows a toast.
 */
package com.syvavel.ch.smartnewcountryside.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.BrowsingHistoryAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.BrowsingHistoryEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Stays "" if the preferences hold no userId.
     */
    private String userId = "";
    private BrowsingHistoryAdapter adapter;
    private List<BrowsingHistoryEntity.ListBeanX> list;
    /**
     * Zero-based index of the last page requested.
     */
    private int page = 0;
    /**
     * Kept as the server's string and parsed on each response, so it must hold a decimal integer.
     */
    private String totalPage = "";
    /**
     * False until a response says more pages exist, so load-more before the first reply only shows
     * the toast.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browsing_history);
        init();
    }

    private void init() {
        title.setText("浏览记录");
        userId = getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        list = new ArrayList<>();
        // The adapter shares this list instance, so the list is changed in place and then
        // notifyDataSetChanged is called. Reassigning the list would detach it from the adapter.
        adapter = new BrowsingHistoryAdapter(this, list);
        lv.setAdapter(adapter);
        initEvent();
        initData();
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                // The refresh indicator closes right away, and request progress is shown through
                // showLoading instead.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    private void initData() {
        // When isEmpty() is true, the u767bu5f55 activity opens and no request is made.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            showLoading();
            // Resetting to 0 makes a refresh start again from the first page.
            page = 0;
            RetrofitFactory.getInstance().API().getBrowsingHistoryList(userId, String.valueOf(page), "0")
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<BrowsingHistoryEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<BrowsingHistoryEntity> browsingHistoryEntityBaseEntity) {

                            totalPage = browsingHistoryEntityBaseEntity.getData().getTotalPage();
                            // Example: if totalPage is "3", then 0+1==3 is false, so isLoadMore
                            // becomes true. If totalPage is "1", there is nothing more to load.
                            if (page + 1 == Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // Clearing first makes a refresh replace the old items instead of
                            // appending duplicates.
                            list.clear();
                            list.addAll(browsingHistoryEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                            dismissLoading();

                        }

                        @Override
                        public void onFailure(Throwable throwable, String s) {
                            dismissLoading();
                        }
                    });
        }

    }


    private void loadMore() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            showLoading();
            // The page is advanced before the request, and onFailure undoes this.
            page++;
            RetrofitFactory.getInstance().API().getBrowsingHistoryList(userId, String.valueOf(page), "0")
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<BrowsingHistoryEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<BrowsingHistoryEntity> browsingHistoryEntityBaseEntity) {

                            totalPage = browsingHistoryEntityBaseEntity.getData().getTotalPage();
                            // Example with totalPage "3": at page 1, 2>=3 is false, so more pages
                            // remain. At page 2, 3>=3 stops further loads, and the next gesture
                            // shows "已经到底了".
                            if (page + 1 >= Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            list.addAll(browsingHistoryEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                            dismissLoading();

                        }

                        @Override
                        public void onFailure(Throwable throwable, String s) {
                            // Rolls the page back so a retry asks for the same page again.
                            page--;
                            dismissLoading();
                        }
                    });
        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
