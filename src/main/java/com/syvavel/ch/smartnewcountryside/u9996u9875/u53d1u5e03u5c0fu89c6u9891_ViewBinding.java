/*
 * Connects the publishing screen's fields and click handling to views found under a given root
 * view, and removes those links again in unbind. Four views send their clicks to onViewClicked
 * through debouncing listeners. Each of those four is kept in a field so unbind can clear its
 * listener. The one-argument constructor uses the window's decor view as the root.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u5c0fu89c6u9891_ViewBinding implements Unbinder {
  private u53d1u5e03u5c0fu89c6u9891 target;

  /**
   * These four fields hold the click-bound views only so unbind can detach their listeners and
   * drop the references.
   */
  private View view2131296352;

  private View view2131297131;

  private View view2131297241;

  private View view2131297154;

  @UiThread
  public u53d1u5e03u5c0fu89c6u9891_ViewBinding(u53d1u5e03u5c0fu89c6u9891 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u5c0fu89c6u9891_ViewBinding(final u53d1u5e03u5c0fu89c6u9891 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    // recommend_product and select_video are each assigned to a screen field and also given a
    // click listener, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'onViewClicked'");
    target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", TextView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_video, "field 'select_video' and method 'onViewClicked'");
    target.select_video = Utils.castView(view, R.id.select_video, "field 'select_video'", ImageView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.isShow = Utils.findRequiredViewAsType(source, R.id.is_show, "field 'isShow'", LinearLayout.class);
    // back and release have no field on the screen, only a click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u53d1u5e03u5c0fu89c6u9891 target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.intro = null;
    target.recommendProduct = null;
    target.select_video = null;
    target.isShow = null;

    // Listeners are cleared so these views no longer call into the unbound screen.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
  }
}
