package com.syvavel.ch.smartnewcountryside.u76f4u64ad.gift;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of GiftPop, one GiftFragment of up to 8 gifts each.
 */
public class GiftPagerAdapter extends FragmentPagerAdapter {
    private List<GiftFragment> fragments;

    public GiftPagerAdapter(FragmentManager fm, List<GiftFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
