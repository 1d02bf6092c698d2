/*
 * Connects MySpeakVideoActivity's annotated fields and back-button handler to views in a layout.
 * The one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up title, recycler and refresh by id and attaches a click listener to the back
 * view. unbind clears those fields and the listener, and it may run only once.
 */
package com.syvavel.ch.smartnewcountryside.u8bb2u519cu5802;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySpeakVideoActivity_ViewBinding implements Unbinder {
  private MySpeakVideoActivity target;

  /**
   * Holds the back view so unbind can detach its click listener.
   */
  private View view7f090060;

  @UiThread
  public MySpeakVideoActivity_ViewBinding(MySpeakVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpeakVideoActivity_ViewBinding(final MySpeakVideoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090060 = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so one tap calls onViewClicked once.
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
    MySpeakVideoActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.refresh = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
