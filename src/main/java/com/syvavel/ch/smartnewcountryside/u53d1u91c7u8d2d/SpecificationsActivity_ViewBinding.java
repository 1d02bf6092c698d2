package com.syvavel.ch.smartnewcountryside.u53d1u91c7u8d2d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class SpecificationsActivity_ViewBinding implements Unbinder {
  private SpecificationsActivity target;

  private View view2131296352;

  @UiThread
  public SpecificationsActivity_ViewBinding(SpecificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificationsActivity_ViewBinding(final SpecificationsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    SpecificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
