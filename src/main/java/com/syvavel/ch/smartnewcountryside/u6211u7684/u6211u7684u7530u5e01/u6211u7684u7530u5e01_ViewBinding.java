/*
 * Binds the views and click handlers of u6211u7684u7530u5e01 with ButterKnife. It looks up each
 * required view in the source view and stores it in the activity's field. Clicks on instructions,
 * recharge and promote go to onViewClicked, and clicks on back go to back. unbind reverses this,
 * clearing the fields and listeners.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u7530u5e01;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u6211u7684u7530u5e01_ViewBinding implements Unbinder {
    private u6211u7684u7530u5e01 target;

    /**
     * The clicked views are kept so unbind can remove their listeners; back and promote have no
     * matching field in the activity.
     */
    private View view2131296751;
    private View view2131297130;
    private View view2131296352;
    private View view2131297098;

    @UiThread
    public u6211u7684u7530u5e01_ViewBinding(u6211u7684u7530u5e01 target) {
        // Given only the activity, the binding searches its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public u6211u7684u7530u5e01_ViewBinding(final u6211u7684u7530u5e01 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.instructions, "field 'instructions' and method 'onViewClicked'");
        target.instructions = Utils.castView(view, R.id.instructions, "field 'instructions'", TextView.class);
        view2131296751 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.generalTb = Utils.findRequiredViewAsType(source, R.id.general_tb, "field 'generalTb'", TextView.class);
        target.specialTb = Utils.findRequiredViewAsType(source, R.id.special_tb, "field 'specialTb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", RelativeLayout.class);
        view2131297130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.promote, "method 'onViewClicked'");
        view2131297098 = view;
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
        u6211u7684u7530u5e01 target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instructions = null;
        target.count = null;
        target.generalTb = null;
        target.specialTb = null;
        target.recharge = null;

        // Removing the listeners drops their references to target, so these views no longer keep
        // the activity reachable.
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131297130.setOnClickListener(null);
        view2131297130 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131297098.setOnClickListener(null);
        view2131297098 = null;
    }
}
