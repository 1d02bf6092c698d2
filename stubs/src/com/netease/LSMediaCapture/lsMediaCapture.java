// Stand-in for NetEase live-push SDK's lsMediaCapture (not served by any registry): no camera, microphone or network; it keeps the pusher's state and reports each step to the message handler as a running pusher would.
package com.netease.LSMediaCapture;

import android.os.Handler;
import android.os.Looper;

import com.netease.vcloud.video.render.NeteaseView;

/**
 * Codes sent to the handler, on the main thread: 23 preview started, 24 push started, 25 push
 * stopped, 26 video capture stopped, 41 push address not rtmp://, 42 push address empty.
 */
public class lsMediaCapture {

    private static final int PREVIEW_STARTED = 23;
    private static final int STREAMING_STARTED = 24;
    private static final int STREAMING_STOPPED = 25;
    private static final int VIDEO_CAPTURE_STOPPED = 26;
    private static final int URL_FORMAT_ERROR = 41;
    private static final int URL_EMPTY = 42;

    public enum StreamType {
        AUDIO, AV
    }

    public enum FormatType {
        RTMP
    }

    public enum VideoQuality {
        SUPER
    }

    public static class LsMediaCapturePara {
        private lsMessageHandler messageHandler;

        /** No resources are opened, so the context is not needed. */
        public void setContext(android.content.Context context) {
        }

        public void setMessageHandler(lsMessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }

        /** Nothing is logged by this stand-in. */
        public void setLogLevel(lsLogUtil.LogLevel level) {
        }

        /** Nothing is logged by this stand-in. */
        public void setUploadLog(boolean upload) {
        }
    }

    public static class LiveStreamingPara {
        private StreamType streamType = StreamType.AV;
        private FormatType formatType = FormatType.RTMP;

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public StreamType getStreamType() {
            return streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }

        /** Nothing is recorded by this stand-in. */
        public void setRecordPath(String path) {
        }

        /** There is no network to adapt to. */
        public void setQosOn(boolean on) {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final lsMessageHandler messageHandler;
    private boolean previewing;
    private String pushUrl;
    private boolean streaming;
    private boolean released;

    public lsMediaCapture(LsMediaCapturePara para) {
        this.messageHandler = para.messageHandler;
    }

    public void startVideoPreview(NeteaseView view, boolean frontCamera, boolean frontCameraMirror,
                                  VideoQuality quality, boolean scale16x9) {
        previewing = true;
        report(PREVIEW_STARTED, null);
    }

    /** false, after reporting 42 or 41, for an empty or non-rtmp:// address. */
    public boolean initLiveStream(LiveStreamingPara para, String url) {
        if (url == null || url.trim().isEmpty()) {
            report(URL_EMPTY, null);
            return false;
        }
        if (para.formatType == FormatType.RTMP && !url.startsWith("rtmp://")) {
            report(URL_FORMAT_ERROR, url);
            return false;
        }
        pushUrl = url;
        return true;
    }

    public void startLiveStreaming() {
        if (pushUrl == null || streaming) {
            return;
        }
        streaming = true;
        report(STREAMING_STARTED, pushUrl);
    }

    public void stopLiveStreaming() {
        if (!streaming) {
            return;
        }
        streaming = false;
        report(STREAMING_STOPPED, pushUrl);
    }

    public void stopVideoPreview() {
        if (!previewing) {
            return;
        }
        previewing = false;
        report(VIDEO_CAPTURE_STOPPED, null);
    }

    /** The preview view holds nothing to free. */
    public void destroyVideoPreview() {
    }

    /** After this nothing more is reported, not even codes still waiting to be delivered. */
    public void uninitLsMediaCapture(boolean uninitNow) {
        released = true;
        streaming = false;
        previewing = false;
        pushUrl = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** There is no camera to switch. */
    public void switchCamera() {
    }

    /** No encoder runs, so there is nothing to pause or resume. */
    public void backgroundVideoEncode() {
    }

    public void resumeVideoEncode() {
    }

    public void backgroundAudioEncode() {
    }

    public void resumeAudioEncode() {
    }

    /** No camera is open, so there is no orientation to follow. */
    public void onConfigurationChanged() {
    }

    private void report(final int what, final Object status) {
        if (released || messageHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                messageHandler.handleMessage(what, status);
            }
        });
    }
}
