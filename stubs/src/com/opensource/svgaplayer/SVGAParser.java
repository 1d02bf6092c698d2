// Stand-in for SVGAPlayer's SVGAParser (not served by any registry): nothing is downloaded or decoded; an address yields an empty animation entity.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Answers on the main thread: onComplete with an entity for url, onError for no url. */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (url == null) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity(url));
                }
            }
        });
    }
}
