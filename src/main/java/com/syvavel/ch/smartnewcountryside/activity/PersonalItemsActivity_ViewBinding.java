/*
 * Looks up the views of PersonalItemsActivity by id, stores them in its fields, and routes clicks
 * on the back button and on the n, d, c and y views to onViewClicked. Each clickable view is also
 * kept here so unbind can detach its listener and drop all field references. unbind can run only
 * once.
 */
package com.syvavel.ch.smartnewcountryside.activity;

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

public class PersonalItemsActivity_ViewBinding implements Unbinder {
  private PersonalItemsActivity target;

  /**
   * Kept only so unbind can remove the listeners that were set on these views.
   */
  private View nView;
  private View dView;
  private View cView;
  private View yView;
  private View view;

  @UiThread
  public PersonalItemsActivity_ViewBinding(PersonalItemsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalItemsActivity_ViewBinding(final PersonalItemsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or it is not of the given type, so a
    // layout mismatch fails right away.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.n, "field 'n' and method 'onViewClicked'");
    target.n = Utils.castView(view, R.id.n, "field 'n'", TextView.class);
    nView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d, "field 'd' and method 'onViewClicked'");
    target.d = Utils.castView(view, R.id.d, "field 'd'", TextView.class);
    dView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.c, "field 'c' and method 'onViewClicked'");
    target.c = Utils.castView(view, R.id.c, "field 'c'", TextView.class);
    cView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y, "field 'y' and method 'onViewClicked'");
    target.y = Utils.castView(view, R.id.y, "field 'y'", TextView.class);
    yView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Back has no field in the activity, only a click handler, so its view is kept in this.view
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalItemsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.n = null;
    target.d = null;
    target.c = null;
    target.y = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listeners means the views no longer hold the anonymous handlers that reference
    // target.
    nView.setOnClickListener(null);
    nView = null;
    dView.setOnClickListener(null);
    dView = null;
    cView.setOnClickListener(null);
    cView = null;
    yView.setOnClickListener(null);
    yView = null;
    view.setOnClickListener(null);
    view = null;
  }
}
