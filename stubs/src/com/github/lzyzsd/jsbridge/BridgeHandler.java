// Stand-in for lzyzsd JsBridge's BridgeHandler (not served by any registry): a Java handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * Runs on the main thread with the data the page sent; the answer goes back through function.
     */
    void handler(String data, CallBackFunction function);
}
