package com.galtavo.mapsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.galtavo.mapsearch.entity.MapPoiEntity;
import com.galtavo.mapsearch.entity.NewCityAreaEntity;
import com.galtavo.mapsearch.entity.NewHouseListEntity;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;
import com.zhuge.secondhouse.HouseJobTest;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Map search. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchJobsTest extends HouseJobTest {

    /**
     * The 二手房 and 租房 tabs draw the districts with listings (朝阳 and 海淀 in 北京); a touched district
     * marker brings the business areas, a touched area its boroughs, a touched borough its card (its borough's
     * row first, each house's 委托中介 after its label); a tap on the map while the card is open closes the card and
     * gives the map back its full height, and the map, asking again, keeps one marker per borough with the
     * borough's average (the screen of the start command: a borough marker needs its point inside the box the
     * screen shows at borough zoom).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void secondHandAndRentTabsDrawTheirPlaces() throws Exception {
        Activity map = fromHome("地图找房");
        tap(map.getWindow().getDecorView(), "租房");
        assertEquals(2, markers(map).size());
        tap(map.getWindow().getDecorView(), "二手房");
        // The return / select / search bar lies over the top of the map.
        View top = map.findViewById(R.id.top_layout);
        assertTrue(top.isShown());
        assertEquals(at(mapView(map)), at(top));
        // It holds 返回, 搜索 and 筛选, each a control with its label and a size a finger can hit; 搜索 opens the
        // search of the tab's houses.
        int[] controls = {R.id.map_search_return, R.id.map_search, R.id.map_search_select};
        String[] labels = {"返回", "搜索", "筛选"};
        for (int i = 0; i < controls.length; i++) {
            View control = map.findViewById(controls[i]);
            assertTrue(labels[i], control.isShown() && texts(control).contains(labels[i]));
            assertTrue(labels[i], control.getHeight() >= 40 * control.getResources().getDisplayMetrics().density - 1
                    && control.getWidth() >= control.getHeight());
            assertTrue(labels[i], at(control) >= at(top) && at(control) + control.getHeight() <= at(top) + top.getHeight());
        }
        tap(map.findViewById(R.id.map_search));
        assertEquals("com.galtavo.mapsearch.activitys.mapsearch.MapSearchHouseSourceActivity",
                nextIntent().getComponent().getClassName());
        List<Marker> districts = markers(map);
        assertEquals(2, districts.size());
        tapMarker(map, 0);
        List<Marker> areas = markers(map);
        assertTrue(areas.size() > 0 && areas.get(0).getPosition().latitude != districts.get(0).getPosition().latitude);
        // The touched district's view holds its areas (朝阳's), and no other.
        List<String> inView = new ArrayList<>();
        for (Marker area : areas) {
            Point p = onScreen(mapView(map), area.getPosition());
            if (p.x >= 0 && p.x <= mapView(map).getWidth() && p.y >= 0 && p.y <= mapView(map).getHeight()) {
                inView.add(shownBy(map, area).getKeyword());
            }
        }
        assertEquals(Arrays.asList("望京", "国贸", "三里屯"), inView);
        tapMarker(map, 0);
        tapMarker(map, 0);
        View card = map.findViewById(R.id.map_custom_view);
        assertTrue(card.isShown());
        // Its first row is the borough's: name, change of average on last month, average, houses on sale; each of
        // the borough's houses after it reads 委托中介： and then its platform.
        RecyclerView list = card.findViewById(R.id.map_list_content);
        assertEquals(List.of("望京花园", "2.7%(环比上月)", "80000元/m²", "在售6套房源"), row(list, 0));
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < items(list).size(); i++) {
            rows.addAll(row(list, i));
        }
        assertTrue(rows.toString(), Collections.indexOfSubList(rows, List.of("委托中介：", "链家")) > 0
                && Collections.indexOfSubList(rows, List.of("委托中介：", "我爱我家")) > 0);
        tapMap(map, 1, 1);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mapView(map).getLayoutParams().height);
        assertTrue(top.isShown());
        // The map asks again for the boroughs in view: each keeps its one marker, at its own average.
        List<String> boroughs = new ArrayList<>();
        for (Marker marker : markers(map)) {
            SecondRentCityAreaEntity.SecondCityAreaList borough = shownBy(map, marker);
            boroughs.add(borough.getKeyword() + " " + borough.getSell_price());
        }
        assertTrue(boroughs.toString(), boroughs.contains("望京花园 80000"));
        assertEquals(boroughs.toString(), boroughs.size(),
                boroughs.stream().map(b -> b.split(" ")[0]).distinct().count());
        // A rent card after the second-hand one (the card reuses its rows): rents, and no unit price.
        tap(map.getWindow().getDecorView(), "租房");
        tapMarker(map, 0);
        tapMarker(map, 0);
        tapMarker(map, 0);
        List<String> rents = texts(card);
        assertTrue(rents.toString(), card.isShown() && rents.stream().anyMatch(t -> t.endsWith("元/月"))
                && rents.stream().noneMatch(t -> t.contains("元/m²")));
        boroughRowOfPulledUpCard(map, card);
    }

    /**
     * The rent card's borough row (在租N套, the reference rents of its one- and two-room flats); the card pulled up
     * shows its title bar (返回 beside the title) and its list down to the foot of the map; the borough row opens
     * the borough's detail.
     */
    private static void boroughRowOfPulledUpCard(Activity map, View card) throws Exception {
        RecyclerView list = card.findViewById(R.id.map_list_content);
        assertEquals(List.of("望京花园", "参考价格：一居室3900元/月", "在租3套"), row(list, 0));
        View frame = (View) card.getParent();
        View bottom = card.findViewById(R.id.second_bottom_layout);
        drag(map, bottom, at(frame) - at(bottom) + 10);
        View bar = card.findViewById(R.id.second_top_layout);
        View title = card.findViewById(R.id.tv_title);
        View back = card.findViewById(R.id.item_return);
        assertTrue(bar.isShown() && texts(bar).contains("望京花园"));
        int[] backAt = new int[2];
        int[] titleAt = new int[2];
        back.getLocationOnScreen(backAt);
        title.getLocationOnScreen(titleAt);
        assertTrue("返回 " + Arrays.toString(backAt) + " title " + Arrays.toString(titleAt),
                backAt[0] + back.getWidth() <= titleAt[0] && backAt[1] < titleAt[1] + title.getHeight()
                        && titleAt[1] < backAt[1] + back.getHeight());
        float dp = card.getResources().getDisplayMetrics().density;
        assertTrue("list " + at(list) + "+" + list.getHeight() + ", map " + at(frame) + "+" + frame.getHeight(),
                at(list) + list.getHeight() >= at(frame) + frame.getHeight() - dp - 1);
        // 户型 二室, which none of 望京花园's rents has: the card says so under the borough's row.
        tap(card, "户型");
        tap(card, "二室");
        tap(card, "确定");
        View empty = card.findViewById(R.id.ll_empty);
        assertTrue(texts(card).toString(), empty.isShown() && texts(empty).contains("没有找到符合条件的房源")
                && at(empty) + empty.getHeight() <= at(frame) + frame.getHeight());
        touchList(list, 0);
        assertTrue(texts(shown("BoroughDetailActivity")).contains("望京花园"));
    }

    /**
     * A suggestion picked in the map's search moves the map to it: 望京 → 望京花园 to its point at borough zoom,
     * its marker shown; the district 朝阳 back to the districts; on 新房 金茂 → 朝阳金茂府 to the complex's point, and
     * 朝阳 offers the district (城区) too, which moves the map to its complexes' middle at district zoom; a word
     * nothing holds (火星) reads 未找到相关房源 where the list would be.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pickedSuggestionsMoveTheMap() throws Exception {
        Activity map = fromHome("地图找房");
        tap(map.getWindow().getDecorView(), "二手房");
        pick(map, "望京", "望京花园");
        MapStatus status = mapView(map).getMap().getMapStatus();
        assertEquals(status.target.latitude + "," + status.target.longitude + " z" + status.zoom,
                List.of(39.929, 116.5, 18f), List.of(status.target.latitude, status.target.longitude, status.zoom));
        List<String> boroughs = new ArrayList<>();
        for (Marker marker : markers(map)) {
            boroughs.add(shownBy(map, marker).getKeyword());
        }
        assertTrue(boroughs.toString(), boroughs.contains("望京花园"));
        View card = map.findViewById(R.id.map_custom_view);
        assertEquals("望京花园", row(card.findViewById(R.id.map_list_content), 0).get(0));
        map.onBackPressed();
        pick(map, "朝阳", "朝阳");
        assertEquals(11f, mapView(map).getMap().getMapStatus().zoom, 0);
        assertEquals(Arrays.asList("朝阳 16", "海淀 10"), counts(map));
        tap(map.getWindow().getDecorView(), "新房");
        pick(map, "金茂", "朝阳金茂府");
        status = mapView(map).getMap().getMapStatus();
        assertEquals(List.of(39.9265, 116.498, 16f), List.of(status.target.latitude, status.target.longitude, status.zoom));
        assertTrue(texts(map).toString(), texts(map).contains("朝阳金茂府"));
        // A tap on the map puts the complex's card away and the search bar back.
        tapMap(map, 1, 1);
        pick(map, "朝阳", "朝阳");
        status = mapView(map).getMap().getMapStatus();
        assertEquals(status.target.latitude + "," + status.target.longitude + " z" + status.zoom, List.of(39.925, 116.5, 11.0),
                List.of(Math.round(status.target.latitude * 1e6) / 1e6, Math.round(status.target.longitude * 1e6) / 1e6,
                        (double) status.zoom));
        assertTrue(counts(map).toString(), counts(map).contains("朝阳 2"));
        tap(map.findViewById(R.id.map_search));
        Activity search = show(nextIntent());
        ((com.zhuge.common.widget.MySearchView) search.findViewById(R.id.map_search_view)).searchEditView.setText("火星");
        settle();
        View none = search.findViewById(R.id.rl_search_none);
        assertTrue(texts(search).toString(), none.isShown() && texts(none).contains("未找到相关房源")
                && !search.findViewById(R.id.map_guss_word_list).isShown());
    }

    /** 搜索 on the map, the word typed, the suggestion of this name picked; the map gets the pick back. */
    private static void pick(Activity map, String word, String name) throws Exception {
        ShadowToast.reset();
        tap(map.findViewById(R.id.map_search));
        android.content.Intent started = nextIntent();
        Activity search = show(started);
        ((com.zhuge.common.widget.MySearchView) search.findViewById(R.id.map_search_view)).searchEditView.setText(word);
        settle();
        android.widget.ListView rows = search.findViewById(R.id.map_guss_word_list);
        int row = 0;
        while (row < rows.getAdapter().getCount() && !name.equals(
                ((com.zhuge.common.entity.AllSearchEntity.DataBean.ListBean) rows.getAdapter().getItem(row)).getKeyword())) {
            row++;
        }
        assertTrue(word + ": " + texts(rows), row < rows.getAdapter().getCount());
        rows.setSelection(row);
        settle();
        rows.performItemClick(rows.getChildAt(row - rows.getFirstVisiblePosition()), row, rows.getItemIdAtPosition(row));
        settle();
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        settle();
        assertEquals(null, ShadowToast.getLatestToast() == null ? null
                : texts(ShadowToast.getLatestToast().getView()).toString());
    }

    /** A finger down on a view's middle, moved by dy in steps, and lifted (events through the screen's root). */
    private static void drag(Activity map, View view, int dy) throws InterruptedException {
        View root = map.getWindow().getDecorView();
        int[] in = new int[2];
        view.getLocationInWindow(in);
        float x = in[0] + view.getWidth() / 2f;
        float y = in[1] + Math.min(view.getHeight(), 80) / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        down.recycle();
        for (int i = 1; i <= 10; i++) {
            MotionEvent move = MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0);
            root.dispatchTouchEvent(move);
            move.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        MotionEvent up = MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + dy, 0);
        root.dispatchTouchEvent(up);
        up.recycle();
        settle();
    }

    /**
     * A touched new-house district brings its complexes inside the box the map then shows (朝阳, apart from 东城:
     * 朝阳金茂府 and 望京星辰, none of another district); a touched complex shows it, its price a starting price
     * (ap_type).
     */
    @Test
    public void touchedNewHouseMarkersShowTheComplexes() throws Exception {
        Activity map = fromHome("地图找房");
        tap(map.getWindow().getDecorView(), "二手房");
        tap(map.getWindow().getDecorView(), "新房");
        assertEquals(3, markers(map).size());
        tapMarker(map, 0);
        List<String> complexes = complexes(map);
        assertEquals(Arrays.asList("朝阳金茂府", "望京星辰"), complexes);
        tapMarker(map, complexes.indexOf("朝阳金茂府"));
        List<String> shown = texts(map);
        assertTrue(shown.toString(), shown.contains("朝阳金茂府") && shown.contains("80000元/m²起"));
    }

    /**
     * The 筛选 drawer narrows each map as it narrows the lists (houses.json): on 二手房 五室及以上 leaves 朝阳 at
     * its 3 such flats and 海淀 with none, 500-800万 gives 朝阳 6 and 海淀 7; on 新房 (whose districts lie a bubble
     * apart) 5-8万/㎡ leaves 朝阳 with 朝阳金茂府 alone (望京星辰 at 82000), and 5万/㎡以下 leaves nothing:
     * 未找到满足条件的房源.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void drawerFiltersNarrowTheMaps() throws Exception {
        Activity map = fromHome("地图找房");
        tap(map.getWindow().getDecorView(), "二手房");
        assertEquals(Arrays.asList("朝阳 16", "海淀 10"), counts(map));
        filter(map, "五室及以上");
        assertEquals(Arrays.asList("朝阳 3"), counts(map));
        filter(map, "五室及以上", "500-800万");
        assertEquals(Arrays.asList("朝阳 6", "海淀 7"), counts(map));
        tap(map.getWindow().getDecorView(), "新房");
        assertEquals(Arrays.asList("朝阳 2", "海淀 2", "东城 1"), counts(map));
        assertApart(map);
        filter(map, "5-8万/㎡");
        assertEquals(Arrays.asList("朝阳 1"), counts(map));
        tapMarker(map, 0);
        assertEquals(Arrays.asList("朝阳金茂府"), complexes(map));
        filter(map, "5万/㎡以下");
        assertEquals("未找到满足条件的房源", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip))
                .getText().toString());
    }

    /**
     * 上海's districts (浦东, 徐汇) and 杭州's lie a bubble apart on the 二手房 and 租房 maps; its new-house card of 陆家嘴滨江
     * (待售 in newhouses.json) reads 待售, 张江汇's 在售.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newHouseCardsReadTheirSaleStatus() throws Exception {
        chooseCity(1);
        Activity map = fromHome("地图找房");
        tap(map.getWindow().getDecorView(), "二手房");
        assertEquals(2, markers(map).size());
        assertApart(map);
        tap(map.getWindow().getDecorView(), "租房");
        assertEquals(2, markers(map).size());
        assertApart(map);
        tap(map.getWindow().getDecorView(), "新房");
        tapMarker(map, 0);
        List<String> complexes = complexes(map);
        assertEquals(Arrays.asList("张江汇", "陆家嘴滨江"), complexes);
        tapMarker(map, complexes.indexOf("陆家嘴滨江"));
        assertEquals("待售", saleStatus(map, "陆家嘴滨江"));
        tapMarker(map, complexes.indexOf("张江汇"));
        assertEquals("在售", saleStatus(map, "张江汇"));
        // 杭州's 西湖 and 滨江 too
        chooseCity(2);
        map = fromHome("地图");
        // 杭州 opens 二手房 alone: one tab, none blank for the types it lacks
        assertEquals(1, ((TabLayout) map.findViewById(R.id.map_search_table_layout)).getTabCount());
        tap(map.getWindow().getDecorView(), "二手房");
        assertEquals(2, markers(map).size());
        assertApart(map);
    }

    /** Opens the 筛选 drawer, taps these choices in it (a chosen one taken back by its second tap) and 提交. */
    private static void filter(Activity map, String... choices) throws Exception {
        DrawerLayout layout = map.findViewById(R.id.drawer_layout);
        View drawer = map.findViewById(R.id.rightFragment);
        tap(map.findViewById(R.id.map_search_select));
        frames(map, () -> layout.isDrawerOpen(GravityCompat.END) && drawer.getRight() == layout.getWidth());
        for (String choice : choices) {
            tap(drawer, choice);
        }
        tap(drawer, "提交");
        frames(map, () -> !layout.isDrawerOpen(GravityCompat.END) && !layout.isDrawerVisible(GravityCompat.END));
    }

    /** Screen frames until the condition holds (at most a second): the drawer slides as the screen is drawn. */
    private static void frames(Activity map, BooleanSupplier done) {
        Canvas canvas = new Canvas();
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            map.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The places on the map with their counts ("朝阳 16": listings, or a new-house district's complexes). */
    private static List<String> counts(Activity map) throws ReflectiveOperationException {
        List<String> counts = new ArrayList<>();
        for (Marker marker : markers(map)) {
            Object place = place(map, "mapPoiNew", marker);
            if (place instanceof NewCityAreaEntity) {
                counts.add(((NewCityAreaEntity) place).getName() + " " + ((NewCityAreaEntity) place).getComplexCount());
            } else {
                SecondRentCityAreaEntity.SecondCityAreaList shown = shownBy(map, marker);
                counts.add(shown.getKeyword() + " " + shown.getDoc_count());
            }
        }
        return counts;
    }

    /** Every two place markers on the map (at the city's zoom) lie a bubble (80dp) apart across or down. */
    private static void assertApart(Activity map) throws Exception {
        List<Marker> places = markers(map);
        float bubble = 80 * map.getResources().getDisplayMetrics().density;
        for (int i = 0; i < places.size(); i++) {
            for (int j = i + 1; j < places.size(); j++) {
                Point a = onScreen(mapView(map), places.get(i).getPosition());
                Point b = onScreen(mapView(map), places.get(j).getPosition());
                assertTrue(places.get(i).getPosition() + " at " + a + ", " + places.get(j).getPosition() + " at " + b,
                        Math.abs(a.x - b.x) >= bubble || Math.abs(a.y - b.y) >= bubble);
            }
        }
    }

    /** The sale status on the new-house card (the bottom pager's page) that names this complex. */
    private static String saleStatus(Activity map, String complex) throws InterruptedException {
        View page = find(map.getWindow().getDecorView(), complex);
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        return ((TextView) page.findViewById(R.id.tv_is_paying)).getText().toString();
    }

    /** Where a view's top is on the screen. */
    private static int at(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static MapView mapView(Activity map) throws ReflectiveOperationException {
        Field field = map.getClass().getDeclaredField("mapView");
        field.setAccessible(true);
        return (MapView) field.get(map);
    }

    /** The place a second-hand marker stands for (the screen keeps it by the marker's point). */
    private static SecondRentCityAreaEntity.SecondCityAreaList shownBy(Activity map, Marker marker)
            throws ReflectiveOperationException {
        Object place = place(map, "mapPoiSecond", marker);
        if (place == null) {
            throw new AssertionError("no place for the marker at " + marker.getPosition());
        }
        return (SecondRentCityAreaEntity.SecondCityAreaList) place;
    }

    /** What a marker stands for in one of the screen's marker maps (mapPoiNew, mapPoiSecond), or null. */
    @SuppressWarnings("unchecked")
    private static Object place(Activity map, String markers, Marker marker) throws ReflectiveOperationException {
        Field field = map.getClass().getDeclaredField(markers);
        field.setAccessible(true);
        for (MapPoiEntity entity : ((Map<String, MapPoiEntity>) field.get(map)).values()) {
            if (entity.getMarker() == marker) {
                return entity.getData();
            }
        }
        return null;
    }

    /** The names of the complexes whose markers are on the map, in drawing order. */
    private static List<String> complexes(Activity map) throws ReflectiveOperationException {
        List<String> names = new ArrayList<>();
        for (Marker marker : markers(map)) {
            Object place = place(map, "mapPoiNew", marker);
            if (place instanceof NewHouseListEntity.NewHouseHit) {
                names.add(((NewHouseListEntity.NewHouseHit) place).get_source().getComplex_name());
            }
        }
        return names;
    }

    /** The markers on the map, in drawing order. */
    private static List<Marker> markers(Activity map) throws ReflectiveOperationException {
        return markers(mapView(map));
    }

    /**
     * A finger on a marker where a user touches it: drags from the middle of the map view (each within the view)
     * bring the marker's point to the middle first, then a finger down and up just above the point (where its
     * icon is drawn).
     */
    private static void tapMarker(Activity map, int index) throws Exception {
        Point p = centre(map, markers(map).get(index).getPosition());
        tapMap(map, p.x, p.y - 2);
    }

    /** Drags from the middle of the map view (each within the view) bring a point to the middle; where it ends up. */
    private static Point centre(Activity map, LatLng point) throws Exception {
        MapView view = mapView(map);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        Point p = onScreen(view, point);
        for (int i = 0; i < 20 && (Math.abs(p.x - x) > 2 || Math.abs(p.y - y) > 2); i++) {
            long now = SystemClock.uptimeMillis();
            float toX = x + Math.max(1 - x, Math.min(x - 1, x - p.x));
            float toY = y + Math.max(1 - y, Math.min(y - 1, y - p.y));
            MotionEvent[] drag = {MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0),
                    MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, toX, toY, 0),
                    MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, toY, 0)};
            for (MotionEvent event : drag) {
                view.dispatchTouchEvent(event);
                event.recycle();
            }
            settle();
            p = onScreen(view, point);
        }
        return p;
    }

    /** A finger down and up on the map at a point of the map view. */
    private static void tapMap(Activity map, float x, float y) throws Exception {
        touchAt(mapView(map), x, y);
    }
}
