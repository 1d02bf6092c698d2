/*
 * Hosts the transaction-record screen. It sets the title and builds two tab pages, u6536u5165 then
 * u652fu51fa, and hands them with their titles to a ViewPagerAdapter. It then links the TabLayout
 * to that pager so tabs and pages stay in step. The back view closes the activity.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u4ea4u6613u8bb0u5f55;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.ViewPagerAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */

public class TransactionRecordsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init works on views of this layout, so it runs after setContentView.
        setContentView(R.layout.activity_transaction_records);
        init();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void init() {
        title.setText("交易记录");
        // titles and fragments are parallel lists. Index 0 is the first tab's title and page, and
        // index 1 the second, so both must keep the same order and length.
        titles = new ArrayList<>();
        titles.add("收入");
        titles.add("支出");
        fragments=new ArrayList<>();
        fragments.add(new u6536u5165());
        fragments.add(new u652fu51fa());
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild a page and resend its first request.
        pager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(pager);
    }
}
