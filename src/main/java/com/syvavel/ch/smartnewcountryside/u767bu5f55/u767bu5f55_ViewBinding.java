/*
 * Connects the login activity to its layout. The constructor looks up three views and stores them
 * in the activity's fields. It gives five buttons listeners that pass the clicked view to
 * onViewClicked, which then switches on its id. The button views are kept so unbind can remove
 * their listeners, clear the fields and mark the binding as used.
 */
package com.syvavel.ch.smartnewcountryside.u767bu5f55;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;

/**
 * Holds the activity only between construction and unbind. A null target means the bindings were
 * already cleared.
 */
public class u767bu5f55_ViewBinding implements Unbinder {
    private u767bu5f55 target;

    /**
     * Each of these fields holds one clickable view found in the constructor. They exist only so
     * unbind can remove the listeners later.
     */
    private View view2131296352;
    private View view2131297149;
    private View view2131297160;
    private View view2131296875;
    private View view2131297573;

    @UiThread
    public u767bu5f55_ViewBinding(u767bu5f55 target) {
        // Searches the whole window, starting from the decor view, for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public u767bu5f55_ViewBinding(final u767bu5f55 target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing from the layout or has
        // another type, so the layout and these fields must stay in step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296352 = view;
        // The debouncing listener drops repeat clicks until it is re-enabled on the main thread.
        // This keeps a double tap from starting two activities or two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.reg, "method 'onViewClicked'");
        view2131297149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.retrieve, "method 'onViewClicked'");
        view2131297160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
        view2131296875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClicked'");
        view2131297573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        u767bu5f55 target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mAccount = null;
        target.mPassword = null;

        // Removing the listener releases the anonymous class, which holds the final target
        // reference, so the activity can be collected.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297160.setOnClickListener(null);
        view2131297160 = null;
        view2131296875.setOnClickListener(null);
        view2131296875 = null;
        view2131297573.setOnClickListener(null);
        view2131297573 = null;
    }
}
