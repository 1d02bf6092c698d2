// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (1.x not served): the 1.x class name over the served refresh-layout-kernel 2.1.0, which does the work.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The kernel's layout under the 1.x name. The 1.x listeners are adapted to the kernel's and
 * receive this layout as the 1.x RefreshLayout; finishRefresh/finishLoadMore and the rest are
 * the kernel's own. 1.x came with a default header and footer, the kernel alone with none (and
 * then never refreshes), so a layout without them gets a text header and footer when attached.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
                    @Override
                    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onRefresh(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        listener.onLoadMore(SmartRefreshLayout.this);
                    }
                });
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        if (!isInEditMode()) {
            if (getRefreshHeader() == null) {
                setRefreshHeader(new TextHeader(label(getContext())));
            }
            if (getRefreshFooter() == null) {
                setRefreshFooter(new TextFooter(label(getContext())));
            }
        }
        super.onAttachedToWindow();
    }

    private static TextView label(Context context) {
        TextView text = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.GRAY);
        text.setTextSize(14);
        return text;
    }

    /** Tells the pull-down state in words. */
    private static final class TextHeader extends RefreshHeaderWrapper {
        private final TextView text;

        TextHeader(TextView text) {
            super(text);
            this.text = text;
            text.setText("下拉可以刷新");
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState newState) {
            super.onStateChanged(layout, oldState, newState);
            if (newState == RefreshState.ReleaseToRefresh) {
                text.setText("释放立即刷新");
            } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
                text.setText("正在刷新...");
            } else if (newState == RefreshState.RefreshFinish) {
                text.setText("刷新完成");
            } else if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.None) {
                text.setText("下拉可以刷新");
            }
        }
    }

    /** Tells the pull-up state in words. */
    private static final class TextFooter extends RefreshFooterWrapper {
        private final TextView text;

        TextFooter(TextView text) {
            super(text);
            this.text = text;
            text.setText("上拉加载更多");
        }

        @Override
        public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   RefreshState oldState, RefreshState newState) {
            super.onStateChanged(layout, oldState, newState);
            if (newState == RefreshState.ReleaseToLoad) {
                text.setText("释放立即加载");
            } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
                text.setText("正在加载...");
            } else if (newState == RefreshState.LoadFinish) {
                text.setText("加载完成");
            } else if (newState == RefreshState.PullUpToLoad || newState == RefreshState.None) {
                text.setText("上拉加载更多");
            }
        }
    }
}
