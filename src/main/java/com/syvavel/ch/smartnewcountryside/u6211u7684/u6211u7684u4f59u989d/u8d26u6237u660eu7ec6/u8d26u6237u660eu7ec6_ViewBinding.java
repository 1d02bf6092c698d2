/*
 * Binds the title, tab layout and pager views of the account-detail activity by id. It also wires
 * the back view to onViewClicked through a debounced listener. unbind reverses all of this exactly
 * once.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

public class u8d26u6237u660eu7ec6_ViewBinding implements Unbinder {
    private u8d26u6237u660eu7ec6 target;

    private View view2131296352;

    @UiThread
    public u8d26u6237u660eu7ec6_ViewBinding(u8d26u6237u660eu7ec6 target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public u8d26u6237u660eu7ec6_ViewBinding(final u8d26u6237u660eu7ec6 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // change fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296352 = view;
        // The debouncing listener drops rapid repeat taps, so finish is not triggered twice by one
        // quick double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        u8d26u6237u660eu7ec6 target = this.target;
        // A second unbind throws. target is cleared first, so any later call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabLayout = null;
        target.pager = null;

        // The back view is kept in a field only so its listener can be removed here.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
