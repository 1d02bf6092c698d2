package com.syvavel.ch.smartnewcountryside.u9996u9875.u53d1u91c7u8d2d;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u91c7u8d2d_ViewBinding implements Unbinder {
  private u53d1u91c7u8d2d target;

  private View view_back;
  private View view_release;
  private View view_mine;

  @UiThread
  public u53d1u91c7u8d2d_ViewBinding(u53d1u91c7u8d2d target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u91c7u8d2d_ViewBinding(final u53d1u91c7u8d2d target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.mine, "method 'onViewClicked'");
    view_mine = view;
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
    u53d1u91c7u8d2d target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view_back.setOnClickListener(null);
    view_back = null;

    view_release.setOnClickListener(null);
    view_release = null;

    view_mine.setOnClickListener(null);
    view_mine = null;
  }
}
