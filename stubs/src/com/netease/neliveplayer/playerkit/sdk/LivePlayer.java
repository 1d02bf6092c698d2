// Stand-in for NetEase playerkit's LivePlayer (not served by any registry): no stream is fetched or shown; start reports preparing and prepared to the observers, or error -10001 for an address it cannot use.
package com.netease.neliveplayer.playerkit.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePlayer {

    private static final int ERROR_BAD_ADDRESS = -10001;

    private final String url;
    private final List<LivePlayerObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    LivePlayer(String url) {
        this.url = url;
    }

    /** register true adds observer, false removes it; events arrive on the main thread. */
    public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Nothing is drawn, so the view and mode are not kept. */
    public void setupRenderView(AdvanceTextureView renderView, VideoScaleMode scaleMode) {
    }

    public void start() {
        final boolean usable = url != null && Uri.parse(url).getScheme() != null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (LivePlayerObserver observer : observers) {
                    if (usable) {
                        observer.onPreparing();
                        observer.onPrepared(new MediaInfo());
                    } else {
                        observer.onError(ERROR_BAD_ADDRESS, 0);
                    }
                }
            }
        });
    }

    /** Events not yet delivered are dropped. */
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** No playback runs in the background, so there is nothing to bring back. */
    public void onActivityResume(boolean isPlayLongTimeBackground) {
    }

    /** No playback runs, so there is nothing to pause. */
    public void onActivityStop(boolean isPlayLongTimeBackground) {
    }
}
