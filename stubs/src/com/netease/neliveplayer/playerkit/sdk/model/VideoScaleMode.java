// Stand-in for NetEase playerkit's VideoScaleMode (not served by any registry): how the picture fits its view.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE, FILL
}
