package com.syvavel.ch.smartnewcountryside.u9996u9875.u519cu4ea7u54c1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class AgriculturalProductsActivity_ViewBinding implements Unbinder {
  private AgriculturalProductsActivity target;

  private View view2131296316;
  private View view2131296352;
  private View view2131297154;
  private View view2131297642;
  private View view2131297643;

  @UiThread
  public AgriculturalProductsActivity_ViewBinding(AgriculturalProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriculturalProductsActivity_ViewBinding(final AgriculturalProductsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.advertising, "field 'advertising' and method 'onViewClicked'");
    target.advertising = Utils.castView(view, R.id.advertising, "field 'advertising'", ImageView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecycler'", RecyclerView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart, "method 'onViewClicked'");
    view2131297643 = view;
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
    AgriculturalProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertising = null;
    target.back = null;
    target.banner = null;
    target.categoryRecycler = null;
    target.goodsRecycler = null;
    target.location = null;
    target.refresh = null;
    target.release = null;
    target.search = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
  }
}
