// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry): a FrameLayout with the thumbnail, the title and a full-screen button; playing is a state only, nothing is decoded or drawn.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A subclass's getLayoutId() layout is inflated into the player. A tap starts or pauses, a double
 * tap goes through touchDoubleUp(), and a drag through touchSurfaceMoveFullLogic(), whose flags
 * say what the drag would change (position, volume or brightness); with no media playing, the
 * stand-in changes none of them.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_ERROR = 3;

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final TextView fullscreenButton;
    private final GestureDetector gestures;
    private final int threshold;
    private float downX;
    private float downY;

    private String url;
    private String playTag = "";
    private int playPosition = -1;
    private int state = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        float density = getResources().getDisplayMetrics().density;
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        fullscreenButton = new TextView(context);
        fullscreenButton.setText("全屏");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        threshold = (int) (16 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                downX = e.getX();
                downY = e.getY();
                mChangePosition = false;
                mChangeVolume = false;
                mBrightness = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (state == STATE_PLAYING) {
                    onVideoPause();
                } else if (state == STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(e2.getX() - downX), Math.abs(e2.getY() - downY));
                }
                return true;
            }
        });
    }

    /** A subclass's control layout, inflated into the player; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Stand-in plumbing for GSYVideoOptionBuilder.build. */
    public void setUp(String url, String title, View thumb, String playTag, int playPosition) {
        this.url = url;
        this.playTag = playTag;
        this.playPosition = playPosition;
        titleView.setText(title);
        thumbContainer.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() instanceof ViewGroup) {
                ((ViewGroup) thumb.getParent()).removeView(thumb);
            }
            thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        state = STATE_NORMAL;
    }

    /** Plays the address set up; without one the player is in error. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            state = STATE_ERROR;
            return;
        }
        state = STATE_PLAYING;
        GSYVideoManager.instance().onPlayerStarted(this, playTag, playPosition);
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
        }
    }

    /** Stand-in plumbing for GSYVideoManager: back to not playing. */
    public void release() {
        state = STATE_NORMAL;
    }

    /** Decides from the drag's size what it changes. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > threshold && absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else if (absDeltaY > threshold) {
            if (downX >= getWidth() / 2f) {
                mChangeVolume = true;
            } else {
                mBrightness = true;
            }
        }
    }

    /** A double tap starts or pauses. */
    protected void touchDoubleUp() {
        if (state == STATE_PLAYING) {
            onVideoPause();
        } else if (state == STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
