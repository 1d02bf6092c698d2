/*
 * Connects the u56feu7247u770bu75c5 list activity to its layout. The constructor finds the title,
 * refresh layout and recycler by id and stores them in the activity. Clicks on back and release go
 * to the activity's back and release methods through debouncing listeners. unbind undoes this
 * once, nulling the fields and removing both listeners.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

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

public class u56feu7247u770bu75c5_ViewBinding implements Unbinder {
  private u56feu7247u770bu75c5 target;

  /**
   * Held so unbind can remove the back listener; view7f0901a8 does the same for release.
   */
  private View view7f090048;

  private View view7f0901a8;

  @UiThread
  public u56feu7247u770bu75c5_ViewBinding(u56feu7247u770bu75c5 target) {
    // Binds against the window's decor view, so the layout must already be set, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u56feu7247u770bu75c5_ViewBinding(final u56feu7247u770bu75c5 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Each lookup fails with the quoted field name if the id is missing or the view is of another
    // type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'release'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u56feu7247u770bu75c5 target = this.target;
    // Throws on a second call because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.refresh = null;
    target.mRecycler = null;

    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
