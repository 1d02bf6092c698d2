/*
 * Shows a scrolling list of farm product listings fetched page by page through RetrofitFactory's
 * API, and lets each row open its details in WebViewActivity. onCreate binds the views, builds the
 * list and adapter in initView, fetches the first page with getGoods and then installs the pull
 * listeners. initView must run before getGoods because the response callback writes into goodList
 * and adapter. Pull-down calls getGoods, which resets to page 0 and replaces the list, while
 * pull-up calls loadMore, which appends the next page. The page, totalPage, isLoadMore and
 * requestGen fields are shared by both callbacks and decide whether another page may be requested
 * and which responses still count.
 */
package com.syvavel.ch.smartnewcountryside.u5168u56fdu884cu60c5;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.GoodsEntity;
import com.syvavel.ch.smartnewcountryside.entity.NcpEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：全国行情
 */
public class u5168u56fdu884cu60c5 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Backing list passed to the adapter; the callbacks only clear and add to this one object and
     * never reassign it.
     */
    private List<GoodsEntity> goodList;
    private BaseRecyclerAdapter<GoodsEntity> adapter;
    private Intent intent;
    /**
     * Zero-based index of the last page requested; getGoods sets it to 0 and loadMore advances it
     * before each request.
     */
    private int page = 0;
    /**
     * Page count kept as the server's string; it must parse as a decimal int or Integer.parseInt
     * in the callbacks throws.
     */
    private String totalPage = "";
    /**
     * Set only from a response, so it stays false until the first page arrives, and a pull-up
     * before then shows the last-page toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getGoods so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Row views are stored in these shared fields and overwritten on every bind, so they refer
     * only to the most recently bound row; each click listener reads its data from goodList by its
     * captured position instead.
     */
    LinearLayout item;
    ImageView img;
    TextView time;
    TextView titles;
    TextView price;
    TextView count;
    TextView address;
    TextView seller;
    private String webUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanguohangqing);
        ButterKnife.bind(this);
        title.setText("全国行情");
        initView();
        getGoods();
        setRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initView() {
        goodList = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<GoodsEntity>(this, goodList, R.layout.item_ncp, new BaseRecyclerAdapter.OnBindViewListener<GoodsEntity>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, GoodsEntity o) {
                item = (LinearLayout) holder.getView(R.id.item);
                img = (ImageView) holder.getView(R.id.img);
                time = (TextView) holder.getView(R.id.time);
                titles = (TextView) holder.getView(R.id.title);
                price = (TextView) holder.getView(R.id.price);
                count = (TextView) holder.getView(R.id.count);
                address = (TextView) holder.getView(R.id.position);
                seller = (TextView) holder.getView(R.id.seller);

                Glide.with(u5168u56fdu884cu60c5.this).load(o.getProductImage()).into(img);
                // A null title is replaced by a fixed fallback string.
                titles.setText(goodList.get(position).getTitle() == null ? "荒山" : goodList.get(position).getTitle());
                price.setText(goodList.get(position).getUnivalence() + goodList.get(position).getUnit());
                count.setText(goodList.get(position).getBrowse() + "人看过");
                time.setText(DateUtils.friendly_time(goodList.get(position).getTime()));
                address.setText(goodList.get(position).getAddress());
                seller.setText(goodList.get(position).getSeller());

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item id is appended as the Id query parameter to a fixed goods-info
                        // address and handed to WebViewActivity under the webUrl extra.
                        webUrl = "http://app.farmmarket.example/index.php/web/goods/goodsinfo?Id=" + goodList.get(position).getId();
                        intent = new Intent(u5168u56fdu884cu60c5.this, WebViewActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        startActivity(intent);
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoods();
                // The refresh indicator is dismissed as soon as the request is issued, not when
                // its response arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经是最后一页了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    private void getGoods() {
        // Resetting page and advancing requestGen before the request makes any loadMore still in
        // flight find its captured generation out of date, so it drops its result or page
        // rollback.
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance().API()
                .getFarmProductsList(String.valueOf(page), "", "", "", "", "", "")
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<NcpEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NcpEntity> entity) {
                        totalPage = entity.getData().getTotalPage();
                        // The last page is reached when the zero-based page plus one equals the
                        // count: with totalPage "3", page 0 gives 1, not 3, so more pages may
                        // load.
                        if (page + 1 == Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Replaces rather than appends, so a pull-down shows only page 0.
                        goodList.clear();
                        goodList.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("onFailure", "onFailure: " + errorMsg);
                    }
                });
    }

    private void loadMore() {
        // Advanced before the request so it asks for the next page; onFailure rolls it back.
        page++;
        // Generation at request time, compared in both callbacks below.
        final int gen = requestGen;
        RetrofitFactory.getInstance().API()
                .getFarmProductsList(String.valueOf(page), "", "", "", "", "", "")
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<NcpEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<NcpEntity> entity) {
                        // A refresh since this request started has reset the list, so appending
                        // this older page would mix it into the fresh results.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = entity.getData().getTotalPage();
                        // With totalPage "3", requesting page 2 gives 3 >= 3 and stops further
                        // pull-ups; >= also stops when the index has passed the count.
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        goodList.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Rolling page back lets the next pull-up retry the same page; it is
                        // skipped after a refresh because getGoods already set page to 0 and
                        // decrementing would give -1.
                        if (gen == requestGen) {
                            page--;
                        }
                        Log.e("onFailure", "onFailure: " + errorMsg);
                    }
                });
    }

}
