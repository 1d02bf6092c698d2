package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u91c7u8d2d_ViewBinding implements Unbinder {
  private u53d1u5e03u91c7u8d2d target;

  private View view_category;
  private View view_unit;
  private View view_address;
  private View view_back;
  private View view_release;

  @UiThread
  public u53d1u5e03u91c7u8d2d_ViewBinding(u53d1u5e03u91c7u8d2d target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u91c7u8d2d_ViewBinding(final u53d1u5e03u91c7u8d2d target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category, "field 'mCategory' and method 'onViewClicked'");
    target.mCategory = Utils.castView(view, R.id.category, "field 'mCategory'", TextView.class);
    view_category = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit, "field 'mUnit' and method 'onViewClicked'");
    target.mUnit = Utils.castView(view, R.id.unit, "field 'mUnit'", TextView.class);
    view_unit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", EditText.class);
    target.maxunivalence = Utils.findRequiredViewAsType(source, R.id.maxunivalence, "field 'maxunivalence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    view_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view_release = view;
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
    u53d1u5e03u91c7u8d2d target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCategory = null;
    target.mUnit = null;
    target.volume = null;
    target.maxunivalence = null;
    target.mAddress = null;
    target.mobile = null;
    target.info = null;

    view_category.setOnClickListener(null);
    view_category = null;

    view_unit.setOnClickListener(null);
    view_unit = null;

    view_address.setOnClickListener(null);
    view_address = null;

    view_back.setOnClickListener(null);
    view_back = null;

    view_release.setOnClickListener(null);
    view_release = null;
  }
}
