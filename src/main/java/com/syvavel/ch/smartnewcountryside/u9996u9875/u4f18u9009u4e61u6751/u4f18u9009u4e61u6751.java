/*
 * Activity screen that loads a top ad banner, a video banner, a horizontal hot list and a paged
 * village list, whose response also fills a circular horizontal row. Tapping an item opens a web
 * or detail activity with its url, or with its id and name. onCreate binds the views, then init
 * wires the refresh listeners, builds the three adapters over lists the activity owns, and starts
 * the requests. Paging state (page, totalPage, isLoadMore, requestGen) is shared: getData resets
 * to page 0 and bumps the generation, while loadMore advances page and drops responses from an
 * older generation. Each callback refills its backing list in place and notifies the matching
 * adapter.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.HotBean;
import com.syvavel.ch.smartnewcountryside.entity.HotVideoBean;
import com.syvavel.ch.smartnewcountryside.entity.RuralEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.BannerWebActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class u4f18u9009u4e61u6751 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner_one)
    BannerLayout bannerOne;
    @BindView(R.id.hosting)
    ImageView hosting;
    @BindView(R.id.release)
    ImageView release;
    @BindView(R.id.banner_two)
    BannerLayout bannerTwo;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.horizontal_circle_recycler)
    RecyclerView horizontalCircleRecycler;
    @BindView(R.id.imgs)
    RecyclerView mImgs;
    @BindView(R.id.filter)
    FilterView filter;
    /**
     * Main vertical village list: adapter is built over list in initAdapter, and getData and
     * loadMore only clear or append to list in place, then notify adapter.
     */
    private BaseRecyclerAdapter<RuralEntity.ListBean> adapter;
    private List<RuralEntity.ListBean> list;
    /**
     * Zero-based index of the last village page requested, sent to getVillageList as a string;
     * getData resets it to 0 and loadMore advances it before each request.
     */
    private int page = 0;
    /**
     * Page count string from the latest village response, parsed with Integer.parseInt in both
     * callbacks, so a non-numeric value throws NumberFormatException inside onSuccess.
     */
    private String totalPage = "";
    /**
     * Set by each village response; while false, pulling for more only closes the footer and shows
     * a toast instead of sending a request.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private String searchStr = "";
    private String keyword = "";
    /**
     * Parallel to bannerOneWebLists: index i in each comes from the same ad item, so a banner
     * click position selects the matching web url.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();
    private List<String>hostingList =  new ArrayList<>();
    private List<String>releaseList = new ArrayList<>();
    private List<HotBean.ListBean> hotList = new ArrayList<>();
    private List<RuralEntity.ItemsBean> hotCircleList = new ArrayList<>();
    /**
     * Same pairing for the video banner: the image url at index i and the video url at the same
     * index come from one item.
     */
    private List<String> videoList = new ArrayList<>();
    private List<String> videoWebList = new ArrayList<>();
    private BaseRecyclerAdapter<HotBean.ListBean> horizontalAdapter;
    private BaseRecyclerAdapter<RuralEntity.ItemsBean> horizontalCircleAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countryside);
        // Binding runs after setContentView because the binder looks views up in the window's
        // decor view, and each required id must exist in that layout.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        title.setText("优选乡村");
        initEvent();
        initAd("7");
        initHotVideo();
        // The adapters are built before getHot and getData are called, since those callbacks
        // notify horizontalAdapter, adapter and horizontalCircleAdapter.
        initAdapter();
        initHorizontalAdapter();
        initHorizontalCircleAdapter();
        getHot("4");
        // Starts at page 0 with an empty search string; this one response fills both the village
        // list and the circular row.
        getData("");
    }

    private void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs as soon as the request is sent, not when it returns;
                // getData's loading dialog covers the wait, and it also bumps requestGen so
                // pending load-more pages are dropped.
                getData("");
                refresh.finishRefresh();


            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isLoadMore reflects the last village response, and the footer is closed right
                // away in both branches, not when the page arrives.
                if (isLoadMore) {
                    loadMore(keyword);
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                    ToastShort("已经到底了");
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void mBack(){
        finish();
    }

    /**
     * Fetches the ad list for the given type and rebuilds the top banner and its click targets,
     * with the subscription tied to the activity lifecycle through bindToLifecycle; both callbacks
     * dismiss the loading dialog shown here.
     */
    private void initAd(String type){
        showLoading();
        RetrofitFactory.getInstance().API()
                .getAdData(type)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> adEntityBaseEntity) {

                        // Both lists are cleared before refilling, so a repeat response does not
                        // append to old urls and the two lists stay the same length.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < adEntityBaseEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(adEntityBaseEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(adEntityBaseEntity.getData().getList().get(i).getWebUrl());
                        }
                        bannerOne.setImageLoader(new GlideImageLoader());
                        bannerOne.setViewUrls(bannerOneLists);
                        bannerOne.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4f18u9009u4e61u6751.this, ImageWebActivity.class);
                                // position indexes bannerOneWebLists, matching the image at the
                                // same index in bannerOneLists.
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });


                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        Log.e("111", "onFailure: " + s);
                        dismissLoading();
                    }
                });
    }

    /**
     * Fills the second banner from the hot video list, and a tap opens BannerWebActivity with that
     * item's video url; unlike initAd and getHot, this subscription is not passed through
     * bindToLifecycle.
     */
    private void initHotVideo(){
        showLoading();
        RetrofitFactory.getInstance().API()
                .getHotVideoList()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<HotVideoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> hotVideoBeanBaseEntity) {
                        Log.e("111", "onSuccess: " );

                        videoList.clear();
                        videoWebList.clear();
                        for (int i = 0; i < hotVideoBeanBaseEntity.getData().getList().size(); i++) {
                            videoList.add(hotVideoBeanBaseEntity.getData().getList().get(i).getImageUrl());
                            videoWebList.add(hotVideoBeanBaseEntity.getData().getList().get(i).getVideoUrl());
                        }

                        bannerTwo.setImageLoader(new GlideImageLoader());
                        bannerTwo.setViewUrls(videoList);
                        bannerTwo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4f18u9009u4e61u6751.this, BannerWebActivity.class);
                                intent.putExtra("url", videoWebList.get(position));
                                startActivity(intent);
                            }
                        });

                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        Log.e("111", "onSuccess: " + s);
                        dismissLoading();
                    }
                });
    }

    /**
     * Builds the horizontal hot-item adapter over hotList, which getHot later refills; each image
     * tap opens the detail activity with the item id and title as string extras.
     */
    private void initHorizontalAdapter() {
        horizontalAdapter = new BaseRecyclerAdapter<HotBean.ListBean>(this, hotList, R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, HotBean.ListBean helper) {

                ImageView img = holder.getView(R.id.img);
                Glide.with(u4f18u9009u4e61u6751.this).load(helper.getImageUrl()).into(img);

                img.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(u4f18u9009u4e61u6751.this, u4f18u9009u4e61u6751u8be6u60c5.class);
                        // String.valueOf turns a null reference into the text "null", so the
                        // detail screen receives that string instead of a missing extra.
                        intent.putExtra("Id", String.valueOf(helper.getId()));
                        intent.putExtra("name",String.valueOf(helper.getTitle()));

                        startActivity(intent);
                    }
                });

              
            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, horizontalRecycler);
        //设置线性布局
        recyclerViewHelper.setListViewForHorizontal(horizontalAdapter);


    }

    /**
     * Loads hot goods for the given type into hotList in place and notifies horizontalAdapter,
     * which must already exist when the response arrives.
     */
    private void getHot(String type){
        showLoading();
        RetrofitFactory.getInstance().API()
                .getHotGoodList(type)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> hotBeanBaseEntity) {
                        Log.e("111", "onSuccess: 11");
                        hotList.clear();
                        hotList.addAll(hotBeanBaseEntity.getData().getList());
                        horizontalAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {

                        Log.e("111", "onSuccess: " + s);
                        dismissLoading();
                    }
                });
    }

    /**
     * Same pattern as initHorizontalAdapter for the circular row, backed by hotCircleList, which
     * getData fills from the items part of the village response.
     */
    private void initHorizontalCircleAdapter() {
        horizontalCircleAdapter = new BaseRecyclerAdapter<RuralEntity.ItemsBean>(this, hotCircleList, R.layout.adapter_hot_circle, new BaseRecyclerAdapter.OnBindViewListener<RuralEntity.ItemsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, RuralEntity.ItemsBean helper) {

                CircleImageView img = holder.getView(R.id.img);
                Glide.with(u4f18u9009u4e61u6751.this).load(helper.getImageUrl()).into(img);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(u4f18u9009u4e61u6751.this, u4f18u9009u4e61u6751u8be6u60c5.class);
                        intent.putExtra("Id", String.valueOf(helper.getId()));
                        intent.putExtra("name",String.valueOf(helper.getTitle()));

                        startActivity(intent);
                    }
                });


            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, horizontalCircleRecycler);
        //设置线性布局
        recyclerViewHelper.setListViewForHorizontal(horizontalCircleAdapter);


    }

    /**
     * list is created here and handed to the adapter, so this must run before any village response
     * is handled.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<RuralEntity.ListBean>(this, list, R.layout.adapter_village, new BaseRecyclerAdapter.OnBindViewListener<RuralEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, RuralEntity.ListBean helper) {

                ImageView img = holder.getView(R.id.img);
                TextView region = holder.getView(R.id.region);
                LinearLayout item = holder.getView(R.id.item);
                TextView title = holder.getView(R.id.title);

                // Image, region and title are read from list at position, while the click extras
                // come from helper.
                Glide.with(u4f18u9009u4e61u6751.this).load(list.get(position).getImageUrl()).into(img);
                region.setText(list.get(position).getRegion());
                title.setText(list.get(position).getTitle());

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(u4f18u9009u4e61u6751.this, u4f18u9009u4e61u6751u8be6u60c5.class);
                        intent.putExtra("Id", String.valueOf(helper.getId()));
                        intent.putExtra("name",String.valueOf(helper.getTitle()));
                        startActivity(intent);
                    }
                });


            }
        });

        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, mImgs);
        //设置线性布局
        recyclerViewHelper.setListViewForVertical(adapter);

    }


    /**
     * Reloads the first village page. page is reset to 0 and requestGen is advanced before
     * sending, so any loadMore still in flight sees a different generation and its result is
     * discarded.
     */
    private void getData(String str) {
        showLoading();
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance().API()
                .getVillageList(String.valueOf(page), "", "", "", str)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<RuralEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<RuralEntity> ruralEntityBaseEntity) {
                        totalPage = ruralEntityBaseEntity.getData().getTotalPage();
                        // With page 0, load-more stays on unless totalPage is exactly "1"; for
                        // example "3" gives 0 + 1 != 3, so isLoadMore is true.
                        if (page + 1 == Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }

                        // A refresh replaces the rows rather than appending, and the circular row
                        // is refilled from the same response.
                        list.clear();
                        list.addAll(ruralEntityBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();

                        hotCircleList.clear();
                        hotCircleList.addAll(ruralEntityBaseEntity.getData().getItems());
                        horizontalCircleAdapter.notifyDataSetChanged();

                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        Log.e("1111", "onFailure: " + s);
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests the next page for str and appends it. page is advanced before the request, and the
     * current requestGen is captured so a later getData makes this response stale.
     */
    private void loadMore(String str) {
        page++;
        final int gen = requestGen;
        RetrofitFactory.getInstance().API()
                .getVillageList(String.valueOf(page), "", "", "", str)
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<RuralEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<RuralEntity> ruralEntityBaseEntity) {
                        // Drops the page if getData ran after this request was sent, so an old
                        // page is not appended to the fresh first page.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = ruralEntityBaseEntity.getData().getTotalPage();
                        // Turns load-more off once the page just fetched is the last one or
                        // beyond, e.g. page 2 with totalPage "3".
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Appends after the existing rows; unlike getData, no loading dialog is
                        // shown or dismissed on this path.
                        list.addAll(ruralEntityBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        Log.e("1111", "onFailure: " + s);
                        // Rolls page back so the next pull asks for the same page again. This is
                        // skipped when stale, because getData has already reset page to 0 and
                        // decrementing would leave it at -1.
                        if (gen == requestGen) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Receives taps on both the hosting and release images and dispatches on the view id.
     */
    @OnClick({R.id.hosting, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hosting:
                break;
            case R.id.release:
                break;
        }
    }
}
