package com.syvavel.ch.smartnewcountryside.u4ee3u517bu4ee3u79cd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

/**
 * Binds the views and click handlers that 发布代养认种 declares to the views found under a source view,
 * and undoes it in unbind().
 */
public class u53d1u5e03u4ee3u517bu8ba4u79cd_ViewBinding implements Unbinder {
  private u53d1u5e03u4ee3u517bu8ba4u79cd target;

  private View view2131296352;

  private View view2131297503;

  private View view2131296314;

  private View view2131297154;

  private View view2131297068;

  @UiThread
  public u53d1u5e03u4ee3u517bu8ba4u79cd_ViewBinding(u53d1u5e03u4ee3u517bu8ba4u79cd target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u4ee3u517bu8ba4u79cd_ViewBinding(final u53d1u5e03u4ee3u517bu8ba4u79cd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the stated type. A layout change therefore fails here at bind time instead of
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131296352 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so quick double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.unit, "field 'unit' and method 'onViewClicked'");
    target.unit = Utils.castView(view, R.id.unit, "field 'unit'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.address, "field 'selectAddress'", TextView.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isOriginal = Utils.findRequiredViewAsType(source, R.id.is_original, "field 'isOriginal'", Switch.class);
    target.isProvide = Utils.findRequiredViewAsType(source, R.id.is_provide, "field 'isProvide'", Switch.class);
    target.isSubsequent = Utils.findRequiredViewAsType(source, R.id.is_subsequent, "field 'isSubsequent'", Switch.class);
    target.isMail = Utils.findRequiredViewAsType(source, R.id.is_mail, "field 'isMail'", Switch.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.sub_layout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'sub_layout'", LinearLayout.class);
    // release and plus get only a click handler and no field, so they are kept here just so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onViewClicked'");
    view2131297068 = view;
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
    u53d1u5e03u4ee3u517bu8ba4u79cd target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.name = null;
    target.price = null;
    target.unit = null;
    target.selectAddress = null;
    target.isOriginal = null;
    target.isProvide = null;
    target.isSubsequent = null;
    target.isMail = null;
    target.serialNumber = null;
    target.verificationCode = null;
    target.info = null;
    target.recycler = null;
    target.parent_layout = null;
    target.sub_layout = null;

    // Clearing the listeners stops these views from keeping the target reachable through the
    // anonymous handlers.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
  }
}
