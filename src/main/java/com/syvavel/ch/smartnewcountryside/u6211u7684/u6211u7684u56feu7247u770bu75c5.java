/*
 * Shows the signed-in user's own list of treatment posts in a two-column grid, with
 * pull-to-refresh and paged load-more. onCreate reads userId from the "user" preferences, builds
 * the grid and adapter around one shared list, fetches page 0 through initView, then attaches the
 * refresh listeners. initView replaces the list with page 0 and setLoadMore appends the next page.
 * Both update the shared page, totalPage and isLoadMore fields, which the load-more listener reads
 * to decide whether to fetch. An empty userId makes both fetch methods start u767bu5f55 instead of
 * sending a request.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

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
import com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5.u56feu7247u770bu75c5u9002u914du5668;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceGrid;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class u6211u7684u56feu7247u770bu75c5 extends BaseActivity {
    /**
     * Backing list created in initAdapter and handed to the adapter; every fetch clears or extends
     * this same instance and then notifies the adapter, so it must not be replaced by another
     * list.
     */
    private List<u56feu7247u770bu75c5Entity> list;
    u56feu7247u770bu75c5u9002u914du5668 图片看病适配器;
    GridLayoutManager mGridLayoutManager;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private SharedPreferences mSharedPreferences;
    private String userId;
    /**
     * Zero-based index of the last page requested; reset to 0 by initView, advanced by setLoadMore
     * and stepped back when that request fails.
     */
    private int page = 0;
    /**
     * Page count as the server sends it, kept as a string and parsed each time it is compared with
     * page.
     */
    private String totalPage = "";
    /**
     * True when a page after the current one exists; the load-more listener reads it to choose
     * between fetching and showing the end-of-list toast.
     */
    private boolean isLoadMore = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the recycler, title and
        // refresh views in it.
        setContentView(R.layout.activity_tupiankanbingfabu);
        ButterKnife.bind(this);
        mTitle.setText("我的图片看病");
        mSharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        // An empty string here means no saved user, which initView and setLoadMore check before
        // any request.
        userId=mSharedPreferences.getString("userId", "");
        // The adapter and list must exist before initView, because its success callback clears and
        // refills the list and notifies the adapter.
        initAdapter();
        initView();
        setRefresh();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        mGridLayoutManager=new GridLayoutManager(this,2);
        图片看病适配器 = new u56feu7247u770bu75c5u9002u914du5668(this,list,1);
        mRecycler.setLayoutManager(mGridLayoutManager);
        mRecycler.setAdapter(图片看病适配器);
        // The decoration is given the same span count of 2 as the layout manager.
        mRecycler.addItemDecoration(new RecyclerSpaceGrid(2,1,false));
    }

    /**
     * Loads page 0 and replaces the whole list with it; the pull-to-refresh listener also calls
     * it.
     */
    public void initView() {
        if("".equals(userId)){
            startActivity(u767bu5f55.class);
            return;
        }
        showLoading();
        page=0;
        // Requests the user's list for the current page, with a fixed "1" as the third argument,
        // and applies BaseActivity.transformer before subscribing.
        RetrofitFactory.getInstance().API().getTreatmentList(
                userId, String.valueOf(page), "1")
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<GEntity>(this) {
                               @Override
                               public void onSuccess(BaseEntity<GEntity> entity) {
                                   List<u56feu7247u770bu75c5Entity> list1=entity.getData().getList();
                                   // A null list means the user has no posts: the toast is shown
                                   // and the grid is emptied, so items from an earlier load do not
                                   // stay on screen.
                                   if(list1==null){
                                       Toast.makeText(u6211u7684u56feu7247u770bu75c5.this,"还没有发布图片看病哦",Toast.LENGTH_SHORT).show();
                                       list.clear();
                                       图片看病适配器.notifyDataSetChanged();
                                       dismissLoading();
                                       return;
                                   }
                                   // Example: totalPage "3" at page 0 gives 1 != 3, so more pages
                                   // exist; totalPage "1" gives 1 == 1, so load-more is turned
                                   // off. A missing count also turns it off.
                                   if (entity.getData().getTotalPage() != null) {
                                       totalPage = entity.getData().getTotalPage();
                                       isLoadMore = page + 1 == Integer.parseInt(totalPage)?false:true;
                                   } else {
                                       isLoadMore = false;
                                   }
                                   // Clearing before adding makes a refresh replace the list
                                   // rather than extend it.
                                   list.clear();
                                   list.addAll(entity.getData().getList());
                                   图片看病适配器.notifyDataSetChanged();
                                   dismissLoading();
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {
                                   // On failure the list and the paging fields keep their previous
                                   // values; only the loading indicator is dismissed.
                                   Log.e("我的图片看病", errorMsg);
                                   dismissLoading();
                               }
                           }
                );
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is finished right after the request starts, without
                // waiting for its response.
                initView();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The decision rests on isLoadMore as set by the last response received.
                if(isLoadMore){   //true刷新
                    setLoadMore();
                    refresh.finishLoadMore();
                }else {   //false 代表最后一页
                    ToastShort("已经到底了");
                    // finishLoadMore(false) ends the footer animation in a failed state, unlike
                    // the plain finish used after a fetch.
                    refresh.finishLoadMore(false);
                }

            }
        });
    }

    /**
     * Fetches the next page and appends it to the list; page is advanced before the request, so
     * the request asks for the new index.
     */
    private void setLoadMore() {
        if("".equals(userId)){
            startActivity(u767bu5f55.class);
            return;
        }
        showLoading();
        page++;
        RetrofitFactory.getInstance().API().getTreatmentList(
                userId, String.valueOf(page), "1")
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<GEntity>(this) {
                               @Override
                               public void onSuccess(BaseEntity<GEntity> entity) {

                                   // With a null list, the list and isLoadMore are left unchanged,
                                   // and page keeps its advanced value.
                                   if(entity.getData().getList()==null){
                                       dismissLoading();
                                       Toast.makeText(u6211u7684u56feu7247u770bu75c5.this,"还没有发布图片看病哦",Toast.LENGTH_SHORT).show();
                                       return;
                                   }
                                   totalPage = entity.getData().getTotalPage();
                                   // Unlike initView, this uses >=, so a missing count or an index
                                   // at or past the last page stops further loading. For example,
                                   // totalPage "3" after page 2 gives 3 >= 3 and turns load-more
                                   // off.
                                   if (totalPage == null || page + 1 >= Integer.parseInt(totalPage)) {
                                       isLoadMore = false;
                                   } else {
                                       isLoadMore = true;
                                   }
                                   list.addAll(entity.getData().getList());
                                   图片看病适配器.notifyDataSetChanged();
                                   dismissLoading();
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {
                                   // Stepping page back lets the next load-more request the same
                                   // page again.
                                   page--;
                                   Log.e("我的图片看病", errorMsg);
                                   dismissLoading();
                               }
                           }
                );
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
