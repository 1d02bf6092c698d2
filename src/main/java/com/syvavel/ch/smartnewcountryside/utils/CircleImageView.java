package com.syvavel.ch.smartnewcountryside.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: an ImageView that shows its image cut to the largest circle inside its padding.
 * <p>
 * Any drawable works (Glide's BitmapDrawable, a colour set with setImageResource(R.color.x)):
 * the ImageView first draws it as usual into an off-screen bitmap, which is then painted as a
 * circle. Without an android:scaleType in the layout the image is centre-cropped.
 */
public class CircleImageView extends ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The drawn image; rebuilt (as a new bitmap) whenever the image, its state or the size
     * changes.
     */
    private Bitmap mBitmap;
    private boolean mDirty = true;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mDirty = true;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mDirty = true;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mDirty = true;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable dr) {
        // An animated drawable (gif, cross-fade) redraws itself through here.
        mDirty = true;
        super.invalidateDrawable(dr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        mDirty = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDirty = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        mDirty = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        mDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (getDrawable() == null || width <= 0 || height <= 0) {
            return;
        }
        if (mDirty || mBitmap == null) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The ImageView draws the drawable with its own matrix and padding.
            super.onDraw(new Canvas(mBitmap));
            mBitmapPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            mDirty = false;
        }
        float contentWidth = width - getPaddingLeft() - getPaddingRight();
        float contentHeight = height - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        canvas.drawCircle(cx, cy, radius, mBitmapPaint);
    }
}
