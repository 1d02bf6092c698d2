package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.netease.neliveplayer.playerkit.sdk.LivePlayer;

/**
 * The background playback service of PlayVideoActivity: it runs while the viewer watches and holds
 * the player the activity hands over when it stops.
 */
public class PlayerService extends Service {
    private static LivePlayer mediaPlayer;

    public static void intentToStart(Context context) {
        context.startService(new Intent(context, PlayerService.class));
    }

    public static void intentToStop(Context context) {
        context.stopService(new Intent(context, PlayerService.class));
    }

    public static void setMediaPlayer(LivePlayer player) {
        mediaPlayer = player;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mediaPlayer = null;
        super.onDestroy();
    }
}
