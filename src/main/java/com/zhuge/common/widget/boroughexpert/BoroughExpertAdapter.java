/*
 * Shows a list of fragments as pager pages and lets the whole list be swapped at runtime.
 * setFragments removes the old fragments from the FragmentManager in one transaction, runs it
 * right away, then installs the new list and notifies the pager. Because getItemPosition reports
 * every page as gone, the pager rebuilds all pages from the new list after each swap.
 */
package com.zhuge.common.widget.boroughexpert;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class BoroughExpertAdapter extends FragmentPagerAdapter {
    private static final String TAG = "BoroughExpertAdapter";
    private List<Fragment> mFragmentList;
    private FragmentManager mFm;

    public BoroughExpertAdapter(FragmentManager fm) {
        super(fm);
    }

    public BoroughExpertAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFm = fm;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int arg0) {
        return mFragmentList.get(arg0);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }



    /**
     * 移除旧的Fragment后替换为新的列表并刷新
     */
    public void setFragments(List<Fragment> fragmentList) {
        // When no list has been set yet (as after the one-argument constructor, where mFm is also
        // null), nothing is removed.
        if (mFragmentList != null){
            FragmentTransaction ft = mFm.beginTransaction();
            for (Fragment f:this.mFragmentList){
                ft.remove(f);
            }

            // The old list is cleared only if it is a different object, so passing the same list
            // back does not empty the new list as well.
            if (mFragmentList != fragmentList) {
                mFragmentList.clear();
            }
            ft.commit();
            // The removals run now, so the old fragments are detached before the pager asks
            // getItem for the new pages.
            mFm.executePendingTransactions();
        }
        this.mFragmentList = fragmentList;
        notifyDataSetChanged();
    }


    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, which
     * the list swap in setFragments depends on.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
