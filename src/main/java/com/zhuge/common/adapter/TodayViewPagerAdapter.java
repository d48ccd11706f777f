/*
 * Serves a fixed list of fragments to a ViewPager in list order, so the page count is simply the
 * list size.
 */
package com.zhuge.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TodayViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;


    public TodayViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    /**
     * FragmentPagerAdapter asks for a fragment only when its manager does not already hold one for
     * that position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
