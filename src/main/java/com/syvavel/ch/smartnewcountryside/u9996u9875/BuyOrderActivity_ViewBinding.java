/*
 * Connects BuyOrderActivity to its layout. The constructor finds every bound view under a root
 * view and writes it into the activity's fields. It also attaches click listeners to the time, buy
 * and back views, and all three forward to onViewClicked. The clicked views are kept here so
 * unbind can detach their listeners after nulling the activity's fields; unbind may run only once.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BuyOrderActivity_ViewBinding implements Unbinder {
  private BuyOrderActivity target;

  private View view2131297409;

  private View view2131296401;

  private View view2131296352;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set;
    // BuyOrderActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, when the id is missing from the layout
    // or its view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.publisher, "field 'publisher'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.specifications = Utils.findRequiredViewAsType(source, R.id.specifications, "field 'specifications'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.isAddressLine = Utils.findRequiredViewAsType(source, R.id.isAddressLine, "field 'isAddressLine'", ImageView.class);
    target.isAddress = Utils.findRequiredViewAsType(source, R.id.isAddress, "field 'isAddress'", LinearLayout.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", LinearLayout.class);
    target.yq = Utils.findRequiredViewAsType(source, R.id.yq, "field 'yq'", EditText.class);
    target.insuranceAmount = Utils.findRequiredViewAsType(source, R.id.insurance_amount, "field 'insuranceAmount'", TextView.class);
    target.isBuy = Utils.findRequiredViewAsType(source, R.id.isBuy, "field 'isBuy'", Switch.class);
    target.isInsurance = Utils.findRequiredViewAsType(source, R.id.isInsurance, "field 'isInsurance'", LinearLayout.class);
    target.storeTime = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'storeTime'", LinearLayout.class);
    // time and buy are both fields and click targets, so each view is found once, cast into the
    // field, then given its listener.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131297409 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field in the activity, only the click handler, so only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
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
    BuyOrderActivity target = this.target;
    // The guard makes a second unbind throw instead of writing to an activity whose bindings are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.publisher = null;
    target.img = null;
    target.name = null;
    target.specifications = null;
    target.address = null;
    target.price = null;
    target.count = null;
    target.totalPrice = null;
    target.consignee = null;
    target.mobile = null;
    target.position = null;
    target.isAddressLine = null;
    target.isAddress = null;
    target.no = null;
    target.yq = null;
    target.insuranceAmount = null;
    target.isBuy = null;
    target.isInsurance = null;
    target.storeTime = null;
    target.time = null;
    target.buy = null;

    // Listeners are removed through the references kept here, because back has no field and the
    // other activity fields were just cleared.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
