/*
 * Connects TransactionRecordsActivity to its layout. The constructor looks up the title, tabLayout
 * and pager views by id and stores them in the activity's fields. It also puts a debounced click
 * listener on the back view that calls onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class TransactionRecordsActivity_ViewBinding implements Unbinder {
  private TransactionRecordsActivity target;

  private View backView;

  @UiThread
  public TransactionRecordsActivity_ViewBinding(TransactionRecordsActivity target) {
    // With no explicit root given, every id lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordsActivity_ViewBinding(final TransactionRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The back view has no field on the activity; it is kept in backView only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    TransactionRecordsActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tabLayout = null;
    target.pager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
