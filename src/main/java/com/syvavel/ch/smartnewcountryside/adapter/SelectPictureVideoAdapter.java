package com.syvavel.ch.smartnewcountryside.adapter;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.syvavel.ch.smartnewcountryside.view.SelectPictureVideoPop;

import java.util.List;

/**
 * 发布页的图片/视频选择: RecyclerImageAdapter's previews and add tile, whose tap opens
 * SelectPictureVideoPop (pictures or one video, request 188 to the form).
 */
public class SelectPictureVideoAdapter extends RecyclerImageAdapter {

    public SelectPictureVideoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void add() {
        new XPopup.Builder(mContext).asCustom(new SelectPictureVideoPop(mContext)).show();
    }
}
