/*
 * Wires the views of a u519cu8d44u8d44u8d28 activity to its @BindView fields and sends clicks from
 * eight views to its onViewClicked method, matching that class's annotations. Each clickable view
 * is found by id in source, cast where the target has a field, and kept in a field here so unbind
 * can detach its listener. unbind then nulls the target's ten fields and the eight kept views. It
 * is single-use: once target is null, a further unbind throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684u8ba4u8bc1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u519cu8d44u8d44u8d28_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; that nullness is what unbind checks to refuse a
   * second call.
   */
  private u519cu8d44u8d44u8d28 target;

  /**
   * Kept only for unbind. Back and confirm appear solely here because the activity has no fields
   * for them.
   */
  private View imgView;

  private View instanceView;

  private View fertilizerView;

  private View pesticideView;

  private View seedsView;

  private View machineryView;

  private View backView;

  private View confirmView;

  @UiThread
  public u519cu8d44u8d44u8d28_ViewBinding(u519cu8d44u8d44u8d28 target) {
    // Activity form of the constructor: it searches the full window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u519cu8d44u8d44u8d28_ViewBinding(final u519cu8d44u8d44u8d28 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", EditText.class);
    // A missing id throws with the quoted description, so a layout without img fails at binding
    // time rather than on first click.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // Debouncing drops rapid repeat clicks, so for example a double tap on confirm cannot start
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // instance gets a click listener like the others, but the activity's switch has no branch for
    // its id, so the click has no effect.
    view = Utils.findRequiredView(source, R.id.instance, "field 'instance' and method 'onViewClicked'");
    target.instance = Utils.castView(view, R.id.instance, "field 'instance'", ImageView.class);
    instanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four scope views bind in fertilizer, pesticide, seeds, machinery order; this order has
    // no effect on the isSelectList indices, which the activity's switch chooses by view id.
    view = Utils.findRequiredView(source, R.id.fertilizer, "field 'fertilizer' and method 'onViewClicked'");
    target.fertilizer = Utils.castView(view, R.id.fertilizer, "field 'fertilizer'", TextView.class);
    fertilizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pesticide, "field 'pesticide' and method 'onViewClicked'");
    target.pesticide = Utils.castView(view, R.id.pesticide, "field 'pesticide'", TextView.class);
    pesticideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeds, "field 'seeds' and method 'onViewClicked'");
    target.seeds = Utils.castView(view, R.id.seeds, "field 'seeds'", TextView.class);
    seedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.machinery, "field 'machinery' and method 'onViewClicked'");
    target.machinery = Utils.castView(view, R.id.machinery, "field 'machinery'", TextView.class);
    machineryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The CheckBox is bound as a field only, with no click listener; the activity installs its own
    // checked-change listener in onCreate.
    target.CheckBox = Utils.findRequiredViewAsType(source, R.id.CheckBox, "field 'CheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All eight listeners call the same onViewClicked, which branches on the id of the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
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
    u519cu8d44u8d44u8d28 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching views that
    // are already null.
    this.target = null;

    target.title = null;
    target.name = null;
    target.identity = null;
    target.img = null;
    target.instance = null;
    target.fertilizer = null;
    target.pesticide = null;
    target.seeds = null;
    target.machinery = null;
    target.CheckBox = null;

    // Removing the listeners keeps the views from holding the anonymous listeners, and through
    // them the activity, after unbind.
    imgView.setOnClickListener(null);
    imgView = null;
    instanceView.setOnClickListener(null);
    instanceView = null;
    fertilizerView.setOnClickListener(null);
    fertilizerView = null;
    pesticideView.setOnClickListener(null);
    pesticideView = null;
    seedsView.setOnClickListener(null);
    seedsView = null;
    machineryView.setOnClickListener(null);
    machineryView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
