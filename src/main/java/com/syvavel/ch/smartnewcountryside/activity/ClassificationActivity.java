/*
 * Shows a product list for one category, fetched page by page from the server and narrowed by
 * region, a filter option and a district that comes from a cached value or a one-shot Baidu
 * location fix. init reads the stored user id and the category from the launching intent, then
 * loads the regions into the screening view, loads the banner ads, builds the list adapter and
 * requests page 1. Screening changes, filter changes and pull-to-refresh call initData, which
 * resets page to 1 and replaces the list. Load-more calls loadMore, which appends the next page.
 * categoryId, regionStr, filterStr, districtStr, page and isLoadMore are state shared by all these
 * callbacks.
 */
package com.syvavel.ch.smartnewcountryside.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.LowerProductBean;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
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

/*
 * 分类界面
 */
public class ClassificationActivity extends BaseActivity {

    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.screening)
    ScreeningView screening;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    /**
     * Category sent with every list request. It starts as the intent extra and is then replaced by
     * whatever category the screening view reports.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * Number of the last requested page. initData sets it to 1, and loadMore increments it before
     * its request and decrements it again on failure.
     */
    private int page = 1;

    /**
     * Set from each successful response by comparing page with last_page. The load-more listener
     * asks for another page only while this is true; otherwise it shows an end-of-list toast.
     */
    boolean isLoadMore = false; //是否有下一页
    private BaseRecyclerAdapter<LowerProductBean.DataBean> goodAdapter;
    private List<LowerProductBean.DataBean> goodList;

    private List<ProvinceEntity> areaList; //区域
    /**
     * Filter option sent as the third request parameter. It is cleared when the nearby option is
     * picked, which relies on districtStr instead.
     */
    private String filterStr = "";//切换
    /**
     * City used by the nearby option. It comes from the cached region preference or a fresh
     * location fix, and it is cleared when any other filter option is chosen.
     */
    private String districtStr = "";
    private String regionStr = "";

    //百度定位
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    private SharedPreferences sharedPreferences;
    /**
     * Used to save the located city under the key region, so later location() calls take the
     * cached branch and skip a new fix.
     */
    private SharedPreferences.Editor editor;
    private Intent intent;
    /**
     * Read once in init. An empty string means no stored id, which selects the detail page address
     * without the user parameter.
     */
    private String userId;
    private String webUrl;
    private int totalPage;

    /**
     * Banner image URLs, kept index-aligned with bannerOneWebLists so that a tapped banner
     * position picks its matching web URL.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);
        init();
    }

    /**
     * initAdapter runs before initData so that goodList and goodAdapter exist when the first list
     * response is applied.
     */
    @SuppressLint("CommitPrefEdits")
    private void init() {
        this.sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
        userId = sharedPreferences.getString("userId", "");

        categoryId = getIntent().getStringExtra("categoryId");
        categoryName = getIntent().getStringExtra("category");
        getArea();

        initAd();
        initAdapter();
        initData(categoryId, "", "", "");
        onEvent();
    }

    /**
     * 监听事件
     */
    private void onEvent() {
        setRefreshAndLoadMore();
        // The screening view first shows the intent's category. Its listener reports area, region,
        // category and trade area, but only category and region are kept before the list is
        // reloaded from page 1.
        screening.setCategoryVisibility(true);
        screening.setCategoryId(categoryId);
        screening.setCategoryText(categoryName);
        screening.setOnGetAreaIdListener(new ScreeningView.OnGetAreaIdListener() {
            @Override
            public void getValue(String area, String region, String category, String tradeArea) {
                categoryId = category;
                regionStr = region;
                initData(categoryId, regionStr, filterStr, districtStr);
            }
        });

        //切换
        filter.setFilterType(0);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String filter) {

                // The nearby option clears filterStr, and districtStr is set either at once from
                // the cached region or later by the location callback. Any other option clears
                // districtStr, so a plain filter is not sent together with a district.
                if ("附近商品".equals(filter)) {
                    location();
                    filterStr = "";
                } else {
                    filterStr = filter;
                    districtStr = "";
                }
                // While a location fix is still pending, this request goes out with the current
                // districtStr. MyLocationListener then issues a second request once the city is
                // known.
                initData(categoryId, regionStr, filterStr, districtStr);
            }
        });
    }

    /**
     * 下拉刷新和上拉加载
     */
    private void setRefreshAndLoadMore() {
        // finishRefresh is called right after the request starts, not when its response arrives.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(categoryId, regionStr, filterStr, districtStr);
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // loadMore uses the same four filter values as the last initData, so appended
                // pages match the list already shown.
                if (isLoadMore) {
                    loadMore(categoryId, regionStr, filterStr, districtStr);
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }

            }
        });
    }

    /**
     * 获取片区
     */
    public void getArea() {
        // Shows the loading indicator itself and dismisses it on both success and failure. On
        // success the region list is stored and handed to the screening view.
        showLoading();
        RetrofitFactory.getInstance().API().getArea()
                .compose(BaseActivity.<BaseEntity<KEntity>>transformer())
                .subscribe(new ObserverService<KEntity>(this) {

                    @Override
                    public void onSuccess(BaseEntity<KEntity> respEntity) {
                        areaList = respEntity.getData().getList();
                        screening.addData(areaList);
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        dismissLoading();
                    }
                });
    }


    /**
     * 轮播图
     */
    private void initAd() {
        // Fetches the banner ads. On success it clears and rebuilds both URL lists, so they match
        // the latest response, before passing the images to the banner.
        RetrofitFactory.getInstance().API().getAdData("11")
                .compose(BaseActivity.<BaseEntity<AdEntity>>transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {

                    @Override
                    public void onSuccess(BaseEntity<AdEntity> respEntity) {
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < respEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(respEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(respEntity.getData().getList().get(i).getWebUrl());
                        }

                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerOneLists);
                        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Opens the web page stored at the same index as the tapped image.
                                Intent intent = new Intent(ClassificationActivity.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        Log.e("111", "onFailure: " + msg);
                    }
                });
    }


    /**
     * 设置适配器
     */
    private void initAdapter() {
        goodList = new ArrayList<>();
        // Each row is built from the adapter_cz layout and bound to one entry of goodList. Because
        // the adapter holds that list, clearing or adding to it and then notifying refreshes the
        // rows.
        goodAdapter = new BaseRecyclerAdapter<>(this, goodList, R.layout.adapter_cz, new BaseRecyclerAdapter.OnBindViewListener<LowerProductBean.DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, LowerProductBean.DataBean entity) {
                RelativeLayout rl_item;
                ImageView img;
                TextView title, position_path, seller, time, price, count;

                rl_item = holder.getView(R.id.item);
                img = holder.getView(R.id.img);
                title = holder.getView(R.id.title);
                position_path = holder.getView(R.id.position);
                seller = holder.getView(R.id.seller);
                time = holder.getView(R.id.time);
                price = holder.getView(R.id.price);
                count = holder.getView(R.id.count);

                Glide.with(activity).load(entity.getGoods_image()).into(img);
                // Tapping the image opens a preview that holds only this item's image, starting at
                // index 0.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance().setContext(activity).setIndex(0).setImage(entity.getGoods_image()).start();
                    }
                });
                // A null goods name shows as empty text. Price and unit are joined with no
                // separator.
                title.setText(entity.getGoods_name() == null ? "" : entity.getGoods_name());
                price.setText(entity.getGoods_price() + entity.getUnit());
                count.setText(entity.getBrowse() + "人看过");
                time.setText(entity.getTime());
                position_path.setText(entity.getYmt_address());
                seller.setText(entity.getStore_name());

                rl_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When userId is empty, the goods detail page opens with only the goods
                        // id. Otherwise the stored userId is appended as a second query parameter.
                        if ("".equals(userId)) {
                            webUrl = "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getGoods_id();
                            intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            startActivity(intent);
                        } else {
                            webUrl = "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getGoods_id() + "&userId=" + userId;
                            intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, mRecycler);
        recyclerViewHelper.setListViewForVertical(goodAdapter);
        recyclerViewHelper.setSpaceList(0, 0, 1, 1);
    }

    /**
     * 获取数据
     *
     * @param categoryId
     * @param regionId
     */
    private void initData(String categoryId, String regionId, String filterStr, String districtStr) {
        // Reset before the request, so the response check and any later loadMore continue from
        // page 1.
        page = 1;
        RetrofitFactory.getInstance().API().getLowerProductListNew(categoryId, regionId, filterStr, districtStr, page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle()).
                subscribe(new ObserverService<LowerProductBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LowerProductBean> entity) {
                        // A response without data leaves the list and isLoadMore unchanged. For
                        // example, with last_page 3 page 1 sets isLoadMore true, and with
                        // last_page 1 it sets it false.
                        if (entity.getData() != null && entity.getData().getData() != null) {
                            totalPage = entity.getData().getLast_page();

                            if (page == totalPage){
                                isLoadMore =false;
                            } else {
                                isLoadMore =true;
                            }

                            // Replaces the whole list rather than appending, so a new filter never
                            // mixes with rows from the old one.
                            goodList.clear();
                            goodList.addAll(entity.getData().getData());
                            goodAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                    }
                });
    }


    /**
     * 加载更多
     *
     * @param categoryId
     * @param regionId
     */
    private void loadMore(String categoryId, String regionId, String filterStr, String districtStr) {
        // Incremented before the request so that the call asks for the next page.
        this.page++;
        RetrofitFactory.getInstance().API().getLowerProductListNew(categoryId, regionId, filterStr, districtStr, page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<LowerProductBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LowerProductBean> entity) {
                        if (entity.getData() != null && entity.getData().getData() != null) {
                            totalPage = entity.getData().getLast_page();

                            // For example, with last_page 3 the request for page 2 keeps
                            // isLoadMore true, and page 3 sets it false.
                            if (page >= totalPage){
                                isLoadMore =false;
                            } else {
                                isLoadMore =true;
                            }
                            goodList.addAll(entity.getData().getData());
                            goodAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // Undoes the increment so that the next load-more asks for the same page
                        // again.
                        page--;
                        Log.e("11111", "onFailure: "+msg );
                    }
                });
    }

    public static final int REQUEST_CODE = 100;

    /**
     * Requested together. onRequestPermissionsResult re-runs location only when all three are
     * granted.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 定位
     */
    private void location() {
        // A cached region is reused directly, with no fix. Otherwise a client is created once and
        // reused, its listener is registered once, and a fix is started.
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permissions)) {          //定位授权
                //创建定位服务
                if (locationClient == null) {
                    locationClient = new LocationClient(this);
                    myLocationListener = new MyLocationListener();
                    //注册监听器
                    locationClient.registerLocationListener(myLocationListener);
                }
                startLocation();
            } else {//有权限没有通过，需要申请
                // The outcome arrives in onRequestPermissionsResult, which calls location() again.
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            districtStr = sharedPreferences.getString("region", "");
        }

    }

    //开始定位
    private void startLocation() {
        //设置定位条件
        LocationClientOption locationClientOption = new LocationClientOption();
        //是否需要地址信息
        locationClientOption.setIsNeedAddress(true);
        //是否打开GPS
        locationClientOption.setOpenGps(true);
        //设置坐标系
        //gcj02：国测局坐标系；bd09ll：百度经纬度坐标系；bd09：百度墨卡托坐标系
        locationClientOption.setCoorType("bd09ll");
        //设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        locationClientOption.setScanSpan(0);
        //更新定位条件
        if (locationClient != null) {
            // A scan span of 0 asks for a single fix, and the listener also stops the client after
            // its first result.
            locationClient.setLocOption(locationClientOption);
            //启动定位
            locationClient.start();
        }
    }

    /**
     * 接收定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results are ignored. Any other result stops the client first, so at most one
            // fix is handled per start.
            if (location == null) return;
            if (locationClient != null) {
                locationClient.stop();
            }
            if (location.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastShort("请打开定位服务");
            } else {
                // On success the city becomes districtStr, is cached for later nearby selections,
                // and the list is reloaded with it.
                districtStr = location.getCity();
                editor.putString("region", location.getCity());
                editor.commit();
                initData(categoryId, regionStr, filterStr, districtStr);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Re-runs location only for this request code and only when all listed permissions are now
        // held.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops the client before the activity is destroyed, but only
        // if location() ever created it.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

}
