/*
 * Binds the views and click handlers of u4ee3u517bu4ee3u79cd to its fields in ButterKnife style.
 * The constructor looks up each id under a root view and writes it into the target's fields, wires
 * two clickable views to the target's onViewClicked, and unbind reverses all of it. The binding
 * keeps the target and the two clickable views so that unbind can detach them; unbind must run
 * once, since a second call throws.
 */
package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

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
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u4ee3u517bu4ee3u79cd_ViewBinding implements Unbinder {
  private u4ee3u517bu4ee3u79cd target;

  private View backView;

  private View releaseView;

  @UiThread
  public u4ee3u517bu4ee3u79cd_ViewBinding(u4ee3u517bu4ee3u79cd target) {
    // With no root given, the lookup searches the activity window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4ee3u517bu4ee3u79cd_ViewBinding(final u4ee3u517bu4ee3u79cd target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the string
    // names the field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.myDaiYang = Utils.findRequiredViewAsType(source, R.id.more, "field 'myDaiYang'", TextView.class);
    target.bannerOne = Utils.findRequiredViewAsType(source, R.id.banner_one, "field 'bannerOne'", BannerLayout.class);
    target.bannerTwo = Utils.findRequiredViewAsType(source, R.id.banner_two, "field 'bannerTwo'", BannerLayout.class);
    target.bannerThree = Utils.findRequiredViewAsType(source, R.id.banner_three, "field 'bannerThree'", BannerLayout.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.mRegionText = Utils.findRequiredViewAsType(source, R.id.region_text, "field 'mRegionText'", TextView.class);
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'mCategoryText'", TextView.class);
    target.mScreeningText = Utils.findRequiredViewAsType(source, R.id.screening_text, "field 'mScreeningText'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.screening = Utils.findRequiredViewAsType(source, R.id.screening, "field 'screening'", ScreeningView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    View view;
    // Back and release share one handler, so onViewClicked has to tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    releaseView = view;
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
    u4ee3u517bu4ee3u79cd target = this.target;
    // Clearing target first marks the binding as spent, so a repeat unbind fails here instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.mTitle = null;
    target.myDaiYang = null;
    target.bannerOne = null;
    target.bannerTwo = null;
    target.bannerThree = null;
    target.horizontalRecycler = null;
    target.mRegionText = null;
    target.mCategoryText = null;
    target.mScreeningText = null;
    target.mRecycler = null;
    target.screening = null;
    target.filter = null;

    // Removing the listeners drops their references to the target, then the view fields are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
