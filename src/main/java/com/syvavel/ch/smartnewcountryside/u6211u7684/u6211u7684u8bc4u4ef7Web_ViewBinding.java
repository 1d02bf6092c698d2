/*
 * Binds the web activity's bridge view, header row and title, and hooks the back button to
 * onViewClicked; each view is found under the given source or under the activity's decor view.
 * unbind undoes this once, nulling the three fields and removing the back listener; calling it
 * again throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u8bc4u4ef7Web_ViewBinding implements Unbinder {
  private u6211u7684u8bc4u4ef7Web target;

  /**
   * Back button reference, kept only so unbind can clear its listener.
   */
  private View view7f090060;

  @UiThread
  public u6211u7684u8bc4u4ef7Web_ViewBinding(u6211u7684u8bc4u4ef7Web target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u8bc4u4ef7Web_ViewBinding(final u6211u7684u8bc4u4ef7Web target, View source) {
    this.target = target;

    View view;
    target.mBridge = Utils.findRequiredViewAsType(source, R.id.bridge, "field 'mBridge'", BridgeWebView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back view is only wired to the click handler, not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090060 = view;
    // Quick repeated taps are dropped by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u8bc4u4ef7Web target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBridge = null;
    target.item = null;
    target.title = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
