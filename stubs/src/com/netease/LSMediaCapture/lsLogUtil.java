// Stand-in for NetEase live-push SDK's lsLogUtil (not served by any registry): the pusher's log levels.
package com.netease.LSMediaCapture;

public class lsLogUtil {

    public enum LogLevel {
        ERROR
    }
}
