/*
 * Butter Knife binding for u7f16u8f91u6536u8d27u5730u5740. The constructor stores the title, save
 * view, region view and three edit texts in the activity's fields. It attaches a debouncing click
 * listener to the save view, the region view and the title back view, and each listener forwards
 * the clicked view to onViewClicked. unbind() nulls all six fields, detaches the three listeners,
 * and throws if called a second time.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u7f16u8f91u6536u8d27u5730u5740_ViewBinding implements Unbinder {
  private u7f16u8f91u6536u8d27u5730u5740 target;

  private View submitBtnView;

  private View chooseAddressView;

  private View layoutTitleBackView;

  @UiThread
  public u7f16u8f91u6536u8d27u5730u5740_ViewBinding(u7f16u8f91u6536u8d27u5730u5740 target) {
    // Defaults the root to the decor view, so the layout must already be set; the activity's
    // ButterKnife.bind(this) runs after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u7f16u8f91u6536u8d27u5730u5740_ViewBinding(final u7f16u8f91u6536u8d27u5730u5740 target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_text, "field 'mTitle'", TextView.class);
    // The save view is both a field and a click source, so it is looked up once untyped and cast
    // afterwards; the description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.保存btn, "field 'submitBtn' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.submitBtn = Utils.castView(view, R.id.保存btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same two-step lookup as the save view, since the region view also both fills a field and
    // takes clicks.
    view = Utils.findRequiredView(source, R.id.所在地区TV, "field 'chooseAddress' and method 'onViewClicked'");
    target.chooseAddress = Utils.castView(view, R.id.所在地区TV, "field 'chooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are plain fields with no listener, so the typed lookup fetches and casts each in
    // one step.
    target.mName = Utils.findRequiredViewAsType(source, R.id.联系人ed, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.手机号ed, "field 'mPhone'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.详细地址ed, "field 'mAddress'", EditText.class);
    // The back view is bound only for its click and no field receives it, so its reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_title_back, "method 'onViewClicked'");
    layoutTitleBackView = view;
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
    u7f16u8f91u6536u8d27u5730u5740 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.submitBtn = null;
    target.chooseAddress = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;

    // Listeners are detached through the kept references, because the target's fields are already
    // null by now and the back view never had a field.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    layoutTitleBackView.setOnClickListener(null);
    layoutTitleBackView = null;
  }
}
