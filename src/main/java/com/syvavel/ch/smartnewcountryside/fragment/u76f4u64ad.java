package com.syvavel.ch.smartnewcountryside.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.entity.LiveBean;
import com.syvavel.ch.smartnewcountryside.entity.PullUrlBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1.CertificationStatus;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.PlayVideoActivity;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.ReleaseLiveActivity;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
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
 * description：直播Fragment, the live shows that are on. A tap asks for the show's pull address and
 * opens PlayVideoActivity; "release" starts a show once the real-person check has passed.
 */
public class u76f4u64ad extends BaseFragment {

    private SmartRefreshLayout refresh;
    private List<LiveBean.ListBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<LiveBean.ListBean> adapter;
    private int page = 0;
    private boolean isLoadMore = false;
    /**
     * Advanced by getData(0) so that later-page responses requested before a refresh are ignored.
     */
    private int requestGen = 0;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_hsp;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.back).setVisibility(View.GONE);
        view.findViewById(R.id.more).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.title)).setText("直播");
        TextView release = view.findViewById(R.id.release);
        release.setText("我要直播");
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.adaper_sp, new BaseRecyclerAdapter.OnBindViewListener<LiveBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final LiveBean.ListBean entity) {
                holder.getView(R.id.del).setVisibility(View.GONE);
                Glide.with(activity).load(entity.getImage()).into((ImageView) holder.getView(R.id.img));
                Glide.with(activity).load(entity.getVia()).into((CircleImageView) holder.getView(R.id.head));
                ((TextView) holder.getView(R.id.title)).setText(entity.getTitle());
                ((TextView) holder.getView(R.id.browse_count)).setText(entity.getName());
                ((TextView) holder.getView(R.id.time)).setText(DateUtils.friendly_time(entity.getTime()));
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        watch(entity.getId());
                    }
                });
            }
        });
        new RecyclerViewHelper(activity, (RecyclerView) view.findViewById(R.id.recycler)).setGridView(2, adapter);
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(0);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore) {
                    getData(page + 1);
                } else {
                    ToastShort("已经是最后一页了");
                }
                refresh.finishLoadMore();
            }
        });
        return view;
    }

    /**
     * The list is read again whenever the tab comes back, so a show started or closed meanwhile
     * shows or is gone.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData(0);
        }
    }

    /**
     * Page 0 replaces the list, a later page is appended.
     */
    private void getData(final int page) {
        final int gen = page == 0 ? ++requestGen : requestGen;
        RetrofitFactory.getInstance().API().getLiveList(String.valueOf(page))
                .compose(BaseFragment.<BaseEntity<LiveBean>>transformer())
                .compose(this.<BaseEntity<LiveBean>>bindToLifecycle())
                .subscribe(new ObserverService<LiveBean>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<LiveBean> entity) {
                        if (page > 0 && gen != requestGen) {
                            return;
                        }
                        u76f4u64ad.this.page = page;
                        isLoadMore = page + 1 < Integer.parseInt(entity.getData().getTotalPage());
                        if (page == 0) {
                            list.clear();
                        }
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 观看直播
     */
    private void watch(final String id) {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        RetrofitFactory.getInstance().API().getPullUrl(id, userId())
                .compose(BaseFragment.<BaseEntity<PullUrlBean>>transformer())
                .compose(this.<BaseEntity<PullUrlBean>>bindToLifecycle())
                .subscribe(new ObserverService<PullUrlBean>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<PullUrlBean> entity) {
                        Intent intent = new Intent(activity, PlayVideoActivity.class);
                        intent.putExtra("bean", entity.getData());
                        intent.putExtra("Id", id);
                        intent.putExtra("recommendProduct", entity.getData().getRecommendProduct());
                        intent.putExtra("videoPath", entity.getData().getPullurl());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    /**
     * 开播: only after the real-person check (referApprove list[0]) has passed.
     */
    private void release() {
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
            return;
        }
        RetrofitFactory.getInstance().API().referApprove(userId())
                .compose(BaseFragment.<BaseEntity<CertificationStatus>>transformer())
                .compose(this.<BaseEntity<CertificationStatus>>bindToLifecycle())
                .subscribe(new ObserverService<CertificationStatus>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<CertificationStatus> entity) {
                        if ("1".equals(entity.getData().getList().get(0).getStatus())) {
                            startActivity(ReleaseLiveActivity.class);
                        } else {
                            ToastShort("实人认证通过后才可开播");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    private String userId() {
        return activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
    }
}
