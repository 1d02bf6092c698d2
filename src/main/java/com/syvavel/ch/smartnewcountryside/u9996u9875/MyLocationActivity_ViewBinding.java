/*
 * Links MyLocationActivity's seven annotated fields and its back-button handler to views found
 * under a root view, and clears them again on unbind. The back click goes through
 * DebouncingOnClickListener, which ignores rapid repeat clicks, and hands the clicked view to
 * onViewClicked.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  private View backView;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has the wrong type, so all seven
    // views must be in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the id switch in onViewClicked can match R.id.back.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationActivity target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.province = null;
    target.line1 = null;
    target.city = null;
    target.line2 = null;
    target.district = null;
    target.mRecycler = null;

    // The back listener is removed and the reference dropped, so the view no longer calls into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
