/*
 * Assigns VideoWebActivity's bridge field from the bridge id, searching the window's decor view by
 * default or a given source view. unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;

public class VideoWebActivity_ViewBinding implements Unbinder {
  private VideoWebActivity target;

  @UiThread
  public VideoWebActivity_ViewBinding(VideoWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebActivity_ViewBinding(VideoWebActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to BridgeWebView, naming the field in the error if the
    // lookup fails.
    target.bridge = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'bridge'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridge = null;
  }
}
