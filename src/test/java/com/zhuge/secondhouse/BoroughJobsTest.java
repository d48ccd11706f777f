package com.zhuge.secondhouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.valmeza.R;
import com.zhuge.secondhouse.borough.activity.boroughdetali.BoroughDetailActivity;
import com.zhuge.secondhouse.borough.activity.findboroughlist.FindBoroughListActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Borough detail, finding boroughs. */
@RunWith(RobolectricTestRunner.class)
public class BoroughJobsTest extends HouseJobTest {

    /** The 区域 menu lists the city's districts and areas; an area picked narrows the list to it, its tab reads it. */
    @Test
    public void areaPickedNarrowsTheBoroughList() throws Exception {
        Activity boroughs = fromHome("小区找房");
        View root = boroughs.getWindow().getDecorView();
        assertTrue(texts(root).contains("望京花园"));
        // a row names each subway station once, at its nearest house's distance
        List<String> first = row(boroughs.findViewById(R.id.rv_houselist), 1);
        assertTrue(first.toString(), first.contains("望京花园") && first.contains("距1号线国贸站208米")
                && first.stream().filter(t -> t.contains("1号线国贸站")).count() == 1);
        // 更多 ▸ 2010年以后 leaves 中关村新村 under its tag, near the top (the tag strip one line high); the tag taken off,
        // every borough is back and the tab reads 更多 again
        tap(root, "更多");
        View more = (View) root.findViewById(R.id.rl_more).getParent();
        tap(more, "2010年以后");
        tap(more, "确定");
        RecyclerView list = boroughs.findViewById(R.id.rv_houselist);
        RecyclerView tags = list.findViewById(R.id.recycle_view);
        List<String> only = row(list, 1);
        int top = list.findViewHolderForAdapterPosition(1).itemView.getTop();
        assertTrue(top + " under a tag " + tags.getChildAt(0).getHeight() + " high: " + only,
                only.contains("中关村新村") && top < 2 * tags.getChildAt(0).getHeight());
        tap(tags, "2010年以后");
        List<String> tabs = texts(boroughs.findViewById(R.id.dropDownMenu));
        assertTrue(tabs.toString(), tabs.contains("更多") && !tabs.contains("2010年以后") && texts(root).contains("望京花园"));
        pickArea(root, "区域", "朝阳", "国贸");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("国贸公寓") && !shown.contains("望京花园"));
        pickArea(root, "国贸", "海淀", "中关村");
        shown = texts(root);
        assertTrue(shown.toString(), !shown.contains("国贸公寓") && shown.contains("中关村新村"));
    }

    /** The 小区 list's ad, after 北京's five boroughs, stands on the screen with a size and opens its house. */
    @Test
    public void listAdOpensItsHouse() throws Exception {
        View home = startMain().getWindow().getDecorView();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(home, "小区找房");
        // The first page takes the ads saved when their answer came, which may follow its own: left and opened again,
        // the list has them.
        tap(next(), R.id.back);
        tap(home, "小区找房");
        Activity boroughs = next();
        RecyclerView list = boroughs.findViewById(R.id.rv_houselist);
        List<com.zhuge.common.model.HouseModel> rows = items(list);
        assertEquals(8, rows.get(rows.size() - 1).getType());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        View ad = pager(list.findViewById(R.id.second_house_ad_flow)).getChildAt(0);
        int[] at = new int[2];
        ad.getLocationInWindow(at);
        View window = list.getRootView();
        assertTrue(ad.getWidth() + "x" + ad.getHeight() + " at " + at[1], ad.isShown() && ad.getWidth() > 0
                && ad.getHeight() > 0 && at[1] >= 0 && at[1] + ad.getHeight() <= window.getHeight());
        touchAt(window, at[0] + ad.getWidth() / 2f, at[1] + ad.getHeight() / 2f);
        Activity house = next();
        assertEquals("30005", house.getIntent().getStringExtra("houseId"));
        assertEquals("五道口华庭 2室1厅 东 84平", text(house, R.id.tv_house_source_title));
    }

    /**
     * A touched borough opens its detail: its name and address, average price of this month and change on last month,
     * houses on sale, its deals of the last 90 days, its deals, its price and rent trends, also when the answers
     * come before the screen is laid out (a slow device: the trend pager has no page views yet).
     */
    @Test
    public void touchedBoroughsOpenTheirDetail() throws Exception {
        RecyclerView list = fromHome("小区找房").findViewById(R.id.rv_houselist);
        String month = String.format("%02d月挂牌均价", LocalDate.now().getMonthValue());
        touchList(list, 1);
        Intent touched = nextIntent();
        assertEquals(BoroughDetailActivity.class.getName(), touched.getComponent().getClassName());
        ActivityController<BoroughDetailActivity> slow = Robolectric.buildActivity(BoroughDetailActivity.class, touched)
                .create().start().postCreate(null).resume();
        settle();
        Activity detail = slow.visible().get();
        settle();
        List<String> shown = texts(detail);
        assertEquals("望京花园", text(detail, R.id.tv_brough_name));
        assertEquals("朝阳望京路275号", text(detail, R.id.tv_brough_address));
        assertEquals("上涨2.7%", text(detail, R.id.tv_compareresult));
        assertEquals(shown.toString(), "80,000", shown.get(shown.indexOf(month) - 2));
        long recent = Stream.of("2026-10-12", "2026-09-03", "2026-07-21", "2026-05-30")
                .filter(day -> LocalDate.parse(day).isAfter(LocalDate.now().minusDays(90))).count();
        assertEquals(Arrays.asList("6", String.valueOf(recent)), shown.subList(shown.indexOf(month) + 1, shown.indexOf(month) + 3));
        assertTrue(shown.toString(), shown.contains("小区成交记录(4)") && shown.contains("702万"));
        // more than the three deals listed: the link to all of them says so
        assertTrue(shown.toString(), shown.contains("更多成交") && !shown.contains("完成"));
        // each deal says when it was made, newest first
        assertEquals(Arrays.asList("成交于2026-10-12", "成交于2026-09-03", "成交于2026-07-21"),
                shown.stream().filter(t -> t.startsWith("成交于")).collect(java.util.stream.Collectors.toList()));
        // 大家在问: its count, its two newest questions with their answers, 更多; no empty text
        int asked = shown.indexOf("大家在问（3）");
        assertTrue(shown.toString(), asked >= 0 && detail.findViewById(R.id.tv_more_answer).isShown() && !shown.contains("暂无问答"));
        assertTrue(shown.toString(), shown.indexOf("望京花园附近有哪些学校？") > asked
                && shown.contains("望京花园的物业怎么样，停车方便吗？") && !shown.contains("去国贸上班通勤要多久？"));
        // 专家解读: the borough's expert read by its broker, its paragraphs; 全部解读 as there are two
        assertTrue(detail.findViewById(R.id.ll_expert_read).isShown());
        List<String> read = texts(detail.findViewById(R.id.ll_expert_read));
        assertTrue(read.toString(), read.get(0).equals("专家解读") && read.contains("全部解读") && read.contains("王磊")
                && read.contains("[ 小区优势 ]") && read.contains("学区房"));
        // its basic information: the first four facts and one 查看更多, which opens the others
        assertEquals(Arrays.asList("建筑年代: ", "2007年", "产权年限: ", "70年", "物业类型: ", "普通住宅", "建筑类型: ", "板楼", "查看更多"),
                texts(detail.findViewById(R.id.ll_brough_info)));
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "查看更多"));
        tap(detail, R.id.tv_seemore);
        assertEquals(Arrays.asList("总户数: ", "1260户", "物业费用: ", "2.8元/m²/月", "收起"),
                texts(detail.findViewById(R.id.ll_brough_info)).subList(8, 13));
        // its room layouts, one row each
        RecyclerView rooms = detail.findViewById(R.id.rv_housetype);
        assertEquals(Arrays.asList("2室1厅1卫1厨 95m²", "3室2厅1卫1厨 107m²", "5室2厅1卫1厨 147m²", "3室2厅1卫1厨 114m²",
                "3室2厅1卫1厨 112m²", "1室1厅1卫1厨 65m²"), texts(rooms));
        // the page scrolls in its observable scroll view, which fades the title in; 联系/我要卖房 stay below it, in their bar
        ScrollView page = detail.findViewById(R.id.observable_scrollview);
        View sell = detail.findViewById(R.id.btn_sell_house);
        int[] before = new int[2];
        sell.getLocationOnScreen(before);
        page.scrollTo(0, 300);
        settle();
        assertEquals(300, page.getScrollY());
        assertTrue(detail.findViewById(R.id.title_text).isShown());
        assertEquals("望京花园", text(detail, R.id.title_text));
        int[] after = new int[2];
        sell.getLocationOnScreen(after);
        assertArrayEquals(before, after);
        assertTrue(within(sell, detail.findViewById(R.id.bottom_layout)) && !within(sell, page));
        // the questions' part holds its list and empty text
        assertTrue(within(detail.findViewById(R.id.rv_question), detail.findViewById(R.id.ll_all_question)));
        assertTrue(within(detail.findViewById(R.id.tv_wenda_empty), detail.findViewById(R.id.ll_all_question)));
        // 联系: the borough's brokers, a row for each source
        tap(detail, R.id.btn_contact_agent);
        Dialog brokers = ShadowDialog.getLatestDialog();
        RecyclerView brokerRows = brokers.findViewById(R.id.rv_borough_broker);
        assertTrue(brokers.isShowing() && brokerRows.getAdapter().getItemCount() > 1);
        assertTrue(texts(brokerRows).toString(), brokerRows.getChildCount() > 1);
        brokers.dismiss();
        // 查看全部 of the room layouts: a row for each number of rooms
        tap(detail, R.id.tv_housetype_seeall);
        Activity roomTypes = next();
        RecyclerView typeRows = roomTypes.findViewById(R.id.rv_roomtype);
        assertEquals(4, typeRows.getAdapter().getItemCount());
        assertEquals(Arrays.asList("一居室户型", "二居室户型", "三居室户型", "五居室户型"),
                Arrays.asList(row(typeRows, 0).get(0), row(typeRows, 1).get(0), row(typeRows, 2).get(0), row(typeRows, 3).get(0)));
        roomTypes.finish();
        // drawn once the pager made the trend pages (drawn before, the app ended on their missing views)
        assertTrue("二手房走势: " + text(detail, R.id.tv_second_tip), text(detail, R.id.tv_second_tip).startsWith("近一个年挂牌走势"));
        assertEquals("租房走势", "按周统计的小区\n租金均价（元/月）", text(detail, R.id.tv_rent_tip));
        // each trend chart is laid out a chart's height, its points not squeezed into a strip
        for (int chart : new int[] {R.id.linechart, R.id.combinechart}) {
            View drawn = detail.findViewById(chart);
            assertTrue(drawn + " " + drawn.getWidth() + "x" + drawn.getHeight(), drawn.getHeight() >= drawn.getWidth() / 3);
        }
        // its map, a map's height, opens the surroundings' map when touched
        Activity aroundMap = touchMap(detail, page, detail.findViewById(R.id.rl_map_container));
        assertEquals("望京花园", aroundMap.getIntent().getStringExtra("name"));
        // its surroundings' map: one category picked at a time in the bar under the map
        tap(detail, R.id.tv_seearound_map);
        Activity around = next();
        CompoundButton boroughs = around.findViewById(R.id.xiaoqu);
        CompoundButton buses = around.findViewById(R.id.gongjiao);
        assertTrue(boroughs.isChecked() && !buses.isChecked());
        tap(buses);
        assertTrue(buses.isChecked() && !boroughs.isChecked());
        around.finish();
        detail.finish();
        touchList(list, 2);
        detail = next();
        shown = texts(detail);
        assertEquals("国贸公寓", text(detail, R.id.tv_brough_name));
        assertEquals("下降0.8%", text(detail, R.id.tv_compareresult));
        assertEquals(shown.toString(), "73,000", shown.get(shown.indexOf(month) - 2));
        assertTrue(shown.toString(), shown.contains("小区成交记录(1)") && shown.contains("552万"));
        // no question about it yet: the empty text says so; its one expert read, with no 全部解读
        assertTrue(shown.toString(), shown.contains("大家在问") && shown.contains("暂无问答"));
        List<String> read2 = texts(detail.findViewById(R.id.ll_expert_read));
        assertTrue(read2.toString(), read2.contains("李娜") && !read2.contains("全部解读"));
    }

    /**
     * A borough's 周边 map opened on its 公交 row; 小区 then puts the boroughs near it on the map, and a touch on the
     * nearest reads its name and distance under the map.
     */
    @Test
    public void aroundMapOpenedOnBusesShowsNearbyBoroughs() throws Exception {
        touchList(fromHome("小区找房").findViewById(R.id.rv_houselist), 1);
        Activity detail = next();
        tap(detail, R.id.tv_gongjiao);
        Activity around = next();
        tap(around, R.id.xiaoqu);
        MapView map = around.findViewById(R.id.baidumap_detail);
        List<Marker> boroughs = markers(map);
        assertTrue("no boroughs on the map", !boroughs.isEmpty());
        Point at = onScreen(map, boroughs.get(0).getPosition());
        touchAt(map, at.x, at.y - 2);
        assertEquals(boroughs.get(0).getExtraInfo().getString("name"), text(around, R.id.tv_poi));
        assertTrue(text(around, R.id.tv_distance), text(around, R.id.tv_distance).endsWith("m"));
    }

    /**
     * A 上海 borough with no one-room rents (陆家嘴花园) opens its detail (the rent trend opens on one room); its 二室
     * 租房走势 reads its weeks left to right, the newest last. 徐家汇嘉园's row names its own station, 1号线徐家汇 (not 陆家嘴's,
     * across the river), at its nearest house's distance.
     */
    @Test
    public void shanghaiBoroughOpensItsRentTrend() throws Exception {
        chooseCity(1);
        RecyclerView list = fromHome("小区找房").findViewById(R.id.rv_houselist);
        int xujiahui = 0;
        while (!row(list, xujiahui).contains("徐家汇嘉园")) {
            xujiahui++;
        }
        List<String> near = row(list, xujiahui);
        assertTrue(near.toString(), near.contains("距1号线徐家汇站420米") && near.stream().noneMatch(t -> t.contains("陆家嘴")));
        int at = 0;
        while (!row(list, at).contains("陆家嘴花园")) {
            at++;
        }
        touchList(list, at);
        Activity detail = next();
        assertEquals("陆家嘴花园", text(detail, R.id.tv_brough_name));
        CombinedChart chart = detail.findViewById(R.id.combinechart);
        assertTrue("租房走势 drawn on opening", chart.getBarData() != null);
        tap(detail.getWindow().getDecorView(), "租房走势");
        tap(detail, R.id.cb_two);
        IBarDataSet prices = chart.getBarData().getDataSetByIndex(0);
        List<Float> read = new java.util.ArrayList<>();
        for (int i = 0; i < prices.getEntryCount(); i++) {
            read.add(prices.getEntryForIndex(i).getY());
        }
        // the axis names the oldest week first; its prices follow, the newest week's last
        assertEquals("2026年第44周 [1220.0, 1280.0]", chart.getXAxis().getValueFormatter().getFormattedValue(0) + " " + read);
        assertEquals("1250", text(detail, R.id.tv_rent_price));
    }

    /**
     * 望京花园's 租房走势 switched to 三室, to 一室 and back to 三室 reads its weeks as at first: the oldest left, the
     * newest last.
     */
    @Test
    public void rentTrendRoomPickedAgainKeepsItsOrder() throws Exception {
        touchList(fromHome("小区找房").findViewById(R.id.rv_houselist), 1);
        Activity detail = next();
        CombinedChart chart = detail.findViewById(R.id.combinechart);
        tap(detail.getWindow().getDecorView(), "租房走势");
        tap(detail, R.id.cb_three);
        tap(detail, R.id.cb_one);
        tap(detail, R.id.cb_three);
        IBarDataSet prices = chart.getBarData().getDataSetByIndex(0);
        List<Float> read = new java.util.ArrayList<>();
        for (int i = 0; i < prices.getEntryCount(); i++) {
            read.add(prices.getEntryForIndex(i).getY());
        }
        assertEquals("2026年第45周 [1920.0, 1620.0]", chart.getXAxis().getValueFormatter().getFormattedValue(0) + " " + read);
    }

    /** Back on the 二手房走势 tab after the 租房走势 tab, the borough's detail shows its second-hand 周/月 switch again. */
    @Test
    public void secondHandTrendTabShowsItsSwitchAgain() throws Exception {
        touchList(fromHome("小区找房").findViewById(R.id.rv_houselist), 1);
        Activity detail = next();
        View root = detail.getWindow().getDecorView();
        tap(root, "租房走势");
        assertFalse(detail.findViewById(R.id.ll_second_check).isShown());
        tap(root, "二手房走势");
        assertTrue(detail.findViewById(R.id.ll_second_check).isShown());
        assertFalse(detail.findViewById(R.id.ll_rent_check).isShown());
    }

    /** A volume key pressed on a borough's detail leaves the detail open. */
    @Test
    public void volumeKeyKeepsTheBoroughDetailOpen() throws Exception {
        touchList(fromHome("小区找房").findViewById(R.id.rv_houselist), 1);
        Activity detail = next();
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(detail.isFinishing());
    }

    /** The borough list's 均价 menu offers unit-price ranges (its own terms, not the second-hand totals). */
    @Test
    public void priceMenuOffersUnitPrices() throws Exception {
        View root = fromHome("小区找房").getWindow().getDecorView();
        tap(root, "均价");
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("8万元/m²以上"));
        assertFalse(shown.contains("800万以上"));
        // no 北京 borough under 5万: the list says so
        tap(root, "5万元/m²以下");
        shown = texts(root);
        assertTrue(shown.toString(), shown.contains("没有找到符合条件的小区") && !shown.contains("望京花园"));
    }

    /** 小区找房's search 陆家嘴 (上海): its 陆家嘴花园 suggestion lists only 陆家嘴花园 on the 小区 list. */
    @Test
    public void searchedBoroughListsOnlyItself() throws Exception {
        chooseCity(1);
        Activity boroughs = fromHome("小区找房");
        tap(boroughs, R.id.house_search);
        Activity search = next();
        ((com.zhuge.common.widget.MySearchView) search.findViewById(R.id.search_view)).searchEditView.setText("陆家嘴");
        settle();
        android.widget.ListView suggestions = search.findViewById(R.id.guessword_list_view);
        int at = 0;
        while (!"陆家嘴花园".equals(((com.zhuge.common.entity.AllSearchEntity.DataBean.ListBean) suggestions.getAdapter().getItem(at)).getKeyword())) {
            at++;
        }
        suggestions.performItemClick(suggestions.getChildAt(at - suggestions.getFirstVisiblePosition()), at, suggestions.getItemIdAtPosition(at));
        settle();
        Activity found = next();
        assertEquals(FindBoroughListActivity.class, found.getClass());
        List<String> shown = texts(found.findViewById(R.id.rv_houselist));
        assertTrue(shown.toString(), shown.contains("陆家嘴花园") && !shown.contains("张江公寓") && !shown.contains("徐家汇嘉园"));
    }

    /**
     * 小区找房's search shows no 大家都在看 (its words opened nothing); a typed word lists its boroughs only: 火星 (sent
     * with the keyboard) none, 望京 (its 搜索"望京" row) 望京花园 alone.
     */
    @Test
    public void typedWordListsItsBoroughs() throws Exception {
        tap(fromHome("小区找房"), R.id.house_search);
        Activity search = next();
        assertFalse(texts(search).toString(), texts(search).contains("大家都在看"));
        android.widget.EditText box = ((com.zhuge.common.widget.MySearchView) search.findViewById(R.id.search_view)).searchEditView;
        box.setText("火星");
        settle();
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        settle();
        Activity none = next();
        assertTrue(texts(none).toString(), texts(none).contains("没有找到符合条件的小区"));
        assertEquals(Arrays.asList(), boroughs(none.findViewById(R.id.rv_houselist)));
        box.setText("望京");
        settle();
        android.widget.ListView suggestions = search.findViewById(R.id.guessword_list_view);
        assertEquals(Arrays.asList("搜索\"望京\""), texts(suggestions.getChildAt(0)));
        suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));
        settle();
        assertEquals(Arrays.asList("望京花园"), boroughs(next().findViewById(R.id.rv_houselist)));
    }

    /** The names of the boroughs a borough list holds. */
    private static List<String> boroughs(View list) {
        List<String> names = new java.util.ArrayList<>();
        for (com.zhuge.common.model.HouseModel row : BoroughJobsTest.<com.zhuge.common.model.HouseModel>items(list)) {
            if (row.getFindBorough() != null) {
                names.add(row.getFindBorough().getBorough_name());
            }
        }
        return names;
    }

    private static boolean within(View view, View container) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the area tab (it reads {@code tab}: 区域, or the area picked last) and picks {@code area}. */
    private static void pickArea(View root, String tab, String district, String area) throws InterruptedException {
        tap(root, tab);
        tap(root, district);
        tap(root, area);
        tap(root.findViewById(R.id.btn_ok));
    }
}
