package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.CarEntity;

import java.util.List;

/**
 * 车型 / 车长 tags of the car-type popup: kind 1 shows each entry's type, kind 2 its length. A
 * tag whose flag in checkList is true is highlighted; a tap reports its position and the caller
 * sets the flags.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    private Context mContext;
    private List<CarEntity> list;
    private List<Boolean> checkList;
    private int kind;
    private OnItemClickListener onItemClickListener;

    public TagAdapter(Context context, List<CarEntity> list, List<Boolean> checkList, int kind) {
        this.mContext = context;
        this.list = list;
        this.checkList = checkList;
        this.kind = kind;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(kind == 1 ? list.get(position).getType() : list.get(position).getLength());
        holder.item.setBackgroundResource(checkList.get(position) ? R.color.colorAccent : R.color.colorLine);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            name = itemView.findViewById(R.id.name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
