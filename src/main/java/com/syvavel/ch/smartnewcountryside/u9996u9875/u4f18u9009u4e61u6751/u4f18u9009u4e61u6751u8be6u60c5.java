/*
 * Shows a detail screen for the record named by the launching Intent's "Id" and "name" extras. The
 * screen has a top ad banner, a horizontal hot-recommendation strip, a hot-video banner and a
 * two-column goods grid that can be filtered and paged. Each section is filled by its own Retrofit
 * observable, and each success callback refills the list behind that view. The goods grid shares
 * its state across initData, loadMore and the refresh and load-more listeners: page, totalPage,
 * LoadMore, requestGen and the current filter and district strings. Choosing the nearby filter
 * takes a district either from a cached "region" preference or from one Baidu location fix; that
 * fix stores the city and queries again.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.HotBean;
import com.syvavel.ch.smartnewcountryside.entity.HotVideoBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.BannerWebActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730.BaseGoodsBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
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

import pub.devrel.easypermissions.EasyPermissions;

public class u4f18u9009u4e61u6751u8be6u60c5 extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner_ad)
    BannerLayout bannerAd;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.banner_video)
    BannerLayout bannerVideo;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRecyclerAdapter<HotBean.ListBean> horizontalAdapter;//热点推荐适配器
    private BaseRecyclerAdapter<BaseGoodsBean.ListBean> adapter;
    /**
     * Writes to the "user" preferences file. The location listener uses it to save the located
     * city under "region", which later location() calls read back.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the launching Intent only while init reads "Id". Click handlers later overwrite it
     * with outgoing Intents, so it must not be reread as the launch Intent.
     */
    private Intent i;
    /**
     * An empty value makes item clicks build the goods page URL without a userId parameter.
     * onResume refreshes it.
     */
    private String userId = "";
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();
    private List<HotBean.ListBean> hotList = new ArrayList<>();//热门推荐
    private List<String> hotVideo = new ArrayList<>();
    private List<String> hotWebVideo = new ArrayList<>();
    /**
     * Created in initAdapter and handed to the grid adapter by reference. initData replaces its
     * contents and loadMore appends to it, so it must never be reassigned.
     */
    private List<BaseGoodsBean.ListBean> list;//列表
    private String Id;
    /**
     * Zero-based index of the last goods page requested. initData resets it to 0 and loadMore
     * increments it before each request.
     */
    private int page = 0;
    /**
     * Page count as the server returns it. It is run through Integer.parseInt when the code
     * decides whether more pages remain.
     */
    private String totalPage = "";
    /**
     * Decides whether a pull-up fetches another page or only shows the "reached the bottom" toast.
     * The latest successful list response sets it.
     */
    private boolean LoadMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;  //定位监听器
    public static final int REQUEST_CODE = 100;
    /**
     * All three permissions are checked and requested as one group. Location only starts when
     * every one is granted.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,};
    /**
     * The current query filter label and district. Refresh and load-more reuse both, so paging
     * stays within the filter last chosen.
     */
    private String filterStr = "";
    private String districtStr = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countryside_detail);
        init();
    }

    private void init() {
        title.setText(getIntent().getStringExtra("name"));
        i = getIntent();
        Id = i.getStringExtra("Id");

        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Opens the same "user" file again, only to read the initial userId.
        SharedPreferences sp = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        // The adapters are created before the first goods query is sent, so the success callbacks
        // find their adapter and backing list already in place.
        initEvent();
        initAd("7");
        initHorizontalAdapter();
        getHot("4");
        initHotVideo();
        initAdapter();
        // The first grid query runs with no filter and no district.
        initData("", "");
    }

    private void initEvent() {//筛选事件
        filter.setFilterType(0);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String i) {
                // The nearby label clears the text filter. If a region is cached, location() sets
                // districtStr at once, before the query below. If not, the query below uses the
                // old district, and the location listener sends a second query once a fix arrives.
                if ("附近商品".equals(i)) {
                    location();
                    filterStr = "";
                } else {
                    // Any other label clears the district, so the text filter and the location
                    // filter never apply together.
                    filterStr = i;
                    districtStr = "";
                }
                initData(filterStr, districtStr);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(filterStr, districtStr);
                // The refresh indicator is closed at once rather than when the response arrives.
                // The loading dialog shown by initData covers the wait instead.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (LoadMore) {
                    loadMore(filterStr, districtStr);
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                    ToastShort("已经到底了");
                }

            }
        });
    }

    /**
     * 获取顶部轮播图
     */
    private void initAd(String adType) {
        // Each of the four requests started from init opens the loading dialog, and each closes it
        // on success and on failure.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAdData(adType)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> AdEntity) {
                        dismissLoading();
                        // Both lists are cleared and refilled together so that image URLs and web
                        // URLs stay index-aligned. The click handler looks up the web URL by the
                        // position of the clicked banner.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < AdEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(AdEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(AdEntity.getData().getList().get(i).getWebUrl());
                        }
                        bannerAd.setImageLoader(new GlideImageLoader());
                        bannerAd.setViewUrls(bannerOneLists);
                        bannerAd.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4f18u9009u4e61u6751u8be6u60c5.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the banner keeps whatever it showed before.
                        Log.e("111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 热门推荐
     */
    private void initHorizontalAdapter() {
        // The adapter is bound to hotList by reference, and getHot later refills that same list in
        // place.
        horizontalAdapter = new BaseRecyclerAdapter<HotBean.ListBean>(this, hotList, R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, HotBean.ListBean listBean) {
                ImageView img = holder.getView(R.id.img);
                Glide.with(u4f18u9009u4e61u6751u8be6u60c5.this).load(listBean.getImageUrl()).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens another instance of this screen for the tapped item. init reads
                        // the "Id" and "name" extras set here.
                        i = new Intent(u4f18u9009u4e61u6751u8be6u60c5.this, u4f18u9009u4e61u6751u8be6u60c5.class);
                        i.putExtra("Id", String.valueOf(listBean.getId()));
                        i.putExtra("name", String.valueOf(listBean.getTitle()));
                        startActivity(i);
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(u4f18u9009u4e61u6751u8be6u60c5.this, horizontalRecycler);
        helper.setListViewForHorizontal(horizontalAdapter);
    }

    /**
     * 热门推荐
     */
    private void getHot(String type) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotGoodList(type)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> Baseentity) {
                        Log.e("111", "onSuccess: 11");
                        // Replaces the contents rather than the list object, so the adapter built
                        // in initHorizontalAdapter sees the new items.
                        hotList.clear();
                        hotList.addAll(Baseentity.getData().getList());
                        horizontalAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取热门视频
     */
    private void initHotVideo() {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotVideoList()
                .compose(transformer())
                .subscribe(new ObserverService<HotVideoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> HotVideoBean) {
                        Log.e("111", "onSuccess: ");
                        // Same pairing as the ad banner: cover image URLs and video URLs share
                        // indices, so a clicked position picks its video.
                        hotVideo.clear();
                        hotWebVideo.clear();
                        for (int i = 0; i < HotVideoBean.getData().getList().size(); i++) {
                            hotVideo.add(HotVideoBean.getData().getList().get(i).getImageUrl());
                            hotWebVideo.add(HotVideoBean.getData().getList().get(i).getVideoUrl());
                        }
                        bannerVideo.setImageLoader(new GlideImageLoader());
                        bannerVideo.setViewUrls(hotVideo);
                        bannerVideo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4f18u9009u4e61u6751u8be6u60c5.this, BannerWebActivity.class);
                                intent.putExtra("url", hotWebVideo.get(position));
                                startActivity(intent);
                            }
                        });
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 数据列表
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<BaseGoodsBean.ListBean>(this, list, R.layout.item_ncp, new BaseRecyclerAdapter.OnBindViewListener<BaseGoodsBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, BaseGoodsBean.ListBean listBean) {
                LinearLayout item = holder.getView(R.id.item);
                ImageView img = holder.getView(R.id.img);
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView position1 = holder.getView(R.id.position);

                Glide.with(u4f18u9009u4e61u6751u8be6u60c5.this).load(listBean.getProductImage()).into(img);
                title.setText(listBean.getTitle());
                // The price and unit are joined with no separator between them.
                price.setText(listBean.getUnivalence() + listBean.getUnit());
                position1.setText(listBean.getAddress());
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews only this item's product image, starting at index 0, with the
                        // download button hidden.
                        ImagePreview.getInstance().
                                setContext(activity).
                                setIndex(0).
                                setShowDownButton(false).
                                setImage(listBean.getProductImage()).
                                start();
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // userId is read when the item is tapped, not when it is bound, so a login
                        // picked up by onResume affects rows that were already shown.
                        if ("".equals(userId)) {
                            String url = "http://app.example/index.php/web/goods/goodsinfo?Id=" + listBean.getId();
                            i = new Intent(u4f18u9009u4e61u6751u8be6u60c5.this, WebViewActivity.class);
                            i.putExtra("webUrl", url);
                            startActivity(i);
                        } else {
                            String url = "http://app.example/index.php/web/goods/goodsinfo?Id=" + listBean.getId() + "&userId=" + userId;
                            i = new Intent(u4f18u9009u4e61u6751u8be6u60c5.this, WebViewActivity.class);
                            i.putExtra("webUrl", url);
                            startActivity(i);
                        }
                    }
                });
            }
        });

        RecyclerViewHelper helper = new RecyclerViewHelper(u4f18u9009u4e61u6751u8be6u60c5.this, recycler);
        // Lays the goods out in a two-column grid.
        helper.setGridView(2, adapter);
        helper.setSpaceGrid(2, 8, true);
    }

    /**
     * 获取列表数据
     *
     * @param filterName
     * @param districtName
     */
    private void initData(String filterName, String districtName) {
        showLoading();
        // Going back to page 0 means a refresh or filter change always replaces the grid instead
        // of appending to it.
        page = 0;
        // A new generation makes any loadMore response still in flight discard itself in its own
        // generation check.
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .VillageSearchGoods(Id, String.valueOf(page), filterName, districtName)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BaseGoodsBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BaseGoodsBean> baseEntity) {
                        dismissLoading();
                        // If the list or totalPage is missing, the grid is emptied and the method
                        // returns without changing LoadMore, which keeps its earlier value.
                        if (baseEntity.getData().getList() != null && baseEntity.getData().getTotalPage() != null) {
                            totalPage = baseEntity.getData().getTotalPage();
                        } else {
                            if (list != null && adapter != null) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Example: with totalPage "3", page 0 gives 1 != 3, so LoadMore is true.
                        // With totalPage "1", 1 == 1, so LoadMore is false.
                        if (page + 1 == (Integer.parseInt(totalPage))) {
                            LoadMore = false;
                        } else {
                            LoadMore = true;
                        }
                        // Replaces the contents in place because the adapter keeps a reference to
                        // this list object.
                        if (list != null && adapter != null) {
                            list.clear();
                            list.addAll(baseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the existing grid and LoadMore are left as they were.
                        Log.e("111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 加载更多
     *
     * @param filterName
     * @param districtName
     */
    private void loadMore(String filterName, String districtName) {
        // The page counter is advanced before the request, so the query asks for the next page
        // index.
        page += 1;
        // Records the refresh generation this request belongs to, for checking when its callbacks
        // run.
        final int gen = requestGen;
        RetrofitFactory.getInstance()
                .API()
                .VillageSearchGoods(Id, String.valueOf(page), filterName, districtName)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BaseGoodsBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BaseGoodsBean> baseEntity) {
                        // Drops this response if initData has run since the request was sent, so
                        // an older page never gets appended after a refresh.
                        if (gen != requestGen) {
                            return;
                        }
                        if (list != null && baseEntity.getData().getList() != null && baseEntity.getData().getTotalPage() != null) {
                            totalPage = baseEntity.getData().getTotalPage();
                        } else {
                            return;
                        }
                        // Example: with totalPage "3", the first load-more gives page 1 and 2 < 3,
                        // so more pages remain. The next gives page 2 and 3 >= 3, so LoadMore
                        // becomes false.
                        if (page + 1 >= (Integer.parseInt(totalPage))) {
                            LoadMore = false;
                        } else {
                            LoadMore = true;
                        }
                        // Appends to the existing rows instead of replacing them.
                        list.addAll(baseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                        if (gen == requestGen) {
                            // The failed page is rolled back only within the same generation.
                            // Otherwise initData has already reset page, and decrementing it would
                            // corrupt the new sequence.
                            page--;
                        }
                    }
                });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads userId each time the screen returns to the foreground, so a login made on
        // another screen reaches the item URLs.
        userId = sharedPreferences.getString("userId", "");
    }

    @Override
    protected void onDestroy() {
        // Location is stopped before the base class tears down, so no more fixes reach the
        // listener afterwards.
        stopLocation();
        super.onDestroy();
    }

    private void stopLocation() {
        // Unregistering, stopping and nulling the client lets location() call this first without
        // leaving an earlier client running.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * 定位
     */
    private void location() {
        // A region cached by an earlier successful fix skips positioning altogether and is used as
        // the district directly.
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Any earlier client is released first, so at most one listener is ever
                // registered.
                stopLocation();
                locationClient = new LocationClient(this);
                myLocationListener = new MyLocationListener();
                locationClient.registerLocationListener(myLocationListener);
                startLocation();
            } else {
                // The request's outcome comes back through onRequestPermissionsResult with
                // REQUEST_CODE.
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            districtStr = sharedPreferences.getString("region", "");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // location() runs again only for this request code, and only when every requested
        // permission is now held.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        // Address data is needed for getCity in the listener to return the city name.
        option.setIsNeedAddress(true);
        // 打开gps
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        option.setScanSpan(0);
        // The null check guards against stopLocation having cleared the client.
        if (locationClient != null) {
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    /**
     * Gets the single fix and either shows an error toast or turns the fix into a district query.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        // 当定位结束之后 会执行这里
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (null == bdLocation) {
                return;
            }
            // None of the error types sends a query, and none of them changes districtStr or the
            // cached region.
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                //这里说明我们的定位服务没有开启，前往开启定位服务
                ToastShort("请打开定位服务");
            } else {
                // The city is kept in districtStr for this screen and written to "region" so that
                // later location() calls use it without positioning. commit writes it
                // synchronously.
                districtStr = bdLocation.getCity();
                editor.putString("region", bdLocation.getCity());//城市
                editor.commit();
                // Queries again with the current text filter, which the nearby choice cleared.
                initData(filterStr, districtStr);
            }
        }
    }

}
