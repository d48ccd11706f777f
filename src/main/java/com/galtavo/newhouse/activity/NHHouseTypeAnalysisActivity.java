/*
 * Shows a complex's house type analysis as one tab and one pager page for each room category the
 * server returns. onCreate prepares the shared city and complex_id and sends a single tab request.
 * On a code-200 response with a non-empty room list, fillTabData builds a custom tab view and a
 * fragment for each category, then wires the tab layout and the pager so that each follows the
 * other. A failed or empty response leaves the screen without tabs.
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
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.widget.ArticleTabView;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.adapter.NHStatusAdapter;
import com.galtavo.newhouse.entity.NHHouseTypeTabEntity;
import com.galtavo.newhouse.fragment.NHHouseTypeAnalysisFragment;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NHHouseTypeAnalysisActivity extends ComplexBaseActivity{
    private NHStatusAdapter statusAdapter;
    /**
     * Fragments in tab order: index i belongs to tab i and is handed to the pager adapter.
     */
    private List<Fragment> list_fragment = new ArrayList<>();
    @BindView(R2.id.outer_articles_tab_layout)
    TabLayout outerArticlesTabLayout;
    @BindView(R2.id.outer_articles_viewpager)
    ViewPager outerArticlesViewpager;
    private ArticlePagerAdapter viewPagerAdapter;
    /**
     * Passed to each fragment when its tab is selected; nothing in this class sets it to anything
     * other than the empty string.
     */
    private String sort = "";

    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, NHHouseTypeAnalysisActivity.class);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageFrom = 10;
        initCommonData();
        loadReq();
    }

    private void loadReq() {
        // The cache keyed by city holds the tabs of the last complex whose detail was opened, not
        // necessarily this one, so this complex's tabs are always requested.
        tabReq();
    }



    private void tabReq() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", complex_id);
        NetManager.getInstance().netRequest(TAG, APIConstants.getInstance().getHouseTypeParameter(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the activity has begun finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                try {
                    NHHouseTypeTabEntity roomEntity = new Gson().fromJson(response, NHHouseTypeTabEntity.class);
                    if (roomEntity != null && roomEntity.getCode() == 200) {
                        NHHouseTypeTabEntity.DataBean data = roomEntity.getData();
                        if(data != null && data.getRoomlist() != null){
                            ArrayList<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> data1s = data.getRoomlist().getData();
                            // No categories means no tabs and no pages; the method returns before
                            // touching the layout.
                            if(data1s == null || data1s.isEmpty()){
                                return;
                            }
                            fillTabData(data1s);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void fillTabData(List<NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1> data1s) {
        // Clears any tabs already present before the new ones are added.
        outerArticlesTabLayout.removeAllTabs();
        for (int i = 0; i < data1s.size(); i++) {
            NHHouseTypeTabEntity.DataBean.RoomlistBean.DataBean1 dataBean1 = data1s.get(i);
            ArticleTabView articleTabView = new ArticleTabView(this);
            String keyValue = dataBean1.getValue();
            // An empty or "null" value falls back to a generic room label, and the count is
            // appended in brackets, so value "X" with num 12 shows "X(12)".
            if(TextUtils.isEmpty(keyValue) || "null".equals(keyValue)){
                keyValue = "居室";
            }
            articleTabView.setText(keyValue+"("+dataBean1.getNum()+")");
            // The first tab is highlighted by hand because the selection listener is attached only
            // after all tabs exist, so it never sees this first selection.
            if(i == 0){
                articleTabView.setTextColor(true);
            }
            TabLayout.Tab tab = outerArticlesTabLayout.newTab().setCustomView(articleTabView);
            outerArticlesTabLayout.addTab(tab);
            // Each fragment gets the screen's bundle plus the category key from the same entry.
            NHHouseTypeAnalysisFragment nhHouseTypeAnalysisFragment = NHHouseTypeAnalysisFragment.newInstance(bundle, dataBean1.getKey());
            list_fragment.add(nhHouseTypeAnalysisFragment);
        }

        // The adapter is created only once every fragment is in list_fragment.
        viewPagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), list_fragment);
        outerArticlesViewpager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one alive.
        outerArticlesViewpager.setOffscreenPageLimit(1);
        outerArticlesViewpager.setCurrentItem(0);
        outerArticlesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(true);
                outerArticlesViewpager.setCurrentItem(tab.getPosition());
                // Every page was created as NHHouseTypeAnalysisFragment, so this cast holds for
                // any tab position.
                NHHouseTypeAnalysisFragment fragment = (NHHouseTypeAnalysisFragment) viewPagerAdapter.getItem(tab.getPosition());
                fragment.setSort(sort);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(false);
                // Tab 0 is also cleared on every unselect, since its highlight from fillTabData
                // was set by hand and not through onTabSelected.
                ArticleTabView customAllView = (ArticleTabView) outerArticlesTabLayout.getTabAt(0).getCustomView();
                customAllView.setTextColor(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab, which in turn runs the listener above.
        outerArticlesViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(outerArticlesTabLayout));
        initStatusRecycleview();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_nhhouse_type_analysis;
    }

    @Override
    protected String getTitleString() {
        return "户型分析";
    }

    private void initStatusRecycleview() {
    }


}
