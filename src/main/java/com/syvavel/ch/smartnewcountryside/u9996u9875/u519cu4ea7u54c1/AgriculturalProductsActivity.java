/*
 * Drives the farm-product screen: an advert banner with a fixed advert image, a five-column
 * category grid, and a vertical goods list with pull-to-refresh, paging and keyword search.
 * onCreate binds the views, then init sets the context, requests adverts, builds both adapters
 * around their backing lists and loads page 0. Refresh and search restart paging through initData,
 * while load-more advances it through loadMore, and requestGen ties each load-more response to the
 * reset it belongs to. Taps open product pages, the cart, or a publish popup whose two choices
 * first check certification, using the userId stored in the "user" shared preferences.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.BrowsingHistoryActivity;
import com.syvavel.ch.smartnewcountryside.activity.ClassificationActivity;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u4f9bu5e94;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d.u53d1u5e03u91c7u8d2d;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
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

public class AgriculturalProductsActivity extends BaseActivity {
    /**
     * Same object as this, assigned in initView; passed as the Context to observers, Glide and
     * intents, so it must be set before any of those run.
     */
    private Activity activity;
    @BindView(R.id.advertising)
    ImageView advertising;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner)
    BannerLayout banner;
    /**
     * Not bound by Butter Knife: cancel, procurement and supply are looked up again from the popup
     * layout each time the release popup opens, so they always refer to the most recent popup.
     */
    TextView cancel;
    private BaseRecyclerAdapter<ProductsBean.ClassifyBean> categoryAdapter;
    /**
     * Backing list of categoryAdapter, filled only by initData; its last position is drawn as the
     * all-categories tile instead of from its own entry.
     */
    private List<ProductsBean.ClassifyBean> categoryList;
    @BindView(R.id.category_recycler)
    RecyclerView categoryRecycler;
    private BaseRecyclerAdapter<ProductsBean.ListBean.DataBean> goodsAdapter;
    /**
     * Backing list of goodsAdapter: initData replaces its contents and loadMore appends to them.
     */
    private List<ProductsBean.ListBean.DataBean> goodsList;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    /**
     * Shared by several click handlers, each of which overwrites it just before starting an
     * activity, so it carries nothing from one click to the next.
     */
    private Intent intent;
    @BindView(R.id.location)
    LinearLayout location;
    LinearLayout procurement;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.release)
    TextView release;
    @BindView(R.id.search)
    EditText search;
    LinearLayout supply;
    /**
     * last_page from the latest list response, compared with page + 1 to set isLoadMore.
     */
    private int totalPage;
    /**
     * An empty string means no stored user; checked before opening the cart or a product page and
     * before the publish requests.
     */
    private String userId = "";
    private String keyword = "";
    /**
     * Zero-based page index, sent to the list request as a string: initData resets it to 0,
     * loadMore raises it, and a failing load-more of the current generation lowers it again.
     */
    private int page = 0;
    /**
     * Stays false until a list response sets it, so a load-more before the first page arrives only
     * shows the end-of-list toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Banner image addresses and their click targets, rebuilt together on each advert response so
     * that index i in one matches index i in the other.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agricultural_products);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a userId stored while this screen was in the background
        // is used by the next click.
        this.userId = getSharedPreferences("user", 0).getString("userId", "");
    }

    @OnClick({R.id.back, R.id.record, 2131296316, R.id.shopping_cart, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.record:
                startActivity(new Intent(this, BrowsingHistoryActivity.class));
                return;
            case R.id.release:
                // A new popup is inflated on every tap; -1 and -2 make it full width and only as
                // tall as its content.
                View contentView = LayoutInflater.from(this).inflate(R.layout.popup_release, null);
                PopupWindow popWindow = new PopupWindow(contentView, -1, -2);
                popWindow.setTouchable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.setBackgroundDrawable(new AnimationDrawable());
                // The window is dimmed to half opacity while the popup is open; the dismiss
                // listener restores full opacity however the popup closes, whether by a choice, by
                // cancel or by an outside touch.
                bgAlpha(0.5f);
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        AgriculturalProductsActivity.this.bgAlpha(1.0f);
                    }
                });
                this.procurement = (LinearLayout) contentView.findViewById(R.id.procurement);
                this.supply = (LinearLayout) contentView.findViewById(R.id.supply);
                this.cancel = (TextView) contentView.findViewById(R.id.cancel);
                this.procurement.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view1) {
                        // The popup is dismissed first, so the dim is lifted before procurement()
                        // shows its loading indicator or opens another screen.
                        popWindow.dismiss();
                        AgriculturalProductsActivity.this.procurement();
                    }
                });
                this.supply.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view1) {
                        popWindow.dismiss();
                        AgriculturalProductsActivity.this.supply();
                    }
                });
                this.cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view1) {
                        popWindow.dismiss();
                    }
                });
                // 80 is Gravity.BOTTOM, so the popup is anchored to the bottom edge; release only
                // provides the window to attach to.
                popWindow.showAtLocation(this.release, 80, 0, 0);
                return;
            case R.id.shopping_cart:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                // With no userId the cart cannot be opened, because its address needs userId as a
                // query parameter, so u767bu5f55 is opened instead.
                if ("".equals(this.userId)) {
                    startActivity(u767bu5f55.class);
                    return;
                } else {
                    intent2.putExtra("webUrl", "http://app.shop.example/index.php/web/ShopCart/shopCar?&userId=" + this.userId);
                    startActivity(intent2);
                    return;
                }
            default:
                return;
        }
    }

    private void init() {
        // Order matters: initView assigns activity, which initAd's observer and the adapters'
        // click handlers use, and the two adapter methods create the lists that initData's
        // response clears and fills.
        initView();
        initAd("11");
        initCategoryAdapter();
        initGoodsAdapter();
        initData("");
    }

    private void initView() {
        this.activity = this;
        // Mode 0 is MODE_PRIVATE. userId is read here and read again in onResume.
        this.userId = getSharedPreferences("user", 0).getString("userId", "");
        // 8 is View.GONE and 0 is View.VISIBLE: the location bar is hidden and the back button is
        // shown.
        this.location.setVisibility(8);
        this.back.setVisibility(0);
        this.search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter (key code 66) on key down (action 0) starts a search; returning false
                // for every other key leaves normal typing to the EditText.
                if (keyCode != 66 || event.getAction() != 0) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) AgriculturalProductsActivity.this.getSystemService("input_method");
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                AgriculturalProductsActivity agriculturalProductsActivity = AgriculturalProductsActivity.this;
                // The typed text is kept in keyword so that later load-more requests page through
                // the same search.
                agriculturalProductsActivity.keyword = agriculturalProductsActivity.search.getText().toString();
                AgriculturalProductsActivity agriculturalProductsActivity2 = AgriculturalProductsActivity.this;
                agriculturalProductsActivity2.initData(agriculturalProductsActivity2.keyword);
                return true;
            }
        });
        this.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search and reloads the unfiltered first page;
                // finishRefresh runs right after the request is sent, so the loading indicator
                // started by initData covers the wait.
                AgriculturalProductsActivity.this.keyword = "";
                AgriculturalProductsActivity.this.initData("");
                AgriculturalProductsActivity.this.refresh.finishRefresh();
            }
        });
        this.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When isLoadMore is false no request is made and only the end-of-list toast
                // appears.
                if (AgriculturalProductsActivity.this.isLoadMore) {
                    AgriculturalProductsActivity agriculturalProductsActivity = AgriculturalProductsActivity.this;
                    agriculturalProductsActivity.loadMore(agriculturalProductsActivity.keyword);
                    AgriculturalProductsActivity.this.refresh.finishLoadMore();
                    return;
                }
                AgriculturalProductsActivity.this.ToastShort("已经是到底了");
                AgriculturalProductsActivity.this.refresh.finishLoadMore();
            }
        });
    }

    private void initAd(String positionType) {
        // Every showLoading here is paired with dismissLoading in both onSuccess and onFailure.
        showLoading();
        RetrofitFactory.getInstance().API().getAdData(positionType).compose(transformer()).compose(bindToLifecycle()).subscribe(new ObserverService<AdEntity>(this.activity) {
            public void onSuccess(BaseEntity<AdEntity> entity) {
                AgriculturalProductsActivity.this.dismissLoading();
                // Both lists are cleared before refilling, so a repeated response replaces the
                // slides instead of adding to them.
                AgriculturalProductsActivity.this.bannerOneLists.clear();
                AgriculturalProductsActivity.this.bannerOneWebLists.clear();
                for (int i = 0; i < entity.getData().getList().size(); i++) {
                    AgriculturalProductsActivity.this.bannerOneLists.add(entity.getData().getList().get(i).getImageUrl());
                    AgriculturalProductsActivity.this.bannerOneWebLists.add(entity.getData().getList().get(i).getWebUrl());
                }
                AgriculturalProductsActivity.this.banner.setImageLoader(new GlideImageLoader());
                AgriculturalProductsActivity.this.banner.setViewUrls(AgriculturalProductsActivity.this.bannerOneLists);
                // Only the first list2 entry feeds the fixed advert image. An absent or empty
                // list2 leaves the image as it is.
                if (entity.getData().getList2() != null && !entity.getData().getList2().isEmpty()) {
                    Glide.with((Activity) AgriculturalProductsActivity.this.activity).load(entity.getData().getList2().get(0).getImageUrl()).into(AgriculturalProductsActivity.this.advertising);
                }
                AgriculturalProductsActivity.this.banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(AgriculturalProductsActivity.this.activity, ImageWebActivity.class);
                        // Positions line up with bannerOneWebLists because it is filled in step
                        // with the list handed to setViewUrls above.
                        intent.putExtra("url", AgriculturalProductsActivity.this.bannerOneWebLists.get(position));
                        AgriculturalProductsActivity.this.startActivity(intent);
                    }
                });
            }

            public void onFailure(Throwable e, String errorMsg) {
                // On failure the banner and advert image keep whatever they showed before.
                Log.e("111", "onFailure: " + errorMsg);
                AgriculturalProductsActivity.this.dismissLoading();
            }
        });
    }

    private void initCategoryAdapter() {
        this.categoryList = new ArrayList<>();
        this.categoryAdapter = new BaseRecyclerAdapter<>(this, this.categoryList, R.layout.adaper_category_agricutural, new BaseRecyclerAdapter.OnBindViewListener<ProductsBean.ClassifyBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final ProductsBean.ClassifyBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                ImageView img = holder.getView(R.id.img);
                TextView text = holder.getView(R.id.text);
                // The last position is always the all-categories tile: its own entry is ignored,
                // and tapping it opens AllCategoryActivity with a flag extra. For example, 10
                // classify entries give 9 category tiles plus that tile.
                if (position == AgriculturalProductsActivity.this.categoryList.size() - 1) {
                    img.setImageResource(R.mipmap.qbpl);
                    text.setText("全部品类");
                    item.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent2 = new Intent(AgriculturalProductsActivity.this.activity, AllCategoryActivity.class);
                            intent2.putExtra("flag", "所有");
                            AgriculturalProductsActivity.this.startActivity(intent2);
                        }
                    });
                    return;
                }
                // A null or empty url shows a plain color instead of starting a Glide load.
                if (entity.getUrl() == null || "".equals(entity.getUrl())) {
                    img.setImageResource(R.color.color_24);
                } else {
                    Glide.with((Activity) AgriculturalProductsActivity.this.activity).load(entity.getUrl()).into(img);
                }
                text.setText(entity.getTitle() == null ? "" : entity.getTitle());
                item.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // getIsChildren decides the tap: 0 shows a short toast, 1 opens
                        // ClassificationActivity with the id as a string and the title, and any
                        // other value does nothing.
                        switch (entity.getIsChildren()) {
                            case 0:
                                Toast.makeText(AgriculturalProductsActivity.this.activity, "没有下级了", 0).show();
                                return;
                            case 1:
                                Intent intent2 = new Intent(AgriculturalProductsActivity.this.activity, ClassificationActivity.class);
                                intent2.putExtra("categoryId", String.valueOf(entity.getId()));
                                intent2.putExtra("category", entity.getTitle());
                                AgriculturalProductsActivity.this.startActivity(intent2);
                                return;
                            default:
                                return;
                        }
                    }
                });
            }
        });
        // Five columns per row.
        new RecyclerViewHelper(this, this.categoryRecycler).setGridView(5, this.categoryAdapter);
    }

    private void initGoodsAdapter() {
        this.goodsList = new ArrayList<>();
        this.goodsAdapter = new BaseRecyclerAdapter<>(this, this.goodsList, R.layout.adapter_cz, new BaseRecyclerAdapter.OnBindViewListener<ProductsBean.ListBean.DataBean>() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final ProductsBean.ListBean.DataBean entity) {
                ImageView img = holder.getView(R.id.img);
                ImageView flag = holder.getView(R.id.flag);
                TextView title = holder.getView(R.id.title);
                TextView price = holder.getView(R.id.price);
                TextView count = holder.getView(R.id.count);
                TextView time = holder.getView(R.id.time);
                TextView positionText = holder.getView(R.id.position);
                TextView seller = holder.getView(R.id.seller);
                RelativeLayout item = holder.getView(R.id.item);
                // "".equals(null) is false, so a null image still falls through to the else branch
                // and gets the local placeholder, the same as an empty one.
                if (!"".equals(entity.getProductImage()) && entity.getProductImage() != null) {
                    Glide.with((Activity) AgriculturalProductsActivity.this.activity).load(entity.getProductImage()).into(img);
                } else {
                    img.setImageResource(R.mipmap.juzi);
                }
                // The badge is shown only when flag is the string "1"; otherwise it is set to GONE
                // so it takes no space.
                if ("1".equals(entity.getFlag())) {
                    flag.setVisibility(0);
                    flag.setImageResource(R.mipmap.bw);
                } else {
                    flag.setVisibility(8);
                }
                title.setText(entity.getTitle() == null ? "" : entity.getTitle());
                // Unit price and unit are joined with no separator and a null becomes empty; for
                // example "3.5" and "/kg" show as "3.5/kg".
                price.setText((entity.getUnivalence() == null ? "" : entity.getUnivalence()) + (entity.getUnit() == null ? "" : entity.getUnit()));
                // A null browse count shows as "0".
                count.setText((entity.getBrowse() == null ? "0" : entity.getBrowse()) + "人看过");
                time.setText(DateUtils.friendly_time(entity.getTime()));
                positionText.setText(entity.getAddress());
                seller.setText(entity.getSeller());
                img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only this product's single image is previewed, so index 0 is the only
                        // valid position.
                        ImagePreview.getInstance().setContext(AgriculturalProductsActivity.this.activity).setIndex(0).setShowDownButton(false).setImage(entity.getProductImage()).start();
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // With no userId the product page address carries only the product id;
                        // otherwise userId is appended as a second query parameter.
                        if ("".equals(AgriculturalProductsActivity.this.userId)) {
                            String webUrl = "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getId();
                            AgriculturalProductsActivity agriculturalProductsActivity = AgriculturalProductsActivity.this;
                            agriculturalProductsActivity.intent = new Intent(agriculturalProductsActivity.activity, WebViewActivity.class);
                            AgriculturalProductsActivity.this.intent.putExtra("webUrl", webUrl);
                            AgriculturalProductsActivity agriculturalProductsActivity2 = AgriculturalProductsActivity.this;
                            agriculturalProductsActivity2.startActivity(agriculturalProductsActivity2.intent);
                            return;
                        }
                        String webUrl2 = "http://app.shop.example/index.php/web/goods/goodsinfo?Id=" + entity.getId() + "&userId=" + AgriculturalProductsActivity.this.userId;
                        AgriculturalProductsActivity agriculturalProductsActivity3 = AgriculturalProductsActivity.this;
                        agriculturalProductsActivity3.intent = new Intent(agriculturalProductsActivity3.activity, WebViewActivity.class);
                        AgriculturalProductsActivity.this.intent.putExtra("webUrl", webUrl2);
                        AgriculturalProductsActivity agriculturalProductsActivity4 = AgriculturalProductsActivity.this;
                        agriculturalProductsActivity4.startActivity(agriculturalProductsActivity4.intent);
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, this.goodsRecycler);
        helper.setListViewForVertical(this.goodsAdapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    private void initData(String searchKeyword) {
        // Starts a new result: page goes back to 0 and requestGen moves on before the request is
        // sent, so a loadMore already in flight no longer matches.
        showLoading();
        this.page = 0;
        this.requestGen++;
        RetrofitFactory.getInstance().API().getFarmProductsListNew(String.valueOf(this.page), searchKeyword).compose(BaseFragment.transformer()).subscribe(new ObserverService<ProductsBean>(this.activity) {
            public void onSuccess(BaseEntity<ProductsBean> entity) {
                AgriculturalProductsActivity.this.dismissLoading();
                AgriculturalProductsActivity.this.totalPage = entity.getData().getList().getLast_page();
                // Exact equality is used here. With page 0, last_page 1 gives 0 + 1 == 1 and turns
                // load-more off, while last_page 3 leaves it on; last_page 0 also leaves it on
                // because 1 != 0.
                if (AgriculturalProductsActivity.this.page + 1 == AgriculturalProductsActivity.this.totalPage) {
                    AgriculturalProductsActivity.this.isLoadMore = false;
                } else {
                    AgriculturalProductsActivity.this.isLoadMore = true;
                }
                // The category grid is rebuilt from the same response as the goods, so both
                // refresh and search replace it.
                AgriculturalProductsActivity.this.categoryList.clear();
                AgriculturalProductsActivity.this.categoryList.addAll(entity.getData().getClassify());
                AgriculturalProductsActivity.this.categoryAdapter.notifyDataSetChanged();
                // Replaces the goods instead of appending, since this is the first page of a new
                // result.
                AgriculturalProductsActivity.this.goodsList.clear();
                AgriculturalProductsActivity.this.goodsList.addAll(entity.getData().getList().getData());
                AgriculturalProductsActivity.this.goodsAdapter.notifyDataSetChanged();
            }

            public void onFailure(Throwable e, String errorMsg) {
                Log.e("农产品", "onFailure: " + errorMsg);
                AgriculturalProductsActivity.this.dismissLoading();
            }
        });
    }

    private void loadMore(String searchKeyword) {
        // page is raised before sending so the request asks for the next page; a failure in the
        // same generation lowers it back, so the next load-more asks for that page again.
        this.page++;
        final int gen = this.requestGen;
        RetrofitFactory.getInstance().API().getFarmProductsListNew(String.valueOf(this.page), searchKeyword).compose(BaseFragment.transformer()).subscribe(new ObserverService<ProductsBean>(this.activity) {
            public void onSuccess(BaseEntity<ProductsBean> entity) {
                // A refresh or search since this request was sent means the page belongs to an
                // older result, so it is dropped without changing page, totalPage or the list.
                if (gen != AgriculturalProductsActivity.this.requestGen) {
                    return;
                }
                AgriculturalProductsActivity.this.totalPage = entity.getData().getList().getLast_page();
                // Example: with last_page 3, once the request for page 2 returns, 2 + 1 >= 3
                // turns further loading off.
                if (AgriculturalProductsActivity.this.page + 1 >= AgriculturalProductsActivity.this.totalPage) {
                    AgriculturalProductsActivity.this.isLoadMore = false;
                } else {
                    AgriculturalProductsActivity.this.isLoadMore = true;
                }
                // Appended, so earlier pages stay above the new items.
                AgriculturalProductsActivity.this.goodsList.addAll(entity.getData().getList().getData());
                AgriculturalProductsActivity.this.goodsAdapter.notifyDataSetChanged();
            }

            public void onFailure(Throwable e, String errorMsg) {
                Log.e("农产品", "onFailure: " + errorMsg);
                // page is rolled back only if no reset happened in between; after initData it is
                // already 0, and lowering it then would make the next load-more request page 0
                // again.
                if (gen == AgriculturalProductsActivity.this.requestGen) {
                    AgriculturalProductsActivity.this.page--;
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, and flag 2 is FLAG_DIM_BEHIND; the release
     * popup calls it with 0.5 on open and 1.0 on dismiss.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = alpha;
        getWindow().addFlags(2);
        getWindow().setAttributes(localLayoutParams);
    }

    private void procurement() {
        // When isEmpty() is true, u767bu5f55 is opened and no certification request is made.
        if (isEmpty()) {
            startActivity(new Intent(this, u767bu5f55.class));
            return;
        }
        showLoading();
        RetrofitFactory.getInstance().API().referApprove(this.userId).compose(transformer()).subscribe(new ObserverService<CertificationStatus>(this) {
            public void onSuccess(BaseEntity<CertificationStatus> entity) {
                AgriculturalProductsActivity.this.dismissLoading();
                // Only the first entry's status counts: "1" opens u53d1u5e03u91c7u8d2d, and any
                // other value shows a toast and stays on this screen.
                if ("1".equals(entity.getData().getList().get(0).getStatus())) {
                    AgriculturalProductsActivity.this.intent = new Intent();
                    AgriculturalProductsActivity.this.intent.setClass(AgriculturalProductsActivity.this, u53d1u5e03u91c7u8d2d.class);
                    AgriculturalProductsActivity agriculturalProductsActivity = AgriculturalProductsActivity.this;
                    agriculturalProductsActivity.startActivity(agriculturalProductsActivity.intent);
                    return;
                }
                AgriculturalProductsActivity.this.ToastShort("实人认证通过后才可直播");
            }

            public void onFailure(Throwable e, String errorMsg) {
                // A failed certification request only clears the loading indicator, with no toast
                // and no navigation.
                AgriculturalProductsActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Same flow as procurement(); it differs only in opening u53d1u5e03u4f9bu5e94 when the status
     * is "1" and in the toast shown otherwise.
     */
    private void supply() {
        if (isEmpty()) {
            startActivity(new Intent(this, u767bu5f55.class));
            return;
        }
        showLoading();
        RetrofitFactory.getInstance().API().referApprove(this.userId).compose(transformer()).subscribe(new ObserverService<CertificationStatus>(this) {
            public void onSuccess(BaseEntity<CertificationStatus> entity) {
                AgriculturalProductsActivity.this.dismissLoading();
                if ("1".equals(entity.getData().getList().get(0).getStatus())) {
                    AgriculturalProductsActivity.this.intent = new Intent();
                    AgriculturalProductsActivity.this.intent.setClass(AgriculturalProductsActivity.this, u53d1u5e03u4f9bu5e94.class);
                    AgriculturalProductsActivity agriculturalProductsActivity = AgriculturalProductsActivity.this;
                    agriculturalProductsActivity.startActivity(agriculturalProductsActivity.intent);
                    return;
                }
                AgriculturalProductsActivity.this.ToastShort("实人认证通过后才可发布商品");
            }

            public void onFailure(Throwable e, String errorMsg) {
                AgriculturalProductsActivity.this.dismissLoading();
            }
        });
    }
}
