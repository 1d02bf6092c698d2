// Stand-in for NetEase live-push SDK's NeteaseView (not served by any registry): the camera preview's place in the layout; nothing is captured or drawn.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeteaseView extends FrameLayout {

    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeteaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
