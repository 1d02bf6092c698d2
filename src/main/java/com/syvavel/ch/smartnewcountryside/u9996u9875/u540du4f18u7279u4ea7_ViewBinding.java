/*
 * Binds the activity's views for ButterKnife: the constructor looks up each required view by id,
 * casts it and stores it in the matching field of the target, and routes clicks on the back view
 * to onViewClicked. unbind reverses this, clearing the fields and the listener, and the
 * one-argument constructor uses the window's decor view as the lookup root.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u540du4f18u7279u4ea7_ViewBinding implements Unbinder {
  private u540du4f18u7279u4ea7 target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View view2131296352;

  @UiThread
  public u540du4f18u7279u4ea7_ViewBinding(u540du4f18u7279u4ea7 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u540du4f18u7279u4ea7_ViewBinding(final u540du4f18u7279u4ea7 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
    target.screen = Utils.findRequiredViewAsType(source, R.id.screen, "field 'screen'", ScreeningView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
    u540du4f18u7279u4ea7 target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to its views after unbinding.
    target.title = null;
    target.banner = null;
    target.two = null;
    target.three = null;
    target.screen = null;
    target.filter = null;
    target.recycler = null;
    target.refresh = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
