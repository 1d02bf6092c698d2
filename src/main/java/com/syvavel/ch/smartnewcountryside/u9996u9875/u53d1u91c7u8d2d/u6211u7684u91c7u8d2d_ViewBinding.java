/*
 * Looks up the title, refresh and recycler views of u6211u7684u91c7u8d2d by id, stores them in its
 * fields, and routes clicks on the back view to its back method. unbind undoes this once, clearing
 * those fields and the click listener; a second call throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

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

public class u6211u7684u91c7u8d2d_ViewBinding implements Unbinder {
  private u6211u7684u91c7u8d2d target;

  private View backView;

  @UiThread
  public u6211u7684u91c7u8d2d_ViewBinding(u6211u7684u91c7u8d2d target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u91c7u8d2d_ViewBinding(final u6211u7684u91c7u8d2d target, View source) {
    this.target = target;

    // Throws if no view has this id or it has a different type; the quoted text names the field in
    // that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so unbind can remove the click listener later.
    backView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so back is
    // not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u91c7u8d2d target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refresh = null;
    target.mRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
