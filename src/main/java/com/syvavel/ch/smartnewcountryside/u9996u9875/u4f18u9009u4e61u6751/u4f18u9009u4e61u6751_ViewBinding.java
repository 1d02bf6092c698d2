/*
 * Connects the activity's annotated view fields and click handlers to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * root, so the layout must already be set. Each lookup is a required find, which fails with a
 * message naming the field or method when the id is missing. The hosting, release and back views
 * get debouncing listeners that forward to onViewClicked or mBack, and are kept in fields so
 * unbind can remove those listeners.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u4f18u9009u4e61u6751;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u4f18u9009u4e61u6751_ViewBinding implements Unbinder {
  private u4f18u9009u4e61u6751 target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View view2131297154;

  private View view2131296703;

  private View view2131296352;

  @UiThread
  public u4f18u9009u4e61u6751_ViewBinding(u4f18u9009u4e61u6751 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4f18u9009u4e61u6751_ViewBinding(final u4f18u9009u4e61u6751 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.bannerOne = Utils.findRequiredViewAsType(source, R.id.banner_one, "field 'bannerOne'", BannerLayout.class);
    // A single lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.hosting, "field 'hosting' and method 'onViewClicked'");
    target.hosting = Utils.castView(view, R.id.hosting, "field 'hosting'", ImageView.class);
    view2131296703 = view;
    // The debouncing wrapper ignores rapid repeat taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", ImageView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerTwo = Utils.findRequiredViewAsType(source, R.id.banner_two, "field 'bannerTwo'", BannerLayout.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.horizontalCircleRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_circle_recycler, "field 'horizontalCircleRecycler'", RecyclerView.class);
    target.mImgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'mImgs'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    // back has a click handler but no field, so only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'mBack'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u4f18u9009u4e61u6751 target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.bannerOne = null;
    target.hosting = null;
    target.release = null;
    target.bannerTwo = null;
    target.horizontalRecycler = null;
    target.horizontalCircleRecycler = null;
    target.mImgs = null;
    target.filter = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
