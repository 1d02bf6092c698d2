package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.bean.AddressListBean;

import java.util.List;

/**
 * Binds the delivery addresses of 收货地址 into R.layout.adapter_address rows: receiver, mobile,
 * region with the detail address, and the actions 设为默认 (the activity's defaultReloadList with
 * the address id) and 编辑 (its updateAddressReloadList with the position). A tap on the row goes
 * to the OnItemClickListener with the position. The list is kept by reference; the activity
 * refills it in place.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private List<AddressListBean.ListBean> mDatas;
    private u6536u8d27u5730u5740 mActivity;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public AddressListAdapter(List<AddressListBean.ListBean> mDatas, u6536u8d27u5730u5740 activity) {
        this.mDatas = mDatas;
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(activity);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_address, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        final AddressListBean.ListBean bean = mDatas.get(position);
        viewHolder.receiver.setText(bean.getReceiver() == null ? "" : bean.getReceiver());
        viewHolder.mobile.setText(bean.getMobile() == null ? "" : bean.getMobile());
        viewHolder.address.setText((bean.getRegion() == null ? "" : bean.getRegion())
                + " " + (bean.getDistrict() == null ? "" : bean.getDistrict()));
        //默认地址
        if ("1".equals(bean.getIsDefault())) {
            viewHolder.setDefault.setText("默认地址");
            viewHolder.setDefault.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.setDefault.setText("设为默认");
            viewHolder.setDefault.setTextColor(mActivity.getResources().getColor(R.color.textBlack));
        }
        viewHolder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.defaultReloadList(bean.getId());
            }
        });
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.updateAddressReloadList(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        void itemClick(int i);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item;
        TextView receiver;
        TextView mobile;
        TextView address;
        TextView setDefault;
        TextView edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            receiver = itemView.findViewById(R.id.receiver);
            mobile = itemView.findViewById(R.id.mobile);
            address = itemView.findViewById(R.id.address);
            setDefault = itemView.findViewById(R.id.set_default);
            edit = itemView.findViewById(R.id.edit);
        }
    }
}
