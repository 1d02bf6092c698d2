// Stand-in for NetEase playerkit's StateInfo (not served by any registry): a player state change and its cause.
package com.netease.neliveplayer.playerkit.sdk.model;

public class StateInfo {

    private int causeCode;

    public int getCauseCode() {
        return causeCode;
    }
}
