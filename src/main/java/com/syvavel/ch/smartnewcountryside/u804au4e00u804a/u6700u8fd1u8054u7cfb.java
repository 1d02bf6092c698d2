/*
 * Fragment listing the user's recent contacts from the server, with pull-to-refresh and
 * page-by-page load-more. init reads userId and wires refresh to initData, which reloads page 0
 * and replaces the list. It wires load-more to loadMore, which requests the next page and appends,
 * but only while isLoadMore is true; then it builds the adapter and does the first load. Both
 * paths share page, totalPage, isLoadMore and the list. requestGen lets loadMore drop responses
 * that belong to a state before the latest refresh. Rows show an avatar and offer a dialer button
 * and a chat button.
 */
package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 最近联系
 */
public class u6700u8fd1u8054u7cfb extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRecyclerAdapter<PhoneBookBean.ListBean> adapter;
    /**
     * Backing list shared with the adapter: refresh clears and refills it, while load-more appends
     * to it.
     */
    private List<PhoneBookBean.ListBean> list;
    /**
     * Zero-based index of the last page requested; loadMore increments it and initData resets it
     * to 0.
     */
    private int page = 0;
    /**
     * Parsed from the response's total and used as a page count: paging stops once page + 1
     * reaches it.
     */
    private int totalPage = 1;
    /**
     * Starts false, so load-more only shows the end-of-list toast until a response reports more
     * pages.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    private String userId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recent_contact;
    }

    private void init() {
        // Also read again in initData, because an empty value opens u767bu5f55 instead of
        // requesting data.
        userId = activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                // Called right after the request is started, not from the response callbacks.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both branches finish the load-more gesture; when no more pages remain, only the
                // toast "已经到底了" is shown.
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
        // The adapter must exist before initData, because the response callback fills list and
        // adapter.
        initAdapter();
        initData();
    }


    /**
     * Builds the row binder and attaches the adapter to the RecyclerView as a vertical list.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<PhoneBookBean.ListBean>(activity, list, R.layout.adapter_phone_book,
                new BaseRecyclerAdapter.OnBindViewListener<PhoneBookBean.ListBean>() {
                    @Override
                    public void bindView(final BaseRecyclerAdapter.ViewHolder holder, final int position,
                                         final PhoneBookBean.ListBean entity) {
                        TextView name = holder.getView(R.id.name);
                        ImageView head = holder.getView(R.id.head);
                        ImageView call = holder.getView(R.id.call);
                        ImageView chat = holder.getView(R.id.chat);
                        name.setText(entity.getName());
                        Glide.with(u6700u8fd1u8054u7cfb.this.activity).load(entity.getVia()).into(head);
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callPhone(entity.getMobile());
                            }
                        });
                        chat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a one-to-one chat addressed by the contact's member id.
                                NimUIKit.startP2PSession(u6700u8fd1u8054u7cfb.this.getActivity(), entity.getMemberId());
                            }
                        });
                    }
                });

        RecyclerViewHelper helper = new RecyclerViewHelper(getActivity(), recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }


    /**
     * Rereads userId, resets paging to page 0, and bumps requestGen so that load-more responses
     * still pending from before are discarded.
     */
    private void initData() {
        userId = activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        if ("".equals(userId)) {
            startActivity(new Intent(getActivity(), u767bu5f55.class));
        } else {
            page = 0;
            // Example: a loadMore sent while requestGen is 2 is still pending when a refresh makes
            // it 3; that response then returns early, and its failure leaves page alone.
            requestGen++;
            RetrofitFactory.getInstance().API()
                    .getRelationshipRecord(userId, String.valueOf(page))
                    .compose(BaseFragment.transformer()).compose(bindToLifecycle())
                    .subscribe(new ObserverService<PhoneBookBean>(getActivity()) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<PhoneBookBean> value) {
                            if (list != null && value.getData() != null && value.getData().getList() != null) {
                                // A null or non-numeric total makes Integer.parseInt throw
                                // NumberFormatException.
                                totalPage = Integer.parseInt(value.getData().getTotal());
                                // Reaching or passing the total ends paging here. With total "1",
                                // page 0 gives 1 >= 1 and isLoadMore becomes false.
                                if ((page + 1) >= totalPage) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // Clearing first makes a refresh replace the rows instead of
                                // adding page 0 again.
                                list.clear();
                                list.addAll(value.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex, String message) {
                            // Failure is only logged; page was already reset to 0, so nothing
                            // needs rolling back.
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }

    /**
     * Requests page + 1 and appends it; it uses the userId stored by the last init or initData.
     */
    private void loadMore() {
        if ("".equals(userId)) {
            startActivity(new Intent(getActivity(), u767bu5f55.class));
        } else {
            // Incremented before the request is sent, and rolled back if the request fails.
            page++;
            // Captures the generation current when this request is sent, to compare with
            // requestGen when the answer arrives.
            final int gen = requestGen;
            RetrofitFactory.getInstance().API()
                    .getRelationshipRecord(userId, String.valueOf(page))
                    .compose(BaseFragment.transformer()).compose(bindToLifecycle())
                    .subscribe(new ObserverService<PhoneBookBean>(getActivity()) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<PhoneBookBean> value) {
                            // A refresh happened after this request was sent, so appending would
                            // mix an old page into the new list.
                            if (gen != requestGen) {
                                return;
                            }
                            if (list != null && value.getData() != null && value.getData().getList() != null) {
                                totalPage = Integer.parseInt(value.getData().getTotal());
                                // With total "3", page 1 keeps isLoadMore true, and page 2 is the
                                // last page and stops further loads.
                                if ((page + 1) >= totalPage) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // Appends without clearing, so rows accumulate page by page.
                                list.addAll(value.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex, String message) {
                            // The rollback is skipped for a stale request: after a refresh page is
                            // already 0, and decrementing would make it -1.
                            if (gen == requestGen) {
                                page--;
                            }
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user places the call.
     */
    public void callPhone(String phone) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        callIntent.setData(data);
        startActivity(callIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }


}
