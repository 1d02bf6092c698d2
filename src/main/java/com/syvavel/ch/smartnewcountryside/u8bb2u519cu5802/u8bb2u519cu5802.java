/*
 * Shows a banner of ads above a two-column grid of small-video entries fetched page by page from
 * the server, narrowed by a filter view and a search box. onCreate binds the views, builds the
 * adapter, loads the ads, wires the search and filter listeners, fetches page 0 and then installs
 * the pull-to-refresh and load-more handlers. getData restarts at page 0 and replaces the list,
 * while loadMore appends the next page. Both share page, isLoadMore, filterStr, keyword and
 * requestGen, which let each drop responses that no longer match the current query. Tapping an
 * entry opens a web page when a userId is stored in the "user" preferences, and opens u767bu5f55
 * otherwise.
 */
package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.AdEntity;
import com.syvavel.ch.smartnewcountryside.entity.SmallVideoEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u5e03u5c0fu89c6u9891;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458.ImageWebActivity;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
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
import java.util.List;

public class u8bb2u519cu5802 extends BaseActivity {
    /**
     * The grid's data, handed to the adapter in initAdapter; getData clears and refills it in
     * place and loadMore appends to it, each followed by notifyDataSetChanged.
     */
    private List<SmallVideoEntity.ListBean> list;
    private BaseRecyclerAdapter<SmallVideoEntity.ListBean> adapter;
    Intent intent;
    public static final int REQUEST_CODE = 100;
    /**
     * Read in onCreate and read again on each item click, so a login made while this screen is
     * open is seen by item clicks.
     */
    private String userId = "";
    /**
     * Zero-based index of the last page requested. getData resets it to 0, and loadMore raises it
     * before its request and lowers it again when that request fails.
     */
    private int page = 0;
    /**
     * Page count from the last successful response, kept as text and parsed with Integer.parseInt
     * in both success handlers.
     */
    private String totalPage = "";
    /**
     * True while another page follows the current one; the load-more handler requests a page only
     * when it is set. Example: with totalPage "3", page 0 gives 0+1 != 3, so true; after loading
     * page 2, 2+1 >= 3, so false.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;

    @BindView(R.id.location)
    LinearLayout location;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.mine)
    TextView mine;
    /**
     * Parallel to bannerOneWebLists: index i in both lists comes from the same ad entry, so a
     * banner position also picks that ad's web URL.
     */
    private List<String> bannerOneLists = new ArrayList<>();
    private List<String> bannerOneWebLists = new ArrayList<>();
    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.filter)
    FilterView filter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private Activity activity;
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoshipin);
        ButterKnife.bind(this);
        SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = preferences.getString("userId", "");
        activity = this;

        // Sets up the shared header for this screen: location and record are hidden, and back and
        // mine are shown with mine given a text label.
        location.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        record.setVisibility(View.GONE);
        mine.setVisibility(View.VISIBLE);
        mine.setText("我");

        // Must run before getData, because getData's success handler clears list and notifies
        // adapter, and both stay null until initAdapter sets them.
        initAdapter();
        initAd("11");
        search();
        setFilter();
        getData("", "");
        setRefreshAndLoadMore();
    }

    /**
     * The current filter id and search text. Every request sends them, and getData's success
     * handler compares its own arguments with them to discard outdated responses.
     */
    private String filterStr = "";
    private String keyword = "";

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back, R.id.mine, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mine:
                if (isEmpty()) {
                    startActivity(u767bu5f55.class);
                } else {
                    startActivity(MySpeakVideoActivity.class);
                }
                break;
            case R.id.release:
                //进入发布小视频界面
                intent = new Intent(this, u53d1u5e03u5c0fu89c6u9891.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
        }
    }

    private void search() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change reloads, and clearing the box reloads with an empty keyword. Every
                // keystroke sends its own request, and only a response matching the current
                // keyword and filter replaces the list.
                keyword = charSequence != null ? charSequence.toString() : "";
                getData(filterStr, keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fetches the ads for the given id and fills the banner, with a loading indicator shown until
     * a response arrives. bindToLifecycle ties the subscription to this activity's lifecycle, so
     * it is disposed with the activity.
     */
    private void initAd(String id) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .getAdData(id)
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<AdEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<AdEntity> entity) {
                        dismissLoading();
                        // Clearing both lists first keeps a repeated call from appending a second
                        // copy of the ads.
                        bannerOneLists.clear();
                        bannerOneWebLists.clear();
                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                            bannerOneLists.add(entity.getData().getList().get(i).getImageUrl());
                            bannerOneWebLists.add(entity.getData().getList().get(i).getWebUrl());
                        }
                        /***轮播广告***/
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setViewUrls(bannerOneLists);
                        //广告连接
                        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position indexes bannerOneWebLists, which was filled in the same
                                // order as the banner images.
                                Intent intent = new Intent(activity, ImageWebActivity.class);
                                intent.putExtra("url", bannerOneWebLists.get(position));
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the banner keeps whatever it showed before.
                        dismissLoading();
                        Log.e("111", "onFailure: " + errorMsg);

                    }
                });

    }

    private void setFilter() {
        filter.setFilterType(4);
        // Each filter choice stores its id in filterStr and reloads page 0 with the current
        // keyword, so the filter and the search text narrow the list together.
        filter.setOnFilterListener(new FilterView.OnFilterListener() {
            @Override
            public void onFilter(String id) {
                filterStr = id;
                getData(filterStr, keyword);
            }
        });
    }

    private void setRefreshAndLoadMore() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads page 0 with the current filterStr and keyword, which later load-more
                // requests also send.
                getData(filterStr, keyword);
                // Ends the pull indicator as soon as the request is sent; the loading indicator
                // shown by getData covers the wait for the response.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When isLoadMore is false no request is made; a toast is shown and the load-more
                // indicator is closed.
                if (isLoadMore) {
                    loadMore(filterStr, keyword);
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经是最后一页了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Builds the adapter over list and lays it out as a grid of two columns. Each cell is filled
     * from list.get(position), and the bound entity supplies the id for the click URL.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<SmallVideoEntity.ListBean>(this, list, R.layout.adaper_sp, new BaseRecyclerAdapter.OnBindViewListener<SmallVideoEntity.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(final BaseRecyclerAdapter.ViewHolder holder, final int position, final SmallVideoEntity.ListBean entity) {
                ImageView img = holder.getView(R.id.img);
                ImageView del = holder.getView(R.id.del);
                // The delete button is hidden in every cell of this grid.
                del.setVisibility(View.GONE);
                CircleImageView head = holder.getView(R.id.head);
                TextView count = holder.getView(R.id.browse_count);
                TextView browse_time = holder.getView(R.id.time);
                TextView title = holder.getView(R.id.title);
                RelativeLayout item = holder.getView(R.id.item);
                Glide.with(u8bb2u519cu5802.this).load(list.get(position).getImgUrl()).into(img);
                Glide.with(u8bb2u519cu5802.this).load(list.get(position).getViaUrl()).into(head);
                // Browse count followed by a fixed suffix; DateUtils.friendly_time formats the
                // timestamp on the next line.
                count.setText(list.get(position).getBrowse() + "人浏览过");
                browse_time.setText(DateUtils.friendly_time(list.get(position).getTime()));
                title.setText(list.get(position).getTitle());
                item.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");
                        if (userId != null && !"".equals(userId)) {
                            // The page address carries the entry id and the userId just read as
                            // query parameters.
                            String agriInfoUrl = "http://app.example/index.php/web/agricultural/agriInfo?Id=" + entity.getId() + "&userId=" + userId;
                            intent = new Intent(u8bb2u519cu5802.this, WebViewActivity.class);
                            intent.putExtra("webUrl", agriInfoUrl);
                            u8bb2u519cu5802.this.startActivity(intent);
                        } else {
                            intent = new Intent(activity, u767bu5f55.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        new RecyclerViewHelper(this, recycler).setGridView(2, adapter);
    }

    /**
     * Starts a fresh listing. It resets page to 0, increments requestGen so pending loadMore
     * responses are ignored, and requests page 0 with typeID and keyType. On success it replaces
     * list only if typeID and keyType still equal filterStr and keyword. If "a" and then "ab" are
     * typed quickly, a late response for "a" is dropped.
     */
    private void getData(final String typeID, final String keyType) {
        showLoading();
        page = 0;
        requestGen++;
        RetrofitFactory
                .getInstance()
                .API()
                .getSmallVideoList(String.valueOf(page), "1", typeID, keyType)
                .compose(transformer())
                .subscribe(new ObserverService<SmallVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SmallVideoEntity> entity) {
                        dismissLoading();
                        if (!TextUtils.equals(typeID, filterStr) || !TextUtils.equals(keyType, keyword)) {
                            return;
                        }
                        totalPage = entity.getData().getTotalPage();
                        // page is 0 here, so isLoadMore is false only when totalPage is "1"; with
                        // "4", 0+1 != 4 leaves it true.
                        if (page + 1 == Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        list.clear();
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("1111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Loads the next page for the current query and appends it. page is raised before the request,
     * and the current requestGen is captured so the response can be checked against later resets.
     * Example: from page 1 with totalPage "3", page becomes 2 and 2+1 >= 3 clears isLoadMore.
     */
    private void loadMore(String typeId, String keyType) {
        page++;
        final int gen = requestGen;
        RetrofitFactory
                .getInstance()
                .API()
                .getSmallVideoList(String.valueOf(page), "1", typeId, keyType)
                .compose(transformer())
                .subscribe(new ObserverService<SmallVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SmallVideoEntity> entity) {
                        // A getData call made since this request was sent has incremented
                        // requestGen and restarted at page 0, so these items belong to an old
                        // query and are not appended.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = entity.getData().getTotalPage();
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("1111", "onFailure: " + errorMsg);
                        if (gen == requestGen) {
                            // Rolls page back so the next load-more asks for the same page again.
                            // This happens only while no getData has reset page to 0, which would
                            // otherwise drop it to -1.
                            page--;
                        }
                    }
                });

    }
}
