/*
 * Shows the signed-in user's own videos as a paged list with pull-to-refresh and load-more. init
 * reads userId from the "user" preferences, builds the adapter over the shared list, loads the
 * first page and then wires the refresh and load-more listeners. initData resets to page 0 and
 * replaces the list, while loadMore appends the next page, and both set isLoadMore from the
 * server's totalPage. A long press stores the item's id and opens a confirm dialog whose button
 * deletes that video and reloads from page 0. On destroy it posts a ShortVideoBean with state 1 on
 * the default EventBus.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.ShortVideoBean;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.MyVideoEntity;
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

import org.greenrobot.eventbus.EventBus;

public class MyVideoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private EnsureDialog ensureDialog;
    private Intent intent;
    /**
     * Zero-based number of the page most recently requested; initData sets it to 0 and loadMore
     * raises it before each request.
     */
    private int page = 0;
    /**
     * Kept as the server's string and parsed with Integer.parseInt in every success callback, so a
     * non-numeric value throws there.
     */
    private String totalPage = "";
    /**
     * True only after a response says another page follows the current one; it starts false, so a
     * load-more before the first response just shows the toast.
     */
    private boolean isLoadMore = false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen = 0;
    /**
     * The same instance is handed to the adapter, so it is changed in place (clear, addAll) and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<MyVideoEntity.ListBean> list;
    private BaseRecyclerAdapter<MyVideoEntity.ListBean> adapter;
    private SharedPreferences sharedPreferences;
    /**
     * Empty when no user id is stored; it is sent as-is to getMyVideo and delSmallVideo.
     */
    private String userId = "";
    /**
     * Id of the item last long-pressed, read by the dialog's confirm button when it is clicked.
     */
    private String Id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        // Binding must come before init, which uses title, recycler and refresh.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void init() {
        title.setText("我的嗨视频");
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");

        // The adapter and list must exist before initData, because its success callback fills list
        // and notifies adapter.
        initAdapter();
        initData();
        setRefresh();
    }

    private void setRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The header is closed as soon as the request starts; the wait is shown by
                // showLoading inside initData.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isLoadMore reflects the latest response; when it is false the footer is closed
                // with a toast and no request is made.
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


    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(this, list, R.layout.adapter_dongtai,
                new BaseRecyclerAdapter.OnBindViewListener<MyVideoEntity.ListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, final MyVideoEntity.ListBean entity) {
                        ImageView itemImage = holder.getView(R.id.item_image);
                        TextView itemTitle = holder.getView(R.id.item_title);
                        TextView itemLookcount = holder.getView(R.id.item_lookcount);
                        TextView itemTime = holder.getView(R.id.item_time);
                        LinearLayout linearLayout = holder.getView(R.id.item);

                        // Only the first image URL is shown; with none, the drawable is cleared so
                        // a recycled holder doesn't keep the previous item's picture.
                        if (entity.getImgUrl() != null && entity.getImgUrl().size() > 0) {
                            Glide.with(MyVideoActivity.this).load(entity.getImgUrl().get(0)).into(itemImage);
                        } else {
                            itemImage.setImageDrawable(null);
                        }
                        itemTitle.setText(entity.getContent());
                        itemLookcount.setText(entity.getBrowseCount() + "人看过");
                        itemTime.setText(entity.getTime());
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With a user id, the detail page opens in WebViewActivity through
                                // the "webUrl" extra, carrying the item id and userId as query
                                // parameters; otherwise u767bu5f55 is started.
                                boolean b = userId != null && !"".equals(userId);
                                if (b) {
                                    String uri = "http://app.videohost.example/index.php/web/video/videoinfo?Id=" + entity.getId() + "&userId=" + userId;
                                    intent = new Intent(MyVideoActivity.this, WebViewActivity.class);
                                    intent.putExtra("webUrl",uri);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent(MyVideoActivity.this, u767bu5f55.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Returning true consumes the long press, so the click listener
                                // does not also open the detail page.
                                Id = String.valueOf(entity.getId());
                                showDialog();
                                return true;
                            }
                        });
                    }
                });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, recycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList(0, 0, 1, 1);
    }

    private void initData() {
        showLoading();
        // Page is reset and requestGen advanced before the call, so any loadMore still in flight
        // sees a different generation and drops its result.
        page = 0;
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .getMyVideo(userId, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<MyVideoEntity>>transformer())
                .subscribe(new ObserverService<MyVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyVideoEntity> entity) {
                        totalPage = entity.getData().getTotalPage();
                        // Example: totalPage "3" with page 0 gives 1 != 3, so isLoadMore is true;
                        // totalPage "1" gives 1 == 1, so it is false.
                        if ((page + 1) == Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        // A refresh replaces the contents instead of appending.
                        list.clear();
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        Log.e("1111", "onFailure: " + msg);
                        dismissLoading();
                    }
                });

    }

    private void loadMore() {
        // Example: after page 0 the first load-more asks for page 1; if it fails, onFailure takes
        // page back to 0 so the next try asks for page 1 again.
        page++;
        // Captures the generation this request belongs to, for comparison in the callbacks.
        final int gen = requestGen;
        RetrofitFactory.getInstance()
                .API()
                .getMyVideo(userId, String.valueOf(page))
                .compose(BaseActivity.<BaseEntity<MyVideoEntity>>transformer())
                .subscribe(new ObserverService<MyVideoEntity>(this) {
                    @Override
                    public void onSuccess(BaseEntity<MyVideoEntity> entity) {
                        // A refresh started after this request, so its page is not appended to the
                        // newly loaded list.
                        if (gen != requestGen) {
                            return;
                        }
                        totalPage = entity.getData().getTotalPage();
                        // Example: totalPage "3" with page 2 gives 3 >= 3, so loading stops after
                        // the third page.
                        if ((page + 1) >= Integer.parseInt(totalPage)) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        list.addAll(entity.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        Log.e("1111", "onFailure: " + msg);
                        // The increment is undone only if no refresh has reset page since;
                        // otherwise page would drop below the fresh 0.
                        if (gen == requestGen) {
                            page--;
                        }
                    }
                });
    }

    private void showDialog() {
        // Built once and reused; its listener reads the Id field at click time, so it deletes
        // whichever item opened the dialog most recently.
        if (ensureDialog == null) {
            ensureDialog = new EnsureDialog().message("确定删除此视频").
                    confirmBtn("确定", new DialogBtnClickListener() {
                        @Override
                        public void onBtnClick(SmartDialog dialog, int which, Object data) {
                            ensureDialog.dismiss();
                            del(Id);
                        }
                    });
        }
        ensureDialog.showInActivity(this);
    }

    private void del(String id) {
        RetrofitFactory.getInstance()
                .API()
                .delSmallVideo(userId, id)
                .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                .compose(MyVideoActivity.this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                .subscribe(new ObserverService<SuccessfulBean>(MyVideoActivity.this) {

                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        ToastShort(entity.getMsg());
                        // Shows the server message and reloads from page 0, so the deleted item
                        // leaves the list and paging starts over.
                        initData();

                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        Log.e("111", "onFailure: " + msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted each time the activity is destroyed, whether or not anything was deleted.
        ShortVideoBean shortVideoBean = new ShortVideoBean();
        shortVideoBean.setState(1);
        EventBus.getDefault().post(shortVideoBean);

    }
}
