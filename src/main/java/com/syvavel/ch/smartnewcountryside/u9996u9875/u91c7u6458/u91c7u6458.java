/*
 * Runs one listing screen in three modes, picked by the "flag" intent extra ("采摘", "农家院" or
 * "土地流转"), which maps to the module type codes sent to the server. Opening the screen fires
 * requests for the top ads, hot items, the hot-video banner, the area tree and page 0 of the main
 * list. Every filter path (region picker, option filter, search box, pull-to-refresh and location
 * result) reads the shared fields region, district, searchStr and keyword and ends in getData,
 * which restarts paging. loadMore appends later pages and uses requestGen to drop pages that
 * arrive after a restart. Location uses the Baidu SDK and caches the found city in the "user"
 * preferences.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.PickingEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.BannerWebActivity;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u6211u7684u4ee3u517bu8ba4u79cd;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能:   农家院，土地流转，采摘都使用的此类
 */
public class u91c7u6458 extends BaseActivity {
    /**
     * Request code used both when asking for the location permissions and when matching the result
     * in onRequestPermissionsResult; the two must stay equal or a grant will not restart location.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Location is started only when EasyPermissions reports every entry here as granted, so adding
     * a permission makes it a requirement for the "nearby" filter.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.record)
    ImageView mRight;
    @BindView(R.id.location)
    LinearLayout mLocation;
    @BindView(R.id.banner_one)
    BannerLayout bannerOne;
    @BindView(R.id.hosting)
    ImageView mHosting;
    @BindView(R.id.release)
    ImageView mRelease;
    @BindView(R.id.horizontalRecycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.banner_two)
    BannerLayout bannerTwo;
    @BindView(R.id.screening)
    ScreeningView screening;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.land_recycler)
    RecyclerView mLandRecycler;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Shared Intent reused by the "mine" click and the list item click; each use assigns it again
     * before startActivity, so no extras carry over between the two.
     */
    Intent intent;
    @BindView(R.id.mine)
    TextView mine;
    /**
     * Backed by the private "user" preferences file; this class reads "userId" and reads and
     * writes "region", which holds the city found by location.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private BaseRecyclerAdapter<HotBean.ListBean> horizontalAdapter;//横滚
    private BaseRecyclerAdapter<PickingEntity.ListBean> landAdapter;//蔬菜列表
    private MyLocationListener myLocationListener;
    private LocationClient locationClient;
    /**
     * Empty string means not logged in. It is read in initValue and again in onResume, so
     * returning from the login screen changes the detail URLs built by the click handlers.
     */
    private String userId = "";

    /**
     * Built fresh inside each item click just before it is put into the intent, so a stale value
     * from an earlier click is always overwritten while flag holds one of the three known cases.
     */
    private String webUrl = "";
    /**
     * Holds the raw "flag" extra and is switched on in every handler. A value other than the three
     * literal cases makes each switch do nothing, so no list data loads.
     */
    private String flag = "";   //判断类型


    //声明用来各页面图片的集合
    private List<String> bannerOneLists = new ArrayList<>();//置顶广告
    /**
     * Kept index-aligned with bannerOneLists: entry i is the link for banner image i, and the
     * banner click listener reads this list by the clicked position.
     */
    private List<String> bannerOneWebLists = new ArrayList<>();
    /**
     * hostingList and releaseList are appended to and never cleared, so the hosting and release
     * click handlers use the first image URL that was loaded.
     */
    private List<String> hostingList = new ArrayList<>();  //托管广告
    private List<String> releaseList = new ArrayList<>(); //发布广告
    private List<HotBean.ListBean> hotList = new ArrayList<>();       //热门推荐蔬菜商品集合
    private List<String> videoList = new ArrayList<>();    //小视频封面集合
    private List<String> videoWebList = new ArrayList<>();    //小视频地址集合


    /**
     * Area tree from getArea, handed as a whole to the screening view.
     */
    private List<ProvinceEntity> areaList;
    //列表商品集合
    private List<PickingEntity.ListBean> landList;

    /**
     * Kept as the server's string and parsed with Integer.parseInt on each success, so a
     * non-numeric value throws inside the success callback.
     */
    private String totalPage = "";//总页数
    /**
     * Zero-based page index sent to the server: getData resets it to 0 and loadMore increments it
     * before each request.
     */
    private int page;   //页码
    private boolean isLoadMore = false;//是否加载更多-因为是上拉加载并且可以筛选条件，所以要时时判断，加载那一个筛选条件下的数据
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;


    //接收筛选条件
    private String searchStr = "";//筛选搜索框
    /**
     * Set only from the regionId reported by the screening view; the other three ids reported with
     * it are not used.
     */
    private String region = "";//地区省id
    /**
     * Set from a located or cached city, and cleared to "" when any filter option other than the
     * "nearby" one is chosen.
     */
    private String district = "";//地区区id
    /**
     * Mirrors the search box text; getData's parameter of the same name shadows this field, and
     * every caller passes the field itself.
     */
    private String keyword = "";//搜索关键词


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caizhai);
        init();
    }

    @Override
    protected void onResume() {
        // Reloads the login state each time the screen returns to the foreground, for example
        // after the login screen started by the "mine" button finishes.
        super.onResume();
        userId = sharedPreferences.getString("userId", "");
    }

    /**
     * @description：        初始化的时候要加载置顶广告，托管广告，发布广告，热门产品，热点广告，列表数据
     */
    private void init() {
        // initValue starts the list, ad and hot requests before the adapters below exist. Their
        // success callbacks use horizontalAdapter, landList and landAdapter, so they depend on
        // responses being delivered after init returns.
        initValue();
        initHorizontalAdapter();         //横向recycler适配器
        initHotVideo();                      //热点视频
        initAdapter();                   //蔬菜适配器
        setRefresh();                    //刷新控件
        setScreening();                  //地区筛选控件
        setFilter();                     //条件筛选控件
        searchData();                    //搜索框
    }


    /**
     * @description：        判断进来的类型，采摘，农家院，土地流转
     */
    private void initValue() {
        // Opened once here and kept in a field; the editor is kept too, so the location callback
        // can save the city without opening the file again.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("userId", "");
        // The layout is shared with other screens: here the location bar and the right icon are
        // hidden, and the back button and the "mine" text are shown.
        mLocation.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.GONE);
        mine.setVisibility(View.VISIBLE);

        // A null extra makes the String switch below throw NullPointerException, so every caller
        // must pass one of the three values.
        flag = getIntent().getStringExtra("flag");

        // Each mode sends different codes to the three endpoints. "采摘" uses list "1", ad "3", hot
        // "1"; "农家院" uses "0", "2", "0"; "土地流转" uses "2", "4", "2". The list codes must match
        // those used in refresh, loadMore, the filters and the location callback.
        switch (flag) {
            case "采摘":
                getData("1", "", "", "", "");
                initAd("3");
                getHot("1");
                break;
            case "农家院":
                getData("0", "", "", "", "");
                initAd("2");
                getHot("0");

                break;
            case "土地流转":
                getData("2", "", "", "", "");
                initAd("4");
                getHot("2");
                break;
        }


    }


    /**
     * @description：        点击事件
     */
    @OnClick({R.id.back, R.id.release, R.id.hosting, R.id.sendinfo, R.id.mine})
    public void onViewClicked(View view) {
        // One handler is bound to five views. The hosting and release buttons are ignored until
        // initAd has filled their lists, and "sendinfo" goes through the certification check in
        // release().
        switch (view.getId()) {
            //发布
            case R.id.release:
                if (releaseList.isEmpty()) {
                    break;
                }
                Intent intents = new Intent(u91c7u6458.this, ImageWebActivity.class);
                intents.putExtra("url", releaseList.get(0));
                startActivity(intents);
                break;
            //托管
            case R.id.hosting:
                if (hostingList.isEmpty()) {
                    break;
                }
                Intent intent2 = new Intent(u91c7u6458.this, ImageWebActivity.class);
                intent2.putExtra("url", hostingList.get(0));
                startActivity(intent2);
                break;
            //发布商品
            case R.id.sendinfo:
                release();
                break;
            //返回
            case R.id.back:
                finish();
                break;
            //认种描述订单
            case R.id.mine:
                // Reads userId directly from preferences instead of using the field, so a login
                // that finished after the last onResume is still seen here.
                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                String userId = sharedPreferences.getString("userId", "");
                if ("".equals(userId)) {
                    intent = new Intent(u91c7u6458.this, u767bu5f55.class);
                    startActivity(intent);

                } else {
                    // Reuses this screen's own launch intent and only changes its target class, so
                    // the original "flag" extra is forwarded along with the new "type" code (0, 1
                    // or 2, in the same order as the list module codes).
                    intent = getIntent();
                    intent.setClass(u91c7u6458.this, u6211u7684u4ee3u517bu8ba4u79cd.class);
                    switch (flag) {
                        case "农家院":
                            intent.putExtra("type", "0");
                            break;
                        case "采摘":
                            intent.putExtra("type", "1");
                            break;
                        case "土地流转":
                            intent.putExtra("type", "2");
                            break;
                    }
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * @description：广告
     * @Parameter：type请求参数
     */
    private void initAd(String type) {

        // Each of the startup requests calls showLoading and dismisses it in its own callbacks.
        // The ad response must contain at least one entry in both list2 and list3, because get(0)
        // is called on each.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAdData(type)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> t) {


                        //置顶轮播
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < t.getData().getList().size(); i++) {
                            bannerOneLists.add(t.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(t.getData().getList().get(i).getWebUrl());
                        }
                        bannerOne.setImageLoader(new GlideImageLoader());
                        bannerOne.setViewUrls(bannerOneLists);


                        //托管广告和发布广告图片，目前只取一张
                        hostingList.add(t.getData().getList2().get(0).getImageUrl());
                        releaseList.add(t.getData().getList3().get(0).getImageUrl());

                        Glide.with(u91c7u6458.this).load(t.getData().getList2().get(0).getImageUrl()).into(mHosting);
                        Glide.with(u91c7u6458.this).load(t.getData().getList3().get(0).getImageUrl()).into(mRelease);


                        // The listener is set again on every success; it reads bannerOneWebLists
                        // at click time, so it always uses the list's current contents.
                        bannerOne.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u91c7u6458.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        Log.e("111", "onFailure: " + errorMsg);
                        dismissLoading();


                    }
                });
    }


    // -------------- 横向热门商品 ---------------

    /**
     * @description：横滚适配器
     */
    private void initHorizontalAdapter() {
        // Binds one image per hot item. The click opens WebViewActivity with a detail page chosen
        // by flag and carrying the item id.
        horizontalAdapter = new BaseRecyclerAdapter<>(this, hotList, R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int has, HotBean.ListBean entity) {
                ImageView img = holder.getView(R.id.img);
                Glide.with(u91c7u6458.this).load(entity.getImageUrl()).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(u91c7u6458.this, WebViewActivity.class);
                        switch (flag) {
                            case "农家院":
                                // The userId query parameter is added only when the userId field
                                // is non-empty, and its value is read again from preferences.
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/farmyard/farmyardInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/farmyard/farmyardInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                            case "采摘":
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/pick/pickInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/pick/pickInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                            case "土地流转":
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/land/landInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/land/landInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                        }
                        intent.putExtra("webUrl", webUrl);

                        startActivity(intent);
                    }
                });

            }
        });
        // The helper attaches the adapter to the horizontal RecyclerView with a horizontal layout.
        new RecyclerViewHelper(this, horizontalRecycler).setListViewForHorizontal(horizontalAdapter);

    }




    /**
     * @description：    热门推荐
     */
    private void getHot(String moduleType) {
        // The hot-item module code comes from initValue: "0", "1" or "2" by mode.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotGoodList(moduleType)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> t) {
                        Log.e("111", "onSuccess: 11");
                        // hotList is refilled in place rather than replaced, so it stays the same
                        // list instance that was given to horizontalAdapter.
                        hotList.clear();
                        hotList.addAll(t.getData().getList());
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


    // -------------热门视频分割线 ------------------

    private void initHotVideo() {
        // The video list does not depend on flag, so all three modes show the same video banner.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotVideoList()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotVideoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> t) {
                        Log.e("111", "onSuccess: ");
                        videoList.clear();
                        videoWebList.clear();
                        // Cover image and video URL are collected in one loop, keeping videoList
                        // and videoWebList index-aligned for the banner click below.
                        for (int i = 0; i < t.getData().getList().size(); i++) {
                            videoList.add(t.getData().getList().get(i).getImageUrl());
                            videoWebList.add(t.getData().getList().get(i).getVideoUrl());
                        }
                        bannerTwo.setImageLoader(new GlideImageLoader());
                        bannerTwo.setViewUrls(videoList);
                        bannerTwo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u91c7u6458.this, BannerWebActivity.class);
                                intent.putExtra("url", videoWebList.get(position));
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


    //  --------- 列表分割线 ------------


    /**
     * @description：列表适配器
     */
    RelativeLayout item;
    /**
     * These view fields are assigned again by every bindView call, so they refer to the row being
     * bound only during that call; the listeners set inside the call use the views of that row.
     */
    ImageView img;
    ImageView flagImg;  //添加标志

    TextView title;
    TextView price;
    TextView count;
    TextView address;
    TextView seller;
    TextView time;

    private void initAdapter() {
        landList = new ArrayList<>();
        // landList is created here and filled in place by getData and loadMore. The same instance
        // is given to the adapter, so landList must not be reassigned anywhere else.
        landAdapter = new BaseRecyclerAdapter<>(this, landList, R.layout.adapter_cz, new BaseRecyclerAdapter.OnBindViewListener<PickingEntity.ListBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int has, PickingEntity.ListBean entity) {
                item = (RelativeLayout) holder.getView(R.id.item);
                img = (ImageView) holder.getView(R.id.img);
                flagImg = (ImageView) holder.getView(R.id.flag);
                title = (TextView) holder.getView(R.id.title);
                price = (TextView) holder.getView(R.id.price);
                count = (TextView) holder.getView(R.id.count);
                address = (TextView) holder.getView(R.id.position);
                seller = (TextView) holder.getView(R.id.seller);
                time = (TextView) holder.getView(R.id.time);


                // A flag value of exactly "1" shows the badge image; any other value, including
                // null, hides it, so recycled rows do not keep a badge from earlier data.
                if ("1".equals(entity.getFlag())) {
                    flagImg.setVisibility(View.VISIBLE);
                    flagImg.setImageResource(R.mipmap.bw);
                } else {
                    flagImg.setVisibility(View.GONE);
                }


                Glide.with(u91c7u6458.this).load(entity.getProductImage()).into(img);
                title.setText(entity.getTitle());
                // Price text is the unit price string followed directly by the unit string, with
                // no separator, and the view count is followed by "人看过".
                price.setText(entity.getUnivalence() + entity.getUnit());
                count.setText(entity.getBrowse() + "人看过");
                address.setText(entity.getAddress());
                seller.setText(entity.getSeller());
                // The raw time value is passed to DateUtils.friendly_time for display.
                time.setText(DateUtils.friendly_time(entity.getTime()));

                // Tapping the thumbnail opens a single-image preview of the product image,
                // starting at index 0, with the download button hidden.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImagePreview.getInstance()
                                .setContext(activity)
                                //设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity.getProductImage())
                                .start();
                    }
                });


                // Tapping anywhere else on the row opens the same detail-page URL rules as the
                // hot-item click, using this row's entity id.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        intent = new Intent(u91c7u6458.this, WebViewActivity.class);
                        switch (flag) {

                            case "农家院":
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/farmyard/farmyardInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/farmyard/farmyardInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                            case "采摘":
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/pick/pickInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/pick/pickInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                            case "土地流转":
                                if ("".equals(userId)) {
                                    webUrl = "http://app.example/index.php/web/land/landInfo" + "?Id=" + entity.getId();
                                } else {
                                    webUrl = "http://app.example/index.php/web/land/landInfo" + "?Id=" + entity.getId() + "&userId=" + sharedPreferences.getString("userId", "");
                                }
                                break;
                        }


                        intent.putExtra("webUrl", webUrl);

                        startActivity(intent);
                    }
                });


            }
        });
        // Vertical list with item spacing set through the helper.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, mLandRecycler);
        helper.setListViewForVertical(landAdapter);
        helper.setSpaceList(0, 0, 1, 1);
    }


    /**
     * @description：首页的数据
     */
    private void getData(String moduleType, String regionType, String districtType, String screen, String keyword) {

        // Every new query starts over at page 0. Increasing requestGen makes any loadMore still in
        // flight discard its result when it arrives.
        showLoading();
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .getFarmyardDataList(moduleType, String.valueOf(page), regionType, districtType, screen, keyword)
                .compose(BaseActivity.transformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ObserverService<PickingEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<PickingEntity> t) {

                        // A response missing data, its list or totalPage empties the list instead
                        // of keeping old rows, so a filter that matches nothing shows an empty
                        // list.
                        if (t.getData() != null && t.getData().getList() != null && t.getData().getTotalPage() != null) {
                            totalPage = t.getData().getTotalPage();

                            //本页加本页商品数如果等于总页数，那不用上拉加载更多，如果大于则需要上拉加载
                            if (page + 1 == Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // Replaces the rows in place instead of appending, because this is
                            // always page 0 of the current filters.
                            landList.clear();
                            landList.addAll(t.getData().getList());
                            landAdapter.notifyDataSetChanged();
                        } else {
                            landList.clear();
                            landAdapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The list is left unchanged on failure, and isLoadMore keeps its previous
                        // value.
                        Log.e("onFailure", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });


    }


    // --------------刷新 ------------------

    /**
     * @description刷新
     */
    private void setRefresh() {


        // Pull-to-refresh runs getData again with the current filter fields, so refreshing keeps
        // the chosen region, option and keyword.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                switch (flag) {
                    case "农家院":
                        getData("0", region, district, searchStr, keyword);
                        // The refresh indicator is closed right after the request is sent, not
                        // when the response arrives; the loading dialog from getData covers the
                        // wait.
                        refresh.finishRefresh();
                        break;
                    case "采摘":
                        getData("1", region, district, searchStr, keyword);
                        refresh.finishRefresh();
                        break;
                    case "土地流转":
                        getData("2", region, district, searchStr, keyword);
                        refresh.finishRefresh();
                        break;

                }
            }
        });


        // Load-more asks for the next page only while isLoadMore is true; otherwise it shows the
        // "已经到底了" toast and closes the footer.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                switch (flag) {
                    case "农家院":
                        // isLoadMore is set by the last getData or loadMore response, so until
                        // page 0 has loaded it is false and pulling up only shows the toast.
                        if (isLoadMore) {
                            loadMore("0", region, district, searchStr, keyword);
                            refresh.finishLoadMore();
                        } else {
                            ToastShort("已经到底了");
                            refresh.finishLoadMore();
                        }
                        break;
                    case "采摘":
                        if (isLoadMore) {
                            loadMore("1", region, district, searchStr, keyword);
                            refresh.finishLoadMore();
                        } else {
                            ToastShort("已经到底了");
                            refresh.finishLoadMore();
                        }
                        break;
                    case "土地流转":
                        if (isLoadMore) {
                            loadMore("2", region, district, searchStr, keyword);
                            refresh.finishLoadMore();
                        } else {
                            ToastShort("已经到底了");
                            refresh.finishLoadMore();
                        }
                        break;

                }
            }
        });
    }


    /**
     * @description：上拉加载更多
     */
    private void loadMore(String moduleType, String regionType, String districtType, String screen, String keyword) {
        // page is increased before the request so the server gets the next page; the failure
        // handler below undoes this.
        page++;
        // Records which query generation this page belongs to. If getData runs before the response
        // arrives, requestGen no longer matches.
        final int gen = requestGen;
        RetrofitFactory.getInstance()
                .API()
                .getFarmyardDataList(moduleType, String.valueOf(page), regionType, districtType, screen, keyword)
                .compose(BaseActivity.transformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ObserverService<PickingEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<PickingEntity> t) {
                        // A page from an older query is dropped, so rows for the old filters never
                        // get appended to the new list.
                        if (gen != requestGen) {
                            return;
                        }
                        if (t.getData() != null && t.getData().getList() != null && t.getData().getTotalPage() != null) {
                            totalPage = t.getData().getTotalPage();
                            // Uses >= so the end is found even if the total shrinks. With
                            // totalPage "3": page 1 gives 2 < 3 and stays on; page 2 gives 3 >= 3
                            // and turns off.
                            if (page + 1 >= Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // Appended after the existing rows. A response without data or list
                            // changes nothing and leaves isLoadMore as it was.
                            landList.addAll(t.getData().getList());
                            landAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // page is rolled back only for the current generation, so the next pull
                        // asks for the same page again. An old-generation failure must not touch
                        // page, which getData has already reset to 0.
                        if (gen == requestGen) {
                            page--;
                        }
                        Log.e("onFailure", "onFailure: " + errorMsg);
                    }
                });
    }


    // ---------------- 筛选 --------------------

    /**
     * @description：地区筛选的监听事件
     * @Parameter： 接收地区的id
     */
    private void setScreening() {
        // Requests the area tree first, so the picker has data; choosing an area before it arrives
        // leaves the picker without options.
        getArea();
        screening.setOnGetAreaIdListener(new ScreeningView.OnGetAreaIdListener() {

            @Override
            public void getValue(String provinceId, String regionId, String cityId, String districtId) {
                switch (flag) {
                    case "农家院":
                        region = regionId;
                        getData("0", region, district, searchStr, keyword);
                        break;
                    case "采摘":
                        region = regionId;
                        getData("1", region, district, searchStr, keyword);
                        break;
                    case "土地流转":
                        region = regionId;
                        getData("2", region, district, searchStr, keyword);
                        break;

                }

            }
        });
    }


    /**
     * @description：条件筛选的监听事件
     * @Parameter： 传回来String条件选择过的条件
     */
    private void setFilter() {


        // The filter view gets type 3 in "土地流转" mode and type 0 in the other two, so the option
        // strings it reports differ by mode.
        if ("土地流转".equals(flag)) {
            filter.setFilterType(3);
        } else {
            filter.setFilterType(0);
        }

        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String options) {
                switch (flag) {
                    case "农家院":
                        // The "nearby" option is "附近商品" in two modes and "附近土地" in "土地流转"; the
                        // string must match the one FilterView reports.
                        if ("附近商品".equals(options)) {
                            // location() either sets district at once from the cached city or
                            // starts an async location request. In the async case the getData
                            // below runs before the city is known, and the location callback runs
                            // getData again.
                            location();
                            searchStr = "";
                        } else {
                            // Any other option clears the location-based district and is sent as
                            // the filter string.
                            district = "";
                            searchStr = options;
                        }
                        getData("0", region, district, searchStr, keyword);
                        break;
                    case "采摘":
                        if ("附近商品".equals(options)) {
                            location();
                            searchStr = "";
                        } else {
                            district = "";
                            searchStr = options;
                        }
                        getData("1", region, district, searchStr, keyword);
                        break;
                    case "土地流转":
                        if ("附近土地".equals(options)) {
                            location();
                            searchStr = "";
                        } else {
                            district = "";
                            searchStr = options;
                        }
                        getData("2", region, district, searchStr, keyword);
                        break;

                }

            }
        });

    }


    /**
     * @description：搜索框监听
     */
    private void searchData() {

        // Each text change sends a new page-0 query with the whole current text as keyword; a null
        // sequence is skipped.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    keyword = charSequence.toString();
                    switch (flag) {
                        case "采摘":
                            getData("1", region, district, searchStr, keyword);
                            break;
                        case "农家院":
                            getData("0", region, district, searchStr, keyword);
                            break;
                        case "土地流转":
                            getData("2", region, district, searchStr, keyword);
                            break;

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Any successful response replaces areaList and passes it to the screening view. Nothing is
     * retried on failure, so the picker stays empty.
     */
    public void getArea() {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getArea()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<KEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> t) {
                        dismissLoading();
                        areaList = t.getData().getList();
                        screening.addData(areaList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissLoading();
                    }
                });
    }


    /**
     * @description： 发布商品，实人认证通过后才可发布
     */
    private void release() {

        // When the inherited isEmpty() check is true, the login screen opens instead of the
        // certification request.
        if (isEmpty()) {
            Intent intent = new Intent(this, u767bu5f55.class);
            startActivity(intent);
        } else {
            showLoading();
            RetrofitFactory.getInstance()
                    .API()
                    .referApprove(userId)
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<CertificationStatus>(this) {
                        @Override
                        public void onSuccess(BaseEntity<CertificationStatus> t) {

                            // Only the first status entry is read, and the list must be non-empty.
                            // Status "1" opens the publish screen for the current mode; any other
                            // value shows the "实人认证通过后才可发布商品" toast.
                            List<CertificationStatus.ListBean> list = t.getData().getList();
                            if ("1".equals(list.get(0).getStatus())) {
                                switch (flag) {
                                    case "农家院":
                                        startActivity(u53d1u5e03u519cu5bb6u9662.class);
                                        break;
                                    case "采摘":
                                        startActivity(u53d1u5e03u91c7u6458.class);
                                        break;
                                    case "土地流转":
                                        startActivity(u53d1u5e03u571fu5730u6d41u8f6c.class);
                                        break;

                                }
                            } else {
                                ToastShort("实人认证通过后才可发布商品");
                            }
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            dismissLoading();
                        }
                    });
        }

    }




    /*
    =======================定位=======================
     */

    /**
     * @description： 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions first, then restarts location only for this
        // screen's request code and only when every listed permission is now granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }


    /**
     * @description：开始定位
     */
    private void location() {
        //获取位置信息,如果用户已经选择了地区，就用用户手动选的，没有选择使用定位到的市
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Stops and drops any earlier client before creating a new one, so repeated
                // "nearby" choices never leave two clients reporting.
                stopLocation();
                locationClient = new LocationClient(this);
                myLocationListener = new MyLocationListener();
                locationClient.registerLocationListener(myLocationListener);
                startLocation();
            } else {
                // With a permission missing it only asks for them; location resumes from
                // onRequestPermissionsResult once all are granted.
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            // The cached value is a city saved by an earlier location result; it is reused on
            // every later "nearby" choice until the preference is cleared.
            district = sharedPreferences.getString("region", "");
        }
    }


    /**
     * @description：定位结果回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {


        /**
         * Callback with the location result. Server, network and criteria errors each show a toast
         * and change nothing; every other location type is treated as a result and its city is
         * used.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                Toast.makeText(u91c7u6458.this, "服务器错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                Toast.makeText(u91c7u6458.this, "网络错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                Toast.makeText(u91c7u6458.this, "请打开定位服务", Toast.LENGTH_SHORT).show();
            } else {
                //保存定位到的城市
                district = bdLocation.getCity();
                // commit() writes synchronously, so the city is on disk before the re-query
                // starts; because it is cached, later "nearby" choices skip location.
                editor.putString("region", bdLocation.getCity());
                editor.commit();
                // The re-query runs with the new city as district and keeps the current region,
                // option string and keyword.
                switch (flag) {
                    case "农家院":
                        getData("0", region, district, searchStr, keyword);
                        break;
                    case "采摘":
                        getData("1", region, district, searchStr, keyword);
                        break;
                    case "土地流转":
                        getData("2", region, district, searchStr, keyword);
                        break;
                }
            }
        }
    }

    /**
     * @说明 开始定位
     */
    private void startLocation() {
        // Sets up a single location request in the bd09ll coordinate system.
        LocationClientOption option = new LocationClientOption();
        // Address data must be requested, or the result has no city for getCity to return.
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one location result rather than repeated updates.
        option.setScanSpan(0);
        // Options are applied and the client started only if location() has created a client; when
        // the field is null this method does nothing.
        if (locationClient != null) {
            locationClient.setLocOption(option);
            locationClient.start();
        }

    }

    private void stopLocation() {
        if (locationClient != null) {
            // Unregisters the listener before stopping, and clears the field so startLocation and
            // a later stopLocation skip the old client.
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases any running location client before the activity is torn down, so the listener
        // does not call getData on a destroyed screen.
        stopLocation();
        super.onDestroy();
    }

}
