/*
 * Wires the help activity's title, back button and web view to views found under a source view,
 * and releases them in unbind. The back button is looked up once; it becomes the mBack field and
 * is also the click source for onViewClicked, which receives the clicked view. unbind clears all
 * three fields and the back listener, and throws if the bindings were already cleared.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u5e2eu52a9u4e2du5fc3_ViewBinding implements Unbinder {
  private u6211u7684u5e2eu52a9u4e2du5fc3 target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View view7f090060;

  @UiThread
  public u6211u7684u5e2eu52a9u4e2du5fc3_ViewBinding(u6211u7684u5e2eu52a9u4e2du5fc3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u5e2eu52a9u4e2du5fc3_ViewBinding(final u6211u7684u5e2eu52a9u4e2du5fc3 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in mBack.
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mBridge = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'mBridge'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u5e2eu52a9u4e2du5fc3 target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mBridge = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
