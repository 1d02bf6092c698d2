/*
 * Binds a list of vehicle entries into cards showing truck length and type, plate, owner, region
 * and an origin→destination route, with one action button per card whose role depends on the type
 * string passed in. With type "mine" the button asks for confirmation and then sends a delete
 * request for the entry's id, under the user id read from preferences at construction. Otherwise
 * the button opens the phone dialer with the entry's mobile number. A successful delete only
 * notifies the registered listener, which must reload or change the list itself.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.coder.zzq.smartshow.dialog.DialogBtnClickListener;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.coder.zzq.smartshow.dialog.SmartDialog;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.bean.SuccessfulBean;
import com.syvavel.ch.smartnewcountryside.entity.SupplyGoodsEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述  附近车源 适配器
 */
public class u9644u8fd1u8f66u6e90u9002u914du5668 extends RecyclerView.Adapter<u9644u8fd1u8f66u6e90u9002u914du5668.ViewHolder> {

    /**
     * Used for inflating, reading preferences, dialing, toasts and as the dialog's host Activity.
     */
    private Context mContext;
    private List<SupplyGoodsEntity> list;
    private LayoutInflater mLayoutInflater;
    /**
     * Only the exact value "mine" switches cards to delete mode; any other value, including null,
     * gives dial mode.
     */
    private String type;
    /**
     * Created on the first delete tap and reused after that.
     */
    private EnsureDialog ensureDialog;
    // id of the vehicle the open confirm dialog will delete
    private String pendingDeleteId;
    private OnDeleteSuccessListener onDeleteSuccessListener;
    /**
     * Read once in the constructor from the "user" preferences, and empty when no id was stored;
     * later changes to the stored id do not reach this adapter.
     */
    private String userId = "";

    public u9644u8fd1u8f66u6e90u9002u914du5668(Context mContext, List<SupplyGoodsEntity> list,String type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(mContext);
        userId = this.mContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("userId","");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.adapter_near_car,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mGl.setText(list.get(position).getTrucksLength() + "/" + list.get(position).getTrucksType());
        holder.mLicensePlate.setText(list.get(position).getPlateNumber());
        holder.mName.setText(list.get(position).getVehicleOwner());
        holder.mAddress.setText(list.get(position).getRegion());
        holder.pass.setText(list.get(position).getOrigin() + "→" + list.get(position).getDestination());
        // The route line is hidden only when both ends are empty; with just one end empty it still
        // shows, e.g. "A→".
        if ("".equals(list.get(position).getOrigin()) && "".equals(list.get(position).getDestination())) {
            holder.pass.setVisibility(View.GONE);
        } else {
            holder.pass.setVisibility(View.VISIBLE);
        }
        // Icon and label are set on every bind, so a recycled holder never keeps the other mode's
        // look.
        if ("mine".equals(type)) {
            holder.img.setImageResource(R.mipmap.delete);
            holder.txt.setText("删除车源");
        } else {
            holder.img.setImageResource(R.mipmap.phone);
            holder.txt.setText("联系货主");
        }
        holder.mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("mine".equals(type)) {
                    setEnsureDialog(list.get(position).getId());
                } else {
                    callPhone(list.get(position).getMobile());
                }
            }
        });
    }

    /**
     * The reused dialog's confirm handler reads this field at click time, so tapping delete on
     * card A and then card B deletes B, not the id seen when the dialog was built.
     */
    private void setEnsureDialog(String Id) {
        pendingDeleteId = Id;
        if (ensureDialog == null) {
            ensureDialog = new EnsureDialog()
                    .message("确定删除该车源")
                    .confirmBtn("确定", new DialogBtnClickListener() {
                        @Override
                        public void onBtnClick(SmartDialog dialog, int which, Object data) {
                            ensureDialog.dismiss();
                            del(pendingDeleteId);
                        }
                    });
        }
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        ensureDialog.showInActivity((Activity) mContext);
    }

    /**
     * ACTION_DIAL only fills the number into the dialer for the user to press call, so no call
     * permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    /**
     * The request runs on an IO thread and its callbacks on the main thread, so the toast and the
     * listener can touch views; the row stays in the list until the listener acts.
     */
    private void del(String id) {
        RetrofitFactory.getInstance().API()
                .delMyVehicleInfoList(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverService<SuccessfulBean>(mContext) {
                    @Override
                    public void onSuccess(BaseEntity<SuccessfulBean> entity) {
                        if (onDeleteSuccessListener != null) {
                            onDeleteSuccessListener.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Shows the error text supplied by the observer.
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pass;
        TextView mGl;
        TextView mLicensePlate;
        TextView mName;
        TextView mAddress;
        TextView mDistance;
        LinearLayout mCall;
        ImageView img;
        TextView txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pass = itemView.findViewById(R.id.pass);
            mGl = itemView.findViewById(R.id.gl);
            mLicensePlate = itemView.findViewById(R.id.license_plate);
            mName = itemView.findViewById(R.id.name);
            mAddress = itemView.findViewById(R.id.address);
            mDistance = itemView.findViewById(R.id.distance);
            mCall = itemView.findViewById(R.id.call);
            img = itemView.findViewById(R.id.img);
            txt = itemView.findViewById(R.id.txt);
        }
    }

    /**
     * Pass null to stop notifications; deletes still run without a listener.
     */
    public void setOnDeleteSuccessListener(OnDeleteSuccessListener onDeleteSuccessListener) {
        this.onDeleteSuccessListener = onDeleteSuccessListener;
    }

    public interface OnDeleteSuccessListener {
        void deleteSuccess();
    }

}
