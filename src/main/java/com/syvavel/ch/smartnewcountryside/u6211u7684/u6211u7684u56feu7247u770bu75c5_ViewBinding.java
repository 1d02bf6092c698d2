/*
 * Connects the activity's title, refresh layout, recycler and back button to views found under a
 * source view, and disconnects them again. The one-argument constructor uses the activity window's
 * decor view as the source. Lookups go through Utils, which raises an error naming the field when
 * a required view is missing. unbind clears the target's view fields and the back button's
 * listener, and a second call throws.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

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

public class u6211u7684u56feu7247u770bu75c5_ViewBinding implements Unbinder {
  private u6211u7684u56feu7247u770bu75c5 target;

  /**
   * Holds the back button so unbind can remove the listener attached to it.
   */
  private View view7f090060;

  @UiThread
  public u6211u7684u56feu7247u770bu75c5_ViewBinding(u6211u7684u56feu7247u770bu75c5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u56feu7247u770bu75c5_ViewBinding(final u6211u7684u56feu7247u770bu75c5 target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090060 = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession before forwarding
    // to onViewClicked.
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
    u6211u7684u56feu7247u770bu75c5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.mTitle = null;
    target.refresh = null;
    target.mRecycler = null;

    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
