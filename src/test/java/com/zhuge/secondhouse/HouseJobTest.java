package com.zhuge.secondhouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.zhuge.common.activity.BoroughAroundMapActivity;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;

import org.robolectric.RuntimeEnvironment;

/**
 * The house parts' way in: the home tab with nothing else pending (the home ad it starts is left
 * aside), its navigation icons, and touches on lists that open rows through an item touch listener.
 */
public abstract class HouseJobTest extends JobTest {

    /** Taps a navigation icon of the home tab (二手房, 租房, 小区找房, 地图找房) and shows the screen it opens. */
    protected static Activity fromHome(String icon) throws InterruptedException {
        Activity main = startMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(main.getWindow().getDecorView(), icon);
        return next();
    }

    /** In 上海, the list behind home icon {@code icon} after 区域 ▸ 地铁 ▸ {@code line} ▸ 不限 (and 确定 if still open). */
    protected static RecyclerView wholeLine(String icon, String line) throws Exception {
        chooseCity(1);
        Activity listScreen = fromHome(icon);
        DropDownMenu pinned = listScreen.findViewById(R.id.dropDownMenu);
        // The lines come in an answer of their own; as a person would, wait until 地铁 offers them.
        for (int wait = 0; wait < 20 && !offersLines(pinned); wait++) {
            settle();
        }
        tap(listScreen.findViewById(R.id.dropDownMenu_medium), "区域");
        tap(pinned.findViewById(R.id.rl_area_one), "地铁");
        tap(pinned.findViewById(R.id.rl_area_two), line);
        tap(pinned.findViewById(R.id.rl_area_three), "不限");
        if (pinned.isShowing()) {
            tap(pinned.findViewById(R.id.btn_ok));
        }
        return listScreen.findViewById(R.id.rv_houselist);
    }

    private static boolean offersLines(DropDownMenu menu) {
        for (MenuData area : menu.getAreaData()) {
            if ("地铁".equals(area.getShowContent()) && area.getChildList() != null && !area.getChildList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up on the list itself over row {@code position} (lists that listen to touches on themselves). */
    protected static void touchList(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null || !row.itemView.isShown()) {
            throw new AssertionError("no row " + position + " shown in " + list);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View view = row.itemView;
        touchAt(list, view.getLeft() + view.getWidth() / 2f, view.getTop() + Math.min(view.getHeight(), 40) / 2f);
    }

    /** The texts of list row {@code position}, scrolled into view first. */
    protected static List<String> row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " in " + list);
        }
        return texts(row.itemView);
    }

    /**
     * Scrolls a detail's location map to the middle of its page, checks it is laid out a map's height, and touches the screen over
     * it: the 周边 map opened is returned (finished).
     */
    protected static Activity touchMap(Activity detail, View page, View map) throws InterruptedException {
        int[] at = new int[2];
        int[] pageAt = new int[2];
        map.getLocationOnScreen(at);
        page.getLocationOnScreen(pageAt);
        page.scrollTo(0, page.getScrollY() + at[1] - pageAt[1] - (page.getHeight() - map.getHeight()) / 2);
        settle();
        assertTrue("map " + map.getWidth() + "x" + map.getHeight(), map.isShown() && map.getHeight() >= map.getWidth() / 3);
        View screen = detail.getWindow().getDecorView();
        int[] origin = new int[2];
        map.getLocationOnScreen(at);
        screen.getLocationOnScreen(origin);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        touchAt(screen, at[0] - origin[0] + map.getWidth() / 2f, at[1] - origin[1] + map.getHeight() / 2f);
        Activity around = next();
        assertTrue(String.valueOf(around), around instanceof BoroughAroundMapActivity);
        around.finish();
        return around;
    }

    /** The markers on a map, in drawing order (the map stand-in keeps them). */
    @SuppressWarnings("unchecked")
    protected static List<Marker> markers(MapView view) throws ReflectiveOperationException {
        Method overlays = BaiduMap.class.getDeclaredMethod("overlays");
        overlays.setAccessible(true);
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : (List<Overlay>) overlays.invoke(view.getMap())) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** Where a point is on the map view. */
    protected static Point onScreen(MapView view, LatLng point) throws ReflectiveOperationException {
        Method toScreen = Projection.class.getDeclaredMethod("toScreenLocation", LatLng.class);
        toScreen.setAccessible(true);
        return (Point) toScreen.invoke(view.getMap().getProjection(), point);
    }
}
