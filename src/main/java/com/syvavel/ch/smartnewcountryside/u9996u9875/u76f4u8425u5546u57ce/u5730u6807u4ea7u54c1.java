/*
 * Runs a product-listing screen with an ad banner, a horizontal category strip and a paged
 * two-column grid of goods, where the user can filter, search, set a count per item and send those
 * counts to a cart. Every goods query is built from shared fields: Id from the category strip,
 * keyword from the search box, type or nearby from the filter view, and page. Each change to one
 * of them calls initGoodData, which restarts at page 1 and replaces the list, while load-more
 * appends the next page as long as isLoadMore allows. A nearby filter uses a region cached in the
 * "user" preferences, or else asks for permissions and a location fix, then caches the city it
 * gets back.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.AgentWebActivity;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.BazaarBean;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.MySupplyActivity;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u4f9bu5e94;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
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
 * Relies on BaseActivity for transformer, bindToLifecycle, showLoading, dismissLoading,
 * ToastShort, isEmpty, startActivity(Class) and the activity field, all called below.
 */
public class u5730u6807u4ea7u54c1 extends BaseActivity {
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.category_recycler)
    RecyclerView categoryRecycler;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.totle_count)
    TextView totle_count;
    private BaseRecyclerAdapter<ZYCategoryBean.ListBean> categoryAdapter;
    private BaseRecyclerAdapter<BazaarBean.ListBean.DataBean> goodsAdapter;
    /**
     * Category entries shown by categoryAdapter; getCategoryData puts a made-up entry with an
     * empty id at index 0, ahead of the server's list.
     */
    private List<ZYCategoryBean.ListBean> titles;
    /**
     * Backing list of goodsAdapter, replaced in place by initGoodData and extended by loadMore;
     * each item's goods_count holds the quantity set with the plus and minus buttons, which the
     * cart click then sends.
     */
    private List<BazaarBean.ListBean.DataBean> goodsList;
    private Intent intent;
    /**
     * Runs parallel to titles with one selection flag per category; bindView reads
     * isSelectList.get(position), so it needs at least as many entries as titles.
     */
    private List<Boolean> isSelectList;
    /**
     * Static, so both values are shared by every instance of this screen and outlive it.
     * commodity_count is only scratch space: each click reloads it from the item before changing
     * it. initGoodData resets totle_commodity_pirce whenever the list is replaced.
     */
    private static int commodity_count = 0;
    private static double totle_commodity_pirce = 0.00;
    /**
     * Page count reported by the latest goods response, compared with page to decide isLoadMore.
     */
    private int totalPage;
    /**
     * An empty string means no user id is stored; onResume reads it again, so an id saved on the
     * login screen is seen when the user comes back.
     */
    private String userId = "";
    /**
     * One-based number of the last page requested; initGoodData resets it to 1 and loadMore moves
     * it forward.
     */
    private int page = 1;
    /**
     * True only when the latest response reported more pages than page, which gates the load-more
     * listener.
     */
    private boolean isLoadMore = false;

    @BindView(R.id.banner)
    BannerLayout banner;


    /**
     * Parallel to bannerOneWebLists: index i holds the image and the link of the same ad, matching
     * the banner position.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.search)
    EditText search;


    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private LocationClient locationClient;
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its result apart.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * All three must be granted before location() starts a fix; hasPermissions checks the whole
     * array.
     */
    private String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Category id sent as the first query argument; null until a category is tapped, then the
     * tapped entry's id, which is empty for the made-up first entry.
     */
    private String Id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rural_bazaar);
        // Binding must come before init, because init and everything it calls use the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = getSharedPreferences("user", 0).getString("userId", "");
    }

    /**
     * Filter strings sent with every goods query; they start empty and are overwritten by the
     * search box and the filter view.
     */
    private String keyword = "", type = "", nearby = "";

    /**
     * Order matters: both adapters and their lists are created before their data requests, since
     * the response callbacks write into those lists.
     */
    private void init() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userId = getSharedPreferences("user", 0).getString("userId", "");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Every keystroke triggers a new page-1 query, so typing a five-letter word sends
                // five requests.
                initGoodData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initView();

        initAd();
        initFilter();
        initCategoryAdapter();
        getCategoryData();
        initGoodAdapter();
        initGoodData();
        setRefresh();
    }

    /**
     * Shows the back and mine controls and hides location and record from the shared layout.
     */
    private void initView() {
        location.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        record.setVisibility(View.GONE);
        mine.setVisibility(View.VISIBLE);

    }

    /**
     * One handler for four bound ids; release and mine both require a logged-in user before going
     * further.
     */
    @OnClick({R.id.back, R.id.mine, R.id.release, R.id.shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart:
                Intent intent = new Intent(this, AgentWebActivity.class);
                // With no user id, the login screen opens and no cart request is sent.
                if ("".equals(userId)) {
                    startActivity(u767bu5f55.class);
                } else {
                    // Sends one setcart request per item whose count is not zero, each reporting
                    // its own result as a toast; the cart page is started right after the requests
                    // are issued, without waiting for their responses.
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).getGoods_count() != 0) {
                            RetrofitFactory
                                    .getInstance()
                                    .API()
                                    .setcart(userId, goodsList.get(i).getGoods_id(), goodsList.get(i).getGoods_count())
                                    .compose(transformer())
                                    .compose(bindToLifecycle())
                                    .subscribe(new ObserverService(this) {
                                        @Override
                                        public void onSuccess(BaseEntity entity) {
                                            ToastUtils.ToastShort(entity.getMsg());
                                        }

                                        @Override
                                        public void onFailure(Throwable e, String errorMsg) {
                                            ToastUtils.ToastShort(errorMsg);
                                        }
                                    });
                        }
                    }

                    // The cart page address carries the current userId as a query parameter.
                    intent.putExtra("webUrl", "http://app.shop.example/index.php/web/ShopCart/shopCar?&userId=" + userId);
                    startActivity(intent);
                }
                break;
            case R.id.release:
                supply();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.mine:
                // When isEmpty() holds, the login screen opens and the method returns before
                // MySupplyActivity is started.
                if (isEmpty()) {
                    startActivity(new Intent(activity, u767bu5f55.class));
                    return;
                }
                startActivity(MySupplyActivity.class);
                break;
        }
    }

    private void initAd() {
        // Requests the ad list with the argument "11", then copies image and link addresses into
        // the two parallel lists before handing the images to the banner.
        RetrofitFactory.getInstance().API().getAdData("11").compose(transformer()).compose(bindToLifecycle()).subscribe(new ObserverService<AdEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<AdEntity> entity) {
                // Cleared before refilling, so a second response does not leave stale entries
                // behind.
                bannerOneLists.clear();
                bannerOneWebLists.clear();
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    bannerOneLists.add(entity.getData().getList().get(i).getImageUrl());
                    bannerOneWebLists.add(entity.getData().getList().get(i).getWebUrl());
                }

                // The loader is set before the addresses so the banner has it when it draws the
                // images.
                banner.setImageLoader(new GlideImageLoader());
                banner.setViewUrls(bannerOneLists);
                banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(u5730u6807u4ea7u54c1.this, ImageWebActivity.class);
                        // The banner position indexes bannerOneWebLists directly; this works
                        // because both lists are filled in the same loop.
                        intent.putExtra("url", bannerOneWebLists.get(position));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure is only logged, and the banner stays without images.
                Log.e("111", "onFailure: " + errorMsg);
            }
        });
    }

    private void initFilter() {
        filter.setFilterType(0);
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String data) {
                // This label selects nearby goods, and nearby and type never hold values at the
                // same time. nearby is set here only from a cached region. A fresh fix fills it in
                // MyLocationListener, which reloads the list.
                if ("附近商品".equals(data)) {
                    location();
                    type = "";
                } else {
                    type = data;
                    nearby = "";
                }
                // Runs in both branches; on the nearby branch with no cached region, this query
                // uses whatever nearby already held, and a second reload follows once a fix
                // arrives.
                initGoodData();
            }
        });
    }

    /**
     * Sets up the category strip; tapping an entry marks it selected, stores its id in Id and
     * reloads the goods.
     */
    private void initCategoryAdapter() {
        titles = new ArrayList<>();
        isSelectList = new ArrayList<>();
        categoryAdapter = new BaseRecyclerAdapter<>(this, titles, R.layout.adapter_category_screen, new BaseRecyclerAdapter.OnBindViewListener<ZYCategoryBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final ZYCategoryBean.ListBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                final TextView name = holder.getView(R.id.name);

                name.setText(entity.getName());
                // The selected entry is drawn in the accent color and the others in black.
                if (isSelectList.get(position)) {
                    name.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    name.setTextColor(getResources().getColor(R.color.textBlack));
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets only the tapped index to true; tapping position 2 of five gives
                        // false, false, true, false, false. The goods reload and the strip is
                        // redrawn to show the new colors.
                        for (int i = 0; i < isSelectList.size(); i++) {
                            if (i == position) {
                                isSelectList.set(i, true);
                                Id = entity.getId();
                            } else {
                                isSelectList.set(i, false);
                            }
                        }
                        initGoodData();
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Lays the category strip out horizontally.
        new RecyclerViewHelper(this, categoryRecycler).setListViewForHorizontal(categoryAdapter);
    }

    /**
     * Loads the categories once, from init, and fills titles and isSelectList together.
     */
    private void getCategoryData() {
        RetrofitFactory.getInstance()
                .API()
                .getZhiYingCategoryList()
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<ZYCategoryBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<ZYCategoryBean> entity) {
                        // A made-up first entry with an empty id is added ahead of the server's
                        // categories.
                        ZYCategoryBean.ListBean bean=new ZYCategoryBean.ListBean();
                        bean.setId("");
                        bean.setName("推荐");
                        titles.add(bean);
                        titles.addAll(entity.getData().getList());
                        // Adds one false flag per title; both lists start empty, so after this
                        // they have the same size.
                        for (int i = 0; i < titles.size(); i++) {
                            isSelectList.add(false);
                        }
                        // Index 0, the made-up entry, starts out selected, while Id stays null
                        // until a tap.
                        isSelectList.set(0, true);
                        categoryAdapter.notifyDataSetChanged();
                    }

                    // A failure is ignored, leaving the strip empty.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    /**
     * Builds the goods grid; each cell shows image, name, price, and a count with plus and minus
     * buttons that also update the shared total.
     */
    private void initGoodAdapter() {
        goodsList = new ArrayList<>();
        goodsAdapter = new BaseRecyclerAdapter<>(this, goodsList, R.layout.adapter_mall, new BaseRecyclerAdapter.OnBindViewListener<BazaarBean.ListBean.DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final BazaarBean.ListBean.DataBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                ImageView reduce = holder.getView(R.id.reduce);
                TextView count = holder.getView(R.id.count);
                ImageView plus = holder.getView(R.id.plus);
                ImageView img = holder.getView(R.id.img);
                Glide.with(activity).load(entity.getGoods_image()).into(img);
                // Names of 10 or more characters are cut to their first 10 characters and gain a
                // trailing "...". A 12-character name shows 10 characters plus "...".
                if (entity.getGoods_name().length() >= 10) {
                    title.setText(entity.getGoods_name().substring(0, 10) + "...");
                } else {
                    title.setText(entity.getGoods_name());
                }
                // The count comes from the item's goods_count, and the minus button is shown only
                // when that count is above zero.
                count.setText(String.valueOf(goodsList.get(position).getGoods_count()));
                if (goodsList.get(position).getGoods_count() > 0) {
                    reduce.setVisibility(View.VISIBLE);
                } else {
                    reduce.setVisibility(View.INVISIBLE);
                }
                // The price string and unit are joined with nothing between them.
                price.setText(entity.getGoods_price() + entity.getUnit());

                reduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //商品数量
                        commodity_count = goodsList.get(position).getGoods_count();
                        commodity_count = commodity_count - 1;
                        if (commodity_count < 0) {
                            ToastUtils.ToastShort("商品数不能小于0");
                            commodity_count = 0;
                            return;
                        }
                        if (commodity_count == 0) {
                            reduce.setVisibility(View.INVISIBLE);
                        }
                        count.setText(String.valueOf(commodity_count));
                        //设置适配器数量
                        goodsList.get(position).setGoods_count(commodity_count);
                        //计算总的商品价格
                        totle_commodity_pirce -= Double.parseDouble(goodsList.get(position).getGoods_price());
                        // The total is a running double; with a price of "12.5", two plus taps
                        // then one minus leave it at 12.5. A price that is not a number makes
                        // Double.parseDouble throw NumberFormatException.
                        totle_count.setText("合计: " + totle_commodity_pirce);
                    }
                });

                plus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //商品数量
                        commodity_count = goodsList.get(position).getGoods_count();
                        commodity_count = commodity_count + 1;
                        //设置适配器数量
                        goodsList.get(position).setGoods_count(commodity_count);
                        count.setText(String.valueOf(commodity_count));
                        //计算总的商品价格
                        totle_commodity_pirce += Double.parseDouble(goodsList.get(position).getGoods_price());
                        totle_count.setText("合计: " + totle_commodity_pirce);
                        if (commodity_count > 0) {
                            reduce.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Opens the item's detail page, adding userId to the address only when one is
                // stored.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(u5730u6807u4ea7u54c1.this, WebViewActivity.class);
                        if ("".equals(userId)) {
                            intent.putExtra("webUrl", "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getGoods_id());

                        } else {
                            intent.putExtra("webUrl", "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getGoods_id() + "&userId=" + userId);
                        }
                        startActivity(intent);
                    }
                });

            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, goodsRecycler);
        // Lays the goods out in a grid of two columns.
        recyclerViewHelper.setGridView(2, goodsAdapter);
        recyclerViewHelper.setSpaceGrid(2, 1, true);
    }

    /**
     * Starts the goods list over from page 1 with the current Id, keyword, type and nearby, then
     * replaces the whole list.
     */
    private void initGoodData() {
        // The page is reset before the request, so a later loadMore asks for page 2.
        page = 1;
        RetrofitFactory
                .getInstance()
                .API()
                .getMarketList(Id, keyword,type,nearby,page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(BaseFragment.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BazaarBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BazaarBean> entity) {
                        totalPage = entity.getData().getTotalPage();
                        // Example: with totalPage 3 and page 1, isLoadMore becomes true; with
                        // totalPage 1 it becomes false.
                        if (page >= totalPage) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // The total restarts at 0 whatever goods_count the new items carry.
                        totle_commodity_pirce = 0.00;
                        totle_count.setText("合计: " + totle_commodity_pirce);
                        // Cleared and refilled in place, because goodsAdapter was built on this
                        // same list object.
                        goodsList.clear();
                        goodsList.addAll(entity.getData().getList().getData());
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("onFailure", "onFailure: " + errorMsg);
                        // On failure the old list stays and only the loading indicator is
                        // dismissed.
                        dismissLoading();
                    }
                });
    }

    /**
     * Asks for the next page with the same filters and appends it; page is raised before the
     * request and lowered again on failure, so the next try asks for the same page.
     */
    private void loadMore() {
        page++;
        RetrofitFactory
                .getInstance()
                .API()
                .getMarketList(Id, keyword,type,nearby,page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(BaseFragment.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BazaarBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<BazaarBean> entity) {
                        totalPage = entity.getData().getTotalPage();
                        if (page >= totalPage) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Appends without touching the total, so counts already set on earlier
                        // items still add up.
                        goodsList.addAll(entity.getData().getList().getData());

                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Undoing the increment keeps page pointing at the last page that loaded,
                        // for example back to 2 after page 3 fails.
                        page--;
                        Log.e("onFailure", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initGoodData();
                // The refresh indicator is finished as soon as the request is sent, not when its
                // response comes back.
                refresh.finishRefresh();


            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads more only when the last response showed more pages; otherwise a toast says
                // the end was reached. Either way the indicator is finished right away.
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }

            }
        });
    }

    /**
     * Needs a logged-in user; asks the server for the user's certification status and opens the
     * publish screen only when that check passes.
     */
    private void supply() {
        if (isEmpty()) {
            startActivity(new Intent(activity, u767bu5f55.class));
        } else {
            showLoading();
            RetrofitFactory.getInstance().API().referApprove(userId).compose(transformer()).subscribe(new ObserverService<CertificationStatus>(activity) {
                @Override
                public void onSuccess(BaseEntity<CertificationStatus> entity) {
                    dismissLoading();
                    // Only the first entry of the returned list is read, and only the status "1"
                    // opens the publish screen; any other value shows a toast.
                    if ("1".equals(entity.getData().getList().get(0).getStatus())) {
                        intent = new Intent();
                        intent.setClass(activity, u53d1u5e03u4f9bu5e94.class);
                        startActivity(intent);
                    } else {
                        ToastShort("实人认证通过后才可发布商品");
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // On failure the loading indicator is dismissed and nothing else happens.
                    dismissLoading();
                }
            });
        }
    }

    /**
     * Bound like the fields at the top; initView hides both.
     */
    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.record)
    ImageView record;

    /**
     * Uses a cached region if there is one; if not, it either starts a location fix or requests
     * permissions, whose result comes back through onRequestPermissionsResult.
     */
    private void location() {
        if ("".equals(sharedPreferences.getString("region", ""))) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Have permissions, do the thing!
                if (locationClient != null) {
                    // Any earlier client is stopped before a new one is made, so an older listener
                    // does not keep reporting.
                    locationClient.stop();
                }
                locationClient = new LocationClient(this);
                MyLocationListener myLocationListener = new MyLocationListener();
                /**
                 * 注册监听器
                 */
                locationClient.registerLocationListener(myLocationListener);

                startLocation();
            } else {

                // Ask for the location and phone permissions
                EasyPermissions.requestPermissions(this, "该APP需要申请权限", REQUEST_CODE, permissions);
            }
        } else {
            nearby = sharedPreferences.getString("region", "");
        }
    }

    /**
     * Address data has to be enabled before start() so that getCity() has a value in the listener;
     * coordinates are requested as bd09ll.
     */
    private void startLocation() {
        LocationClientOption locationClientOption = new LocationClientOption();
        /**
         * 地址信息，如果不设置不能获取地址信息，需要在start（）之前设置有效
         */
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(0);
        // Guards against being called before location() has created a client.
        if (locationClient != null) {
            locationClient.setLocOption(locationClientOption);
            locationClient.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Retries location() only for this request code and only when every permission is now
        // held, so a denial ends the flow without a fix.
        if (requestCode == REQUEST_CODE && EasyPermissions.hasPermissions(this, this.permissions)) {
            location();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the client before the activity goes away so the listener no longer calls into it.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Inner class, so it writes this activity's nearby and editor fields directly and reloads the
     * goods on a good fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored and nearby stays as it was.
            if (location == null) {
                return;
            }
            // Server, network and criteria errors each only show a toast, so nearby stays as it
            // was and no reload happens.
            if (location.getLocType() == BDLocation.TypeServerError) {
                ToastShort("服务器错误");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastShort("网络错误");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastShort("请打开定位服务");
            } else {

                // The city becomes the nearby filter and is saved as "region", so later calls to
                // location() use it without another fix.
                nearby = location.getCity();
                editor.putString("region", location.getCity());
                // commit() writes synchronously, so the region is stored before the reload below
                // starts.
                editor.commit();
                initGoodData();

            }


        }

    }
}
