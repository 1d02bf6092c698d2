// Stand-in for SmartRefreshLayout 1.x's listener.OnRefreshListener (1.x not served): the pull-down callback under its 1.x name.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
