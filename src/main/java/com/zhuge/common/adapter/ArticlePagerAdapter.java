/*
 * Supplies a ViewPager with fragments from a list and, when given, page titles from a second list
 * indexed the same way.
 */
package com.zhuge.common.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Description: ViewPager的适配器
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;

    private List<String> titleArray;

    public ArticlePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public ArticlePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleArray) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleArray = titleArray;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the base class's title is returned; with titles, titleArray needs an
        // entry for every page.
        if (titleArray == null)
            return super.getPageTitle(position);
        else
            return titleArray.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so
        // all pages are rebuilt from fragmentList.
        return POSITION_NONE;
    }


    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no fragment state for later restoration.
        return null;
    }

}
