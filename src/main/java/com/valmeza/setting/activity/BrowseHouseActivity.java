/*
 * Shows browsing-history lists in a ViewPager with one tab per list. The set of tabs comes from a
 * comma-separated code string saved in SpUtils under "house_type_open". The starting tab comes
 * from the "house_type" extra passed by startActivity. onCreate builds the fragment list and the
 * matching tabs in the same order, so tab index i always names page i. initTabListener then links
 * the two both ways and selects the requested tab. Page swipes select tabs, tab taps move the
 * pager, and both paths restyle the tab views so only the current one is highlighted.
 */
package com.valmeza.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.widget.ArticleTabView;
import com.galtavo.newhouse.fragment.CmsBrowseNewHouseFragment;
import com.valmeza.R;
import com.valmeza.adapter.TitleSwitchPagerAdapter;
import com.valmeza.setting.fragment.BrowseHouseFragment;
import com.valmeza.setting.fragment.BrowseNewHouseFragment;
import com.valmeza.setting.fragment.RentBrowseHouseFragment;
import com.valmeza.setting.fragment.VideoBrowseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseHouseActivity extends BaseActivity {

    @BindView(R.id.outer_articles_tab_layout)
    TabLayout outerArticlesTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds -1 when the intent carries no "house_type" extra.
     */
    private  int mHouse_type;// 查看要显示界面

    /**
     * Passes the house type as an int extra. onCreate reads it back, and initTabListener picks the
     * first tab whose ArticleTabView house type equals it.
     */
    public static void startActivity(Activity activity, int  house_type) {
        Intent intent = new Intent(activity, BrowseHouseActivity.class);
        intent.putExtra("house_type", house_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHouse_type=getIntent().getIntExtra("house_type", -1);
        List<Fragment> fragmentList = new ArrayList<>();
        // An empty or missing value leaves both the fragment list and the tab layout empty.
        String houseType = SpUtils.getString(this, "house_type_open");

        if (!TextUtils.isEmpty(houseType)) {
            // The video tab is added first and built already highlighted, so whenever any tab
            // exists it sits at index 0.
            ArticleTabView articleTab = new ArticleTabView(this);
            fragmentList.add(VideoBrowseFragment.newInstance());
            articleTab.setTextImg("视频", true);
            TabLayout.Tab tab = outerArticlesTabLayout
                    .newTab()
                    .setCustomView(articleTab);
            outerArticlesTabLayout.addTab(tab);

            // Each known code adds exactly one fragment and one tab, and an unknown code adds
            // neither, which keeps the two sequences aligned. Example: "1,3" gives the pages
            // video, BrowseHouseFragment(1) and a new-house fragment, with tabs at indexes 0, 1
            // and 2.
            String[] houses = houseType.split(",");
            for (int i = 0; i < houses.length; i++) {
                ArticleTabView articleTabView = new ArticleTabView(this);
                TabLayout.Tab ourTabItem = null;
                if (houses[i].equals(String.valueOf(1))) {
                    fragmentList.add(BrowseHouseFragment.newInstance(1));
                    articleTabView.setTextImg("二手房", false);
                    articleTabView.setHouseType(1);
                    ourTabItem = outerArticlesTabLayout
                            .newTab()
                            .setCustomView(articleTabView);
                } else if (houses[i].equals(String.valueOf(2))) {
                    fragmentList.add(RentBrowseHouseFragment.newInstance(2));
                    articleTabView.setTextImg("租房", false);
                    articleTabView.setHouseType(2);
                    ourTabItem = outerArticlesTabLayout
                            .newTab()
                            .setCustomView(articleTabView);
                } else if (houses[i].equals(String.valueOf(3))) {
                    // The app-wide CMS flag picks which new-house fragment fills this page; the
                    // tab is the same either way.
                    if(App.getApp().getIsGoToCms()){
                        fragmentList.add(new CmsBrowseNewHouseFragment());
                    }else{
                        fragmentList.add(new BrowseNewHouseFragment());
                    }
                    articleTabView.setTextImg("新房", false);
                    articleTabView.setHouseType(3);
                    ourTabItem = outerArticlesTabLayout
                            .newTab()
                            .setCustomView(articleTabView);
                }
                // Null only when the code matched none of the branches above.
                if (ourTabItem != null) {
                    outerArticlesTabLayout.addTab(ourTabItem);
                }
            }
        }
        TitleSwitchPagerAdapter adapter = new TitleSwitchPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current page attached instead of recreating
        // them on every swipe.
        viewpager.setOffscreenPageLimit(2);
        // Size 1 means only the video page exists because no code was recognized. A lone page
        // needs no tabs, so the plain title is shown instead.
        if (fragmentList.isEmpty() || fragmentList.size() == 1) {
            //不显示Tab 显示ActionBar
            outerArticlesTabLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
        } else {
            outerArticlesTabLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        }
        // Runs after all tabs exist, because it ends by choosing the starting tab from them.
        initTabListener();
    }

    /**
     * Registers the pager listener and then the tab listener, and only after that selects the
     * starting tab. That selection fires onTabSelected, which moves the pager to the matching
     * page.
     */
    private void initTabListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.setCurrentItem(position);
                TabLayout.Tab selectedTab = outerArticlesTabLayout.getTabAt(position);
                // Selecting only an unselected tab avoids a redundant onTabSelected round trip,
                // since that callback sets the pager item again.
                if (selectedTab != null && !selectedTab.isSelected()) {
                    selectedTab.select();
                }
                // Restyles every tab from its own current text, leaving only the tab at the
                // selected position highlighted.
                for (int i = 0; i < outerArticlesTabLayout.getTabCount(); i++) {
                    if (i == position) {
                        ArticleTabView fragmentTabView = (ArticleTabView) outerArticlesTabLayout
                                .getTabAt(i)
                                .getCustomView();
                        fragmentTabView.setTextImg(fragmentTabView.getText().toString(), true);
                    } else {
                        ArticleTabView fragmentTabView = (ArticleTabView) outerArticlesTabLayout
                                .getTabAt(i)
                                .getCustomView();
                        fragmentTabView.setTextImg(fragmentTabView.getText().toString(), false);
                    }
                }
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                // Position 0 gets the first event name and every other position the second,
                // whatever the tab there shows.
                stringObjectHashMap.put("name", position == 0 ? "浏览房源记录-切换到二手房" : "浏览房源记录-切换到整租房");
                StatisticsUtils.statisticsSensorsData(BrowseHouseActivity.this, stringObjectHashMap);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        outerArticlesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab added in onCreate carries an ArticleTabView custom view, so this cast
                // holds for them.
                ArticleTabView fragmentTabView = (ArticleTabView) tab.getCustomView();
                fragmentTabView.setTextImg(fragmentTabView.getText().toString(), true);
                viewpager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the highlight of the tab losing selection; onTabSelected sets it on the
                // new one.
                ArticleTabView fragmentTabView = (ArticleTabView) tab.getCustomView();
                fragmentTabView.setTextImg(fragmentTabView.getText().toString(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Stops at the first match, so with duplicate codes the earliest tab wins. With no match
        // the loop selects nothing.
        for(int i=0; i<outerArticlesTabLayout.getTabCount(); i++){
            ArticleTabView tabView=(ArticleTabView)outerArticlesTabLayout.getTabAt(i).getCustomView();
            if(tabView.getHouseType()==mHouse_type){
                outerArticlesTabLayout.getTabAt(i).select();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the outer_articles_tab_layout and viewpager views bound by the
        // ViewBinding class.
        return R.layout.activity_browse_house_list;
    }

    @Override
    protected String getTitleString() {
        // This title text is shown only when the tab layout is hidden.
        return "浏览记录";
    }
}
