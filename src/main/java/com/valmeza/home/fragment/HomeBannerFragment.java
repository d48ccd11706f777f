/*
 * Shows the home header: a cycling banner, the current city name, and search, city and map entry
 * points. newInstance stores an optional banner entity in the arguments. onViewCreated reads it
 * back and passes it through setData to setBannerData. setBannerData refills the shared list,
 * using one default image when there is no data, and configures the cycle view. A banner click
 * packs the item's fields into a Bundle, sends a "$AppClick" event and hands the Bundle to
 * HomeUtils.jumpActivity. Header clicks log their events, then open the city picker, search or
 * map.
 */
package com.valmeza.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.activity.search.allsearch.AllSearchActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.utils.StatisticsUtils;
import com.valmeza.R;
import com.valmeza.home.widget.HomeImageViewCycle;
import com.valmeza.utils.HomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    HomeImageViewCycle mImageCycleView;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.cv_search)
    public CardView cv_search;

    /**
     * Items passed to the cycle view's loadData; cleared and refilled on each setBannerData call,
     * never reassigned.
     */
    protected List<BannerEntity> list = new ArrayList<>();

    /**
     * Always sets an arguments Bundle, so getArguments() is non-null later; a null entity just
     * leaves the "data" key out, which setData then ignores.
     */
    public static HomeBannerFragment newInstance(BannerEntity data) {
        HomeBannerFragment fragment = new HomeBannerFragment();
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable("data", data);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns without change when isFinish() is true; otherwise the list always ends up with at
     * least one item.
     */
    protected void setBannerData(ArrayList<BannerEntity> dataList) {
        if (isFinish())
            return;
        list.clear();
        if (dataList != null && !dataList.isEmpty()) {
            list.addAll(dataList);
        } else {
            // Placeholder shown when the input is null or empty, so the cycle view never loads an
            // empty list.
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setDefaultIconId(R.mipmap.banner);
            list.add(bannerEntity);
        }

        // The field is null until ButterKnife binds the view and after unbinding; the list is
        // still refilled in that case, but nothing is displayed.
        if(mImageCycleView != null) {
            HomeImageViewCycle.ImageCyclePageChangeListener listener = mImageCycleView.getListener();
            // Resets the page listener's preIndex to 0 before the new list is loaded.
            if(listener != null) listener.preIndex = 0;
            mImageCycleView.setIndicationStyle(Color.parseColor("#80ffffff"), Color.WHITE);
            // One item: automatic cycling and count-min are turned off. Two or more: cycling,
            // scrolling and count-min are all turned on.
            if(list.size() == 1) {
                mImageCycleView.setAutoCycle(false);
                mImageCycleView.setCountMin(false);
            }else {
                mImageCycleView.setAutoCycle(true);
                mImageCycleView.setScrollEnable(true);
                mImageCycleView.setCountMin(true);
            }

            mImageCycleView.loadData(list);
            // Registered again on every load; a click on a page with null info does nothing.
            mImageCycleView.setOnPageClickListener((imageView, imageInfo) -> {
                if (imageInfo != null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("house_id", imageInfo.getHouse_id());
                    // Concatenating with "" stores the value's string form, so a topic id of 5 is
                    // stored as "5".
                    bundle.putString("ad", imageInfo.getAd() + "");
                    bundle.putString("topic_id", imageInfo.getTopic_id() + "");
                    bundle.putString("url", imageInfo.getUrl());
                    bundle.putString("serviceType", imageInfo.getServiceType() + "");
                    bundle.putString("share_content", imageInfo.getShare_content());
                    bundle.putString("sourceLogo", imageInfo.getThumb());
                    bundle.putInt("is_share", imageInfo.getIs_share());
                    bundle.putSerializable("filter", imageInfo.getFilter());
                    // Only topic "5" copies the extra xcx fields, and only when the extra exists
                    // and its xcx_id is non-empty.
                    if ("5".equals(imageInfo.getTopic_id() + "")) {
                        BannerEntity.ExtraEntity extra = imageInfo.getExtra();
                        if (extra != null && !TextUtils.isEmpty(extra.getXcx_id())) {
                            bundle.putString("xcx_id", extra.getXcx_id());
                            bundle.putString("xcx_name", extra.getXcx_name());
                            bundle.putString("xcx_url", extra.getXcx_url());
                        }
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("element_type", "跳转按钮");
                    map.put("element_name", "banner_button");
                    map.put("element_class_name", "图片按钮");
                    // The event map and the jump Bundle go to HomeUtils together before the event
                    // is sent; the event is logged before navigating.
                    HomeUtils.statisticsPutContent(map,bundle);
                    StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);

                    HomeUtils.jumpActivity(bundle, getActivity());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_banner, container, false);
        // Binding must happen before onViewCreated touches tv_city or setBannerData touches
        // mImageCycleView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tv_city.setText(App.getApp().getCurCity().getCity_name());
        if (getArguments() != null) {
            // Entities built by newInstance(null) have no "data" entry, so setData receives null
            // and leaves the banner empty.
            setData((BannerEntity) getArguments().getSerializable("data"));
        }

    }

    @OnClick({R.id.tv_city, R.id.ll_header_title_search_house, R.id.ll_map})
    public void onViewClicked(View view) {
        // One map is reused for several events and cleared before each, so keys from one event
        // never carry into the next.
        Map<String,Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_city:
                map.clear();
                map.put("screen_name", "choose_city_page");
                map.put("title", "城市选择页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
                map.clear();
                map.put("element_type", "跳转按钮");
                map.put("element_name", "choose_city-button");
                map.put("element_class_name", "文字按钮");
                // Sends the city value, while the label shows getCity_name().
                map.put("element_content", App.getApp().getCurCity().getCity());
                HomeUtils.statisticsPutContent(map,null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                // Opens the city picker with guide=false and comeFrom=3.
                ARouter.getInstance().build("/main/cityselect").withBoolean("guide",false).withInt("comeFrom",3).navigation();
                break;
            // Search sends three events in order: search page view, search click and home-search
            // page view; then it starts AllSearchActivity.
            case R.id.ll_header_title_search_house:
                map.clear();
                map.put("screen_name", "search_page");
                map.put("title", "搜索页");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
                map.clear();
                map.put("element_type", "跳转按钮");
                map.put("element_name", "search-button");
                map.put("element_class_name", "文字按钮");
                HomeUtils.statisticsPutContent(map,null);
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);
                map.clear();
                map.put("screen_name", "newhome_seach_page");
                map.put("title", "首页搜索");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", map);
                AllSearchActivity.startActivity(getActivity());
                break;
            case R.id.ll_map:
                // The map entry logs no event and routes with houseType=3.
                ARouter.getInstance().build("/map/map_search").withInt("houseType", 3).navigation();
                break;
        }
    }
    /**
     * Does nothing while tv_city is unbound.
     */
    public void setCity(String data) {
        if (tv_city != null) {
            tv_city.setText(data);
        }

    }
    /**
     * Null is ignored; otherwise the entity's list, possibly null or empty, goes to setBannerData.
     */
    public void setData(BannerEntity data) {
        if (data != null) {
            setBannerData(data.getList());
        }
    }
}
