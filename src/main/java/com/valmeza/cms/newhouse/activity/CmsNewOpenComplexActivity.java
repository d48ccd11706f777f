/*
 * Shows a screen with a fixed title whose view pager holds one list fragment for each month of
 * 2018, with a tab strip that mirrors the pager. initPager runs after super.onCreate and uses the
 * pager and tab fields directly, so both must already be bound by then.
 */
package com.valmeza.cms.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.activity.BaseActivity;
import com.valmeza.adapter.MyTabLayoutPagerAdapter;
import com.valmeza.fragment.CmsNewOpenComplexListFragment;

import java.util.ArrayList;
import java.util.List;

public class CmsNewOpenComplexActivity extends BaseActivity {
    @Bind(R.id.tab_new_complex)
    TabLayout tab_new_complex;
    @Bind(R.id.vp_new_complex)
    ViewPager vp_new_complex;
    /**
     * Titles and fragments are matched by index: entry i of each list is the tab label and the
     * page for month i+1.
     */
    private List<String> monthTitles = new ArrayList<>();
    private List<Fragment> monthFragments = new ArrayList<>();
    private MyTabLayoutPagerAdapter pagerAdapter;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, CmsNewOpenComplexActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_complex;
    }

    @Override
    protected String getTitleString() {
        return "新开楼盘";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPager();
    }

    private void initPager() {
        // Twelve passes give labels from 2018年1月 to 2018年12月. Each month gets its own new fragment
        // with no arguments, so every page starts out alike.
        for (int i=0;i<12;i++){
            monthTitles.add("2018年"+(i+1)+"月");
            monthFragments.add(new CmsNewOpenComplexListFragment());
        }
        pagerAdapter = new MyTabLayoutPagerAdapter(getSupportFragmentManager(), monthTitles,monthFragments );
        vp_new_complex.setAdapter(pagerAdapter);
        tab_new_complex.setupWithViewPager(vp_new_complex);
    }
}
