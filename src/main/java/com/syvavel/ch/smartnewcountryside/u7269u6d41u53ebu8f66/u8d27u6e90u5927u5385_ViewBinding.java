/*
 * Generated binding for the list fragment. The constructor looks up each required view in the
 * fragment's inflated view, stores six of them in the fragment's fields and attaches click
 * listeners to five; unbind reverses both steps. start, end and release are both fields and click
 * targets, while confirm and reset are only click targets. Four listeners forward to screen, which
 * switches on the view id, and release calls the no-argument onViewClicked.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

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
import com.yyydjk.library.BannerLayout;

public class u8d27u6e90u5927u5385_ViewBinding implements Unbinder {
  private u8d27u6e90u5927u5385 target;

  private View startView;
  private View endView;
  private View releaseView;
  private View confirmView;
  private View resetView;

  @UiThread
  public u8d27u6e90u5927u5385_ViewBinding(final u8d27u6e90u5927u5385 target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    View view;
    // One lookup serves both the field and the listener; castView checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'screen'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // Extending DebouncingOnClickListener collapses a burst of rapid clicks, so a quick double tap
    // on a filter control runs screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'screen'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mGoodsSupply = Utils.findRequiredViewAsType(source, R.id.goods_supply, "field 'mGoodsSupply'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped here because onViewClicked takes none; release has a single
        // action.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'screen'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'screen'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screen(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u8d27u6e90u5927u5385 target = this.target;
    // Clearing target first means a second call throws instead of touching fields the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.start = null;
    target.end = null;
    target.refresh = null;
    target.mGoodsSupply = null;
    target.release = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // fragment after its view is destroyed.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
