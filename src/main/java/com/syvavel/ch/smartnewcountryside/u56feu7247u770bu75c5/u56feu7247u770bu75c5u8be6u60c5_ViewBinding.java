/*
 * Fills the detail activity's view fields by finding each id under a source view, and sends clicks
 * on comments, back and release to target.onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that source. unbind clears every field and listener and works
 * once; a second call throws IllegalStateException.
 */
package com.syvavel.ch.smartnewcountryside.u56feu7247u770bu75c5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.yyydjk.library.BannerLayout;

public class u56feu7247u770bu75c5u8be6u60c5_ViewBinding implements Unbinder {
    private u56feu7247u770bu75c5u8be6u60c5 target;

    /**
     * These three views are kept only so unbind can remove their click listeners later.
     */
    private View view2131296464;
    private View view2131296352;
    private View view2131297154;

    @UiThread
    public u56feu7247u770bu75c5u8be6u60c5_ViewBinding(u56feu7247u770bu75c5u8be6u60c5 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public u56feu7247u770bu75c5u8be6u60c5_ViewBinding(final u56feu7247u770bu75c5u8be6u60c5 target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.problemTitle = Utils.findRequiredViewAsType(source, R.id.problem_title, "field 'problemTitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // comments is both a field and a click target, so it is found once, cast into the field,
        // and then given the listener on the same view.
        view2131296464 = Utils.findRequiredView(source, R.id.comments, "field 'comments' and method 'onViewClicked'");
        target.comments = Utils.castView(view2131296464, R.id.comments, "field 'comments'", TextView.class);
        // DebouncingOnClickListener drops taps that come too soon after a previous one, and
        // forwards the rest to onViewClicked.
        view2131296464.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.commentsContent = Utils.findRequiredViewAsType(source, R.id.comments_content, "field 'commentsContent'", EditText.class);
        // back and release have no field in the activity; they are looked up only to attach the
        // click listener.
        view2131296352 = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296352.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297154 = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
        view2131297154.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        u56feu7247u770bu75c5u8be6u60c5 target = this.target;
        // Clearing twice is treated as an error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so any later unbind call fails the check above.
        this.target = null;

        target.title = null;
        target.banner = null;
        target.problemTitle = null;
        target.time = null;
        target.head = null;
        target.name = null;
        target.address = null;
        target.comments = null;
        target.recycler = null;
        target.commentsContent = null;

        // Listeners are removed so these views no longer hold a reference to target through the
        // anonymous listeners.
        view2131296464.setOnClickListener(null);
        view2131296464 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
    }
}
