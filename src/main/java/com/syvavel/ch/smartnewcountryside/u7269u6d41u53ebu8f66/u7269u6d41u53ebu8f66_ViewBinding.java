/*
 * Generated binding that connects the activity's tab and pager fields and its two buttons to views
 * found under a root view, and undoes all of it in unbind. The single-argument constructor uses
 * the window's decor view as that root, so it can only find the views once setContentView has run.
 * Both buttons forward to the same onViewClicked, which tells them apart by id.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u7269u6d41u53ebu8f66_ViewBinding implements Unbinder {
  private u7269u6d41u53ebu8f66 target;

  private View backView;
  private View mineView;

  @UiThread
  public u7269u6d41u53ebu8f66_ViewBinding(u7269u6d41u53ebu8f66 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u7269u6d41u53ebu8f66_ViewBinding(final u7269u6d41u53ebu8f66 target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "method 'onViewClicked'");
    mineView = view;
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
    u7269u6d41u53ebu8f66 target = this.target;
    // A second unbind call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mPager = null;

    // Listeners are removed as well as references dropped, so a click after unbind no longer
    // reaches the activity.
    backView.setOnClickListener(null);
    backView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
