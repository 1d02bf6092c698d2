// Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): an ImageView that plays its SVGADrawable once; the entity has no frames, so playback ends at once and nothing is rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Plays the SVGADrawable set as the image. The callback hears onFinished on the main thread
     * after the (empty) playback; without an SVGADrawable there is nothing to play.
     */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        mainHandler.removeCallbacks(finish);
        animating = true;
        mainHandler.post(finish);
    }

    @Override
    protected void onDetachedFromWindow() {
        mainHandler.removeCallbacks(finish);
        animating = false;
        super.onDetachedFromWindow();
    }
}
