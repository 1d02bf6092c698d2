// Stand-in for AgentWeb (not served by any registry): the builder chain that activity.AgentWebActivity calls, loading the page in a plain WebView added to the given parent.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Adds Java objects to the page, each under its name. */
    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public PreAgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new PreAgentWeb(activity, parent, params);
        }
    }

    public static final class PreAgentWeb {
        private final WebView webView;

        @SuppressLint("SetJavaScriptEnabled")
        PreAgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            parent.addView(webView, params);
        }

        public PreAgentWeb createAgentWeb() {
            return this;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url and hands the page on. */
        public AgentWeb go(String url) {
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
