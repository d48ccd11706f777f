/*
 * Hosts four video list tabs, each a VideoListFragment with its own house type, and one search box
 * shared by them. Selecting a tab switches the pager and shows that tab's remembered search text.
 * Tapping the box opens a search screen for a result, and the result is applied as a filter to the
 * fragment at currentPosition. titles and fragmentList are indexed by tab position, so both must
 * stay in the order of tabTitles.
 */
package com.zhuge.common.activity.videolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.activity.videolist.Fragment.VideoListFragment;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {
    @BindView(R2.id.information_table_layout)
    TabLayout informationTableLayout;
    @BindView(R2.id.information_viewpager)
    NoScrollViewPager informationViewpager;
    @BindView(R2.id.house_search)
    TextView etHouseSearch;
    @BindView(R2.id.back)
    ImageView back;
    private List<String> tabTitles;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ArticlePagerAdapter viewPagerAdapter;
    private int currentPosition;
    /**
     * Request code for the search screen; onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE = 291;
    private String[] titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    public VideoListActivity() {
        // One remembered search label per tab; an empty label means the tab shows the hint text.
        titles = new String[]{"", "", "", ""};
    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("新房");
        tabTitles.add("二手房");
        tabTitles.add("租房");
        initTabListener();
        initViewPager();
    }

    private void initViewPager() {
        // Maps each tab label to the house type sent as type: second-hand "1", rental "2", new
        // "3", and null for all, which sends no type.
        for (int i = 0; i < tabTitles.size(); i++) {
            if (tabTitles.get(i).equals("二手房"))
                fragmentList.add(VideoListFragment.newInstance("1"));
            else if (tabTitles.get(i).equals("租房"))
                fragmentList.add(VideoListFragment.newInstance("2"));
            else if (tabTitles.get(i).equals("新房"))
                fragmentList.add(VideoListFragment.newInstance("3"));
            else
                fragmentList.add(VideoListFragment.newInstance(null));
        }
        viewPagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), fragmentList);
        // Keeps two pages on each side of the current one alive, so nearby fragments keep their
        // loaded lists.
        informationViewpager.setOffscreenPageLimit(2);
        informationViewpager.setAdapter(viewPagerAdapter);
    }

    private void initTabListener() {
        TabLayout.Tab tab;
        for (int i = 0; i < tabTitles.size(); i++) {
            tab = informationTableLayout.newTab().setText(tabTitles.get(i));
            tab.view.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            informationTableLayout.addTab(tab);
        }
        informationTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                informationViewpager.setCurrentItem(currentPosition);
                // Each tab keeps its own search label; an empty one shows the hint instead.
                etHouseSearch.setText(titles[currentPosition].equals("") ? "请输入小区、楼盘" : titles[currentPosition]);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R2.id.back, R2.id.house_search})
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finishView();
        } else if (view.getId() == R.id.house_search) {
            String text = etHouseSearch.getText().toString().trim();
            // The hint is not a query, so it is passed to the search screen as an empty string.
            if (text.equals("请输入小区、楼盘"))
                text = "";
            ARouter.getInstance().build("/video/video_search").withString("content", text).navigation(this, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            try {
                //搜索关键字
                String content = data.getStringExtra("descontent");
                //搜索结果id
                String id = data.getStringExtra("id");
                //搜索结果title
                String title = data.getStringExtra("title");
                // The result goes only to the tab that was showing when the search opened, since
                // currentPosition changes only on tab selection.
                VideoListFragment videoListFragment = (VideoListFragment) fragmentList.get(currentPosition);
                // A typed keyword wins over a picked item. Each setter triggers its own refresh
                // and the presenter disposes the older request, so only the second one, with the
                // other filter cleared, is used.
                if (!TextUtils.isEmpty(content)) {
                    videoListFragment.setTitle(content);
                    videoListFragment.setId(null);
                    titles[currentPosition] = content;
                    etHouseSearch.setText(content);
                } else if (!TextUtils.isEmpty(id)) {
                    videoListFragment.setId(id);
                    videoListFragment.setTitle(null);
                    titles[currentPosition] = title;
                    etHouseSearch.setText(title);
                }
            } catch (Exception e) {
                // A null data Intent throws at getStringExtra and ends here, leaving the filters
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
