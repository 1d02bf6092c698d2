package com.syvavel.ch.smartnewcountryside.fragment;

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
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;

public class u6211u7684_ViewBinding implements Unbinder {
  private u6211u7684 target;

  private View view2131297886;
  private View view2131297887;
  private View view2131297888;
  private View view2131296314;
  private View view2131297720;
  private View view2131297889;
  private View view2131297890;
  private View view2131297891;
  private View view2131297892;
  private View view2131297893;
  private View view2131297894;
  private View view2131297895;
  private View view2131297896;
  private View view2131297897;
  private View view2131297898;
  private View view2131297899;
  private View view2131297900;
  private View view2131297901;
  private View view2131297902;
  private View view2131297903;
  private View view2131297904;
  private View view2131297905;
  private View view2131297906;
  private View view2131297907;
  private View view2131297908;
  private View view2131297751;
  private View view2131297335;
  private View view2131297909;

  @UiThread
  public u6211u7684_ViewBinding(final u6211u7684 target, View source) {
    this.target = target;

    View view;
    target.mPortrait = Utils.findRequiredViewAsType(source, R.id.portrait, "field 'mPortrait'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recruitment, "field 'recruitment' and method 'onViewClicked'");
    target.recruitment = Utils.castView(view, R.id.recruitment, "field 'recruitment'", LinearLayout.class);
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'onViewClicked'");
    view2131297887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_order, "method 'onViewClicked'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "method 'onViewClicked'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "method 'onViewClicked'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security, "method 'onViewClicked'");
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_goods, "method 'onViewClicked'");
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege, "method 'onViewClicked'");
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin, "method 'onViewClicked'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_delivery, "method 'onViewClicked'");
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'onViewClicked'");
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale, "method 'onViewClicked'");
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification, "method 'onViewClicked'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disease, "method 'onViewClicked'");
    view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.village, "method 'onViewClicked'");
    view2131297900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "method 'onViewClicked'");
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fip, "method 'onViewClicked'");
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "method 'onViewClicked'");
    view2131297903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_evaluation, "method 'onViewClicked'");
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance, "method 'onViewClicked'");
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_information, "method 'onViewClicked'");
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view2131297908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem, "method 'onViewClicked'");
    view2131297751 = view;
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
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view2131297909 = view;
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
    u6211u7684 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPortrait = null;
    target.mName = null;
    target.mMobile = null;
    target.recruitment = null;
    target.advertising = null;

    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    view2131297887.setOnClickListener(null);
    view2131297887 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297903.setOnClickListener(null);
    view2131297903 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131297908.setOnClickListener(null);
    view2131297908 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
  }
}
