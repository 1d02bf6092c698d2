/*
 * Connects the goods-list fragment to its inflated layout. The constructor looks up the banner,
 * refresh and recycler views by id and routes clicks on the release view to the fragment's release
 * method. unbind undoes all of it.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvavel.ch.smartnewcountryside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

public class u6211u7684u8d27u6e90_ViewBinding implements Unbinder {
    private u6211u7684u8d27u6e90 target;

    private View releaseView;

    @UiThread
    public u6211u7684u8d27u6e90_ViewBinding(final u6211u7684u8d27u6e90 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.release, "method 'release'");
        releaseView = view;
        // The debouncing listener drops rapid repeat clicks, so one quick double tap opens the
        // posting screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.release();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        u6211u7684u8d27u6e90 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.refresh = null;
        target.mRecycler = null;

        // Removing the listener means the view no longer holds a reference to the fragment.
        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
