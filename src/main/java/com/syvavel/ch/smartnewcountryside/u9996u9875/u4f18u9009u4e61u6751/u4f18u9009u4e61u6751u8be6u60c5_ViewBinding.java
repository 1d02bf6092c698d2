/*
 * Binds the views of a u4f18u9009u4e61u6751u8be6u60c5 screen. It looks up layout ids under a root
 * view and stores each result in the matching field of the target, then routes clicks on the back
 * view to the target's onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears the fields and the listener and may run only once, because it nulls the
 * stored target and a second call finds it null and throws.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u4f18u9009u4e61u6751u8be6u60c5_ViewBinding implements Unbinder {
  private u4f18u9009u4e61u6751u8be6u60c5 target;

  private View view2131296352;

  @UiThread
  public u4f18u9009u4e61u6751u8be6u60c5_ViewBinding(u4f18u9009u4e61u6751u8be6u60c5 target) {
    // The decor view is only the right search root once the activity has set its content view, so
    // binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4f18u9009u4e61u6751u8be6u60c5_ViewBinding(final u4f18u9009u4e61u6751u8be6u60c5 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerLayout.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", BannerLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its listener later.
    view2131296352 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while an earlier one
    // is still pending, so a quick double tap calls onViewClicked once.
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
    u4f18u9009u4e61u6751u8be6u60c5 target = this.target;
    // A null target is the marker for bindings that are already cleared. Clearing it before the
    // fields makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bannerAd = null;
    target.horizontalRecycler = null;
    target.bannerVideo = null;
    target.filter = null;
    target.recycler = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer keeps the activity reachable.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
