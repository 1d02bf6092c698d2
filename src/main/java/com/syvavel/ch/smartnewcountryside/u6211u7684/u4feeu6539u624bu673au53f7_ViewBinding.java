/*
 * Fills the mTitle and mBack fields of a u4feeu6539u624bu673au53f7 from its view tree and nulls
 * them again on unbind. No listeners are attached here, so the back image's click handler comes
 * from the activity itself.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u4feeu6539u624bu673au53f7_ViewBinding implements Unbinder {
  private u4feeu6539u624bu673au53f7 target;

  @UiThread
  public u4feeu6539u624bu673au53f7_ViewBinding(u4feeu6539u624bu673au53f7 target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4feeu6539u624bu673au53f7_ViewBinding(u4feeu6539u624bu673au53f7 target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    u4feeu6539u624bu673au53f7 target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
  }
}
