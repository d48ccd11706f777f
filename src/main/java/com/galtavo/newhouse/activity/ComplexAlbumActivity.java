/*
 * Shows a complex's picture album as a tab strip above a view pager, with one tab and one
 * ComplexFragment page for each picture group passed in through startActivity, but only for groups
 * that have pictures. onCreate reads the extras and builds tabs and pages in the same loop, so tab
 * index and page index always match. It maps the requested group index to its page index and
 * selects that page. Tab selection moves the pager, and a page-change listener on the pager moves
 * the tab strip back. The contact bar, share and favourite behaviour come from ComplexBaseActivity
 * through initCommonData.
 */
package com.galtavo.newhouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.widget.ArticleTabView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.fragment.ComplexFragment;

import java.util.ArrayList;
import java.util.List;

public class ComplexAlbumActivity extends ComplexBaseActivity {

    /**
     * Pages in tab order: index k here is tab k in the strip.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    /**
     * Holds the requested group index from the intent at first; onCreate then overwrites it with
     * the page index that group maps to, and the unselect listener reads it later.
     */
    private int curPosition;

    @BindView(R2.id.outer_articles_tab_layout)
    TabLayout outerArticlesTabLayout;
    @BindView(R2.id.outer_articles_viewpager)
    ViewPager outerArticlesViewpager;

    @Override
    protected String getTitleString() {
        return "楼盘相册";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complex_album;
    }

    /**
     * Packs the groups, the shared bundle and the starting group index as extras. topPics is an
     * ArrayList so it can travel as a Serializable extra, and onCreate casts it back under the
     * same key.
     */
    public static void startActivity(Activity activity, int curPosition, ArrayList<CmsDetailEntity.TopPic> topPics, Bundle bundle) {
        Intent intent = new Intent(activity, ComplexAlbumActivity.class);
        intent.putExtra("data", topPics);
        intent.putExtra("bundle", bundle);
        intent.putExtra("curPosition", curPosition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 'data' extra must be present, since the loop below calls size() on it.
        ArrayList<CmsDetailEntity.TopPic> topPics = (ArrayList<CmsDetailEntity.TopPic>) getIntent().getSerializableExtra("data");
        curPosition = getIntent().getIntExtra("curPosition", 0);
        // Entrance code that callPhone in the base class writes into the phone statistics bundle
        // as pageEntrance.
        pageFrom = 9;
        bundle = getIntent().getBundleExtra("bundle");
        outerArticlesTabLayout.removeAllTabs();
        int startPage = 0;
        for (int i = 0; i < topPics.size(); i++) {
            CmsDetailEntity.TopPic topPic = topPics.get(i);
            ArticleTabView articleTabView = new ArticleTabView(this);
            String name = topPic.getName();
            // A group with no usable name, including the literal text "null", falls back to a
            // default label; the count is still appended.
            if (TextUtils.isEmpty(name) || "null".equals(name)) {
                name = "效果图";
            }
            articleTabView.setText(name + "(" + topPic.getNum() + ")");

            ArrayList<String> pic = topPic.getPic();
            // Only groups that have pictures get a tab and a fragment, and only those can get the
            // starting highlight.
            if (pic != null && !pic.isEmpty()) {
                TabLayout.Tab tab = outerArticlesTabLayout.newTab().setCustomView(articleTabView);
                outerArticlesTabLayout.addTab(tab);
                if (i == curPosition) {
                    // Example: groups [A with 3 pictures, B with none, C with 2] and curPosition 2
                    // give tabs A and C. When i is 2, list_fragment already holds one page, so
                    // startPage becomes 1.
                    startPage = list_fragment.size();
                    articleTabView.setTextColor(true);
                }
                // Each page gets its own group's pictures, starting at picture 0, plus the full
                // group list.
                ComplexFragment complexFragment = ComplexFragment.newInstance(pic, 0, topPics, bundle);
                list_fragment.add(complexFragment);
            }
        }
        // From here on curPosition is a tab/page index, not a group index. If the requested group
        // had no pictures, it stays 0.
        curPosition = startPage;
        ArticlePagerAdapter articlePagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), list_fragment);

        outerArticlesViewpager.setAdapter(articlePagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        outerArticlesViewpager.setOffscreenPageLimit(3);
        outerArticlesViewpager.setCurrentItem(curPosition);
        // getTabAt returns null when no group had pictures, so the select is guarded.
        TabLayout.Tab startTab = outerArticlesTabLayout.getTabAt(curPosition);
        if (startTab != null) {
            startTab.select();
        }
        // The listener is set after the initial select, so it does not run for the starting
        // selection.
        outerArticlesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(true);
                outerArticlesViewpager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(false);

                // Also clears the start tab's colour, because that tab was highlighted directly in
                // the loop rather than through onTabSelected.
                ArticleTabView customView1 = (ArticleTabView) outerArticlesTabLayout.getTabAt(curPosition).getCustomView();
                customView1.setTextColor(false);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab, which in turn runs the listener above.
        outerArticlesViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(outerArticlesTabLayout));
        initCommonData();

    }
}
