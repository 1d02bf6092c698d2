/*
 * Shows a paged two-column grid of LoveEntity entries in one of two modes, chosen by whether the
 * launching Intent carries the "aaa" extra: a filterable list (sex, area, age range, FilterView
 * value, located district), or a per-user list whose rows can be deleted. Filter choices live in
 * fields, and each filter change calls getLove, which restarts at page 0 and replaces the list.
 * Load-more calls add the next page to the same list, and isLoadMore, derived from the server's
 * totalPage, decides whether another page is requested. A banner is filled from the ad endpoint,
 * and a single location fix can supply districtStr, which is cached as "region" in the "user"
 * SharedPreferences. userId is read from the same preferences, sent with requests, and decides
 * whether taps open u767bu5f55.
 */
package com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.SelectCityAdapter;
import com.syvavel.ch.smartnewcountryside.adapter.SelectProvinceAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.CityEntity;
import com.syvavel.ch.smartnewcountryside.entity.KEntity;
import com.syvavel.ch.smartnewcountryside.entity.LoveEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProvinceEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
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
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 全城热恋
 */
public class u5168u57ceu70edu604b extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.select_sex)
    LinearLayout selectSex;
    @BindView(R.id.select_area)
    LinearLayout selectArea;
    @BindView(R.id.select_age)
    LinearLayout selectAge;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.sex_txt)
    TextView sexTxt;
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.age_txt)
    TextView ageTxt;
    /**
     * Built once in initAdapter over list. Every list callback calls notifyDataSetChanged on it,
     * so initAdapter must run before any list request is started.
     */
    BaseRecyclerAdapter<LoveEntity.ListBean> adapter;
    /**
     * After initAdapter this list is only cleared and refilled, never reassigned, because the
     * adapter was built with this instance.
     */
    List<LoveEntity.ListBean> list;

    /**
     * Shared by every navigation in this class and overwritten before each startActivity call.
     */
    Intent intent;
    @BindView(R.id.filter)
    FilterView filter;

    // 一些控件
    ImageView img, del, sex;
    /**
     * These fields are overwritten on every bindView call, so they point at the most recently
     * bound row. The click listeners are attached during that same call, so each listener is tied
     * to its own row's entity.
     */
    TextView name, age, specialty;
    RelativeLayout item;

    //存储
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String userId = "";

    //分页
    private int page = 0;
    /**
     * Page count from the last response, as a string. It must be numeric, because it is passed to
     * Integer.parseInt and compared with the 0-based page index.
     */
    private String totalPage = "";
    /**
     * True while the last response reported pages after the current one. Load-more only requests
     * the next page when this is set, and otherwise shows the end toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getMyLove so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;

    // 需要的东西
    private String cityId = "";
    /**
     * An empty value means every sex; the sex popup otherwise sets "男" or "女".
     */
    private String sexInfo = "";
    /**
     * Taken from leftYearsList by the age picker. An empty value, as after a refresh, leaves the
     * bound out of the request.
     */
    private String minAge = "";
    private String maxAge = "";

    /**
     * Passed to EasyPermissions.requestPermissions and matched in onRequestPermissionsResult, to
     * know when to retry location.
     */
    public static final int REQUEST_CODE = 100;


    // banner
    private List<String> bannerOneLists = new ArrayList<>();
    /**
     * Kept index-aligned with bannerOneLists, so a banner position selects its matching web URL.
     */
    private List<String> bannerOneWebLists = new ArrayList<>();

    //     需要的一些控件
    private RecyclerView provinceRecycler, cityRecycler;
    /**
     * The area popup. It is recreated on every selectAddress call and dismissed from the province
     * and city click handlers.
     */
    private PopupWindow popupWindow;
    private TextView tips, province, city;
    private LinearLayout delProvince, delCity;

    private SelectProvinceAdapter provinceAdapter;

    //    定位的
    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    //需要申请的危险权限
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Value from FilterView, sent in the interest position of getAllFeverList. It is cleared when
     * the nearby option is chosen.
     */
    private String filterStr = "";
    /**
     * District sent with list requests. It comes from the cached "region" or a fresh location fix,
     * and is cleared when any other filter value is chosen.
     */
    private String districtStr = "";

    private String provinceTxt = "";
    /**
     * Set by a city tap, and cleared by refresh or by the first province entry. Filter, sex, age
     * and load-more requests pass this value as their first list argument.
     */
    private String cityTxt = "";

    /**
     * Becomes "aaa" once a city has been picked, so that selectAddress reopens on the city grid
     * with both labels filled.
     */
    private String flag = "";

    /**
     * Rebuilt by getArea on each response. Index 0 is always a synthetic entry with an empty id
     * and no cities.
     */
    private List<ProvinceEntity> provinceList = new ArrayList<>();
    /**
     * Shared by reference with the SelectCityAdapter made in selectAddress. It is cleared and
     * refilled in place when a province is tapped, so that adapter sees the new cities.
     */
    private List<CityEntity> cityList = new ArrayList<>();
    private List<String> rightAgeList = new ArrayList<>();
    private List<String> leftYearsList = new ArrayList<>();
    /**
     * Second picker level: entry i holds the maximum ages allowed for the minimum age at
     * leftYearsList index i.
     */
    private List<List<String>> optionArgs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before init, because init touches the bound views right
        // away.
        setContentView(R.layout.activity_quanchengrelian);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The "user" preferences are shared with other screens. userId is read here, and "region"
        // is read and written by the location code.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // An empty userId means not logged in; onResume reads it again after a login.
        userId = sharedPreferences.getString("userId", "");

        // Age lists and the adapter are prepared before any request, because the picker and the
        // list callbacks depend on them.
        setRefresh();
        getAgeData();
        initAdapter();
        // Fills the banner asynchronously; it is independent of the list requests below.
        initAd("6");
        setFilter();
        // The "aaa" extra selects the per-user mode. In that mode the filter bar is hidden, and
        // later rows show a delete button and open details without the iscanlook check.
        if (getIntent().hasExtra("aaa")) {
            select.setVisibility(View.GONE);
            filter.setVisibility(View.GONE);
            title.setText("我的热恋");
            getMyLove();
        } else {
            select.setVisibility(View.VISIBLE);
            filter.setVisibility(View.VISIBLE);
            title.setText("全城热恋");
            getLove(cityId, sexInfo, minAge, maxAge, filterStr, districtStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login finished on another screen takes effect without
        // recreating this activity.
        userId = sharedPreferences.getString("userId", "");
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // In filter mode, a pull-to-refresh resets every filter field and its label, then
                // loads page 0 with no filters at all.
                if (getIntent().hasExtra("aaa")) {
                    getMyLove();
                } else {
                    cityId = "";
                    cityTxt = "";
                    sexInfo = "";
                    minAge = "";
                    maxAge = "";
                    filterStr = "";
                    districtStr = "";
                    getLove("", "", "", "", "", "");
                    sexTxt.setText("全部");
                    areaTxt.setText("全国");
                    ageTxt.setText("年龄");
                }
                // The spinner is closed as soon as the request is started, not when its response
                // arrives.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both modes use the shared page and isLoadMore fields, which were last set by
                // whichever mode's request ran in this activity.
                if (getIntent().hasExtra("aaa")) {
                    if (isLoadMore) {
                        loadMoreMyLove();
                        refresh.finishLoadMore();
                    } else {
                        refresh.finishLoadMore();
                        ToastShort("已经到底了");
                    }
                } else {
                    if (isLoadMore) {
                        loadMoreLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
                        refresh.finishLoadMore();
                    } else {
                        refresh.finishLoadMore();
                        ToastShort("已经到底了");
                    }
                }
            }
        });
    }


    private void initAd(String str) {
        RetrofitFactory.getInstance().API()
                .getAdData(str)
                .compose(BaseActivity.<BaseEntity<AdEntity>>transformer())
                .compose(this.<BaseEntity<AdEntity>>bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> holidayGoEntityBaseEntity) {
                        // Both lists are cleared together, so they stay index-aligned if the ad
                        // endpoint answers more than once.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < holidayGoEntityBaseEntity.getData().getList().size(); i++) {
                            bannerOneLists.add(holidayGoEntityBaseEntity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(holidayGoEntityBaseEntity.getData().getList().get(i).getWebUrl());
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerOneLists);
                        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(u5168u57ceu70edu604b.this, ImageWebActivity.class);
                                // position indexes bannerOneWebLists, which was filled in the same
                                // order as the image URLs.
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }

                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the banner is left without images; no retry is made.
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_love, new BaseRecyclerAdapter.OnBindViewListener<LoveEntity.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final LoveEntity.ListBean entity) {
                img = (ImageView) holder.getView(R.id.img);
                del = (ImageView) holder.getView(R.id.del);
                sex = (ImageView) holder.getView(R.id.sex);
                name = (TextView) holder.getView(R.id.name);
                age = (TextView) holder.getView(R.id.age);
                specialty = (TextView) holder.getView(R.id.specialty);
                item = (RelativeLayout) holder.getView(R.id.item);
                Glide.with(u5168u57ceu70edu604b.this).load(entity.getImageUrl()).into(img);
                // Only "1" shows the boy icon; any other value, null included, shows the girl
                // icon.
                if ("1".equals(entity.getSex())) {
                    sex.setImageResource(R.mipmap.boy);
                } else {
                    sex.setImageResource(R.mipmap.girl);
                }

                // The delete button only shows in "aaa" mode. Its listener is still attached in
                // both modes.
                if (getIntent().hasExtra("aaa")) {
                    del.setVisibility(View.VISIBLE);
                } else {
                    del.setVisibility(View.GONE);
                }

                name.setText(entity.getName());
                age.setText(entity.getAge());
                specialty.setText(entity.getInterest());


                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "aaa" mode opens the detail page directly. For example, webUrl "base",
                        // id "7" and userId "u" give "base?Id=7&userId=u".
                        if (getIntent().hasExtra("aaa")) {
                            String url = entity.getWebUrl() + "?Id=" + entity.getId() + "&userId=" + userId;
                            intent = new Intent(u5168u57ceu70edu604b.this, u70edu604bu8be6u60c5Web.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        } else {
                            // A user who is not logged in is sent to u767bu5f55. Otherwise the
                            // iscanlook request runs first, and the detail page opens from its
                            // success callback.
                            if ("".equals(userId)) {
                             startActivity(u767bu5f55.class);
                            } else {
                                isCanLook(entity.getWebUrl(), entity.getId());
                            }
                        }
                    }
                });

                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        del(entity.getId());
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, mRecycler);
        // Two columns with 10 spacing. The final true is passed through to RecyclerViewHelper.
        helper.setGridView(2, adapter);
        helper.setSpaceGrid(2, 10, true);
    }


    //    获取全城热恋数据
    private void getLove(String cityId, String sexInfo, String minAge, String maxAge, String interest, String city) {
        // Any filter change calls this method. It resets page to 0 and replaces the whole list, so
        // earlier pages are dropped.
        showLoading();
        page = 0;
        RetrofitFactory.getInstance().API()
                .getAllFeverList(userId, String.valueOf(page), cityId, sexInfo, minAge, maxAge, interest, city)
                .compose(BaseActivity.<BaseEntity<LoveEntity>>transformer())
                .subscribe(new ObserverService<LoveEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LoveEntity> rankEntityBaseEntity) {
                        // page is 0 here. With totalPage "1", 0 + 1 equals 1 and paging stops;
                        // with "3" it continues.
                        isLoadMore = page + 1 != Integer.parseInt(rankEntityBaseEntity.getData().getTotalPage());
                        list.clear();
                        list.addAll(rankEntityBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("onFailure", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void loadMoreLove(String cityId, String sexInfo, String minAge, String maxAge, String filterStr, String districtStr) {
        showLoading();
        // page is advanced before the request, so the request asks for the page after the last one
        // shown.
        page++;
        RetrofitFactory.getInstance().API()
                .getAllFeverList(userId, String.valueOf(page), cityId, sexInfo, minAge, maxAge, filterStr, districtStr)
                .compose(BaseActivity.<BaseEntity<LoveEntity>>transformer())
                .subscribe(new ObserverService<LoveEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LoveEntity> rankEntityBaseEntity) {
                        totalPage = rankEntityBaseEntity.getData().getTotalPage();
                        // page was incremented before the request, so it is the page just
                        // received. With totalPage "3", receiving page 2 stops further loads.
                        // totalPage must be a numeric string, or parseInt throws
                        // NumberFormatException.
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        list.addAll(rankEntityBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Rolls page back, so the next load-more retries the same page number.
                        page--;
                        Log.e("onFailure", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }


    /**
     * 获取我的热恋
     */
    private void getMyLove() {
        // Resets paging for per-user mode. Unlike getLove, it does not call showLoading.
        page = 0;
        // Bumping the generation makes any loadMoreMyLove response still in flight drop itself, so
        // stale pages are not added after this reload.
        requestGen++;
        RetrofitFactory.getInstance().API()
                .getMyLoveList(userId, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<LoveEntity>>transformer())
                .compose(this.<BaseEntity<LoveEntity>>bindToLifecycle())
                .subscribe(new ObserverService<LoveEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LoveEntity> rankEntityBaseEntity) {
                        dismissLoading();
                        // If data, totalPage or the list is null, the grid is shown empty and
                        // isLoadMore keeps its previous value.
                        if (rankEntityBaseEntity.getData() == null || rankEntityBaseEntity.getData().getTotalPage() == null || rankEntityBaseEntity.getData().getList() == null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            totalPage = rankEntityBaseEntity.getData().getTotalPage();
                            // Uses equality with page 0. For example, totalPage "1" stops paging,
                            // and any other number allows load-more.
                            if (page + 1 == Integer.parseInt(totalPage)) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }
                            list.clear();
                            list.addAll(rankEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    private void loadMoreMyLove() {
        page++;
        // Captures the generation at request time, to compare in the callbacks.
        final int gen = requestGen;
        RetrofitFactory.getInstance().API()
                .getMyLoveList(userId, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<LoveEntity>>transformer())
                .compose(this.<BaseEntity<LoveEntity>>bindToLifecycle())
                .subscribe(new ObserverService<LoveEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<LoveEntity> rankEntityBaseEntity) {
                        // A newer getMyLove has replaced the list since this request started. Its
                        // page value also belongs to that reload, so this response is dropped and
                        // nothing is changed.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = rankEntityBaseEntity.getData().getTotalPage();
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        list.addAll(rankEntityBaseEntity.getData().getList());
                        adapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // page is only rolled back for the current generation. After a reload,
                        // page already restarted at 0 and must not be decremented.
                        if (gen == requestGen) {
                            page--;
                        }
                        dismissLoading();
                    }
                });
    }


    private void setFilter() {
        filter.setFilterType(1);
        // Every selection triggers getLove, which resets paging to page 0.
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String value) {
                // Location is asynchronous, so the request below uses whatever districtStr holds
                // now: the saved "region" if one exists, otherwise its earlier value. A city found
                // by MyLocationListener reloads the list.
                if ("附近人".equals(value)) {
                    location();
                    filterStr = "";
                } else {
                    filterStr = value;
                    // Picking any non-nearby value drops the district, so that value and a located
                    // district are never sent together.
                    districtStr = "";
                }
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
            }
        });
    }

    private void isCanLook(final String webUrl, final String id) {
        // iscanlook is only reached when userId is non-empty, because the row click checks it
        // first.
        RetrofitFactory.getInstance().API()
                .iscanlook(userId)
                .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                .compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> rankEntityBaseEntity) {
                        // userId is read again at response time, since onResume may have changed
                        // it while the request was pending.
                        if ("".equals(userId)) {
                            startActivity(u767bu5f55.class);
                        } else {
                            // Any onSuccess delivery opens the detail page with the same URL shape
                            // as the "aaa" branch. onFailure only logs, so nothing opens.
                            String url = webUrl + "?Id=" + id + "&userId=" + userId;
                            intent = new Intent(u5168u57ceu70edu604b.this, u70edu604bu8be6u60c5Web.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("111", "onFailure: " + errorMsg);
                    }
                });
    }


    private void del(String id) {
        showLoading();
        RetrofitFactory.getInstance().API()
                .delMyInterLove(userId, id)
                .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                .compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> rankEntityBaseEntity) {
                        dismissLoading();
                        // After a successful delete, the per-user list reloads from page 0. This
                        // also advances requestGen.
                        getMyLove();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissLoading();
                    }
                });
    }


    @OnClick({R.id.back, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                // Publishing requires a non-empty userId. Otherwise a toast is shown and
                // u767bu5f55 is opened instead.
                if ("".equals(userId)) {
                    ToastShort("请先登录");
                    intent = new Intent(this, u767bu5f55.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, u53d1u5e03u5168u57ceu70edu604b.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick({R.id.select_sex, R.id.select_area, R.id.select_age})
    public void select(View v) {
        switch (v.getId()) {
            case R.id.select_sex:
                selectSex();
                break;
            case R.id.select_area:
                selectAddress();
                break;
            case R.id.select_age:
                setSelectAge();
                break;
        }
    }


    private void selectAddress() {
        final View view = LayoutInflater.from(this).inflate(R.layout.popup_select_address, null);
        // Full width, 600 pixels high, shown below the select bar at the end of this method.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new AnimationDrawable());
        // Dims the window while the popup is open. The dismiss listener restores full opacity
        // however the popup closes.
        bgAlpha(0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });

        delProvince = (LinearLayout) view.findViewById(R.id.del_province);
        delCity = (LinearLayout) view.findViewById(R.id.del_city);
        provinceRecycler = (RecyclerView) view.findViewById(R.id.provinceRecycler);
        cityRecycler = (RecyclerView) view.findViewById(R.id.cityRecycler);
        province = (TextView) view.findViewById(R.id.province);
        city = (TextView) view.findViewById(R.id.city);
        tips = (TextView) view.findViewById(R.id.tips);

        // Restores the city view from the last pick. Without flag, the popup opens on the province
        // grid.
        if ("aaa".equals(flag)) {
            tips.setVisibility(View.GONE);
            delProvince.setVisibility(View.VISIBLE);
            delCity.setVisibility(View.VISIBLE);
            provinceRecycler.setVisibility(View.GONE);
            cityRecycler.setVisibility(View.VISIBLE);
            province.setText(provinceTxt);
            city.setText(cityTxt);
        }

        // Province data is requested again on each open. The province grid stays empty until the
        // response arrives and getArea sets its adapter.
        getArea();

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        // Built over the shared cityList, so province taps can refill it in place.
        SelectCityAdapter cityAdapter = new SelectCityAdapter(this, cityList);
        cityRecycler.setLayoutManager(gridLayoutManager1);
        cityRecycler.setAdapter(cityAdapter);

        delProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the province grid and hides both breadcrumb buttons. The current
                // filter is kept.
                tips.setVisibility(View.VISIBLE);
                delProvince.setVisibility(View.GONE);
                delCity.setVisibility(View.GONE);
                cityRecycler.setVisibility(View.GONE);
                provinceRecycler.setVisibility(View.VISIBLE);
            }
        });

        delCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the province grid, but keeps the province breadcrumb visible.
                tips.setVisibility(View.GONE);
                delCity.setVisibility(View.GONE);
                cityRecycler.setVisibility(View.GONE);
                provinceRecycler.setVisibility(View.VISIBLE);
            }
        });

        cityAdapter.setOnItemClickListener(new SelectCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records the pick for the next open, closes the popup, updates the label and
                // reloads page 0 with the chosen city.
                flag = "aaa";
                tips.setVisibility(View.GONE);
                delProvince.setVisibility(View.VISIBLE);
                delCity.setVisibility(View.VISIBLE);
                city.setText(cityList.get(position).getCity());
                // popupWindow is a field, so it is checked before dismissing.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                cityTxt = cityList.get(position).getCity();
                //把名字复制城市
                areaTxt.setText(cityList.get(position).getCity());
                cityId = cityList.get(position).getCityId();
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
            }
        });

        popupWindow.showAsDropDown(select);
    }

    /**
     * Must only be called from selectAddress. Its success callback uses provinceRecycler, tips,
     * the city views and popupWindow, which that method sets.
     */
    public void getArea() {
        showLoading();
        RetrofitFactory.getInstance().API()
                .getArea()
                .compose(BaseActivity.<BaseEntity<KEntity>>transformer())
                .subscribe(new ObserverService<KEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<KEntity> kEntityBaseEntity) {
                        provinceList.clear();
                        // Synthetic first entry with an empty id and no cities. The province click
                        // handler treats index 0 as clearing the city filter.
                        ProvinceEntity entity = new ProvinceEntity();
                        entity.setProvince("全国");
                        entity.setProvinceId("");
                        entity.setCitys(new ArrayList<CityEntity>());
                        provinceList.add(entity);
                        provinceList.addAll(kEntityBaseEntity.getData().getList());
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(u5168u57ceu70edu604b.this, 3);
                        provinceAdapter = new SelectProvinceAdapter(u5168u57ceu70edu604b.this, provinceList);
                        provinceRecycler.setLayoutManager(gridLayoutManager);
                        provinceRecycler.setAdapter(provinceAdapter);
                        provinceAdapter.setOnItemClickListener(new SelectProvinceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Index 0 is the synthetic entry: it clears the city filter and
                                // label, then reloads with an empty city argument.
                                if (position == 0) {
                                    popupWindow.dismiss();
                                    cityTxt = "";
                                    cityId = "";
                                    areaTxt.setText("全国");
                                    getLove("", sexInfo, minAge, maxAge, filterStr, districtStr);
                                } else {
                                    tips.setVisibility(View.GONE);
                                    delProvince.setVisibility(View.VISIBLE);
                                    province.setText(provinceList.get(position).getProvince());
                                    delCity.setVisibility(View.GONE);
                                    provinceRecycler.setVisibility(View.GONE);
                                    cityRecycler.setVisibility(View.VISIBLE);

                                    provinceTxt = provinceList.get(position).getProvince();
                                    // cityList is refilled in place. cityRecycler's adapter is the
                                    // SelectCityAdapter built over this same list in
                                    // selectAddress, so notifying it redraws the new cities.
                                    cityList.clear();
                                    cityList.addAll(provinceList.get(position).getCitys());
                                    cityRecycler.getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        dismissLoading();
                    }
                });
    }


    /**
     * 选择性别
     */
    private void selectSex() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        // Full width and 200 pixels high. Each option closes it after starting a reload.
        final PopupWindow finalPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        finalPopup.setFocusable(true);
        finalPopup.setTouchable(true);
        finalPopup.setOutsideTouchable(true);
        finalPopup.setBackgroundDrawable(new AnimationDrawable());
        bgAlpha(0.7f);
        finalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        TextView all = view.findViewById(R.id.all);
        TextView boy = view.findViewById(R.id.boy);
        TextView girl = view.findViewById(R.id.girl);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string means every sex.
                sexInfo = "";
                sexTxt.setText("全部");
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
                finalPopup.dismiss();
            }
        });

        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values are sent to the server as they stand; sexTxt only holds the label
                // shown on screen.
                sexInfo = "男";
                sexTxt.setText("男生");
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
                finalPopup.dismiss();
            }
        });

        girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexInfo = "女";
                sexTxt.setText("女生");
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
                finalPopup.dismiss();
            }
        });

        finalPopup.showAsDropDown(select);
    }

    /**
     * 选择年龄
     */
    private void setSelectAge() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes leftYearsList, and option2 indexes the sub-list for that
                // minimum. For example, options1 = 2 gives minAge "20", and option2 = 5 in a list
                // starting at "20" gives maxAge "25".
                Log.e("11111", "onOptionsSelect: " + leftYearsList.get(options1));
                minAge = leftYearsList.get(options1);
                // Only the entry where i equals options1 matches, so this loop has the same effect
                // as optionArgs.get(options1).get(option2).
                for (int i = 0; i < optionArgs.size(); i++) {
                    if (i == options1) {
                        maxAge = optionArgs.get(i).get(option2);
                        Log.e("11111", "onOptionsSelect: " + optionArgs.get(i).get(option2));
                    }
                }
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);

            }
        }).build();
        // The second column follows the first: each minimum age shows only maximum ages from that
        // age upward.
        pvOptions.setPicker(leftYearsList, optionArgs);//二级选择器
        pvOptions.show();
    }

    private void getAgeData() {
        // 83 entries, from "18" (i = 0) to "100" (i = 82).
        String[] age = new String[83];
        for (int i = 0; i < 83; i++) {
            age[i] = String.valueOf(i + 18);
        }
        // Arrays.asList wraps the array in a fixed-size list, and both lists share that one array.
        // Neither may be shrunk.
        leftYearsList = Arrays.asList(age);
        rightAgeList = Arrays.asList(age);

        optionArgs = new ArrayList<List<String>>();

        // A resizable copy is made, because remove(0) on the fixed-size list would throw
        // UnsupportedOperationException.
        List<String> rightYearsList = new ArrayList<>();
        rightYearsList.clear();
        rightYearsList.addAll(rightAgeList);
        // 每个最小年龄对应从该年龄起的最大年龄列表
        for (int i = 0; i < 83; i++) {
            List<String> monthList = new ArrayList<>();
            // Each pass drops one more leading age, so entry i starts at 18 + i. Entry 0 holds 83
            // ages, and entry 82 holds only "100".
            if (i > 0) {
                rightYearsList.remove(0);
            }
            // Each entry gets its own copy, so later removals from rightYearsList do not change
            // lists already added.
            monthList.addAll(rightYearsList);
            optionArgs.add(monthList);
        }
    }


//    定位

    private void location() {
        // A cached "region" is used directly and no fix is requested. Only a missing or empty
        // value starts the location path.
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Any earlier client is stopped first, so only one listener is registered and only
                // one fix updates districtStr.
                stopLocationClient();
                locationClient = new LocationClient(this);
                myLocationListener = new MyLocationListener();
                //注册监听
                locationClient.registerLocationListener(myLocationListener);
                startLocation();
            } else {
                // If permission is granted later, onRequestPermissionsResult calls location again.
                // If it is denied, nothing further happens.
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            districtStr = sharedPreferences.getString("region", "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Retries location only for this request code, and only when all three permissions are now
        // held.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters and stops the location client, so no fix can arrive after the activity is
        // gone.
        stopLocationClient();
        super.onDestroy();
    }

    private void stopLocationClient() {
        // The null check, and resetting to null afterwards, make repeated calls harmless.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(myLocationListener);
            locationClient.stop();
            locationClient = null;
        }
    }


    // 开始定位
    private void startLocation() {
        //设置定位的可选参数
        LocationClientOption mOption = new LocationClientOption();
        //设置是否需要地址信息
        mOption.setIsNeedAddress(true);
        //设置是否打开gps进行定位
        mOption.setOpenGps(true);
        //设置坐标系为百度经纬度
        mOption.setCoorType("bd09ll");
        //设置扫描间隔，0 表示只定位一次
        int span = 0;
        mOption.setScanSpan(span);
//        设置 LocationClientOption
        if (locationClient != null) {
            locationClient.setLocOption(mOption);
            //开始定位
            locationClient.start();
        }
    }

    /**
     * Receives the single fix started in startLocation. It stores the city and reloads the list.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored without a toast.
            if (bdLocation == null) {
                return;
            }
            // Three error types show a toast. Any other location type is treated as a usable fix.
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                ToastShort("请打开定位服务");
            } else {
                // The city becomes districtStr and is cached as "region" with a synchronous
                // commit, so later location calls skip the fix. The list then reloads with it.
                districtStr = bdLocation.getCity();
                editor.putString("region", bdLocation.getCity());
                editor.commit();
                getLove(cityTxt, sexInfo, minAge, maxAge, filterStr, districtStr);
            }
        }
    }

    private void bgAlpha(float f) {
        // Changes the opacity of the whole activity window: 0.7f while a popup is open, and 1.0f
        // to restore.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = f;
        // FLAG_DIM_BEHIND is added on every call and never cleared here, including the restoring
        // 1.0f call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }
}
