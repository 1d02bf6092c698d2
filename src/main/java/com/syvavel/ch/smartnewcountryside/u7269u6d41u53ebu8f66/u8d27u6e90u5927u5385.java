/*
 * Shows a list screen with an advert banner, an origin/destination filter and a paged list.
 * onCreateView binds the views, then loads the banner, builds the adapter, requests page 0
 * unfiltered and wires pull-to-refresh and load-more, in that order, since later steps use what
 * earlier ones set up. initData and loadMore share page, isLoadMore, totalPage, requestGen and the
 * list the adapter shows. initData replaces the list from page 0, loadMore appends the next page,
 * and requestGen lets load-more callbacks tell whether a reload has happened since they were sent.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.FEntity;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceList;
import com.syvavel.ch.smartnewcountryside.utils.SelectorAddress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class u8d27u6e90u5927u5385 extends BaseFragment {

    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.goods_supply)
    RecyclerView mGoodsSupply;
    @BindView(R.id.release)
    TextView release;
    /**
     * Index of the last page requested. initData resets it to 0 and loadMore raises it; it is
     * lowered again when a load-more request from the current generation fails.
     */
    int page = 0;
    /**
     * Page count as the server sends it, kept as text and parsed with Integer.parseInt on each
     * response, so a non-numeric value would throw.
     */
    String totalPage = "";
    /**
     * Decides in the load-more listener whether another page is requested or the end-of-list toast
     * is shown; it starts true, before any response has arrived.
     */
    boolean isLoadMore = true;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    int requestGen = 0;
    SelectorAddress selectorAddress;
    private List<SupplyGoodsEntity> data;
    private u8d27u6e90u5927u5385u9002u914du5668 货源大厅适配器;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Filter values picked in the address selector; an empty string means no choice yet, and
     * confirm refuses to filter until both are set.
     */
    private String startStr = "";
    private String endStr = "";
    Unbinder unbinder;
    /**
     * Parallel lists filled index for index in initAd, so a banner position picks the matching web
     * address from bannerOneWebLists.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_huoyuandating;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound first because initAdapter and setRefresh use mGoodsSupply and refresh
        // directly.
        unbinder = ButterKnife.bind(this, view);
        initAd("5");
        initAdapter();
        // initAdapter must run before this, since the response callback clears and fills data and
        // notifies the adapter.
        initData("", "");
        setRefresh();
        return view;
    }

    @OnClick({R.id.start, R.id.end, R.id.confirm, R.id.reset})
    public void screen(View view) {
        switch (view.getId()) {
            case R.id.reset:
                // Reset clears both stored choices and the labels, then reloads the unfiltered
                // list from page 0.
                startStr = "";
                endStr = "";
                start.setText("请选择起始地");
                end.setText("请选择目的地");
                initData("", "");
                break;
            case R.id.confirm:
                // Both ends must be chosen; with only an origin chosen, the first check passes and
                // the destination prompt is shown instead.
                if ("".equals(startStr)) {
                    ToastShort("请选择起始地");
                } else if ("".equals(endStr)) {
                    ToastShort("请选择目的地");
                } else {
                    // 进入数据筛选
                    initData(startStr, endStr);
                }
                break;
            case R.id.start:
                // A new selector is built on each tap, preset to the same province, city and
                // district. Choosing an address only stores and displays it; the list is not
                // reloaded until confirm.
                selectorAddress = new SelectorAddress(getActivity(), "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String address) {
                        startStr = address;
                        start.setText(startStr);
                    }
                });
                selectorAddress.showView();
                break;
            case R.id.end:
                selectorAddress = new SelectorAddress(getActivity(), "辽宁省", "沈阳市", "浑南区");
                selectorAddress.setOnAreaListener(new SelectorAddress.OnAreaListener() {
                    @Override
                    public void onArea(String address) {
                        endStr = address;
                        end.setText(endStr);
                    }
                });
                selectorAddress.showView();
                break;
        }
    }

    @OnClick(R.id.release)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), u53d1u5e03u8d27u6e90.class));
    }

    private void initAd(String type) {
        RetrofitFactory.getInstance().API()
                .getAdData(type)
                .compose(BaseActivity.<BaseEntity<AdEntity>>transformer())
                .compose(this.<BaseEntity<AdEntity>>bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> data) {
                        // Both lists are cleared before refilling, so a repeated call does not
                        // append to old entries and positions stay aligned.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < data.getData().getList().size(); i++) {
                            bannerOneLists.add(data.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(data.getData().getList().get(i).getWebUrl());
                        }
                        // Loader, images and click listener are set only after a successful
                        // response; on failure the banner stays empty and only the error is
                        // logged.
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
                    public void onFailure(Throwable e, String error) {
                        Log.e("111", "onFailure: " + error);
                    }
                });
    }


    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with whatever startStr and endStr hold, even choices made since the last
                // confirm. finishRefresh is called right after the request starts, so the
                // indicator stops before the response arrives.
                initData(startStr, endStr);
                refresh.finishRefresh();
            }
        });
        // 加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag reflects the last response. For example, after page 0 with totalPage
                // "1" it is false, so the toast is shown and finishLoadMore(false) runs without
                // any request.
                if (isLoadMore) {
                    loadMore(startStr, endStr);
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * The adapter is given this same list, so later clear and addAll calls on data change what it
     * shows once notified.
     */
    private void initAdapter() {
        data = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        货源大厅适配器 = new u8d27u6e90u5927u5385u9002u914du5668(getActivity(), data, "d");
        mGoodsSupply.setLayoutManager(mLinearLayoutManager);
        mGoodsSupply.setAdapter(货源大厅适配器);
        mGoodsSupply.addItemDecoration(new RecyclerSpaceList());
    }


    private void initData(String from, String to) {
        showLoading();
        // page is reset and requestGen raised before sending, so any load-more still in flight
        // sees a different generation and drops its result.
        page = 0;
        requestGen++;
        RetrofitFactory
                .getInstance()
                .API()
                .getLogisticsList(String.valueOf(page), from, to)
                .compose(transformer())
                .subscribe(new ObserverService<FEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<FEntity> entity) {
                        dismissLoading();
                        if (entity != null) {
                            // A response whose list is null leaves data, isLoadMore and totalPage
                            // unchanged. With page 0 and totalPage "1", 0 + 1 >= 1 turns load-more
                            // off; with "3" it stays on.
                            if (entity.getData().getList() != null) {
                                totalPage = entity.getData().getTotalPage();
                                if (page + 1 >= Integer.parseInt(totalPage)) {
                                    // 不可以进行加载更多
                                    isLoadMore = false;
                                } else {
                                    // 可以进行加载更多
                                    isLoadMore = true;
                                }
                                // 清空原有数据，开始加载筛选过的数据
                                data.clear();
                                data.addAll(entity.getData().getList());
                                货源大厅适配器.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("getLogisticsList", "onFailure: " + msg);
                        dismissLoading();
                    }
                });
    }

    private void loadMore(String from, String to) {
        // The page advances before the request and is rolled back if the request fails.
        page++;
        // The generation is captured now, so the callbacks can compare it with requestGen when the
        // response arrives.
        final int gen = requestGen;
        RetrofitFactory
                .getInstance()
                .API()
                .getLogisticsList(String.valueOf(page), from, to)
                .compose(transformer())
                .subscribe(new ObserverService<FEntity>((getActivity())) {
                    @Override
                    public void onSuccess(BaseEntity<FEntity> entity) {
                        // A reload happened after this request was sent, so its page is dropped
                        // rather than appended after the reloaded first page.
                        if (gen != requestGen) {
                            return;
                        }
                        if (entity != null) {
                            totalPage = entity.getData().getTotalPage();
                            // Here page is the index just requested. Example: with totalPage "3",
                            // the flag turns false once page reaches 2, the last index.
                            if (page + 1 >= Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // 加载更多
                            data.addAll(entity.getData().getList());
                            货源大厅适配器.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        Log.e("getLogisticsList", "onFailure: " + error);
                        // The rollback is skipped when a reload has already reset page, so the
                        // reset value is not decremented.
                        if (gen == requestGen) {
                            page--;
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }
}
