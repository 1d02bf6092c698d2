package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.FEntity;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.utils.RecyclerSpaceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源大厅: the cars of the user's city (the stored "region", 沈阳市 until a location fix), page
 * by page from getNearbyVehicleList; a row dials the car's owner.
 */
public class u9644u8fd1u8f66u6e90 extends BaseFragment {
    private SmartRefreshLayout refresh;
    private List<SupplyGoodsEntity> data = new ArrayList<>();
    private u9644u8fd1u8f66u6e90u9002u914du5668 附近车源适配器;
    private int page = 0;
    private boolean isLoadMore = true;
    private int request = 0;
    private boolean loading = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chognzhi;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refresh = view.findViewById(R.id.refresh);
        RecyclerView recycler = view.findViewById(R.id.recycler);
        附近车源适配器 = new u9644u8fd1u8f66u6e90u9002u914du5668(getActivity(), data, "near");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(附近车源适配器);
        recycler.addItemDecoration(new RecyclerSpaceList());
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                initData();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (loading) {
                    refresh.finishLoadMore(false);
                } else if (isLoadMore) {
                    page++;
                    initData();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore(false);
                }
            }
        });
        initData();
        return view;
    }

    /**
     * Page 0 replaces the rows, a later page adds to them.
     */
    private void initData() {
        String city = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("region", "沈阳市");
        final int id = ++request;
        loading = true;
        RetrofitFactory.getInstance().API()
                .getNearbyVehicleList(String.valueOf(page), city, "", "", "")
                .compose(transformer())
                .compose(this.<BaseEntity<FEntity>>bindToLifecycle())
                .subscribe(new ObserverService<FEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<FEntity> entity) {
                        if (id != request) {
                            return;
                        }
                        loading = false;
                        isLoadMore = page + 1 < Integer.parseInt(entity.getData().getTotalPage());
                        if (page == 0) {
                            data.clear();
                        }
                        data.addAll(entity.getData().getList());
                        附近车源适配器.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("getNearbyVehicleList", "onFailure: " + msg);
                        if (id != request) {
                            return;
                        }
                        loading = false;
                        if (page > 0) {
                            page--;
                        }
                    }
                });
    }
}
