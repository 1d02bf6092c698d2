// Stand-in for NetEase live-push SDK's Statistics (not served by any registry): the figures of a running push.
package com.netease.LSMediaCapture;

public class Statistics {

    public int videoEncodeFrameRate;
    public int videoRealSendBitRate;
    public int audioRealSendBitRate;
    public int totalRealSendBitRate;
    public int networkLevel;
    public int videoEncodeWidth;
    public int videoEncodeHeight;
}
