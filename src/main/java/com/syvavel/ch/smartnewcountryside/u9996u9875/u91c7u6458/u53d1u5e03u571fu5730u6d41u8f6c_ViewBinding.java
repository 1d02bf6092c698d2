package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u571fu5730u6d41u8f6c_ViewBinding implements Unbinder {
  private u53d1u5e03u571fu5730u6d41u8f6c target;

  private View view2131297503;
  private View view2131297757;
  private View view2131297758;
  private View view2131296314;
  private View view2131296352;
  private View view2131297154;
  private View view2131297068;

  @UiThread
  public u53d1u5e03u571fu5730u6d41u8f6c_ViewBinding(u53d1u5e03u571fu5730u6d41u8f6c target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u571fu5730u6d41u8f6c_ViewBinding(final u53d1u5e03u571fu5730u6d41u8f6c target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.unit, "field 'unit' and method 'onViewClicked'");
    target.unit = Utils.castView(view, R.id.unit, "field 'unit'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131297758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.address, "field 'selectAddress'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.batch = Utils.findRequiredViewAsType(source, R.id.batch, "field 'batch'", EditText.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.sub_layout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'sub_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onViewClicked'");
    view2131297068 = view;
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
    u53d1u5e03u571fu5730u6d41u8f6c target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.price = null;
    target.unit = null;
    target.time = null;
    target.startTime = null;
    target.endTime = null;
    target.selectAddress = null;
    target.detailsAddress = null;
    target.recycler = null;
    target.info = null;
    target.serialNumber = null;
    target.verificationCode = null;
    target.batch = null;
    target.parent_layout = null;
    target.sub_layout = null;

    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
