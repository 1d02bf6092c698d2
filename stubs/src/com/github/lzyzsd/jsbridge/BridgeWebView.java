// Stand-in for lzyzsd JsBridge's BridgeWebView (not served by any registry): a WebView whose page calls registered Java handlers through window.WebViewJavascriptBridge.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The page side is injected after every page load:
 * {@code WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})} reaches the
 * handler registered under name, and the page's function receives what the handler passes to
 * {@link CallBackFunction#onCallBack}. The page also gets the WebViewJavascriptBridgeReady event.
 * The Java object behind it is added as "WebViewJavascriptBridgeNative".
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BOOTSTRAP = "javascript:(function () {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var seq = 0;"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function (defaultHandler) {},"
            + "  registerHandler: function (name, fn) {},"
            + "  callHandler: function (name, data, callback) {"
            + "    var id = '';"
            + "    if (typeof callback === 'function') { id = 'cb_' + (++seq); callbacks[id] = callback; }"
            + "    var text = data == null ? '' : (typeof data === 'string' ? data : JSON.stringify(data));"
            + "    " + NATIVE_NAME + ".dispatch(String(name), text, id);"
            + "  },"
            + "  _answer: function (id, data) {"
            + "    var callback = callbacks[id];"
            + "    if (callback) { delete callbacks[id]; callback(data); }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge = window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl(BOOTSTRAP);
            }
        });
    }

    /**
     * Makes handler answer the page's calls to name; a later registration under the same name
     * replaces it.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    private void answer(final String callbackId, final String data) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String script = "WebViewJavascriptBridge._answer(" + JSONObject.quote(callbackId) + ", "
                + JSONObject.quote(data == null ? "" : data) + ");";
        evaluateJavascript(script, null);
    }

    /**
     * Called by the page on WebView's JavaBridge thread; handlers run on the main thread. Public so
     * that the WebView can reach its method by reflection.
     */
    public class NativeSide {

        @JavascriptInterface
        public void dispatch(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(name);
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String result) {
                            answer(callbackId, result);
                        }
                    });
                }
            });
        }
    }
}
