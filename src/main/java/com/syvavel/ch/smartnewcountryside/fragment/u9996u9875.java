package com.syvavel.ch.smartnewcountryside.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.activity.u62dbu8058u4fe1u606f;
import com.syvavel.ch.smartnewcountryside.adapter.ImgAdapter;
import com.syvavel.ch.smartnewcountryside.adapter.u4e3au4f60u63a8u8350u9002u914du5668;
import com.syvavel.ch.smartnewcountryside.adapter.u5206u7c7bu9002u914du5668;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.ClassifyEntity;
import com.syvavel.ch.smartnewcountryside.entity.GoodsEntity;
import com.syvavel.ch.smartnewcountryside.entity.HomeEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u4ee3u517bu4ee3u79cd;
import com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b.u5168u57ceu70edu604b;
import com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5.u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66.u7269u6d41u53ebu8f66;
import com.syvavel.ch.smartnewcountryside.u751fu610fu5708.u751fu610fu5708;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802.u8bb2u519cu5802;
import com.syvavel.ch.smartnewcountryside.u9996u9875.LocationActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.MyLocationActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u8d28u4f9bu5e94u5546;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751.u4f18u9009u4e61u6751;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730.u4f18u9009u57fau5730;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.AgriculturalProductsActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u91c7u8d2d;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u540du4f18u7279u4ea7;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce.u5730u6807u4ea7u54c1;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u7b7eu5230.SignActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.u91c7u6458;
import com.syvavel.ch.smartnewcountryside.utils.ClipboardUtils;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceGrid;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.syvavel.ch.smartnewcountryside.view.HelpPop;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home screen fragment. It loads the banner, the category, village and recommendation lists for
 * one city, and resolves that city from the "city" argument, the stored "region" preference or a
 * location fix. It also listens for the result of the location permission request.
 */
public class u9996u9875 extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.zpxx)
    LinearLayout zpxx;
    @BindView(R.id.xsp)
    LinearLayout xsp;
    @BindView(R.id.zb)
    LinearLayout zb;
    @BindView(R.id.kb)
    ImageView kb;
    @BindView(R.id.qghq)
    ImageView qghq;
    @BindView(R.id.yzjd2)
    ImageView yzjd2;
    @BindView(R.id.jrbk)
    ImageView jrbk;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.zb2)
    ImageView zb2;
    @BindView(R.id.advertising_one)
    ImageView mAdvertisingOne;
    @BindView(R.id.advertising_two)
    ImageView mAdvertisingTwo;
    @BindView(R.id.advertising_three)
    ImageView advertisingThree;
    @BindView(R.id.village_recycler)
    RecyclerView mVillageRecycler;
    @BindView(R.id.recommended_recyler)
    RecyclerView mRecommendedRecyler;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private SharedPreferences.Editor editor;
    private GridLayoutManager mGridLayoutManager;
    private ImgAdapter mImgAdapter;
    u5206u7c7bu9002u914du5668 classifyAdapter;
    u4e3au4f60u63a8u8350u9002u914du5668 recommendAdapter;
    private List<ClassifyEntity> classifyList;
    private List<ClassifyEntity> countryList;
    private List<GoodsEntity> goodsList;

    public static final int REQUEST_CODE = 100;
    private Intent mIntent;
    Unbinder unbinder;

    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    private LocationClient locationClient;
    private MyLocationListener myLocationListener;
    private String userId = "";
    private String city = "";
    private String keyword = "";

    private SharedPreferences sharedPreferences;
    private String select_city;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the clipboard contains the shop marker text, the whole clipboard content goes to
        // the server. The reply is shown in a popup. This check runs on every resume, so the popup
        // can appear again each time the screen returns.
        if (ClipboardUtils.getClipboardContent(activity).contains("智慧新农村商城")) {
            getNeedBetween();
        }
        // Runs on every resume. It only starts locating while no "region" is stored, so the first
        // successful location fix ends further attempts.
        location();
        isHidden1();
    }

    private int page = 0;
    private String totalPage = "";
    boolean isMore = true;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private List<String> bannerLists = new ArrayList<>();
    private List<String> bannerWebLists = new ArrayList<>();
    private String sign = "";

    /**
     * Sends the raw clipboard text to the server and shows the returned message in a popup.
     * Touching outside does not close that popup. Failures are ignored, so nothing is shown.
     */
    private void getNeedBetween() {
        RetrofitFactory.getInstance().API().getNeedBetween(ClipboardUtils.getClipboardContent(activity))
                .compose(Scheduler.<BaseEntity<SuccessfulBean>>switcher())
                .compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> simpleBaseEntity) {
                        sign = simpleBaseEntity.getMsg();
                        new XPopup.Builder(activity).autoDismiss(true).hasShadowBg(true).dismissOnTouchOutside(false).asCustom(new HelpPop(activity, sign)).show();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        userId = activity.getSharedPreferences("user", 0).getString("userId", "");
        // The decoration is added once per view. initData only swaps the layout manager and the
        // adapter, so refreshing does not stack spacing.
        mRecommendedRecyler.addItemDecoration(new RecyclerSpaceGrid(2, 5, true));

        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ENTER key-down triggers a search. Key-up falls through as unhandled, so a
                // single key press does not search twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    keyword = mSearch.getText().toString();
                    // An explicit "city" argument always takes priority over the stored region.
                    // The default city literal applies only when neither is set. The same
                    // precedence is used on refresh and at startup.
                    if (select_city != null) {
                        initData(keyword, select_city);
                    } else {
                        initData(keyword, sharedPreferences.getString("region", "沈阳市"));
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = mSearch.getText().toString();
                if (select_city != null) {
                    initData(keyword, select_city);
                } else {
                    initData(keyword, sharedPreferences.getString("region", "沈阳市"));
                }
            }
        });
        // initAd does not depend on the preferences, so it can run before they are read.
        initAd();
        // sharedPreferences is assigned after the search listeners are attached. That works
        // because they only read it when the user acts.
        sharedPreferences = activity.getSharedPreferences("user", 0);
        // editor must exist before initData runs, because its success callback writes "flag2"
        // through it.
        editor = sharedPreferences.edit();
        // The fragment needs an arguments Bundle here. A missing "city" key gives null, which
        // selects the stored-region path.
        select_city = getArguments().getString("city");
        if (select_city != null) {
            initData("", select_city);
        } else {
            initData("", sharedPreferences.getString("region", "沈阳市"));
        }
        setRefresh();
        return rootView;
    }

    private void initAd() {
        RetrofitFactory.getInstance().API().getAdData(
                "0")
                .compose(ProcessingLoadUtils.<BaseEntity<AdEntity>>applyLoadingInFragment(this))
                .compose(Scheduler.<BaseEntity<AdEntity>>switcher())
                .compose(this.<BaseEntity<AdEntity>>bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> simpleBaseEntity) {
                        bannerLists.clear();
                        // A null list leaves the banner untouched and attaches no click handler.
                        if (simpleBaseEntity.getData().getList() != null) {
                            // Images and links are appended in the same loop, so index i of
                            // bannerLists and of bannerWebLists belongs to the same ad. The click
                            // handler relies on that pairing.
                            for (int i = 0; i < simpleBaseEntity.getData().getList().size(); i++) {
                                bannerLists.add(simpleBaseEntity.getData().getList().get(i).getImageUrl());
                                bannerWebLists.add(simpleBaseEntity.getData().getList().get(i).getWebUrl());
                            }

                            mBanner.setImageLoader(new GlideImageLoader());
                            mBanner.setViewUrls(bannerLists);

                            mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(activity, WebViewActivity.class);
                                    intent.putExtra("webUrl", bannerWebLists.get(position));
                                    startActivity(intent);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                    }
                });
    }

    private void initData(String content, String city) {
        // Every search or refresh restarts at page 0, so the next load-more asks for page 1.
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance().API().getHomeData(String.valueOf(page), content, city)
                .compose(ProcessingLoadUtils.<BaseEntity<HomeEntity>>applyLoadingInFragment(this))
                .compose(Scheduler.<BaseEntity<HomeEntity>>switcher())
                .compose(this.<BaseEntity<HomeEntity>>bindToLifecycle())
                .subscribe(new ObserverService<HomeEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<HomeEntity> simpleBaseEntity) {
                        // commit() writes synchronously, so "flag2" is stored before the lists are
                        // rebuilt.
                        editor.putString("flag2", simpleBaseEntity.getData().getFlag2());
                        editor.commit();
                        zpxx.setVisibility(View.VISIBLE);
                        totalPage = simpleBaseEntity.getData().getTotalPage();
                        // A first page with totalPage "1" disables load-more; with "3", 0 + 1 != 3
                        // keeps it enabled. parseInt throws NumberFormatException unless totalPage
                        // is a decimal integer.
                        if (page + 1 == Integer.parseInt(totalPage)) {
                            isMore = false;
                        } else {
                            isMore = true;
                        }
                        if (simpleBaseEntity.getData().getCategoryList() != null) {
                            classifyList = simpleBaseEntity.getData().getCategoryList();
                            mGridLayoutManager = new GridLayoutManager(activity, 5);
                            classifyAdapter = new u5206u7c7bu9002u914du5668(activity, classifyList, 1);
                            mRecycler.setLayoutManager(mGridLayoutManager);
                            mRecycler.setAdapter(classifyAdapter);
                        }

                        if (simpleBaseEntity.getData().getCountryList() != null && simpleBaseEntity.getData().getCountryList().size() > 0) {
                            countryList = simpleBaseEntity.getData().getCountryList();
                            mGridLayoutManager = new GridLayoutManager(activity, 2);
                            mImgAdapter = new ImgAdapter(activity, countryList);
                            mVillageRecycler.setLayoutManager(mGridLayoutManager);
                            mVillageRecycler.setAdapter(mImgAdapter);
                        }
                        if (simpleBaseEntity.getData().getRecommendList() != null) {
                            // goodsList is replaced here, and setMore appends later pages to this
                            // same list. A new search therefore drops the earlier pages.
                            goodsList = simpleBaseEntity.getData().getRecommendList();
                            mGridLayoutManager = new GridLayoutManager(activity, 2);
                            recommendAdapter = new u4e3au4f60u63a8u8350u9002u914du5668(activity, goodsList);
                            mRecommendedRecyler.setLayoutManager(mGridLayoutManager);
                            mRecommendedRecyler.setAdapter(recommendAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("getHomeData", "onFailure: " + msg);
                    }
                });
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This local variable shadows the field. Only the editor field is refreshed from
                // it.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("user", 0);

                editor = sharedPreferences.edit();
                if (select_city != null) {
                    // Pull-to-refresh keeps the current search keyword rather than clearing it.
                    initData(keyword, select_city);
                } else {
                    initData(keyword, sharedPreferences.getString("region", "沈阳市"));
                }
                // The spinner closes as soon as the request is issued, not when data arrives.
                refresh.finishRefresh();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // isMore was set by the last page response. Each tap with isMore false only shows
                // the end-of-list toast.
                if (isMore) {
                    setMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    private void setMore() {
        // page is advanced before the request, so the request asks for the incremented index.
        page++;
        final int gen = requestGen;
        RetrofitFactory.getInstance().API().getHomeData(String.valueOf(page), keyword, select_city != null ? select_city : sharedPreferences.getString("region", "沈阳市"))
                .compose(BaseFragment.<BaseEntity<HomeEntity>>transformer())
                .subscribe(new ObserverService<HomeEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<HomeEntity> simpleBaseEntity) {
                        if (gen != requestGen) {
                            return;
                        }
                        if (simpleBaseEntity == null) {
                            Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        totalPage = simpleBaseEntity.getData().getTotalPage();
                        // Loading stops once the page index reaches the last page. For example,
                        // page 2 with totalPage "3" sets isMore to false.
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isMore = false;
                        } else {
                            isMore = true;
                        }
                        // Appends to the list owned by recommendAdapter, so notifyDataSetChanged
                        // shows the new items in place.
                        goodsList.addAll(simpleBaseEntity.getData().getRecommendList());
                        recommendAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("getHomeData", "onFailure: " + msg);
                        if (gen == requestGen) {
                            page--;
                        }
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.location, R.id.advertising_one, R.id.advertising_two, R.id.ncp,
            R.id.njy, R.id.dbcp, R.id.yzjd, R.id.yxxc, R.id.yzgys,
            R.id.fcg, R.id.wljc, R.id.tdlz, R.id.jnt, R.id.zpxx,
            R.id.qwrl, R.id.mytc, R.id.xsp, R.id.zb, R.id.qghq, R.id.yzjd2,R.id.zb2,R.id.kb,R.id.dydz,R.id.syq,R.id.cz,R.id.dydz2,R.id.syq2
    ,R.id.record})
    public void onViewClicked(View view) {
        // A fresh Intent on every click keeps the extras and target class of a previous click from
        // carrying over.
        mIntent = new Intent();
        switch (view.getId()) {
            case R.id.location:
                mIntent.setClass(activity, MyLocationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.advertising_one:
                // When isEmpty() is true, the click opens the login-class screen instead of the
                // target.
                if (isEmpty()) {
                    mIntent.setClass(activity, u767bu5f55.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(activity, SignActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.advertising_two:
                mIntent.setClass(activity, AllCategoryActivity.class);
                mIntent.putExtra("flag", "home");
                startActivity(mIntent);
                break;
            case R.id.ncp:
                mIntent.setClass(activity, AgriculturalProductsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.njy:
                mIntent.setClass(activity, u91c7u6458.class);
                mIntent.putExtra("flag", "农家院");
                startActivity(mIntent);
                break;
            case R.id.dbcp:
                mIntent.setClass(activity, u5730u6807u4ea7u54c1.class);
                startActivity(mIntent);
                break;
            case R.id.yzjd:
                mIntent.setClass(activity, u4f18u9009u57fau5730.class);
                startActivity(mIntent);
                break;
            case R.id.yxxc:
                mIntent.setClass(activity, u4f18u9009u4e61u6751.class);
                startActivity(mIntent);
                break;
            case R.id.yzgys:
                mIntent.setClass(activity, u4f18u8d28u4f9bu5e94u5546.class);
                startActivity(mIntent);
                break;
            case R.id.fcg:
                mIntent.setClass(activity, u53d1u91c7u8d2d.class);
                startActivity(mIntent);
                break;
            case R.id.wljc:
                mIntent.setClass(activity, u7269u6d41u53ebu8f66.class);
                startActivity(mIntent);
                break;
            case R.id.tdlz:
                mIntent.setClass(activity, u91c7u6458.class);
                mIntent.putExtra("flag", "土地流转");
                startActivity(mIntent);
                break;
            case R.id.jnt:
                mIntent.setClass(activity, u8bb2u519cu5802.class);
                startActivity(mIntent);
                break;
            case R.id.zpxx:
                // Uses the userId read in onCreateView, not a re-read value. The city passed along
                // is the last stored or located one, not select_city.
                if (userId == null || "".equals(userId)) {
                    mIntent.setClass(activity, u767bu5f55.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(activity, u62dbu8058u4fe1u606f.class);
                    mIntent.putExtra("userId", userId);
                    mIntent.putExtra("city", city);
                    startActivity(mIntent);
                }
                break;
            case R.id.qwrl:
                if (isEmpty()) {
                    mIntent.setClass(activity, u767bu5f55.class);
                    startActivity(mIntent);
                } else {
                    mIntent.setClass(activity, u5168u57ceu70edu604b.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.mytc:
                mIntent.setClass(activity, u540du4f18u7279u4ea7.class);
                startActivity(mIntent);
                break;
            // These cases cast the host to HomeActivity. Any other host throws ClassCastException.
            case R.id.xsp:
                ((HomeActivity) activity).replace("嗨视频");
                break;
            case R.id.zb:
                ((HomeActivity) activity).replace("直播");
                break;
            case R.id.zb2:
                ((HomeActivity) activity).replace("嗨视频");
                break;
            case R.id.qghq:
                ((HomeActivity) activity).replace("直播");
                break;
            case R.id.yzjd2:
                mIntent.setClass(activity, u4f18u9009u57fau5730.class);
                startActivity(mIntent);
                break;
            case R.id.kb:
                mIntent.setClass(activity, u56feu7247u770bu75c5.class);
                startActivity(mIntent);
                break;
            case R.id.dydz:
                mIntent.setClass(activity, u4ee3u517bu4ee3u79cd.class);
                startActivity(mIntent);
                break;
            case R.id.syq:
                mIntent.setClass(activity, u751fu610fu5708.class);
                startActivity(mIntent);
                break;
            case R.id.cz:
                mIntent.setClass(activity, u91c7u6458.class);
                mIntent.putExtra("flag", "采摘");
                startActivity(mIntent);
                break;
            case R.id.dydz2:
                mIntent.setClass(activity, u4ee3u517bu4ee3u79cd.class);
                startActivity(mIntent);
                break;
            case R.id.syq2:
                mIntent.setClass(activity, u751fu610fu5708.class);
                startActivity(mIntent);
                break;
            case R.id.record:
                mIntent.setClass(activity, BrowsingHistoryActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. The view fields must not be used
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting only shows a toast. Locating itself starts from location() on a later resume.
        ToastUtils.ToastSuccess("权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.ToastInfo("请到设置中手动设置权限");
    }

    private void location() {
        // The same "user" file and "region" key are read by initData's callers, so a value written
        // here is picked up by later searches.
        SharedPreferences sp = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sp.edit();
        // An empty or missing region means no city is known yet.
        if ("".equals(sp.getString("region", ""))) {
            // hasPermissions is true only when all six permissions are granted, including camera,
            // audio and storage.
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                locationClient = new LocationClient(activity);
                myLocationListener = new MyLocationListener();

                locationClient.registerLocationListener(myLocationListener);
                //开始定位
                startLocation();
            } else {
                // REQUEST_CODE tags this request. The result comes back through
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            // The label prefers the "city" argument, but the city field always takes the stored
            // region.
            if (select_city != null) {
                mAddress.setText(select_city);
            } else {
                mAddress.setText(sp.getString("region", "沈阳市"));
            }
            city = sp.getString("region", "沈阳市");
        }
    }

    /**
     * Receives location fixes. Only a fix that is not an error type stores its city as "region",
     * which stops locating on later resumes.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            if (bdLocation == null) {
                // A null result is ignored. The region stays empty, so the next resume tries
                // again.
                return;
            }

            // On server, network or criteria errors, nothing is stored, so locating is retried on
            // the next resume.
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                Toast.makeText(activity, "服务器错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                SmartToast.show("请打开定位服务");
            } else {
                //获取当前城市信息
                city = bdLocation.getCity();
                mAddress.setText(bdLocation.getCity());
                // Persisting the city here makes it the default region for all later home data
                // requests.
                editor.putString("region", bdLocation.getCity());
                editor.commit();
            }
        }
    }

    /**
     * Opens the location picker with request code 1001 when all permissions are held, and
     * otherwise asks for them with REQUEST_CODE.
     */
    private void goLocation() {
        if (EasyPermissions.hasPermissions(activity, permissions)) {

            mIntent = new Intent(activity, LocationActivity.class);
            startActivityForResult(mIntent, 1001);
        } else {
            EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
        }
    }

    private void startLocation() {
        //配置定位SDK各配置参数
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要地址信息，默认为不需要，即参数为false
        //如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);
        //设置是否打开gps进行定位
        option.setOpenGps(true);
        //bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置定位参数
        if (locationClient != null) {
            // The client is only created in location() after the permission check. Without that,
            // this does nothing.
            locationClient.setLocOption(option);
            //启动定位SDK
            locationClient.start();
        }

    }

    /**
     * Asks the server whether the video and live entries are hidden, and lays out the home tiles
     * to match.
     */
    private void isHidden1() {
        RetrofitFactory.getInstance()
                .API()
                .isHidden1()
                .compose(Scheduler.<BaseEntity>switcher())
                .compose(this.<BaseEntity>bindToLifecycle())
                .subscribe(new ObserverService(activity) {
                    @Override
                    public void onSuccess(BaseEntity simpleBaseEntity) {
                        // Only the exact value "1" hides the entries. Any other value shows them.
                        if (simpleBaseEntity.getHidden().equals("1")) {
                            xsp.setVisibility(View.GONE);
                            zb.setVisibility(View.GONE);
                            // kb and yzjd2 share this one params object, so both get the same
                            // height. With MATCH_PARENT, each fills the height of its row once its
                            // neighbours are gone.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) kb.getLayoutParams();
                            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                            kb.setLayoutParams(params);
                            qghq.setVisibility(View.GONE);
                            yzjd2.setLayoutParams(params);
                            view.setVisibility(View.GONE);
                            zb2.setVisibility(View.GONE);
                            jrbk.setVisibility(View.GONE);
                            mAdvertisingOne.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.GONE);
                        } else {
                            xsp.setVisibility(View.VISIBLE);
                            zb.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) kb.getLayoutParams();
                            // A height of 0 with weight 1 lets the LinearLayout split the space
                            // evenly among the visible weighted tiles.
                            params.height = 0;
                            params.weight = 1.0f;
                            kb.setLayoutParams(params);
                            qghq.setVisibility(View.VISIBLE);
                            yzjd2.setLayoutParams(params);
                            view.setVisibility(View.VISIBLE);
                            zb2.setVisibility(View.VISIBLE);
                            jrbk.setVisibility(View.VISIBLE);
                            mAdvertisingOne.setVisibility(View.VISIBLE);
                            mRecycler.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });

    }

}
