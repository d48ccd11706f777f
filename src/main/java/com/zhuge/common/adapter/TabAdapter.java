/*
 * ViewPager adapter that serves a ready-made list of fragments, optionally with tab titles. Pages
 * and count come straight from the fragment list. Titles come from the title list when one was
 * given, otherwise from the default. Every fragment is reported as changed, so a data change
 * rebuilds all pages.
 */
package com.zhuge.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_Title;


    public TabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    /**
     * Leaves list_Title null, so getPageTitle falls back to the default title.
     */
    public TabAdapter(FragmentManager fm, List<Fragment> list_fragment) {
        super(fm);
        this.list_fragment = list_fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {

        return list_fragment.size();

    }

    /**
     * The modulo repeats titles when there are fewer titles than pages. For example, with 3
     * titles, position 4 gets the title at index 1.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        /***
         * 如果传入的有标题，就拿出标题，否则使用默认标题
         */
        if (list_Title != null)
            return list_Title.get(position % list_Title.size());
        else
            return super.getPageTitle(position);

    }

    /**
     * POSITION_NONE marks every page as gone, so notifyDataSetChanged destroys and recreates all
     * fragments instead of keeping the existing ones.
     */
    @Override
    public int getItemPosition(Object object) {

        return FragmentStatePagerAdapter.POSITION_NONE;
    }


}
