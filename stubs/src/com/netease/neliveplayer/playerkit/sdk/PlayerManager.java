// Stand-in for NetEase playerkit's PlayerManager (not served by any registry): makes live players; there is no decoder library to load.
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;

import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;

public class PlayerManager {

    /** Nothing to load: the stand-in player decodes nothing. */
    public static void init(Context context, SDKOptions options) {
    }

    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new LivePlayer(url);
    }
}
