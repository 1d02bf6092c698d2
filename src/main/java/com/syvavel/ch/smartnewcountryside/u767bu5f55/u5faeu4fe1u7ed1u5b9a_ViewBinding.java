/*
 * Generated binding for the phone-binding activity: it assigns title, mMobile, mCode and mGetCode
 * by id and sends clicks on get_code, back and reg to onViewClicked through debouncing listeners.
 * It keeps the three clickable views so that unbind can remove their listeners after nulling the
 * target's fields.
 */
package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u5faeu4fe1u7ed1u5b9a_ViewBinding implements Unbinder {
  private u5faeu4fe1u7ed1u5b9a target;

  private View getCodeView;

  private View backView;

  private View regView;

  @UiThread
  public u5faeu4fe1u7ed1u5b9a_ViewBinding(u5faeu4fe1u7ed1u5b9a target) {
    // Looks views up in the window's decor view, so setContentView must come first, as it does
    // before onCreate's call to ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u5faeu4fe1u7ed1u5b9a_ViewBinding(final u5faeu4fe1u7ed1u5b9a target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    // get_code is both a field and a click target, so the view is found once, cast to TextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and reg have click handlers but no fields; backView and regView are the only references
    // kept to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg, "method 'onViewClicked'");
    regView = view;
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
    u5faeu4fe1u7ed1u5b9a target = this.target;
    // Nulling target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mMobile = null;
    target.mCode = null;
    target.mGetCode = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
