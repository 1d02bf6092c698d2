/*
 * Shows a paged list of transaction records with pull-to-refresh and pull-up paging, always
 * passing "0" as the first argument to getTradingRecord. init reads the user id, creates the
 * adapter over a list it keeps, requests page 0, then installs the listeners. initData resets to
 * page 0 and replaces the rows. loadMore, allowed only while isLoadMore is true, advances page and
 * appends the result. Both requests set totalPage and isLoadMore from a complete response, and
 * they dismiss the loading indicator whether the call succeeds or fails.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55;

import android.annotation.SuppressLint;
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
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入
 */

public class u6536u5165 extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView unbinds it.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter<TransactionRecordsBean.ListBean> adapter;
    /**
     * Shared with the adapter and changed only in place, through clear and addAll plus
     * notifyDataSetChanged.
     */
    private List<TransactionRecordsBean.ListBean> list;
    /**
     * Comes from the "user" preferences. It defaults to empty when no userId is saved and is sent
     * that way.
     */
    private String userId = "";
    /**
     * Page number of the most recent request, counted from 0 and sent as its decimal string.
     */
    private int page = 0;
    private String totalPage = "";
    /**
     * Controls whether pulling up sends a request. It becomes true only when the reported
     * totalPage is beyond page + 1.
     */
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // init needs the bound recycler and refresh views, so it runs only after binding.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Mode 0 opens the preferences as private to the app.
        userId = getActivity().getSharedPreferences("user", 0).getString("userId", "");
        initAdapter();
        initData();
        setRefresh();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(getActivity()
                , list
                , R.layout.adapter_trading_record
                , new BaseRecyclerAdapter.OnBindViewListener<TransactionRecordsBean.ListBean>() {
            // Builds one row from a record. The order number, type, price and time get fixed
            // labels, the price gets a unit suffix, and the pay type is set without a label.
            @Override
            @SuppressLint("SetTextI18n")
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int viewType, TransactionRecordsBean.ListBean entity) {
                TextView orderNumber = ((TextView) holder.getView(R.id.order_number));
                TextView goodType = ((TextView) holder.getView(R.id.good_type));
                TextView price = ((TextView) holder.getView(R.id.price));
                TextView pay = ((TextView) holder.getView(R.id.pay));
                TextView date = ((TextView) holder.getView(R.id.date));
                orderNumber.setText("订单编号:" + entity.getNumber());
                goodType.setText("商品类型:" + entity.getType());
                price.setText("总价:" + entity.getMoney() + "元");
                pay.setText(entity.getPayType());
                date.setText("交易时间:" + entity.getTime());
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(getActivity(), recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    private void initData() {
        showLoading();
        // Each refresh goes back to page 0, so a following loadMore requests page 1.
        page = 0;
        RetrofitFactory.getInstance()
                .API()
                .getTradingRecord("0", userId, page + "")
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<TransactionRecordsBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseEntity<TransactionRecordsBean> entity) {
                        if (entity.getData() != null) {
                            // A response lacking data, list or totalPage changes nothing on
                            // screen; only the loading indicator is closed below.
                            if (entity.getData().getList() != null && entity.getData().getTotalPage() != null) {
                                totalPage = entity.getData().getTotalPage();
                                // Example: page 0 with totalPage "1" gives 1 == 1 and disables
                                // load-more, while totalPage "4" keeps it enabled.
                                if ((page + 1) == Integer.parseInt(totalPage)) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // The old rows are removed first, so refreshing replaces them
                                // rather than showing them twice.
                                list.clear();
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("1111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }


    private void loadMore() {
        showLoading();
        // Advanced before the request, and put back if the request fails.
        page = page + 1;
        RetrofitFactory.getInstance()
                .API()
                .getTradingRecord("0", userId, page + "")
                .compose(transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<TransactionRecordsBean>(getActivity()) {

                    @Override
                    public void onSuccess(BaseEntity<TransactionRecordsBean> entity) {
                        if (entity.getData() != null) {
                            if (entity.getData().getList() != null && entity.getData().getTotalPage() != null) {
                                totalPage = entity.getData().getTotalPage();
                                // Example: page 1 with totalPage "2" turns load-more off.
                                if ((page + 1) >= (Integer.parseInt(totalPage))) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // New rows go after the old ones, since nothing is cleared here;
                                // page already equals the page just fetched.
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }

                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        page = page - 1;
                        Log.e("1111", "onFailure: " + errorMsg);
                        dismissLoading();
                    }
                });
    }

    private void setRefresh() {
        // finishRefresh runs right after initData starts the request, so the pull indicator closes
        // before the data arrives; the loading indicator shows the wait.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If isLoadMore is false, a toast replaces the request. The footer is finished on
                // both paths.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    /**
     * This layout must contain the recycler and refresh views, since binding them is required.
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_chognzhi;
    }

}
