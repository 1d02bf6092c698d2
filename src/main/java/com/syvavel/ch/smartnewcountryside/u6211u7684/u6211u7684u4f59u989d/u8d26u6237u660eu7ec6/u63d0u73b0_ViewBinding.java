package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u63d0u73b0_ViewBinding implements Unbinder {
  private u63d0u73b0 target;

  @UiThread
  public u63d0u73b0_ViewBinding(u63d0u73b0 target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u63d0u73b0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
