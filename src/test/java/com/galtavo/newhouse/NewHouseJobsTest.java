package com.galtavo.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavo.newhouse.activity.newdetail.NewhouseDetailActivity;
import com.galtavo.newhouse.activity.newdetail.SwitchBuildingAdapter;
import com.galtavo.newhouse.adapter.CmsDoorListAdapter;
import com.galtavo.newhouse.adapter.CmsDoorListTypeAdapter;
import com.galtavo.newhouse.adapter.HomeCmsHouseAdapter;
import com.galtavo.newhouse.adapter.NHHouseTypeAdapter;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.model.NHListModel;
import com.valmeza.JobTest;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The new-house lists (CMS and old cities), the complex detail with its sub-pages, reviews. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseJobsTest extends JobTest {

    /**
     * A unit price chosen in the list's filter panel: the city's pinned complexes stay on top (the ad calls
     * send only the city), and the info ad follows the 4th row or, in a shorter list, the last. A typed range that
     * matches nothing says so and recommends the city's complexes.
     */
    @Test
    public void filteredListKeepsItsAdsInPlace() throws Exception {
        Activity list = openList();
        View tab = (View) find(list.getWindow().getDecorView(), "单价").getParent();
        RecyclerView prices = list.findViewById(R.id.rl_price);
        String[] chosen = {"5-8万/㎡", "8万/㎡以上"};
        String[][] expected = {
                {"ad 朝阳金茂府", "ad 海淀西山壹号院", "朝阳金茂府", "ad 北京·新房推荐"},
                {"ad 朝阳金茂府", "ad 海淀西山壹号院", "朝阳金茂府", "海淀西山壹号院", "ad 北京·新房推荐",
                        "东城玺园", "望京星辰", "国贸天阶"}};
        for (int i = 0; i < expected.length; i++) {
            tap(tab);
            List<MenuData> options = items(prices);
            for (int at = 0; at < options.size(); at++) {
                if (chosen[i].equals(options.get(at).getShowContent())) {
                    touchRow(prices, at);
                }
            }
            List<String> shown = new ArrayList<>();
            for (CmsNHListModel row : NewHouseJobsTest.<CmsNHListModel>items(houses(list.getWindow().getDecorView()))) {
                String name = row.getListBean() != null ? row.getListBean().getName()
                        : row.getBanner() != null ? row.getBanner().get(0).getTitle() : "type " + row.getType();
                shown.add(row.getAd() == 666 ? "ad " + name : name);
            }
            assertEquals(Arrays.asList(expected[i]), shown);
        }
        // A typed range reads the unit of the terms' prices (元/㎡); 1-2万/㎡ matches no complex of the city: the
        // header says so beside 清空条件, and the city's complexes follow under a 为您推荐 heading.
        tap(tab);
        View panel = (View) prices.getParent();
        TextView unit = panel.findViewById(R.id.tvUnit);
        assertTrue("no unit shown", unit.isShown() && "元/㎡".contentEquals(unit.getText()));
        ((TextView) panel.findViewById(R.id.et_price_min)).setText("10000");
        ((TextView) panel.findViewById(R.id.et_price_max)).setText("20000");
        tap(panel.findViewById(R.id.tv_price_ok));
        find(tab, "10000-20000元/㎡");
        RecyclerView rows = houses(list.getWindow().getDecorView());
        View empty = last(rows, R.id.ll_empty);
        assertTrue("no-match message hidden", empty.isShown());
        assertEquals(Arrays.asList("没有找到符合条件的楼盘", "清空条件"), texts(empty));
        int heading = 0;
        while (NewHouseJobsTest.<CmsNHListModel>items(rows).get(heading).getType() != 12) {
            heading++;
        }
        heading += ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount();
        rows.scrollToPosition(heading);
        settle();
        assertEquals(Arrays.asList("为您推荐"), texts(rows.findViewHolderForAdapterPosition(heading).itemView));
        rows.scrollToPosition(0);
        settle();
        tap(rows, "清空条件");
        assertFalse("message shown with the city's complexes", empty.isShown());
        find(tab, "单价");
        for (CmsNHListModel row : NewHouseJobsTest.<CmsNHListModel>items(rows)) {
            assertTrue("recommend heading over unfiltered rows", row.getType() != 12);
        }
    }

    /** A shortcut's child list (现房): a typed range that matches nothing offers 清空条件, which lists complexes again. */
    @Test
    public void childListClearsItsConditions() throws Exception {
        Activity list = openList();
        tap(list.findViewById(R.id.rv_module), "现房");
        Activity child = next();
        View window = child.getWindow().getDecorView();
        tap((View) find(window, "单价").getParent());
        View panel = (View) child.findViewById(R.id.rl_price).getParent();
        ((TextView) panel.findViewById(R.id.et_price_min)).setText("10000");
        ((TextView) panel.findViewById(R.id.et_price_max)).setText("20000");
        tap(panel.findViewById(R.id.tv_price_ok));
        RecyclerView rows = houses(window);
        View empty = last(rows, R.id.ll_empty);
        assertTrue("no-match message hidden", empty.isShown());
        tap(rows, "清空条件");
        assertFalse("message shown with the complexes", empty.isShown());
        List<String> shown = new ArrayList<>();
        for (CmsNHListModel row : NewHouseJobsTest.<CmsNHListModel>items(rows)) {
            if (row.getListBean() != null) {
                shown.add(row.getListBean().getName());
            }
        }
        assertTrue(shown.toString(), shown.contains("东城玺园"));
    }

    /** Home's 新房 icon opens the city's complex list; a touched row opens that complex. */
    @Test
    public void newHouseListRowsOpenTheirComplexes() throws Exception {
        Activity list = openList();
        RecyclerView rows = houses(list.getWindow().getDecorView());
        // The list header's banner (北京's newhouse_hengfu ad) spans the page at a banner's height and opens its ad.
        View banner = list.findViewById(R.id.icv_topView);
        View bannerPage = pager(banner).getChildAt(0);
        assertTrue("banner not laid out", banner.isShown() && banner.getWidth() == rows.getWidth()
                && bannerPage.getWidth() == banner.getWidth() && bannerPage.getHeight() > 100);
        tap(bannerPage);
        android.content.Intent ad = nextIntent();
        assertTrue("banner opens nothing", ad != null);
        assertEquals("https://m.estate.example/activity/6", ad.getStringExtra("app_url"));
        // The first screen shows a complex under the tools and the filter bar; sort and back-to-top stand over the
        // list's lower corner, back-to-top only once the page has been scrolled.
        int screen = list.getWindow().getDecorView().getHeight();
        int firstComplex = 0;
        while (NewHouseJobsTest.<CmsNHListModel>items(rows).get(firstComplex).getListBean() == null) {
            firstComplex++;
        }
        RecyclerView.ViewHolder firstRow = rows.findViewHolderForAdapterPosition(
                firstComplex + ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount());
        assertTrue("no complex row laid out", firstRow != null);
        // No blank strip over the first row: the list header's tag strip and one-key line, unfilled, take no room.
        View header = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout();
        View tags = header.findViewById(R.id.recycle_view);
        assertFalse("blank strip over the first row", tags.isShown() && tags.getHeight() > 0
                || header.findViewById(R.id.tv_one_key).isShown());
        // Its name and price.
        View first = firstRow.itemView.findViewById(R.id.tv_price);
        View search = list.findViewById(R.id.house_search);
        View shortcuts = list.findViewById(R.id.rv_module);
        assertTrue("page opens scrolled", search.isShown() && top(search) >= 0 && top(shortcuts) >= top(search));
        assertTrue("no complex on the first screen", first.isShown() && top(first) + first.getHeight() <= screen
                && firstRow.itemView.findViewById(R.id.tv_housename).isShown());
        // The list's own fragment carries buttons of the same ids, kept hidden on this screen.
        View sort = last(list.getWindow().getDecorView(), R.id.sort_img);
        View backTop = last(list.getWindow().getDecorView(), R.id.iv_back_top);
        assertTrue("back-to-top shown before a scroll", sort.isShown() && !backTop.isShown());
        int[] sortAt = new int[2];
        sort.getLocationInWindow(sortAt);
        assertTrue("sort not over the list's lower right corner", top(sort) > top(rows) && sortAt[1] + sort.getHeight() <= screen
                && sortAt[1] + sort.getHeight() <= top(rows) + rows.getHeight() && sortAt[1] > screen * 3 / 4
                && sortAt[0] > rows.getWidth() / 2);
        swipeUp(rows);
        assertTrue("back-to-top hidden after a scroll", backTop.isShown());
        assertEquals("filter bar not pinned under the search bar", top(search) + search.getHeight(),
                top(list.findViewById(R.id.dropDownMenu)), 2);
        tap(backTop);
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        for (String name : new String[]{"东城玺园", "望京星辰"}) {
            touchRow(rows, row(rows, name));
            Activity detail = next();
            assertTrue(name + " " + detail, detail instanceof NewhouseDetailActivity);
            assertEquals(name, ((android.widget.TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        }
        // The list's empty notice: hidden over the complexes; shown (as on an empty answer) it reads 暂无楼盘.
        View empty = list.findViewById(R.id.llEmpty);
        assertFalse("empty notice over the complexes", empty.isShown());
        ((com.galtavo.newhouse.activity.CmsNewHouseListActivity) list).setEmptyView(View.VISIBLE);
        assertEquals(Arrays.asList("暂无楼盘"), texts(empty));
    }

    /**
     * Drags up on the list's top (modules, banner, tools), through the window, fold it and ask no next page;
     * drags down on the list at its top open it again, and a pull then reloads page 1.
     */
    @Test
    public void newHouseListTopFoldsAndOpensAgain() throws Exception {
        Activity list = openList();
        View window = list.getWindow().getDecorView();
        RecyclerView rows = houses(window);
        com.google.android.material.appbar.AppBarLayout top = list.findViewById(R.id.appBarLayout);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.swipeRefreshLayout);
        pagesAsked();
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int drags = 0; drags < 8 && top.getTop() + top.getTotalScrollRange() > 0; drags++) {
            top.getChildAt(0).getGlobalVisibleRect(seen);
            drag(window, seen.bottom - 20, seen.top + 20);
        }
        List<String> asked = pagesAsked();
        assertTrue(top.getTop() + " pages asked " + asked, top.getTop() + top.getTotalScrollRange() == 0
                && asked.isEmpty() && !refresh.isLoading());
        for (int drags = 0; drags < 8 && top.getTop() < 0; drags++) {
            rows.getGlobalVisibleRect(seen);
            drag(window, seen.top + 20, seen.top + 20 + refresh.getHeight() / 2f);
        }
        View banner = list.findViewById(R.id.icv_topView);
        assertTrue("top still folded: " + top.getTop(), top.getTop() == 0 && banner.getGlobalVisibleRect(seen)
                && seen.height() == banner.getHeight());
        for (int wait = 0; wait < 5 && refresh.isRefreshing(); wait++) {
            settle();
        }
        List<?> shown = items(rows);
        pagesAsked();
        rows.getGlobalVisibleRect(seen);
        drag(window, seen.top + 20, seen.top + 20 + refresh.getHeight() / 2f);
        for (int wait = 0; wait < 5 && (refresh.isRefreshing() || items(rows) == shown); wait++) {
            settle();
        }
        asked = pagesAsked();
        assertTrue("pages asked " + asked, asked.equals(Arrays.asList("1")) && items(rows) != shown
                && items(rows).size() == shown.size() && !refresh.isRefreshing());
    }

    /** The pages of the complex list asked of the local server since the last look (its record of requests). */
    private List<String> pagesAsked() throws Exception {
        java.lang.reflect.Field field = com.valmeza.stubserver.StubApiServer.class.getDeclaredField("server");
        field.setAccessible(true);
        okhttp3.mockwebserver.MockWebServer web = (okhttp3.mockwebserver.MockWebServer) field.get(server);
        List<String> pages = new ArrayList<>();
        okhttp3.mockwebserver.RecordedRequest request;
        while ((request = web.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null) {
            if (request.getRequestUrl().encodedPath().endsWith("/house/gethouselist")) {
                pages.add(request.getRequestUrl().queryParameter("page"));
            }
        }
        return pages;
    }

    /**
     * A complex from the home page's new-house rows: its detail with its sand table, house types and one type's
     * page, info page and album.
     */
    @Test
    public void homeComplexOpensItsDetailAndSubPages() throws Exception {
        Activity main = startMain();
        tap(main.findViewById(R.id.ztl_house_list), "新房");
        RecyclerView rows = houses(main.getWindow().getDecorView());
        String[][] houses = {{"朝阳金茂府", "712万", "1144万"}, {"海淀西山壹号院", "846万", "1359万"}};
        for (String[] house : houses) {
            String name = house[0];
            touchRow(rows, row(rows, name));
            Activity detail = next();
            find(detail.getWindow().getDecorView(), name);
            assertAroundTabsHoldPlaces(detail, name);
            // An empty 踩盘 or 经纪人视频 block says so.
            for (int id : new int[]{R.id.ll_caipan_empty, R.id.ll_broker_video_empty}) {
                View empty = detail.findViewById(id);
                assertTrue(texts(empty).toString(), !empty.isShown() || texts(empty).contains("暂无相关内容"));
            }
            // The 楼盘详情 entry, the address and the notices stand with the complex's facts, before the sections;
            // 我要提问 with the questions; the disclaimer ends the page.
            for (int id : new int[]{R.id.tv_direct_detail, R.id.ll_address, R.id.tv_bianjia_nf}) {
                assertTrue("not among the facts: " + detail.getResources().getResourceEntryName(id),
                        top(detail.findViewById(id)) < top(detail.findViewById(R.id.rl_huxing)));
            }
            assertTrue("我要提问 away from the questions", top(detail.findViewById(R.id.tv_question)) > top(detail.findViewById(R.id.tv_wenda))
                    && top(detail.findViewById(R.id.tv_question)) < top(detail.findViewById(R.id.ll_price_trend)));
            ViewGroup body = detail.findViewById(R.id.ll_body);
            assertEquals(R.id.tv_tip, body.getChildAt(body.getChildCount() - 1).getId());
            assertTrue(detail.findViewById(R.id.rl_house_sand).isShown());
            // The block shows the first phase's sand picture with a marker for each of its buildings (LEGACY graphics
            // keep what is drawn on a bitmap as its description).
            ImageView sandBlock = detail.findViewById(R.id.iv_house_sand);
            assertTrue("no sand picture", sandBlock.getDrawable() instanceof BitmapDrawable);
            Bitmap sandShown = ((BitmapDrawable) sandBlock.getDrawable()).getBitmap();
            assertEquals(3, shadowOf(sandShown).getDescription().split("ic_buildig_marker", -1).length - 1);
            tap(detail, R.id.tv_house_sand_detail);
            Activity sand = next();
            SwitchBuildingAdapter buildings = (SwitchBuildingAdapter) ((Banner<?, ?>) sand.findViewById(R.id.house_sand_banner_building)).getAdapter();
            assertEquals(3, buildings.getRealCount());
            // A touch in the middle of the last building's 24 px marker, where the picture shows it, brings up that
            // building and its house type.
            ImageView picture = sand.findViewById(R.id.iv_sand_pic);
            HouseSandEntity last = buildings.getData(2);
            touchAt(picture, (last.getIntMarginLeft() + 12f) * picture.getWidth() / picture.getDrawable().getIntrinsicWidth(),
                    (last.getIntMarginTop() + 12f) * picture.getHeight() / picture.getDrawable().getIntrinsicHeight());
            List<String> building = texts(sand);
            assertTrue(building.toString(), building.contains("[" + name + "一期] 3号楼 楼栋户型")
                    && building.contains("4室2厅1卫") && building.contains(house[2]));
            // The 户型 rows read their total price before its unit (846万/套).
            RecyclerView doorRows = shown(detail.getWindow().getDecorView(), CmsDoorListAdapter.class);
            doorRows.scrollToPosition(0);
            settle();
            View firstDoor = doorRows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(house[1] + "/套", String.join("", texts(firstDoor.findViewById(R.id.ll_price))));
            // 楼盘动态 heads its block; the report's place reads 楼盘报告.
            assertEquals("楼盘动态", texts(detail.findViewById(R.id.rl_dongtai)).get(0));
            View report = detail.findViewById(R.id.rl_ai_report);
            assertTrue("no report shown", report.isShown() && report.getHeight() > 0);
            assertEquals(Arrays.asList("楼盘报告"), texts(report));
            // The 同价位 and 同区域 strips read each complex's price before its unit.
            for (int id : new int[]{R.id.rv_sameprice, R.id.rv_samearea}) {
                RecyclerView strip = detail.findViewById(id);
                strip.scrollToPosition(0);
                settle();
                View card = strip.findViewHolderForAdapterPosition(0).itemView;
                assertEquals("元/㎡", ((TextView) card.findViewById(R.id.tv_gusee_like_unit)).getText().toString());
            }
            headingsGuessLikeAndCalculator(detail);
            // A card of the strip opens its type's page (户型详情).
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap(firstDoor);
            List<String> card = texts(next());
            assertTrue(card.toString(), card.containsAll(Arrays.asList("户型详情", "2室户型", "89㎡", house[1])));
            tap(detail, R.id.tv_allhuxing);
            Activity typesPage = next();
            List<String> types = texts(typesPage);
            // Tabs per room count; the 全部 page lists the complex's types, the first (89 ㎡) priced at its unit price.
            assertTrue(types.toString(), types.contains("3室(1)") && types.contains(house[1]));
            View all = ((FragmentStatePagerAdapter) pager(typesPage.getWindow().getDecorView()).getAdapter()).getItem(0).getView();
            RecyclerView allTypes = shown(all, CmsDoorListTypeAdapter.class);
            assertEquals("全部 page's types", 3, allTypes == null ? 0 : allTypes.getAdapter().getItemCount());
            touchInList(allTypes, 0);
            Activity typePage = next();
            List<String> type = texts(typePage);
            assertTrue(type.toString(), type.containsAll(Arrays.asList("2室户型", "89㎡", house[1], "/套")));
            // The type's page: its price with its unit on the first screen, then its facts after their labels, the
            // other types and advisers after them, and the bar under the page.
            assertEquals(type.toString(), type.indexOf(house[1]) + 1, type.indexOf("/套"));
            assertTrue(type.toString(), type.indexOf("楼盘") + 1 == type.indexOf(name) && type.indexOf("地址") > type.indexOf(name));
            View price = typePage.findViewById(R.id.tv_price);
            assertTrue("price not on the first screen", price.isShown()
                    && top(price) < typePage.getWindow().getDecorView().getHeight());
            assertTrue("other types before the facts", top(typePage.findViewById(R.id.rl_address)) < top(typePage.findViewById(R.id.ll_house_type)));
            View pageEnd = typePage.findViewById(R.id.tv_disclare);
            View bar = typePage.findViewById(R.id.ll_zhidian);
            View typeScroll = (View) pageEnd.getParent().getParent();
            assertTrue("bar scrolls with the page", top(typeScroll) + typeScroll.getHeight() <= top(bar));
            tap(detail, R.id.tv_direct_detail);
            Activity infoPage = next();
            List<String> info = texts(infoPage);
            assertTrue(info.toString(), info.contains(name));
            // Its sections stand in its tabs' order (基本信息, 销售信息, 预售许可证, 小区规划, 周边配套, 项目介绍); a tab
            // scrolls the page to its section, 20dp under the tabs.
            int sectionAt = -1;
            for (int id : new int[]{R.id.layout_basic, R.id.ll_sale_info, R.id.ll_xukezheng, R.id.ll_borough_info,
                    R.id.layout_arround, R.id.des_layout}) {
                View section = infoPage.findViewById(id);
                if (section.isShown()) {
                    assertTrue("sections out of the tabs' order", section.getTop() > sectionAt);
                    sectionAt = section.getTop();
                }
            }
            ScrollView page = infoPage.findViewById(R.id.scrollview);
            View planning = infoPage.findViewById(R.id.ll_borough_info);
            // Each fact reads its label, then its value, on one line; 项目介绍's title stands above its text.
            RecyclerView basic = infoPage.findViewById(R.id.rv_basic_info);
            View fact = basic.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(Arrays.asList("楼盘名称：", name), texts(fact));
            assertEquals(top(fact.findViewById(R.id.tv_key)), top(fact.findViewById(R.id.tv_value)), 30);
            assertTrue("项目介绍 below its text", top(infoPage.findViewById(R.id.tv_project_title)) < top(infoPage.findViewById(R.id.tv_des)));
            // 收藏, 咨询 and 致电售楼处 stand in one bar under the page, 收藏 once.
            View store = infoPage.findViewById(R.id.ll_store);
            assertTrue("bar inside the page", top(store) >= top(page) + page.getHeight());
            assertEquals(top(store), top(infoPage.findViewById(R.id.ll_zhidian)), store.getHeight());
            assertEquals(1, java.util.Collections.frequency(texts(infoPage), "收藏"));
            // A tab scrolls the page to put its section 20dp under the tabs, as far as the page reaches.
            tap(infoPage.getWindow().getDecorView(), "小区规划");
            int reach = Math.max(0, page.getChildAt(0).getHeight() - page.getHeight());
            float wanted = planning.getTop() - 20 * infoPage.getResources().getDisplayMetrics().density;
            assertEquals(Math.max(0, Math.min(reach, wanted)), page.getScrollY(), 1f);
            assertTrue("小区规划 not on screen", planning.getTop() - page.getScrollY() + planning.getHeight() <= page.getHeight());
            tap(detail, R.id.iv_house_pic);
            assertEquals("com.galtavo.newhouse.activity.CmsNewHousePreviewActivity", nextIntent().getComponent().getClassName());
        }
    }

    /**
     * 猜你喜欢, 同价位 and 同区域 read their headings above their lists, a 猜你喜欢 card its price before 元/㎡, and the
     * calculator opens the loan page.
     */
    private static void headingsGuessLikeAndCalculator(Activity detail) throws InterruptedException {
        String[] headings = {"猜你喜欢", "同价位", "同区域"};
        int[][] blocks = {{R.id.ll_guesslike, R.id.rv_guesslike}, {R.id.ll_sameprice, R.id.rv_sameprice}, {R.id.ll_samearea, R.id.rv_samearea}};
        for (int i = 0; i < headings.length; i++) {
            assertTrue(headings[i] + " not above its list",
                    top(find(detail.findViewById(blocks[i][0]), headings[i])) < top(detail.findViewById(blocks[i][1])));
        }
        RecyclerView liked = detail.findViewById(R.id.rv_guesslike);
        liked.scrollToPosition(0);
        settle();
        View card = liked.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("元/㎡", ((TextView) card.findViewById(R.id.tv_gusee_like_unit)).getText().toString());
        assertTrue("猜你喜欢 price hidden", card.findViewById(R.id.tv_gusee_like_price).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(detail, R.id.iv_jisuanqi);
        Activity loan = next();
        assertEquals("com.zhuge.common.activity.WebviewActivity", loan.getClass().getName());
        assertEquals(detail.getString(R.string.house_loan_url), loan.getIntent().getStringExtra("app_url"));
    }

    /**
     * In a city whose new houses are not CMS, 新房 opens the old list, its 总价 menu (a choice or a typed
     * range), a 特色 choice of 更多 and 清空条件 narrow and widen the rows; a row opens the old detail, whose house types
     * show their rows and whose album settles.
     */
    @Test
    public void oldCityListOpensTheOldDetail() throws Exception {
        chooseCity(1);
        Activity list = openList();
        assertEquals("com.galtavo.newhouse.activity.NewHouseListActivity", list.getClass().getName());
        RecyclerView rows = list.findViewById(R.id.rv_houselist);
        // The search bar stands over the filter bar and the list; back-to-top waits for a scroll.
        assertTrue(list.findViewById(R.id.search_layout).isShown());
        assertTrue(top(list.findViewById(R.id.search_layout)) < top(list.findViewById(R.id.dropDownMenu)));
        assertFalse(list.findViewById(R.id.iv_back_top).isShown());
        ListView prices = list.findViewById(R.id.price_list_view);
        String[] chosen = {"700万以下", "1200万以上", "不限"};
        // The city's flats cost 676-1087万 (陆家嘴滨江, 89-143㎡ at 7.6万/㎡) and 783-1258万 (张江汇, at 8.8万/㎡): each
        // price keeps one, 不限 both.
        String[][] found = {{"陆家嘴滨江"}, {"张江汇"}, {"张江汇", "陆家嘴滨江"}};
        for (int i = 0; i < chosen.length; i++) {
            tap(list.getWindow().getDecorView(), "总价");
            int at = 0;
            while (!chosen[i].equals(((FilterEntity.FilterDataBean.Pms) prices.getAdapter().getItem(at)).getTitle())) {
                at++;
            }
            prices.performItemClick(prices.getAdapter().getView(at, null, prices), at, at);
            settle();
            assertEquals(chosen[i], Arrays.asList(found[i]), names(rows));
        }
        // 特色 品牌房企 keeps 陆家嘴滨江; tapped again (taken off), both come back.
        for (String[] expected : new String[][]{{"陆家嘴滨江"}, found[2]}) {
            tap(list.getWindow().getDecorView(), "更多");
            View choice = (View) find(list.findViewById(R.id.more_list_view), "品牌房企").getParent();
            GridView grid = (GridView) choice.getParent();
            grid.performItemClick(choice, grid.getPositionForView(choice), 0);
            tap(list, R.id.more_confirm);
            assertEquals(Arrays.asList(expected), names(rows));
        }
        // A typed 总价 range in 万 keeps the one whose flats reach it; with 品牌房企 too none is left: the header says
        // so beside 清空条件, the city's complexes follow under a 为您推荐 heading, and 清空条件 takes both off.
        tap(list.getWindow().getDecorView(), "总价");
        // A bound that is not a whole number of 万 is refused: no tag, the list stays as it was.
        type(list, R.id.price_min, "1100万");
        type(list, R.id.price_max, "1300");
        tap(list, R.id.price_ok);
        assertFalse("bad bound applied as a filter", texts(rows).contains("1100万-1300万"));
        assertEquals(Arrays.asList(found[2]), names(rows));
        type(list, R.id.price_min, "1100");
        type(list, R.id.price_max, "1300");
        tap(list, R.id.price_ok);
        assertEquals(Arrays.asList("张江汇"), names(rows));
        find(rows, "1100-1300万");
        assertFalse("清空条件 shown over matching rows", texts(rows).contains("清空条件"));
        tap(list.getWindow().getDecorView(), "更多");
        View brand = (View) find(list.findViewById(R.id.more_list_view), "品牌房企").getParent();
        ((GridView) brand.getParent()).performItemClick(brand, ((GridView) brand.getParent()).getPositionForView(brand), 0);
        tap(list, R.id.more_confirm);
        assertEquals(Arrays.asList("type 12", "张江汇", "陆家嘴滨江"), names(rows));
        View empty = rows.findViewById(R.id.ll_empty);
        assertTrue("no-match message hidden", empty.isShown());
        assertEquals(Arrays.asList("没有找到符合条件的楼盘", "清空条件"), texts(empty));
        assertEquals(Arrays.asList("为您推荐"), texts(rows.findViewHolderForAdapterPosition(1).itemView));
        tap(rows, "清空条件");
        assertEquals(Arrays.asList(found[2]), names(rows));
        assertFalse(texts(rows).contains("1100-1300万") || empty.isShown());
        // Each row reads its opening day.
        String opening = texts(rows).toString();
        assertTrue(opening, opening.contains("陆家嘴/开盘时间：2027年01月15日") && opening.contains("陆家嘴/开盘时间：2027年02月15日"));
        List<NHListModel> houses = items(rows);
        // Name, district, the total price of the 89 m² type at the complex's unit price (万), and the address.
        String[][] expected = {{"张江汇", "浦东", "783", "浦东区77号"}, {"陆家嘴滨江", "浦东", "676", "浦东区68号"}};
        // Property type and opening date (newhouses.json).
        String[][] facts = {{"公寓", "2027-01-15"}, {"住宅", "2027-02-15"}};
        // Price with its unit, other names and building types (newhouses.json).
        String[][] named = {{"88000元/㎡", "别名：张江汇公馆", "高层"}, {"76000元/㎡", "别名：滨江壹号、陆家嘴滨江苑", "小高层", "洋房"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], houses.get(i).getListBean().getComplex_name());
            touchInList(rows, i + 1);
            Activity detail = next();
            List<String> shown = texts(detail);
            assertTrue(shown.toString(), shown.contains(expected[i][0]) && shown.toString().contains(expected[i][1]));
            // The title and the nav bar (详情/动态/…) stay hidden until the page is scrolled, then show over its top
            // and stay there while it scrolls on.
            View navBar = detail.findViewById(R.id.layout_suspension);
            TextView title = detail.findViewById(R.id.title_text);
            NestedScrollView page = detail.findViewById(R.id.myScrollView);
            assertFalse("nav bar shown before a scroll", navBar.isShown() || title.isShown());
            // The page leads with the complex's pictures and name.
            View name = detail.findViewById(R.id.tv_name);
            assertTrue("name not on the first screen", name.isShown() && top(name) < page.getHeight());
            assertEquals(named[i][0], ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(named[i][1], ((TextView) detail.findViewById(R.id.tv_alias)).getText().toString());
            TextView kinds = detail.findViewById(R.id.tv_house_type);
            assertTrue("building types hidden", kinds.isShown());
            assertEquals(Arrays.asList(named[i]).subList(2, named[i].length), Arrays.asList(kinds.getText().toString().trim().split("\\s+")));
            // The facts read label and value in one row; a fact the complex lacks hides its whole row.
            assertEquals(Arrays.asList("楼盘地址：", "[浦东-陆家嘴]" + expected[i][3]), texts(detail.findViewById(R.id.layout_address)));
            assertEquals(Arrays.asList("物业类型：", facts[i][0]), texts(detail.findViewById(R.id.layout_property_type)));
            assertEquals(Arrays.asList("开盘时间：", facts[i][1]), texts(detail.findViewById(R.id.layout_earlist_opening)));
            for (int id : new int[]{R.id.layout_developer_name, R.id.layout_property_company, R.id.layout_first_delivertime}) {
                assertFalse("blank fact row shown", detail.findViewById(id).isShown());
            }
            assertEquals("查看详情", ((TextView) detail.findViewById(R.id.tv_detail_more)).getText().toString());
            // 客服在线时间： is followed by the hours and the hot line (the city's first broker, brokers.json).
            assertEquals("客服在线时间：9:00-21:00，请拨打13800000044", ((TextView) detail.findViewById(R.id.tv_kefu)).getText().toString());
            // 分享, 收藏 and 买房 stand in the bar over the page; the hot line's bar, labelled, under the page.
            for (int id : new int[]{R.id.iv_share, R.id.iv_collection, R.id.iv_wantToBuy}) {
                assertTrue("icon not in the top bar", detail.findViewById(id).isShown() && top(detail.findViewById(id)) < top(name));
            }
            assertCallBar(detail);
            assertOldAroundAndComments(detail, expected[i][0]);
            page.scrollTo(0, 300);
            settle();
            assertTrue("nav bar hidden after a scroll", navBar.isShown());
            // The title bar's background fades in behind it, so the page doesn't show through the title.
            View titleBackground = detail.findViewById(R.id.top_backgroud);
            assertTrue("no title background", titleBackground.isShown() && titleBackground.getHeight() == ((View) titleBackground.getParent()).getHeight());
            assertEquals(expected[i][0], title.getText().toString());
            int barAt = top(navBar);
            page.scrollTo(0, 900);
            settle();
            assertEquals(900, page.getScrollY());
            assertEquals("nav bar moved with the page", barAt, top(navBar));
            page.scrollTo(0, 0);
            settle();
            assertFalse(navBar.isShown());
            // 查看详情: the complex's details with its description.
            tap(detail, R.id.tv_detail_more);
            Activity detailsPage = next();
            assertCallBar(detailsPage);
            List<String> details = texts(detailsPage);
            assertTrue(details.toString(), details.contains(expected[i][0] + "位于" + expected[i][3]));
            tap(detail, R.id.layout_housetype_see_more);
            Activity typesPage = next();
            assertCallBar(typesPage);
            List<String> types = texts(typesPage);
            // The 2室 tab's one type, the smallest of the complex's area range, titled by its rooms and halls.
            assertTrue(types.toString(), types.contains("2室(1)") && types.contains("建面：89m²") && types.contains("2室2厅89m²"));
            touchInList(shown(typesPage.getWindow().getDecorView(), NHHouseTypeAdapter.class), 0);
            List<String> type = texts(next());
            assertTrue(type.toString(), type.contains("2室2厅89m²") && type.contains("2室2厅1卫\n居室")
                    && type.contains(expected[i][2] + "\n总价(万)"));
            // Frames wait for the clock, so an album that asks for layout on every pass shows here instead of hanging.
            ShadowChoreographer.setPaused(true);
            tap(detail, R.id.complex_album_see_more);
            Activity album = next();
            assertFalse("album still laying out", album.getWindow().getDecorView().isLayoutRequested());
            ShadowChoreographer.setPaused(false);
        }
    }

    /**
     * 周边: its tabs (交通, 生活, 医疗, 学校), set up from its pager, each open a page of the places of its kind near
     * the complex; the first three hold places, 交通 the stop by the complex and all its rows within the pager;
     * 朝阳金茂府's 学校 reads that there is none.
     */
    private static void assertAroundTabsHoldPlaces(Activity detail, String complex) throws InterruptedException {
        String stop = "朝阳金茂府".equals(complex) ? "望京花园北门站(朝阳望京路)" : "中关村南站(海淀中关村大街)";
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tb_map);
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.location_vp);
        assertEquals(Arrays.asList("交通", "生活", "医疗", "学校"), texts(tabs));
        for (int i = 2; i >= 0; i--) {
            tap(tabs.getTabAt(i).view);
            View page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            RecyclerView places = page.findViewById(R.id.rv);
            assertTrue(tabs.getTabAt(i).getText() + ": no places", pager.getCurrentItem() == i && places.isShown()
                    && places.getAdapter().getItemCount() > 0);
        }
        assertTrue(texts(pager).toString(), texts(pager).contains(stop));
        // The pager holds all of 交通's rows: its last stands within the pager's bounds on screen.
        RecyclerView stops = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv);
        RecyclerView.ViewHolder lastStop = stops.findViewHolderForAdapterPosition(stops.getAdapter().getItemCount() - 1);
        assertTrue("交通's last stop (" + stops.getAdapter().getItemCount() + " stops) not laid out", lastStop != null);
        assertTrue("交通's last stop ends at " + (top(lastStop.itemView) + lastStop.itemView.getHeight()) + ", the pager at "
                + (top(pager) + pager.getHeight()), lastStop.itemView.isShown()
                && top(lastStop.itemView) + lastStop.itemView.getHeight() <= top(pager) + pager.getHeight());
        if ("朝阳金茂府".equals(complex)) {
            // No school near: the 学校 tab says so.
            tap(tabs.getTabAt(3).view);
            TextView none = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.empty_tv);
            assertTrue("学校 empty text: '" + none.getText() + "'", none.isShown() && "周边暂无相关地点".equals(none.getText().toString()));
        }
    }

    /**
     * The old detail's 周边 交通 tab lists the complex's nearest stop; its 评论 rows are the other sites' reviews: each reads
     * its text under its site's name, and its 查看来源 opens that site's page.
     */
    private static void assertOldAroundAndComments(Activity detail, String complex) throws InterruptedException {
        String stop = "张江汇".equals(complex) ? "张江路站(浦东张江路)" : "陆家嘴环路站(浦东陆家嘴环路)";
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.location_vp);
        View traffic = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView places = traffic.findViewById(R.id.rv);
        assertTrue("交通 lists no places", places.getChildCount() > 0);
        assertEquals(stop, ((TextView) places.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        TextView first = comments.getChildAt(0).findViewById(R.id.tv_comment_content);
        String[] review = "张江汇".equals(complex)
                ? new String[]{"交通方便，周边配套成熟。", "房产论坛", "https://bbs.fangchan.example/thread/9006-1.html"}
                : new String[]{"价格偏高，但品质好。", "本地楼市", "https://www.loushi.example/newhouse/9007/dianping/1"};
        assertEquals(1, comments.getAdapter().getItemCount());
        assertTrue("comment text: '" + first.getText() + "'", first.isShown() && first.getText().toString().equals(review[0] + "查看来源"));
        assertEquals(review[1], ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment_source)).getText().toString());
        tap(first);
        Activity source = next();
        assertEquals(review[2], source.getIntent().getStringExtra("link"));
        source.finish();
    }

    /** The hot line's bar of a complex's page: shown, labelled, under the page and not scrolling with it. */
    private static void assertCallBar(Activity page) {
        View bar = page.findViewById(R.id.layout_patform);
        assertTrue("call bar hidden", bar.isShown());
        assertTrue(texts(bar).toString(), texts(bar).contains("拨打电话") && texts(bar).get(0).startsWith("免费咨询"));
        for (Object parent = bar.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            assertFalse("call bar scrolls with the page", parent instanceof NestedScrollView || parent instanceof ScrollView);
        }
        View content = page.findViewById(android.R.id.content);
        assertTrue("call bar not at the bottom", top(bar) + bar.getHeight() > top(content) + content.getHeight() - 200);
    }

    /** The last view of that id under root, in view order. */
    static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = last(((ViewGroup) view).getChildAt(i), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** A finger drawn up the middle of a view, as far as half its height, then lifted. */
    static void swipeUp(View view) throws InterruptedException {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.8f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
        for (int step = 1; step <= 10; step++) {
            android.view.MotionEvent move = android.view.MotionEvent.obtain(now, now + step * 20, android.view.MotionEvent.ACTION_MOVE,
                    x, from - step * view.getHeight() * 0.05f, 0);
            view.dispatchTouchEvent(move);
            move.recycle();
        }
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP,
                x, from - view.getHeight() * 0.5f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
        settle();
    }

    /** Where a view stands on the screen, from its top. */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The complexes of the old list's rows, or "type N" for a row of another kind. */
    static List<String> names(RecyclerView rows) {
        List<String> shown = new ArrayList<>();
        for (NHListModel row : NewHouseJobsTest.<NHListModel>items(rows)) {
            shown.add(row.getListBean() != null ? row.getListBean().getComplex_name() : "type " + row.getType());
        }
        return shown;
    }

    /** A finger down and up on row {@code position}, given to the list (rows its touch listener opens). */
    static void touchInList(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        touchAt(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    static Activity openList() throws InterruptedException {
        Activity main = startMain();
        tap(main.getWindow().getDecorView(), "新房");
        Activity list = next();
        // The home's ad screen, started on a timer behind the list, is left unopened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return list;
    }

    /** The shown list of complexes (rows of HomeCmsHouseAdapter) under root. */
    static RecyclerView houses(View view) {
        return shown(view, HomeCmsHouseAdapter.class);
    }

    /** The shown list under root whose rows an adapter of this class makes. */
    static RecyclerView shown(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shown(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The adapter position of the last row of a list that shows this complex. */
    static int row(RecyclerView list, String name) {
        List<CmsNHListModel> rows = items(list);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getListBean() != null && name.equals(rows.get(i).getListBean().getName())) {
                return i + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
