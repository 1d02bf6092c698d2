package com.syvavel.ch.smartnewcountryside.u7269u6d41u53ebu8f66;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.ViewPagerAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布: the user's own goods sources and cars, one tab each, on 物流叫车's layout without its
 * 我的 button.
 */
public class u6211u7684u53d1u5e03 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliujiaoche);
        findViewById(R.id.mine).setVisibility(View.GONE);
        List<String> titles = new ArrayList<>();
        titles.add("我的货源");
        titles.add("我的车源");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new u6211u7684u8d27u6e90());
        fragments.add(new u6211u7684u8f66u6e90());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(pager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
