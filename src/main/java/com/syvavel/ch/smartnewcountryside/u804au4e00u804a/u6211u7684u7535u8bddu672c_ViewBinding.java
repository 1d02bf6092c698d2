package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u7535u8bddu672c_ViewBinding implements Unbinder {
  private u6211u7684u7535u8bddu672c target;

  @UiThread
  public u6211u7684u7535u8bddu672c_ViewBinding(u6211u7684u7535u8bddu672c target, View source) {
    this.target = target;

    target.mContactCount = Utils.findRequiredViewAsType(source, R.id.contact_count, "field 'mContactCount'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u7535u8bddu672c target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContactCount = null;
    target.mSearch = null;
    target.recycler = null;
  }
}
