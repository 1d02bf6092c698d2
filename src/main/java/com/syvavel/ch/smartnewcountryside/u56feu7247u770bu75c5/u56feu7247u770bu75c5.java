/*
 * Shows a paged two-column grid from getTreatmentList for the stored user, with pull-to-refresh
 * and load-more from a SmartRefreshLayout. initView fetches page 0, replaces list and adapter, and
 * advances requestGen; loadMore fetches the next page and appends to that same list. page,
 * totalPage and isLoadMore are shared by both: each response recomputes isLoadMore from totalPage,
 * and the load-more listener only sends a request while it is true. release opens
 * u53d1u5e03u56feu7247u770bu75c5.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.GEntity;
import com.syvavel.ch.smartnewcountryside.entity.u56feu7247u770bu75c5Entity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceGrid;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class u56feu7247u770bu75c5 extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GridLayoutManager mGridLayoutManager;
    private Intent mIntent;
    private u56feu7247u770bu75c5u9002u914du5668 图片看病适配器;
    private SharedPreferences mSharedPreferences;
    private String userId = "";
    /**
     * Zero-based number of the last page requested.
     */
    private int page = 0;
    /**
     * Kept as the server's string and parsed on each response.
     */
    private String totalPage = "";
    /**
     * Starts true, so a load-more pull is allowed before any response has set it.
     */
    private boolean isLoadMore = true;
    /**
     * Advanced by initView so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Set by initView's response and appended to by loadMore; the adapter is built around it, and
     * it stays null until a first page succeeds.
     */
    private List<u56feu7247u770bu75c5Entity> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tupiankanbing);
        ButterKnife.bind(this);
        mTitle.setText("图片看病");
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read here and again on each refresh, so a later login is seen after the next refresh.
        userId = mSharedPreferences.getString("userId", "");

        // Added once here; initView replaces the layout manager and adapter on each refresh but
        // adds no decoration, so spacing does not stack.
        mRecycler.addItemDecoration(new RecyclerSpaceGrid(2, 1, false));
        // initView sends the first request, and refresh() only installs the listeners.
        initView();
        refresh();
    }

    private void initView() {
        // isEmpty() comes from the base class; when it is true no request is sent and u767bu5f55
        // is started.
        if (isEmpty()) {
            mIntent = new Intent(this, u767bu5f55.class);
            startActivity(mIntent);
        } else {
            userId = mSharedPreferences.getString("userId", "");
            page = 0;
            // Advancing the generation here marks any load-more still in flight as stale.
            requestGen++;
            RetrofitFactory.getInstance().API().getTreatmentList(userId, String.valueOf(page), "0")
                    .compose(transformer())
                    .subscribe(new ObserverService<GEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<GEntity> entity) {
                            if (entity.getData().getTotalPage() != null) {
                                totalPage = entity.getData().getTotalPage();
                                // With totalPage "3" and page 0, 1 is not 3, so more pages may
                                // load; with totalPage "1", 1 equals 1 and load-more is turned
                                // off.
                                isLoadMore = (page + 1) == Integer.parseInt(totalPage) ? false : true;
                            } else {
                                isLoadMore = false;
                            }
                            // The list and adapter are replaced, so pages appended by loadMore are
                            // dropped from the grid.
                            list = entity.getData().getList();
                            mGridLayoutManager = new GridLayoutManager(u56feu7247u770bu75c5.this, 2);
                            图片看病适配器 = new u56feu7247u770bu75c5u9002u914du5668(u56feu7247u770bu75c5.this, list, 0);
                            mRecycler.setLayoutManager(mGridLayoutManager);
                            mRecycler.setAdapter(图片看病适配器);
                        }

                        @Override
                        public void onFailure(Throwable throwable, String msg) {
                            // If no page has ever arrived, load-more is switched off, since
                            // loadMore appends to list; when a list already exists the previous
                            // flag is kept.
                            if (list == null) {
                                isLoadMore = false;
                            }
                            Log.e("getTreatmentList", "onFailure: " + msg);
                        }
                    });
        }
    }

    private void refresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, not when the response arrives.
                refresh.finishRefresh();
                initView();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    loadMore();
                    // Reported as finished right after the request is sent; new items appear later
                    // through notifyDataSetChanged.
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    // Passing false ends the load-more as unsuccessful.
                    refresh.finishLoadMore(false);
                }
            }
        });
    }

    private void loadMore() {
        // userId is only set in onCreate and initView, so an empty value here starts u767bu5f55
        // with a flag extra and closes this screen.
        if ("".equals(userId)) {
            mIntent = new Intent(this, u767bu5f55.class);
            mIntent.putExtra("flag", "图片看病");
            startActivity(mIntent);
            finish();
        } else {
            // The page advances before the request and is put back on failure.
            page++;
            final int gen = requestGen;
            RetrofitFactory.getInstance().API().getTreatmentList(userId, String.valueOf(page), "0")
                    .compose(transformer())
                    .subscribe(new ObserverService<GEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<GEntity> entity) {
                            if (gen != requestGen) {
                                return;
                            }
                            totalPage = entity.getData().getTotalPage();
                            // With totalPage "3", the response for page 2 gives 3 >= 3 and turns
                            // load-more off; a missing totalPage also turns it off.
                            if (totalPage == null || page + 1 >= Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // Appends to the list the adapter already holds, so notifying is
                            // enough and no new adapter is needed.
                            list.addAll(entity.getData().getList());
                            图片看病适配器.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable throwable, String msg) {
                            // Only the current generation rolls back. If a refresh reset page to 0
                            // while page 2 was loading, decrementing on that old failure would
                            // leave page at -1.
                            if (gen == requestGen) {
                                page--;
                            }
                            Log.e("getTreatmentList", "onFailure: " + msg);
                        }
                    });
        }
    }


    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.release)
    public void release() {
        mIntent = new Intent(this, u53d1u5e03u56feu7247u770bu75c5.class);
        startActivity(mIntent);
    }
}
