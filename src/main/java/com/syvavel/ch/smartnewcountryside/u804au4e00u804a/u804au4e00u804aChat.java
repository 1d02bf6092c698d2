/*
 * Fragment whose layout hosts the NIM UIKit recent-contacts list. onCreateView inflates through
 * the base class, binds ButterKnife, and then puts a new RecentContactsFragment into the
 * recent_contacts container with the child fragment manager.
 */
package com.syvavel.ch.smartnewcountryside.u804au4e00u804a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.base.BaseFragment;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

/**
 * @Describe 聊天
 */
public class u804au4e00u804aChat extends BaseFragment {
    Unbinder unbinder;
    private RecentContactsFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        addRecentContactsFragment();
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_chat_list;
    }

    /**
     * 创建最近联系人列表
     */
    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        // replace swaps out any fragment already in the container, so recreating the view does not
        // stack a second list; commit runs the transaction asynchronously.
        getChildFragmentManager().beginTransaction().replace(R.id.recent_contacts, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
