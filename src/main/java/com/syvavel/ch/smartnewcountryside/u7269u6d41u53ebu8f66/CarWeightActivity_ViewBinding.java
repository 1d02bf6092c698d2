/*
 * Connects CarWeightActivity's title and recycler fields and its back-button handler to views
 * under a source view, and clears them in unbind. The one-argument constructor looks in the
 * activity's window decor view, so setContentView must have run first.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class CarWeightActivity_ViewBinding implements Unbinder {
  private CarWeightActivity target;

  private View view2131296352;

  @UiThread
  public CarWeightActivity_ViewBinding(CarWeightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarWeightActivity_ViewBinding(final CarWeightActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps and then calls onViewClicked.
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
    CarWeightActivity target = this.target;
    // Only the first unbind succeeds; after it target is null and a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;

    // Clearing the listener removes the back view's reference to the activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
