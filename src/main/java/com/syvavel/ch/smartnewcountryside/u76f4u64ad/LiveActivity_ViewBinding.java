/*
 * Connects LiveActivity to its layout. The constructor stores thirteen views in the activity's
 * fields and gives six views listeners. Each listener calls a no-argument method on the activity,
 * so none of those methods receives the clicked view. Four of the clickable views are also stored
 * as fields; send and img_cancel only get listeners. unbind reverses all of this, and a second
 * call throws.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.netease.vcloud.video.render.NeteaseView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The target is cleared in unbind. The clickable views are kept in the fields below because unbind
 * needs them to remove listeners.
 */
public class LiveActivity_ViewBinding implements Unbinder {
    private LiveActivity target;

    /**
     * One field for each of the six views that get a listener, whether or not that view is also an
     * activity field.
     */
    private View view2131297340;
    private View view2131296409;
    private View view2131296344;
    private View view2131297131;
    private View view2131297244;
    private View view2131296451;

    @UiThread
    public LiveActivity_ViewBinding(LiveActivity target) {
        // Uses the activity's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has a different class, so each
        // layout id and field type must match.
        target.netease = Utils.findRequiredViewAsType(source, R.id.netease, "field 'netease'", NeteaseView.class);
        // The view is found once and then cast. The same instance becomes the activity field and
        // receives the listener, so both always refer to one view.
        view = Utils.findRequiredView(source, R.id.switch_cameras, "field 'switchCameras' and method 'switchCameras'");
        target.switchCameras = Utils.castView(view, R.id.switch_cameras, "field 'switchCameras'", ImageView.class);
        view2131297340 = view;
        // The debouncing listener drops a second click that arrives before it is re-enabled on the
        // main thread. This limits repeated camera switches from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.switchCameras();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
        // These views are bound as fields only and get no listener here.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'attention'");
        target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.attention();
            }
        });
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftAnimLayout.class);
        target.svg = Utils.findRequiredViewAsType(source, R.id.svg, "field 'svg'", SVGAImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'recommendProduct'");
        target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", RelativeLayout.class);
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recommendProduct();
            }
        });
        // send and img_cancel get listeners but no activity field, so the activity cannot reach
        // these views through its own fields.
        view = Utils.findRequiredView(source, R.id.send, "method 'send'");
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.send();
            }
        });
        // img_cancel calls onViewClicked() with no argument, so that method never sees which view
        // was clicked.
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onViewClicked'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveActivity target = this.target;
        // Guards against a second unbind. The target is cleared before the fields, so a repeat
        // call always fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set. Any activity code that runs after unbind sees
        // null for these views.
        target.netease = null;
        target.switchCameras = null;
        target.cancel = null;
        target.content = null;
        target.chat = null;
        target.recycler = null;
        target.head = null;
        target.name = null;
        target.attention = null;
        target.giftLayout = null;
        target.svg = null;
        target.img = null;
        target.recommendProduct = null;

        // Each stored clickable view loses its listener, and its reference is then dropped. This
        // releases the activity held by the anonymous listeners.
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
