/*
 * Shows a paged list of CircleEntity items from the getCircleList request inside a
 * SmartRefreshLayout, whose pull-to-refresh and load-more gestures drive the requests. The
 * constructor maps categoryId to sendType and stores both as arguments. onCreateView binds the
 * views, reads userId from the "user" preferences, restores the arguments, builds the adapter,
 * fetches page 0 and only then registers the listeners. getData resets page and replaces list,
 * while loadMore advances page and appends to it; both set isLoadMore from the response's
 * totalPage. requestGen, bumped by each getData, lets a load-more response that returns after a
 * refresh be dropped.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.CEntity;
import com.syvavel.ch.smartnewcountryside.entity.CircleEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint flags non-default fragment constructors; recreation still works because the one-argument
 * constructor copies its values into the arguments.
 */
@SuppressLint("ValidFragment")
public class u751fu610fu5708Fragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    Unbinder unbinder;
    /**
     * Built in initView over the same list instance, so the callbacks change list in place and
     * then call notifyDataSetChanged instead of handing over a new list.
     */
    u70edu95e8u9002u914du5668 热门适配器;
    LinearLayoutManager mLinearLayoutManager;
    GridLayoutManager mGridLayoutManager;

    SharedPreferences mSharedPreferences;
    String userId = "";
    @BindView(R.id.rm)
    LinearLayout rm;
    private EnsureDialog ensureDialog;


    String sendType = "1";
    String longitude = "";
    String latitude = "";
    String categoryId = "";
    String search = "";
    /**
     * Zero-based page index, sent as a string; getData resets it to 0 and loadMore advances it
     * before each request.
     */
    int page = 0;
    /**
     * Kept as the server's string and parsed with Integer.parseInt on each response, so a
     * non-numeric value throws inside onSuccess.
     */
    private String totalPage = "";
    /**
     * Starts false, so a load-more gesture before the first response only shows the last-page
     * toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    List<CircleEntity> list = new ArrayList<>();

    public u751fu610fu5708Fragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so categoryId and
     * sendType also go into the arguments, which onCreateView reads back.
     */
    @SuppressLint("ValidFragment")
    public u751fu610fu5708Fragment(String categoryId) {
        this.categoryId = categoryId;
        // For example "a" gives sendType "1", "b" gives "0", "c" gives "2", and any other value,
        // null included, gives "3".
        if ("a".equals(categoryId)) {
            sendType = "1";
        } else if ("b".equals(categoryId)) {
            sendType = "0";
        } else if ("c".equals(categoryId)) {
            sendType = "2";
        } else {
            sendType = "3";
        }
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        arguments.putString("sendType", sendType);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mSharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = mSharedPreferences.getString("userId", "");
        // When the system recreates the fragment through the no-argument constructor, the fields
        // hold "" and "1", and these reads restore the values set by the other constructor.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            sendType = getArguments().getString("sendType");
        }

        // initView must run first because it creates the adapter that getData's success callback
        // notifies.
        initView();
        getData(sendType);
        setmRefresh();
        return view;
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        热门适配器 = new u70edu95e8u9002u914du5668(getActivity(), list);

        rm.setVisibility(View.GONE);
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(getActivity(), mRecycler);
        recyclerViewHelper.setListViewForVertical(热门适配器);
        recyclerViewHelper.setSpaceList(0, 0,1, 1);
    }

    public void setmRefresh() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is sent, so the refresh header closes
                // without waiting for the response.
                getData(sendType);
                mRefresh.finishRefresh();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                if (isLoadMore) {
                    loadMore(sendType);
                    mRefresh.finishLoadMore();
                } else {
                    ToastShort("已经是最后一页了");
                    mRefresh.finishLoadMore();
                }

            }
        });
    }


    private void getData(String type) {
        // Resetting page here and bumping requestGen marks any load-more still in flight as stale.
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance().API()
                .getCircleList(userId, categoryId, type, longitude, latitude, String.valueOf(page), search)
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<CEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<CEntity> cEntityBaseEntity) {

                        totalPage = cEntityBaseEntity.getData().getTotalPage();
                        // With page 0, totalPage "1" gives 0+1 == 1 and turns load-more off, while
                        // totalPage "3" leaves it on.
                        if (page+1 ==Integer.parseInt(totalPage)){
                            isLoadMore = false;
                        }else {
                            isLoadMore = true;
                        }
                        // Clearing first makes a refresh replace the list instead of appending to
                        // it.
                        list.clear();
                        list.addAll(cEntityBaseEntity.getData().getList());

                        热门适配器.notifyDataSetChanged();


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        // Failure only logs; the list and isLoadMore keep their previous values.
                        Log.e("error", errorMsg);
                    }
                });
    }
    private void loadMore(String type) {
        // Advanced before the request so that page names the page being fetched; onFailure steps
        // it back.
        page++;
        final int gen = requestGen;
        RetrofitFactory.getInstance().API()
                .getCircleList(userId, categoryId, type, longitude, latitude, String.valueOf(page), search)
                .compose(BaseFragment.transformer())
                .subscribe(new ObserverService<CEntity>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<CEntity> cEntityBaseEntity) {
                        // A getData call since this request started has bumped requestGen, so this
                        // page belongs to the old list and is dropped.
                        if (gen != requestGen) {
                            return;
                        }

                        totalPage = cEntityBaseEntity.getData().getTotalPage();
                        // Load-more stops once page reaches the last page, for example page 2
                        // with totalPage "3".
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;

                        } else {
                            isLoadMore = true;
                        }
                        list.addAll(cEntityBaseEntity.getData().getList());

                        热门适配器.notifyDataSetChanged();


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                        Log.e("error", errorMsg);
                        // Only rolled back when no refresh intervened, since getData has already
                        // reset page to 0 for the new list.
                        if (gen == requestGen) {
                            page--;
                        }
                    }
                });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rm, mRecycler and mRefresh through the generated binding; those views must not be
        // touched after this.
        unbinder.unbind();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_syq;
    }

}
