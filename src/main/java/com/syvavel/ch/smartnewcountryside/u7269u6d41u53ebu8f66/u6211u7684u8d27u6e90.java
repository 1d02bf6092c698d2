/*
 * Lists the signed-in user's own goods posts in a paged, pull-to-refresh list under an ad banner,
 * with a button that opens the posting screen. onCreateView binds the views, opens the "user"
 * preferences, requests the banner ads and page 0, then attaches the refresh listeners. Pull-down
 * and adapter deletes run initData, which resets page, advances requestGen and swaps in a new list
 * and adapter. Pull-up runs setLoadMore, which appends the next page to that same list.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.NEntity;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class u6211u7684u8d27u6e90 extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_goods;
    }

    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    Unbinder unbinder;
    Intent mIntent;
    /**
     * Rows on screen: null until the first page arrives, replaced on each initData success and
     * extended in place by setLoadMore.
     */
    private List<SupplyGoodsEntity> list;
    private u8d27u6e90u5927u5385u9002u914du5668 货源大厅适配器;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Zero-based index of the newest page requested; setLoadMore moves it forward before sending
     * and back when that send fails.
     */
    private int page = 0;
    private SharedPreferences mSharedPreferences;
    /**
     * Page count as text from the server, turned into a number with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String totalPage = "";
    /**
     * Chooses what a pull-up does: fetch the next page or only show a toast. Starts true, so a
     * pull before any reply still reaches setLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Kept parallel with bannerOneWebLists: entry i is the image shown in slide i, and the other
     * list's entry i is the page that slide opens.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Login is judged by the userId stored here; a missing or empty value means not logged in.
        mSharedPreferences = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE);
        mRecycler.addItemDecoration(new RecyclerSpaceList());
        initAd("5");
        // The list is loaded once here; it reloads only on pull-down, after a delete, or from
        // setLoadMore when no page has arrived yet.
        initData();
        setRefresh();
        return view;
    }

    @OnClick(R.id.release)
    public void release() {
        mIntent = new Intent(getActivity(), u53d1u5e03u8d27u6e90.class);
        startActivity(mIntent);
    }

    /**
     * Fetches ads of the given type and fills the banner; the loading indicator it shows is
     * dismissed on both success and failure.
     */
    private void initAd(String adType) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAdData(adType)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> entity) {
                        dismissLoading();
                        // Clearing first stops a repeat call from adding duplicates, and filling
                        // both lists in one loop keeps their indexes aligned; an empty ad list
                        // leaves the banner with no images.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                            bannerOneLists.add(entity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(entity.getData().getList().get(i).getWebUrl());
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerOneLists);

                        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(getActivity(), ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        Log.e("111", "onFailure: " + message);
                        dismissLoading();
                    }
                });
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with totalPage "3": page 0 leaves the flag true, pulls fetch pages 1 and
                // 2, the reply for page 2 gives 3 >= 3 and clears it, and the next pull only
                // toasts.
                if (isLoadMore) {
                    setLoadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore(false);
                }

            }
        });
    }

    /**
     * Without a stored userId it shows a toast and opens the login screen; otherwise it requests
     * page 0 and, on reply, rebuilds the layout manager and adapter around the returned list.
     */
    private void initData() {
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            ToastShort("请先登录");
            mIntent = new Intent(getActivity(), u767bu5f55.class);
            startActivity(mIntent);
        } else {
            showLoading();
            page = 0;
            // Advancing the generation makes any load-more still in flight drop its reply and skip
            // its page rollback, since page has just been reset.
            requestGen++;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyLogisticsList(mSharedPreferences.getString("userId", ""), String.valueOf(page))
                    .compose(transformer())
                    .subscribe(new ObserverService<NEntity>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<NEntity> entity) {
                            if (entity != null) {
                                totalPage = entity.getData().getTotalPage();
                                // With page 0 the flag turns false only when totalPage is exactly
                                // "1"; a "0" leaves it true, and a first pull whose reply still
                                // says "0" then clears it through the >= test in setLoadMore.
                                if (page + 1 == Integer.parseInt(totalPage)) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                list = entity.getData().getList();
                                mLinearLayoutManager = new LinearLayoutManager(getActivity());
                                // Each reload builds a new adapter over the new list, so rows from
                                // earlier pages are dropped; "mine" is passed to the adapter as
                                // is.
                                货源大厅适配器 = new u8d27u6e90u5927u5385u9002u914du5668(getActivity(), list, "mine");
                                mRecycler.setLayoutManager(mLinearLayoutManager);
                                mRecycler.setAdapter(货源大厅适配器);
                                // After a delete the whole list is fetched again from page 0
                                // instead of removing one row.
                                货源大厅适配器.setOnDeleteSuccessListener(new u8d27u6e90u5927u5385u9002u914du5668.OnDeleteSuccessListener() {
                                    @Override
                                    public void deleteSuccess() {
                                        initData();
                                    }
                                });
                                dismissLoading();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("getMyLogisticsList", "onFailure: " + message);
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Requests the page after page and appends it to list; with no stored userId it redirects to
     * login, and with no list yet it falls back to initData.
     */
    private void setLoadMore() {
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            ToastShort("请先登录");
            mIntent = new Intent(getActivity(), u767bu5f55.class);
            startActivity(mIntent);
        } else if (list == null) {
            // Without a first page there is nothing to append to, so the list is loaded afresh.
            initData();
        } else {
            // Advanced before the request so the call asks for the next index, e.g. "1" right
            // after the first load.
            page = (++page);
            final int gen = requestGen;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyLogisticsList(mSharedPreferences.getString("userId", ""), String.valueOf(page))
                    .compose(transformer())
                    .subscribe(new ObserverService<NEntity>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<NEntity> entity) {
                            // A refresh ran after this request was sent, so list, adapter and page
                            // belong to the newer load and the reply is dropped.
                            if (gen != requestGen) {
                                return;
                            }
                            if (entity != null) {
                                totalPage = entity.getData().getTotalPage();
                                // The flag is recomputed both ways here from the page just
                                // requested, as in initData.
                                if (page + 1 >= Integer.parseInt(totalPage)) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // list is the object passed to the adapter's constructor, so the
                                // new rows are added there and the adapter is told to redraw.
                                list.addAll(entity.getData().getList());
                                货源大厅适配器.notifyDataSetChanged();
                            }

                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("getMyLogisticsList", "onFailure: " + message);
                            // Stepping back lets the next pull request the same page again; after
                            // a refresh page is already 0 and is left alone.
                            if (gen == requestGen) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * Drops the view bindings; the binding object throws IllegalStateException if unbind is called
     * a second time.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
