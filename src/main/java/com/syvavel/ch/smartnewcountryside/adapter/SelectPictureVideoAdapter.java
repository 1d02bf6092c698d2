package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;
import com.syvavel.ch.smartnewcountryside.view.SelectPictureVideoPop;

import java.util.List;

/**
 * 发布页的图片/视频选择: the Base64 previews of the form's list, then, below nine, an add tile
 * that opens SelectPictureVideoPop (pictures or one video, request 188 to the form).
 */
public class SelectPictureVideoAdapter extends RecyclerView.Adapter<SelectPictureVideoAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;

    public SelectPictureVideoAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (position == mList.size()) {
            //添加
            holder.img.setImageResource(R.mipmap.power);
            holder.del.setVisibility(View.GONE);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(mContext).asCustom(new SelectPictureVideoPop(mContext)).show();
                }
            });
        } else {
            Glide.with(mContext).load(ImageUtils.base64ToBitmap(mList.get(position))).into(holder.img);
            holder.img.setOnClickListener(null);
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size() < 9 ? mList.size() + 1 : 9;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            del = itemView.findViewById(R.id.del);
        }
    }
}
