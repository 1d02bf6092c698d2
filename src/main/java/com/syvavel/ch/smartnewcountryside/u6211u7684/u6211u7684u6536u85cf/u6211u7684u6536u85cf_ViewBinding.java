/*
 * Binds the title and list views of the saved-items activity by id and routes back-view clicks to
 * onViewClicked through a debounced listener. unbind nulls these fields and detaches the listener.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u6536u85cf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.MyListView;

public class u6211u7684u6536u85cf_ViewBinding implements Unbinder {
    private u6211u7684u6536u85cf target;

    private View view2131296352;

    @UiThread
    public u6211u7684u6536u85cf_ViewBinding(u6211u7684u6536u85cf target) {
        // This constructor searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public u6211u7684u6536u85cf_ViewBinding(final u6211u7684u6536u85cf target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Throws at bind time if R.id.lv is absent or is not a MyListView.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296352 = view;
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
        u6211u7684u6536u85cf target = this.target;
        // Calling unbind again throws, because target is cleared before the fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.lv = null;

        // Removing the listener stops a later tap from reaching the released activity.
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
    }
}
