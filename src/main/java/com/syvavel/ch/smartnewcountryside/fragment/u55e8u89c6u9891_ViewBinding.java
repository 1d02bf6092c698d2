/*
 * Binds the fragment's views by id and wires its more and release views to its more() and
 * release() methods through debouncing click listeners. The constructor does all lookups, and
 * unbind clears the fields and listeners again.
 */
package com.syvavel.ch.smartnewcountryside.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class u55e8u89c6u9891_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared.
   */
  private u55e8u89c6u9891 target;

  private View moreView;
  private View releaseView;

  @UiThread
  public u55e8u89c6u9891_ViewBinding(final u55e8u89c6u9891 target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The more view is looked up once, cast to a TextView for mine, and kept in moreView so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mine' and method 'more'");
    target.mine = Utils.castView(view, R.id.more, "field 'mine'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The release view gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.release, "method 'release'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u55e8u89c6u9891 target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mine = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listeners means the views no longer hold the fragment through their click
    // handlers.
    moreView.setOnClickListener(null);
    moreView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
