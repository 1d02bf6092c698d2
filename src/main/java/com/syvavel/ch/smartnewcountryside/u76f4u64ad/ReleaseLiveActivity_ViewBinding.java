/*
 * Connects ReleaseLiveActivity's annotated fields and its click handler to the views of its
 * layout, and undoes this in unbind. The one-argument constructor searches the activity's decor
 * view, while the two-argument one looks up each id, casts the view to the field's type and routes
 * all four clicks to onViewClicked. The kept view fields exist so unbind can detach those
 * listeners later.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class ReleaseLiveActivity_ViewBinding implements Unbinder {
  private ReleaseLiveActivity target;

  /**
   * Each of these keeps one view that received a listener, held only so unbind can clear it.
   */
  private View view2131296733;

  private View view2131297131;

  private View view2131297154;

  private View view2131296352;

  @UiThread
  public ReleaseLiveActivity_ViewBinding(ReleaseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseLiveActivity_ViewBinding(final ReleaseLiveActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time, naming the quoted field, when the layout lacks the id
    // or the view has another type, instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296733 = view;
    // Butterknife's debouncing listener collapses rapid repeated taps, so one quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'liveTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'onViewClicked'");
    target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", TextView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field, so only its view is kept for removing the listener.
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
    ReleaseLiveActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.liveTitle = null;
    target.recommendProduct = null;
    target.release = null;

    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
