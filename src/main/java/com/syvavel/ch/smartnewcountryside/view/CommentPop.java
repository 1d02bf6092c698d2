/*
 * Shows a bottom sheet listing comments for one item id, loaded page by page from the API, and
 * lets the user post a comment as userId. onCreate wires the views, builds the adapter, loads the
 * first page and installs pull-to-refresh and load-more listeners. page, totalPage and isLoadMore
 * are shared: initData resets to page 0 and replaces the list, loadMore advances page and appends,
 * and isLoadMore decides whether load-more requests anything. The Context must be a HomeActivity,
 * whose lifecycle every request is bound to.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.HomeActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.CommentBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.ProcessingLoadUtils;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.retrofit.Scheduler;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CommentPop extends BottomPopupView {


    private Context context;
    private TextView commentCount;
    private RecyclerView commentRecycler;
    private SmartRefreshLayout refresh;
    private List<CommentBean.DataBean> list;
    private BaseRecyclerAdapter<CommentBean.DataBean> adapter;
    private EditText content;
    private TextView send;
    private HomeActivity activity;
    private int height;
    private String id;
    private String userId;
    /**
     * Zero-based page index; pages 0 to last_page - 1 are loaded, so with last_page 3 the pages
     * requested are 0, 1 and 2.
     */
    private int page = 0;
    private int totalPage = 1;
    /**
     * Stays false until a response shows more pages remain, so load-more does nothing before the
     * first page arrives.
     */
    private boolean isLoadMore = false;

    public CommentPop(@NonNull Context context, String id, String userId) {
        super(context);
        // Throws ClassCastException if the popup is created from any Activity other than
        // HomeActivity.
        activity = (HomeActivity) context;
        height = getResources().getDisplayMetrics().heightPixels;
        this.context = context;
        this.id = id;
        this.userId = userId;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of screen height, e.g. 1920 px gives 1344 px.
        return (int) (height * 0.7);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_comment;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        commentCount = findViewById(R.id.comment_count);
        ImageView close = findViewById(R.id.close);
        commentRecycler = findViewById(R.id.comment_recycler);
        refresh = findViewById(R.id.refresh);
        content = findViewById(R.id.content);
        send = findViewById(R.id.send);

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentPop.this.dismiss();
            }
        });
        // sendComment only installs the keyboard action handler; posting is done by the send
        // button through setHiVideoComment.
        sendComment();
        // initAdapter must run before initData, because initData's success callback fills list and
        // notifies adapter.
        initAdapter();
        initData();
        refreshAndLoadMore();
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setHiVideoComment();
            }
        });
    }

    private void sendComment() {
        content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or done action, or a hardware Enter key-down; event is null
                // for plain IME actions, hence the null check. Returning true consumes the action,
                // so the editor does not handle it further.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setHiVideoComment() {
        // Only an exactly empty string is rejected; text of only spaces is posted.
        if ("".equals(content.getText().toString())){
            SmartToast.show("请输入评论内容");
            return;
        }
        // The request shows a loading indicator in the activity, switches threads through
        // Scheduler and is tied to the activity's lifecycle.
        RetrofitFactory
                .getInstance()
                .API()
                .setHiVideoComment(id,userId,content.getText().toString())
                .compose(ProcessingLoadUtils.applyLoadingInActivity(activity))
                .compose(Scheduler.switcher())
                .compose(activity.bindToLifecycle())
                .subscribe(new ObserverService<NullEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<NullEntity> entity) {
                        SmartToast.success("评论成功");
                        content.setText("");
                        // Reloads from page 0 after posting so the new comment and the updated
                        // total appear.
                        initData();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        Log.e("111", "onFailure: "+msg );
                    }
                });

    }

    private void initAdapter() {
        list = new ArrayList<>();
        // The adapter holds this same list object, so initData and loadMore change it in place and
        // then notify.
        adapter = new BaseRecyclerAdapter<CommentBean.DataBean>(context,
                list, R.layout.adapter_comment,
                new BaseRecyclerAdapter.OnBindViewListener<CommentBean.DataBean>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder viewHolder, int position, CommentBean.DataBean date) {
                        CircleImageView portrait = viewHolder.getView(R.id.portrait);
                        TextView item_name = viewHolder.getView(R.id.name);
                        TextView item_comment = viewHolder.getView(R.id.content);
                        Glide.with(activity).load(date.getMember_avatar()).into(portrait);
                        item_name.setText(date.getMember_name());
                        item_comment.setText(date.getContent());
                    }
                });
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(context, commentRecycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList(0,0,1,1);
    }

    private void initData() {
        // Resets page before the request, so a load-more after a refresh continues from page 1.
        page = 0;
        RetrofitFactory
                .getInstance()
                .API()
                .getHiVideoCommentListById(id,page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(activity))
                .compose(Scheduler.switcher())
                .compose(activity.bindToLifecycle())
                .subscribe(new ObserverService<CommentBean>(activity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(BaseEntity<CommentBean> entity) {
                        // A response with no data or no comment array leaves the list, count and
                        // paging flags unchanged.
                        if (entity.getData()!=null&&entity.getData().getData()!=null){
                            totalPage = entity.getData().getLast_page();
                            // With last_page 1, page 0 gives 0 + 1 == 1, so load-more is disabled;
                            // with last_page 3 it stays enabled.
                            if ((page+1) == totalPage){
                                isLoadMore = false;
                            }else {
                                isLoadMore = true;
                            }
                            // Clears before adding so a refresh replaces the rows instead of
                            // appending duplicates.
                            list.clear();
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                            commentCount.setText(entity.getData().getTotal()+" 条评论");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    private void loadMore() {
        // Advances page before the request; requested records which page this call asked for.
        page++;
        final int requested = page;
        RetrofitFactory
                .getInstance()
                .API()
                .getHiVideoCommentListById(id,page)
                .compose(ProcessingLoadUtils.applyLoadingInActivity(activity))
                .compose(Scheduler.switcher())
                .compose(activity.bindToLifecycle())
                .subscribe(new ObserverService<CommentBean>(activity) {
                    @Override
                    public void onSuccess(BaseEntity<CommentBean> entity) {
                        if (entity.getData()!=null&&entity.getData().getData()!=null){
                            totalPage = entity.getData().getLast_page();
                            // Uses >=, so after loading page 2 of last_page 3, 2 + 1 >= 3 disables
                            // further loads.
                            if ((page+1) >= totalPage){
                                isLoadMore = false;
                            }else {
                                isLoadMore = true;
                            }
                            // Appends without removing duplicates, so comments that shift between
                            // pages can appear twice.
                            list.addAll(entity.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Rolls page back only if nothing changed it meanwhile: if page 2 fails
                        // while page is still 2 it returns to 1, but if a refresh reset page to 0
                        // first, it is left alone.
                        if (page == requested) {
                            page--;
                        }
                    }
                });

    }

    private void refreshAndLoadMore() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // Ends the refresh animation as soon as the request is started, not when it
                // completes.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isLoadMore comes from the last page response; when false, the indicator is
                // closed with a toast and no request is made.
                if (isLoadMore){
                    loadMore();
                    refresh.finishLoadMore();
                }else {
                    SmartToast.show("已经到底了");
                    refresh.finishLoadMore();
                }
            }
        });
    }
}
