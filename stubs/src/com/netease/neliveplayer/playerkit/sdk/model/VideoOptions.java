// Stand-in for NetEase playerkit's VideoOptions (not served by any registry): the options of one player.
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {

    public boolean hardwareDecode;
    public boolean isPlayLongTimeBackground;
    public VideoBufferStrategy bufferStrategy;
}
