/*
 * Shows the stored user's posts from getMyDynamic in a paged list with pull-to-refresh and
 * load-more, opens a web page for a tapped row, and deletes a row after a long press and
 * confirmation. onCreate reads userId from the "user" preferences and wires the refresh listeners
 * once, while each onResume builds a fresh list and adapter and fetches page 0. getData replaces
 * the list with page 0, and loadMore fetches the next page and appends it. Both share page,
 * isloadmore and requestGen, which lets a refresh void a load-more that is still in flight. A
 * confirmed delete calls delMyDynamic and then reloads through getData.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.u6211u7684u52a8u6001Entity;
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

public class u6211u7684u52a8u6001 extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.RecyclerView)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Reused for every row tap; each tap replaces it with a new Intent to WebViewActivity.
     */
    Intent intent;
    private SharedPreferences mSharedPreferences;
    /**
     * Read in onCreate and again at each getData; loadMore, del and the row-tap URL use whatever
     * value was read last.
     */
    private  String userId="";
    /**
     * The id of the row that was last long-pressed; the confirm button reads it at click time, so
     * the one dialog serves every row.
     */
    private String Id="";
    /**
     * Zero-based page that was last requested: getData sets 0, and loadMore adds 1 before its
     * request and takes it back when the current fetch fails.
     */
    private int page=0;
    /**
     * Kept as the server's string and parsed with Integer.parseInt on each success, so a
     * non-numeric value throws inside onSuccess.
     */
    private String  totalPage="";
    /**
     * Starts false, so load-more shows the last-page toast until a fetch has succeeded and found
     * more pages.
     */
    private boolean isloadmore=false;
    /**
     * Advanced by getData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen=0;
    /**
     * Both are replaced on every onResume; the network callbacks use whatever list and adapter the
     * fields hold when the response arrives.
     */
    BaseRecyclerAdapter<u6211u7684u52a8u6001Entity.ListBean>adapter;
    /**
     * These five views are overwritten on each bind, so they hold only the last bound row's views;
     * the per-row listeners are attached during that bind and use entity, not these fields.
     */
    ImageView item_image;
    TextView item_title;
    TextView  item_lookcount;
    TextView item_time;
    LinearLayout item;
    List<u6211u7684u52a8u6001Entity.ListBean> list;
    /**
     * Built on the first long press and reused afterwards.
     */
    private EnsureDialog ensureDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on each return to this screen, for example from the web page
        // or the login screen, so the list is rebuilt and page 0 is fetched every time.
        initAdapter();
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongtai);
        ButterKnife.bind(this);
        // Private "user" preferences; a missing userId reads as an empty string.
        mSharedPreferences = getSharedPreferences("user",Context.MODE_PRIVATE);
        userId= mSharedPreferences.getString("userId","");
        title.setText("我的动态");
        // The listeners are set once here, and the data itself is first loaded by onResume.
        setmRefresh();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
       finish();
    }
    private void initAdapter() {
        // A new list means previously loaded rows are gone until the fetch started by onResume
        // returns.
        list= new ArrayList<>();
        adapter=new BaseRecyclerAdapter<u6211u7684u52a8u6001Entity.ListBean>
                (this,list,R.layout.adapter_dongtai,
                        new BaseRecyclerAdapter.OnBindViewListener<u6211u7684u52a8u6001Entity.ListBean>(){
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int postion, u6211u7684u52a8u6001Entity.ListBean entity) {
                                 item_image =holder.getView(R.id.item_image);
                                 item_title=holder.getView(R.id.item_title);
                                 item_lookcount =holder.getView(R.id.item_lookcount);
                                 item_time =holder.getView(R.id.item_time);
                                 item =holder.getView(R.id.item);
                                 //填充数据
                                if (entity.getImgUrl()!=null&&entity.getImgUrl().size()>0){
                                    Glide.with(u6211u7684u52a8u6001.this).load(entity.getImgUrl().get(0)).into(item_image);
                                }
                                item_title.setText(entity.getContent());
                                item_lookcount.setText(entity.getBrowseCount()+"人看过");
                                item_time.setText(entity.getTime());
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Built at tap time from this row's id and the current
                                        // userId field.
                                        String url="http://app.service.example/index.php/web/business/getBusinessShow?Id="+entity.getId()+"&userId="+userId;
                                        intent=new Intent(u6211u7684u52a8u6001.this,WebViewActivity.class);
                                        intent.putExtra("webUrl",url);
                                        startActivity(intent);
                                    }
                                });
                                item.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        // Stores the row id in the field that the shared dialog
                                        // reads on confirm.
                                        Id=entity.getId();
                                        setEnsureDialog();
                                        // Returning true consumes the long press, so the row's
                                        // click listener does not also open the web page.
                                        return true;
                                    }
                                });
                            }
         });
        // Each call wires the new adapter into the recycler through a fresh RecyclerViewHelper,
        // together with its spacing.
        RecyclerViewHelper recyclerViewHelper = new RecyclerViewHelper(this, recycler);
        recyclerViewHelper.setListViewForVertical(adapter);
        recyclerViewHelper.setSpaceList(0, 0,1,1);
    }

    public void setmRefresh() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The refresh indicator closes right after the request starts, not when its
                // response arrives.
                mRefresh.finishRefresh();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When isloadmore is false (before any success, or at the last page), only the
                // last-page toast is shown and no request is made.
                if (isloadmore) {
                    loadMore();
                    mRefresh.finishLoadMore();
                }else {
                    ToastShort("已经是最后一页了");
                    mRefresh.finishLoadMore();
                }
            }
        });
    }
    public void   getData(){
        // When isEmpty() returns true, the login screen u767bu5f55 opens and nothing is fetched.
        if (isEmpty()){
            startActivity(u767bu5f55.class);
        }else{
            // Re-read each time, so a userId saved by another screen takes effect on the next
            // load.
            userId= mSharedPreferences.getString("userId","");
            page=0;
            // Resetting page and bumping requestGen together means a load-more still in flight
            // neither appends its page nor rolls page back.
            requestGen++;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyDynamic(userId,String.valueOf(page))
                    .compose(BaseActivity.<BaseEntity<u6211u7684u52a8u6001Entity>>transformer())
                    .subscribe(new ObserverService<u6211u7684u52a8u6001Entity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<u6211u7684u52a8u6001Entity> fetureinformationEntityBaseEntity) {
                             totalPage=fetureinformationEntityBaseEntity.getData().getTotalPage();
                            // With totalPage "3", page 0 gives 1 == 3, which is false, so more
                            // pages remain; with totalPage "1" it gives 1 == 1 and load-more
                            // stops.
                            if (page+1==Integer.parseInt(totalPage)){
                                isloadmore=false;
                            }else
                                isloadmore=true;
                            // Page 0 replaces whatever was shown, including any appended pages.
                            list.clear();
                            list.addAll(fetureinformationEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // On failure the list keeps its previous rows and only a log entry is
                            // written.
                            Log.e("onFailure", "onFailure: "+errorMsg );
                        }
                    });
        }
    }

    public void  loadMore(){
        if (isEmpty()){
            startActivity(u767bu5f55.class);
        }else{
            // Advanced before the request, so after getData the first load-more asks for page 1.
            page++;
            // Remembers which getData this load-more followed; requestGen moves on if a refresh
            // starts in the meantime.
            final int gen=requestGen;
            RetrofitFactory.getInstance()
                    .API()
                    .getMyDynamic(userId,String.valueOf(page))
                    .compose(BaseActivity.<BaseEntity<u6211u7684u52a8u6001Entity>>transformer())
                    .subscribe(new ObserverService<u6211u7684u52a8u6001Entity>(this) {
                        @Override
                        public void onSuccess(BaseEntity<u6211u7684u52a8u6001Entity> fetureinformationEntityBaseEntity) {
                            // A response from a fetch that a later refresh superseded is dropped,
                            // so its rows are not appended to the new page 0.
                            if (gen!=requestGen){
                                return;
                            }
                            totalPage=fetureinformationEntityBaseEntity.getData().getTotalPage();
                            // Uses >= so load-more stops once the page just loaded is the last one
                            // or beyond: with totalPage "3" and page 2, 3 >= 3 sets isloadmore to
                            // false.
                            if (page+1>=Integer.parseInt(totalPage)){
                                isloadmore=false;
                            }else
                                isloadmore=true;
                            // Appended after the existing rows; notifyDataSetChanged redraws the
                            // whole list.
                            list.addAll(fetureinformationEntityBaseEntity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Rolls back only for the current fetch, for example page 2 returns to
                            // 1 so the next load-more retries page 2; after a refresh, getData has
                            // already reset page, so it is left alone.
                            if (gen==requestGen){
                                page--;
                            }
                            Log.e("onFailure", "onFailure: "+errorMsg );
                        }
                    });
        }
    }
    /**
     * The parameter shadows the Id field; the dialog passes the field's value as read at confirm
     * time.
     */
    private void del(String Id) {
        if (isEmpty()){
            startActivity(u767bu5f55.class);
        }else{
            // Only this request is bound to the activity lifecycle, so it is disposed at the
            // matching lifecycle event, unlike the two fetches.
            RetrofitFactory.getInstance().API()
                    .delMyDynamic(userId,Id)
                    .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                    .compose(this.<BaseEntity<SuccessfulBean>>bindToLifecycle())
                    .subscribe(new ObserverService<SuccessfulBean>(u6211u7684u52a8u6001.this) {

                        @Override
                        public void onSuccess(BaseEntity<SuccessfulBean> fetureinformationEntityBaseEntity) {
                            // After a delete the list reloads from page 0, so rows from further
                            // pages must be loaded again.
                            getData();
                        }

                        // A failed delete shows nothing; the dialog is already closed and the list
                        // stays unchanged.
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {


                        }
                    });

        }

    }
    //删除动态
    private void setEnsureDialog() {
        // The confirm listener reads the Id field rather than a fixed value, so the single dialog
        // built here deletes whichever row was pressed last.
        if (ensureDialog == null) {
            ensureDialog = new EnsureDialog().message("确定要删除该动态").confirmBtn("确定", new DialogBtnClickListener() {
                @Override
                public void onBtnClick(SmartDialog dialog, int which, Object source) {

                    // The dialog closes before the request, whatever the request's outcome.
                    ensureDialog.dismiss();
                    del(Id);
                }
            });
        }
        // Shown each time, whether it was just built or is being reused.
        ensureDialog.showInActivity(u6211u7684u52a8u6001.this);
    }
}
