/*
 * Finds the BridgeWebView with id bridge, stores it in WebViewActivity's mBridge and, on unbind,
 * clears that field again, throwing if unbind is called twice.
 */
package com.syvavel.ch.smartnewcountryside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id or that view is not a
    // BridgeWebView.
    target.mBridge = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'mBridge'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridge = null;
  }
}
