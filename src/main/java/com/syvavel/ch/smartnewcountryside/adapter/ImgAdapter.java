package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.ClassifyEntity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751.u4f18u9009u4e61u6751u8be6u60c5;

import java.util.List;

/**
 * The home tab's village grid: each village's picture and name; a tap opens the village
 * (优选乡村详情 with its Id and name). Rows are 分类适配器's.
 */
public class ImgAdapter extends RecyclerView.Adapter<u5206u7c7bu9002u914du5668.ViewHolder> {

    private List<ClassifyEntity> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public ImgAdapter(Context mContext, List<ClassifyEntity> list) {
        this.mContext = mContext;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public u5206u7c7bu9002u914du5668.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new u5206u7c7bu9002u914du5668.ViewHolder(mLayoutInflater.inflate(R.layout.adapter_classification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull u5206u7c7bu9002u914du5668.ViewHolder holder, final int position) {
        // 图片地址是空得时候设置成默认
        if (list.get(position).getImgUrl() != null && !"".equals(list.get(position).getImgUrl())) {
            Glide.with(mContext).load(list.get(position).getImgUrl()).into(holder.img);
        } else {
            holder.img.setImageResource(R.color.color_24);
        }
        holder.text.setText(list.get(position).getTitle());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, u4f18u9009u4e61u6751u8be6u60c5.class);
                intent.putExtra("Id", list.get(position).getId());
                intent.putExtra("name", list.get(position).getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
