package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u4f9bu5e94_ViewBinding implements Unbinder {
  private u53d1u5e03u4f9bu5e94 target;

  private View view2131297683;
  private View view2131296314;
  private View view2131297655;
  private View view2131297503;
  private View view2131296352;
  private View view2131297068;
  private View view2131297154;

  @UiThread
  public u53d1u5e03u4f9bu5e94_ViewBinding(u53d1u5e03u4f9bu5e94 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u4f9bu5e94_ViewBinding(final u53d1u5e03u4f9bu5e94 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category, "field 'mCategory' and method 'onViewClicked'");
    target.mCategory = Utils.castView(view, R.id.category, "field 'mCategory'", TextView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.specifications, "field 'mSpecifications' and method 'onViewClicked'");
    target.mSpecifications = Utils.castView(view, R.id.specifications, "field 'mSpecifications'", TextView.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit, "field 'mUnit' and method 'onViewClicked'");
    target.mUnit = Utils.castView(view, R.id.unit, "field 'mUnit'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.unit_price, "field 'mUnitPrice'", TextView.class);
    target.initial = Utils.findRequiredViewAsType(source, R.id.initial, "field 'initial'", EditText.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.isReturn = Utils.findRequiredViewAsType(source, R.id.isReturn, "field 'isReturn'", Switch.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.sub_layout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'sub_layout'", LinearLayout.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.initialText = Utils.findRequiredViewAsType(source, R.id.initial_text, "field 'initialText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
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
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view2131297154 = view;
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
    u53d1u5e03u4f9bu5e94 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCategory = null;
    target.mAddress = null;
    target.mRecycler = null;
    target.editTitle = null;
    target.mSpecifications = null;
    target.mUnit = null;
    target.mUnitPrice = null;
    target.initial = null;
    target.serialNumber = null;
    target.verificationCode = null;
    target.info = null;
    target.isReturn = null;
    target.parent_layout = null;
    target.sub_layout = null;
    target.mMore = null;
    target.initialText = null;

    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
