package com.syvavel.ch.smartnewcountryside.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.ImageUtils;

import java.util.List;

/**
 * The picked images (Base64 strings) of a publish form, followed by an add tile while fewer than 9
 * are held. The add tile opens the image picker (add()); its answer comes back to the host Activity
 * under request 10001, which adds the images to the list and notifies this adapter.
 */
public class RecyclerImageAdapter extends RecyclerView.Adapter<RecyclerImageAdapter.ViewHolder> {

    protected Context mContext;
    private List<String> mList;

    public RecyclerImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if (position == mList.size()) {
            viewHolder.img.setImageResource(R.mipmap.power);
            viewHolder.del.setVisibility(View.GONE);
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add();
                }
            });
        } else {
            Glide.with(mContext).load(ImageUtils.base64ToBitmap(mList.get(position))).into(viewHolder.img);
            viewHolder.img.setOnClickListener(null);
            viewHolder.del.setVisibility(View.VISIBLE);
            viewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    protected void add() {
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9 - mList.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .forResult(10001);
    }

    @Override
    public int getItemCount() {
        return Math.min(mList.size() + 1, 9);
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
