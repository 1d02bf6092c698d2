/*
 * Shows the signed-in user's purchase records as a paged, pull-to-refresh list of order number,
 * time and amount. init reads the user id from the "user" preferences. initData then fetches page
 * 0 and replaces the shared list, while loadMore fetches the next page and appends to it. Both go
 * through getTQOrder and notify the one adapter built over that list. isLoadMore, set from
 * totalPage in each response, decides whether a pull-up starts a request or only shows a toast.
 * refreshCount marks each initData call so that a page response arriving after a newer refresh is
 * dropped.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class u8d2du4e70u8bb0u5f55 extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView; the two bound views
     * are usable only between those calls.
     */
    Unbinder unbinder;
    /**
     * Overwritten on every row bind, so these three fields hold only the views of the most
     * recently bound row.
     */
    TextView orderNumber;
    TextView date;
    TextView money;
    /**
     * Built once in initAdapter over this same list instance, so list must be changed in place,
     * never reassigned, for the adapter to see changes.
     */
    private BaseRecyclerAdapter<BuyRecordBean.ListBean> adapter;
    private String userId = "";
    /**
     * Zero-based index of the last requested page; loadMore increments it before its request and
     * initData resets it to 0.
     */
    private int page = 0;
    /**
     * Counts initData calls, so a load-more response started before a refresh can be told apart.
     */
    private int refreshCount = 0;
    /**
     * Last totalPage string from the server, parsed with Integer.parseInt on each successful
     * response.
     */
    private String totalPage = "";
    /**
     * False until a response reports more pages, so a pull-up before the first page arrives only
     * shows the end toast.
     */
    private boolean isLoadMore = false;
    private List<BuyRecordBean.ListBean> list = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_buy_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // init uses the bound refresh and recycler views, so it must run after ButterKnife.bind.
        init();
        return view;
    }

    private void init() {
        // A missing key yields "", the same value userId starts with.
        userId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed at once, before the request started by initData
                // completes.
                refresh.finishRefresh();
                initData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    loadMore();
                    // As in onRefresh, the indicator closes as soon as the request starts, not
                    // when the page arrives.
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                    // When the last response said no further page exists, only a toast saying the
                    // end was reached is shown and no request is made.
                    ToastShort("已经到底了");
                }
            }
        });
        initAdapter();
        initData();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<>(getActivity(), list, R.layout.adapter_buy_record, new BaseRecyclerAdapter.OnBindViewListener<BuyRecordBean.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, BuyRecordBean.ListBean bean) {
                orderNumber = (TextView) holder.getView(R.id.order_number);
                date = (TextView) holder.getView(R.id.date);
                money = (TextView) holder.getView(R.id.money);

                orderNumber.setText(bean.getOrdernum());
                date.setText(bean.getTime());
                // The amount is concatenated with the fixed unit text, so a null getSurface()
                // shows as "null农币".
                money.setText(bean.getSurface() + "农币");
            }
        });

        // Lays the list out vertically through RecyclerViewHelper and sets its item spacing.
        RecyclerViewHelper helper = new RecyclerViewHelper(getActivity(), recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 15, 15);

    }

    private void initData() {

        // isEmpty() comes from the base class; when it returns true the u767bu5f55 activity is
        // started and no request is made.
        if (isEmpty()) {
            startActivity(new Intent(getActivity(), u767bu5f55.class));
        } else {
            // Resets paging and bumps refreshCount before the request, so any loadMore already in
            // flight sees a changed generation and ignores its result.
            page = 0;
            refreshCount++;
            RetrofitFactory.getInstance().API().getTQOrder(userId, String.valueOf(page))
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<BuyRecordBean>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<BuyRecordBean> entity) {
                            if (entity.getData() != null) {
                                // A response lacking either list or totalPage is ignored, leaving
                                // the current rows and isLoadMore unchanged.
                                if (entity.getData().getList() != null && entity.getData().getTotalPage() != null) {
                                    totalPage = entity.getData().getTotalPage();
                                    // Example: totalPage "1" gives 0 + 1 == 1, so isLoadMore
                                    // becomes false; totalPage "4" gives 1 != 4, so it becomes
                                    // true.
                                    if (page + 1 == Integer.parseInt(totalPage)) {
                                        isLoadMore = false;
                                    } else {
                                        isLoadMore = true;
                                    }
                                    // Clearing then adding in the same list replaces all rows, so
                                    // a refresh discards every page appended earlier.
                                    list.clear();
                                    list.addAll(entity.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String message) {
                            // Failure only logs; the list and paging state stay as they were.
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }

    private void loadMore() {
        if (isEmpty()) {
            startActivity(new Intent(getActivity(), u767bu5f55.class));
        } else {
            // The index advances before the request so the server receives the next page number; a
            // failure rolls it back.
            page++;
            // Captures the refresh generation current when this request starts.
            final int generation = refreshCount;
            RetrofitFactory.getInstance().API().getTQOrder(userId, String.valueOf(page))
                    .compose(transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<BuyRecordBean>(getActivity()) {
                        @Override
                        public void onSuccess(BaseEntity<BuyRecordBean> entity) {
                            // A refresh happened since this request began, so its page belongs to
                            // the old sequence; appending it would mix stale rows into the freshly
                            // reloaded list.
                            if (generation != refreshCount) {
                                return;
                            }
                            if (entity.getData() != null) {
                                if (entity.getData().getList() != null && entity.getData().getTotalPage() != null) {
                                    totalPage = entity.getData().getTotalPage();
                                    // Example with totalPage "3": after page 1, isLoadMore
                                    // stays true. Once page reaches 2, the last page, it is cleared.
                                    if (page + 1 >= Integer.parseInt(totalPage)) {
                                        isLoadMore = false;
                                    } else {
                                        isLoadMore = true;
                                    }
                                    // Appends rather than replaces, so rows from earlier pages
                                    // stay above the new ones.
                                    list.addAll(entity.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String message) {
                            // Rolls back the increment so the next pull-up asks for the same page
                            // again, but only if no refresh has reset page to 0 in the meantime.
                            if (generation == refreshCount) {
                                page--;
                            }
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views must not be used
        // after this.
        unbinder.unbind();
    }


}
