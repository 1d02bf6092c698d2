/*
 * Butter Knife binding for u6211u7684u901au77e5. The constructor looks up the recycler, refresh
 * layout and title views in the source view and stores them in the activity's fields. It also
 * wires clicks on the back view to target.back() through a debouncing listener. unbind() reverses
 * all of this once: it nulls those fields and detaches the listener, and a second call throws.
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

public class u6211u7684u901au77e5_ViewBinding implements Unbinder {
  private u6211u7684u901au77e5 target;

  private View backView;

  @UiThread
  public u6211u7684u901au77e5_ViewBinding(u6211u7684u901au77e5 target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u901au77e5_ViewBinding(final u6211u7684u901au77e5 target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // The view is kept only so unbind can detach its listener; no field of the activity holds it.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6211u7684u901au77e5 target = this.target;
    // Clearing target first makes unbind single-use, because the next call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
