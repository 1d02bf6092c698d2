/*
 * Connects PlayVideoActivity to its layout. The constructor stores thirteen views in the
 * activity's fields and gives seven views listeners that pass the clicked view on. heart, head,
 * attention, back and gift all call onViewClicked, so that method must tell them apart by view id.
 * recommend_product and close both call recommend_product, which also receives the clicked view.
 * unbind nulls the fields, removes the seven listeners and throws if called twice.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.utils.CircleImageView;
import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.opensource.svgaplayer.SVGAImageView;
import com.yqw.hotheart.HeartRelativeLayout;

/**
 * The target is cleared in unbind. The seven view fields below exist so unbind can remove
 * listeners from every clickable view.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
    private PlayVideoActivity target;

    /**
     * One field for each view that gets a listener. This includes back, gift and close, which are
     * not activity fields.
     */
    private View view2131296687;
    private View view2131296685;
    private View view2131296344;
    private View view2131297131;
    private View view2131296352;
    private View view2131296663;
    private View view2131296451;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id or the view is another class.
        // Renaming a layout id or changing a field type needs a matching change here.
        target.heart_layout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heart_layout'", HeartRelativeLayout.class);
        // The view is found once and cast to the field type. The field and the listener therefore
        // share one instance.
        view = Utils.findRequiredView(source, R.id.heart, "field 'heart' and method 'onViewClicked'");
        target.heart = Utils.castView(view, R.id.heart, "field 'heart'", ImageView.class);
        view2131296687 = view;
        // The clicked view is passed through, so onViewClicked can switch on its id. Five
        // different views all reach that method this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
        target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attention, "field 'attention' and method 'onViewClicked'");
        target.attention = Utils.castView(view, R.id.attention, "field 'attention'", TextView.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftAnimLayout.class);
        // These views are bound as fields only. Input and playback are handled elsewhere in the
        // activity, not through listeners here.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", AdvanceTextureView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.svg = Utils.findRequiredViewAsType(source, R.id.svg, "field 'svg'", SVGAImageView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // Unlike the other clickable views, this one and close call recommend_product. Any
        // branching between the two must use the id of the view passed in.
        view = Utils.findRequiredView(source, R.id.recommend_product, "field 'recommendProduct' and method 'recommend_product'");
        target.recommendProduct = Utils.castView(view, R.id.recommend_product, "field 'recommendProduct'", RelativeLayout.class);
        view2131297131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recommend_product(clickedView);
            }
        });
        // back and gift have listeners but no activity field. onViewClicked must therefore handle
        // their ids without the activity holding a reference to them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift, "method 'onViewClicked'");
        view2131296663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // close shares the recommend_product handler with the recommend_product view, so both
        // clicks arrive at the same method.
        view = Utils.findRequiredView(source, R.id.close, "method 'recommend_product'");
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.recommend_product(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayVideoActivity target = this.target;
        // A second unbind throws because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fields are cleared. Activity code running after unbind must not use these
        // views.
        target.heart_layout = null;
        target.heart = null;
        target.likeCount = null;
        target.head = null;
        target.name = null;
        target.attention = null;
        target.giftLayout = null;
        target.content = null;
        target.textureView = null;
        target.recycler = null;
        target.svg = null;
        target.img = null;
        target.recommendProduct = null;

        // Removes each of the seven listeners and drops the stored view, so no listener keeps the
        // activity reachable.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131297131.setOnClickListener(null);
        view2131297131 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
    }
}
