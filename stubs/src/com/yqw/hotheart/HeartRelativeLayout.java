// Stand-in for hotheart's HeartRelativeLayout (not served by any registry): a RelativeLayout that pops a heart where it is double-tapped.
package com.yqw.hotheart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yqw.hotheart.minterface.DoubleClickListener;

/**
 * Watches every touch that passes through it (its children still get them). On a double tap it
 * shows a red heart at the finger that grows, rises and fades, and tells the listener.
 */
public class HeartRelativeLayout extends RelativeLayout {

    private DoubleClickListener doubleClickListener;
    private final GestureDetector detector;

    public HeartRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(HeartRelativeLayout.this);
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void showHeart(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("❤");
        heart.setTextColor(Color.RED);
        heart.setTextSize(48);
        heart.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) x - heart.getMeasuredWidth() / 2;
        lp.topMargin = (int) y - heart.getMeasuredHeight() / 2;
        addView(heart, lp);
        heart.animate()
                .scaleX(1.6f).scaleY(1.6f)
                .translationY(-heart.getMeasuredHeight())
                .alpha(0f)
                .setDuration(700)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                });
    }
}
