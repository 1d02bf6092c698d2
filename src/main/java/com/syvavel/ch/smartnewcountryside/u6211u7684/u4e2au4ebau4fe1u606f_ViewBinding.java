/*
 * Connects a u4e2au4ebau4fe1u606f object to its layout. The constructor finds ten views by id
 * under a source view, casts them and stores them in the target's fields, and puts a debounced
 * click listener on twelve views. Ten of those listeners forward to target.onViewClicked(View),
 * and two, on the no and yes views, forward to target.pow(View). Each view that gets a listener is
 * also kept in a private field here, because several of them have no field in the target. unbind
 * must be called once after construction: it nulls the target's fields, removes every listener and
 * refuses a second call.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;

public class u4e2au4ebau4fe1u606f_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private u4e2au4ebau4fe1u606f target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can detach it
   * even when the target never stores that view.
   */
  private View view2131297075;

  private View view2131296982;

  private View view2131297266;

  private View view2131297579;

  private View view2131296826;

  private View view2131296693;

  private View view2131296619;

  private View view2131296690;

  private View view2131296721;

  private View view2131297335;

  private View view2131296348;

  private View view2131296674;

  @UiThread
  public u4e2au4ebau4fe1u606f_ViewBinding(u4e2au4ebau4fe1u606f target) {
    // The target's window decor view is the search root, so the target's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u4e2au4ebau4fe1u606f_ViewBinding(final u4e2au4ebau4fe1u606f target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when no view with that id exists under source, or when the view has
    // another type; the quoted text names the field in that error.
    target.layoutTitleText = Utils.findRequiredViewAsType(source, R.id.layout_title_text, "field 'layoutTitleText'", TextView.class);
    // The portrait view is both a field and a click source, so it is found as a plain View first,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.portrait, "field 'mPortrait' and method 'onViewClicked'");
    target.mPortrait = Utils.castView(view, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
    view2131297075 = view;
    // A debouncing listener ignores clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler can serve several views and tell them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.mHistoryCount = Utils.findRequiredViewAsType(source, R.id.history_count, "field 'mHistoryCount'", TextView.class);
    target.mFansCount = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'mFansCount'", TextView.class);
    target.mHistoryContactCount = Utils.findRequiredViewAsType(source, R.id.history_contact_count, "field 'mHistoryContactCount'", TextView.class);
    // The no view and the yes view share pow(View), which receives the clicked view as its only
    // way to tell them apart.
    view = Utils.findRequiredView(source, R.id.no, "field 'mNo' and method 'pow'");
    target.mNo = Utils.castView(view, R.id.no, "field 'mNo'", RelativeLayout.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show, "field 'mShow' and method 'onViewClicked'");
    target.mShow = Utils.castView(view, R.id.show, "field 'mShow'", TextView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'pow'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", LinearLayout.class);
    view2131297579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pow(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // From here on the views only take clicks and have no target field; the field in this object
    // is their only stored reference.
    view = Utils.findRequiredView(source, R.id.layout_title_back, "method 'onViewClicked'");
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_record, "method 'onViewClicked'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_contact, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.supply, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_information, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_certification, "method 'onViewClicked'");
    view2131296674 = view;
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
    u4e2au4ebau4fe1u606f target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later call hits the guard above.
    this.target = null;

    // Dropping these references keeps the target from holding on to the views after they are
    // released.
    target.layoutTitleText = null;
    target.mPortrait = null;
    target.nickName = null;
    target.mHistoryCount = null;
    target.mFansCount = null;
    target.mHistoryContactCount = null;
    target.mNo = null;
    target.mShow = null;
    target.mYes = null;
    target.recycler = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the target.
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297579.setOnClickListener(null);
    view2131297579 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
