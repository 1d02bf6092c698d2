/*
 * Shows the signed-in user's own video list in a grid, with pull-to-refresh, paged loading and
 * delete. init reads userId from the "user" shared preferences, wires the refresh layout, builds
 * the adapter over the shared list, then calls getData for page 0. getData replaces the list and
 * loadMore appends the next page. Both set isLoadMore from the server's totalPage, and that flag
 * decides whether a later load-more gesture sends a request. Tapping an item opens a web page, or
 * the u767bu5f55 screen when userId is empty. The delete icon stores the item's Id, asks for
 * confirmation, calls del and reloads from page 0 on success.
 */
package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.SmallVideoEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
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

public class MySpeakVideoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The adapter renders the same list object, so the list is changed in place followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private BaseRecyclerAdapter<SmallVideoEntity.ListBean> adapter;
    private List<SmallVideoEntity.ListBean> list;
    /**
     * An empty string stands for "not signed in"; the same value is sent with every request and
     * decides where an item tap goes.
     */
    private String userId = "";
    /**
     * Set only by successful page responses, so it stays false until the first getData succeeds
     * and a load-more gesture before then just shows the end-of-list toast.
     */
    private boolean isLoadMore = false;
    /**
     * Zero-based index of the last page requested.
     */
    private int page = 0;
    /**
     * Kept as the server's string and parsed with Integer.parseInt in each success handler, where
     * a non-numeric value would throw.
     */
    private String totalPage = "";
    /**
     * Id of the item whose delete icon was tapped last, read when the confirmation dialog's button
     * is pressed.
     */
    private String Id;
    private Activity activity;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_speak_video);
        init();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void init() {
        activity = this;
        title.setText("我的农经讲堂");
        // Read once at creation, so a sign-in made after this screen opens is not seen until the
        // activity is recreated.
        userId = getSharedPreferences("user", MODE_PRIVATE)
                .getString("userId", "");
        setRefresh();
        // list and adapter must exist before getData's callback clears the list and notifies the
        // adapter.
        initAdapter();
        getData();
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // The refresh spinner is closed right after the request starts; showLoading covers
                // the wait for data.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With isLoadMore false no request is made, the gesture is closed and a toast is
                // shown.
                if (isLoadMore) {
                    loadMore();
                    refresh.finishLoadMore();
                } else {
                    refresh.finishLoadMore();
                    ToastShort("已经到底了");
                }
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<SmallVideoEntity.ListBean>(this,
                list, R.layout.adaper_sp, new BaseRecyclerAdapter
                .OnBindViewListener<SmallVideoEntity.ListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int
                    position, SmallVideoEntity.ListBean entity) {
                ImageView img = holder.getView(R.id.img);
                ImageView del = holder.getView(R.id.del);
                // The delete icon is made visible on every row of this list.
                del.setVisibility(View.VISIBLE);
                CircleImageView head = holder.getView(R.id
                        .head);
                TextView browse = holder.getView(R.id.browse_count);
                TextView time = holder.getView(R.id.time);
                TextView itemTitle = holder.getView(R.id.title);
                RelativeLayout item = holder.getView(R.id
                        .item);
                Glide.with(MySpeakVideoActivity.this).load(list.get(position)
                        .getImgUrl()).into(img);
                Glide.with(MySpeakVideoActivity.this).load(list.get(position)
                        .getViaUrl()).into(head);
                browse.setText(list.get(position).getBrowse() + "人浏览过");
                time.setText(DateUtils.friendly_time(list.get(position)
                        .getTime()));
                itemTitle.setText(list.get(position).getTitle());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null or empty userId sends the user to u767bu5f55 instead of the
                        // detail page.
                        if (userId == null || "".equals(userId)) {
                            intent = new Intent(activity, u767bu5f55.class);
                            startActivity(intent);
                        } else {
                            // Example: entity Id "12" with userId "7" gives a URL ending in
                            // agriInfo?Id=12&userId=7.
                            String url = "http://app.example/index.php/web/agricultural/agriInfo?Id="
                                    + entity.getId() + "&userId=" + userId;
                            intent = new Intent(MySpeakVideoActivity.this,
                                    WebViewActivity.class);
                            intent.putExtra("webUrl", url);
                            startActivity(intent);
                        }
                    }
                });
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is built once and its listener reads the Id field at confirm
                        // time, so the tapped row's id is stored here first.
                        Id = entity.getId();
                        onShowEnsureDialog();
                    }
                });
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(this, recycler);
        helper.setGridView(2, adapter);
    }

    private void getData() {
        showLoading();
        // Each full load restarts at page 0, so a later loadMore asks for page 1.
        page = 0;
        RetrofitFactory.getInstance()
                .API()
                .getMySmallVideo(userId, String.valueOf(page))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<SmallVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SmallVideoEntity> response) {
                        dismissLoading();
                        totalPage = response.getData().getTotalPage();
                        // Example: totalPage "1" gives 0 + 1 == 1, disabling load-more; totalPage
                        // "3" leaves it enabled.
                        if (page + 1 == Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Clearing before adding makes a refresh replace the rows instead of
                        // appending duplicates.
                        list.clear();
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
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
        // page is advanced before the request; onFailure steps it back so the next attempt asks
        // for the same page again.
        page++;
        RetrofitFactory.getInstance()
                .API()
                .getMySmallVideo(userId, String.valueOf(page))
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<SmallVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SmallVideoEntity> response) {
                        dismissLoading();
                        totalPage = response.getData().getTotalPage();
                        // Load-more stays enabled while the index after the fetched one is below
                        // the parsed totalPage.
                        if (page + 1 >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // Appends without clearing, extending the rows already shown.
                        list.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("1111", "onFailure: " + errorMsg);
                        dismissLoading();
                        // Undoes the increment made before the request.
                        page--;
                    }
                });
    }

    /**
     * Created lazily on the first delete and reused for later ones.
     */
    private EnsureDialog mEnsureDialog;

    private void onShowEnsureDialog() {
        if (mEnsureDialog == null) {
            mEnsureDialog =
                    new EnsureDialog().message("是否确定删除?")
                            .confirmBtn("确定", new DialogBtnClickListener() {
                                @Override
                                public void onBtnClick(SmartDialog smartDialog, int which, Object obj) {
                                    smartDialog.dismiss();
                                    // Uses the Id field set by the row's delete click.
                                    del(Id);
                                }
                            });
        }
        mEnsureDialog.showInActivity(this);
    }

    private void del(String id) {
        showLoading();
        RetrofitFactory.getInstance()
                .API()
                .delMyTalkVideo(userId, id)
                .compose(BaseActivity.transformer())
                .compose(bindToLifecycle())
                .subscribe(new ObserverService<SmallVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<SmallVideoEntity> response) {
                        dismissLoading();
                        // A successful delete reloads from page 0, which also resets page and
                        // isLoadMore.
                        getData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure only the loading indicator is hidden and the rows stay as
                        // they were.
                        dismissLoading();
                    }
                });
    }
}
