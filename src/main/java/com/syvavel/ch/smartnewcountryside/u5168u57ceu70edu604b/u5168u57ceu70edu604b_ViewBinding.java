/*
 * Connects the fields of a u5168u57ceu70edu604b target to their layout views: the refresh layout,
 * the select, areaTxt, sexTxt and ageTxt views, three select rows, a FilterView, a BannerLayout
 * and a recycler. It also wires five clickable views to the target's handlers. The three select
 * rows all call select with the clicked view, and back and release both call onViewClicked with
 * theirs, so the target tells them apart by the view passed in. unbind nulls every bound field and
 * detaches all five listeners; it may be called only once.
 */
package com.syvavel.ch.smartnewcountryside.u5168u57ceu70edu604b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u5168u57ceu70edu604b_ViewBinding implements Unbinder {
  private u5168u57ceu70edu604b target;

  /**
   * Each clickable view is stored in one of these fields so unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View view2131296352;

  private View view2131297224;

  private View view2131297238;

  private View view2131297223;

  private View view2131297154;

  @UiThread
  public u5168u57ceu70edu604b_ViewBinding(u5168u57ceu70edu604b target) {
    // The one-argument form looks views up from the target window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u5168u57ceu70edu604b_ViewBinding(final u5168u57ceu70edu604b target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", LinearLayout.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'sexTxt'", TextView.class);
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.age_txt, "field 'ageTxt'", TextView.class);
    // One lookup serves both the selectArea field and the click handler; findRequiredView fails if
    // the id is not found, and castView checks the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'select'");
    target.selectArea = Utils.castView(view, R.id.select_area, "field 'selectArea'", LinearLayout.class);
    view2131297224 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing the clicked view on to
    // select.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sex, "field 'selectSex' and method 'select'");
    target.selectSex = Utils.castView(view, R.id.select_sex, "field 'selectSex'", LinearLayout.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_age, "field 'selectAge' and method 'select'");
    target.selectAge = Utils.castView(view, R.id.select_age, "field 'selectAge'", LinearLayout.class);
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    // Back and release share onViewClicked and are kept only as plain views, not assigned to
    // target fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view2131297154 = view;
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
    u5168u57ceu70edu604b target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the views of the released layout.
    target.refresh = null;
    target.select = null;
    target.areaTxt = null;
    target.title = null;
    target.sexTxt = null;
    target.ageTxt = null;
    target.selectArea = null;
    target.selectSex = null;
    target.selectAge = null;
    target.filter = null;
    target.banner = null;
    target.mRecycler = null;

    // Listeners are detached so none of the five views can call into the target after unbind.
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
