/*
 * Serves a fixed list of fragments to a view pager, one page per fragment, with tab titles taken
 * from a parallel list. Every page is reported as changed, so the pager rebuilds its pages
 * whenever it is notified.
 */
package com.valmeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

/**
 * tab适配器
 */

public class TabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The index wraps around the title list: with 3 titles, position 4 shows the title at
        // index 1. A null list falls back to the default title.
        return titles != null ? titles.get(position % titles.size()) : super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate all pages on
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }
}
