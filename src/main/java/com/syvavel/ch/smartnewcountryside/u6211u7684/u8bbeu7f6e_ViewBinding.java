package com.syvavel.ch.smartnewcountryside.u6211u7684;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u8bbeu7f6e_ViewBinding implements Unbinder {
  private u8bbeu7f6e target;

  private View view2131296352;
  private View view2131297766;
  private View view2131297767;
  private View view2131297768;
  private View view2131297769;

  @UiThread
  public u8bbeu7f6e_ViewBinding(u8bbeu7f6e target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public u8bbeu7f6e_ViewBinding(final u8bbeu7f6e target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cleanCacheSize = Utils.findRequiredViewAsType(source, R.id.clean_cache_size, "field 'cleanCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    view2131297767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.management_address, "method 'onViewClicked'");
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_phone, "method 'onViewClicked'");
    view2131297769 = view;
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
    u8bbeu7f6e target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cleanCacheSize = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297767.setOnClickListener(null);
    view2131297767 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
  }
}
