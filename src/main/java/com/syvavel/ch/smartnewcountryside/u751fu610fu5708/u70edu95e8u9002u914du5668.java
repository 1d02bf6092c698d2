/*
 * Binds each CircleEntity in the supplied list to a post row showing the author avatar, up to
 * three preview images, name, relative time, view count, text, and comment, like and follow
 * counters. Tapping an image opens ImagePreview at that slot's index, and tapping the row opens
 * WebViewActivity for the post. The follow and like areas call focusOn and goLike, which read
 * userId from the private "user" SharedPreferences opened in the constructor. When that value is
 * empty they start the u767bu5f55 activity instead of calling the server. Server replies are
 * observed on the main thread and update the same ViewHolder that was clicked.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.WebViewActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.CircleEntity;
import com.syvavel.ch.smartnewcountryside.entity.FocusBean;
import com.syvavel.ch.smartnewcountryside.entity.NullEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;
import com.syvavel.ch.smartnewcountryside.u767bu5f55.u767bu5f55;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.syvavel.ch.smartnewcountryside.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class u70edu95e8u9002u914du5668 extends RecyclerView.Adapter<u70edu95e8u9002u914du5668.ViewHolder> {
    Context mContext;
    List<CircleEntity> list;
    LayoutInflater mLayoutInflater;
    /**
     * Opened once in the constructor. Its userId value decides whether focusOn and goLike reach
     * the server, and it is appended to the detail page address on row taps.
     */
    SharedPreferences sharedPreferences;
    /**
     * Shared by the row tap, focusOn and goLike paths. Each path overwrites it just before
     * starting an activity, so it carries nothing between clicks.
     */
    Intent intent;

    public u70edu95e8u9002u914du5668(Context context, List<CircleEntity> list) {
        mContext = context;
        // Only the reference is kept, so getItemCount and every bind see later changes the caller
        // makes to this same list object.
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
        sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_rm, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        //判断是否有头像，
        if (list.get(position).getAuthorVia() == null || "".equals(list.get(position).getAuthorVia())) {
            viewHolder.portrait.setImageResource(R.color.gray);
        } else {
            Glide.with(mContext).load(list.get(position).getAuthorVia()).into(viewHolder.portrait);
        }
        //判断几张图片，
        if (list != null && list.get(position).getImgUrl() != null) {
            if (list.get(position).getImgUrl().size() <= 3) {
                // The size picks how many slots are filled, in order. For example, 2 URLs load
                // into one and two, and three is hidden.
                switch (list.get(position).getImgUrl().size()) {
                    case 0:
                        viewHolder.one.setVisibility(View.INVISIBLE);
                        viewHolder.two.setVisibility(View.INVISIBLE);
                        viewHolder.three.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        viewHolder.one.setVisibility(View.VISIBLE);
                        viewHolder.two.setVisibility(View.INVISIBLE);
                        viewHolder.three.setVisibility(View.INVISIBLE);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(0)).into(viewHolder.one);
                        break;
                    case 2:
                        viewHolder.one.setVisibility(View.VISIBLE);
                        viewHolder.two.setVisibility(View.VISIBLE);
                        viewHolder.three.setVisibility(View.INVISIBLE);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(0)).into(viewHolder.one);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(1)).into(viewHolder.two);
                        break;
                    case 3:
                        viewHolder.one.setVisibility(View.VISIBLE);
                        viewHolder.two.setVisibility(View.VISIBLE);
                        viewHolder.three.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(0)).into(viewHolder.one);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(1)).into(viewHolder.two);
                        Glide.with(mContext).load(list.get(position).getImgUrl().get(2)).into(viewHolder.three);
                        break;
                }
            } else {
                // With four or more URLs only the first three are shown, but the full list is
                // still handed to ImagePreview when a slot is tapped.
                viewHolder.one.setVisibility(View.VISIBLE);
                viewHolder.two.setVisibility(View.VISIBLE);
                viewHolder.three.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(list.get(position).getImgUrl().get(0)).into(viewHolder.one);
                Glide.with(mContext).load(list.get(position).getImgUrl().get(1)).into(viewHolder.two);
                Glide.with(mContext).load(list.get(position).getImgUrl().get(2)).into(viewHolder.three);
            }
        } else {
            // A null image list hides all three slots, the same result as an empty list.
            viewHolder.one.setVisibility(View.INVISIBLE);
            viewHolder.two.setVisibility(View.INVISIBLE);
            viewHolder.three.setVisibility(View.INVISIBLE);
        }
        // Each slot opens the post's whole image list with setIndex matching the slot: 0 for one,
        // 1 for two and 2 for three.
        viewHolder.one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() >= 1) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setImageList(list.get(position).getImgUrl())
                            .setIndex(0)
                            .start();
                }

            }
        });
        viewHolder.two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() >= 2) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setImageList(list.get(position).getImgUrl())
                            .setIndex(1)
                            .start();
                }
            }
        });
        viewHolder.three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null && list.size() >= 3) {
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setImageList(list.get(position).getImgUrl())
                            .setIndex(2)
                            .start();
                }

            }
        });
        // Each text field falls back to an empty string when the entity value is null.
        viewHolder.name.setText(list.get(position).getAuthor() == null ? "" : list.get(position).getAuthor());
        viewHolder.time.setText(DateUtils.friendly_time(list.get(position).getTime()) == null ? ""
                : DateUtils.friendly_time(list.get(position).getTime()));
        // The "次浏览" suffix is only appended to a non-null count; without the check the label would
        // read "null次浏览".
        viewHolder.count.setText(list.get(position).getBrowseCount() == null ? ""
                : list.get(position).getBrowseCount() + "次浏览");
        viewHolder.content.setText(list.get(position).getContent() == null ? "" : list.get(position).getContent());
        //如果评论为0
        if ("0".equals(list.get(position).getReviewCount())) {
            viewHolder.commentsText.setText("评论");
        } else {
            viewHolder.commentsText.setText(list.get(position).getReviewCount() == null ? ""
                    : list.get(position).getReviewCount());
        }
        //如果点赞为0
        if ("0".equals(list.get(position).getLikeCount())) {
            viewHolder.praiseText.setText("点赞");
        } else {
            viewHolder.praiseText.setText(list.get(position).getLikeCount() == null ? ""
                    : list.get(position).getLikeCount());
        }
        //关注状态
        if ("0".equals(list.get(position).getAttention())) {
            viewHolder.focusText.setText("关注");
        } else {
            viewHolder.focusText.setText("已关注");
        }

        //点赞状态
        if (list.get(position).getIs_like() == 0) {
            viewHolder.praiseImg.setImageResource(R.mipmap.dianzan);
        } else {
            viewHolder.praiseImg.setImageResource(R.mipmap.praise);
        }
        viewHolder.focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed along so the reply can change its views directly. The
                // adapter is never notified, and the list entity is left unchanged.
                focusOn(list.get(position).getAuthorId(), viewHolder);
            }
        });
        viewHolder.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLike(list.get(position).getId(), viewHolder);
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail address is built from the post id plus the stored userId, which
                // becomes empty text when none is stored. WebViewActivity receives it through the
                // "webUrl" extra.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("webUrl", "http://app.example/index.php/web/business/getBusinessShow?Id="
                        + list.get(position).getId()+"&userId="+sharedPreferences.getString("userId", ""));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read here without a check.
        return list.size();
    }

    /**
     * 关注
     */
    private void focusOn(String id, final ViewHolder viewHolder) {
        // The follow request sends the author id first and the user id second, the reverse of
        // goLike's argument order. An empty userId opens u767bu5f55 and sends nothing.
        if ("".equals(sharedPreferences.getString("userId", ""))) {
            intent = new Intent(mContext, u767bu5f55.class);
            mContext.startActivity(intent);
        } else {
            RetrofitFactory
                    .getInstance()
                    .API()
                    .followUser2(id, sharedPreferences.getString("userId", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverService<FocusBean>(mContext) {
                        @Override
                        public void onSuccess(BaseEntity<FocusBean> response) {
                            // The attention value in the reply, not the current label, decides the
                            // new text. "1" shows "已关注" and any other value shows "关注"; the server
                            // message is toasted in both cases.
                            if ("1".equals(response.getData().getAttention())) {
                                viewHolder.focusText.setText("已关注");
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                viewHolder.focusText.setText("关注");
                                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Failures are only logged, and the label keeps its current text.
                            Log.e("失败", errorMsg);
                        }
                    });
        }
    }

    /**
     * 点赞
     */
    private void goLike(final String id, final ViewHolder viewHolder) {
        // Like request argument order is userId first, then the post id. An empty userId opens
        // u767bu5f55 and sends nothing.
        if ("".equals(sharedPreferences.getString("userId", ""))) {
            intent = new Intent(mContext, u767bu5f55.class);
            mContext.startActivity(intent);
        } else {
            RetrofitFactory
                    .getInstance()
                    .API()
                    .goLike(sharedPreferences.getString("userId", ""), id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverService<NullEntity>(mContext) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(BaseEntity<NullEntity> response) {
                            // On success the counter is derived from the displayed text, not from
                            // the entity, so a later rebind shows the entity's stored count and
                            // like state again.
                            viewHolder.praiseImg.setImageResource(R.mipmap.praise);
                            // The label "点赞" or empty text counts as zero and becomes "1".
                            // Otherwise the text is parsed and increased by one, so "12" becomes
                            // "13".
                            if (viewHolder.praiseText.getText().equals("点赞")
                                    || "".equals(viewHolder.praiseText.getText().toString())) {
                                viewHolder.praiseText.setText("1");
                            } else {
                                viewHolder.praiseText.setText("" +
                                        (Integer.parseInt(viewHolder.praiseText.getText().toString()) + 1));
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Failures are only logged, and the icon and counter stay as they
                            // were.
                            Log.e("失败", errorMsg);
                        }
                    });
        }
    }

    /**
     * Looks up the row's views once per holder so that binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView portrait;
        TextView name;
        TextView time;
        LinearLayout focus;
        TextView content;
        TextView commentsText;
        TextView praiseText;
        TextView count;
        ImageView one;
        ImageView two;
        ImageView three;
        TextView realName;
        LinearLayout praise;
        TextView focusText;
        LinearLayout comments;
        LinearLayout item;
        ImageView praiseImg;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            portrait = itemView.findViewById(R.id.portrait);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            focus = itemView.findViewById(R.id.focus);
            focusText = itemView.findViewById(R.id.focus_text);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            content = itemView.findViewById(R.id.content);
            comments = itemView.findViewById(R.id.comments);
            commentsText = itemView.findViewById(R.id.comments_text);
            praise = itemView.findViewById(R.id.praise);
            praiseImg = itemView.findViewById(R.id.praise_img);
            praiseText = itemView.findViewById(R.id.praise_text);
            count = itemView.findViewById(R.id.count);
        }
    }
}
