// Stand-in for NetEase playerkit's LivePlayerObserver (not served by any registry): the events of a live player.
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;

public interface LivePlayerObserver {

    void onPreparing();

    void onPrepared(MediaInfo mediaInfo);

    void onHttpResponseInfo(int code, String header);

    void onStateChanged(StateInfo stateInfo);

    void onFirstVideoRendered();

    void onFirstAudioRendered();

    void onVideoDecoderOpen(int delay);

    void onBufferingStart();

    void onBuffering(int percent);

    void onBufferingEnd();

    void onError(int what, int extra);
}
