/*
 * Shows the signed-in user's own supply listings in a paged list with two tabs, status "1" and
 * status "0". From there the user can delete an item, flip its shelf state, promote it or open its
 * detail page. init reads the user id and the Id and tag extras, builds the adapter, then loads
 * page 0. Tab clicks, pull-to-refresh and each successful delete or status change call initData
 * again, which resets the page and replaces the rows. loadMore appends the next page only while
 * isLoadMore is true, and both loaders recompute that flag from the server's totalPage. The status
 * field is shared by all these paths, so reloads keep showing the tab last chosen.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.MLEntity;
import com.syvavel.ch.smartnewcountryside.entity.MyIssueListEntity;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的供应
 */
public class MySupplyActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.listed)
    TextView listed;
    @BindView(R.id.listed_line)
    ImageView listedLine;
    @BindView(R.id.shelves)
    TextView shelves;
    @BindView(R.id.shelves_line)
    ImageView shelvesLine;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Read from the "user" SharedPreferences in init and overwritten by initData with
     * getString("userId"). An empty value makes the item link leave out the user parameter and
     * makes buy open the login screen instead.
     */
    private String userId = "";
    /**
     * Status sent with every list request: "1" for the listed tab, "0" for the shelves tab. It
     * starts as "1" to match the first load in init and the listed tab's initial role.
     */
    private String status = "1";
    /**
     * Id and tag come from the launching intent and may be null. A null or empty tag sends 推广 to
     * the u6211u7684u7279u6743 screen; otherwise Id and tag go to the purchase dialog in show.
     */
    private String Id = "";
    private String tag = "";
    /**
     * Zero-based page index: initData resets it to 0, loadMore advances it and rolls it back on
     * failure.
     */
    private int page = 0;
    /**
     * Kept as the server's text and parsed with Integer.parseInt on each response to set
     * isLoadMore.
     */
    private String totalPage = "";
    /**
     * Whether another page can be requested. It is false until the first response arrives, so a
     * load-more before then only shows the bottom toast.
     */
    private boolean isLoadMore = false;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    private List<MyIssueListEntity> list;
    private BaseRecyclerAdapter<MyIssueListEntity> adapter;
    private Intent intent;
    private EnsureDialog ensureDialog;


    /**
     * Binding must come before init, because init writes into the bound title and refresh views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supply);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Each tab click sets status before restyling and reloading, so later refreshes, load-mores
     * and reloads after row actions use the chosen tab.
     */
    @OnClick({R.id.back, R.id.select_listed, R.id.select_shelves})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_listed://上架中
                status = "1";
                selectListed();
                initData(status);
                break;
            case R.id.select_shelves://已下架
                status = "0";
                selectShelves();
                initData(status);
                break;
        }
    }

    /**
     * Order matters here: the list and adapter must exist before initData, whose callback clears
     * and refills that list.
     */
    private void init() {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        userId = sp.getString("userId", "");
        Id = getIntent().getStringExtra("Id");
        tag = getIntent().getStringExtra("tag");
        title.setText("我的供应");
        initAdapter();
        initData(status);

        // finishRefresh runs as soon as the request is started, so the header closes at once and
        // initData's own loading indicator covers the wait.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(status);
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isLoadMore is false both before any response and once the last page has been
                // reached.
                if (isLoadMore) {
                    loadMore(status);
                    refresh.finishLoadMore();
                } else {
                    MySupplyActivity.this.ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Highlights the listed tab with colorPrimary and its underline and resets the other tab;
     * selectShelves does the mirror image.
     */
    private void selectListed() {
        listed.setTextColor(getResources().getColor(R.color.colorPrimary));
        shelves.setTextColor(getResources().getColor(R.color.textBlack));
        listedLine.setVisibility(View.VISIBLE);
        shelvesLine.setVisibility(View.GONE);
    }

    private void selectShelves() {
        listed.setTextColor(getResources().getColor(R.color.textBlack));
        shelves.setTextColor(getResources().getColor(R.color.colorPrimary));
        listedLine.setVisibility(View.GONE);
        shelvesLine.setVisibility(View.VISIBLE);
    }

    /**
     * Each row binds one MyIssueListEntity, and every click handler closes over that entity, so
     * each action targets that row's own item id.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.item_mydyrz_list,
                new BaseRecyclerAdapter.OnBindViewListener<MyIssueListEntity>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final MyIssueListEntity entity) {

                        RelativeLayout item = holder.getView(R.id.item);
                        ImageView img = holder.getView(R.id.商品img);
                        TextView nameTv = holder.getView(R.id.名称tv);
                        TextView priceTv = holder.getView(R.id.单价tv);
                        TextView seenTv = holder.getView(R.id.看过tv);
                        TextView statusTv = holder.getView(R.id.上下架);
                        LinearLayout deleteLayout = holder.getView(R.id.删除);
                        LinearLayout shelfLayout = holder.getView(R.id.上架);
                        LinearLayout promoteLayout = holder.getView(R.id.推广);
                        Glide.with(MySupplyActivity.this).load(entity.getProductImage()).into(img);
                        nameTv.setText(entity.getTitle());
                        // Cost and unit text are joined with no separator between them.
                        priceTv.setText(entity.getCost() + entity.getUnivalence());
                        seenTv.setText(entity.getBrowse() + "人看过");
                        // The button offers the opposite action: an item whose status text is 上架中
                        // shows 下架, any other status shows 上架.
                        if ("上架中".equals(entity.getStatus())) {
                            statusTv.setText("下架");
                        } else {
                            statusTv.setText("上架");
                        }
                        deleteLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the current tab status, so the reload after deletion
                                // stays on the same tab.
                                deleteIssue(entity.getId(), "4", status);
                            }
                        });
                        shelfLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends "0" to take a 上架中 item down and "1" otherwise, the same
                                // codes used by the tab status.
                                if ("上架中".equals(entity.getStatus())) {
                                    changeIssueStatus(entity.getId(), "4", "0");
                                } else {
                                    changeIssueStatus(entity.getId(), "4", "1");
                                }
                            }
                        });
                        promoteLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only items whose status text is exactly 已下架 are blocked; any
                                // other status text goes on to promotion.
                                if ("已下架".equals(entity.getStatus())) {
                                    SmartToast.show("未上架不能推广");
                                } else {
                                    if (tag == null || "".equals(tag)) {
                                        intent = new Intent(MySupplyActivity.this, u6211u7684u7279u6743.class);
                                        intent.putExtra("goodId", entity.getId());
                                        intent.putExtra("type", "7");
                                        startActivity(intent);
                                    } else {
                                        show(Id, entity.getId(), tag);
                                    }
                                }
                            }
                        });
                        // Reads the item through list.get(position) rather than the bound entity.
                        // The URL gets an extra userId parameter only when userId is non-empty.
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MySupplyActivity.this, WebViewActivity.class);
                                intent.putExtra("webUrl", "".equals(userId) ? "http://app.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId() : "http://app.example/index.php/web/goods/goodsinfo?Id=" + list.get(position).getId() + "&userId=" + userId);
                                startActivity(intent);
                            }
                        });
                    }
                });
        // Attaches the adapter to the recycler with a vertical list layout through
        // RecyclerViewHelper.
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0, 0, 1, 1);
    }

    /**
     * 我的发行供应
     */
    public void initData(String status) {
        // When BaseActivity's isEmpty check is true, the login screen opens and no request is
        // sent.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            userId = getString("userId");
            // A fresh load always starts from page 0, so the next loadMore asks for page 1.
            page = 0;
            showLoading();
            RetrofitFactory.getInstance().API().getMyIssueList(userId, "4", status, String.valueOf(page)).compose(BaseActivity.<BaseEntity<MLEntity>>transformer()).subscribe(new ObserverService<MLEntity>(this) {
                @Override
                public void onSuccess(BaseEntity<MLEntity> entity) {
                    totalPage = entity.getData().getTotalPage();
                    // Compares against the last index: with totalPage "1", page 0 gives 1 == 1 and
                    // turns load-more off; with "3", it stays on.
                    if (page + 1 == Integer.parseInt(totalPage)) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                    // Clear then add keeps the adapter's list reference, so a reload replaces rows
                    // instead of appending.
                    list.clear();
                    list.addAll(entity.getData().getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // On failure the old rows stay in place and isLoadMore keeps its previous
                    // value.
                    ToastShort(e.getMessage());
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 我的发行供应  加载更多
     */
    public void loadMore(String status) {
        // Same login check as initData. userId is not re-read here, so it keeps the value set by
        // the last initData.
        if (isEmpty()) {
            startActivity(u767bu5f55.class);
        } else {
            // Rolled back when the request fails, so the next load-more asks for the same page
            // again.
            page++;
            showLoading();
            RetrofitFactory.getInstance().API().getMyIssueList(userId, "4", status, String.valueOf(page)).compose(BaseActivity.<BaseEntity<MLEntity>>transformer()).subscribe(new ObserverService<MLEntity>(this) {
                @Override
                public void onSuccess(BaseEntity<MLEntity> entity) {
                    totalPage = entity.getData().getTotalPage();
                    // Load-more stays enabled while a page after this one exists. For example,
                    // page 1 with totalPage "3" still allows more.
                    if (page + 1 >= Integer.parseInt(totalPage)) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                    // Appends without clearing, so rows from earlier pages stay above the new
                    // ones.
                    list.addAll(entity.getData().getList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    page--;
                    ToastShort(e.getMessage());
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 删除发行供应
     */
    public void deleteIssue(String goodId, String type, final String status) {
        // Sends the item id and type to the delete endpoint. On success it shows the server
        // message and reloads page 0 of the given tab, so the list reflects the removal.
        showLoading();
        RetrofitFactory.getInstance().API().deleteIssue(goodId, type).compose(BaseActivity.<BaseEntity<NullEntity>>transformer()).subscribe(new ObserverService<NullEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<NullEntity> entity) {
                ToastShort(entity.getMsg());
                initData(status);
                dismissLoading();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastShort(e.getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * 发行供应 上下架
     */
    public void changeIssueStatus(String goodId, String type, String status) {
        // Here status is the item's target state, not the tab. The API receives id, status, type,
        // which differs from this method's parameter order.
        showLoading();
        RetrofitFactory.getInstance().API().changeIssueStatus(goodId, status, type).compose(BaseActivity.<BaseEntity<NullEntity>>transformer()).subscribe(new ObserverService<NullEntity>(this) {
            @Override
            public void onSuccess(BaseEntity<NullEntity> entity) {
                ToastShort(entity.getMsg());
                // Uses the activity's tab field explicitly, because the status parameter shadows
                // it and holds the item's new state.
                initData(MySupplyActivity.this.status);
                dismissLoading();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastShort(e.getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Builds a confirmation dialog. Its confirm handler always closes the dialog and calls buy
     * only when type is "7" or "8"; any other type does nothing further.
     */
    private void show(final String Id, final String goodId, final String type) {
        // Built on each call, so that the confirm buys for the item whose 推广 was tapped.
            ensureDialog = new EnsureDialog()
                    .message("确定购买此特权")
                    .confirmBtn("确定", new DialogBtnClickListener() {
                        @Override
                        public void onBtnClick(SmartDialog dialog, int which, Object tag) {
                            dialog.dismiss(); //关闭当前弹窗
                            switch (type) {
                                case "7":
                                    buy(Id, goodId, type);
                                    break;
                                case "8":
                                    buy(Id, goodId, type);
                                    break;
                            }
                        }
                    });
        ensureDialog.showInActivity(this);
    }

    /**
     * 发行去推广
     */
    private void buy(String id, String goodId, String type) {
        // Requires a non-empty userId, otherwise it opens the login screen. The request is also
        // composed with bindToLifecycle, tying it to this activity.
        if ("".equals(userId)) {
            startActivity(new Intent(this, u767bu5f55.class));
        } else {
            RetrofitFactory.getInstance().API().buyTQ(userId, id, goodId, type).compose(BaseFragment.<BaseEntity<SuccessfulBean>>transformer()).compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle()).subscribe(new ObserverService<SuccessfulBean>(this) {
                @Override
                public void onSuccess(BaseEntity<SuccessfulBean> baseEntity) {
                    Log.e("111", "onFailure: " + baseEntity.getMsg());
                    // A success shows the server message as a toast. Failures are only logged, and
                    // neither branch touches the loading indicator.
                    SmartToast.show(baseEntity.getMsg());
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    Log.e("111", "onFailure: " + errorMsg);
                }
            });
        }
    }
}
