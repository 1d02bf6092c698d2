// Stand-in for NetEase playerkit's MediaInfo (not served by any registry): what a prepared stream holds; the stand-in knows nothing of it.
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
}
