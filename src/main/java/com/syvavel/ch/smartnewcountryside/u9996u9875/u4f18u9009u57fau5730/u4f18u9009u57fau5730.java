/*
 * Shows a screen of featured bases: three image banners, a horizontal strip of hot items, and a
 * paged vertical list of bases that can be narrowed by region, category filter and city. init, run
 * once from onCreate, builds the two adapters and fires the network requests through
 * RetrofitFactory; each success callback fills its own list and refreshes its own view. Paging
 * state (page, totalPage, isLoadMore, requestGen) ties initData, which loads the first page, to
 * loadMore, which appends later ones. regionStr, filterStr and districtStr carry the current
 * filters between the screening view, the filter view, the location listener, delete and the
 * refresh callbacks. Each resume re-reads userId and asks the server whether the user has a base,
 * which decides what the release button does.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.HaveBean;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.HotBean;
import com.syvavel.ch.smartnewcountryside.entity.HotVideoBean;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.entity.YsyBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.BannerWebActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u6dfbu52a0u4f18u9009u57fau5730;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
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

/**
 * 优选基地
 */

public class u4f18u9009u57fau5730 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.banner_ad)
    BannerLayout bannerAd;
    @BindView(R.id.banner_video)
    BannerLayout bannerVideo;
    @BindView(R.id.banner_ysy)
    BannerLayout bannerYsy;
    private List<String> bannerList;//第一个轮播图地址
    private List<String> bannerWebList;//第一个轮播图网页
    private List<String> bannerVideoList;//第二个轮播图地址
    private List<String> bannerVideoWebList;//第二个轮播图网页
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.release)
    TextView release;
    @BindView(R.id.screening)
    ScreeningView screening;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;

    /**
     * Tag for the permission request made in location(); onRequestPermissionsResult retries
     * location() only for answers carrying this code.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Renders list. initData replaces the contents of that same list object and loadMore appends
     * to it, each then calling notifyDataSetChanged, so the list instance must stay the one handed
     * over in initAdapter.
     */
    private BaseRecyclerAdapter<YxjdBean.ListBean> adapter;
    /**
     * Written by the hot item click handler right before each use, together with intent, so
     * neither carries anything between clicks.
     */
    private String webUrl = "";
    private String userId = "";
    private Intent intent;
    private BaseRecyclerAdapter<HotBean.ListBean> horizontalAdapter;
    /**
     * The same instance is handed to horizontalAdapter; initHot only clears and refills it, so the
     * adapter keeps seeing current data.
     */
    private List<HotBean.ListBean> hotList;//热门推荐list
    /**
     * Filled together with ysyWebList in one loop in initYsyAd, so a banner position indexes the
     * matching entry in both lists.
     */
    private List<String> ysyList = new ArrayList<>();//运营广告
    private List<String> ysyWebList = new ArrayList<>();//运营广告网页

    /**
     * Set by getArea from the server response and passed on to the screening view.
     */
    private List<ProvinceEntity> areaList;//地区

    //分页
    private int page = 0;
    /**
     * Page count as text from the server. It is read with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException inside the success callback.
     */
    private String totalPage = "";
    /**
     * Read by the load-more listener: true requests the next page, false only shows the
     * end-of-list toast. Each page response sets it from page and totalPage.
     */
    private boolean isLoadMore = false; //是否加载更多
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Row data shared with adapter, created in initAdapter before the first initData call.
     */
    private List<YxjdBean.ListBean> list;
    /**
     * A new client is made in location() each time a fix is needed; onDestroy and location()
     * unregister myLocationListener from it and stop it before it is dropped.
     */
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    /**
     * EasyPermissions.hasPermissions is true only when every entry here is granted, so denying any
     * one keeps location() on its request branch.
     */
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * The "user" preferences file: userId is read from it, and the "region" key caches the city
     * from the last successful location fix.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * regionStr comes from the screening view, filterStr from the filter view and districtStr from
     * the cached or freshly located city; every reload of the list passes these three.
     */
    private String regionStr = "";
    private String filterStr = "";
    private String districtStr = "";

    /**
     * Built on the first delete tap and reused on later ones.
     */
    private EnsureDialog mEnsureDialog;

    /**
     * Set by isHave(). Only the value "0" sends a release tap to release(); any other value,
     * including the empty start value, opens the delete dialog.
     */
    private String isHave = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so a userId stored while this screen was hidden is used by later
        // requests and hot item links.
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
        // Runs on every resume, the first one after onCreate included, so the release label
        // follows the server state.
        isHave();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after location() ran with permission, so it may still be null
        // here.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxuanjidi);
        // Binding must follow setContentView so the @BindView fields are set before init uses
        // them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Back closes the screen; the release button either publishes or deletes depending on isHave.
     */
    @OnClick({R.id.back, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                if ("0".equals(isHave)) {
                    release();
                } else {
                    onShowEnsureDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: preferences and userId are read before any request uses them,
     * initHorizontalAdapter runs before initHot and initAdapter before initData, because those
     * success callbacks fill hotList and list and notify the adapters built here.
     */
    private void init() {
        title.setText("优选基地");
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
        getArea();
        initEvent();
        initAd();
        initHorizontalAdapter();
        initHot("6");
        initHotVideo();
        initYsyAd();
        initAdapter();
        // The first page loads with no region, filter or city.
        initData("", "", "");
        setRefresh();
    }

    private void initEvent() {
        // Only the region id from the screening view is used; its category part is hidden.
        screening.setCategoryVisibility(false);
        screening.setOnGetAreaIdListener(new ScreeningView.OnGetAreaIdListener() {
            @Override
            public void getValue(String areaId, String regionId, String districtId, String areaName) {
                // A new region keeps the current filter and city and reloads from page 0.
                regionStr = regionId;
                initData(regionStr, filterStr, districtStr);
            }
        });
        filter.setFilterType(2);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String type) {
                // The nearby option clears the category filter and asks location() for a city. A
                // stored city is copied into districtStr at once. A fresh location fix arrives
                // later in MyLocationListener, which reloads the list with it, so the request
                // below uses whatever districtStr holds now.
                if ("附近基地".equals(type)) {
                    location();
                    filterStr = "";
                } else {
                    filterStr = type;
                    districtStr = "";
                }
                initData(regionStr, filterStr, districtStr);
            }
        });
    }

    /**
     * 是否有基地
     */
    private void isHave() {
        // Uses ProcessingLoadUtils.applyLoadingInActivity and Scheduler.switcher where the other
        // requests use transformer(), and has no showLoading and dismissLoading pair of its own.
        RetrofitFactory.getInstance()
                .API()
                .isHaveBase(userId)
                .compose(ProcessingLoadUtils.<BaseEntity<HaveBean>>applyLoadingInActivity(this))
                .compose(Scheduler.<BaseEntity<HaveBean>>switcher())
                .compose(this.<BaseEntity<HaveBean>>bindToLifecycle())
                .subscribe(new ObserverService<HaveBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HaveBean> entity) {
                        // Sets both the stored flag and the button text: "0" shows the publish
                        // label, any other value the two-line delete label.
                        isHave = entity.getData().getIsHave();
                        if ("0".equals(isHave)) {
                            release.setText("发布");
                        } else {
                            release.setText("删除\n基地");
                        }
                    }

                    // On failure isHave and the label keep their previous values.
                    @Override
                    public void onFailure(Throwable t, String errorMsg) {

                    }
                });
    }

    /**
     * 轮播图
     */
    private void initAd() {
        // Each banner and hot request opens its own loading state with showLoading and closes it
        // with dismissLoading in its callbacks.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAdData("8")
                .compose(transformer())
                .compose(this.<BaseEntity<AdEntity>>bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> entity) {
                        dismissLoading();
                        // Both lists are rebuilt from the same response in one pass, so entry i of
                        // bannerWebList is the page for image i; the click listener below relies
                        // on that pairing.
                        bannerList = new ArrayList<>();
                        bannerWebList = new ArrayList<>();
                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                            bannerList.add(entity.getData().getList().get(i).getImageUrl());
                            bannerWebList.add(entity.getData().getList().get(i).getWebUrl());
                        }
                        bannerAd.setImageLoader(new GlideImageLoader());
                        bannerAd.setViewUrls(bannerList);
                        bannerAd.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A tap opens ImageWebActivity with the page address stored at the
                                // tapped position.
                                Intent intent = new Intent(u4f18u9009u57fau5730.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerWebList.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        dismissLoading();
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    private void initHorizontalAdapter() {
        // The adapter keeps this instance; later changes go to its contents only.
        hotList = new ArrayList<>();
        horizontalAdapter = new BaseRecyclerAdapter<HotBean.ListBean>(
                this,
                hotList,
                R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, HotBean.ListBean bean) {
                ImageView imageView = holder.getView(R.id.img);
                Glide.with(u4f18u9009u57fau5730.this).load(bean.getImageUrl()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty userId leaves the parameter out of the goods page URL. userId
                        // is read in init and again on each resume.
                        if ("".equals(userId)) {
                            // The goods page address is built from the id of the tapped item, read
                            // from hotList at the position captured when the row was bound.
                            webUrl = "http://app.example/index.php/web/goods/goodsinfo?Id=" + hotList.get(position).getId();
                            intent = new Intent(u4f18u9009u57fau5730.this, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            startActivity(intent);
                        } else {
                            webUrl = "http://app.example/index.php/web/goods/goodsinfo?Id=" + hotList.get(position).getId() + "&userId=" + userId;
                            intent = new Intent(u4f18u9009u57fau5730.this, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            startActivity(intent);
                        }
                    }
                });

            }
        }
        );
        // RecyclerViewHelper lays the hot strip out horizontally with horizontalAdapter.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, horizontalRecycler);
        helper.setListViewForHorizontal(horizontalAdapter);
    }

    /**
     * 热门推荐
     */
    private void initHot(String type) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotGoodList(type)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> entity) {
                        Log.e("111", "onSuccess: 11");
                        dismissLoading();
                        // Clearing and refilling in place keeps horizontalAdapter pointed at the
                        // list it was built with.
                        hotList.clear();
                        hotList.addAll(entity.getData().getList());
                        horizontalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 热门视频
     */
    private void initHotVideo() {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getHotVideoList()
                .compose(transformer())
                .subscribe(new ObserverService<HotVideoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> entity) {
                        Log.e("111", "onSuccess: ");
                        dismissLoading();
                        // Fresh lists per response; entry i of bannerVideoWebList holds the video
                        // address for image i.
                        bannerVideoList = new ArrayList<>();
                        bannerVideoWebList = new ArrayList<>();
                        bannerVideoList.clear();
                        bannerVideoWebList.clear();
                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                            bannerVideoList.add(entity.getData().getList().get(i).getImageUrl());
                            bannerVideoWebList.add(entity.getData().getList().get(i).getVideoUrl());
                        }
                        bannerVideo.setImageLoader(new GlideImageLoader());
                        bannerVideo.setViewUrls(bannerVideoList);
                        bannerVideo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A tap opens BannerWebActivity with the video address at the
                                // tapped position.
                                Intent intent = new Intent(u4f18u9009u57fau5730.this, BannerWebActivity.class);
                                intent.putExtra("url", bannerVideoWebList.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * 运营事广告
     */
    private void initYsyAd() {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getYingYunAdList("2")
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<YsyBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<YsyBean> entity) {
                        dismissLoading();
                        // When the response has no data or no list, the banner is left unset; the
                        // loading state was already dismissed above.
                        if (ysyList != null && entity.getData() != null && entity.getData().getList() != null) {
                            for (int i = 0; i < entity.getData().getList().size(); i++) {
                                // Entries are appended to the lists created at declaration, image
                                // and page address in step.
                                ysyList.add(entity.getData().getList().get(i).getImageUrl());
                                ysyWebList.add(entity.getData().getList().get(i).getWebUrl());
                            }
                            bannerYsy.setImageLoader(new GlideImageLoader());
                            bannerYsy.setViewUrls(ysyList);
                            bannerYsy.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(u4f18u9009u57fau5730.this, WebViewActivity.class);
                                    intent.putExtra("webUrl", ysyWebList.get(position));
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<YxjdBean.ListBean>(
                this,
                list,
                R.layout.adapter_yxjd,
                new BaseRecyclerAdapter.OnBindViewListener<YxjdBean.ListBean>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final YxjdBean.ListBean entity) {
                        // Looks up the views of one adapter_yxjd row.
                        LinearLayout item = holder.getView(R.id.item);
                        TextView name = holder.getView(R.id.name);
                        ImageView img = holder.getView(R.id.img);
                        ImageView flag = holder.getView(R.id.flag);
                        TextView address = holder.getView(R.id.address);
                        name.setText(entity.getTitle());
                        address.setText(entity.getRegion());
                        // The flag icon shows only for flag "1"; other values, null included, hide
                        // it.
                        if ("1".equals(entity.getFlag())) {
                            flag.setVisibility(View.VISIBLE);
                        } else {
                            flag.setVisibility(View.GONE);
                        }
                        Glide.with(u4f18u9009u57fau5730.this).load(entity.getImageUrl()).into(img);
                        Glide.with(u4f18u9009u57fau5730.this).load(entity.getImageUrl()).into(img);
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens BaseGoodsActivity with the base id turned into a string
                                // extra "matrixId".
                                Intent intent = new Intent(u4f18u9009u57fau5730.this, BaseGoodsActivity.class);
                                intent.putExtra("matrixId", String.valueOf(entity.getId()));
                                startActivity(intent);
                            }
                        });
                    }
                }
        );
        // RecyclerViewHelper gives the base list a vertical layout, then sets its item spacing.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 3, 3);
    }

    /**
     * 获取矩阵列表
     *
     * @param regionId   区域id （地理位置）
     * @param $datefield 筛选条件
     * @param district   市
     */
    private void initData(String regionId, String $datefield, String district) {
        showLoading();
        // Resetting page here means the next loadMore asks for page 1, whatever had been paged
        // before.
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .matrixList(String.valueOf(page), regionId, $datefield, district)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<YxjdBean>(this) {

                    @Override
                    public void onSuccess(BaseEntity<YxjdBean> entity) {
                        dismissLoading();
                        // With no data or list the current rows and isLoadMore stay as they were.
                        if (entity.getData() == null || entity.getData().getList() == null) {
                            return;
                        }

                        // page is 0 here. With totalPage "1", 0 + 1 == 1 turns loading off; with
                        // "4" it stays on. A null totalPage also turns it off.
                        if (entity.getData().getTotalPage() != null) {
                            totalPage = entity.getData().getTotalPage();
                            if (page + 1 == Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                        } else {
                            isLoadMore = false;

                        }
                        // The first page replaces every row rather than appending.
                        if (list != null) {
                            list.clear();
                            list.addAll(entity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void loadMore(String regionId, String $datefield, String district) {
        // The counter moves forward before the request and is moved back on failure, so a
        // failed page is requested again on the next scroll. initData resets it to 0.
        page++;
        // Snapshot of the generation this request belongs to; both callbacks compare it with
        // requestGen.
        final int gen = requestGen;
        RetrofitFactory.getInstance()
                .API()
                .matrixList(String.valueOf(page), regionId, $datefield, district)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<YxjdBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<YxjdBean> entity) {
                        // A reload since this request started makes its page stale, so it is
                        // dropped without touching rows, totalPage or page.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = entity.getData().getTotalPage();
                        // Here page has already been incremented. Pages are counted from 0, so
                        // with totalPage "3" the request for page 2 is the last one and turns
                        // further loading off.
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Later pages are appended after the rows already shown.
                        if (list != null) {
                            list.addAll(entity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                        // Only a request of the current generation undoes its increment; after a
                        // reload, initData's reset to 0 stands.
                        if (gen == requestGen) {
                            page--;
                        }
                    }
                });
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh reloads with the stored regionStr, filterStr and districtStr, so
                // a following load-more pages with the same filters.
                initData(regionStr, filterStr, districtStr);
                // The header is closed right after the request is sent, not when its answer
                // arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With isLoadMore false no request is made and a toast says the bottom has been
                // reached; the footer is closed in both branches.
                if (isLoadMore) {
                    loadMore(regionStr, filterStr, districtStr);
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * When isEmpty() returns true the login screen opens; otherwise the user's certification
     * status is fetched before the add-base screen can open.
     */
    private void release() {
        if (isEmpty()) {
            startActivity(new Intent(this, u767bu5f55.class));
        } else {
            showLoading();
            RetrofitFactory.getInstance()
                    .API()
                    .referApprove(userId)
                    .compose(transformer())
                    .subscribe(new ObserverService<CertificationStatus>(this) {
                        @Override
                        public void onSuccess(BaseEntity<CertificationStatus> entity) {
                            // Reads the status of the second entry in the certification list; "1"
                            // opens the add-base screen, any other value shows a toast that
                            // enterprise certification must pass before publishing.
                            if ("1".equals(entity.getData().getList().get(1).getStatus())) {
                                startActivity(u6dfbu52a0u4f18u9009u57fau5730.class);
                            } else {
                                ToastShort("企业认证通过后才可发布商品");
                            }
                            // Loading is dismissed after the branch, so both outcomes close it.
                            dismissLoading();
                        }

                        @Override
                        public void onFailure(Throwable t, String errorMsg) {
                            dismissLoading();
                        }
                    });
        }
    }

    private void onShowEnsureDialog() {
        // The dialog and its confirm listener are built once; later taps reuse them.
        if (mEnsureDialog == null) {
            mEnsureDialog = new EnsureDialog()
                    .message("确定删除基地?")
                    .confirmBtn("确定", new DialogBtnClickListener() {
                        @Override
                        public void onBtnClick(SmartDialog dialog, int btnIndex, Object param) {
                            // The dialog closes before the delete request starts.
                            dialog.dismiss();
                            delBase();
                        }
                    });
        }
        mEnsureDialog.showInActivity(this);
    }

    private void delBase() {
        // Deletes the base by userId; on success the button state and the list are both reloaded.
        RetrofitFactory.getInstance()
                .API()
                .delBase(userId)
                .compose(ProcessingLoadUtils.<BaseEntity<SuccessfulBean>>applyLoadingInActivity(this))
                .compose(Scheduler.<BaseEntity<SuccessfulBean>>switcher())
                .compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        // Shows the server's message, then isHave() re-reads the flag so the label
                        // changes to match.
                        ToastUtils.ToastSuccess(entity.getMsg());
                        isHave();
                        // After a deletion the first page reloads with the stored region, filter
                        // and city, the same ones a following load-more pages with.
                        initData(regionStr, filterStr, districtStr);
                    }

                    // A failure does nothing, so the label, flag and rows stay as they were.
                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                    }
                });
    }

    /**
     * 获取区域
     */
    public void getArea() {
        // The area list goes to the screening view, which reports the picked region back through
        // OnGetAreaIdListener.
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getArea()
                .compose(transformer())
                .subscribe(new ObserverService<KEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> entity) {
                        dismissLoading();
                        areaList = entity.getData().getList();
                        screening.addData(areaList);
                    }

                    @Override
                    public void onFailure(Throwable t, String errorMsg) {
                        dismissLoading();
                    }
                });
    }

    private void location() {
        // A cached "region" is used as the city directly and no fix is taken; only an empty cache
        // starts positioning.
        if ("".equals(sharedPreferences.getString("region", ""))) {
            // Without all the permissions EasyPermissions asks for them, and
            // onRequestPermissionsResult calls back into this method.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Already have permission, do the thing
                if (locationClient != null) {
                    locationClient.unRegisterLocationListener(myLocationListener);
                    locationClient.stop();
                }
                locationClient = new LocationClient(this);
                //声明LocationClient类实例并配置定位参数
                myLocationListener = new MyLocationListener();
                //注册监听函数
                locationClient.registerLocationListener(myLocationListener);
                // startLocation configures and starts the client just created.
                startLocation();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "该APP需要申请权限",
                        REQUEST_CODE, permissions);
            }
        } else {
            // The cached city is copied at once, so the reload that follows in the filter listener
            // already uses it.
            districtStr = sharedPreferences.getString("region", "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The super call and the EasyPermissions forwarding run before the retry below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // this.permissions names the field, since the parameter of the same name shadows it.
        // location() runs again only for REQUEST_CODE once every listed permission is granted, and
        // it checks the cache again.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    /**
     * Asks for one fix with address data and GPS in bd09ll coordinates, then starts the client.
     */
    private void startLocation() {
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // Address data is requested because the listener reads getCity() from the result.
        locationOption.setIsNeedAddress(true);
        //打开gps
        locationOption.setOpenGps(true);
        //设置坐标类型
        locationOption.setCoorType("bd09ll");
        //设置是否连续定位，设置为0则为一次定位，设置非0的数，单位为ms
        locationOption.setScanSpan(0);
        // Does nothing when location() has not created a client.
        if (locationClient != null) {
            locationClient.setLocOption(locationOption);
            //开始定位
            locationClient.start();
        }
    }

    /**
     * Its results are delivered to the LocationClient created in location(). It writes districtStr
     * and the "region" preference, and reloads the list.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * 位置的回调，
         *
         * @param bdLocation
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // A null result is ignored without a toast.
            if (bdLocation == null) {
                return;
            }
            // Server, network and criteria errors each show a toast and leave districtStr
            // unchanged; any other location type is taken as a fix.
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                ToastShort("请打开定位服务");
            } else {
                //定位成功
                districtStr = bdLocation.getCity();
                // Caching the city under "region" makes later location() calls skip positioning
                // and use it.
                editor.putString("region", bdLocation.getCity());
                // commit writes the preference synchronously before the reload.
                editor.commit();
                // Reloads the first page with the located city and the current region and filter.
                initData(regionStr, filterStr, districtStr);
            }
        }
    }
}
