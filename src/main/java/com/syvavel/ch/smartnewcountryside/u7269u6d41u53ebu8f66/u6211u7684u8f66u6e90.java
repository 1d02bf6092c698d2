/*
 * Lists the signed-in user's own vehicle posts in a paged, pull-to-refresh list under an ad
 * banner, with a button to the posting screen. onCreateView binds views, opens the "user"
 * preferences, requests the banner and attaches refresh listeners, while onResume loads page 0
 * each time the fragment resumes. initData resets page, advances requestGen and replaces data and
 * adapter. setLoadMore appends the next page to data and ignores replies sent before the latest
 * reset.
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

public class u6211u7684u8f66u6e90 extends BaseFragment {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_car;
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
     * Rows on screen, null until the first reply; setLoadMore appends to it and falls back to
     * initData while it is null.
     */
    private List<SupplyGoodsEntity> data;
    private u9644u8fd1u8f66u6e90u9002u914du5668 附近车源适配器;
    private LinearLayoutManager mLinearLayoutManager;
    private int page = 0;
    SharedPreferences mSharedPreferences;
    /**
     * Parsed with Integer.parseInt in both list callbacks; non-numeric text throws
     * NumberFormatException there.
     */
    private String totalPage = "";
    /**
     * True means a pull-up fetches; false means it only toasts. Starts true so an early pull still
     * reaches setLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Index i of this list is the image of slide i; the same index in bannerOneWebLists is the
     * page that slide opens.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A missing or empty userId in this "user" file counts as logged out and routes loads to
        // the login screen.
        mSharedPreferences = getActivity().getSharedPreferences("user", Activity.MODE_PRIVATE);
        mRecycler.addItemDecoration(new RecyclerSpaceList());
        // No list request here: onResume follows view creation and sends the first one.
        initAd("5");
        setRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.release)
    public void release() {
        mIntent = new Intent(getActivity(), u53d1u5e03u8f66u6e90.class);
        startActivity(mIntent);
    }

    /**
     * Fills the banner from ads of the given type without showing the loading indicator; failures
     * are only logged.
     */
    private void initAd(String adType) {
        RetrofitFactory.getInstance()
                .API()
                .getAdData(adType)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> entity) {
                        // Clearing before refilling keeps a repeat call from duplicating entries,
                        // and one loop fills both lists so their indexes match.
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
                // Example with totalPage "2": page 0 keeps the flag true, one pull fetches page 1,
                // 2 >= 2 clears it, and the next pull shows the toast and ends unsuccessful.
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
     * Logged out, it toasts and opens login; otherwise it resets page, advances requestGen and
     * asks for page 0, rebuilding the layout manager and adapter on reply.
     */
    private void initData() {
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            ToastShort("请先登录");
            mIntent = new Intent(getActivity(), u767bu5f55.class);
            startActivity(mIntent);
        } else {
            showLoading();
            page = 0;
            // Any load-more still in flight now sees a stale generation, so it drops its reply and
            // leaves the reset page alone.
            requestGen++;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyVehicleInfoList(mSharedPreferences.getString("userId", ""), String.valueOf(page))
                    .compose(transformer())
                    .subscribe(new ObserverService<NEntity>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<NEntity> entity) {
                            // Dismissed before the null check, so the indicator closes even for a
                            // null entity.
                            dismissLoading();
                            if (entity != null) {
                                totalPage = entity.getData().getTotalPage();
                                // Only a totalPage of exactly "1" clears the flag for page 0; for
                                // "0" it stays true until a pull's >= test clears it.
                                if (page + 1 == Integer.parseInt(totalPage)) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                data = entity.getData().getList();
                                mLinearLayoutManager = new LinearLayoutManager(getActivity());
                                // The new adapter wraps the new list, so rows from pages loaded
                                // earlier disappear; "mine" goes to the adapter unchanged.
                                附近车源适配器 = new u9644u8fd1u8f66u6e90u9002u914du5668(getActivity(), data, "mine");
                                mRecycler.setLayoutManager(mLinearLayoutManager);
                                mRecycler.setAdapter(附近车源适配器);
                                // A delete reported by the adapter reloads everything from page 0.
                                附近车源适配器.setOnDeleteSuccessListener(new u9644u8fd1u8f66u6e90u9002u914du5668.OnDeleteSuccessListener() {
                                    @Override
                                    public void deleteSuccess() {
                                        initData();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("getMyVehicleInfoList", "onFailure: " + message);
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Appends the page after page to data; redirects to login when logged out and runs initData
     * when nothing has loaded yet.
     */
    private void setLoadMore() {
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            ToastShort("请先登录");
            mIntent = new Intent(getActivity(), u767bu5f55.class);
            startActivity(mIntent);
        } else if (data == null) {
            initData();
        } else {
            // Moved forward before sending, so after page 0 this requests "1".
            page = (++page);
            final int gen = requestGen;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyVehicleInfoList(mSharedPreferences.getString("userId", ""), String.valueOf(page))
                    .compose(transformer())
                    .subscribe(new ObserverService<NEntity>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<NEntity> entity) {
                            // A newer initData has replaced data and the adapter, so this reply
                            // would append to the wrong list and is dropped.
                            if (gen != requestGen) {
                                return;
                            }
                            if (entity != null) {
                                totalPage = entity.getData().getTotalPage();
                                if (page + 1 >= Integer.parseInt(totalPage)) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // data is the list given to the adapter's constructor; after
                                // appending, the adapter is told every row may have changed.
                                data.addAll(entity.getData().getList());
                                附近车源适配器.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("getMyVehicleInfoList", "onFailure: " + message);
                            // Stepping back lets the next pull retry this page; this is skipped
                            // after a refresh, when page is already 0.
                            if (gen == requestGen) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * Clears the bound views; the binding throws IllegalStateException if unbind runs twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
