package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u5145u503c_ViewBinding implements Unbinder {
  private u5145u503c target;

  @UiThread
  public u5145u503c_ViewBinding(u5145u503c target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u5145u503c target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
