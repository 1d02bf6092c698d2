/*
 * Shows a goods screen for the matrixId passed in the launching intent: a top ad banner, a
 * horizontal hot-goods strip, a video banner and a two-column goods grid. onCreate sets the
 * layout, binds the views with ButterKnife and calls init. init builds the two adapters and fires
 * four requests, each tied to the activity lifecycle, whose callbacks fill the lists shared with
 * the adapters and with the banner click handlers. userId is read from the "user" preferences in
 * init and again on every onResume. Whether it is empty decides if item detail URLs carry a userId
 * parameter.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.GlideImageLoader;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseGoodsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Renders list. The callbacks mutate list in place rather than replacing it, so the adapter
     * keeps seeing the same backing object.
     */
    private BaseRecyclerAdapter<BaseGoodsBean.ListBean> adapter;
    private List<BaseGoodsBean.ListBean> list;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * An empty string means no user id is stored. The click handlers compare against "" to choose
     * the URL form.
     */
    private String userId = "";
    /**
     * initData resets this to 0 before each request, so only the first page is ever requested.
     */
    private int page = 0;
    private String totalPage = "";
    private boolean isLoadMore = false;
    @BindView(R.id.banner_ad)
    BannerLayout bannerAd;
    /**
     * Parallel to bannerWebList: index i holds ad i's image, and bannerWebList index i holds the
     * page that ad opens.
     */
    private List<String> bannerList;
    private List<String> bannerWebList;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontalRecycler;
    /**
     * Backed by hotList, which initHot clears and refills in place.
     */
    private BaseRecyclerAdapter<HotBean.ListBean> horizontalAdapter;
    private List<HotBean.ListBean> hotList;
    @BindView(R.id.banner_video)
    BannerLayout bannerVideo;
    /**
     * Parallel to bannerVideoWebList: image i is the cover of the video whose URL sits at index i
     * there.
     */
    private List<String> bannerVideoList;
    private List<String> bannerVideoWebList;
    /**
     * Holds the launching intent at first. The click handlers later overwrite it with the detail
     * intents they start.
     */
    Intent intent;
    String matrixId = "";
    /**
     * Holds the last detail URL built from a hot-goods click.
     */
    private String webUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_goods);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on resume means a user id saved or cleared on another screen changes the
        // detail URLs once this screen is shown again.
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void init() {
        intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that value goes unchanged
        // into the goods request.
        matrixId = intent.getStringExtra("matrixId");
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        title.setText("优选基地");
        initAd();
        initHorizontalAdapter();
        initHot("6");
        initHotVideo();
        initAdapter();

        // Runs after initAdapter, so adapter and list already exist when the goods response
        // arrives.
        initData();
    }

    /**
     * 顶部广告
     */
    private void initAd() {
        // Requests the ad list for slot "8".
        RetrofitFactory.getInstance().API().getAdData("8")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(BaseGoodsActivity.this) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> baseEntity) {
                        // Fresh lists on each success mean a repeated response replaces the banner
                        // entries rather than appending to them.
                        bannerList = new ArrayList<>();
                        bannerWebList = new ArrayList<>();
                        for (int i = 0; i < baseEntity.getData().getList().size(); i++) {
                            bannerList.add(baseEntity.getData().getList().get(i).getImageUrl());
                            bannerWebList.add(baseEntity.getData().getList().get(i).getWebUrl());
                        }
                        bannerAd.setImageLoader(new GlideImageLoader());
                        bannerAd.setViewUrls(bannerList);
                        // The clicked position indexes bannerWebList, so tapping the second ad
                        // (position 1) opens bannerWebList.get(1) in ImageWebActivity.
                        bannerAd.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent1 = new Intent(BaseGoodsActivity.this, ImageWebActivity.class);
                                intent1.putExtra("url", bannerWebList.get(position));
                                startActivity(intent1);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String string) {
                        // A failure is only logged, and the banner stays unfilled.
                        Log.e("111", "onFailure: " + string);
                    }
                });
    }

    /**
     * 热门商品横向列表
     */
    private void initHorizontalAdapter() {
        hotList = new ArrayList<>();
        // The click handler looks the item up through position in hotList rather than using
        // entity. Both name the same item while hotList is unchanged.
        horizontalAdapter = new BaseRecyclerAdapter<>(BaseGoodsActivity.this, hotList, R.layout.adapter_hot, new BaseRecyclerAdapter.OnBindViewListener<HotBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder helper, final int position, final HotBean.ListBean entity) {
                ImageView img = helper.getView(R.id.img);
                Glide.with(BaseGoodsActivity.this).load(entity.getImageUrl()).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no user the URL ends in ?Id=<id>. With a user it also gets
                        // &userId=<id>, so id 12 and user 5 give ?Id=12&userId=5.
                        if ("".equals(userId)) {
                            webUrl = "http://app.farmshop.example/index.php/web/goods/goodsinfo?Id=" + hotList.get(position).getId();
                            intent = new Intent(BaseGoodsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            BaseGoodsActivity.this.startActivity(intent);
                        } else {
                            webUrl = "http://app.farmshop.example/index.php/web/goods/goodsinfo?Id=" + hotList.get(position).getId() + "&userId=" + userId;
                            intent = new Intent(BaseGoodsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", webUrl);
                            BaseGoodsActivity.this.startActivity(intent);
                        }
                    }
                });
            }
        });
        // The helper attaches horizontalAdapter to horizontalRecycler with a horizontal layout.
        RecyclerViewHelper yellow = new RecyclerViewHelper(BaseGoodsActivity.this, horizontalRecycler);
        yellow.setListViewForHorizontal(horizontalAdapter);
    }

    /**
     * 热门商品
     */
    private void initHot(String areaId) {
        RetrofitFactory.getInstance().API().getHotGoodList(areaId)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotBean>(BaseGoodsActivity.this) {
                    @Override
                    public void onSuccess(BaseEntity<HotBean> baseEntity) {
                        Log.e("111", "onSuccess: 11");
                        // Clearing and refilling the existing list keeps the adapter's reference
                        // valid before notifyDataSetChanged redraws it.
                        hotList.clear();
                        hotList.addAll(baseEntity.getData().getList());
                        horizontalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String string) {
                        // A failure is only logged, and the strip keeps whatever it showed before.
                        Log.e("111", "onSuccess: " + string);
                    }
                });
    }

    /**
     * 热门视频
     */
    private void initHotVideo() {
        RetrofitFactory.getInstance().API().getHotVideoList()
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<HotVideoBean>(BaseGoodsActivity.this) {
                    @Override
                    public void onSuccess(BaseEntity<HotVideoBean> baseEntity) {
                        Log.e("111", "onSuccess: ");
                        bannerVideoList = new ArrayList<>();
                        bannerVideoWebList = new ArrayList<>();
                        bannerVideoList.clear();
                        bannerVideoWebList.clear();
                        // The image URL goes into the banner, and the matching video URL goes into
                        // the click-target list at the same index.
                        for (int i = 0; i < baseEntity.getData().getList().size(); i++) {
                            bannerVideoList.add(baseEntity.getData().getList().get(i).getImageUrl());
                            bannerVideoWebList.add(baseEntity.getData().getList().get(i).getVideoUrl());
                        }
                        bannerVideo.setImageLoader(new GlideImageLoader());
                        bannerVideo.setViewUrls(bannerVideoList);
                        bannerVideo.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent1 = new Intent(BaseGoodsActivity.this, BannerWebActivity.class);
                                // The video URL for the clicked position goes to BannerWebActivity
                                // under the key "url".
                                intent1.putExtra("url", bannerVideoWebList.get(position));
                                startActivity(intent1);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String string) {
                        Log.e("111", "onSuccess: " + string);
                    }
                });
    }

    /**
     * 商品列表
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(BaseGoodsActivity.this, list, R.layout.item_ncp, new BaseRecyclerAdapter.OnBindViewListener<BaseGoodsBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder helper, int layoutPosition, final BaseGoodsBean.ListBean entity) {

                // The views are looked up again on every bind, because the holder may now show a
                // different entity.
                LinearLayout item = helper.getView(R.id.item);
                ImageView img = helper.getView(R.id.img);
                TextView title = helper.getView(R.id.title);
                TextView price = helper.getView(R.id.price);
                TextView position = helper.getView(R.id.position);

                Glide.with(BaseGoodsActivity.this).load(entity.getProductImage()).into(img);
                title.setText(entity.getTitle());
                price.setText(entity.getUnivalence() + entity.getUnit());
                position.setText(entity.getAddress());

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a single-image preview of this product's picture at index 0 with
                        // the download button hidden.
                        ImagePreview
                                .getInstance()
                                .setContext(activity)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity.getProductImage())
                                .start();
                    }
                });

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same URL rule as the hot-goods strip, but the id comes straight
                        // from the bound entity.
                        if ("".equals(userId)) {
                            String url = "http://app.farmshop.example/index.php/web/goods/goodsinfo?Id=" + entity.getId();
                            intent = new Intent(BaseGoodsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", url);
                            BaseGoodsActivity.this.startActivity(intent);
                        } else {
                            String url = "http://app.farmshop.example/index.php/web/goods/goodsinfo?Id=" + entity.getId() + "&userId=" + userId;
                            intent = new Intent(BaseGoodsActivity.this, WebViewActivity.class);
                            intent.putExtra("webUrl", url);
                            BaseGoodsActivity.this.startActivity(intent);
                        }
                    }
                });
            }
        });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(BaseGoodsActivity.this, recycler);
        // Lays the goods list out as a two-column grid.
        recyclerViewHelper.setGridView(2, adapter);
        recyclerViewHelper.setSpaceGrid(2, 8, true);
    }

    /**
     * 商品列表数据
     */
    private void initData() {
        // Resetting page makes every call fetch the first page. The two trailing filter arguments
        // are sent empty.
        page = 0;
        RetrofitFactory.getInstance().API().MatrixSearchGoods(matrixId, String.valueOf(page), "", "")
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<BaseGoodsBean>(BaseGoodsActivity.this) {
                    @Override
                    public void onSuccess(BaseEntity<BaseGoodsBean> baseEntity) {
                        // Each part of the response is checked for null, and the list is left
                        // untouched when any of them is missing.
                        if (list != null && baseEntity.getData() != null && baseEntity.getData().getList() != null && adapter != null) {
                            list.clear();
                            list.addAll(baseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String string) {
                        // A failure is only logged, and the grid keeps its previous contents.
                        Log.e("111", "onFailure: " + string);
                    }
                });
    }
}
