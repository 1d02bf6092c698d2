package com.syvavel.ch.smartnewcountryside.fragment;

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

public class u9996u9875_ViewBinding implements Unbinder {
  private u9996u9875 target;

  private View view2131297852;
  private View view2131297853;
  private View view2131297854;
  private View view2131297855;
  private View view2131297856;
  private View view2131297857;
  private View view2131297860;
  private View view2131297861;
  private View view2131297862;
  private View view2131297640;
  private View view2131297866;
  private View view2131297867;
  private View view2131297868;
  private View view2131297869;
  private View view2131297870;
  private View view2131297871;
  private View view2131297872;
  private View view2131297873;
  private View view2131297874;
  private View view2131297875;
  private View view2131297876;
  private View view2131297877;
  private View view2131297878;
  private View view2131297879;
  private View view2131297880;
  private View view2131297881;
  private View view2131297882;
  private View view2131297642;

  @UiThread
  public u9996u9875_ViewBinding(final u9996u9875 target, View source) {
    this.target = target;

    View view;
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zpxx, "field 'zpxx' and method 'onViewClicked'");
    target.zpxx = Utils.castView(view, R.id.zpxx, "field 'zpxx'", LinearLayout.class);
    view2131297852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xsp, "field 'xsp' and method 'onViewClicked'");
    target.xsp = Utils.castView(view, R.id.xsp, "field 'xsp'", LinearLayout.class);
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zb, "field 'zb' and method 'onViewClicked'");
    target.zb = Utils.castView(view, R.id.zb, "field 'zb'", LinearLayout.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kb, "field 'kb' and method 'onViewClicked'");
    target.kb = Utils.castView(view, R.id.kb, "field 'kb'", ImageView.class);
    view2131297855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qghq, "field 'qghq' and method 'onViewClicked'");
    target.qghq = Utils.castView(view, R.id.qghq, "field 'qghq'", ImageView.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzjd2, "field 'yzjd2' and method 'onViewClicked'");
    target.yzjd2 = Utils.castView(view, R.id.yzjd2, "field 'yzjd2'", ImageView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jrbk = Utils.findRequiredViewAsType(source, R.id.jrbk, "field 'jrbk'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zb2, "field 'zb2' and method 'onViewClicked'");
    target.zb2 = Utils.castView(view, R.id.zb2, "field 'zb2'", ImageView.class);
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising_one, "field 'mAdvertisingOne' and method 'onViewClicked'");
    target.mAdvertisingOne = Utils.castView(view, R.id.advertising_one, "field 'mAdvertisingOne'", ImageView.class);
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising_two, "field 'mAdvertisingTwo' and method 'onViewClicked'");
    target.mAdvertisingTwo = Utils.castView(view, R.id.advertising_two, "field 'mAdvertisingTwo'", ImageView.class);
    view2131297862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertisingThree = Utils.findRequiredViewAsType(source, R.id.advertising_three, "field 'advertisingThree'", ImageView.class);
    target.mVillageRecycler = Utils.findRequiredViewAsType(source, R.id.village_recycler, "field 'mVillageRecycler'", RecyclerView.class);
    target.mRecommendedRecyler = Utils.findRequiredViewAsType(source, R.id.recommended_recyler, "field 'mRecommendedRecyler'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ncp, "method 'onViewClicked'");
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.njy, "method 'onViewClicked'");
    view2131297867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbcp, "method 'onViewClicked'");
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzjd, "method 'onViewClicked'");
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yxxc, "method 'onViewClicked'");
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzgys, "method 'onViewClicked'");
    view2131297871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fcg, "method 'onViewClicked'");
    view2131297872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wljc, "method 'onViewClicked'");
    view2131297873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tdlz, "method 'onViewClicked'");
    view2131297874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jnt, "method 'onViewClicked'");
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qwrl, "method 'onViewClicked'");
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mytc, "method 'onViewClicked'");
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dydz, "method 'onViewClicked'");
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syq, "method 'onViewClicked'");
    view2131297879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cz, "method 'onViewClicked'");
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dydz2, "method 'onViewClicked'");
    view2131297881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.syq2, "method 'onViewClicked'");
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    view2131297642 = view;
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
    u9996u9875 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mSearch = null;
    target.mBanner = null;
    target.mRecycler = null;
    target.zpxx = null;
    target.xsp = null;
    target.zb = null;
    target.kb = null;
    target.qghq = null;
    target.yzjd2 = null;
    target.jrbk = null;
    target.view = null;
    target.zb2 = null;
    target.mAdvertisingOne = null;
    target.mAdvertisingTwo = null;
    target.advertisingThree = null;
    target.mVillageRecycler = null;
    target.mRecommendedRecyler = null;
    target.tv_search = null;
    target.refresh = null;

    view2131297852.setOnClickListener(null);
    view2131297852 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297855.setOnClickListener(null);
    view2131297855 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;
    view2131297862.setOnClickListener(null);
    view2131297862 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131297867.setOnClickListener(null);
    view2131297867 = null;
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297871.setOnClickListener(null);
    view2131297871 = null;
    view2131297872.setOnClickListener(null);
    view2131297872 = null;
    view2131297873.setOnClickListener(null);
    view2131297873 = null;
    view2131297874.setOnClickListener(null);
    view2131297874 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297879.setOnClickListener(null);
    view2131297879 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
  }
}
