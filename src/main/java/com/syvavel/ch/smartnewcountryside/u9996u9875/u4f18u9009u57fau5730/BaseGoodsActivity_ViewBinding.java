/*
 * Binds BaseGoodsActivity's views. ButterKnife.bind(this) in its onCreate finds this class by the
 * name suffix _ViewBinding. Each annotated field gets the view found under its layout id in the
 * root view, and clicks on the back view call onViewClicked, which finishes the activity. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and detaches
 * the listener, and a second unbind throws because the stored target is already null.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u57fau5730;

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

public class BaseGoodsActivity_ViewBinding implements Unbinder {
  private BaseGoodsActivity target;

  private View view2131296352;

  @UiThread
  public BaseGoodsActivity_ViewBinding(BaseGoodsActivity target) {
    // The decor view only holds these ids after setContentView, which onCreate calls before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseGoodsActivity_ViewBinding(final BaseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws here with the quoted field name, so renaming an id in the
    // layout breaks binding at runtime.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerLayout.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", BannerLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener.
    view2131296352 = view;
    // The debouncing listener suppresses a rapid repeat click, so finish is not requested twice
    // from one double tap.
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
    BaseGoodsActivity target = this.target;
    // A null target shows unbind already ran. Nulling it before clearing the fields makes any
    // repeat call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bannerAd = null;
    target.horizontalRecycler = null;
    target.bannerVideo = null;
    target.recycler = null;
    target.refresh = null;

    // Dropping the listener releases its captured reference to the activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
