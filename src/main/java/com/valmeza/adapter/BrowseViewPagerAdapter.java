/*
 * Serves a fixed list of fragments as ViewPager pages, taking each page title from a parallel list
 * of titles.
 */
package com.valmeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BrowseViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo lets titles be shorter than fragments by wrapping around: with three
        // fragments and two titles, page 2 gets the first title. It needs at least one title.
        return titles.get(position % titles.size());
    }

    public BrowseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
