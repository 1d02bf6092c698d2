/*
 * Connects the u53d1u5e03u56feu7247u770bu75c5 activity to its layout. The constructor finds the
 * four bound views by id and stores them in the activity's fields. It also sends clicks on back
 * and release to onViewClicked through debouncing listeners. unbind undoes this once, clearing the
 * fields and both listeners.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u53d1u5e03u56feu7247u770bu75c5_ViewBinding implements Unbinder {
  private u53d1u5e03u56feu7247u770bu75c5 target;

  /**
   * Kept only so unbind can detach the listener set on the back view; view7f0901a8 does the same
   * for release.
   */
  private View view7f090048;

  private View view7f0901a8;

  @UiThread
  public u53d1u5e03u56feu7247u770bu75c5_ViewBinding(u53d1u5e03u56feu7247u770bu75c5 target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u53d1u5e03u56feu7247u770bu75c5_ViewBinding(final u53d1u5e03u56feu7247u770bu75c5 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.problem = Utils.findRequiredViewAsType(source, R.id.problem, "field 'problem'", EditText.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    view7f0901a8 = view;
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
    u53d1u5e03u56feu7247u770bu75c5 target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.problem = null;
    target.locationTxt = null;

    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
