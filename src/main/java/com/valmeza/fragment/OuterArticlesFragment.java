/*
 * Shows a strip of article tabs over a pager, with one child article fragment per tab, for the
 * current city. On view creation it binds views, registers for city-change events, attaches the
 * adapter, then calls loadTitles, which uses titles cached per city or else requests them;
 * fetchTitlesForCity always requests and falls back to loadTitles on any failure. Both request
 * paths keep only entries with a sub tag, url and title, and pass a non-empty result to
 * populateTabs, which rebuilds the tabs and the fragments list together, and then cache it under
 * the city. Requests carry the fragment's tag and are cancelled in onDestroy.
 */
package com.valmeza.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.adapter.ArticlePagerAdapter;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.event.CityChangedEvent;
import com.valmeza.entity.ArticleTitleUrlEntity;
import com.valmeza.entity.NewsTitleEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.ArticleTabView;
import com.valmeza.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OuterArticlesFragment extends BaseFragment {

    @Bind(R.id.outer_articles_tab_layout)
    TabLayout outerArticlesTabLayout;

    @Bind(R.id.outer_articles_viewpager)
    NoScrollViewPager outerArticlesViewpager;
    /**
     * Child fragments in the same order as the tabs; populateTabs clears and refills it, and the
     * adapter is built over it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArticlePagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_outer_articles, container, false);

        // Views must be bound before the listener, the adapter and loadTitles touch them.
        ButterKnife.bind(this, view);

        // Registered per view and unregistered in onDestroyView, so city-change events only arrive
        // while the bound views exist.
        EventBus.getDefault().register(this);

        bindTabListener();

        // The adapter must exist before loadTitles runs, since a cache hit calls populateTabs at
        // once and that calls notifyDataSetChanged on it.
        pagerAdapter = new ArticlePagerAdapter(getChildFragmentManager(), fragments);

        outerArticlesViewpager.setAdapter(pagerAdapter);

        //左右两侧都预加载3页
        outerArticlesViewpager.setOffscreenPageLimit(3);

        loadTitles();

        return view;
    }

    private void bindTabListener() {

        // Keeps tab text colour and the pager page in step with the selected tab; reselecting a
        // tab does nothing.
        outerArticlesTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Every tab built in populateTabs carries an ArticleTabView, so the cast holds for
                // those tabs.
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(true);
                outerArticlesViewpager.setCurrentItem(position);

                //神策
                HashMap<String, Object> hashMap = new HashMap<>();
                // Analytics event whose value is a fixed label prefix followed by the tab's text.
                hashMap.put(StatisticsKeys.ARTICLE_TAB_EVENT, "看房说-" + customView.getText());
                StatisticsUtils.statisticsSensorsData(OuterArticlesFragment.this.getActivity(), hashMap);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ArticleTabView customView = (ArticleTabView) tab.getCustomView();
                customView.setTextColor(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 先从缓存加载标题数据，没有则重新请求
     */
    protected void loadTitles() {

        // Cache lookup keyed by the current city name; a null or empty result falls through to the
        // network request.
        List<ArticleTitleUrlEntity> list = AppContext.getInstance().getArticleTitles(AppContext.getInstance().getCityInfo().getCity());

        //如果缓存中有数据
        if (list != null && !list.isEmpty()) {
            populateTabs(list);
        } else {
            //没数据重新请求
            final HashMap<String, String> map = new HashMap<>();
            map.put("city", AppContext.getInstance().getCityInfo().getCity());
            HttpManager.getInstance().request(tag,
                    ApiUrls.getInstance().getArticleTitlesUrl(),
                    map, new com.zhy.http.okhttp.b.c() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            if (getActivity() != null && getActivity().isFinishing()) {
                            }
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            // The response is cast to String and parsed by a.
                            a((String) response, id);
                        }

                        public void a(String response, int id) {
                            // The fragment may outlive its activity while the request is in
                            // flight; a missing or finishing activity drops the response.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            try {
                                Gson gson = new Gson();
                                NewsTitleEntity entity = gson.fromJson(response, NewsTitleEntity.class);
                                // Only code 200 with non-empty data is used; anything else,
                                // including a parse exception caught below, leaves the current
                                // tabs as they are.
                                if (entity != null && entity.getCode() == 200) {
                                    List<NewsTitleEntity.DataBean> data = entity.getData();
                                    if (!(data == null || data.isEmpty())) {
                                        List<NewsTitleEntity.DataBean> newData = data;
                                        List<ArticleTitleUrlEntity> titleUrlEntities = new ArrayList<>();
                                        for (NewsTitleEntity.DataBean dataBean : newData) {
                                            if (dataBean != null) {
                                                NewsTitleEntity.DataBean.ExtBean extBean = dataBean.getExt();
                                                // An entry is kept only if it is non-null and has an
                                                // ext object with a non-empty sub tag plus a
                                                // non-empty url and title; e.g. of three entries
                                                // where one lacks a url, two tabs are made.
                                                if (extBean != null && !TextUtils.isEmpty(extBean.getSub_tag())
                                                        && !TextUtils.isEmpty(dataBean.getUrl())
                                                        && !TextUtils.isEmpty(dataBean.getTitle())) {
                                                    ArticleTitleUrlEntity titleUrlEntity = new ArticleTitleUrlEntity();
                                                    titleUrlEntity.setSub_tag(extBean.getSub_tag());
                                                    titleUrlEntity.setTitle(dataBean.getTitle());
                                                    titleUrlEntity.setUrl(dataBean.getUrl());
                                                    titleUrlEntities.add(titleUrlEntity);
                                                }
                                            }
                                        }
                                        // If every entry was dropped, nothing is shown or cached,
                                        // so the next loadTitles call will request again.
                                        if (!titleUrlEntities.isEmpty()) {
                                            populateTabs(titleUrlEntities);
                                            AppContext.getInstance()
                                                    .saveArticleTitles(map.get("city"), titleUrlEntities);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 根据标题数据生成标签页
     */
    protected void populateTabs(@NonNull List<ArticleTitleUrlEntity> titleUrlEntities) {
        // Tabs and fragments are rebuilt together so tab i always matches fragment i in the pager.
        fragments.clear();
        outerArticlesTabLayout.removeAllTabs();
        for (int i = 0; i < titleUrlEntities.size(); i++) {
            ArticleTitleUrlEntity titleUrlEntity = titleUrlEntities.get(i);
            ArticleTabView customView = new ArticleTabView(getActivity());
            customView.setText(titleUrlEntity.getTitle());
            // Only the first tab is coloured as selected here; later selections update colours
            // through the tab listener.
            if (i == 0) {
                customView.setTextColor(true);
            }
            TabLayout.Tab tab = outerArticlesTabLayout.newTab()
                    .setCustomView(customView);
            outerArticlesTabLayout.addTab(tab);
            // Each child gets its index, the current city, and the entry's url and sub tag.
            fragments.add(ArticlesFragment.newInstance(i, AppContext.getInstance().getCityInfo().getCity(), titleUrlEntity.getUrl(), titleUrlEntity.getSub_tag()));
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and unregistering stops city events, matching the setup
        // in onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Always requests titles for the given city, ignoring the cache, so a city change shows
     * freshly fetched tabs.
     */
    private void fetchTitlesForCity(final String city) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        HttpManager.getInstance().request(tag,
                ApiUrls.getInstance().getArticleTitlesUrl(),
                map, new com.zhy.http.okhttp.b.c() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // On a network error with a live activity, falls back to loadTitles, which
                        // tries the cache for the current city or requests again.
                        if (!(getActivity() == null || getActivity().isFinishing())) {
                            loadTitles();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        a((String) response, id);
                    }

                    public void a(String response, int id) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            Gson gson = new Gson();
                            NewsTitleEntity entity = gson.fromJson(response, NewsTitleEntity.class);
                            if (entity != null && entity.getCode() == 200) {
                                List<NewsTitleEntity.DataBean> data = entity.getData();
                                if (!(data == null || data.isEmpty())) {
                                    List<NewsTitleEntity.DataBean> newData = data;
                                    List<ArticleTitleUrlEntity> titleUrlEntities = new ArrayList<>();
                                    for (NewsTitleEntity.DataBean dataBean : newData) {
                                        if (dataBean != null) {
                                            NewsTitleEntity.DataBean.ExtBean extBean = dataBean.getExt();
                                            if (extBean != null && !TextUtils.isEmpty(extBean.getSub_tag())
                                                    && !TextUtils.isEmpty(dataBean.getUrl())
                                                    && !TextUtils.isEmpty(dataBean.getTitle())) {
                                                ArticleTitleUrlEntity titleUrlEntity = new ArticleTitleUrlEntity();
                                                titleUrlEntity.setSub_tag(extBean.getSub_tag());
                                                titleUrlEntity.setTitle(dataBean.getTitle());
                                                titleUrlEntity.setUrl(dataBean.getUrl());
                                                titleUrlEntities.add(titleUrlEntity);
                                            }
                                        }
                                    }
                                    // Unlike loadTitles, every unusable outcome here (no valid
                                    // entries, empty data, a non-200 code or an exception) falls
                                    // back to loadTitles.
                                    if (!titleUrlEntities.isEmpty()) {
                                        populateTabs(titleUrlEntities);
                                        AppContext.getInstance()
                                                .saveArticleTitles(city, titleUrlEntities);
                                    } else {
                                        loadTitles();
                                    }
                                } else {
                                    loadTitles();
                                }
                            } else {
                                loadTitles();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadTitles();
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(CityChangedEvent changedEvent) {
        // Fetches for whatever city AppContext reports when the event is handled; the event's own
        // contents are not read.
        fetchTitlesForCity(AppContext.getInstance().getCityInfo().getCity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any title request still in flight under this fragment's tag; the activity checks
        // in the callbacks cover responses that arrive anyway.
        HttpManager.getInstance().cancel(tag);
    }
}
