/*
 * Binds the views of one browsing-history row to the fields of
 * BrowsingHistoryGoodsAdapter.ViewHolder, and clears them again. The constructor looks up each
 * view by id in the inflated row and writes it straight into the holder; findRequiredViewAsType
 * fails at once if an id is missing or the view has the wrong type. unbind() nulls every field so
 * the holder stops holding views, and it may run only once per binding.
 */
package com.syvavel.ch.smartnewcountryside.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class BrowsingHistoryGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowsingHistoryGoodsAdapter.ViewHolder target;

  @UiThread
  public BrowsingHistoryGoodsAdapter$ViewHolder_ViewBinding(BrowsingHistoryGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries a field description so that a failure names the holder field that could
    // not be bound.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.browse_count, "field 'browseCount'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.browser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'browser'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryGoodsAdapter.ViewHolder target = this.target;
    // A second unbind() hits the null target and throws, because the first call already cleared
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference before clearing the fields, so the holder and its
    // views are not kept alive through this object.
    this.target = null;

    target.item = null;
    target.img = null;
    target.title = null;
    target.price = null;
    target.browseCount = null;
    target.address = null;
    target.browser = null;
    target.date = null;
  }
}
