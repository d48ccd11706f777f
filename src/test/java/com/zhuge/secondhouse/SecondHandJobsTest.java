package com.zhuge.secondhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.valmeza.R;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.model.HouseModel;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.activity.HouseListPlatformSourceActivity;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Second-hand list, one platform's listings, second-hand detail. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandJobsTest extends HouseJobTest {

    /**
     * In 上海 a filter nothing matches (1号线 徐家汇 + 户型 一室) does not leave 徐家汇嘉园's rows as its matches:
     * the list reloads without the filter under the one-key subscribe row.
     */
    @Test
    public void filterMatchingNothingKeepsNoOldRows() throws Exception {
        chooseCity(1);
        Activity listScreen = fromHome("二手房");
        tap(listScreen.findViewById(R.id.dropDownMenu_medium), "区域");
        DropDownMenu pinned = listScreen.findViewById(R.id.dropDownMenu);
        for (String pick : new String[]{"地铁", "1号线", "徐家汇", "确定"}) {
            tap(pinned, pick);
        }
        RecyclerView list = listScreen.findViewById(R.id.rv_houselist);
        assertTrue(texts(list).toString(), texts(list).contains("徐家汇嘉园 2室1厅 南北 79平")
                && !texts(list).contains("陆家嘴花园 4室2厅 北 118平"));
        tap(listScreen.findViewById(R.id.dropDownMenu_medium), "户型");
        tap(pinned, "一室");
        tap(pinned, "确定");
        List<HouseModel> rows = items(list);
        assertTrue(texts(list).toString(), texts(list).contains("陆家嘴花园 4室2厅 北 118平")
                && texts(list).contains("张江公寓 1室1厅 南 56平"));
        assertTrue(listScreen.findViewById(R.id.tv_one_key).isShown());
        assertEquals("一键订阅", text(listScreen, R.id.tv_one_key));
        assertEquals(3, rows.get(0).getHouse().getShow_type());
    }

    /**
     * The list's rows show each house's title and total price; one filter bar shows (the page's own; the
     * pinned copy waits until the page scrolls past it, and a tab of the page's bar brings it up, opened). The
     * city's list banner (hengfu) stands on the screen and opens its ad's house.
     */
    @Test
    public void listShowsEachHousesTitleAndPrice() throws Exception {
        Activity listScreen = fromHome("二手房");
        View banner = pager(listScreen.findViewById(R.id.icv_topView)).getChildAt(0);
        int[] bannerAt = new int[2];
        banner.getLocationInWindow(bannerAt);
        View window = listScreen.getWindow().getDecorView();
        assertTrue(banner.getWidth() + "x" + banner.getHeight() + " at " + bannerAt[1], banner.isShown()
                && banner.getWidth() > 0 && banner.getHeight() > 0 && bannerAt[0] >= 0
                && bannerAt[0] + banner.getWidth() <= window.getWidth()
                && bannerAt[1] >= 0 && bannerAt[1] + banner.getHeight() <= window.getHeight());
        touchAt(window, bannerAt[0] + banner.getWidth() / 2f, bannerAt[1] + banner.getHeight() / 2f);
        Activity ad = next();
        assertTrue(String.valueOf(ad), ad instanceof SecondHandHouseDetailActivity);
        assertEquals("30005", ad.getIntent().getStringExtra("houseId"));
        assertEquals("五道口华庭 2室1厅 东 84平", text(ad, R.id.tv_house_source_title));
        ad.finish();
        assertEquals(texts(listScreen).toString(), 1, Collections.frequency(texts(listScreen), "区域"));
        DropDownMenu pinned = listScreen.findViewById(R.id.dropDownMenu);
        assertFalse(pinned.isShown());
        tap(listScreen.findViewById(R.id.dropDownMenu_medium), "区域");
        assertTrue(pinned.isShown());
        assertTrue(pinned.isShowing());
        // the opened panel (the districts) stands on the phone's screen, under the pinned bar
        View district = find(pinned, "朝阳");
        int[] at = new int[2];
        district.getLocationInWindow(at);
        int screen = listScreen.getWindow().getDecorView().getHeight();
        assertTrue(at[1] + " of " + screen, district.isShown() && district.getHeight() > 0 && at[1] > 0
                && at[1] + district.getHeight() <= screen);
        RecyclerView list = listScreen.findViewById(R.id.rv_houselist);
        // the page scrolls the whole list: each of its rows is laid out in it
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        List<String> first = row(list, 1);
        assertTrue(first.toString(), first.contains("望京花园 2室1厅 西 95平") && first.contains("779万"));
        List<String> second = row(list, 2);
        assertTrue(second.toString(), second.contains("国贸公寓 4室2厅 南 118平") && second.contains("944万"));
    }

    /** A 区域 pick (海淀 ▸ 中关村) shows its tag; a tap on the tag removes it, its tab reads 区域 again and the whole list is back. */
    @Test
    public void removedAreaTagBringsBackTheWholeList() throws Exception {
        Activity listScreen = fromHome("二手房");
        tap(listScreen.findViewById(R.id.dropDownMenu_medium), "区域");
        DropDownMenu pinned = listScreen.findViewById(R.id.dropDownMenu);
        tap(pinned.findViewById(R.id.rl_area_two), "海淀");
        tap(pinned.findViewById(R.id.rl_area_three), "中关村");
        if (pinned.isShowing()) {
            tap(pinned.findViewById(R.id.btn_ok));
        }
        RecyclerView list = listScreen.findViewById(R.id.rv_houselist);
        View tags = listScreen.findViewById(R.id.recycle_view);
        assertTrue(texts(tags).toString(), tags.isShown() && texts(tags).contains("中关村"));
        int picked = houses(list);
        tap(tags, "中关村");
        assertFalse(texts(tags).toString(), tags.isShown() && texts(tags).contains("中关村"));
        assertTrue(texts(listScreen.findViewById(R.id.dropDownMenu_medium)).contains("区域"));
        assertTrue(picked + " then " + houses(list), houses(list) > picked);
        assertTrue(row(list, 1).toString(), row(list, 1).contains("望京花园 2室1厅 西 95平"));
    }

    /** Scrolled to its end and pulled up there, page after page, the 北京 list reaches its 26 houses; then 暂无更多房源. */
    @Test
    public void listReachesItsLastPage() throws Exception {
        Activity listScreen = fromHome("二手房");
        NestedScrollView page = listScreen.findViewById(R.id.nestedScrollView);
        for (int i = 0; i < 3; i++) {
            page.scrollTo(0, page.getChildAt(0).getHeight());
            settle();
            View pulled = listScreen.findViewById(R.id.swipeRefreshLayout);
            drag(pulled, pulled.getHeight() - 10, 10);
        }
        assertEquals(26, houses(listScreen.findViewById(R.id.rv_houselist)));
        assertEquals(Collections.singletonList("暂无更多房源"), texts(ShadowToast.getLatestToast().getView()));
    }

    /**
     * A touched row opens its house: title, price, floors, district and area, price history, brokers' videos;
     * houses like it, not itself (the newest of its area too); the city's hot complexes.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void touchedRowsOpenTheirHousesDetail() throws Exception {
        Activity listScreen = fromHome("二手房");
        RecyclerView list = listScreen.findViewById(R.id.rv_houselist);
        touchList(list, 1);
        Activity detail = next();
        assertTrue(detail instanceof SecondHandHouseDetailActivity);
        assertEquals("望京花园 2室1厅 西 95平", text(detail, R.id.tv_house_source_title));
        assertEquals("11/18层", text(detail, R.id.tv_floor_count));
        assertEquals("望京花园 [ 朝阳 - 望京 ]", text(detail, R.id.tv_borough_basic));
        assertTrue(texts(detail).contains("779万"));
        assertFalse(texts(detail).toString(), texts(detail).contains("更新时间："));
        assertTrue(texts(detail).toString(), texts(detail).contains("房源随手拍(2)"));
        // its feature tags, the borough's deals of its room count (two; the newest shown), all its brokers
        assertEquals(Arrays.asList("满五唯一", "南北通透"), texts(detail.findViewById(R.id.tag_layout)));
        RecyclerView tags = detail.findViewById(R.id.recycleview_feature);
        assertEquals(tags.getChildAt(tags.getChildCount() - 1).getBottom(), tags.getHeight());
        List<String> deals = texts(detail.findViewById(R.id.ll_boroughCompeledHistory));
        assertTrue(deals.toString(), deals.contains("小区同户型成交记录(2)") && deals.contains("702万"));
        // the city's brokers only (杨帆 works in 杭州): a row for each, the list as tall as its rows, and 查看全部 in its
        // link, which opens them all
        RecyclerView brokers = detail.findViewById(R.id.rv_borker);
        assertEquals(3, brokers.getAdapter().getItemCount());
        assertEquals(3, brokers.getChildCount());
        assertEquals(brokers.getChildAt(2).getBottom(), brokers.getHeight());
        assertFalse(texts(brokers).toString(), texts(brokers).contains("杨帆"));
        View seeAll = find(detail.getWindow().getDecorView(), "查看全部3名经纪人");
        assertEquals(detail.findViewById(R.id.rl_see_more_broker), seeAll.getParent());
        tap(detail.getWindow().getDecorView(), "查看全部3名经纪人");
        assertTrue(nextIntent().getComponent().getClassName().endsWith(".DetailMediumListActivity"));
        // the brokers' comments on it: each broker's text is its own
        List<String> said = texts(detail.findViewById(R.id.myRecViewHouseDescribe));
        said.removeIf(t -> !t.startsWith("望京花园房源点评"));
        assertTrue(said.toString(), said.size() > 1 && said.stream().distinct().count() == said.size());
        // it opens on its pictures, title and price; the pinned tabs' sections follow in the tabs' order
        NestedScrollView page = detail.findViewById(R.id.myScrollView);
        assertEquals(0, page.getScrollY());
        ViewGroup content = (ViewGroup) page.getChildAt(0);
        assertEquals(content.getChildAt(0), detail.findViewById(R.id.image_container));
        assertOnFirstScreen(page, detail.findViewById(R.id.tv_house_source_title));
        assertOnFirstScreen(page, detail.findViewById(R.id.tv_house_min_price));
        // the title bar stands over the pictures: 返回, share and collect at the top, not in the page; the house label
        // shows in it once the page scrolls
        View titleBar = detail.findViewById(R.id.top_layout);
        int[] barAt = new int[2];
        titleBar.getLocationInWindow(barAt);
        int[] pageAt = new int[2];
        page.getLocationInWindow(pageAt);
        assertTrue(barAt[1] + " " + pageAt[1], barAt[1] >= pageAt[1] && barAt[1] < pageAt[1] + titleBar.getHeight());
        for (int id : new int[]{R.id.title_img, R.id.iv_share, R.id.iv_collection, R.id.top_house_detail}) {
            View inBar = detail.findViewById(id);
            assertEquals(titleBar, inBar.getParent());
            assertFalse(isInside(inBar, page));
        }
        assertTrue(detail.findViewById(R.id.iv_share).isShown() && detail.findViewById(R.id.iv_collection).isShown());
        assertFalse(detail.findViewById(R.id.top_house_detail).isShown());
        TabLayout tabBar = detail.findViewById(R.id.tab_top);
        int[] sections = {R.id.ll_body, R.id.tag_layout, R.id.rv_borker, R.id.ll_broker_video, R.id.ll_borough,
                R.id.layout_avg_price_trend, R.id.second_house_detail_interest};
        assertEquals(sections.length, tabBar.getTabCount());
        int before = content.indexOfChild(detail.findViewById(R.id.tv_house_min_price));
        for (int id : sections) {
            View section = detail.findViewById(id);
            while (section.getParent() != content) {
                section = (View) section.getParent();
            }
            assertTrue(tabBar.toString(), content.indexOfChild(section) > before);
            before = content.indexOfChild(section);
        }
        assertEquals(content.getChildCount() - 1, content.indexOfChild(detail.findViewById(R.id.layout_disclaimer)));
        // the bar under the page is one row: logo, source, owner, 咨询, 经纪人 side by side, then 订阅 and 咨询AI
        ViewGroup bar = detail.findViewById(R.id.details_bottom_layout);
        for (ViewGroup row : new ViewGroup[]{bar, (ViewGroup) bar.getParent()}) {
            for (int i = 1; i < row.getChildCount(); i++) {
                View left = row.getChildAt(i - 1);
                View right = row.getChildAt(i);
                assertTrue(right.getLeft() >= left.getRight());
                assertTrue(right.getTop() < left.getBottom() && left.getTop() < right.getBottom());
            }
        }
        assertEquals(bar.getParent(), detail.findViewById(R.id.ai).getParent());
        // the borough report's score as a score is written, in the report; scrolled to, the page's tabs pin over its top
        TextView score = detail.findViewById(R.id.tv_borough_score);
        assertTrue(score.getText().toString(), score.getText().toString().matches("\\d+\\.\\d")
                && texts(detail.findViewById(R.id.ll_borough_report)).contains(score.getText().toString()));
        assertFalse(detail.findViewById(R.id.rl_rating_bar).isShown());
        View tabs = detail.findViewById(R.id.tab_top);
        assertFalse(tabs.isShown());
        page.scrollTo(0, detail.findViewById(R.id.ll_borough_report).getTop());
        settle();
        assertTrue(page.getScrollY() > 0);
        assertTrue(tabs.isShown());
        assertTrue(detail.findViewById(R.id.top_house_detail).isShown());
        int[] tabsAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        assertEquals(barAt[1] + titleBar.getHeight(), tabsAt[1]);
        // scrolled back to the house's own section, a pinned tab scrolls the page to where its section stands in
        // the window when tapped
        page.scrollTo(0, detail.findViewById(R.id.ll_body).getTop());
        settle();
        assertTrue(tabs.isShown());
        TabLayout.Tab recommended = tabBar.getTabAt(sections.length - 1);
        assertEquals(Collections.singletonList("推荐"), texts(recommended.view));
        View interest = detail.findViewById(R.id.second_house_detail_interest);
        int[] at = new int[2];
        interest.getLocationInWindow(at);
        int end = content.getHeight() - page.getHeight();
        assertTrue(at[1] + " " + page.getScrollY(), at[1] > page.getBottom());
        assertFalse(recommended.isSelected());
        tap(recommended.view);
        assertTrue(recommended.isSelected());
        for (int i = 0; i < 60; i++) {
            // the frames a screen would draw run the page's smooth scroll
            page.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(Math.min(at[1], end), page.getScrollY());
        // the location map, a map's height, opens the 周边 map of the house's borough
        assertEquals("望京花园", touchMap(detail, page, detail.findViewById(R.id.contain_baidu_map)).getIntent().getStringExtra("name"));
        detail.finish();
        touchList(list, 2);
        Activity other = next();
        assertEquals("国贸公寓 4室2厅 南 118平", text(other, R.id.tv_house_source_title));
        assertEquals("10/18层", text(other, R.id.tv_floor_count));
        assertEquals("国贸公寓 [ 朝阳 - 国贸 ]", text(other, R.id.tv_borough_basic));
        List<String> liked = texts(other.findViewById(R.id.second_house_detail_interest));
        assertTrue(liked.toString(), liked.contains("您感兴趣的二手房") && liked.contains("国贸公寓 4室2厅 北 123平"));
        assertFalse(liked.toString(), liked.contains("国贸公寓 4室2厅 南 118平"));
        List<String> hot = texts(other.findViewById(R.id.second_house_detail_interest_new));
        assertTrue(hot.toString(), hot.contains("海淀西山壹号院") && !hot.contains("东城玺园"));
        // The newest listing of 国贸 leads the houses like it; opened, it is not among its own.
        touchRow(other.findViewById(R.id.second_house_detail_interest).findViewById(R.id.rv_recom), 0);
        Activity newest = next();
        assertEquals("国贸公寓 2室1厅 南 77平", text(newest, R.id.tv_house_source_title));
        liked = texts(newest.findViewById(R.id.second_house_detail_interest));
        assertTrue(liked.toString(), liked.contains("国贸公寓 4室2厅 北 123平"));
        assertFalse(liked.toString(), liked.contains("国贸公寓 2室1厅 南 77平"));
    }

    /** A house no longer listed (该房源已下架) closes its detail, and the detail goes away without a crash. */
    @Test
    public void delistedHouseClosesItsDetail() throws Exception {
        ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", "30999")
                .navigation(RuntimeEnvironment.getApplication());
        ActivityController<SecondHandHouseDetailActivity> detail = Robolectric.buildActivity(
                SecondHandHouseDetailActivity.class, nextIntent()).setup();
        settle();
        assertTrue(detail.get().isFinishing());
        assertEquals(Collections.singletonList("该房源已下架"), texts(ShadowToast.getLatestToast().getView()));
        detail.pause().stop().destroy();
    }

    /** The platform card after the rows opens that platform's listings, and only those. */
    @Test
    public void platformCardListsThatPlatformsHouses() throws Exception {
        Activity listScreen = fromHome("二手房");
        RecyclerView list = listScreen.findViewById(R.id.rv_houselist);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertTrue(texts(listScreen).toString(), texts(listScreen).contains("链家房源"));
        tap(listScreen.findViewById(R.id.agent_ll));
        Activity platform = next();
        assertTrue(platform instanceof HouseListPlatformSourceActivity);
        // its search bar over the filter bar and the list, not under them
        View search = platform.findViewById(R.id.search_layout);
        assertTrue(search.isShown() && search.getBottom() <= platform.findViewById(R.id.dropDownMenu).getTop());
        RecyclerView houses = platform.findViewById(R.id.rv_houselist);
        List<HouseModel> rows = items(houses);
        int shown = 0;
        for (HouseModel model : rows) {
            if (model.getHouse() != null) {
                assertEquals(model.getHouse().getHouse_title(), "1", model.getHouse().getSource());
                shown++;
            }
        }
        assertEquals(7, shown);
        assertTrue(row(houses, 1).toString(), row(houses, 1).contains("望京花园 2室1厅 西 95平"));
        // a filter none of its houses match (a guest): the reload comes under the one-key row, which reads 一键委托
        com.zhuge.common.widget.DropDownMenu menu = platform.findViewById(R.id.dropDownMenu);
        tap(menu, "户型");
        View room = find(menu, "一室");
        View rooms = platform.findViewById(R.id.house_type_list_view);
        int[] at = new int[2];
        int[] listAt = new int[2];
        room.getLocationInWindow(at);
        rooms.getLocationInWindow(listAt);
        touchAt(rooms, at[0] - listAt[0] + room.getWidth() / 2f, at[1] - listAt[1] + room.getHeight() / 2f);
        assertTrue(platform.findViewById(R.id.tv_one_key).isShown());
        assertEquals("一键委托", text(platform, R.id.tv_one_key));
    }

    /** A business area among the list's quick entries opens the list of that area's houses only. */
    @Test
    public void quickEntryAreaNarrowsTheList() throws Exception {
        Activity listScreen = fromHome("二手房");
        tap(listScreen.findViewById(R.id.rv_module), "国贸");
        RecyclerView list = next().findViewById(R.id.rv_houselist);
        int shown = 0;
        for (HouseModel model : SecondHandJobsTest.<HouseModel>items(list)) {
            if (model.getHouse() != null) {
                assertEquals(model.getHouse().getHouse_title(), "国贸", model.getHouse().getTrade_area());
                shown++;
            }
        }
        assertEquals(5, shown);
    }

    /** In 上海: 区域 ▸ 地铁 ▸ 2号线 ▸ 不限 lists the houses on that line only (陆家嘴花园's and 张江公寓's). */
    @Test
    public void wholeSubwayLineNarrowsTheList() throws Exception {
        List<String> shown = new ArrayList<>();
        for (HouseModel model : SecondHandJobsTest.<HouseModel>items(wholeLine("二手房", "2号线"))) {
            if (model.getHouse() != null) {
                shown.add(model.getHouse().getBorough_name());
            }
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("张江公寓", "张江公寓", "张江公寓", "陆家嘴花园", "陆家嘴花园", "陆家嘴花园", "陆家嘴花园"), shown);
    }

    /**
     * In 杭州 (only second-hand open) the home tab holds the second-hand list; its area menu is kept for the
     * city without the links back to parents, and reads back whole.
     */
    @Test
    public void areaMenuIsKeptAfterTheCitySwitch() throws Exception {
        chooseCity(2);
        assertTrue(texts(startMain()).contains("文三路花园 2室1厅 东 85平"));
        List<MenuData> menu = SpUtils.getListData(App.getApp(), "994hz", MenuData.class);
        assertTrue(String.valueOf(menu), menu != null && "区域".equals(menu.get(0).getShowContent()));
        List<MenuData> districts = menu.get(0).getChildList();
        assertTrue(districts.size() > 1);
        assertTrue(districts.get(1).getChildList().get(1).getParentData() == null);
    }

    /**
     * In 杭州 the nearby terms hold 不限 alone: the home tab's second-hand list still comes up whole (no uncaught
     * error, which ends the app on a phone), and its 区域 ▸ 附近 offers 不限.
     */
    @Test
    public void nearbyOfferingOnlyNoLimitKeepsTheListUp() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            chooseCity(2);
            Activity main = startMain();
            assertTrue(texts(main).contains("文三路花园 2室1厅 东 85平"));
            DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
            tap(menu, "区域");
            tap(menu.findViewById(R.id.rl_area_one), "附近");
            assertEquals(Collections.singletonList("不限"), texts(menu.findViewById(R.id.rl_area_two)));
            assertTrue(String.valueOf(uncaught), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view stands whole in the part of the page the screen shows. */
    private static boolean isInside(View view, View ancestor) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static void assertOnFirstScreen(View page, View view) {
        int[] pageAt = new int[2];
        int[] at = new int[2];
        page.getLocationInWindow(pageAt);
        view.getLocationInWindow(at);
        assertTrue(view + " at " + at[1] + " shown " + view.isShown() + " page " + pageAt[1] + "+" + page.getHeight(), view.isShown() && at[1] >= pageAt[1]
                && at[1] + view.getHeight() <= pageAt[1] + page.getHeight());
    }
}
