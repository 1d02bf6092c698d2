/*
 * Video screen that loops the URL passed in the "url" intent extra. It inflates the layout, finds
 * the player and hides its full-screen button, then calls initVideoBuilderMode, which sets the
 * player up through the GSYBaseActivityDetail hooks getGSYVideoPlayer and
 * getGSYVideoOptionBuilder. Because of this, the player field must be assigned before that call.
 */
package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import android.os.Bundle;
import android.view.View;

import com.syvavel.ch.smartnewcountryside.R;
import com.leaf.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerWebActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {


    private StandardGSYVideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_web);
        player = findViewById(R.id.player);
        StatusBarUtil.setDarkMode(this);
        player.getFullscreenButton().setVisibility(View.GONE);
        initVideoBuilderMode();

    }


    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // getStringExtra yields null when the extra is absent.
        String url = getIntent().getStringExtra("url");
        return new GSYVideoOptionBuilder()
                .setUrl(url)
                .setVideoTitle("")
                .setLooping(true)
                .setLockLand(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setSeekRatio(1);
    }

    /**
     * Left empty, so full-screen requests from the detail base class do nothing here.
     */
    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Turns off automatic rotation in detail mode, matching setRotateViewAuto(false) in the
        // option builder.
        return false;
    }
}
