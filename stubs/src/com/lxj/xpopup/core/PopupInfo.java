// Stand-in for XPopup's PopupInfo (not served by any registry): the options XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** A touch outside the popup's own layout dismisses it. */
    public boolean dismissOnTouchOutside = true;
    public SimpleCallback callback;
}
