/*
 * Shows a paged two-column listing fetched with getFarmyardDataList, along with a horizontal hot
 * list, three image banners, a region picker, a filter bar and a publish button. onCreate binds
 * the views and calls init, which wires the listeners and starts several independent network
 * requests. The request callbacks fill the lists in place. regionStr, districtStr and filterStr
 * are shared query state: the screening view sets the region, the filter bar sets the filter or
 * starts a location lookup for the district, and each change reloads page 0 through getData. The
 * fields page, isLoadMore and requestGen coordinate getData with loadMore, so a load-more response
 * that arrives after a reload is discarded.
 */
package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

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
import butterknife.ButterKnife;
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
import com.syvavel.ch.smartnewcountryside.entity.YsyBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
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

/**
 * Keeps all screen state in instance fields, which asynchronous request callbacks and view
 * listeners read and change on the same instance.
 */
public class u4ee3u517bu4ee3u79cd extends BaseActivity {


    /**
     * Horizontal strip that shows hotList through hotAdapter.
     */
    @BindView(R.id.horizontalRecycler)
    RecyclerView horizontalRecycler;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.screening_text)
    TextView mScreeningText;
    @BindView(R.id.region_text)
    TextView mRegionText;
    @BindView(R.id.category_text)
    TextView mCategoryText;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.banner_one)
    BannerLayout bannerOne;
    @BindView(R.id.banner_two)
    BannerLayout bannerTwo;
    @BindView(R.id.banner_three)
    BannerLayout bannerThree;
    @BindView(R.id.screening)
    ScreeningView screening;
    /**
     * Bound to the R.id.more view; initValue makes it visible and turns it into a button that
     * opens the user's own listing page, or the login screen when no user is stored.
     */
    @BindView(R.id.more)
    TextView myDaiYang;
    /**
     * Backing list for hotAdapter; getHot clears it and refills it in place before notifying the
     * adapter.
     */
    private List<HotBean.ListBean> hotList;
    private BaseRecyclerAdapter<HotBean.ListBean> hotAdapter;
    /**
     * The "user" preferences file, which holds userId and the cached "region" city that location()
     * reads.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Editor for the same file; MyLocationListener uses it to store the located city under
     * "region".
     */
    private SharedPreferences.Editor editor;
    /**
     * Area data from getArea, handed to the screening view to build its region choices.
     */
    private List<ProvinceEntity> areaList;
    /**
     * Shared Intent that several click handlers reassign just before calling startActivity.
     */
    Intent intent;

    /**
     * Adapter and backing list for the main grid; getData replaces the list's contents, loadMore
     * appends to them, and item clicks read entries by position.
     */
    private BaseRecyclerAdapter<PickingEntity.ListBean> adapter;
    private List<PickingEntity.ListBean> list;
    /**
     * Read once in onCreate; the click handlers read userId again from preferences, so a login
     * made after the screen opened is still seen.
     */
    private String userId = "";
    /**
     * Zero-based index of the last requested page; getData sets it to 0, loadMore raises it before
     * each request and lowers it again if that request fails.
     */
    int page = 0;
    /**
     * Page count from the server, kept as a string and read with Integer.parseInt in both success
     * callbacks, so a non-numeric value throws NumberFormatException there.
     */
    String totalPage = "";
    /**
     * False once the last page has been loaded; the load-more listener then shows a toast and
     * skips the request.
     */
    boolean isLoadMore = true;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    int requestGen = 0;

    /**
     * Each banner keeps a pair of lists aligned by index: the image URL at position i and the
     * target URL opened when item i is tapped.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();
    private List<String> videoList = new ArrayList<>();
    private List<String> videoWebList = new ArrayList<>();
    private List<String> ysyList = new ArrayList<>();
    private List<String> ysyWebList = new ArrayList<>();

    /**
     * Query arguments passed to getData and loadMore as agri, district and city in the call
     * getData(regionStr, districtStr, filterStr).
     */
    private String filterStr = "";
    private String districtStr = "";
    private String regionStr = "";
    public static final String TAG = "代养代种";

    /**
     * Views are bound before init runs, because init and the methods it calls use the bound fields
     * at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiyangdaizhong);
        ButterKnife.bind(this);
        SharedPreferences userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = userPreferences.getString("userId", "");
        // init calls initAdapter before the first getData and initHotAdapter before getHot, so
        // each list and adapter exists before its request's callback fills it.
        init();
    }

    private void init() {
        // Runs first because it sets sharedPreferences and editor, which location() and release()
        // read later.
        initValue();
        setRefresh();
        getArea();
        initScreen();
        initFilter();
        initAdapter();
        getData("", "", "");
        initAd();
        initHotAdapter();
        getHot();
        initYsyAd();
        initHotVideo();
    }

    /**
     * Back closes the screen; release checks login and certification before it opens the publish
     * screen.
     */
    @OnClick({R.id.back, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                release();
                break;
        }
    }

    private void initValue() {
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mTitle.setText("认养认种");
        myDaiYang.setVisibility(View.VISIBLE);
        myDaiYang.setText("我");
        myDaiYang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                String userId = sharedPreferences.getString("userId", "");
                // When the stored userId is missing or empty, the login screen opens instead of
                // the user's own page; the "type" extra of "3" goes only to the latter.
                if ("".equals(userId)) {
                    intent = new Intent(u4ee3u517bu4ee3u79cd.this, u767bu5f55.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(u4ee3u517bu4ee3u79cd.this, u6211u7684u4ee3u517bu8ba4u79cd.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads page 0 with the current region, district and filter. Load-more asks
     * for the next page only while isLoadMore is true.
     */
    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(regionStr, districtStr, filterStr);
                // Closes the refresh indicator at once, before the request finishes; getData's
                // showLoading and dismissLoading calls cover the request itself.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    loadMore(regionStr, districtStr, filterStr);
                    // The load-more indicator is closed right after the request is sent; loadMore
                    // appends the rows later, when the response arrives.
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Hides the category selector. Of the values the picker reports, only str1 is used, as the
     * region, and each choice reloads page 0.
     */
    private void initScreen() {
        screening.setCategoryVisibility(false);
        screening.setOnGetAreaIdListener(new ScreeningView.OnGetAreaIdListener() {
            @Override
            public void getValue(String category, String str1, String str2, String str3) {
                regionStr = str1;
                getData(regionStr, districtStr, filterStr);
            }
        });
    }

    /**
     * Filter type 0 is used here. Choosing "附近商品" clears filterStr and looks up a district through
     * location(); any other value becomes filterStr and clears districtStr, so a nearby district
     * is not combined with a named filter.
     */
    private void initFilter() {
        filter.setFilterType(0);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String value) {
                if ("附近商品".equals(value)) {
                    location();
                    filterStr = "";
                } else {
                    filterStr = value;
                    districtStr = "";
                }
                // Example: if a region is already stored, location() sets districtStr before this
                // call and the call uses it. Without one, this call uses the current districtStr,
                // and MyLocationListener calls getData again once a location arrives.
                getData(regionStr, districtStr, filterStr);
            }
        });
    }

    /**
     * Builds the main grid adapter. Each item shows an image, an optional badge, a title, the
     * price with its unit, an address, a time, a view count and a seller.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.item_ncp, new BaseRecyclerAdapter.OnBindViewListener<PickingEntity.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, PickingEntity.ListBean entity) {
                LinearLayout linearLayout = holder.getView(R.id.item);
                ImageView img = holder.getView(R.id.img);
                ImageView flag = holder.getView(R.id.flag);
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView position1 = holder.getView(R.id.position);
                TextView time = holder.getView(R.id.time);
                TextView count = holder.getView(R.id.count);
                TextView seller = holder.getView(R.id.seller);

                Glide.with(u4ee3u517bu4ee3u79cd.this).load(entity.getProductImage()).into(img);
                // Holders are reused, so the badge is hidden explicitly when flag is not "1";
                // otherwise a badge from an earlier item could stay visible.
                if ("1".equals(entity.getFlag())) {
                    flag.setVisibility(View.VISIBLE);
                    flag.setImageResource(R.mipmap.bw);
                } else {
                    flag.setVisibility(View.GONE);
                }

                title.setText(entity.getTitle());
                // Price and unit are joined as text with no separator.
                price.setText(entity.getUnivalence() + entity.getUnit());
                position1.setText(entity.getAddress());
                time.setText(entity.getTime());
                count.setText(entity.getBrowse() + "人看过");
                seller.setText(entity.getSeller());

                // Tapping the image opens a single-image preview of that product image, with the
                // download button hidden.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(activity)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity.getProductImage())
                                .start();
                    }
                });

                // Tapping the card opens the detail page in WebViewActivity. The URL carries the
                // item id, plus the userId when one is stored; both values are read at tap time.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url;
                        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String userId = sharedPreferences.getString("userId", "");
                        if ("".equals(userId)) {
                            url = "http://app.example/index.php/web/daiyang/daiyanginfo?Id=" + list.get(position).getId();
                        } else {
                            url = "http://app.example/index.php/web/daiyang/daiyanginfo?Id=" + list.get(position).getId() + "&userId=" + sharedPreferences.getString("userId", "");
                        }
                        intent = new Intent(u4ee3u517bu4ee3u79cd.this, WebViewActivity.class);
                        intent.putExtra("webUrl", url);
                        startActivity(intent);
                    }
                });
            }
        });

        // Lays the grid out in two columns with spacing set through RecyclerViewHelper.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, mRecycler);
        helper.setGridView(2, adapter);
        helper.setSpaceGrid(2, 8, true);
    }

    /**
     * Starts a fresh query for page 0. It sets page to 0 and increments requestGen before the
     * request, so pending loadMore responses stop matching. On success it replaces the list only
     * when the data, the list and totalPage are all non-null, and it dismisses the loading
     * indicator on every success or failure.
     */
    private void getData(String city, String district, String agri) {
        showLoading();
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .getFarmyardDataList("3", String.valueOf(page), city, district, agri, "")
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<PickingEntity>(u4ee3u517bu4ee3u79cd.this) {
                    @Override
                    public void onSuccess(BaseEntity<PickingEntity> pickingEntityBaseEntity) {
                        if (pickingEntityBaseEntity.getData() != null && pickingEntityBaseEntity.getData().getList() != null && pickingEntityBaseEntity.getData().getTotalPage() != null) {
                            totalPage = pickingEntityBaseEntity.getData().getTotalPage();
                            // Example: a totalPage of "1" gives 0 + 1 == 1, so load-more turns
                            // off; a totalPage of "3" leaves it on.
                            if ((page + 1) == Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            // Clears the list before adding, so a reload replaces the earlier
                            // results and pages instead of adding to them.
                            list.clear();
                            list.addAll(pickingEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("onFailure", "onFailure: "+errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Requests the next page with the same filters. It increments page before the request and
     * records the requestGen of the moment, which the callbacks compare against to tell whether a
     * reload has happened since.
     */
    private void loadMore(String city, String district, String agri) {
        page += 1;
        final int gen = requestGen;
        RetrofitFactory.getInstance()
                .API()
                .getFarmyardDataList("3", String.valueOf(page), city, district, agri, "")
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<PickingEntity>(u4ee3u517bu4ee3u79cd.this) {
                    @Override
                    public void onSuccess(BaseEntity<PickingEntity> pickingEntityBaseEntity) {
                        // A reload since this request started makes the response stale, so it
                        // returns without changing page, the list or isLoadMore.
                        if (gen != requestGen) {
                            return;
                        }
                        if (pickingEntityBaseEntity.getData() != null && pickingEntityBaseEntity.getData().getList() != null && pickingEntityBaseEntity.getData().getTotalPage() != null) {
                            totalPage = pickingEntityBaseEntity.getData().getTotalPage();
                            // Uses >=, so any page at or past the last one turns load-more off.
                            // Example: with totalPage "3", page becomes 2 and 2 + 1 >= 3 gives
                            // false.
                            if (page + 1 >= Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            list.addAll(pickingEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("onFailure", "onFailure: "+errorMsg);
                        // Lowers page only when no reload has happened since, because getData has
                        // already reset page to 0 and lowering it again would make it -1.
                        if (gen == requestGen) {
                            page -= 1;
                        }
                    }
                });
    }

    /**
     * Builds the horizontal hot list. Tapping an image opens the same detail page as the grid,
     * using the hot item's id and the stored userId when there is one.
     */
    private void initHotAdapter() {
        hotList = new ArrayList<>();
        hotAdapter = new BaseRecyclerAdapter<HotBean.ListBean>(this, hotList, R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, HotBean.ListBean bean) {
                ImageView img = holder.getView(R.id.img);
                Glide.with(u4ee3u517bu4ee3u79cd.this).load(bean.getImageUrl()).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url;
                        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String userId = sharedPreferences.getString("userId", "");
                        if ("".equals(userId)) {
                            url = "http://app.example/index.php/web/daiyang/daiyanginfo?Id=" + hotList.get(position).getId();
                        } else {
                            url = "http://app.example/index.php/web/daiyang/daiyanginfo?Id=" + hotList.get(position).getId() + "&userId=" + sharedPreferences.getString("userId", "");

                        }

                        intent = new Intent(u4ee3u517bu4ee3u79cd.this, WebViewActivity.class);
                        intent.putExtra("webUrl", url);
                        startActivity(intent);
                    }
                });
            }
        });
        new RecyclerViewHelper(this, horizontalRecycler).setListViewForHorizontal(hotAdapter);
    }

    /**
     * Loads the hot goods for type "3" and replaces hotList with them; failures are only logged.
     */
    private void getHot() {
        RetrofitFactory.getInstance()
                .API()
                .getHotGoodList("3")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> objectBaseEntity) {
                        Log.e("111", "onSuccess: 11");
                        hotList.clear();
                        hotList.addAll(objectBaseEntity.getData().getList());
                        hotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                    }
                });
    }

    /**
     * Loads banner one's ads. It clears both lists and refills them in index order, so the click
     * at a given position opens the web URL of that same ad in ImageWebActivity under the "url"
     * extra.
     */
    private void initAd() {
        RetrofitFactory.getInstance()
                .API()
                .getAdData("1")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> objectBaseEntity) {
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < objectBaseEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(objectBaseEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(objectBaseEntity.getData().getList().get(i).getWebUrl());
                        }
                        bannerOne.setImageLoader(new GlideImageLoader());
                        bannerOne.setViewUrls(bannerOneLists);
                        bannerOne.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4ee3u517bu4ee3u79cd.this, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e(TAG, "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * Fills banner two from the hot video list. Image URLs and video URLs are aligned by index,
     * and a tap opens BannerWebActivity with the tapped item's video URL under "url".
     */
    private void initHotVideo() {
        RetrofitFactory.getInstance()
                .API()
                .getHotVideoList()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotVideoBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> objectBaseEntity) {
                        Log.e("111", "onSuccess: ");
                        videoList.clear();
                        videoWebList.clear();
                        for (int i = 0; i < objectBaseEntity.getData().getList().size(); i++) {
                            videoList.add(objectBaseEntity.getData().getList().get(i).getImageUrl());
                            videoWebList.add(objectBaseEntity.getData().getList().get(i).getVideoUrl());
                        }
                        bannerTwo.setImageLoader(new GlideImageLoader());
                        bannerTwo.setViewUrls(videoList);
                        bannerTwo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u4ee3u517bu4ee3u79cd.this, BannerWebActivity.class);
                                intent.putExtra("url", videoWebList.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onSuccess: " + errorMsg);
                    }
                });
    }

    /**
     * Fills banner three. It adds entries only when the response's data and list are non-null, and
     * a tap opens WebViewActivity under the "webUrl" extra, the key that class reads elsewhere in
     * this code.
     */
    private void initYsyAd() {
        RetrofitFactory.getInstance()
                .API()
                .getYingYunAdList("1")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<YsyBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<YsyBean> objectBaseEntity) {
                        if (ysyList != null) {
                            if (objectBaseEntity.getData() != null) {
                                if (objectBaseEntity.getData().getList() != null) {
                                    for (int i = 0; i < objectBaseEntity.getData().getList().size(); i++) {
                                        ysyList.add(objectBaseEntity.getData().getList().get(i).getImageUrl());
                                        ysyWebList.add(objectBaseEntity.getData().getList().get(i).getWebUrl());
                                    }
                                    bannerThree.setImageLoader(new GlideImageLoader());
                                    bannerThree.setViewUrls(ysyList);
                                    bannerThree.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            Intent intent = new Intent(u4ee3u517bu4ee3u79cd.this, WebViewActivity.class);
                                            intent.putExtra("webUrl", ysyWebList.get(position));
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e(TAG, "onFailure: " + errorMsg);
                    }
                });
    }

    /**
     * 获取地区
     */
    public void getArea() {
        // Hands the area list to the screening view, whose choices then feed initScreen's
        // listener; on failure the view gets no data.
        RetrofitFactory.getInstance()
                .API()
                .getArea()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<KEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> KEntityBaseEntity) {
                        areaList = KEntityBaseEntity.getData().getList();
                        screening.addData(areaList);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * 发布
     */
    private void release() {
        // If isEmpty() is true, the login screen opens; otherwise certification status is
        // requested for the stored userId.
        if (isEmpty()) {
            startActivity(new Intent(this, u767bu5f55.class));
        } else {
            RetrofitFactory.getInstance()
                    .API()
                    .referApprove(sharedPreferences.getString("userId", ""))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<CertificationStatus>(this) {
                        @Override
                        public void onSuccess(BaseEntity<CertificationStatus> nodeBeanBaseEntity) {
                            // Only the first status entry is checked: "1" opens the publish
                            // screen, and any other value shows a toast.
                            if ("1".equals(nodeBeanBaseEntity.getData().getList().get(0).getStatus())) {
                                startActivity(u53d1u5e03u4ee3u517bu8ba4u79cd.class);
                            } else {
                                ToastShort("实人认证通过后才可发布商品");
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {

                        }
                    });
        }
    }

    /*-------百度定位-------*/
    private LocationClient locationClient;
    /**
     * Every one of these permissions must be granted before a location client is created; fine and
     * coarse location plus phone state are required together.
     */
    private String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * Request code that onRequestPermissionsResult compares against to decide whether to retry
     * location().
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Kept as a field so stopLocation can unregister the same listener instance it registered.
     */
    private MyLocationListener myLocationListener;

    /**
     * A stored "region" is used directly as districtStr without locating again. Otherwise, with
     * every permission granted, it replaces any existing client with a new one and starts it;
     * without them it asks for permission, and onRequestPermissionsResult calls back here.
     */
    private void location() {
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permission)) {
                // Stops and releases any earlier client first, so at most one client and listener
                // are held at a time.
                stopLocation();
                locationClient = new LocationClient(this);
                myLocationListener = new MyLocationListener();
                locationClient.registerLocationListener(myLocationListener);
                startLocation();
            } else {
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permission);
            }
        } else {
            districtStr = sharedPreferences.getString("region", "");
        }
    }

    /**
     * Safe to call repeatedly: the null check skips the work once the client has been cleared.
     */
    private void stopLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client before the activity is torn down, so no further location
        // callback reaches this screen.
        stopLocation();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Retries location() only for this request code, and only when every permission in the
        // array has been granted; if any is denied, nothing more happens.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permission)) {
            location();
        }
    }

    /**
     * Asks for a single fix (scan span 0) with address details and bd09ll coordinates. The null
     * check skips starting when no client was created.
     */
    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        option.setOpenGps(true);

        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        if (locationClient != null) {
            //设置locationClientOption
            locationClient.setLocOption(option);
            //开启定位
            locationClient.start();
        }
    }

    /**
     * Handles the location result. On success it stores the city under "region" in preferences and
     * reloads the listing with that city as the district; the three error types only show a toast.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location == null) {
                return;
            }

            switch (location.getLocType()) {
                case BDLocation.TypeServerError:
                    ToastShort("服务器错误");
                    break;
                case BDLocation.TypeNetWorkException:
                    ToastShort("网络错误");
                    break;
                case BDLocation.TypeCriteriaException:
                    ToastShort("请打开定位服务");
                    break;
                default:
                    // Every location type other than the three listed errors counts as success.
                    // Because the city is saved with commit, later "附近商品" choices read it from
                    // preferences and skip location.
                    districtStr = location.getCity();
                    editor.putString("region", location.getCity());
                    editor.commit();
                    getData(regionStr, districtStr, filterStr);
            }
        }
    }

}
