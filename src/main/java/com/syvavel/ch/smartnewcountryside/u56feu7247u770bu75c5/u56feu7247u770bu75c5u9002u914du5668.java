/*
 * Lists picture posts in one of two modes set by type (wareId): mode 0 shows a follow icon on each
 * row, mode 1 shows a delete icon. Each row loads the post image and the publisher avatar, shows
 * the publisher name, and opens u56feu7247u770bu75c5u8be6u60c5 with the post's id when tapped. A
 * follow tap goes through focusOn, which sends no request without a stored user id and otherwise
 * writes the server's reply into isFollow on that publisher's rows. A delete tap goes through del,
 * which on success casts the context to u6211u7684u56feu7247u770bu75c5 and calls its initView.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.FocusBean;
import com.syvavel.ch.smartnewcountryside.entity.u56feu7247u770bu75c5Entity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u56feu7247u770bu75c5;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class u56feu7247u770bu75c5u9002u914du5668 extends RecyclerView.Adapter<u56feu7247u770bu75c5u9002u914du5668.ViewHolder> {
    /**
     * The caller's list, held by reference; focusOn writes isFollow into its entries.
     */
    List<u56feu7247u770bu75c5Entity> list;
    LayoutInflater mLayoutInflater;
    Context mContext;
    Intent mIntent;
    SharedPreferences mSharedPreferences;
    String userId = "";
    /**
     * Chooses the row mode; a value other than 0 or 1 leaves gz and del as the layout or a
     * recycled row left them.
     */
    int type;

    public u56feu7247u770bu75c5u9002u914du5668(
            Context context,
            List<u56feu7247u770bu75c5Entity> mList,
            int wareId
    ) {
        mContext = context;
        list = mList;
        type = wareId;
        mLayoutInflater = LayoutInflater.from(mContext);
        mSharedPreferences = mContext.getSharedPreferences(
                "user",
                Context.MODE_PRIVATE
        );
        // Read once here, so a later login is not seen by del.
        userId = mSharedPreferences.getString("userId", "");
    }

    @NonNull
    @Override
    public u56feu7247u770bu75c5u9002u914du5668.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_kb, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NonNull ViewHolder viewHolder,
            final int position
    ) {
        Glide.with(mContext).load(list.get(position).getImgUrl()).into(viewHolder.img);
        Glide.with(mContext).load(list.get(position).getVia()).into(viewHolder.head);
        viewHolder.title.setText(list.get(position).getPublisher());
        // The distance text is hidden in both modes.
        viewHolder.distance.setVisibility(View.GONE);
        // Listeners are set again on every bind and capture the position bound at that time.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, u56feu7247u770bu75c5u8be6u60c5.class);
                intent.putExtra("id", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        switch (type) {
            case 0:
                viewHolder.gz.setVisibility(View.VISIBLE);
                viewHolder.del.setVisibility(View.GONE);
                // Only "0" shows guanzhu; any other value, including null, shows gz_hui.
                if ("0".equals(list.get(position).getIsFollow())) {
                    viewHolder.gz.setImageResource(R.mipmap.guanzhu);
                } else {
                    viewHolder.gz.setImageResource(R.mipmap.gz_hui);
                }
                viewHolder.gz.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The user id is read fresh from the preferences here, unlike the userId
                        // field. A tap on one's own post shows a toast and sends no request.
                        if (mSharedPreferences.getString("userId", "").equals(list.get(position).getPublisherId())) {
                            ToastUtils.ToastInfo("不能关注自己哦");
                        } else {
                            // The tapped holder is passed so its icon can be changed as soon as
                            // the reply arrives.
                            focusOn(list.get(position).getPublisherId(), viewHolder);
                        }
                    }
                });
                break;
            case 1:
                viewHolder.gz.setVisibility(View.GONE);
                viewHolder.del.setVisibility(View.VISIBLE);
                viewHolder.del.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        del(list.get(position).getId());
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once when a row is inflated, so binding does no further id lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item;
        ImageView img;
        ImageView del;
        ImageView head;
        TextView title;
        ImageView gz;
        TextView distance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            img = (ImageView) itemView.findViewById(R.id.img);
            del = (ImageView) itemView.findViewById(R.id.del);
            head = (ImageView) itemView.findViewById(R.id.head);
            title = (TextView) itemView.findViewById(R.id.title);
            gz = (ImageView) itemView.findViewById(R.id.gz);
            distance = (TextView) itemView.findViewById(R.id.distance);
        }
    }

    private void focusOn(
            String id,
            final ViewHolder viewHolder
    ) {
        // With no stored user id, this opens u767bu5f55 and sends no follow request.
        if ("".equals(mSharedPreferences.getString("userId", ""))) {
            mIntent = new Intent(mContext, u767bu5f55.class);
            mContext.startActivity(mIntent);
        } else {
            // The request runs on the io scheduler and the reply is handled on the main thread, so
            // the callbacks can update views.
            RetrofitFactory.getInstance()
                    .API()
                    .followUser2(id, mSharedPreferences.getString("userId", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverService<FocusBean>(mContext) {
                        @Override
                        public void onSuccess(BaseEntity<FocusBean> entity) {
                            // The icon follows the attention value returned, not the icon shown
                            // before the tap: "1" sets gz_hui and any other value sets guanzhu.
                            // Every row of that publisher keeps the value, so a rebind shows it.
                            for (int i = 0; i < list.size(); i++) {
                                if (id.equals(list.get(i).getPublisherId())) {
                                    list.get(i).setIsFollow(entity.getData().getAttention());
                                }
                            }
                            // Rebinds every row so other rows from the same publisher pick up the
                            // new isFollow value, not just the tapped one.
                            notifyDataSetChanged();
                            if ("1".equals(entity.getData().getAttention())) {
                                viewHolder.gz.setImageResource(R.mipmap.gz_hui);
                                ToastUtils.ToastInfo(entity.getMsg());
                            } else {
                                viewHolder.gz.setImageResource(R.mipmap.guanzhu);
                                ToastUtils.ToastInfo(entity.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(
                                Throwable e,
                                String errorMessage
                        ) {
                            // A failure is only logged; the list and the icon stay as they were.
                            Log.e("失败", errorMessage);
                        }
                    });
        }
    }

    private void del(String id) {
        // Uses the userId read in the constructor, not the current value in the preferences.
        RetrofitFactory.getInstance()
                .API()
                .delMyTreatment(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverService<SuccessfulBean>(mContext) {
                    // The cast throws ClassCastException if the adapter was built with any other
                    // context; initView is relied on to reload the list after a delete.
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        ((u6211u7684u56feu7247u770bu75c5) mContext).initView();
                    }

                    @Override
                    public void onFailure(
                            Throwable e,
                            String errorMessage
                    ) {
                        // A failure is only logged and the row stays in the list.
                        Log.e("111", "onFailure: " + errorMessage);
                    }
                });
    }
}
