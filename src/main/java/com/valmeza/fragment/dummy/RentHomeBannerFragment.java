package com.valmeza.fragment.dummy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeza.api.ApiUrls;
import com.valmeza.fragment.BannerFragment;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ImageViewCycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Delegates its view to BannerFragment, supplies the rent home banner URL through getRequestUrl,
 * and reports each banner click as a C_BannerClick event.
 */
public class RentHomeBannerFragment extends BannerFragment {
    public String tag2 = "RentHomeBannerFragment";

    @Override
    protected String getRequestUrl() {
        return ApiUrls.getInstance().getRentHomeBannerUrl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }
    // Banner点击埋点
    @Override
    protected void trackBannerClick(ImageViewCycle.ImageInfo imageInfo) {
        Map<String, Object> params = new HashMap<>();
        // imageInfo.value must be non-null, because toString is called on it directly.
        params.put("url", imageInfo.value.toString());
        // Every click is reported with the same fixed position name, whichever banner was tapped.
        params.put("name", "首页中部");
        StatisticsUtils.statisticsSensorsData(getActivity(), "C_BannerClick", params);
    }
}
