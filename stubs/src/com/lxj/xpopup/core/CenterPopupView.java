// Stand-in for XPopup's CenterPopupView (not served by any registry): a popup whose layout sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;

/** BasePopupView already centres its layout. */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
