/*
 * Lists the user's system notices in a vertical list with pull-to-refresh and paged load-more.
 * onCreate reads userId from the "user" preferences, builds the adapter around a shared list,
 * attaches the refresh listeners and then loads page 0 through initData. initData resets paging
 * and replaces the list, while loadMoreData advances page and appends to it. Both share page,
 * totalPage and isMore, and requestGen lets a load-more response tell whether a refresh started
 * after it was sent.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.NoticeAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.BEntity;
import com.syvavel.ch.smartnewcountryside.entity.NoticeEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class u6211u7684u901au77e5 extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * 返回按钮的点击事件
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The single list handed to NoticeAdapter; fetches clear or extend this instance and then
     * notify the adapter.
     */
    List<NoticeEntity> list;
    LinearLayoutManager mLinearLayoutManager;
    NoticeAdapter mNoticeAdapter;

    String userId;
    /**
     * Zero-based index of the last page requested; reset by initData, advanced by loadMoreData.
     */
    int page = 0;
    String totalPage = "";
    /**
     * Whether another page exists, judged from the latest accepted response; it gates the
     * load-more listener.
     */
    boolean isMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    int requestGen = 0;
    SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhi);

        title.setText("我的通知 ");
        mSharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        userId=mSharedPreferences.getString("userId", "");
        // initAdapter runs before initData because the success callback fills list and notifies
        // mNoticeAdapter.
        initAdapter();
        setRefresh();
        initData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        mNoticeAdapter = new NoticeAdapter(this, list);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        mRecycler.setAdapter(mNoticeAdapter);
    }

    private void initData() {
        // page is reset and requestGen bumped together, so any load-more still in flight is
        // treated as stale when its response arrives.
        page = 0;
        requestGen++;
        RetrofitFactory
                .getInstance()
                .API()
                .getSystemList(userId,String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<BEntity>>transformer())
                .subscribe(new ObserverService<BEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BEntity> entity) {
                        totalPage=entity.getData().getTotalPage();

                        // Example: totalPage "2" at page 0 gives 1 != 2, so isMore is true;
                        // totalPage "1" gives 1 == 1 and sets it false.
                        if(page+1==Integer.parseInt(totalPage)){
                            isMore=false;
                        }else {
                            isMore=true;
                        }
                        // Clearing first makes a refresh replace the list instead of appending to
                        // it.
                        list.clear();
                        list.addAll(entity.getData().getList());
                        mNoticeAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed refresh keeps the previous list and isMore, though page has
                        // already been reset to 0.
                        Log.e("getSystemList", errorMsg);
                    }
                });


    }

    private void setRefresh() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request starts, without waiting for the
                // response.
                initData();
                mRefresh.finishRefresh();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(isMore){
                    loadMoreData();
                    // Both branches finish the footer the same way; only the toast tells the user
                    // there is nothing more.
                    mRefresh.finishLoadMore();
                }else {
                    ToastShort("已经是最后一页了");
                    mRefresh.finishLoadMore();
                }
            }
        });
    }

    private void loadMoreData() {
        // page is advanced before the request, so the request asks for the next index.
        page=page+1;
        // Snapshot of the generation at send time; both callbacks compare it with requestGen to
        // detect a refresh in between.
        final int gen = requestGen;
        RetrofitFactory
                .getInstance()
                .API()
                .getSystemList(userId,String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<BEntity>>transformer())
                .subscribe(new ObserverService<BEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BEntity> entity) {
                        // Example: a load-more for page 1 is sent with gen 1, the user then
                        // refreshes (requestGen becomes 2, page becomes 0), and page 1 arrives. It
                        // is dropped, so its items are not appended to the fresh list.
                        if(gen!=requestGen){
                            return;
                        }
                        // Uses >=, so an index at or past the last page stops loading: totalPage
                        // "3" after page 2 gives 3 >= 3 and sets isMore false.
                        if(page+1>=Integer.parseInt(entity.getData().getTotalPage())){
                            isMore=false;
                        }else {
                            isMore=true;
                        }
                        list.addAll(entity.getData().getList());
                        mNoticeAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only a response from the same generation steps page back; after a
                        // refresh, page was already reset to 0 and must not drop to -1.
                        if(gen==requestGen){
                            page=page-1;
                        }
                        Log.e("getSystemList", errorMsg);
                    }
                });
    }
}
