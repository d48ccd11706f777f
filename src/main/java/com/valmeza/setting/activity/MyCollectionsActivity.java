/*
 * Builds the collections screen as a tab strip over a ViewPager, with one page per house type
 * listed in the comma-separated house_type_open preference, after a leading video page. Each page
 * is added to the fragment list at the same moment as its tab, so tab index i and page index i
 * always refer to the same page. The two listeners in initTabListener keep the pager and the tab
 * strip in step and restyle the custom tab views. The fromIm and targetId fields are passed on to
 * the page fragments that accept them. With zero or one page the tab strip is hidden and the plain
 * title is shown instead.
 */
package com.valmeza.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.ArticleTabView;
import com.zhuge.renthouse.fragment.rentcollect.RentCollectionFragment;
import com.galtavo.newhouse.fragment.CmsNHCollectionFragment;
import com.valmeza.R;
import com.valmeza.adapter.TitleSwitchPagerAdapter;
import com.valmeza.setting.fragment.CollectionFragment;
import com.valmeza.setting.fragment.NHCollectionFragment;
import com.valmeza.setting.fragment.VideoCollectionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionsActivity extends BaseActivity {

    /**
     * Page list handed to the adapter; its order must match the tab order because both listeners
     * map between them by position.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Filled from the "fromIm" intent extra by the generated injector; stays false when the extra
     * is absent.
     */
    @Autowired
    boolean fromIm;

    /**
     * Filled from the "targetId" extra by the generated injector; stays null when the intent has
     * no such extra.
     */
    @Autowired
    String targetId;


    @BindView(R.id.outer_articles_tab_layout)
    TabLayout outerArticlesTabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collections;
    }

    @Override
    protected String getTitleString() {
        return "我的收藏";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the preference is empty or missing, nothing is added, not even the video page, so
        // the pager has no pages and the title is shown.
        String house_type_open = SpUtils.getString(this, "house_type_open");
        if (!TextUtils.isEmpty(house_type_open)) {
            ArticleTabView articleTabView = new ArticleTabView(this);

            fragments.add(VideoCollectionFragment.newInstance());
            // The video tab starts highlighted (second argument true) because it is page 0;
            // house-type tabs start plain.
            articleTabView.setTextImg("视频", true);

            TabLayout.Tab tab = outerArticlesTabLayout.newTab().setCustomView(articleTabView);
            outerArticlesTabLayout.addTab(tab);

            // For example "1,3" yields the video, second-hand and new-house pages at positions 0,
            // 1 and 2.
            String[] data = house_type_open.split(",");

            if (data != null) {
                for (String item : data) {
                    ArticleTabView articleView = new ArticleTabView(this);

                    TabLayout.Tab tab1 = null;
                    // Items must equal "1", "2" or "3" exactly; anything else, such as " 2" with a
                    // space, leaves tab1 null and adds no fragment, so tabs and pages stay
                    // aligned.
                    if (item.equals(String.valueOf(1))) {
                        fragments.add(CollectionFragment.newInstance(1, fromIm, targetId));
                        articleView.setTextImg("二手房", false);
                        tab1 = outerArticlesTabLayout.newTab().setCustomView(articleView);

                    } else if (item.equals(String.valueOf(2))) {
                        fragments.add(RentCollectionFragment.newInstance(2, fromIm, targetId));
                        articleView.setTextImg("租房", false);
                        tab1 = outerArticlesTabLayout.newTab().setCustomView(articleView);

                    } else if (item.equals(String.valueOf(3))) {

                        // The new-house page depends on a global app flag; only the Cms variant
                        // receives fromIm and targetId.
                        if(App.getApp().getIsGoToCms()) {
                            fragments.add(CmsNHCollectionFragment.newInstance(fromIm, targetId));
                        }else {
                            fragments.add(NHCollectionFragment.newInstance(false));
                        }
                        articleView.setTextImg("新房", false);
                        tab1 = outerArticlesTabLayout.newTab().setCustomView(articleView);
                    }

                    if (tab1 != null) {
                        outerArticlesTabLayout.addTab(tab1);
                    }
                }
            }
        }
        // The adapter is created only after every fragment is in the list.
        TitleSwitchPagerAdapter pagerAdapter = new TitleSwitchPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one, so from position 1 all four
        // possible pages (video plus three house types) stay loaded.
        viewpager.setOffscreenPageLimit(2);

        // A single tab would offer no choice, so with zero or one page the screen falls back to
        // the plain title.
        if (fragments.isEmpty() || fragments.size() == 1) {
            outerArticlesTabLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            outerArticlesTabLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }

        initTabListener();
    }

    private void initTabListener() {

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);

                TabLayout.Tab selectedTab = outerArticlesTabLayout.getTabAt(position);
                // When the change started from a tab tap, that tab is already selected, so the
                // select call is skipped.
                if (selectedTab != null && !selectedTab.isSelected()) {
                    selectedTab.select();
                }

                // Restyles every tab. The one matching the selected page is highlighted and the
                // rest are plain.
                for (int i = 0; i < outerArticlesTabLayout.getTabCount(); i++) {
                    if (i == position) {
                        ArticleTabView articleView = (ArticleTabView) outerArticlesTabLayout.getTabAt(i).getCustomView();
                        articleView.setTextImg(articleView.getText().toString(), true);
                    } else {
                        if (outerArticlesTabLayout.getTabAt(i) != null) {
                            ArticleTabView articleView = (ArticleTabView) outerArticlesTabLayout.getTabAt(i).getCustomView();
                            articleView.setTextImg(articleView.getText().toString(), false);
                        }
                    }
                }
                Map<String, Object> params = new HashMap<>();
                // Position 0 sends the first event name and every other position sends the second.
                params.put("name", position == 0 ? "浏览房源记录-切换到二手房" : "浏览房源记录-切换到整租房");
                StatisticsUtils.statisticsSensorsData(MyCollectionsActivity.this, params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A tab tap moves the pager to the same index; the pager listener above then restyles all
        // tabs and records the analytics event.
        outerArticlesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ArticleTabView articleTabView = (ArticleTabView) tab.getCustomView();
                // Custom views must be ArticleTabView; the current label is passed back in so only
                // the highlight state changes.
                articleTabView.setTextImg(articleTabView.getText().toString(), true);
                viewpager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Drops the highlight on the tab that lost selection, keeping its label.
                ArticleTabView articleTabView = (ArticleTabView) tab.getCustomView();
                articleTabView.setTextImg(articleTabView.getText().toString(), false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
