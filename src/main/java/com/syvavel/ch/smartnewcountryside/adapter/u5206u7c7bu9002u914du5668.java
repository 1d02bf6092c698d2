/*
 * Shows category tiles in a RecyclerView from a list of ClassifyEntity items, plus one extra
 * trailing tile that opens AllCategoryActivity. The type passed to the constructor decides which
 * image field is used: type 0 reads getUrl and type 1 reads getImgUrl. Type 1 also shows an empty
 * label for a null title. getItemCount adds one to the list size for both types, and
 * onBindViewHolder treats position list.size() as that extra tile. Tapping a regular tile checks
 * its getIsChildren flag: "0" shows a short toast and "1" opens ClassificationActivity for that
 * category.
 */
package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.activity.ClassificationActivity;
import com.syvavel.ch.smartnewcountryside.entity.ClassifyEntity;
import com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b.AllCategoryActivity;

import java.util.List;

public class u5206u7c7bu9002u914du5668 extends RecyclerView.Adapter<u5206u7c7bu9002u914du5668.ViewHolder> {

    private List<ClassifyEntity> list;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The type is fixed at construction. Only 0 and 1 have binding code; any other value yields
     * list.size() rows that onBindViewHolder leaves as inflated.
     */
    private int type;

    public u5206u7c7bu9002u914du5668(Context mContext, List<ClassifyEntity> list, int type){
        this.mContext = mContext;
        this.list = list;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All tiles, the trailing one included, share this single layout.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_classification,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        switch (type){
            case 0:
                // The trailing tile sits one past the last item; with 7 categories it is position
                // 7. Returning here keeps the code below from calling list.get on that index,
                // which would throw.
                if (position == list.size()){
                    holder.img.setImageResource(R.mipmap.qbpl);
                    holder.text.setText("全部品类");
                    holder.item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, AllCategoryActivity.class);
                            // The "flag" extra carries a fixed label for AllCategoryActivity to
                            // read.
                            intent.putExtra("flag","所有");
                            mContext.startActivity(intent);
                        }
                    });
                    return;
                }
                // 图片地址是空得时候设置成默认
                if (list.get(position).getUrl() != null && !"".equals(list.get(position).getUrl())){
                    Glide.with(mContext).load(list.get(position).getUrl()).into(holder.img);
                } else {
                    holder.img.setImageResource(R.color.color_24);
                }
                holder.text.setText(list.get(position).getTitle());
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is compared as a string, so any value other than "0" or "1"
                        // makes the tap do nothing.
                        switch (list.get(position).getIsChildren()){
                            case "0":
                                Toast.makeText(mContext, "没有下级了", Toast.LENGTH_SHORT).show();
                                break;
                            case "1":
                                Intent intent = new Intent(mContext, ClassificationActivity.class);
                                // The tapped category's id and title travel as "categoryId" and
                                // "category" to ClassificationActivity.
                                intent.putExtra("categoryId",list.get(position).getId());
                                intent.putExtra("category",list.get(position).getTitle());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
                break;
            case 1:
                // This branch repeats the type 0 steps. It differs only in reading getImgUrl for
                // the picture and in guarding against a null title.
                if (position == list.size()){
                    holder.img.setImageResource(R.mipmap.qbpl);
                    holder.text.setText("全部品类");
                    holder.item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, AllCategoryActivity.class);
                            intent.putExtra("flag","所有");
                            mContext.startActivity(intent);
                        }
                    });
                    return;
                }
                // 图片地址是空得时候设置成默认
                if (list.get(position).getImgUrl() != null && !"".equals(list.get(position).getImgUrl())){
                    Glide.with(mContext).load(list.get(position).getImgUrl()).into(holder.img);
                } else {
                    holder.img.setImageResource(R.color.color_24);
                }
                // A null title becomes an empty label here, whereas type 0 passes the title
                // through as is.
                holder.text.setText(list.get(position).getTitle()== null ? "" : list.get(position).getTitle());
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (list.get(position).getIsChildren()){
                            case "0":
                                Toast.makeText(mContext, "没有下级了", Toast.LENGTH_SHORT).show();
                                break;
                            case "1":
                                Intent intent = new Intent(mContext, ClassificationActivity.class);
                                intent.putExtra("categoryId",list.get(position).getId());
                                intent.putExtra("category",list.get(position).getTitle());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
                break;
        }

    } 

    @Override
    public int getItemCount() {
        // Types 0 and 1 reserve one extra row for the trailing tile, so an empty list still shows
        // one tile.
        switch (type){
            case 0:
                return list.size() + 1;
            case 1:
                return list.size() + 1;
            default:
                return list.size();
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter. It caches the three views found in
     * one inflated tile.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item;
        ImageView img;
        TextView text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            img = itemView.findViewById(R.id.img);
            text = itemView.findViewById(R.id.text);
        }
    }
}
