package com.galtavo.newhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valmeza.JobTest;
import com.valmeza.stubserver.StubApiServer;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the new-house list's shortcuts open, and the detail's rows that lead there. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseShortcutJobsTest extends JobTest {

    /** 楼盘热榜 ranks the city's or a picked district's complexes by views, comments and followers; a detail shows its place. */
    @Test
    public void rankingsOrderComplexesByTheirKind() throws Exception {
        Activity rankings = tool("楼盘热榜");
        // The page (header, tabs and list) scrolls in its bound scroll view.
        NestedScrollView page = rankings.findViewById(R.id.nestedScrollView);
        page.scrollTo(0, 100);
        assertEquals(100, page.getScrollY());
        page.scrollTo(0, 0);
        settle();
        assertOrder(shownList(rankings, R.id.rv_bangdan), "海淀西山壹号院", "国贸天阶", "朝阳金茂府");
        // A row reads its price with its unit (newhouses.json: 95000 元/㎡).
        View top = shownList(rankings, R.id.rv_bangdan).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(top).toString(), texts(top).contains("海淀西山壹号院") && texts(top).contains("95000元/㎡"));
        tap(rankings.getWindow().getDecorView(), "热评榜");
        assertOrder(shownList(rankings, R.id.rv_bangdan), "朝阳金茂府", "东城玺园", "望京星辰");
        tap(rankings.getWindow().getDecorView(), "关注榜");
        assertOrder(shownList(rankings, R.id.rv_bangdan), "海淀西山壹号院", "东城玺园", "朝阳金茂府");
        tap(rankings.getWindow().getDecorView(), "全城");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "朝阳");
        assertOrder(shownList(rankings, R.id.rv_bangdan), "朝阳金茂府", "望京星辰");
        assertFalse(texts(rankings).toString(), texts(rankings).contains("海淀西山壹号院"));
        String[][] places = {{"朝阳金茂府", "第1名"}, {"望京星辰", "第2名"}};
        for (String[] place : places) {
            Activity detail = NewHouseDetailJobsTest.openDetail(place[0]);
            assertEquals("朝阳人气榜 " + place[1], text(detail, R.id.tv_content1) + " " + text(detail, R.id.tv_content2));
        }
    }

    /** 品牌房企 lists the city's developers with their complexes; a detail's 品牌 row names its developer. */
    @Test
    public void brandsListTheirComplexes() throws Exception {
        Activity developers = tool("品牌房企");
        // The page (picture and developers) scrolls in its bound scroll view: at its end the developers' list
        // ends on the screen (on a phone the page is about a screen high: how far it scrolls depends on the data).
        ScrollView page = developers.findViewById(R.id.scrollview);
        View developersList = developers.findViewById(R.id.rv_fangqi);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        settle();
        int[] listAt = new int[2];
        int[] pageAt = new int[2];
        developersList.getLocationOnScreen(listAt);
        page.getLocationOnScreen(pageAt);
        assertTrue(page.getScrollY() + ": " + listAt[1] + "+" + developersList.getHeight() + " / " + pageAt[1] + "+" + page.getHeight(),
                page.getChildAt(0).getHeight() > page.getHeight() && page.getScrollY() == page.getChildAt(0).getHeight() - page.getHeight()
                && listAt[1] + developersList.getHeight() <= pageAt[1] + page.getHeight());
        page.scrollTo(0, 0);
        settle();
        List<String> shown = texts(developers);
        assertTrue(shown.toString(), shown.contains("金茂") && shown.contains("首开") && !shown.contains("绿地"));
        // Each developer's name and its 查看详情 link head its own tiles.
        RecyclerView rows = developers.findViewById(R.id.rv_fangqi);
        for (int row = 0; row < rows.getChildCount(); row++) {
            View developer = rows.getChildAt(row);
            int[] nameAt = new int[2];
            int[] tilesAt = new int[2];
            developer.findViewById(R.id.tv_name).getLocationOnScreen(nameAt);
            developer.findViewById(R.id.rv_house).getLocationOnScreen(tilesAt);
            assertTrue(texts(developer).toString(), nameAt[1] < tilesAt[1] && find(developer, "查看详情").isShown());
            // Its 头条 flips through its own news (newhouse_shortcuts.json).
            android.widget.ViewFlipper heads = developer.findViewById(R.id.view_toutiao);
            String name = ((TextView) developer.findViewById(R.id.tv_name)).getText().toString();
            List<String> news = new ArrayList<>();
            for (int i = 0; i < heads.getChildCount(); i++) {
                news.add(((TextView) heads.getChildAt(i).findViewById(R.id.tv_yaowen)).getText().toString());
            }
            assertTrue(name + " 头条: " + news, heads.isShown() && news.size() == 2 && news.get(0).startsWith(name + "："));
        }
        // Tiles side by side: more than one of 首开's complexes on screen.
        assertTrue(shown.toString(), shown.contains("海淀西山壹号院") && shown.contains("东城玺园"));
        String[][] brands = {{"朝阳金茂府", "金茂"}, {"海淀西山壹号院", "首开"}};
        for (String[] brand : brands) {
            assertEquals(brand[1], text(NewHouseDetailJobsTest.openDetail(brand[0]), R.id.tv_pinpai_title));
        }
    }

    /** 每日资讯 leads with the city's newest news; the week's issues are listed by the city's numbers. */
    @Test
    public void digestLeadsWithTheNewestNews() throws Exception {
        // The news moved by whole days so that the city's newest (its 4th, of 2026-12-13) is of today.
        LocalDate today = LocalDate.now();
        long days = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 13), today);
        for (JsonObject news : news()) {
            LocalDateTime at = LocalDateTime.parse(news.get("inputtime").getAsString().replace(' ', 'T')).plusDays(days);
            news.addProperty("inputtime", at.toString().replace('T', ' '));
        }
        Activity digest = tool("每日资讯");
        // The latest digest's date, number and 期 read as one row: "2026.12.16 第4期".
        View row = (View) find(digest.getWindow().getDecorView(),
                today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 第").getParent();
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 第4期", String.join("", texts(row)));
        View header = row;
        while (header.findViewById(R.id.tv_title) == null) {
            header = (View) header.getParent();
        }
        assertEquals("楼市早报：北京二手房成交回暖", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", ((TextView) header.findViewById(R.id.tv_qinum)).getText().toString());
        String lead = ((TextView) header.findViewById(R.id.tv_desc)).getText().toString();
        assertTrue(lead, lead.startsWith("第4期"));
        // The week holding today (the app's year; week w is day 7w-6 to 7w of it): the city's 4th news first.
        String week = "第" + ((today.getDayOfYear() - 1) / 7 + 1) + "周";
        // One year label and one week strip show (the pinned copy only once the list's own has scrolled off), today's week first.
        List<TabLayout> strips = new ArrayList<>();
        shownStrips(digest.getWindow().getDecorView(), strips);
        assertEquals(texts(digest).toString(), 1, strips.size());
        TextView label = (TextView) strips.get(0).getTabAt(0).getCustomView();
        assertEquals(week, label.getText().toString());
        // The week's label can be read: shown, as wide as its text and inside the screen.
        int[] at = new int[2];
        label.getLocationOnScreen(at);
        assertTrue(label.getWidth() + "px for " + week, label.isShown() && label.getWidth() >= label.getPaint().measureText(week)
                && at[0] >= 0 && at[0] + label.getWidth() <= digest.getWindow().getDecorView().getWidth());
        assertEquals(texts(digest).toString(), 1, Collections.frequency(texts(digest), String.valueOf(today.getYear())));
        tap(digest.getWindow().getDecorView(), week);
        List<View> issues = new ArrayList<>();
        NewHouseDetailJobsTest.collect(digest.findViewById(R.id.rv_pre), R.id.tv_qi, issues);
        List<String> numbers = new ArrayList<>();
        for (View issue : issues) {
            String number = ((TextView) issue).getText().toString();
            numbers.add(number);
            // Each row's description numbers the issue as the row does.
            String desc = ((TextView) ((View) issue.getParent()).findViewById(R.id.tv_desc)).getText().toString();
            assertTrue(number + " " + desc, desc.startsWith(number));
        }
        assertTrue(numbers.toString(), !numbers.isEmpty() && "第4期".equals(numbers.get(0)));
        // A week with more issues than a phone's screen holds: eight more of the city's news today, the week read
        // again (another week, then this one).
        List<JsonObject> records = news();
        JsonObject newest = null;
        for (JsonObject news : records) {
            if ("bj".equals(news.get("city").getAsString())) {
                newest = news;
            }
        }
        for (int i = 0; i < 8; i++) {
            JsonObject more = newest.deepCopy();
            more.addProperty("id", "49" + i);
            more.addProperty("title", "北京楼市快讯 " + i);
            more.addProperty("inputtime", today + " 0" + i + ":30");
            newsFile().add(more);
        }
        tap(digest.getWindow().getDecorView(), "第" + ((today.getDayOfYear() - 1) / 7) + "周");
        tap(digest.getWindow().getDecorView(), week);
        // Scrolled until the list's own year strip has just passed the list's top, the pinned copy shows in its
        // place, over the list's top.
        RecyclerView pre = digest.findViewById(R.id.rv_pre);
        View pinned = digest.findViewById(R.id.rl_year_top);
        int[] list = new int[2];
        int[] own = new int[2];
        pre.getLocationOnScreen(list);
        digest.findViewById(R.id.rl_year).getLocationOnScreen(own);
        pre.scrollBy(0, own[1] - list[1] + 10);
        settle();
        int[] top = new int[2];
        pinned.getLocationOnScreen(top);
        assertTrue(top[1] + " / " + list[1], pinned.isShown() && top[1] == list[1]);
    }

    /** The video channel (no in-app caller: 楼市观影 opens a Flutter page): the city's makers, each with their videos. */
    @Test
    public void makerCentreShowsTheMakersVideos() throws Exception {
        login();
        Activity channel = open("/new/cms_guanying", "city", "bj");
        find(channel.getWindow().getDecorView(), "探盘");
        // Logged in: no video list asks to log in.
        assertFalse(texts(channel).toString(), texts(channel).contains("去登录"));
        List<String> makers = new ArrayList<>();
        for (BokeRecEntity maker : JobTest.<BokeRecEntity>items(channel.findViewById(R.id.rv_top_guanzhu))) {
            makers.add(maker.getAuth_name());
        }
        assertEquals("[李娜, 陈静, 杨帆, 张伟]", makers.toString());
        // The cards sit side by side: the first two on screen at once, in one row.
        RecyclerView cards = channel.findViewById(R.id.rv_top_guanzhu);
        int[] list = new int[2];
        int[] first = new int[2];
        int[] second = new int[2];
        cards.getLocationOnScreen(list);
        RecyclerView.ViewHolder one = cards.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder two = cards.findViewHolderForAdapterPosition(1);
        assertTrue("one card a screen wide", one != null && two != null);
        one.itemView.getLocationOnScreen(first);
        two.itemView.getLocationOnScreen(second);
        assertTrue(first[0] + "," + second[0] + " of " + cards.getWidth(), first[0] >= list[0] && second[1] == first[1]
                && second[0] >= first[0] + one.itemView.getWidth() && second[0] + two.itemView.getWidth() <= list[0] + cards.getWidth());
        // The makers' row tops the channel, above the videos' tabs and pages.
        int[] pages = new int[2];
        channel.findViewById(R.id.vp_guanying).getLocationOnScreen(pages);
        assertTrue(list[1] + " / " + pages[1], list[1] + cards.getHeight() <= pages[1]);
        // Following nobody, the 关注 tab says there is nothing to show.
        ViewPager pager = channel.findViewById(R.id.vp_guanying);
        tap(((TabLayout) channel.findViewById(R.id.tb_guanying)).getTabAt(1).view);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(page(pager)).toString(), find(page(pager), "暂无关注达人的视频").isShown());
        String[][] videos = {{"李娜", "看房视频 1：国贸公寓", "看房视频 4"}, {"陈静", "看房视频 4：望京花园", "看房视频 1"}};
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < videos.length; i++) {
            touchRow(channel.findViewById(R.id.rv_top_guanzhu), i);
            Activity centre = next();
            String shown = texts(centre).toString();
            assertTrue(shown, shown.contains(videos[i][0]) && shown.contains(videos[i][1]) && !shown.contains(videos[i][2])
                    && !shown.contains("去登录"));
            titles.add(text(centre, R.id.tv_desc));
            if (i == 0) {
                // The maker's badge, and each count read with its label.
                assertEquals("个人认证", text(centre, R.id.tv_renzheng));
                // She follows 陈静 and 杨帆, who follow her (newhouse_shortcuts.json kol_follows).
                assertEquals("[2, 关注]", texts(centre.findViewById(R.id.ll_guanzhu)).toString());
                assertEquals("[2, 粉丝]", texts(centre.findViewById(R.id.ll_fensi)).toString());
                assertEquals("[210, 获赞]", texts((View) centre.findViewById(R.id.tv_huozannum).getParent()).toString());
                // The top bar and the pinned 发布/推荐 tabs stay hidden on the page's top: one 发布 shows.
                View bar = centre.findViewById(R.id.ll_center);
                assertFalse(bar.isShown() || centre.findViewById(R.id.ll_fabutuijian).isShown());
                assertEquals(shown, 1, Collections.frequency(texts(centre), "发布"));
                // Her videos' grid takes all its rows' height in the page's video box: each of her six cards stands
                // whole in it, and the page scrolled to its end shows her last (oldest) one.
                View box = centre.findViewById(R.id.fl_guanying);
                RecyclerView grid = centre.findViewById(R.id.rv_video);
                assertEquals(6, grid.getAdapter().getItemCount());
                int[] boxAt = new int[2];
                int[] cardAt = new int[2];
                box.getLocationOnScreen(boxAt);
                int bottom = 0;
                for (int position = 0; position < 6; position++) {
                    RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(position);
                    assertTrue("row " + position + " laid out", row != null && row.itemView.getHeight() > 0);
                    row.itemView.getLocationOnScreen(cardAt);
                    assertTrue(cardAt[1] + "+" + row.itemView.getHeight() + " in " + boxAt[1] + "+" + box.getHeight(),
                            cardAt[1] >= boxAt[1] && cardAt[1] + row.itemView.getHeight() <= boxAt[1] + box.getHeight());
                    bottom = Math.max(bottom, cardAt[1] + row.itemView.getHeight() - boxAt[1]);
                }
                assertEquals(bottom, grid.getHeight());
                // (Scrolled, the page shows its 1dp line under the tabs: a second swipe reaches its new end.)
                ScrollView page = centre.findViewById(R.id.scrollview);
                for (int swipe = 0; swipe < 2; swipe++) {
                    page.scrollTo(0, page.getChildAt(0).getHeight());
                    settle();
                }
                View last = grid.findViewHolderForAdapterPosition(5).itemView;
                int[] pageAt = new int[2];
                page.getLocationOnScreen(pageAt);
                last.getLocationOnScreen(cardAt);
                assertTrue(texts(last).toString(), texts(last).contains("看房视频 13：中关村新村"));
                assertTrue(cardAt[1] + "+" + last.getHeight() + " / " + pageAt[1] + "+" + page.getHeight(),
                        cardAt[1] >= pageAt[1] && cardAt[1] + last.getHeight() <= pageAt[1] + page.getHeight());
                // The user follows her: her 粉丝 list names the user (a 诸葛用户) by nickname.
                tap(centre, R.id.tv_addguanzhu);
                tap(centre, R.id.ll_fensi);
                Activity fans = next();
                View fan = (View) find(fans.getWindow().getDecorView(), "用户" + MOBILE.substring(7)).getParent();
                assertTrue(texts(fan).toString(), texts(fan).contains("诸葛用户"));
                // A maker among her fans reads the centre's description line under the name.
                View maker = (View) find(fans.getWindow().getDecorView(), "陈静").getParent();
                assertEquals(texts(maker).toString(), "北京学区房解读人", ((TextView) maker.findViewById(R.id.tv_desc)).getText().toString());
            } else {
                // Her 推荐 page lists the videos of the makers she follows: 李娜's, newest first.
                tap(centre, R.id.rl_tuijian);
                List<String> liked = texts(centre.findViewById(R.id.fl_guanying));
                assertTrue(liked.toString(), liked.indexOf("看房视频 1：国贸公寓") >= 0 && !liked.contains("暂无关注达人的视频"));
            }
        }
        // Each maker's centre reads a description line of its own (videos.json kol_info).
        assertEquals("[朝阳新盘探访达人, 北京学区房解读人]", titles.toString());
    }

    /** 楼盘销控 offline at its second page: the footer offers a retry, which asks for that page again. */
    @Test
    public void salesControlRetriesAFailedPage() throws Exception {
        moreComplexes();
        RecyclerView rows = tool("楼盘销控").findViewById(R.id.recycle_view_show_list);
        assertEquals(10, items(rows).size());
        server.shutdown();
        rows.scrollToPosition(10);
        settle();
        find(rows, "加载失败，点击重试");
        server = StubApiServer.start();
        server.pointApp();
        moreComplexes();
        tap(rows, "加载失败，点击重试");
        assertEquals(12, items(rows).size());
    }

    /** Seven more of the city's complexes on sale (newhouses.json has five), so that 楼盘销控 has a second page. */
    private void moreComplexes() throws ReflectiveOperationException {
        java.lang.reflect.Field files = store().getClass().getDeclaredField("files");
        files.setAccessible(true);
        com.google.gson.JsonArray houses = ((com.google.gson.JsonElement) ((java.util.Map<?, ?>) files.get(store())).get("newhouses")).getAsJsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject more = houses.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", "909" + i);
            more.addProperty("name", "销控新盘 " + i);
            houses.add(more);
        }
    }

    /** The local server's news records (what stubs/server/data/news.json holds), to move in time. */
    private List<JsonObject> news() throws ReflectiveOperationException {
        Object store = store();
        Method all = store.getClass().getDeclaredMethod("all", String.class);
        all.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<JsonObject> records = (List<JsonObject>) all.invoke(store, "news");
        return records;
    }

    /** The local server's news file (stubs/server/data/news.json), to add news to. */
    private com.google.gson.JsonArray newsFile() throws ReflectiveOperationException {
        Object store = store();
        java.lang.reflect.Field files = store.getClass().getDeclaredField("files");
        files.setAccessible(true);
        return ((com.google.gson.JsonElement) ((java.util.Map<?, ?>) files.get(store)).get("news")).getAsJsonArray();
    }

    /** The page a pager shows (laid out where its current item stands). */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The tab strips a person can see under a view. */
    private static void shownStrips(View view, List<TabLayout> into) {
        if (view instanceof TabLayout && view.isShown()) {
            into.add((TabLayout) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownStrips(((ViewGroup) view).getChildAt(i), into);
        }
    }

    private static Activity tool(String name) throws InterruptedException {
        Activity list = NewHouseJobsTest.openList();
        tap(list.getWindow().getDecorView(), name);
        return next();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertOrder(View list, String... names) {
        String shown = texts(list).toString();
        int last = -1;
        for (String name : names) {
            int at = shown.indexOf(name);
            assertTrue(shown, at > last);
            last = at;
        }
        assertFalse(shown, shown.contains("张江汇"));
    }

    /** The list on the page a pager has selected (its scroll to that page is not animated here, or is jumped to). */
    private static RecyclerView shownList(Activity activity, int id) {
        ViewPager pager = activity.findViewById(R.id.vp_bangdan);
        List<View> found = new ArrayList<>();
        NewHouseDetailJobsTest.collect(pager, id, found);
        for (View view : found) {
            int[] at = new int[2];
            int[] start = new int[2];
            view.getLocationOnScreen(at);
            pager.getLocationOnScreen(start);
            if (at[0] - start[0] + pager.getScrollX() == pager.getCurrentItem() * pager.getWidth()) {
                return (RecyclerView) view;
            }
        }
        throw new AssertionError("no list on the selected page");
    }
}
