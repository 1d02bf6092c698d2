/*
 * Hosts the two record fragments in a swipeable pager with a tab strip, under a title set in code.
 * A back control finishes the activity.
 */
package com.syvavel.ch.smartnewcountryside.u6211u7684.u6211u7684u4f59u989d.u8d26u6237u660eu7ec6;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class u8d26u6237u660eu7ec6 extends AppCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghumingxi);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("账户明细");
        titles = new ArrayList<>();
        // Tab titles are added in the same order as the fragments below, so index 0 pairs with the
        // "+" list and index 1 with the "-" list.
        titles.add("充值");
        titles.add("提现");

        fragments = new ArrayList<>();
        u5145u503c fragment1 = new u5145u503c();
        u63d0u73b0 fragment2 = new u63d0u73b0();
        fragments.add(fragment1);
        fragments.add(fragment2);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        pager.setAdapter(adapter);
        // With a limit of 2 and only two pages, the page not on screen stays within the retained
        // range, so switching tabs does not tear it down.
        pager.setOffscreenPageLimit(2);
        // Links the tabs to the pager so that tapping a tab and swiping stay in step.
        tabLayout.setupWithViewPager(pager);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
