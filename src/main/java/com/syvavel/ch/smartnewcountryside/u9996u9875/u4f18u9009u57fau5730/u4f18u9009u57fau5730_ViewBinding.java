/*
 * Binds the views of a u4f18u9009u57fau5730 screen. The layout adds a third banner, a
 * ScreeningView, a FilterView and a release button to those of the other goods screens. Both
 * clickable views, release and back, call the same onViewClicked(View) with the clicked view, so
 * the target has to tell them apart by that argument. The one-argument constructor searches the
 * window's decor view. unbind may run once: it nulls the target, the fields and both listeners,
 * and a second call throws.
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
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u4f18u9009u57fau5730_ViewBinding implements Unbinder {
  private u4f18u9009u57fau5730 target;

  private View view2131297154;

  private View view2131296352;

  @UiThread
  public u4f18u9009u57fau5730_ViewBinding(u4f18u9009u57fau5730 target) {
    // Binding through the decor view requires the content view to be set first, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4f18u9009u57fau5730_ViewBinding(final u4f18u9009u57fau5730 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", BannerLayout.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.bannerVideo = Utils.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", BannerLayout.class);
    // Each required lookup throws when the id is missing or the view has another class, so all of
    // these ids must exist in the layout.
    target.bannerYsy = Utils.findRequiredViewAsType(source, R.id.banner_ysy, "field 'bannerYsy'", BannerLayout.class);
    target.screening = Utils.findRequiredViewAsType(source, R.id.screening, "field 'screening'", ScreeningView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // release is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, using the quoted field name in the message.
    target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
    // The release view is kept so that unbind can detach its listener.
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the shared handler can branch on which button
        // fired.
        target.onViewClicked(p0);
      }
    });
    // The back view has no field and is bound only for its click, so its reference lives only in
    // view2131296352.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the same handler as release, and the view argument is what separates the two
        // cases.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u4f18u9009u57fau5730 target = this.target;
    // A null target means the bindings were cleared already. Nulling it first makes a repeat call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bannerAd = null;
    target.horizontalRecycler = null;
    target.bannerVideo = null;
    target.bannerYsy = null;
    target.screening = null;
    target.filter = null;
    target.recycler = null;
    target.refresh = null;
    // release is cleared together with the other fields, because it was assigned in the
    // constructor.
    target.release = null;

    // Both listeners are removed so that neither view keeps a reference to the target after
    // unbinding.
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
