/*
 * Binds LowerDetailsActivity's views for Butter Knife. The two-argument constructor finds the
 * required title TextView and flow TagFlowLayout in source and stores them in the activity's
 * fields. It also sends clicks on the back view to target.onViewClicked through a debouncing
 * listener. The one-argument form uses the window's decor view as source, so the content view must
 * already be set. unbind clears all of this and may run only once per binding.
 */
package com.syvavel.ch.smartnewcountryside.u9996u9875.u5168u90e8u54c1u7c7b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LowerDetailsActivity_ViewBinding implements Unbinder {
    private LowerDetailsActivity target;
    private View backView;

    @UiThread
    public LowerDetailsActivity_ViewBinding(LowerDetailsActivity lowerDetailsActivity) {
        this(lowerDetailsActivity, lowerDetailsActivity.getWindow().getDecorView());
    }

    @UiThread
    public LowerDetailsActivity_ViewBinding(final LowerDetailsActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", TagFlowLayout.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The back view is kept only so that unbind can detach its click listener later.
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LowerDetailsActivity lowerDetailsActivity = this.target;
        // target doubles as the still-bound marker: a second unbind finds it null and throws
        // instead of clearing again.
        if (lowerDetailsActivity != null) {
            this.target = null;
            lowerDetailsActivity.title = null;
            lowerDetailsActivity.flow = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
