/*
 * Pages through a caller-supplied list of fragments and titles each tab from a parallel list of
 * strings, which must be at least as long as the fragment list.
 */
package com.valmeza.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyTabLayoutPagerAdapter extends FragmentStatePagerAdapter {

	private FragmentManager fragmentManager;
	private List<Fragment> fragments;
	private List<String> titles;

	public MyTabLayoutPagerAdapter(FragmentManager fm,List<String> titles,List<Fragment> list) {
		super(fm);
		fragmentManager = fm;
		this.titles = titles;
		fragments = list;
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
		return titles.get(position);
	}

	/**
	 * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
	 * changes to the lists show up.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
