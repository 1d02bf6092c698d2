/*
 * Generated binding that looks up rm, mRecycler and mRefresh in the fragment's view by id, assigns
 * them, and nulls them on unbind. findRequiredViewAsType throws if an id is absent or its view has
 * another type.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class u751fu610fu5708Fragment_ViewBinding implements Unbinder {
  private u751fu610fu5708Fragment target;

  @UiThread
  public u751fu610fu5708Fragment_ViewBinding(u751fu610fu5708Fragment target, View source) {
    this.target = target;

    target.rm = Utils.findRequiredViewAsType(source, R.id.rm, "field 'rm'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u751fu610fu5708Fragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rm = null;
    target.mRecycler = null;
    target.mRefresh = null;
  }
}
