package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7279u6743;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class u8d2du4e70u8bb0u5f55_ViewBinding implements Unbinder {
  private u8d2du4e70u8bb0u5f55 target;

  @UiThread
  public u8d2du4e70u8bb0u5f55_ViewBinding(u8d2du4e70u8bb0u5f55 target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u8d2du4e70u8bb0u5f55 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
  }
}
