package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvavel.ch.smartnewcountryside.HttpConfig;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1.FarmProductsBean;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 优质供应商 (from 首页): the suppliers' listed goods, paged from getFarmProductsList2 (type "1");
 * a row opens the goods page.
 */
public class u4f18u8d28u4f9bu5e94u5546 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private List<FarmProductsBean.ListBean> goodsList = new ArrayList<>();
    private BaseRecyclerAdapter<FarmProductsBean.ListBean> adapter;
    private int page = 0;
    private boolean isLoadMore = false;
    /**
     * Advanced by getGoods(0) so that later-page responses requested before a refresh are ignored.
     */
    private int requestGen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanguohangqing);
        title.setText("优质供应商");
        adapter = new BaseRecyclerAdapter<>(this, goodsList, R.layout.item_ncp, new BaseRecyclerAdapter.OnBindViewListener<FarmProductsBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final FarmProductsBean.ListBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                Glide.with(u4f18u8d28u4f9bu5e94u5546.this).load(entity.getProductImage()).into((ImageView) holder.getView(R.id.img));
                ((TextView) holder.getView(R.id.title)).setText(entity.getTitle());
                ((TextView) holder.getView(R.id.price)).setText(entity.getUnivalence() + entity.getUnit());
                ((TextView) holder.getView(R.id.count)).setText(entity.getBrowse() + "人看过");
                ((TextView) holder.getView(R.id.time)).setText(DateUtils.friendly_time(entity.getTime()));
                ((TextView) holder.getView(R.id.position)).setText(entity.getAddress());
                ((TextView) holder.getView(R.id.seller)).setText(entity.getSeller());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = getString("userId");
                        Intent intent = new Intent(u4f18u8d28u4f9bu5e94u5546.this, WebViewActivity.class);
                        intent.putExtra("webUrl", HttpConfig.GOOD_WEB_URL + "?Id=" + entity.getId() + ("".equals(userId) ? "" : "&userId=" + userId));
                        startActivity(intent);
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoods(0);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    getGoods(page + 1);
                } else {
                    ToastShort("已经是最后一页了");
                }
                refresh.finishLoadMore();
            }
        });
        getGoods(0);
    }

    /**
     * Page 0 replaces the rows, a later page is appended.
     */
    private void getGoods(final int pageIndex) {
        final int gen = pageIndex == 0 ? ++requestGen : requestGen;
        RetrofitFactory.getInstance().API()
                .getFarmProductsList2(String.valueOf(pageIndex), "1", "", "", "", "", "")
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<FarmProductsBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<FarmProductsBean> entity) {
                        if (pageIndex > 0 && gen != requestGen) {
                            return;
                        }
                        page = pageIndex;
                        isLoadMore = page + 1 < Integer.parseInt(entity.getData().getTotalPage());
                        if (page == 0) {
                            goodsList.clear();
                        }
                        goodsList.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("优质供应商", "onFailure: " + errorMsg);
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
