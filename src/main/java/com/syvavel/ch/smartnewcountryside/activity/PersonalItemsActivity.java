/*
 * Shows the signed-in user's own products as a paged list loaded from the server and filtered by a
 * type code chosen with four tabs; tapping an item hands its id, title and the current type back
 * to the caller and closes the screen. The adapter and its backing list are built once, and then
 * initData fetches page 1 and replaces the list, while loadMore fetches the next page and appends
 * to it. The fields page, totalPage and isLoadMore carry paging state between these calls, and
 * isLoadMore decides whether a pull-up fetches more or only shows a toast. initAdapter must run
 * before the first initData, because the response callbacks write into list and adapter.
 */
package com.syvavel.ch.smartnewcountryside.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.MyProductBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalItemsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.n)
    TextView n;
    @BindView(R.id.d)
    TextView d;
    @BindView(R.id.c)
    TextView c;
    @BindView(R.id.y)
    TextView y;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced; a new list object would not be seen by the adapter.
     */
    private List<MyProductBean.DataBean> list;
    private BaseRecyclerAdapter<MyProductBean.DataBean> adapter;
    /**
     * Filled from the "user" preferences in onCreate; if no id is stored it stays empty and is
     * still sent with every request.
     */
    private String userId = "";
    /**
     * Sent as the filter with every request and returned to the caller on item tap; the default
     * matches the value the n tab sets.
     */
    private String type = "1";
    /**
     * Page most recently requested; reset to 1 by initData, raised by loadMore and lowered again
     * if that request fails.
     */
    private int page;
    /**
     * Copied from the response's last_page on each success and compared with page to decide
     * whether more pages exist.
     */
    private int totalPage;
    /**
     * Stays false until a successful response shows that page is below last_page, so a pull-up
     * before the first load only shows the end-of-list toast.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_items);
        ButterKnife.bind(this);

        // Must be read before initData runs, because every request uses userId.
        userId = getSharedPreferences("user", MODE_PRIVATE).getString("userId", "");

        title.setText("我发布的产品");


        // A pull-down reloads from page 1; finishRefresh is called as soon as the request is
        // started, not when its response arrives.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refresh.finishRefresh();
            }
        });
        // The load-more indicator is always finished right away, whether or not a request was
        // started.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });

        // The adapter has to exist before initData, whose success callback fills list and notifies
        // adapter.
        initAdapter();
        initData();


    }

    /**
     * Each tab sets its own type code, colours itself colorPrimary and the other three textBlack,
     * then reloads from page 1 so the list holds only items of the new type.
     */
    @OnClick({R.id.back, R.id.n, R.id.d, R.id.c, R.id.y})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.y:
                type = "4";
                n.setTextColor(getResources().getColor(R.color.textBlack));
                d.setTextColor(getResources().getColor(R.color.textBlack));
                c.setTextColor(getResources().getColor(R.color.textBlack));
                y.setTextColor(getResources().getColor(R.color.colorPrimary));
                initData();
                break;
            case R.id.c:
                type = "3";
                n.setTextColor(getResources().getColor(R.color.textBlack));
                d.setTextColor(getResources().getColor(R.color.textBlack));
                c.setTextColor(getResources().getColor(R.color.colorPrimary));
                y.setTextColor(getResources().getColor(R.color.textBlack));
                initData();
                break;
            case R.id.d:
                type = "2";
                n.setTextColor(getResources().getColor(R.color.textBlack));
                d.setTextColor(getResources().getColor(R.color.colorPrimary));
                c.setTextColor(getResources().getColor(R.color.textBlack));
                y.setTextColor(getResources().getColor(R.color.textBlack));
                initData();
                break;
            case R.id.n:
                type = "1";
                n.setTextColor(getResources().getColor(R.color.colorPrimary));
                d.setTextColor(getResources().getColor(R.color.textBlack));
                c.setTextColor(getResources().getColor(R.color.textBlack));
                y.setTextColor(getResources().getColor(R.color.textBlack));
                initData();
                break;
        }
    }

    /**
     * Builds the adapter on the shared list and binds each row's image, title, price and region
     * from its DataBean.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_my_product,
                new BaseRecyclerAdapter.OnBindViewListener<MyProductBean.DataBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, MyProductBean.DataBean entity) {

                        ConstraintLayout item = holder.getView(R.id.item);
                        ImageView img = holder.getView(R.id.img);
                        TextView title = holder.getView(R.id.title);
                        TextView price = holder.getView(R.id.price);
                        TextView address = holder.getView(R.id.address);

                        // Image URL or path comes from getImages and is loaded by Glide into the
                        // row's image view.
                        Glide.with(activity).load(entity.getImages()).into(img);
                        title.setText(entity.getTitle());
                        price.setText(entity.getCost() + entity.getUnitId());
                        address.setText(entity.getRegion());

                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Reuses the intent that launched this activity as the result,
                                // adding the item id as a string, its title and the type tab
                                // active at tap time, then returns RESULT_OK and closes.
                                Intent intent = getIntent();
                                intent.putExtra("recommendProductId", String.valueOf(entity.getId()));
                                intent.putExtra("recommendProduct", entity.getTitle());
                                intent.putExtra("recommendProductType", type);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });

        // Lays the list out vertically with the helper and sets its item spacing.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    /**
     * Starts over at page 1 for the current userId and type and, on success, replaces the whole
     * list.
     */
    private void initData() {
        page = 1;
        RetrofitFactory.getInstance().API().getMyProduct(userId, type, page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyProductBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyProductBean> entity) {
                        // A response without data or without its inner list leaves the list and
                        // paging flags as they were.
                        if (entity.getData() != null && entity.getData().getData() != null) {

                            totalPage = entity.getData().getLast_page();
                            // Equality test: with last_page 1 and page 1, load-more is turned off;
                            // with last_page 3, it stays on so the next pull-up asks for page 2.
                            if (page == totalPage) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }

                            // Clearing first keeps items from a previous type or an earlier
                            // refresh from mixing with the new page 1.
                            list.clear();
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failed first page empties the list and turns off load-more, so no
                        // later page can be asked for over stale data.
                        isLoadMore = false;
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches page + 1 for the same userId and type and appends its items to the list.
     */
    private void loadMore() {
        // Raised before the request so the callbacks compare against the page just asked for.
        page++;
        RetrofitFactory.getInstance().API().getMyProduct(userId, type, page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(this))
                .compose(Scheduler.switcher())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<MyProductBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyProductBean> entity) {
                        if (entity.getData() != null && entity.getData().getData() != null) {

                            totalPage = entity.getData().getLast_page();
                            // With last_page 3, reaching page 3 turns load-more off and any later
                            // pull-up only shows the toast.
                            if (page >= totalPage) {
                                isLoadMore = false;
                            } else {
                                isLoadMore = true;
                            }

                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Undoes the increment so the next pull-up asks for the same page again
                        // instead of skipping it.
                        page--;
                    }
                });
    }

}
