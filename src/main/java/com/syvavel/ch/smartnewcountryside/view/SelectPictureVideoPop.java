/*
 * Shows a bottom sheet with picture, video and cancel options; the first two dismiss the sheet and
 * open the PictureSelector gallery from the host activity. The constructor casts the context to
 * Activity, so it must be one. Both choices return to that activity's onActivityResult with the
 * same CHOOSE_REQUEST code, so the handler must tell images from videos by the returned media, not
 * by the code.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.syvavel.ch.smartnewcountryside.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectPictureVideoPop extends BottomPopupView {

    private Activity activity;

    public SelectPictureVideoPop(@NonNull Context context) {
        super(context);
        //初始化
        this.activity = (Activity) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //获取组件
        TextView picture = findViewById(R.id.picture);
        TextView video = findViewById(R.id.video);
        TextView cancel = findViewById(R.id.cancel);
        //选择图片
        picture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Allows up to 9 images plus taking a photo, with no cropping; images are output
                // as PNG and compressed unless below the minimum compress size of 100.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)
                        .cropCompressQuality(10)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .previewImage(true)
                        .imageFormat(".png")
                        .sizeMultiplier(0.5f)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        //点击选择视频
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Allows a single video from the gallery or camera; recording stops at 15 seconds
                // and the gallery only offers videos between 1 and 15 seconds long.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .previewVideo(true)
                        .recordVideoSecond(15)
                        .videoMaxSecond(15)
                        .videoMinSecond(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        //点击取消
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_picture_video;
    }
}
