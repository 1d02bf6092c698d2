package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u4f18u8d28u4f9bu5e94u5546_ViewBinding implements Unbinder {
  private u4f18u8d28u4f9bu5e94u5546 target;

  private View view_back;

  @UiThread
  public u4f18u8d28u4f9bu5e94u5546_ViewBinding(u4f18u8d28u4f9bu5e94u5546 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4f18u8d28u4f9bu5e94u5546_ViewBinding(final u4f18u8d28u4f9bu5e94u5546 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
    u4f18u8d28u4f9bu5e94u5546 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.recycler = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
