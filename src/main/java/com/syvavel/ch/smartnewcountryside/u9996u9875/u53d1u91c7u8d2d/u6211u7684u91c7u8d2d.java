/*
 * Lists the signed-in user's purchase posts in a pull-to-refresh RecyclerView, reading the user id
 * from the "user" SharedPreferences and opening the u767bu5f55 screen when that id is empty.
 * initView fetches page 0 and replaces the contents of list, while loadMore appends the next page.
 * Both set isCanLoadMore from the server's totalPage, and the load-more listener checks that flag
 * before asking for more. requestGen is shared between the two so that a refresh discards
 * load-more responses still in flight. Tapping a row opens ProcurementDetailsActivity with its id
 * and tapping its image opens a preview, while a long press stores the row id in Id and asks for
 * confirmation before del removes the post and reloads from page 0.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.HEntity;
import com.syvavel.ch.smartnewcountryside.entity.ProcurementEntity;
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

public class u6211u7684u91c7u8d2d extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Built in initAdapter around list; every change to list below is followed by
     * notifyDataSetChanged on this adapter.
     */
    BaseRecyclerAdapter<ProcurementEntity> adapter;
    List<ProcurementEntity> list;
    SharedPreferences mSharedPreferences;
    Intent mIntent;
    String userId;
    /**
     * Zero-based index of the last page requested; initView sets it back to 0 and loadMore
     * advances it.
     */
    int page = 0;
    /**
     * Page count as text from the last non-null response, parsed with Integer.parseInt each time
     * it is used, which throws NumberFormatException on non-numeric text.
     */
    String totalPage = "";
    /**
     * Turned off once the last loaded page is the final one; the refresh listener turns it back
     * on.
     */
    boolean isCanLoadMore = true;
    /**
     * Advanced by initView so that load-more responses requested before a refresh are ignored.
     */
    int requestGen = 0;
    /**
     * Id of the row last long-pressed, read by the dialog's confirm button when it calls del.
     */
    String Id;
    private EnsureDialog ensureDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement);
        ButterKnife.bind(this);
        mTitle.setText("我的采购");
        // An empty userId means signed out to both initView and loadMore.
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userId = mSharedPreferences.getString("userId", "");
        // The adapter must exist before initView, whose response callback fills list and notifies
        // the adapter.
        initAdapter();
        initView();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initView();
                // The refresh indicator is closed as soon as the request is sent, not when its
                // response arrives.
                refresh.finishRefresh();
                isCanLoadMore = true;
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the previous response reached the final page, no request is sent and only a
                // toast is shown.
                if (isCanLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    ToastShort("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_qwcg, new BaseRecyclerAdapter.OnBindViewListener<ProcurementEntity>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final ProcurementEntity entity) {
                LinearLayout item = holder.getView(R.id.item);
                ImageView img = holder.getView(R.id.img);
                TextView name = holder.getView(R.id.name);
                TextView mobile = holder.getView(R.id.mobile);
                TextView address = holder.getView(R.id.address);
                TextView volume = holder.getView(R.id.volume);
                TextView offercount = holder.getView(R.id.offercount);
                TextView maxunivalence = holder.getView(R.id.maxunivalence);
                name.setText(entity.getCategory());
                mobile.setText(entity.getMobile());
                address.setText(entity.getRegion());
                volume.setText(entity.getVolume());
                offercount.setText(entity.getOffercount());
                maxunivalence.setText(entity.getMaxunivalence());
                // Glide is started with this activity, so the load follows the activity's
                // lifecycle.
                Glide.with(u6211u7684u91c7u8d2d.this)
                        .load(entity.getProductImage())
                        .into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews only this row's image, at index 0, with the download button
                        // hidden.
                        ImagePreview.getInstance()
                                .setContext(activity)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity.getProductImage())
                                .start();
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(u6211u7684u91c7u8d2d.this, ProcurementDetailsActivity.class);
                        intent.putExtra("Id", entity.getId());
                        startActivity(intent);
                    }
                });
                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Stored in a field because the dialog is built once and its confirm
                        // listener reads Id at click time, so it acts on the row pressed most
                        // recently.
                        Id = entity.getId();
                        setEnsureDialog();
                        // Consumed, so the release does not also open the details.
                        return true;
                    }
                });
            }
        });
        new RecyclerViewHelper(this, mRecycler).setListViewForVertical(adapter);
    }

    private void initView() {
        // With no user id, no request is sent and the login screen is opened with a flag extra
        // instead.
        if ("".equals(userId)) {
            mIntent = new Intent(this, u767bu5f55.class);
            mIntent.putExtra("flag", "我的采购");
            startActivity(mIntent);
        } else {
            // Going back to page 0 and bumping requestGen makes any loadMore still in flight drop
            // its result rather than append to the list replaced here.
            page = 0;
            requestGen++;
            RetrofitFactory
                    .getInstance()
                    .API()
                    .getMyPurchase(userId, String.valueOf(page))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<HEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<HEntity> entity) {
                            // A null list leaves the shown rows, totalPage and isCanLoadMore as
                            // they were.
                            if (entity.getData().getList() == null) {
                                Toast.makeText(u6211u7684u91c7u8d2d.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            } else {
                                totalPage = entity.getData().getTotalPage();
                                // Example: totalPage "1" makes page 0 the last, so 0 + 1 == 1
                                // turns load-more off; with "3" it stays on.
                                if (page + 1 == Integer.parseInt(totalPage)) {
                                    isCanLoadMore = false;
                                } else {
                                    isCanLoadMore = true;
                                }
                                // Cleared only once a non-null list arrives, so the old rows stay
                                // visible until new ones replace them.
                                list.clear();
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("我的采购", message);
                        }
                    });
        }
    }

    private void loadMore() {
        if ("".equals(userId)) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            mIntent = new Intent(this, u767bu5f55.class);
            mIntent.putExtra("flag", "我的采购");
            startActivity(mIntent);
        } else {
            // Advanced before the request and rolled back after a failure. After a null list, the
            // next load-more asks for the following page.
            page++;
            // Captured so both callbacks can tell whether initView has run since this request was
            // sent.
            final int gen = requestGen;
            RetrofitFactory
                    .getInstance()
                    .API()
                    .getMyPurchase(userId, String.valueOf(page))
                    .compose(BaseActivity.transformer())
                    .subscribe(new ObserverService<HEntity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<HEntity> entity) {
                            // A refresh has started since this request; appending would mix an old
                            // page into the new list, and page has already been reset.
                            if (gen != requestGen) {
                                return;
                            }
                            if (entity.getData().getList() == null) {
                                Toast.makeText(u6211u7684u91c7u8d2d.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            } else {
                                totalPage = entity.getData().getTotalPage();
                                // pages are zero-based, so the last page is totalPage - 1
                                if (page + 1 >= Integer.parseInt(totalPage)) {
                                    isCanLoadMore = false;
                                } else {
                                    isCanLoadMore = true;
                                }
                                // Added below the existing rows, where initView replaces them
                                // instead.
                                list.addAll(entity.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            Log.e("我的采购", message);
                            if (gen == requestGen) {
                                // Undoing the increment lets the next load-more ask for the same
                                // page again; skipped when a refresh has already reset page to 0.
                                page--;
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    private void setEnsureDialog() {
        // Built on the first long press only; later presses show the same dialog again.
        if (ensureDialog == null) {
            ensureDialog = new EnsureDialog().message("确认删除此采购").confirmBtn("确认", new DialogBtnClickListener() {
                @Override
                public void onBtnClick(SmartDialog dialog, int position, Object data) {
                    ensureDialog.dismiss();
                    // The dialog is dismissed first, then the delete request is sent with the
                    // stored row id.
                    del(Id);
                }
            });
        }
        ensureDialog.showInActivity(this);
    }

    private void del(String id) {
        RetrofitFactory
                .getInstance()
                .API()
                .delMyPurchase(userId, id)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        // After a delete the whole list is fetched again from page 0 rather than
                        // the row being removed locally.
                        initView();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                    }
                });
    }
}
