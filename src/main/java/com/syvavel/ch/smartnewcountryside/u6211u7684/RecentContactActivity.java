/*
 * Shows the signed-in user's recent contacts in a pull-to-refresh list that is paged from the
 * server, and lets each row dial the contact or open a chat with them. init binds the listeners
 * and the adapter and then calls initData for page 0. Each refresh goes through initData, which
 * replaces the list, and each pull for more goes through loadMore, which appends the next page.
 * The two share page, totalPage, isLoadMore and requestGen, and requestGen lets loadMore drop
 * responses that a later refresh has made stale.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.u804au4e00u804a.PhoneBookBean;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecentContactActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title)
    TextView title;
    /**
     * Backs the adapter. Both fetch callbacks change this same instance in place and then notify
     * the adapter, so it must not be reassigned after initAdapter.
     */
    private BaseRecyclerAdapter<PhoneBookBean.ListBean> adapter;
    private List<PhoneBookBean.ListBean> list;
    /**
     * Zero-based page index, sent to the server as a string. A refresh resets it to 0 and each
     * load-more moves it up by one.
     */
    private int page = 0;
    /**
     * Page count parsed from the response's total. A page counts as the last when page + 1 reaches
     * it.
     */
    private int totalPage = 1;
    /**
     * Set by each successful response. It decides whether a pull at the bottom fetches the next
     * page or only shows a toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * Empty means nobody is signed in. The fetch methods then open u767bu5f55 and send no request.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_contact);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("最近联系");
        // The user id is read here and again before each refresh, so a login made after this
        // screen was created takes effect on the next refresh.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // initData only starts an asynchronous request, so finishing the refresh on the
                // next line closes the indicator before any response arrives.
                initData();
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag comes from the last response that was applied. Before any response it
                // is false, so an early pull only shows the toast.
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
        initAdapter();
        initData();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Each bind sets new click listeners on the row's call and chat icons. This way a recycled
        // row acts on the entity it now shows and not on the one it showed before.
        adapter = new BaseRecyclerAdapter<PhoneBookBean.ListBean>(activity, list, R.layout.adapter_phone_book, new BaseRecyclerAdapter.OnBindViewListener<PhoneBookBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final PhoneBookBean.ListBean entity) {
                TextView name = holder.getView(R.id.name);
                ImageView head = holder.getView(R.id.head);
                ImageView call = holder.getView(R.id.call);
                ImageView chat = holder.getView(R.id.chat);
                name.setText(entity.getName());
                Glide.with(activity).load(entity.getVia()).into(head);
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the mobile number to callPhone, which opens the dialer.
                        callPhone(entity.getMobile());
                    }
                });
                chat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a one-to-one chat keyed by the contact's member id, not by the
                        // phone number.
                        NimUIKit.startP2PSession(activity, entity.getMemberId());
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(activity, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0,0,1,1);
    }

    private void initData() {
        // Reads the id again at each refresh. loadMore reuses this value and does not read it
        // itself.
        userId = activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
        if ("".equals(userId)) {
            // No request is sent here and the list keeps whatever it showed before.
            startActivity(new Intent(activity, u767bu5f55.class));
        } else {
            page = 0;
            // Makes any load-more still in flight stale. Its callbacks will see a gen that no
            // longer matches.
            requestGen++;
            RetrofitFactory.getInstance()
                    .API()
                    .getRelationshipRecord(userId, String.valueOf(page))
                    .compose(BaseFragment.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<PhoneBookBean>(activity) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<PhoneBookBean> entity) {
                            if (list != null && entity.getData() != null && entity.getData().getList() != null) {
                                // The total must be a decimal integer string, because
                                // Integer.parseInt throws on anything else.
                                totalPage = Integer.parseInt(entity.getData().getTotal());
                                // Here page is always 0. With a total of 1, 0 + 1 == 1, so loading
                                // more is turned off. With a total of 3 it stays on.
                                if ((page + 1) == totalPage) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // A refresh replaces the rows, so clearing first keeps earlier
                                // pages from being shown twice.
                                list.clear();
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }

    private void loadMore() {
        // Uses the userId read last by init or initData. It is not read again from preferences
        // here.
        if ("".equals(userId)) {
            startActivity(new Intent(activity, u767bu5f55.class));
        } else {
            // The page is advanced before the request and is stepped back on failure, so the
            // next pull asks for the same page again.
            page++;
            // Captures the generation at send time, so the callbacks can tell whether a refresh
            // has run since.
            final int gen = requestGen;
            RetrofitFactory.getInstance()
                    .API()
                    .getRelationshipRecord(userId, String.valueOf(page))
                    .compose(BaseFragment.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(new ObserverService<PhoneBookBean>(activity) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<PhoneBookBean> entity) {
                            if (gen != requestGen) {
                                return;
                            }
                            if (list != null && entity.getData() != null && entity.getData().getList() != null) {
                                totalPage = Integer.parseInt(entity.getData().getTotal());
                                // Example with a total of 3: page 1 keeps loading enabled, and
                                // page 2 stops it.
                                if ((page + 1) >= totalPage) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                // Appends to the rows already shown, unlike initData, which
                                // replaces them.
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            // A stale failure must not touch page. Example: a load-more sent at
                            // page 1 under gen 5 fails after a refresh has set gen 6 and page 0.
                            // Stepping back here would leave page at -1.
                            if (gen == requestGen) {
                                page--;
                            }
                            Log.e("111", "onFailure: " + message);
                        }
                    });
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user must still start
     * the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
