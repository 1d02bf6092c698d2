package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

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

/**
 * Binds the fields and click handlers of 我的代养认种 and releases them in unbind().
 */
public class u6211u7684u4ee3u517bu8ba4u79cd_ViewBinding implements Unbinder {
  private u6211u7684u4ee3u517bu8ba4u79cd target;

  private View view2131296952;

  private View view2131296352;

  private View view2131297231;

  private View view2131297239;

  @UiThread
  public u6211u7684u4ee3u517bu8ba4u79cd_ViewBinding(u6211u7684u4ee3u517bu8ba4u79cd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6211u7684u4ee3u517bu8ba4u79cd_ViewBinding(final u6211u7684u4ee3u517bu8ba4u79cd target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The "more" view is both the mOrder field and a click target, so it is looked up once and
    // cast, and onViewClicked tells it apart by id.
    view = Utils.findRequiredView(source, R.id.more, "field 'mOrder' and method 'onViewClicked'");
    target.mOrder = Utils.castView(view, R.id.more, "field 'mOrder'", TextView.class);
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listed = Utils.findRequiredViewAsType(source, R.id.listed, "field 'listed'", TextView.class);
    target.listedLine = Utils.findRequiredViewAsType(source, R.id.listed_line, "field 'listedLine'", ImageView.class);
    target.shelves = Utils.findRequiredViewAsType(source, R.id.shelves, "field 'shelves'", TextView.class);
    target.shelvesLine = Utils.findRequiredViewAsType(source, R.id.shelves_line, "field 'shelvesLine'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // select_listed and select_shelves have handlers but no fields. Their views are held only so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.select_listed, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shelves, "method 'onViewClicked'");
    view2131297239 = view;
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
    u6211u7684u4ee3u517bu8ba4u79cd target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOrder = null;
    target.mBack = null;
    target.listed = null;
    target.listedLine = null;
    target.shelves = null;
    target.shelvesLine = null;
    target.recycler = null;
    target.refresh = null;

    // Detaching each listener drops the handlers' reference to the activity, so the views no
    // longer hold it.
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
