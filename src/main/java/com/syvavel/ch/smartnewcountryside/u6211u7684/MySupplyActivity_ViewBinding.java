/*
 * Connects MySupplyActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each required view by id, assigns it to the activity, and registers
 * debounced listeners on the back view and the two tab views, all of which call onViewClicked.
 * unbind clears these fields and listeners, and it can succeed only once per binding.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySupplyActivity_ViewBinding implements Unbinder {
  private MySupplyActivity target;

  /**
   * Each listener-bearing view is kept so unbind can detach the listener set on it.
   */
  private View view2131296352;

  private View view2131297231;

  private View view2131297239;

  @UiThread
  public MySupplyActivity_ViewBinding(MySupplyActivity target) {
    // This form binds against the activity window's decor view, so it must run after
    // setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySupplyActivity_ViewBinding(final MySupplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.listed = Utils.findRequiredViewAsType(source, R.id.listed, "field 'listed'", TextView.class);
    target.listedLine = Utils.findRequiredViewAsType(source, R.id.listed_line, "field 'listedLine'", ImageView.class);
    target.shelves = Utils.findRequiredViewAsType(source, R.id.shelves, "field 'shelves'", TextView.class);
    target.shelvesLine = Utils.findRequiredViewAsType(source, R.id.shelves_line, "field 'shelvesLine'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view2131296352 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap on a tab triggers a single
    // reload.
    view2131296352.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297231 = Utils.findRequiredView(source, R.id.select_listed, "method 'onViewClicked'");
    view2131297231.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297239 = Utils.findRequiredView(source, R.id.select_shelves, "method 'onViewClicked'");
    view2131297239.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySupplyActivity target = this.target;
    // A second call throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.listed = null;
    target.listedLine = null;
    target.shelves = null;
    target.shelvesLine = null;
    target.recycler = null;
    target.refresh = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
