/*
 * Screen that fetches the dynamic classification list and shows one ViewPager page per category
 * under a TabLayout. Three fixed entries with ids "a", "b" and "c" come first, followed by the
 * fetched categories in the order the server returns them. Each page is a u751fu610fu5708Fragment
 * built with its category id. Back finishes the screen, release opens u53d1u5e03u751fu610fu5708,
 * and head clicks take no action.
 */
package com.syvavel.ch.smartnewcountryside.u751fu610fu5708;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.adapter.u751fu610fu5708ViewPagerAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;
import com.syvavel.ch.smartnewcountryside.entity.DynamicClassifyEntity;
import com.syvavel.ch.smartnewcountryside.entity.u751fu610fu5708u5206u7c7bEntity;
import com.syvavel.ch.smartnewcountryside.retrofit.ObserverService;
import com.syvavel.ch.smartnewcountryside.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

public class u751fu610fu5708 extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.location)
    LinearLayout mLocation;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.record)
    ImageView mRecord;
    @BindView(R.id.head)
    ImageView mHead;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Tab entries in display order. The pager adapter receives this list together with fragments,
     * so index i in one matches index i in the other.
     */
    private List<u751fu610fu5708u5206u7c7bEntity> titles;
    private List<Fragment> fragments;
    /**
     * Holds only the fetched categories, which are appended to titles after the fixed three.
     */
    private List<u751fu610fu5708u5206u7c7bEntity> ClassifyList;

    /**
     * 发布
     */
    Intent mIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengyiquan);
        // Binding must follow setContentView so the @BindView and @OnClick ids resolve against
        // this layout.
        ButterKnife.bind(this);
        mLocation.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
        mRecord.setVisibility(View.GONE);
        mHead.setVisibility(View.VISIBLE);
        // Tabs and pages stay empty until this reply arrives, because no adapter is set before
        // then.
        getClassify();
    }

    @OnClick({R.id.back, R.id.head, R.id.release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Head clicks are received here but do nothing.
            case R.id.head:
                break;
            case R.id.release:
                mIntent = new Intent(this, u53d1u5e03u751fu610fu5708.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * 动态分类的接口
     */
    private void getClassify() {
        RetrofitFactory.getInstance()
                .API()
                .getDynamicClassify()
                .compose(BaseActivity.transformer())
                .subscribe(new ObserverService<DynamicClassifyEntity>(u751fu610fu5708.this) {
                    @Override
                    public void onSuccess(BaseEntity<DynamicClassifyEntity> response) {
                        // Both lists are rebuilt from scratch in every reply, so titles always
                        // starts with the three fixed entries.
                        ClassifyList = new ArrayList<>();
                        ClassifyList.addAll(response.getData().getList());
                        titles = new ArrayList<>();
                        //添加3个固定的分类
                        u751fu610fu5708u5206u7c7bEntity hotClassify = new u751fu610fu5708u5206u7c7bEntity();
                        // The fixed ids are passed to fragments in the same way as server ids. For
                        // example, with two fetched categories the pager has five pages: 热门, 关注,
                        // 附近, then the two fetched ones.
                        hotClassify.setId("a");
                        hotClassify.setName("热门");
                        u751fu610fu5708u5206u7c7bEntity attentionClassify = new u751fu610fu5708u5206u7c7bEntity();
                        attentionClassify.setId("b");
                        attentionClassify.setName("关注");
                        u751fu610fu5708u5206u7c7bEntity nearbyClassify = new u751fu610fu5708u5206u7c7bEntity();
                        nearbyClassify.setId("c");
                        nearbyClassify.setName("附近");
                        titles.add(hotClassify);
                        titles.add(attentionClassify);
                        titles.add(nearbyClassify);
                        //添加网络获取的分类
                        titles.addAll(ClassifyList);

                        fragments = new ArrayList<>();
                        // One fragment is created per title, in the same order, which keeps each
                        // tab label aligned with its page.
                        for (int i = 0; i < titles.size(); i++) {
                            fragments.add(new u751fu610fu5708Fragment(titles.get(i).getId()));
                        }

                        mVp.setAdapter(new u751fu610fu5708ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
                        // Links the TabLayout to the pager so that selecting a tab and swiping
                        // pages stay in step.
                        mTab.setupWithViewPager(mVp);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure only a log line is written; the pager keeps no adapter and no
                        // tabs appear.
                        Log.e("12111", "onFailure: " + errorMsg);
                    }
                });
    }//getClassify
}//class
