package com.syvavel.ch.smartnewcountryside.u9996u9875.u91c7u6458;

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
import com.syvavel.ch.smartnewcountryside.utils.ScreeningView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u91c7u6458_ViewBinding implements Unbinder {
  private u91c7u6458 target;

  private View view2131296352;
  private View view2131296703;
  private View view2131297154;
  private View view2131297673;
  private View view2131297674;

  @UiThread
  public u91c7u6458_ViewBinding(u91c7u6458 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u91c7u6458_ViewBinding(final u91c7u6458 target, View source) {
    this.target = target;

    View view;
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRight = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRight'", ImageView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", LinearLayout.class);
    target.bannerOne = Utils.findRequiredViewAsType(source, R.id.banner_one, "field 'bannerOne'", BannerLayout.class);
    view = Utils.findRequiredView(source, R.id.hosting, "field 'mHosting' and method 'onViewClicked'");
    target.mHosting = Utils.castView(view, R.id.hosting, "field 'mHosting'", ImageView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "field 'mRelease' and method 'onViewClicked'");
    target.mRelease = Utils.castView(view, R.id.release, "field 'mRelease'", ImageView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
    target.bannerTwo = Utils.findRequiredViewAsType(source, R.id.banner_two, "field 'bannerTwo'", BannerLayout.class);
    target.screening = Utils.findRequiredViewAsType(source, R.id.screening, "field 'screening'", ScreeningView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterView.class);
    target.mLandRecycler = Utils.findRequiredViewAsType(source, R.id.land_recycler, "field 'mLandRecycler'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    view2131297673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendinfo, "method 'onViewClicked'");
    view2131297674 = view;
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
    u91c7u6458 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mBack = null;
    target.mRight = null;
    target.mLocation = null;
    target.bannerOne = null;
    target.mHosting = null;
    target.mRelease = null;
    target.horizontalRecycler = null;
    target.bannerTwo = null;
    target.screening = null;
    target.filter = null;
    target.mLandRecycler = null;
    target.search = null;
    target.refresh = null;
    target.mine = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
  }
}
