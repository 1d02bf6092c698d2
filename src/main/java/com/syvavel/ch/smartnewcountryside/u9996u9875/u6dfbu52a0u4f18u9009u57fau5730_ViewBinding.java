/*
 * Wires the activity to its layout. The constructor looks up each required view by id and stores
 * it in the matching activity field, then gives the five clickable views a debouncing listener
 * that forwards to onViewClicked. The single-argument constructor uses the window's decor view as
 * the lookup root. unbind undoes this once by nulling the fields and removing the listeners, and a
 * second call throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u6dfbu52a0u4f18u9009u57fau5730_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private u6dfbu52a0u4f18u9009u57fau5730 target;

  /**
   * Each of these view fields keeps one clicked view only so that unbind can remove its listener.
   */
  private View view2131297235;

  private View view2131297230;

  private View view2131297227;

  private View view2131296352;

  private View view2131296311;

  @UiThread
  public u6dfbu52a0u4f18u9009u57fau5730_ViewBinding(u6dfbu52a0u4f18u9009u57fau5730 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u6dfbu52a0u4f18u9009u57fau5730_ViewBinding(final u6dfbu52a0u4f18u9009u57fau5730 target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
    // The view is fetched as a plain View and then cast, because the same view is both stored in a
    // field and given a click listener. The lookup fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.select_province, "field 'selectProvince' and method 'onViewClicked'");
    target.selectProvince = Utils.castView(view, R.id.select_province, "field 'selectProvince'", LinearLayout.class);
    view2131297235 = view;
    // The debouncing listener ignores repeat clicks that come too close together, so a double tap
    // cannot open two popups or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onViewClicked'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", LinearLayout.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_district, "field 'selectDistrict' and method 'onViewClicked'");
    target.selectDistrict = Utils.castView(view, R.id.select_district, "field 'selectDistrict'", LinearLayout.class);
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The back and add views get no activity field; they are kept here only so their listeners can
    // be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    u6dfbu52a0u4f18u9009u57fau5730 target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so any later call sees the bindings as gone.
    this.target = null;

    target.title = null;
    target.province = null;
    target.selectProvince = null;
    target.city = null;
    target.selectCity = null;
    target.district = null;
    target.selectDistrict = null;
    target.name = null;
    target.area = null;
    target.unit = null;
    target.introduce = null;
    target.recycler = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
