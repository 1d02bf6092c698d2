/*
 * Binds the views of a u5730u6807u4ea7u54c1 screen to its fields and sends clicks on four views to
 * its onViewClicked method. unbind undoes both. The constructor looks up each view by resource id
 * under the given root and casts it to the field's type. Butter Knife's Utils throws if a required
 * view is missing or has the wrong type. The four clickable views are also kept in this object's
 * fields so that unbind can detach their listeners later. Binding is done on the UI thread, and
 * unbind works only once.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u76f4u8425u5546u57ce;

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
import com.syvavel.ch.smartnewcountryside.utils.FilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u5730u6807u4ea7u54c1_ViewBinding implements Unbinder {
  private u5730u6807u4ea7u54c1 target;

  private View backView;

  private View mineView;

  private View shoppingCartView;

  private View releaseView;

  @UiThread
  public u5730u6807u4ea7u54c1_ViewBinding(u5730u6807u4ea7u54c1 target) {
    // The one-argument form uses the window's decor view as the root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u5730u6807u4ea7u54c1_ViewBinding(final u5730u6807u4ea7u54c1 target, View source) {
    this.target = target;

    View view;
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", LinearLayout.class);
    // The description string names both the field and the method. It only appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search and record get a field only and no click handling.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'categoryRecycler'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.totle_count = Utils.findRequiredViewAsType(source, R.id.totle_count, "field 'totle_count'", TextView.class);
    // shopping_cart and release have no field on the target. Only their listener is bound, and the
    // view is kept here just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.shopping_cart, "method 'onViewClicked'");
    shoppingCartView = view;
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
    u5730u6807u4ea7u54c1 target = this.target;
    // Clearing this.target first marks the binding as used, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.back = null;
    target.search = null;
    target.mine = null;
    target.record = null;
    target.banner = null;
    target.categoryRecycler = null;
    target.filter = null;
    target.goodsRecycler = null;
    target.refresh = null;
    target.totle_count = null;

    // Removing the listeners stops these views from keeping a reference to the target through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
