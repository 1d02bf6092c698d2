package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.entity.DistrictsEntity;

import java.util.List;

/**
 * 区县网格: one district a cell; a tap hands the position to the listener, and the attribute
 * listener may restyle a cell after it is bound (ScreeningView greys the district picked).
 */
public class SelectDistrictAdapter extends RecyclerView.Adapter<SelectDistrictAdapter.ViewHolder> {
    private List<DistrictsEntity> list;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;
    private OnSetAttributeListener mOnSetAttributeListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSetAttributeListener {
        void setAttribute(ViewHolder holder, int position);
    }

    public SelectDistrictAdapter(Context mContext, List<DistrictsEntity> list) {
        this.list = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnSetAttributeListener(OnSetAttributeListener onSetAttributeListener) {
        this.mOnSetAttributeListener = onSetAttributeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.item.setText(list.get(position).getDistrict());
        holder.item.setBackgroundResource(R.color.colorLine);
        if (mOnSetAttributeListener != null) {
            mOnSetAttributeListener.setAttribute(holder, position);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.area);
        }
    }
}
