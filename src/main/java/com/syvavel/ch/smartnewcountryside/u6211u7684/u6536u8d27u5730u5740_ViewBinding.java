/*
 * Butter Knife binding for u6536u8d27u5730u5740. It fills the activity's title, refresh and
 * recycler fields from the source view. Clicks on the title back view and the add button both go
 * to onViewClicked, which receives the clicked view and switches on its id. unbind() clears the
 * fields and both listeners and may run only once.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class u6536u8d27u5730u5740_ViewBinding implements Unbinder {
  private u6536u8d27u5730u5740 target;

  private View layoutTitleBackView;

  private View addBtnView;

  @UiThread
  public u6536u8d27u5730u5740_ViewBinding(u6536u8d27u5730u5740 target) {
    // Uses the decor view as the root, so setContentView must have run first or findRequiredView
    // throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6536u8d27u5730u5740_ViewBinding(final u6536u8d27u5730u5740 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_text, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_back, "method 'onViewClicked'");
    layoutTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0 straight through; onViewClicked tells the two buttons apart
        // only by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'onViewClicked'");
    addBtnView = view;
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
    u6536u8d27u5730u5740 target = this.target;
    // target doubles as the bound flag: null means bindings were already cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refresh = null;
    target.mRecycler = null;

    layoutTitleBackView.setOnClickListener(null);
    layoutTitleBackView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
