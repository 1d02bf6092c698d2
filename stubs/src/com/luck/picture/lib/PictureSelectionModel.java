// Stand-in for PictureSelector's PictureSelectionModel (the served 2.7/3.x builds differ from this API): the options chain ending in forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Options of one pick. The system picker has no camera button, preview, crop or thumbnail grid,
 * so isCamera, previewImage, previewVideo, enableCrop, sizeMultiplier, synOrAsy and
 * recordVideoSecond change nothing; the count, video length and compression options are applied
 * when PictureSelector.obtainMultipleResult reads the answer.
 */
public class PictureSelectionModel {

    private Activity activity;
    final int mimeType;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    boolean compress;
    int quality = 90;
    int minimumCompressSize = 100;
    String imageFormat;
    private int videoMinSecond;
    private int videoMaxSecond;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** The quality (0-100) compressed images are written at. */
    public PictureSelectionModel cropCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** Images of at most this many KB are left as they are. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** ".png" writes compressed images as PNG; otherwise JPEG. */
    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        this.videoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    /** Opens the system picker; the answer comes to the Activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
        }
        if (maxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Activity host = activity;
        // Kept until the answer is read, so it must not hold on to the Activity.
        activity = null;
        PictureSelector.lastRequest = this;
        host.startActivityForResult(intent, requestCode);
    }

    int maxCount() {
        return selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
    }

    /** False only for a video whose length is known and outside videoMinSecond..videoMaxSecond. */
    boolean lengthFits(String path) {
        if (videoMinSecond <= 0 && videoMaxSecond <= 0) {
            return true;
        }
        long seconds = PictureSelector.videoSeconds(path);
        if (seconds < 0) {
            return true;
        }
        return (videoMinSecond <= 0 || seconds >= videoMinSecond)
                && (videoMaxSecond <= 0 || seconds <= videoMaxSecond);
    }
}
