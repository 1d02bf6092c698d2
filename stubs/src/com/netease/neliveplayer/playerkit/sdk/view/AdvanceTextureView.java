// Stand-in for NetEase playerkit's AdvanceTextureView (not served by any registry): the video's place in the layout; nothing is drawn.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdvanceTextureView extends FrameLayout {

    public AdvanceTextureView(Context context) {
        super(context);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No surface is held. */
    public void releaseSurface() {
    }
}
