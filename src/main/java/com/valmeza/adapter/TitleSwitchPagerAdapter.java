package com.valmeza.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages behind a tab strip whose tabs (new, second-hand, rent) the screen adds itself.
 */
public class TitleSwitchPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public TitleSwitchPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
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
