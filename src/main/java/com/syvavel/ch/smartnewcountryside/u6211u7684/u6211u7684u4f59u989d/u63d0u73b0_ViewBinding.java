/*
 * Binds the u63d0u73b0 activity to its views. The title, bankCard and money fields receive their
 * views by id. The bank_card, back and confirm views each get a debounced listener that passes the
 * clicked view to the single onViewClicked(View). unbind nulls those fields, removes all three
 * listeners and can run only once.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u63d0u73b0_ViewBinding implements Unbinder {
  private u63d0u73b0 target;

  private View bankCardView;

  private View backView;

  private View confirmView;

  @UiThread
  public u63d0u73b0_ViewBinding(u63d0u73b0 target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u63d0u73b0_ViewBinding(final u63d0u73b0 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // bank_card is both a field and a click source. One lookup is cast to TextView for the field
    // and is also kept in bankCardView for its listener.
    view = Utils.findRequiredView(source, R.id.bank_card, "field 'bankCard' and method 'onViewClicked'");
    target.bankCard = Utils.castView(view, R.id.bank_card, "field 'bankCard'", TextView.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    // back and confirm have no field on the target and serve only as click sources. Since
    // onViewClicked receives the clicked view, it can branch on which one it got.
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
    u63d0u73b0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bankCard = null;
    target.money = null;

    bankCardView.setOnClickListener(null);
    bankCardView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
