/*
 * Shows a two-page tabbed screen. onCreate inflates the layout and binds the tab strip and pager.
 * It then fills a title list and a fragment list in the same order, hands both to a
 * ViewPagerAdapter, picks the start page and links the tabs to the pager. Clicks on back and mine
 * come through the generated binding into onViewClicked.
 */
package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.ViewPagerAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class u7269u6d41u53ebu8f66 extends BaseActivity {
    Intent mIntent;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.pager)
    ViewPager mPager;
    private List<Fragment> fragments;
    private List<String> titles;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliujiaoche);
        ButterKnife.bind(this);
        titles = new ArrayList<>();
        titles.add("货源大厅");
        titles.add("车源大厅");
        fragments = new ArrayList<>();
        fragments.add(new u8d27u6e90u5927u5385());
        fragments.add(new u9644u8fd1u8f66u6e90());
        mPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Only the presence of the "aaa" extra matters, not its value; any launch carrying it
        // opens on the second page (index 1).
        if (getIntent().hasExtra("aaa")) {
            mPager.setCurrentItem(1);
        } else {
            mPager.setCurrentItem(0);
        }
        // Runs after the adapter is set, so the tab strip is built from a pager that already has
        // its pages.
        mTab.setupWithViewPager(mPager);
    }


    @OnClick({R.id.back, R.id.mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.mine:
                mIntent = new Intent(this, u6211u7684u53d1u5e03.class);
                startActivity(mIntent);
                break;
        }
    }
}
