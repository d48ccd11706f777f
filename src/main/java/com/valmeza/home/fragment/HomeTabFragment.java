/*
 * Shows a grid of home shortcut tabs. newInstance puts the tab list in the arguments; onCreateView
 * binds the views, reads the list back and builds the adapter. initAdapter lays the tabs out five
 * per row with scrolling disabled. A tab click builds a jump Bundle from the entry, sends a
 * "$AppClick" event whose element name depends on the tab title, then hands the Bundle to
 * HomeUtils.jumpActivity.
 */
package com.valmeza.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.widget.MyRecyclerView;
import com.valmeza.R;
import com.valmeza.home.adapter.HomeTabAdapter;
import com.valmeza.utils.HomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeTabFragment extends BaseFragment {

    /**
     * Stores the list even when it is null; the adapter then receives null.
     */
    public static HomeTabFragment newInstance(ArrayList<HomeTabEntity> data) {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rl_home_tab)
    MyRecyclerView mRlHomeTab;

    /**
     * Read from the arguments in onCreateView and passed to the adapter.
     */
    ArrayList<HomeTabEntity> tabEntities;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Assumes the fragment was created through newInstance; without arguments getArguments()
        // returns null and this line throws.
        tabEntities = (ArrayList<HomeTabEntity>) bundle.getSerializable("data");
        // Must run after ButterKnife.bind, because it uses mRlHomeTab.
        initAdapter();
        return view;
    }

    private void initAdapter() {
        HomeTabAdapter adapter = new HomeTabAdapter(tabEntities, getActivity());
        // Five columns: for example, seven tabs fill two rows, five and two. Both scroll
        // directions return false, so the grid does not scroll on its own.
        mRlHomeTab.setLayoutManager(new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRlHomeTab.setAdapter(adapter);
        // Null entries are ignored; each click sends the event first, then navigates.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<HomeTabEntity>) (viewHolder, data, position) -> {
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putString("house_id", data.getHouse_id());
                bundle.putString("topic_id", String.valueOf(data.getTopic_id()));
                bundle.putString("url", data.getUrl());
                bundle.putString("serviceType", String.valueOf(data.getServiceType()));
                bundle.putSerializable("filter", data.getFilter());
                // is_close=true is set for every tab jump, unlike the banner jump.
                bundle.putBoolean("is_close", true);
                String title = data.getTitle();
                // 增加神策埋点
                Map<String,Object> map = new HashMap<>();
                map.put("element_type","跳转按钮");
                map.put("element_class_name","图片按钮");

                // An empty title skips the title, is_share=2, element_content and element_name;
                // this guard also keeps a null title out of the switch.
                if (!TextUtil.isEmpty(title)) {
                    bundle.putString("title", title);
                    bundle.putInt("is_share", 2);
                    // 增加神策埋点
                    map.put("element_content", data.getTitle());
                    // Titles not listed here leave element_name unset, but the event is still
                    // sent.
                    switch (title) {
                        case "新房":
                            map.put("element_name", "newhouse_page_button");
                            break;
                        case "二手房":
                            map.put("element_name", "oldhouse_page-button");
                            break;
                        case "租房":
                            map.put("element_name", "rent_page_button");
                            break;
                        case "我要出租":
                            map.put("element_name", "publish_rent_house_page_button");
                            break;
                        case "找小区":
                            map.put("element_name", "borough_button");
                            break;
                        case "问答":
                            map.put("element_name", "faq_page_button");
                            break;
                        case "视频":
                            map.put("element_name", "video_page_button");
                            break;
                        case "资讯":
                            map.put("element_name", "news_page_button");
                            break;
                        case "地图找房":
                            map.put("element_name", "map_button");
                            break;
                    }
                }
                // 增加神策埋点
                map.put("screen_name", "newhome_page");
                map.put("title","首页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                HomeUtils.jumpActivity(bundle, getActivity());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
