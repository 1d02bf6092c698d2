/*
 * Supplies the layout, the shown count and the images for gift animations run by GiftAnimLayout,
 * and only logs its other events. Every GiftModelI reaching a method that casts is treated as
 * GiftBean.ListBean, so a model of another type there throws ClassCastException.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import cn.qssq666.giftmodule.ui.StrokeTextView;

import com.bumptech.glide.Glide;
import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift.bean.GiftBean;

public class GiftBarAdapter implements GiftAnimLayout.GiftCallBack {
    private static final String TAG = "GiftBarAdapter";
    /**
     * May be null, in which case onBindPic loads neither image.
     */
    private Context context;

    public GiftBarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Resets the gift's count to 0 when its animation ends, so the same model object starts from
     * zero if it is sent again.
     */
    @Override
    public void onGiftAnimOver(GiftModelI giftModel) {
        GiftBean.ListBean giftModel1 = (GiftBean.ListBean) giftModel;
        giftModel1.setCount(0);
        Log.w(TAG, "onGiftAnimOver:" + giftModel);
    }

    @Override
    public void onFindExistGiftAnim(GiftModelI existGiftModel) {
        Log.w(TAG, "onFindExistGiftAnim:" + existGiftModel);
    }

    @Override
    public void onAddNewGift(GiftModelI newGiftModel) {
        Log.w(TAG, "onAddNewGift:" + newGiftModel);
    }

    @Override
    public void onAddWaitUnique(GiftModelI giftModel) {
        Log.w(TAG, "onAddWaitUnique:" + giftModel);
    }

    /**
     * The number returned is the model's showcount, not its count; tv_giftnum is not touched here.
     */
    @Override
    public int onRequestShowGiftCount(GiftModelI giftModel, StrokeTextView tv_giftnum) {
        GiftBean.ListBean giftModel1 = (GiftBean.ListBean) giftModel;

        int showCount = giftModel1.getShowcount();
        Log.w(TAG, "onRequestShowGiftCount :showCount:" + showCount);
        return showCount;
    }

    @Override
    public ViewGroup getGiftLayout(GiftAnimLayout parent) {
        // Inflating with attachToRoot false gives the bar the parent's layout parameters without
        // adding it to the parent.
        return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_gift_bar_prescro, parent, false);
    }


    @Override
    public boolean onBindPic(UserInfoI userModel, GiftModelI giftModel, GiftAnimLayout.GiftHolder giftHolder) {

        GiftBean.ListBean gift = (GiftBean.ListBean) giftModel;
        if (context != null) {
            Glide.with(context).load(userModel.getFace()).into(giftHolder.ivFace);
            Glide.with(context).load(gift.getImgUrl()).into(giftHolder.ivGift);
        }
        // Returns true whether or not the images were loaded.
        return true;
    }


}
