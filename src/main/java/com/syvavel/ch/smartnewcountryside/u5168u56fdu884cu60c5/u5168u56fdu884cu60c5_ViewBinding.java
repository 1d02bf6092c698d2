/*
 * Connects the target's title, refresh and recycler fields to their layout views and routes clicks
 * on the back view to onViewClicked; unbind clears those fields and detaches that listener, and
 * may run only once.
 */
package com.syvavel.ch.smartnewcountryside.u5168u56fdu884cu60c5;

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

public class u5168u56fdu884cu60c5_ViewBinding implements Unbinder {
  private u5168u56fdu884cu60c5 target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131296352;

  @UiThread
  public u5168u56fdu884cu60c5_ViewBinding(u5168u56fdu884cu60c5 target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u5168u56fdu884cu60c5_ViewBinding(final u5168u56fdu884cu60c5 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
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
    u5168u56fdu884cu60c5 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.recycler = null;

    // Detaching the listener stops the back view from calling into the cleared target.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
