/*
 * Gives BannerLayout an image loader that hands each banner path to Glide, which loads it into the
 * given ImageView.
 */
package com.syvavel.ch.smartnewcountryside.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yyydjk.library.BannerLayout;

public class GlideImageLoader implements BannerLayout.ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
