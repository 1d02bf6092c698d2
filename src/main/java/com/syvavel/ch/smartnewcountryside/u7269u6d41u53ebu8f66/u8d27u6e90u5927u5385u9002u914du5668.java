package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import java.util.List;

/**
 * 描述  货源大厅 适配器: the rows of 附近车源适配器, showing the route, goods, the car it needs and the
 * remark of each goods source. With type "mine" the button deletes the source after a
 * confirmation, otherwise it dials the shipper.
 */
public class u8d27u6e90u5927u5385u9002u914du5668 extends u9644u8fd1u8f66u6e90u9002u914du5668 {

    private Context mContext;
    private List<SupplyGoodsEntity> list;
    private String type;
    private String userId;
    private OnDeleteSuccessListener onDeleteSuccessListener;

    public u8d27u6e90u5927u5385u9002u914du5668(Context mContext, List<SupplyGoodsEntity> list, String type) {
        super(mContext, list, type);
        this.mContext = mContext;
        this.list = list;
        this.type = type;
        userId = mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId", "");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SupplyGoodsEntity entity = list.get(position);
        holder.pass.setText(entity.getOrigin() + "→" + entity.getDestination());
        holder.mGl.setText(entity.getTrucksLength() + "/" + entity.getTrucksType());
        holder.mName.setText(entity.getCargo());
        holder.mLicensePlate.setText(entity.getWeight());
        holder.mAddress.setText(entity.getRemark());
        if ("mine".equals(type)) {
            holder.img.setImageResource(R.mipmap.delete);
            holder.txt.setText("删除货源");
        } else {
            holder.img.setImageResource(R.mipmap.phone);
            holder.txt.setText("联系货主");
        }
        holder.mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("mine".equals(type)) {
                    del(entity.getId());
                } else {
                    callPhone(entity.getMobile());
                }
            }
        });
    }

    private void del(final String id) {
        new EnsureDialog()
                .message("确定删除该货源")
                .confirmBtn("确定", new DialogBtnClickListener() {
                    @Override
                    public void onBtnClick(SmartDialog dialog, int which, Object data) {
                        dialog.dismiss();
                        RetrofitFactory.getInstance().API()
                                .delMyLogisticsList(userId, id)
                                .compose(BaseActivity.<BaseEntity<SuccessfulBean>>transformer())
                                .subscribe(new ObserverService<SuccessfulBean>(mContext) {
                                    @Override
                                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                                        if (onDeleteSuccessListener != null) {
                                            onDeleteSuccessListener.deleteSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable e, String errorMsg) {
                                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                })
                .showInActivity((Activity) mContext);
    }

    @Override
    public void setOnDeleteSuccessListener(OnDeleteSuccessListener onDeleteSuccessListener) {
        this.onDeleteSuccessListener = onDeleteSuccessListener;
    }
}
