// Stand-in for NetEase live-push SDK's lsMessageHandler (not served by any registry): receives the pusher's status codes.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {

    void handleMessage(int what, Object status);
}
