package com.syvavel.ch.smartnewcountryside.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.syvavel.ch.smartnewcountryside.entity.u751fu610fu5708u5206u7c7bEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of 生意圈, one a category; page i is titled with the name of classifies.get(i).
 */
public class u751fu610fu5708ViewPagerAdapter extends ViewPagerAdapter {

    public u751fu610fu5708ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<u751fu610fu5708u5206u7c7bEntity> classifies) {
        super(fm, fragments, names(classifies));
    }

    private static List<String> names(List<u751fu610fu5708u5206u7c7bEntity> classifies) {
        List<String> names = new ArrayList<>();
        for (u751fu610fu5708u5206u7c7bEntity classify : classifies) {
            names.add(classify.getName());
        }
        return names;
    }
}
