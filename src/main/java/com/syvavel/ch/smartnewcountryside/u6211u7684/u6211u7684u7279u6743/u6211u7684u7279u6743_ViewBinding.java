package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u7279u6743_ViewBinding implements Unbinder {
  private u6211u7684u7279u6743 target;

  private View view2131296352;

  @UiThread
  public u6211u7684u7279u6743_ViewBinding(u6211u7684u7279u6743 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u7279u6743_ViewBinding(final u6211u7684u7279u6743 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view2131296352 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u7279u6743 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.recycler = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
