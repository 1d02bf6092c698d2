// Stand-in for Baidu Location SDK's BDAbstractLocationListener (not served by any registry): receives location results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** Called on the main thread with each result. */
    public abstract void onReceiveLocation(BDLocation location);
}
