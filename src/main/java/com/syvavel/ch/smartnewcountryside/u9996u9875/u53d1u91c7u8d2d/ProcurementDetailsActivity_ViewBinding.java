package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class ProcurementDetailsActivity_ViewBinding implements Unbinder {
  private ProcurementDetailsActivity target;

  private View view_back;

  @UiThread
  public ProcurementDetailsActivity_ViewBinding(ProcurementDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcurementDetailsActivity_ViewBinding(final ProcurementDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.maxunivalence = Utils.findRequiredViewAsType(source, R.id.maxunivalence, "field 'maxunivalence'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'publisher'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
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
    ProcurementDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.name = null;
    target.volume = null;
    target.maxunivalence = null;
    target.address = null;
    target.mobile = null;
    target.publisher = null;
    target.info = null;
    target.time = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
