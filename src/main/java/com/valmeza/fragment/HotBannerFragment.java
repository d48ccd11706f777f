/*
 * Shows a fixed banner list passed in through arguments instead of fetching one, and reports each
 * banner click as a "C_BannerClick" event with its own page name.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeza.entity.BannerEntity;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ImageViewCycle;

import java.util.ArrayList;
import java.util.HashMap;

public class HotBannerFragment extends BannerFragment {

    ArrayList<BannerEntity.DataBean> banners2;

    /**
     * The list is stored under the key "dataList" and read back in onCreate.
     */
    public static HotBannerFragment newInstance(ArrayList<BannerEntity.DataBean> banners) {
        HotBannerFragment instance = new HotBannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataList", banners);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // banners2 stays null when the fragment was created without arguments.
            banners2 = (ArrayList<BannerEntity.DataBean>) getArguments().getSerializable("dataList");
        }
    }

    @Override
    protected void requestBanners() {
        // Passes the stored list straight to showBanners instead of making a request.
        showBanners(banners2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void trackBannerClick(ImageViewCycle.ImageInfo imageInfo) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        // The banner's value is sent in its string form under "url", and the name marks the middle
        // of the home page.
        eventProperties.put("url", imageInfo.value.toString());
        eventProperties.put("name", "首页中部");
        StatisticsUtils.statisticsSensorsData(getActivity(), "C_BannerClick", eventProperties);
    }
}
