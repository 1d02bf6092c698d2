// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (1.x not served): the 1.x name of the served refresh-layout-kernel 2.1.0 interface.
package com.scwang.smartrefresh.layout.api;

/**
 * What the 1.x listeners receive: every call (finishRefresh, finishLoadMore, ...) is the served
 * kernel's com.scwang.smart.refresh.layout.api.RefreshLayout.
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
