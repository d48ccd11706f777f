/*
 * Shows a tabbed news screen whose tabs and pages come from a category list, either cached per
 * city or fetched from the news-type service. readData loads the cache and then always asks the
 * server: with a cache it only stores the fresh list in listBeans for later, and without one it
 * builds tabs as soon as the list arrives. setData builds tabs only while listFragment is empty,
 * using listBeans, then the cache, then a fetch. initFragmentData rebuilds the tabs and the
 * pager's fragment list in one loop, so tab i shows page i; the tab listener and the event handler
 * both rely on that pairing.
 */
package com.valmeza.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.adapter.ArticlePagerAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.InformationTitleEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.statusbar.StatusBarTools;
import com.zhuge.common.widget.NoScrollViewPager;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;
import com.valmeza.home.fragment.informations.InformationItemFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationFragment extends BaseFragment {
    @BindView(R.id.information_table_layout)
    TabLayout informationTableLayout;
    @BindView(R.id.information_viewpager)
    NoScrollViewPager informationViewpager;
    @BindView(R.id.view_statusbar)
    View viewStatusbar;

    /**
     * Built over the same listFragment instance, so initFragmentData fills that list in place and
     * then calls notifyDataSetChanged.
     */
    private ArticlePagerAdapter viewPagerAdapter;
    /**
     * Page i belongs to tab i; initFragmentData clears and refills this list whenever it rebuilds.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    /**
     * Pending category list. It is set to null once tabs are built from it, which makes later
     * checks in setData and request skip it.
     */
    private List<InformationTitleEntity.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_fragment_layout, container, false);
        // Binding must come first, because initTabListener and initStatusBar use the bound views.
        ButterKnife.bind(this, view);

        initTabListener();
        initStatusBar();
        viewPagerAdapter = new ArticlePagerAdapter(getChildFragmentManager(), listFragment);
        // Keeps two pages on each side of the current one alive.
        informationViewpager.setOffscreenPageLimit(2);
        informationViewpager.setAdapter(viewPagerAdapter);
        // Runs after the adapter is set, because initFragmentData calls notifyDataSetChanged on
        // it.
        readData();

        return view;
    }

    private void initStatusBar() {

        StatusBarTools.with(getActivity())
                .setStatusBarFontIconDark(true)
                .init();

        // Below KitKat the placeholder is hidden; otherwise its height is set to the status bar
        // height so the content starts below the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            viewStatusbar.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = viewStatusbar.getLayoutParams();
            params.height = StatusBarTools.getStatusBarHeight(getActivity());
            viewStatusbar.setLayoutParams(params);
        }
    }

    private void initTabListener() {
        informationTableLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the same index, which holds because tabs and
                // pages are added together.
                informationViewpager.setCurrentItem(tab.getPosition());
                // Tabs without text are not tracked.
                if (tab.getText() != null) {
                    StatisticsUtils.trackPageEvent("zgzf_news_zhuge-content_list", tab.getText().toString(), "1101");
                }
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

    @Override
    protected boolean registerEvent() {
        // onAppHandleEvent is the @Subscribe method this flag pairs with.
        return true;
    }

    protected void readData() {

        // The cache key is "0" followed by the current city name, so city "X" gives "0X". setData
        // reads the same key and onNext writes it.
        List<InformationTitleEntity.DataBean.ListBean> data = SpUtils.getListData(getActivity(), "0" + App.getApp().getCurCity().getCity(), InformationTitleEntity.DataBean.ListBean.class);
        if (data != null && !data.isEmpty()) {
            listBeans = data;
            // With a cache present, this fetch only refreshes listBeans and the cache; it does not
            // rebuild the tabs.
            request(false);
        } else {
            request(true);
        }
    }

    /**
     * Does nothing once pages exist, so tabs are built at most once per empty page list.
     */
    public void setData() {
        if (listFragment.isEmpty()) {
            if (listBeans != null && !listBeans.isEmpty()) {
                initFragmentData(listBeans);
                // Cleared so the same list is not used again as a pending source.
                listBeans = null;
            } else {
                List<InformationTitleEntity.DataBean.ListBean> data = SpUtils.getListData(getActivity(), "0" + App.getApp().getCurCity().getCity(), InformationTitleEntity.DataBean.ListBean.class);
                if (data != null && !data.isEmpty()) {
                    initFragmentData(data);
                    listBeans = null;
                } else {
                    // There is no pending or cached list, so the tabs are built when the fetch
                    // returns.
                    request(true);
                }
            }
        }
    }

    private void request(boolean isSetData) {
        // If a list is already pending, the tabs are built from it without a network call. On the
        // first call listBeans is an empty ArrayList, so this check falls through to the fetch.
        if (isSetData && listBeans != null && !listBeans.isEmpty()) {
            initFragmentData(listBeans);
            return;
        }
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        RetrofitManager.getInstance().create(DefautService.class)
                .appNewsTypeList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<InformationTitleEntity.DataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(InformationTitleEntity.DataBean value) {
                        // Results that arrive after the fragment has finished are dropped.
                        if (isFinish()) return;
                        if (value != null && !value.getList().isEmpty()) {
                            List<InformationTitleEntity.DataBean.ListBean> listBeans = value.getList();
                            if (!listBeans.isEmpty()) {
                                // isSetData decides between building the tabs now and storing the
                                // list for a later setData.
                                if (isSetData) {
                                    initFragmentData(listBeans);
                                    InformationFragment.this.listBeans = null;
                                } else {
                                    InformationFragment.this.listBeans = listBeans;
                                }
                                // The cache is written in both branches, so the next readData or
                                // setData finds this list under the city key.
                                SpUtils.putListData(getActivity(), "0" + App.getApp().getCurCity().getCity(), listBeans);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    protected void initFragmentData(List<InformationTitleEntity.DataBean.ListBean> listBeans) {
        // The page list is cleared even when the new list is empty, and the notify call below then
        // shows no pages.
        listFragment.clear();
        if (listBeans != null && listBeans.size() > 0) {
            informationTableLayout.removeAllTabs();
            // More than four titles makes the tabs scroll; four or fewer share the width. For
            // example, five titles gives MODE_SCROLLABLE.
            if (listBeans.size() > 4) {
                informationTableLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                informationTableLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            for (int i = 0; i < listBeans.size(); i++) {
                TabLayout.Tab tab = informationTableLayout.newTab().setText(listBeans.get(i).getTitle());
                // Gives each tab view a transparent background; this needs an attached activity,
                // or requireNonNull throws.
                tab.view.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.transparent));
                informationTableLayout.addTab(tab);
                // The page is added in the same iteration as its tab, which keeps positions
                // aligned.
                listFragment.add(InformationItemFragment.newInstance(listBeans.get(i)));
            }
        }
        viewPagerAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.information_search_layout})
    public void onClick(View view) {
        // Opens the Flutter search page and passes the current city under the key "city".
        if (view.getId() == R.id.information_search_layout) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("city", App.getApp().getCurCity().getCity());
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName("/informationSearchPage").arguments(map).build();
            FlutterBoost.instance().open(options);
        }
        // The click is tracked for analytics for every view routed here, not only the search
        // layout.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppHandleEvent(AppEvent event) {
        if (event == null) return;
        // The event data is an Integer type code; null becomes 0, which matches no case.
        if (event.type == AppEvent.AppEventConstants.SWITCH_INFORMATION_TAB) {
            int type = event.getData() != null ? (Integer) event.getData() : 0;
            String news_type = "";
            // Codes 1 to 9 map to tab titles, and 6, 7 and 8 share one title. Any other code
            // leaves news_type empty, so the method returns on the next check.
            switch (type) {
                case 1:
                    news_type = "推荐";
                    break;
                case 2:
                    news_type = "要闻";
                    break;
                case 3:
                    news_type = "百科";
                    break;
                case 4:
                    news_type = "市场报告";
                    break;
                case 5:
                    news_type = "楼市动态";
                    break;
                case 6:
                case 7:
                case 8:
                    news_type = "早晚报";
                    break;
                case 9:
                    news_type = "诸葛号";
                    break;
            }
            if (TextUtils.isEmpty(news_type)) return;
            // Falls back to the type's position when no tab title matches
            int index = type - 1;
            int count = informationTableLayout.getTabCount();
            if (count > 0) {
                // The first tab whose text equals or contains the title wins. For example, type 3
                // with no match keeps index 2.
                for (int i = 0; i < count; i++) {
                    if (informationTableLayout.getTabAt(i) == null) {
                        continue;
                    }
                    CharSequence text = informationTableLayout.getTabAt(i).getText();
                    String data = text != null ? text.toString() : "";
                    if (news_type.equals(data) || (data != null && data.contains(news_type))) {
                        index = i;
                        break;
                    }
                }
                // The fallback index can exceed the tab count. For example, type 9 with 5 tabs
                // gives 8, and nothing is selected.
                if (index > -1 && index < count) {
                    int finalIndex = index;
                    // finalIndex gives the lambda an effectively final copy. The selection runs
                    // 200 ms later, and onTabSelected then moves the pager.
                    informationTableLayout.postDelayed(() -> informationTableLayout.getTabAt(finalIndex).select(), 200);
                }
            }
        }
    }
}
