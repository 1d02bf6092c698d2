/*
 * Drives a RecyclerView of MyIssueListEntity listings owned by the user. Each row shows title,
 * price, views and image, plus delete, status-toggle and promote buttons. Delete and status change
 * go to the hosting activity, which must be a u6211u7684u4ee3u517bu8ba4u79cd. Promote either opens
 * u6211u7684u7279u6743 with a type code mapped from this adapter's type, or, when a tag was
 * supplied, asks for confirmation and buys the privilege through buyTQ. Tapping a row opens
 * WebViewActivity with a detail URL chosen by type, and userId is read once at construction.
 */
package com.syvavel.ch.smartnewcountryside.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.MyIssueListEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd.u6211u7684u4ee3u517bu8ba4u79cd;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743.u6211u7684u7279u6743;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述:我的代养入住列表type      0:农家院,1:采摘园,2:土地,3:代养
 */
public class MydyrzListAdapter extends RecyclerView.Adapter<MydyrzListAdapter.RecyclerViewHolder> {
    private Intent intent;
    private List<MyIssueListEntity> mDatas;
    private LayoutInflater inflater;
    private Context mContext;
    private String userId = "";
    /**
     * Category of every listing in this adapter, expected to be "0" to "3". It selects the promote
     * target code and the detail URL.
     */
    private String type;
    /**
     * When non-empty, promote buys a privilege directly instead of opening u6211u7684u7279u6743,
     * and tag is passed as the privilege type.
     */
    private String tag;
    /**
     * Passed unchanged as the id argument of buyTQ when a tag-driven purchase is confirmed.
     */
    private String Id;
    private EnsureDialog ensureDialog;

    public MydyrzListAdapter(Context context, List<MyIssueListEntity> mDatas, String type, String tag, String Id) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.type = type;
        this.tag = tag;
        this.Id = Id;
        inflater = LayoutInflater.from(mContext);
        // An empty userId marks "no user": buy then sends the user to the u767bu5f55 screen, and
        // the detail URLs leave out the userId parameter.
        userId = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new holder is created only when the RecyclerView has none to reuse; onBindViewHolder
        // refills it for each position.
        return new RecyclerViewHolder(inflater.inflate(R.layout.item_mydyrz_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        holder.mcTV.setText(mDatas.get(position).getTitle());
        holder.goodPriceTV.setText(mDatas.get(position).getCost() + mDatas.get(position).getUnivalence());
        holder.goodLookTV.setText(mDatas.get(position).getBrowse() + "人看过");
        Glide.with(mContext).load(mDatas.get(position).getProductImage()).into(holder.goodIV);
        // The button shows the opposite of the current state: a listing whose status is "已下架"
        // offers "上架", and any other status, null included, offers "下架".
        if ("已下架".equals(mDatas.get(position).getStatus())) {
            holder.upTV.setText("上架");
        } else {
            holder.upTV.setText("下架");
        }
        holder.goodIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview gets a single image at index 0 with the download button hidden.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(mDatas.get(position).getProductImage())
                        .start();

            }
        });
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to the host activity, so this adapter only works inside
                // u6211u7684u4ee3u517bu8ba4u79cd, and any other context throws ClassCastException
                // on tap. The host does the deletion; the adapter does not change mDatas itself.
                u6211u7684u4ee3u517bu8ba4u79cd.class.cast(mContext).deleteIssue(mDatas.get(position).getId(), type);

            }
        });
        holder.shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status code is chosen from the current state: "1" is sent for a listing
                // whose status is "已下架", and "0" for any other status.
                if ("已下架".equals(mDatas.get(position).getStatus())) {
                    u6211u7684u4ee3u517bu8ba4u79cd.class.cast(mContext).changeIssueStatus(mDatas.get(position).getId(), type, "1");
                } else {
                    u6211u7684u4ee3u517bu8ba4u79cd.class.cast(mContext).changeIssueStatus(mDatas.get(position).getId(), type, "0");
                }

            }
        });
        holder.promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listing whose status is "已下架" cannot be promoted, so the tap only shows a
                // toast.
                if ("已下架".equals(mDatas.get(position).getStatus())) {
                    SmartToast.show("未上架不能推广");
                } else {

                    // A non-empty tag takes the purchase path, passing the constructor Id, this
                    // listing's id and the tag as the privilege type.
                    if (tag != null && !"".equals(tag)) {
                        show(Id, mDatas.get(position).getId(), tag);
                    } else {
                        // This adapter's type is mapped to the type extra of u6211u7684u7279u6743:
                        // "0" goes to "3", "1" to "5", "2" to "6" and "3" to "4". For example, a
                        // land listing with type "2" opens it with type "6" and the listing id as
                        // goodId; any other type starts nothing.
                        switch (type) {
                            case "0":
                                intent = new Intent(mContext, u6211u7684u7279u6743.class);
                                intent.putExtra("type", "3");
                                intent.putExtra("goodId", mDatas.get(position).getId());
                                mContext.startActivity(intent);
                                break;
                            case "1":
                                intent = new Intent(mContext, u6211u7684u7279u6743.class);
                                intent.putExtra("type", "5");
                                intent.putExtra("goodId", mDatas.get(position).getId());
                                mContext.startActivity(intent);
                                break;
                            case "2":
                                intent = new Intent(mContext, u6211u7684u7279u6743.class);
                                intent.putExtra("type", "6");
                                intent.putExtra("goodId", mDatas.get(position).getId());
                                mContext.startActivity(intent);
                                break;
                            case "3":
                                intent = new Intent(mContext, u6211u7684u7279u6743.class);
                                intent.putExtra("type", "4");
                                intent.putExtra("goodId", mDatas.get(position).getId());
                                mContext.startActivity(intent);
                                break;
                        }
                    }

                }

            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "";
                intent = new Intent(mContext, WebViewActivity.class);
                // The detail URL follows the same pattern as the browsing-history adapter: the
                // listing id, plus userId only when it is non-empty. A type outside "0" to "3"
                // leaves url empty, and WebViewActivity still starts.
                switch (type) {
                    case "0":
                        url = "".equals(userId) ? (
                                "http://app.farmportal.example/index.php/web/farmyard/farmyardInfo?Id=" + mDatas.get(position).getId()
                        ) : (
                                "http://app.farmportal.example/index.php/web/farmyard/farmyardInfo?Id=" + mDatas.get(position).getId() + "&userId=" + userId);
                        break;
                    case "1":
                        url = "".equals(userId) ? (
                                "http://app.farmportal.example/index.php/web/pick/pickInfo?Id=" + mDatas.get(position).getId()
                        ) : (
                                "http://app.farmportal.example/index.php/web/pick/pickInfo?Id=" + mDatas.get(position).getId() + "&userId=" + userId);
                        break;
                    case "2":
                        url = "".equals(userId) ? (
                                "http://app.farmportal.example/index.php/web/land/landInfo?Id=" + mDatas.get(position).getId()
                        ) : (
                                "http://app.farmportal.example/index.php/web/land/landInfo?Id=" + mDatas.get(position).getId() + "&userId=" + userId);
                        break;
                    case "3":
                        url = "".equals(userId) ? (
                                "http://app.farmportal.example/index.php/web/daiyang/daiyanginfo?Id=" + mDatas.get(position).getId()
                        ) : (
                                "http://app.farmportal.example/index.php/web/daiyang/daiyanginfo?Id=" + mDatas.get(position).getId() + "&userId=" + userId);
                        break;
                }
                intent.putExtra("webUrl", url);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Here the parameter type (the caller's tag) shadows the field, so the switch below tests the
     * privilege type, not the listing category.
     */
    private void show(String Id, String goodId, String type) {
        // a new dialog per call, so the confirm button buys the item that was actually clicked
        ensureDialog = new EnsureDialog()
                .message("确定购买此特权")
                .confirmBtn("确定", new DialogBtnClickListener() {
                    @Override
                    public void onBtnClick(SmartDialog dialog, int which, Object extra) {
                        dialog.dismiss();
                        // Only privilege types "3" to "6" lead to a purchase, all four the same
                        // way; any other value just closes the dialog.
                        switch (type) {
                            case "3":
                                buy(Id, goodId, type);
                                break;
                            case "4":
                                buy(Id, goodId, type);
                                break;
                            case "5":
                                buy(Id, goodId, type);
                                break;
                            case "6":
                                buy(Id, goodId, type);
                                break;

                        }
                    }
                });
        // showInActivity needs an Activity, so mContext must be one; the cast throws otherwise.
        ensureDialog.showInActivity((Activity) mContext);
    }

    /**
     * Sends the privilege purchase for userId, id and goodId. Without a stored userId it opens the
     * u767bu5f55 screen instead and makes no request.
     */
    private void buy(String id, String goodId, String type) {
        if ("".equals(userId)) {
            Intent intent = new Intent(mContext, u767bu5f55.class);
            mContext.startActivity(intent);
        } else {
            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the callbacks below may show UI directly.
            RetrofitFactory.getInstance()
                    .API()
                    .buyTQ(userId, id, goodId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverService<SuccessfulBean>(mContext) {

                        @Override
                        public void onSuccess(BaseEntity<SuccessfulBean> oneDiscoveInfoBeanResult) {
                            Log.e("111", "onFailure: " + oneDiscoveInfoBeanResult.getMsg());

                            // The server's message is shown whatever it says; the list is neither
                            // refreshed nor changed after a purchase.
                            SmartToast.show(oneDiscoveInfoBeanResult.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // A failed purchase is only logged here, and the user sees nothing
                            // from this callback.
                            Log.e("111", "onFailure: " + errorMsg);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so the caller must notify the adapter after
        // changing it.
        return mDatas.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item;
        private TextView mcTV;
        private ImageView goodIV;
        private TextView goodPriceTV;
        private TextView goodLookTV;
        private LinearLayout del;
        private LinearLayout shelves;
        private LinearLayout promote;
        private TextView upTV;

        /**
         * Each view is looked up once per inflated row and kept, so rebinding a recycled holder
         * does no more lookups; the casts must match the view types in item_mydyrz_list.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            mcTV = (TextView) itemView.findViewById(R.id.名称tv);
            goodIV = (ImageView) itemView.findViewById(R.id.商品img);
            goodPriceTV = (TextView) itemView.findViewById(R.id.单价tv);
            goodLookTV = (TextView) itemView.findViewById(R.id.看过tv);
            del = (LinearLayout) itemView.findViewById(R.id.删除);
            shelves = (LinearLayout) itemView.findViewById(R.id.上架);
            promote = (LinearLayout) itemView.findViewById(R.id.推广);
            upTV = (TextView) itemView.findViewById(R.id.上下架);
        }
    }
}
