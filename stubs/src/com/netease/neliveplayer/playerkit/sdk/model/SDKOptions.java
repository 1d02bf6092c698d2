// Stand-in for NetEase playerkit's SDKOptions (not served by any registry): options of the player library, none needed here.
package com.netease.neliveplayer.playerkit.sdk.model;

public class SDKOptions {
}
