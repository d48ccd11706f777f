/*
 * Serves fragments and tab titles from two parallel lists by position.
 */
package com.zhuge.secondhouse.borough.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the borough price trend (second-hand, rent), titled for the tab strip.
 */
public class BoroughHouseTrendPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * Held by reference, not copied; it must have an entry for each fragment index, or
     * getPageTitle throws.
     */
    private final List<String> titles;

    public BoroughHouseTrendPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list only, so any extra titles are ignored.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
