/*
 * Video player that uses the empty_control_video layout and turns off the full-screen swipe
 * gestures and the double-tap action of StandardGSYVideoPlayer.
 */
package com.syvavel.ch.smartnewcountryside.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syvavel.ch.smartnewcountryside.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class Player extends StandardGSYVideoPlayer {

    public Player(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public Player(Context context) {
        super(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不使用
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    @Override
    protected void touchDoubleUp() {
        // 不使用
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
