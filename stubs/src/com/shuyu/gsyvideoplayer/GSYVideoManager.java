// Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry): knows which player plays, under which tag and list position; nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    public static final String TAG = "GSYVideoManager";

    private static GSYVideoManager instance;

    private StandardGSYVideoPlayer current;
    private String playTag = "";
    private int playPosition = -1;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** The list position of the playing player, -1 when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** The tag of the playing player, "" when none plays. */
    public String getPlayTag() {
        return playTag;
    }

    /** The stand-in players never go full screen. */
    public static boolean isFullState(Activity activity) {
        return false;
    }

    /** Stops the playing player. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer playing = manager.current;
        manager.current = null;
        manager.playTag = "";
        manager.playPosition = -1;
        if (playing != null) {
            playing.release();
        }
    }

    /**
     * Stand-in plumbing: player has started under tag and position; a different player that was
     * playing is stopped, as only one plays at a time.
     */
    public void onPlayerStarted(StandardGSYVideoPlayer player, String tag, int position) {
        if (current != null && current != player) {
            StandardGSYVideoPlayer previous = current;
            current = null;
            previous.release();
        }
        current = player;
        playTag = tag == null ? "" : tag;
        playPosition = position;
    }
}
