/*
 * Connects RecentContactActivity to its layout. It looks up the title, list and refresh views by
 * id and stores them in the activity's fields, and it sends back-view clicks to onViewClicked
 * through a debouncing listener. unbind undoes this and may be called only once.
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

public class RecentContactActivity_ViewBinding implements Unbinder {
  private RecentContactActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131296352;

  @UiThread
  public RecentContactActivity_ViewBinding(RecentContactActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentContactActivity_ViewBinding(final RecentContactActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The description string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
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
    RecentContactActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listener lets the back view stop holding this binding and the activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
