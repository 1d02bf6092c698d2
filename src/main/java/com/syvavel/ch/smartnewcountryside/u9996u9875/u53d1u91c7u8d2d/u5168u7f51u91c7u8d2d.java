/*
 * Shows a paged list of purchase entries fetched from getAllPurchase in a fragment. onCreateView
 * binds views, builds the adapter over a shared list, then loads page 0 through initData; loadMore
 * appends later pages to the same list. Both requests share page, totalPage and isLoadMore, and
 * requestGen lets a refresh discard load-more responses still in flight. Tapping a row's image
 * opens a full-screen preview of it, and tapping the row starts ProcurementDetailsActivity with
 * the entry's id.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.syvavel.ch.smartnewcountryside.bean.PurchaseBean;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.view.BaseRecyclerAdapter;
import com.syvavel.ch.smartnewcountryside.view.RecyclerViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class u5168u7f51u91c7u8d2d extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    private BaseRecyclerAdapter<PurchaseBean.ListBean> adapter;
    /**
     * initData and loadMore only clear and add to this instance, never reassign it, and then call
     * notifyDataSetChanged so the adapter redraws.
     */
    private List<PurchaseBean.ListBean> list;
    /**
     * Zero-based index of the most recently requested page, sent to the server as a decimal
     * string.
     */
    private int page=0;
    /**
     * Page count from the last successful response, kept as the server's string and parsed with
     * Integer.parseInt, which throws NumberFormatException if it is not a decimal integer.
     */
    private String totalPage ="";
    /**
     * True while the last handled response indicates that more pages exist after page.
     */
    public boolean isLoadMore =false;
    /**
     * Advanced by initData so that load-more responses requested before a refresh are ignored.
     */
    private int requestGen=0;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_fcg;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initAdapter, because initAdapter hands the bound recycler to
        // RecyclerViewHelper.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initData();
        return view;
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.adapter_qwcg, new BaseRecyclerAdapter.OnBindViewListener<PurchaseBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int i, PurchaseBean.ListBean entity) {
                LinearLayout item = holder.getView(R.id.item);
                TextView name = holder.getView(R.id.name);
                TextView address = holder.getView(R.id.address);
                TextView volume = holder.getView(R.id.volume);
                TextView offercount = holder.getView(R.id.offercount);
                TextView maxunivalence = holder.getView(R.id.maxunivalence);
                ImageView img = holder.getView(R.id.img);
                name.setText(entity.getCategory());
                address.setText(entity.getRegion());
                volume.setText(entity.getVolume());
                offercount.setText(entity.getOffercount());
                maxunivalence.setText(entity.getMaxunivalence());

                Glide.with(activity).load(entity.getProductImage()).into(img);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews only this entry's single image, so index 0 is its only
                        // position.
                        ImagePreview
                                .getInstance()
                                .setContext(activity)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(entity.getProductImage())
                                .start();
                    }
                });

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives the entry's id under the key "Id".
                        Intent intent =new Intent(activity,ProcurementDetailsActivity.class);
                        intent.putExtra("Id",entity.getId());
                        startActivity(intent);
                    }
                });
            }
        });
        RecyclerViewHelper helper=new RecyclerViewHelper(activity,recycler);
        helper.setListViewForVertical(adapter);
        helper.setSpaceList(0,0,1,1);
    }

    public void initData() {
        page=0;
        // Bumping the generation marks any loadMore request already sent as stale, so its result
        // can't be appended to the freshly reset list.
        requestGen++;
        RetrofitFactory.getInstance()
                .API()
                .getAllPurchase(String.valueOf(page))
                .compose(transformer())
                .subscribe(new ObserverService<PurchaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<PurchaseBean> entity) {
                        if (entity.getData() != null && entity.getData().getList() != null) {
                            totalPage = entity.getData().getTotalPage();
                            // Example: with totalPage "3", 0+1==3 is false, so isLoadMore becomes
                            // true; with "1" it becomes false.
                            if(page+1==Integer.parseInt(totalPage)){
                                isLoadMore=false;
                            }else{
                                isLoadMore=true;
                            }
                            // Clearing only on success keeps the old rows visible when the refresh
                            // fails or returns no list.
                            list.clear();
                            list.addAll(entity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("全网采购", errorMsg);
                    }
                });
    }

    /**
     * page is incremented before sending so the next page is requested; onFailure undoes this so a
     * retry asks for the same page again.
     */
    public void loadMore() {
        page++;
        // Captures the generation at send time, to be compared with requestGen when the response
        // arrives.
        final int gen=requestGen;
        RetrofitFactory.getInstance()
                .API()
                .getAllPurchase(String.valueOf(page))
                .compose(transformer())
                .subscribe(new ObserverService<PurchaseBean>(getActivity()) {
                    @Override
                    public void onSuccess(BaseEntity<PurchaseBean> entity) {
                        // A refresh ran after this request was sent, so its result is dropped
                        // rather than mixed into the new list.
                        if (gen!=requestGen) {
                            return;
                        }
                        if (entity.getData() != null && entity.getData().getList() != null) {
                            totalPage = entity.getData().getTotalPage();
                            // page is read when the response arrives, not when it was sent.
                            // Example: with totalPage "3" and page 2, 2+1>=3 holds, so isLoadMore
                            // becomes false after the third page.
                            if(page+1>=Integer.parseInt(totalPage)){
                                isLoadMore=false;
                            }else{
                                isLoadMore=true;
                            }
                            list.addAll(entity.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // If a refresh intervened, initData has already reset page to 0, and
                        // decrementing would make it -1; the rollback therefore applies only
                        // within the current generation.
                        if (gen==requestGen) {
                            page--;
                        }
                        Log.e("全网采购", errorMsg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
