// Stand-in for XPopup's SimpleCallback (not served by any registry): lifecycle callback of a popup.
package com.lxj.xpopup.interfaces;

public class SimpleCallback {

    /** Called once, after the popup's layout is inflated and attached and its onCreate() ran. */
    public void onCreated() {
    }
}
