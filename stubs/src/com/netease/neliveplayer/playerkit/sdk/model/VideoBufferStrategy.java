// Stand-in for NetEase playerkit's VideoBufferStrategy (not served by any registry): how much the player buffers.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    LOW_LATENCY
}
