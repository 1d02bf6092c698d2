/*
 * Runs a product listing screen: a banner carousel and two single ad images on top, then a paged
 * list of products narrowed by province, by a filter label or by the user's city. init loads the
 * ads, the first page and the area data, then wires refresh, load-more, screening and filter
 * listeners, each of which calls getGoods or loadMore with the current region, district and
 * filterStr fields. getGoods restarts at page 0 and advances requestGen, and loadMore appends the
 * next page only if requestGen has not moved since it was sent. The city comes from the "region"
 * entry cached in SharedPreferences or from a Baidu location fix, whose listener caches it and
 * reloads the list.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.FarmProductsBean;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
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
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/** 名优特产
 */
public class u540du4f18u7279u4ea7 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.two)
    ImageView two;
    @BindView(R.id.three)
    ImageView three;
    @BindView(R.id.screen)
    ScreeningView screen;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Row views reassigned on every bindView call, so at any moment they point at the most
     * recently bound row; they serve only as temporaries inside bindView.
     */
    TextView titles;
    ImageView img;
    ImageView flag;
    TextView price;
    TextView seller;
    TextView time;
    TextView address;
    TextView count;
    RelativeLayout item;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String url = "";
    private Intent intent;

    private List<ProvinceEntity> areaList;
    private BaseRecyclerAdapter<FarmProductsBean.ListBean> adapter;

    private List<FarmProductsBean.ListBean> goodsList;

    /**
     * Zero-based index of the last page requested; getGoods resets it to 0 and loadMore increments
     * it. totalPage holds the server's page count as a string and is parsed on each success.
     */
    private int page = 0;
    private String totalPage = "";

    /**
     * Set from page and totalPage after each successful load; while false, onLoadMore only shows a
     * toast. It starts false, so pulling up before the first page arrives requests nothing.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getGoods so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;

    /**
     * Province name chosen in the screening view; empty means no province limit, as in the first
     * load from init.
     */
    private String region = "";

    /**
     * Filter label from the filter view; set to empty when the nearby option is chosen, so the
     * request then narrows by district instead.
     */
    private String filterStr = "";

    /**
     * Parallel lists: index i holds the image URL and the web URL of the same ad item, so a banner
     * click position can index the web list directly.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    public static final int REQUEST_CODE = 100; // onRequestPermissionsResult请求码
    //需要申请运行定位权限
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * A new client is made each time location() needs a fix; the previous one is stopped and its
     * listener unregistered first, so only one client reports into district.
     */
    private LocationClient locationClient;//百度定位类
    private MyLocationListener myLocationListener;
    /**
     * City used to narrow the list; filled from the cached "region" preference or from a location
     * fix, and cleared when any filter other than the nearby one is chosen.
     */
    private String district = "";

    /**
     * Both values come from the "user" preferences file: userId under "userId", and the cached
     * city under "region", which the editor writes after a location fix.
     */
    private String userId = "";
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    /**
     * The layout is set before init because init and its helpers write to views of this layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mingyoutechan);
        init();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Preferences are read before initView, whose row taps use sharedPreferences, and the adapter
     * is created before any request whose response notifies it. getGoods starts with empty region,
     * district and filter, so the first page is unfiltered.
     */
    private void init() {
        title.setText("名优特产");

        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("userId", "");

        initView();
        initAd("9");
        getGoods("", "", "");
        setRefresh();
        getArea();
        setScreen();
        setFilter();

    }

    /**
     * The adapter keeps goodsList itself; later loads clear and refill this same list and then
     * notify, so the field must not be reassigned after this point.
     */
    private void initView() {
        goodsList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(u540du4f18u7279u4ea7.this, goodsList, R.layout.adapter_cz, new BaseRecyclerAdapter.OnBindViewListener<FarmProductsBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, FarmProductsBean.ListBean data) {

                item = holder.getView(R.id.item);
                flag = holder.getView(R.id.flag);
                img = holder.getView(R.id.img);
                titles = holder.getView(R.id.title);
                address = holder.getView(R.id.position);
                price = holder.getView(R.id.price);
                count = holder.getView(R.id.count);
                seller = holder.getView(R.id.seller);
                time = holder.getView(R.id.time);

                flag.setVisibility(View.GONE);

                Glide.with(u540du4f18u7279u4ea7.this).load(data.getProductImage()).into(img);
                titles.setText(goodsList.get(position).getTitle() == null ? "" : goodsList.get(position).getTitle());
                // When the unit price equals that literal it is shown alone; otherwise the unit is
                // appended, e.g. price "12" and unit "/kg" show as "12/kg".
                if ("面议".equals(goodsList.get(position).getUnivalence())) {
                    price.setText(goodsList.get(position).getUnivalence());
                } else {
                    price.setText(goodsList.get(position).getUnivalence() + goodsList.get(position).getUnit());
                }
                count.setText(goodsList.get(position).getBrowse() + "人看过");
                time.setText(DateUtils.friendly_time(goodsList.get(position).getTime()));
                address.setText(goodsList.get(position).getAddress());
                seller.setText(goodsList.get(position).getSeller());

                // position is captured at bind time, while the row's id is read from goodsList
                // when the tap happens.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userId is read again on each tap, so a login during this screen's life is
                        // reflected. The id is added as a query parameter only when it is not
                        // empty.
                        userId = sharedPreferences.getString("userId", "");
                        if ("".equals(userId)) {
                            url = "https://app.shop-portal.example/index.php/web/goods/goodsinfo?Id=" + goodsList.get(position).getId();
                            intent = new Intent(u540du4f18u7279u4ea7.this, WebViewActivity.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        } else {
                            url = "https://app.shop-portal.example/index.php/web/goods/goodsinfo?Id=" + goodsList.get(position).getId() + "&userId=" + userId;
                            intent = new Intent(u540du4f18u7279u4ea7.this, WebViewActivity.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(u540du4f18u7279u4ea7.this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    /**
     * Pull-to-refresh reloads page 0 with the current filters. Each indicator is closed as soon as
     * its request is issued, without waiting for the response.
     */
    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoods(region, district, filterStr);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // isLoadMore is false before the first page arrives and after the last page, so
                // both cases end in the toast.
                if (isLoadMore) {
                    loadMore(region, district, filterStr);
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经是最后一页了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Category selection is hidden; an area pick keeps only the province name, ignores the city id
     * and name, and reloads page 0 keeping the current district and filter.
     */
    private void setScreen() {
        screen.setCategoryVisibility(false);
        screen.setOnGetAreaIdListener(new ScreeningView.OnGetAreaIdListener() {
            @Override
            public void getValue(String provinceId, String provinceName, String cityId, String cityName) {
                region = provinceName;
                getGoods(region, district, filterStr);
            }
        });
    }

    /**
     * Two exclusive modes: the nearby option clears filterStr and sets district, while any other
     * label sets filterStr and clears district. Either way page 0 is reloaded with the new pair.
     */
    private void setFilter() {
        filter.setFilterType(0);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String filter) {
                if ("附近商品".equals(filter)) {
                    // With a cached city, location() sets district before the request below;
                    // otherwise the located city arrives later through the listener, which
                    // reloads the list.
                    location();
                    filterStr = "";
                } else {
                    filterStr = filter;
                    district = "";
                }
                getGoods(region, district, filterStr);
            }
        });
    }

    /**
     * Loads the ad set identified by s3 (init passes "9"): the list items feed the carousel, and
     * the first item of list2 and of list3 go into the two and three images. Unlike the product
     * requests, this one is bound to the activity's lifecycle.
     */
    private void initAd(String s3) {
        showLoading();
        RetrofitFactory.getInstance().API()
                .getAdData(s3)
                .compose(BaseActivity.transformer())
                .compose(u540du4f18u7279u4ea7.this.<BaseEntity<AdEntity>>bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(u540du4f18u7279u4ea7.this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> adEntityBaseEntity) {
                        dismissLoading();
                        // Cleared first so a repeated call replaces the carousel contents instead
                        // of appending to them.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        //轮播图的url
                        for (int i = 0; i < adEntityBaseEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(adEntityBaseEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(adEntityBaseEntity.getData().getList().get(i).getWebUrl());
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerOneLists);

                        //第一张广告图的url
                        Glide.with(u540du4f18u7279u4ea7.this).load(adEntityBaseEntity.getData().getList2().get(0).getImageUrl()).into(two);

                        //第二张广告图的url
                        Glide.with(u540du4f18u7279u4ea7.this).load(adEntityBaseEntity.getData().getList3().get(0).getImageUrl()).into(three);
                        // The listener reads bannerOneWebLists at click time, using the same index
                        // the image had in bannerOneLists.
                        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u540du4f18u7279u4ea7.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String code) {
                        dismissLoading();
                        Log.e("111", "onFailure: " + code);
                    }
                });

    }


    //刷新
    private void getGoods(String region, String district, String filterStr) {
        showLoading();
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance().API().getFarmProductsList2("" + page, "2", "", region, district, filterStr, "")
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<FarmProductsBean>(u540du4f18u7279u4ea7.this) {
                    @Override
                    public void onSuccess(BaseEntity<FarmProductsBean> FarmProductsBeanBaseEntity) {
                        dismissLoading();
                        // A response without data or list is dropped, leaving the current rows and
                        // isLoadMore unchanged.
                        if (FarmProductsBeanBaseEntity.getData() == null || FarmProductsBeanBaseEntity.getData().getList() == null)
                            return;
                        totalPage = FarmProductsBeanBaseEntity.getData().getTotalPage();
                        int totalPageInt = Integer.parseInt(totalPage);

                        // With totalPage "1" the first page is also the last and load-more is
                        // disabled; with "3" it stays enabled.
                        if ((page + 1) == totalPageInt) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        goodsList.clear();
                        goodsList.addAll(FarmProductsBeanBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String code) {
                        dismissLoading();
                        Log.e("onFailure", "onFailure: " + code);
                    }
                });
    }


    private void loadMore(String region, String district, String filterStr) {
        // page is advanced before the request, so the value sent is the next page index; it is
        // rolled back if the request fails.
        page++;
        // Snapshot of the generation at send time; a getGoods call in between advances requestGen
        // and makes this response stale.
        final int gen = requestGen;
        RetrofitFactory.getInstance().API().getFarmProductsList2("" + page, "2", "", region, district, filterStr, "")
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<FarmProductsBean>(u540du4f18u7279u4ea7.this) {
                    @Override
                    public void onSuccess(BaseEntity<FarmProductsBean> farmProductsBeanBaseEntity) {
                        // A refresh has restarted the list, possibly with different filters, so
                        // rows from the older query are not appended.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = farmProductsBeanBaseEntity.getData().getTotalPage();

                        // Example with totalPage "3": after page 1, 2 < 3 keeps load-more on;
                        // after page 2, 3 >= 3 turns it off.
                        int totalPageInt = Integer.parseInt(totalPage);

                        // Once the page index reaches the last page (totalPage - 1), isLoadMore is
                        // cleared and onLoadMore only shows the last-page toast.
                        if (page + 1 >= totalPageInt) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        goodsList.addAll(farmProductsBeanBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String code) {
                        // Rolled back only for a current request; after a refresh, getGoods has
                        // already reset page to 0 and that value must stay.
                        if (gen == requestGen) {
                            page--;
                        }
                        Log.e("onFailure", "onFailure: " + code);
                    }
                });
    }


    /**
     * Fetches the area list and hands it to the screening view, which then reports picks through
     * the listener set in setScreen.
     */
    public void getArea() {
        showLoading();
        RetrofitFactory.getInstance().API()
                .getArea()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<KEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> KEntityBaseEntity) {
                        dismissLoading();
                        areaList = KEntityBaseEntity.getData().getList();
                        screen.addData(areaList);
                    }

                    @Override
                    public void onFailure(Throwable e, String code) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Three paths: a cached city under "region" is used at once; with all permissions granted a
     * fresh Baidu client starts a fix that arrives through MyLocationListener; otherwise
     * permissions are requested and onRequestPermissionsResult calls this method again. After the
     * first successful fix the cache is filled, so later calls take the first path.
     */
    private void location() {
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(u540du4f18u7279u4ea7.this, permissions)) {
                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(myLocationListener);
                    locationClient.stop();
                }
                locationClient = new LocationClient(this);
                //创建定位监听
                myLocationListener = new MyLocationListener();
                //注册监听函数
                locationClient.registerLocationListener(myLocationListener);
                startLocation();
            } else {
                EasyPermissions.requestPermissions(u540du4f18u7279u4ea7.this, "该APP需要申请权限", REQUEST_CODE, permissions);

            }
        } else {
            district = sharedPreferences.getString("region", "");
        }
    }

    /**
     * The parameter permissions shadows the field, hence this.permissions; location() is retried
     * only when every permission in the field is now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, u540du4f18u7279u4ea7.this);
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }


    /**
     * 定位监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Null results are ignored, and the three error types show a toast, leaving district
         * unchanged. Any other type counts as a fix: its city becomes district, is cached under
         * "region" with a synchronous commit, and page 0 is reloaded.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastShort("请打开定位服务");
            } else {
                district = location.getCity();
                editor.putString("region", location.getCity());
                editor.commit();
                getGoods(region, district, filterStr);
            }
        }
    }

    /**
     * Configures the client made in location() and starts it; address data is requested because
     * the listener reads the city from the result.
     */
    private void startLocation() {
        //配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setIsNeedAddress(true);
        locationOption.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        locationOption.setCoorType("bd09ll");
        //可选，默认gcj02，设置返回的定位结果坐标系
        locationOption.setScanSpan(0);
        if (locationClient != null) {
            locationClient.setLocOption(locationOption);
            locationClient.start();
        }
    }


}
