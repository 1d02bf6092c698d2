/*
 * Fills the title, recycler and mRefresh fields of a u6211u7684u52a8u6001 from its view tree, and
 * puts a debounced click listener on the back view that calls the target's no-argument
 * onViewClicked(). The back view has no target field, so it is kept here until unbind removes its
 * listener, nulls the fields and blocks a second call.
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

public class u6211u7684u52a8u6001_ViewBinding implements Unbinder {
  private u6211u7684u52a8u6001 target;

  private View view2131296352;

  @UiThread
  public u6211u7684u52a8u6001_ViewBinding(u6211u7684u52a8u6001 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u52a8u6001_ViewBinding(final u6211u7684u52a8u6001 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field named recycler is looked up under the id RecyclerView, so the layout must use that
    // id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no parameters, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u52a8u6001 target = this.target;
    // Throws on a repeated unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.mRefresh = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
