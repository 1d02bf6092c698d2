/*
 * Wires the views of a u4f01u4e1au8ba4u8bc1u63d0u4ea4 activity to its fields and sends clicks on
 * five views to that activity's single onViewClicked method, then undoes all of it in unbind. The
 * constructor finds each view by id in source and casts it when the target has a matching field.
 * The five clickable views are also kept in this binding's own fields, so unbind can detach their
 * listeners later. Construct once and unbind once: a second unbind throws IllegalStateException
 * because target is already null by then.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u4f01u4e1au8ba4u8bc1u63d0u4ea4_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind uses its nullness to detect a repeated
   * call.
   */
  private u4f01u4e1au8ba4u8bc1u63d0u4ea4 target;

  /**
   * These five view fields exist only so unbind can clear the listeners; back and confirm have no
   * field on the target at all.
   */
  private View selectTypeView;

  private View licenseView;

  private View authorizationView;

  private View backView;

  private View confirmView;

  @UiThread
  public u4f01u4e1au8ba4u8bc1u63d0u4ea4_ViewBinding(u4f01u4e1au8ba4u8bc1u63d0u4ea4 target) {
    // Activity form of the constructor: it searches the whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4f01u4e1au8ba4u8bc1u63d0u4ea4_ViewBinding(final u4f01u4e1au8ba4u8bc1u63d0u4ea4 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", EditText.class);
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout lacking select_type breaks binding at construction rather than later at click time.
    view = Utils.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onViewClicked'");
    target.selectType = Utils.castView(view, R.id.select_type, "field 'selectType'", TextView.class);
    selectTypeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the target tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.shortName = Utils.findRequiredViewAsType(source, R.id.short_name, "field 'shortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorization, "field 'authorization' and method 'onViewClicked'");
    target.authorization = Utils.castView(view, R.id.authorization, "field 'authorization'", ImageView.class);
    authorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // Back and confirm only get a click listener, with no field on the target, so findRequiredView
    // is used without a cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    u4f01u4e1au8ba4u8bc1u63d0u4ea4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind reaches the throw above instead of nulling
    // already-null views.
    this.target = null;

    target.title = null;
    target.fullName = null;
    target.selectType = null;
    target.shortName = null;
    target.license = null;
    target.authorization = null;
    target.realName = null;
    target.mobile = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    authorizationView.setOnClickListener(null);
    authorizationView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
