/*
 * Binds the cargo publishing screen's views with Butter Knife. The constructor finds each required
 * view under the given root, casts it, stores it in the activity's fields, and attaches debounced
 * click listeners that all forward to the activity's onViewClicked. unbind reverses this by
 * nulling the activity's fields and detaching the five listeners; it may be called only once.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u8d27u6e90_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call then throws.
   */
  private u53d1u5e03u8d27u6e90 target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View originView;
  private View destinationView;
  private View selectModelsView;
  private View backView;
  private View releaseView;

  @UiThread
  public u53d1u5e03u8d27u6e90_ViewBinding(u53d1u5e03u8d27u6e90 target) {
    // Binds against the window's decor view, so the ids are searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u8d27u6e90_ViewBinding(final u53d1u5e03u8d27u6e90 target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.origin, "field 'mOrigin' and method 'onViewClicked'");
    target.mOrigin = Utils.castView(view, R.id.origin, "field 'mOrigin'", TextView.class);
    originView = view;
    // Debounces rapid repeated clicks before passing the view to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination, "field 'mDestination' and method 'onViewClicked'");
    target.mDestination = Utils.castView(view, R.id.destination, "field 'mDestination'", TextView.class);
    destinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_models, "field 'mSelectModels' and method 'onViewClicked'");
    target.mSelectModels = Utils.castView(view, R.id.select_models, "field 'mSelectModels'", TextView.class);
    selectModelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
    target.mWordNum = Utils.findRequiredViewAsType(source, R.id.word_num, "field 'mWordNum'", TextView.class);
    // back and release have no fields, only the click method, so they are looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    u53d1u5e03u8d27u6e90 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOrigin = null;
    target.mDestination = null;
    target.mSelectModels = null;
    target.mName = null;
    target.mWeight = null;
    target.mRemark = null;
    target.mWordNum = null;

    // Detaching the listeners drops the views' references to the activity.
    originView.setOnClickListener(null);
    originView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    selectModelsView.setOnClickListener(null);
    selectModelsView = null;
    backView.setOnClickListener(null);
    backView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
