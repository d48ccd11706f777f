package com.valmeza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.fragment.AiExpertFragment;
import com.valmeza.home.fragment.home.houseList.recommend.HomepraiseHolder;
import com.valmeza.home.holder.HomeLikeHolder;
import com.valmeza.home.widget.PreferenceDialog;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.entity.home.HomeLikeEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home page, the buying preference, the AI expert. The windows draw their frames as on a phone (native graphics),
 * so a fling, which a scrolling view moves on each frame it draws, ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest extends JobTest {

    /**
     * The page leads with the banner's search box and city, the pinned search bar hidden; scrolled away, the
     * pinned bar shows the city, and its search box opens the search. The house tabs 推荐/新房/二手房/租房 show once,
     * in the page; scrolled up to the top, the pinned copy shows over the page; back at the top, only the banner's box shows 搜索. 主题 shows the hot topics, which open
     * their lists. The home icons 小区找房 and 地图找房 open the borough list and the map search. Only 推荐's list shows
     * at the start, after the market panel (its tabs' panels in one place) and the evaluations; the log-in bar
     * stands under the page and goes whole with its 取消.
     */
    @Test
    public void homeIconsOpenBoroughListAndMap() throws Exception {
        View home = startMain().getWindow().getDecorView();
        View homeTab = home.findViewById(R.id.myScrollView);
        while (!(homeTab.getParent() instanceof ViewPager)) {
            homeTab = (View) homeTab.getParent();
        }
        assertEquals(texts(homeTab).toString(), 1, Collections.frequency(texts(homeTab), "推荐"));
        View tabs = home.findViewById(R.id.ztl_house_list);
        View pinned = home.findViewById(R.id.ztl_house_list_top);
        assertTrue(tabs.isShown() && !pinned.isShown());
        // Under 推荐 only its list shows; the market panel and the evaluations stand above the tabs, which come
        // last with their list. The status bar's spacer belongs to the pinned bar, hidden with it.
        for (int other : new int[]{R.id.rl_new_house, R.id.rl_second_house, R.id.rl_rent_house}) {
            assertTrue(!home.findViewById(other).isShown());
        }
        assertTrue(home.findViewById(R.id.rl_recommend_house).isShown() && !home.findViewById(R.id.view_statusbar).isShown());
        assertEquals(texts(homeTab).toString(), 1, Collections.frequency(texts(homeTab), "海淀西山壹号院"));
        int[] tabsAt = new int[2];
        int[] marketAt = new int[2];
        int[] themesAt = new int[2];
        int[] listAt = new int[2];
        tabs.getLocationOnScreen(tabsAt);
        home.findViewById(R.id.fg_market_add_find_house).getLocationOnScreen(marketAt);
        home.findViewById(R.id.fg_evalutation_see_theme).getLocationOnScreen(themesAt);
        home.findViewById(R.id.rl_recommend_house).getLocationOnScreen(listAt);
        assertTrue(marketAt[1] < themesAt[1] && themesAt[1] < tabsAt[1] && tabsAt[1] < listAt[1]);
        // The market panel's three tabs show their panels in one place.
        View marketPanel = home.findViewById(R.id.ll_secondhand_info);
        View addPanel = home.findViewById(R.id.ll_add_content);
        tap(home.findViewById(R.id.ll_add));
        assertTrue(addPanel.isShown() && !marketPanel.isShown() && addPanel.getTop() == marketPanel.getTop());
        tap(home.findViewById(R.id.ll_market));
        assertTrue(marketPanel.isShown() && !addPanel.isShown());
        NestedScrollView page = home.findViewById(R.id.myScrollView);
        View searchBar = home.findViewById(R.id.ll_search_layout);
        View bannerBox = home.findViewById(R.id.cv_search);
        assertTrue(texts(bannerBox).toString(), !searchBar.isShown() && onPage(page, bannerBox) && bannerBox.getHeight() > 0
                && texts(bannerBox).containsAll(Arrays.asList("搜索", "地图")));
        page.scrollTo(0, tabs.getTop() + tabs.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getScrollY() > 0 && pinned.isShown());
        String city = App.getApp().getCurCity().getCity_name();
        assertTrue(texts(searchBar).toString(), searchBar.isShown() && texts(searchBar).contains(city));
        tap(searchBar, "搜索");
        assertEquals("AllSearchActivity", opened(nextIntent()));
        page.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back at the top the banner's own box shows alone: one 搜索 on the page.
        assertTrue(!pinned.isShown() && !searchBar.isShown() && onPage(page, bannerBox));
        assertEquals(texts(homeTab).toString(), 1, Collections.frequency(texts(homeTab), "搜索"));
        // 主题 shows the hot topics in the place of the evaluations; a topic opens its list.
        int[] evaluations = new int[2];
        int[] topics = new int[2];
        tap(home.findViewById(R.id.ll_theme));
        View theme = home.findViewById(R.id.ll_theme_content);
        home.findViewById(R.id.ll_evaluation_content).getLocationOnScreen(evaluations);
        theme.getLocationOnScreen(topics);
        assertTrue(theme.isShown() && evaluations[1] == topics[1]);
        // The 望京 card opens 望京's houses only, as many as it reads.
        String topic = ((TextView) home.findViewById(R.id.tv_hotpic_title_1)).getText().toString();
        assertEquals("望京 在售6套", topic);
        tap(theme, topic);
        Intent topicList = nextIntent();
        assertEquals("SecondHouseListActivity", opened(topicList));
        RecyclerView areaHouses = show(topicList).findViewById(R.id.rv_houselist);
        for (int wait = 0; wait < 5 && houses(areaHouses) == 0; wait++) {
            settle();
        }
        List<String> areas = new java.util.ArrayList<>();
        for (com.zhuge.common.model.HouseModel item : JobTest.<com.zhuge.common.model.HouseModel>items(areaHouses)) {
            if (item.getHouse() != null) {
                areas.add(item.getHouse().getTrade_area());
            }
        }
        assertEquals(Collections.nCopies(6, "望京"), areas);
        tap(home, "小区找房");
        assertEquals("FindBoroughListActivity", opened(nextIntent()));
        tap(home, "地图找房");
        assertEquals("MapSearchActivity", opened(nextIntent()));
        // The log-in bar stands under the page, its 取消 inside it: after 取消 nothing of it stays.
        View login = home.findViewById(R.id.ll_login);
        int[] loginAt = new int[2];
        int[] pageAt = new int[2];
        login.getLocationOnScreen(loginAt);
        page.getLocationOnScreen(pageAt);
        assertTrue(login.isShown() && loginAt[1] >= pageAt[1] + page.getHeight());
        assertEquals("取消", String.valueOf(home.findViewById(R.id.iv_login_cancel).getContentDescription()));
        tap(home.findViewById(R.id.iv_login_cancel));
        assertTrue(!login.isShown() && !home.findViewById(R.id.iv_login_cancel).isShown());
    }

    /**
     * A 好房优选 row opens that house's detail; a 卖房推荐 broker opens the list of their listings; the market's
     * 今日新上房源 and 今日降价房源 open the houses they count; a complex of 新房's list or of 推荐's opens its detail.
     * An evaluation's consultant (picture, name, chat), touched on the laid-out block, opens with the broker's id.
     * 杭州's home shows each of the two figures once, with its label, both buttons on the first screen; the list's
     * buttons float over its corner, each its own colour; its second banner opens its second-hand list; after a drag
     * up no footer stays loading and a pull at the top reloads it. Drags on its list fold the header and bring page 2;
     * at the list's top a drag down opens the header again, and a pull then reloads the home.
     */
    @Test
    public void sellRecommendationAndComplexOpenTheirPages() throws Exception {
        View home = startMain().getWindow().getDecorView();
        RecyclerView goodRooms = home.findViewById(R.id.rl_house_optimization);
        String title = ((TextView) goodRooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        tap(goodRooms, title);
        Intent house = nextIntent();
        assertEquals("SecondHandHouseDetailActivity", opened(house));
        List<String> shownHouse = texts(show(house));
        assertTrue(shownHouse.toString(), shownHouse.contains(title));
        tap(home, "张伟 · 麦田");
        Intent list = nextIntent();
        assertEquals("SecondHouseListActivity", opened(list));
        assertTrue(list.getStringExtra("filter"), list.getStringExtra("filter").contains("\"broker_id\""));
        // 今日新上房源 and 今日降价房源, each under its number, open the houses they count (the list's chip says which).
        int[] buttons = {R.id.ll_house_fise, R.id.ll_house_drop};
        String[] chips = {"新上", "降价"};
        for (int i = 0; i < buttons.length; i++) {
            int button = buttons[i];
            List<String> shown = texts(home.findViewById(button));
            assertEquals(shown.toString(), 2, shown.size());
            tap(home.findViewById(button));
            android.app.Activity houseList = next();
            assertTrue(texts(houseList).toString(), texts(houseList).contains(chips[i]));
            RecyclerView listed = houseList.findViewById(R.id.rv_houselist);
            int houses = 0;
            // a slow machine may take longer than one settle to answer the list
            for (int wait = 0; wait < 5 && houses == 0; wait++) {
                settle();
                houses = houses(listed);
            }
            assertTrue(shown + " " + houses, houses > 0 && houses == Integer.parseInt(shown.get(0)));
        }
        assertEquals("今日新上房源", texts(home.findViewById(R.id.ll_house_fise)).get(1));
        String[] tabTitles = {"新房", "推荐"};
        int[] sections = {R.id.rl_new_house, R.id.rl_recommend_house};
        for (int i = 0; i < sections.length; i++) {
            int section = sections[i];
            tap(home.findViewById(R.id.ztl_house_list), tabTitles[i]);
            tap(home.findViewById(section), "朝阳金茂府");
            Intent detail = nextIntent();
            assertEquals("NewhouseDetailActivity", opened(detail));
            assertEquals("9001", detail.getStringExtra("complex_id"));
        }
        // An evaluation's consultant: picture and name open the consultant's page with its id, 咨询 its chat.
        login();
        home = startMain().getWindow().getDecorView();
        ViewPager evaluations = pager(home.findViewById(R.id.ll_evaluation_content));
        View evaluation = null;
        for (int i = 0; i < evaluations.getChildCount(); i++) {
            evaluation = evaluations.getChildAt(i).getLeft() == evaluations.getScrollX() ? evaluations.getChildAt(i) : evaluation;
        }
        String consultant = brokerId(((TextView) evaluation.findViewById(R.id.tv_name)).getText().toString());
        // A finger on the block reaches the consultant only where the page is laid out with its height.
        for (int part : new int[]{R.id.fl_head, R.id.ll_name}) {
            touchWithin(evaluations, evaluation.findViewById(part));
            Intent page = nextIntent();
            assertEquals("WebviewActivity", opened(page));
            String url = page.getStringExtra("app_url");
            assertTrue(url, url.endsWith("?city=bj&customer_id=" + consultant));
        }
        touchWithin(evaluations, evaluation.findViewById(R.id.iv_im));
        Intent chat = nextIntent();
        assertEquals("ConversationActivity", opened(chat));
        assertEquals(consultant, chat.getStringExtra("targetId"));
        // 杭州's home (second-hand only): each of the two buttons holds its number and its label, shown once.
        chooseCity(2);
        View hangzhou = startMain().getWindow().getDecorView();
        List<String> drop = texts(hangzhou.findViewById(R.id.ll_house_drop));
        assertEquals(drop.toString(), 2, drop.size());
        assertEquals(texts(hangzhou).toString(), 1, Collections.frequency(texts(hangzhou), "今日降价房源"));
        assertEquals("今日新上房源", texts(hangzhou.findViewById(R.id.ll_house_fise)).get(1));
        // The banner takes its own height: both buttons stand with their height on the first screen.
        for (int button : buttons) {
            View shown = hangzhou.findViewById(button);
            int[] at = new int[2];
            shown.getLocationOnScreen(at);
            assertTrue(at[1] + "+" + shown.getHeight(), shown.isShown() && shown.getHeight() > 0
                    && at[1] + shown.getHeight() <= hangzhou.getHeight());
        }
        // The list's buttons (返回顶部, 浏览历史, sort) float over the list's lower right corner, no band under it.
        View floating = hangzhou.findViewById(R.id.llFloating);
        View houses = hangzhou.findViewById(R.id.refresh_house_list);
        int[] floatingAt = new int[2];
        int[] listAt = new int[2];
        floating.getLocationOnScreen(floatingAt);
        houses.getLocationOnScreen(listAt);
        assertTrue(floating.isShown() && floatingAt[1] > listAt[1] && floating.getWidth() < houses.getWidth()
                && floatingAt[1] + floating.getHeight() == listAt[1] + houses.getHeight()
                && floatingAt[0] + floating.getWidth() == listAt[0] + houses.getWidth());
        // Each of them is a placeholder of its own colour, told apart, none described as a picture.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int button : new int[]{R.id.iv_back_top, R.id.iv_browse_history, R.id.sort_img}) {
            colours.add(((android.graphics.drawable.ColorDrawable) hangzhou.findViewById(button).getBackground()).getColor());
            names.add(String.valueOf(hangzhou.findViewById(button).getContentDescription()));
        }
        assertTrue(names.toString(), colours.size() == 3 && names.size() == 3 && !names.contains("图片"));
        // 杭州's second banner opens a service 杭州 has: its second-hand list (it has no rents).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // To the second banner of the next round (the carousel's own smooth move may stand on the current one).
        tap(bannerPicture(pager(hangzhou.findViewById(R.id.iv_banner)), 4));
        assertEquals("SecondHouseListActivity", opened(nextIntent()));
        // A drag up from the list's filter bar leaves no footer loading; a pull down there, at the page's top, then
        // reloads the home (its banner takes new pages) and its header ends.
        SmartRefreshLayout refresh = hangzhou.findViewById(R.id.refresh_layout_home);
        int[] refreshAt = new int[2];
        int[] barAt = new int[2];
        refresh.getLocationOnScreen(refreshAt);
        find(refresh, "区域").getLocationOnScreen(barAt);
        float bar = barAt[1] - refreshAt[1] + 5;
        drag(refresh, bar, bar - refresh.getHeight() * 0.5f);
        ViewPager banner = pager(hangzhou.findViewById(R.id.iv_banner));
        Object pages = banner.getAdapter();
        drag(refresh, bar, bar + refresh.getHeight() * 0.5f);
        for (int wait = 0; wait < 5 && (refresh.isRefreshing() || banner.getAdapter() == pages); wait++) {
            settle();
        }
        assertTrue(texts(refresh).toString(), banner.getAdapter() != pages && !refresh.isRefreshing()
                && !refresh.isLoading() && !texts(refresh).contains("Loading..."));
        // Drags up on the list, through the window as a finger would, fold the header and scroll the list to its
        // end: page 2 comes (12 houses).
        RecyclerView rows = hangzhou.findViewById(R.id.rv_houselist);
        View header = hangzhou.findViewById(R.id.ll_header);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int drags = 0; drags < 8 && houses(rows) < 12; drags++) {
            rows.getGlobalVisibleRect(seen);
            drag(hangzhou, seen.bottom - 20, seen.top + 20);
        }
        assertTrue(houses(rows) + " " + header.getTranslationY(), houses(rows) == 12 && header.getTranslationY() < 0);
        // Drags down bring the list back to its top, then open the header again: the figures stand under the title.
        for (int drags = 0; drags < 8 && header.getTranslationY() < 0; drags++) {
            rows.getGlobalVisibleRect(seen);
            drag(hangzhou, seen.top + 20, seen.top + 20 + refresh.getHeight());
        }
        int[] figuresAt = new int[2];
        int[] titleAt = new int[2];
        hangzhou.findViewById(R.id.ll_secondhand_info).getLocationOnScreen(figuresAt);
        hangzhou.findViewById(R.id.ll_search_layout).getLocationOnScreen(titleAt);
        assertTrue(header.getTranslationY() + " " + figuresAt[1], header.getTranslationY() == 0
                && figuresAt[1] >= titleAt[1] + hangzhou.findViewById(R.id.ll_search_layout).getHeight());
        // A pull at the list's top then reloads the home.
        pages = banner.getAdapter();
        rows.getGlobalVisibleRect(seen);
        drag(hangzhou, seen.top + 20, seen.top + 20 + refresh.getHeight());
        for (int wait = 0; wait < 5 && (refresh.isRefreshing() || banner.getAdapter() == pages); wait++) {
            settle();
        }
        assertTrue(banner.getAdapter() != pages && !refresh.isRefreshing());
    }

    /** The home banner's third picture, filling its page, opens the complex it shows. */
    @Test
    public void thirdBannerOpensItsComplex() throws Exception {
        android.app.Activity main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ViewPager pager = pager(main.findViewById(R.id.iv_banner));
        // The picture fills its page.
        View picture = bannerPicture(pager, 2);
        assertTrue(picture.getWidth() == pager.getWidth() && picture.getHeight() == pager.getHeight() && pager.getHeight() > 0);
        tap(picture);
        Intent detail = nextIntent();
        assertEquals("NewhouseDetailActivity", opened(detail));
        assertEquals("9003", detail.getStringExtra("complex_id"));
        assertTrue(texts(show(detail)).contains("东城玺园"));
    }

    /** A headline (头条) row opens its news page in the web view; 上海's bottom picture opens the listing its ad names. */
    @Test
    public void headlineAndBottomPictureOpenTheirPages() throws Exception {
        android.app.Activity main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        android.widget.ViewFlipper headline = main.findViewById(R.id.view_flipper);
        TextView row = headline.getCurrentView().findViewById(R.id.tv_news);
        touch(row);
        Intent page = nextIntent();
        assertEquals("WebviewActivity", opened(page));
        String url = null;
        try (java.io.FileReader reader = new java.io.FileReader("stubs/server/data/news.json")) {
            for (com.google.gson.JsonElement news : com.google.gson.JsonParser.parseReader(reader).getAsJsonArray()) {
                if (row.getText().toString().equals(news.getAsJsonObject().get("title").getAsString())) {
                    url = news.getAsJsonObject().get("m_url").getAsString();
                }
            }
        }
        assertEquals(row.getText().toString(), url, page.getStringExtra("app_url"));
        chooseCity(1);
        main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main, R.id.iv_bottom);
        Intent house = nextIntent();
        assertEquals("SecondHandHouseDetailActivity", opened(house));
        assertEquals("30030", house.getStringExtra("houseId"));
    }

    /**
     * The home's 二手房 tab shows its first 10 of 北京's 26 houses; dragged up, the page stops with the tab bar
     * pinned and the list goes on under it to its end, where it loads its next 10. Back at the page's top, a pull
     * down refreshes the home: the header ends and the headline fills again, and a second pull is taken.
     */
    @Test
    public void secondHandTabLoadsItsNextPageAndPullDownRefreshes() throws Exception {
        View home = startMain().getWindow().getDecorView();
        tap(home.findViewById(R.id.ztl_house_list), "二手房");
        RecyclerView list = home.findViewById(R.id.rl_second_house).findViewById(R.id.rv_houselist);
        assertEquals(10, houses(list));
        View refresh = home.findViewById(R.id.refresh_layout_home);
        for (int i = 0; i < 20 && houses(list) == 10; i++) {
            drag(refresh, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.2f);
        }
        assertEquals(20, houses(list));
        assertTrue("the tab bar is not pinned over the list", home.findViewById(R.id.ztl_house_list_top).isShown());
        home.findViewById(R.id.myScrollView).scrollTo(0, 0);
        // Each pull (a second one too) reloads the home: the header ends and the headline (头条), emptied by the
        // pull, holds new rows.
        ViewGroup headline = home.findViewById(R.id.view_flipper);
        SmartRefreshLayout header = (SmartRefreshLayout) refresh;
        for (int pull = 0; pull < 2; pull++) {
            View row = headline.getChildAt(0);
            drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
            for (int wait = 0; wait < 5 && (header.isRefreshing() || headline.getChildCount() == 0); wait++) {
                settle();
            }
            assertTrue("pull " + pull + ": refreshing " + header.isRefreshing() + ", headline rows " + headline.getChildCount(),
                    !header.isRefreshing() && headline.getChildCount() > 0 && headline.getChildAt(0) != row);
        }
    }

    /** A pull down that reloads the home keeps the 热点资讯 rows as far apart as before (one divider between them). */
    @Test
    public void hotNewsRowsKeepTheirSpacingAfterAPullDown() throws Exception {
        View home = startMain().getWindow().getDecorView();
        RecyclerView hot = home.findViewById(R.id.rl_hot_information);
        int gap = hot.getChildAt(1).getTop() - hot.getChildAt(0).getBottom();
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout_home);
        Object rows = hot.getAdapter();
        drag(refresh, refresh.getHeight() * 0.2f, refresh.getHeight() * 0.8f);
        for (int wait = 0; wait < 5 && (refresh.isRefreshing() || hot.getAdapter() == rows); wait++) {
            settle();
        }
        assertTrue(hot.getAdapter() != rows && hot.getChildCount() == 2);
        assertEquals(gap, hot.getChildAt(1).getTop() - hot.getChildAt(0).getBottom());
    }

    /**
     * A house row used again for another house shows nothing of the one before: a new house without tags or price
     * after one with both (推荐's new houses), and a liked house with agencies after one without shows its agencies;
     * one without tags or prices after it shows neither its tags nor its average price.
     */
    @Test
    public void houseRowsBoundAgainShowOnlyTheirOwnHouse() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        Gson gson = new Gson();
        List<HomeRecommendEntity.DataBeanX.HouseBean> houses = Arrays.asList(gson.fromJson(
                "[{name:'朝阳新城', new_tags:['近地铁', '精装'], price:'6.5', price_unit:'万/平'}, {name:'望京新城'}]",
                HomeRecommendEntity.DataBeanX.HouseBean[].class));
        View row = LayoutInflater.from(host).inflate(R.layout.item_home_building, null);
        HomepraiseHolder praise = new HomepraiseHolder(row, host, houses, null);
        praise.setData(houses, 0);
        praise.setData(houses, 1);
        assertEquals(View.GONE, row.findViewById(R.id.tf_layout).getVisibility());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        List<HomeLikeEntity> liked = Arrays.asList(gson.fromJson(
                "[{house_title:'国贸公寓'}, {house_title:'望京花园', agencys:[{name:'链家'}, {name:'我爱我家'}], tags:['满五'],"
                        + " min_price:'350', min_price_unit:'万', average_price:'52000', average_price_unit:'元/㎡'}]", HomeLikeEntity[].class));
        View likeRow = LayoutInflater.from(host).inflate(R.layout.item_home_like, null);
        HomeLikeHolder like = new HomeLikeHolder(likeRow, host, liked, null);
        like.setData(liked, 0);
        like.setData(liked, 1);
        TextView agencys = likeRow.findViewById(R.id.tv_agencys);
        assertTrue(agencys.getText().toString(), agencys.getVisibility() == View.VISIBLE && "委托中介：链家、我爱我家".contentEquals(agencys.getText()));
        like.setData(liked, 0);
        assertEquals(View.GONE, likeRow.findViewById(R.id.tf_layout).getVisibility());
        assertEquals("", ((TextView) likeRow.findViewById(R.id.tv_average_price)).getText().toString());
    }

    /** Moves the home banner to its picture {@code index} counted from the current round and returns the shown picture. */
    private static View bannerPicture(ViewPager pager, int index) {
        pager.setCurrentItem(pager.getCurrentItem() / 3 * 3 + index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.iv_source);
            }
        }
        throw new AssertionError("no banner page shown");
    }

    /** After a log-in from the home tab's log-in bar, the home tab asks for the buying preference; 新房 and an area are saved. */
    @Test
    public void buyingPreferenceIsSavedForTheUser() throws Exception {
        tap(startMain(), R.id.ll_login);
        android.app.Activity login = next();
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, picCode());
        tap(login, R.id.btn_sendNum);
        type(login, R.id.et_yanzheng, sentCode(MOBILE));
        ((android.widget.CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        tap(login, R.id.btn_login);
        startMain();
        PreferenceDialog dialog = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof PreferenceDialog ? (PreferenceDialog) shown : dialog;
        }
        View root = dialog.getWindow().getDecorView();
        tap(root.findViewById(R.id.tv_house_type_newhouse));
        tap(root, "朝阳");
        // A lower price with the slider's right end left at 不限 is kept, open at the top ("60-不限" saves "60-").
        View slider = root.findViewById(R.id.range_sb);
        touchAt(slider, slider.getWidth() / 5f, slider.getHeight() / 2f);
        String price = ((TextView) root.findViewById(R.id.tv_rangemoney)).getText().toString();
        assertTrue(price, price.endsWith("-不限") && !price.equals("20-不限"));
        tap(root.findViewById(R.id.tv_sure));
        List<JsonObject> saved = written("preference");
        assertEquals("1", saved.get(0).get("house_type").getAsString());
        assertEquals("101", saved.get(0).get("region").getAsString());
        assertEquals(price.replace("不限", ""), saved.get(0).get("developer_price_unit").getAsString());
    }

    /**
     * 北京's home shows the operation spots of 新房, 二手房 and 租房, each row three or more pictures of a finger's
     * size side by side; a touch on a spot opens its page.
     */
    @Test
    public void operationSpotsStandSideBySideAndOpenTheirPages() throws Exception {
        View home = startMain().getWindow().getDecorView();
        float finger = 48 * home.getResources().getDisplayMetrics().density;
        int[] rows = {R.id.rv_new, R.id.rv_second, R.id.rv_rent};
        String[] pages = {"39", "42", "45"};
        for (int r = 0; r < rows.length; r++) {
            RecyclerView row = home.findViewById(rows[r]);
            assertTrue("row " + r + ": " + row.getChildCount() + " spots", row.isShown() && row.getChildCount() >= 3);
            for (int i = 0; i < 3; i++) {
                View spot = row.getChildAt(i).findViewById(R.id.iv_operation);
                assertTrue("spot " + i + ": " + spot.getWidth() + "x" + spot.getHeight() + " at " + row.getChildAt(i).getLeft(),
                        spot.getWidth() >= finger && spot.getHeight() >= finger && row.getChildAt(i).getRight() <= row.getWidth()
                        && (i == 0 || row.getChildAt(i).getLeft() >= row.getChildAt(i - 1).getRight()));
            }
            touchWithin(row, row.getChildAt(1));
            Intent page = nextIntent();
            assertEquals("WebviewActivity", opened(page));
            assertEquals("https://m.estate.example/activity/" + pages[r], page.getStringExtra("app_url"));
        }
    }

    /**
     * The AI expert chat opens for a guest, and again with the user's phone and token once logged in.
     * No screen of the app hosts it (its place is not known), so it is shown here on a plain screen.
     */
    @Test
    public void aiExpertOpensTheChatForGuestAndUser() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        AiExpertFragment expert = new AiExpertFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, expert).commitNow();
        settle();
        WebView web = expert.getView().findViewById(R.id.webview_ai_expert);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/ai-chat?channel=12&&isApp=1"));
        login();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("mobile=" + MOBILE) && url.contains("&token=") && url.contains("&cityName=北京"));
    }

    /** The AI expert's view, taken down and built again (its tab left and back), still reloads for the user on a log-in. */
    @Test
    public void aiExpertReloadsForTheUserAfterItsViewIsBuiltAgain() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        AiExpertFragment expert = new AiExpertFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, expert).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(expert).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(expert).commitNow();
        settle();
        login();
        String url = shadowOf((WebView) expert.getView().findViewById(R.id.webview_ai_expert)).getLastLoadedUrl();
        assertTrue(url, url.contains("mobile=" + MOBILE));
    }

    /** A finger down and up on the middle of {@code part}, given to {@code container} (hit-tested down to it). */
    private static void touchWithin(View container, View part) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        int[] containerAt = new int[2];
        int[] at = new int[2];
        container.getLocationOnScreen(containerAt);
        part.getLocationOnScreen(at);
        touchAt(container, at[0] - containerAt[0] + part.getWidth() / 2f, at[1] - containerAt[1] + part.getHeight() / 2f);
    }

    /** Whether a view shows within the part of the scrolling page that is on screen. */
    private static boolean onPage(View page, View view) {
        int[] pageAt = new int[2];
        int[] at = new int[2];
        page.getLocationOnScreen(pageAt);
        view.getLocationOnScreen(at);
        return view.isShown() && at[1] >= pageAt[1] && at[1] < pageAt[1] + page.getHeight();
    }

    /** The broker_id of the served broker of that name. */
    private static String brokerId(String name) throws java.io.IOException {
        try (java.io.FileReader reader = new java.io.FileReader("stubs/server/data/brokers.json")) {
            for (com.google.gson.JsonElement broker : com.google.gson.JsonParser.parseReader(reader).getAsJsonArray()) {
                if (name.equals(broker.getAsJsonObject().get("broker_realname").getAsString())) {
                    return broker.getAsJsonObject().get("broker_id").getAsString();
                }
            }
        }
        throw new AssertionError("no broker " + name);
    }

    /** The simple name of the screen an Intent starts. */
    private static String opened(Intent intent) {
        assertTrue("no screen was started", intent != null);
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** An invitation copied as 【ZG2026】 (its bracket first) before the app opens: the main screen opens the code's gift page. */
    @Test
    public void copiedInvitationCodeOpensItsGiftPage() throws Exception {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "【ZG2026】"));
        startMain();
        Intent gift = nextIntent();
        while (gift != null && !"GiftDialogActivity".equals(opened(gift))) {
            gift = nextIntent();
        }
        assertTrue(gift != null);
        assertEquals("https://m.estate.example/activity/gift?code=ZG2026", gift.getStringExtra("url"));
        assertEquals("ZG2026", gift.getStringExtra("clipboard"));
    }
}
