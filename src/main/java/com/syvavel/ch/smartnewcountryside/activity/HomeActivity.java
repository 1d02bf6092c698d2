package com.syvavel.ch.smartnewcountryside.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.syvavel.ch.smartnewcountryside.R;
import com.syvavel.ch.smartnewcountryside.ReplaceFragmentInterface;
import com.syvavel.ch.smartnewcountryside.adapter.ViewPagerAdapter;
import com.syvavel.ch.smartnewcountryside.base.BaseActivity;
import com.syvavel.ch.smartnewcountryside.fragment.u55e8u89c6u9891;
import com.syvavel.ch.smartnewcountryside.fragment.u6211u7684;
import com.syvavel.ch.smartnewcountryside.fragment.u76f4u64ad;
import com.syvavel.ch.smartnewcountryside.fragment.u9996u9875;
import com.syvavel.ch.smartnewcountryside.u804au4e00u804a.u6211u7684u7535u8bddu672c;
import com.syvavel.ch.smartnewcountryside.u804au4e00u804a.u6700u8fd1u8054u7cfb;
import com.syvavel.ch.smartnewcountryside.u804au4e00u804a.u804au4e00u804aChat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: tabs 首页, 嗨视频, 直播, 聊一聊 and 我的. replace(tag) switches tabs; the
 * "city" extra is handed to 首页.
 */
public class HomeActivity extends BaseActivity implements ReplaceFragmentInterface {

    private RadioGroup tabs;
    private View chatPage;
    private TabLayout chatTabs;
    private ViewPager chatPager;

    private static final List<String> TAGS = Arrays.asList("首页", "嗨视频", "直播", "聊一聊", "我的");
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_video, R.id.tab_live, R.id.tab_chat, R.id.tab_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tabs = findViewById(R.id.home_tabs);
        chatPage = findViewById(R.id.chat_page);
        chatTabs = findViewById(R.id.chat_tabs);
        chatPager = findViewById(R.id.chat_pager);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        show(TAGS.get(i));
                    }
                }
            }
        });
        tabs.check(R.id.tab_home);
    }

    @Override
    public void replace(String tag) {
        tabs.check(TAB_IDS[TAGS.indexOf(tag)]);
    }

    private void show(String tag) {
        // The chat pages are built the first time their tab is chosen: the phone book asks for a
        // login as soon as it shows.
        if ("聊一聊".equals(tag) && chatPager.getAdapter() == null) {
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new u804au4e00u804aChat());
            fragments.add(new u6211u7684u7535u8bddu672c());
            fragments.add(new u6700u8fd1u8054u7cfb());
            chatPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments,
                    Arrays.asList("聊天", "电话本", "最近联系")));
            chatTabs.setupWithViewPager(chatPager);
        }
        chatPage.setVisibility("聊一聊".equals(tag) ? View.VISIBLE : View.GONE);
        // The other tabs' fragments are made the first time their tab is chosen, then hidden and
        // shown; at once, as RadioGroup.check reports one choice twice.
        FragmentTransaction pages = getSupportFragmentManager().beginTransaction();
        for (String other : TAGS) {
            Fragment page = getSupportFragmentManager().findFragmentByTag(other);
            if (page != null && !other.equals(tag)) {
                pages.hide(page);
            }
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        if (page != null) {
            pages.show(page);
        } else if ((page = page(tag)) != null) {
            pages.add(R.id.home_content, page, tag);
        }
        pages.commitNow();
    }

    /**
     * The fragment of a tab; null for 聊一聊 (its pager above).
     * 首页 gets the "city" extra as its "city" argument.
     */
    private Fragment page(String tag) {
        switch (tag) {
            case "首页":
                Bundle arguments = new Bundle();
                arguments.putString("city", getIntent().getStringExtra("city"));
                Fragment home = new u9996u9875();
                home.setArguments(arguments);
                return home;
            case "嗨视频":
                return new u55e8u89c6u9891();
            case "直播":
                return new u76f4u64ad();
            case "我的":
                return new u6211u7684();
            default:
                return null;
        }
    }
}
