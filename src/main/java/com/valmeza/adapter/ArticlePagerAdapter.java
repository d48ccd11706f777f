/*
 * Serves ViewPager pages from a caller-supplied fragment list, indexed by position. The list is
 * kept by reference, not copied.
 */
package com.valmeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment列表数据
 */

public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public ArticlePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page has changed. So each notifyDataSetChanged
        // destroys and recreates all pages from the current list, even unchanged ones.
        return POSITION_NONE;
    }
}
