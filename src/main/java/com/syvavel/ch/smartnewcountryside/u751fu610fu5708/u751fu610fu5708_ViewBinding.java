/*
 * Generated binding for the u751fu610fu5708 activity: it assigns seven view fields by id and
 * routes clicks on the back, head and release views to the activity's onViewClicked through
 * debouncing listeners. The three clickable views are kept in fields so that unbind can detach
 * their listeners after nulling the target's fields.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u751fu610fu5708_ViewBinding implements Unbinder {
  private u751fu610fu5708 target;

  private View backView;

  private View headView;

  private View releaseView;

  @UiThread
  public u751fu610fu5708_ViewBinding(u751fu610fu5708 target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u751fu610fu5708_ViewBinding(final u751fu610fu5708 target, View source) {
    this.target = target;

    View view;
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", LinearLayout.class);
    // back is both a field and a click target, so it is found once, then cast, and the same view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", EditText.class);
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // release has only a click handler and no field; releaseView is the sole reference kept to it.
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
    u751fu610fu5708 target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.mBack = null;
    target.mSearch = null;
    target.mRecord = null;
    target.mHead = null;
    target.mTab = null;
    target.mVp = null;

    // Clearing the listeners drops the views' references to the activity, since each anonymous
    // listener captures target.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
