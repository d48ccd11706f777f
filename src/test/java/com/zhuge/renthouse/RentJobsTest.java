package com.zhuge.renthouse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.valmeza.R;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.renthouse.activity.brokerlist.BrokerListActivity;
import com.zhuge.renthouse.activity.renthousedetail.RentHouseDetailPageActivity;
import com.zhuge.renthouse.entity.HouseModel;
import com.zhuge.secondhouse.HouseJobTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rent list and rent detail. */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest extends HouseJobTest {

    /** The rows show the rent type by name before the title, and the monthly rent. */
    @Test
    public void listShowsEachRentsTypeTitleAndRent() throws Exception {
        Activity rents = fromHome("租房");
        RecyclerView list = rents.findViewById(R.id.rv_houselist);
        // The filter bar shows once, in the page; the page scrolls in nestedScrollView, and once that bar reaches
        // the top the bar pinned there shows in its place.
        NestedScrollView page = rents.findViewById(R.id.nestedScrollView);
        View pinned = rents.findViewById(R.id.dropDownMenu);
        assertTrue(rents.findViewById(R.id.dropDownMenu_medium).isShown() && !pinned.isShown());
        // The sort button reads 排序.
        View sort = rents.findViewById(R.id.sort_img);
        assertTrue(texts(sort).toString(), sort.isShown() && texts(sort).equals(List.of("排序")));
        drag(page, page.getHeight() - 10, 10);
        assertTrue("scrolled " + page.getScrollY() + " of " + page.getChildAt(0).getHeight() + " in " + page.getHeight(),
                page.getScrollY() > 0 && pinned.isShown());
        List<String> first = row(list, 1);
        assertTrue(first.toString(), first.contains("合租 • 望京花园 1室 46平") && first.contains("3900 元/月"));
        // Its platforms read after their label, which follows the title and facts.
        int label = first.indexOf("1家出租：");
        assertTrue(first.toString(), label > first.indexOf("合租 • 望京花园 1室 46平") && "链家".equals(first.get(label + 1)));
        List<String> second = row(list, 2);
        assertTrue(second.toString(), second.contains("合租 • 国贸公寓 1室 35平") && second.contains("5600 元/月"));
        // Back at the top, a tab of the page's bar opens its panel (the districts) on the phone's screen, under
        // the pinned bar.
        page.scrollTo(0, 0);
        settle();
        tap(rents.findViewById(R.id.dropDownMenu_medium), "区域");
        assertTrue(pinned.isShown() && ((DropDownMenu) pinned).isShowing());
        View district = find(pinned, "朝阳");
        int[] at = onScreen(district);
        int screen = rents.getWindow().getDecorView().getHeight();
        assertTrue(at[1] + " of " + screen, district.isShown() && district.getHeight() > 0 && at[1] > 0
                && at[1] + district.getHeight() <= screen);
        // 更多: each group's title comes first, then its choices, in a grid as high as its rows.
        tap(pinned, "更多");
        View group = (View) find(pinned, "方式").getParent();
        assertEquals(List.of("方式", "不限", "整租", "合租"), texts(group));
        RecyclerView grid = group.findViewById(R.id.rl_more_one);
        View last = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals(last.getBottom(), grid.getHeight());
    }

    /** Scrolled to its end and pulled up there, page after page, the 北京 list reaches its 14 rents. */
    @Test
    public void listReachesEveryRent() throws Exception {
        Activity rents = fromHome("租房");
        NestedScrollView page = rents.findViewById(R.id.nestedScrollView);
        View pulled = rents.findViewById(R.id.swipeRefreshLayout);
        for (int i = 0; i < 2; i++) {
            page.scrollTo(0, page.getChildAt(0).getHeight());
            settle();
            drag(pulled, pulled.getHeight() - 10, 10);
        }
        int shown = 0;
        for (HouseModel model : RentJobsTest.<HouseModel>items(rents.findViewById(R.id.rv_houselist))) {
            shown += model.getHouse() != null ? 1 : 0;
        }
        assertEquals(14, shown);
    }

    /** In 上海: 区域 ▸ 地铁 ▸ 2号线 ▸ 不限 lists the rents on that line only (陆家嘴花园's and 张江公寓's). */
    @Test
    public void wholeSubwayLineNarrowsTheRents() throws Exception {
        List<String> shown = new ArrayList<>();
        for (HouseModel model : RentJobsTest.<HouseModel>items(wholeLine("租房", "2号线"))) {
            if (model.getHouse() != null) {
                shown.add(String.valueOf(model.getHouse().getBorough_name()));
            }
        }
        Collections.sort(shown);
        assertEquals(List.of("张江公寓", "张江公寓", "陆家嘴花园", "陆家嘴花园", "陆家嘴花园"), shown);
    }

    /** A rent's 小区 row lists that borough's rents under its borough row; held, the borough row's 收藏 leaves the list up. */
    @Test
    public void heldBoroughRowsCollectLeavesTheList() throws Exception {
        login();
        touchList(fromHome("租房").findViewById(R.id.rv_houselist), 1);
        tap(next(), R.id.rl_borough_house);
        Activity borough = next();
        RecyclerView list = borough.findViewById(R.id.rv_houselist);
        assertEquals(1, RentJobsTest.<HouseModel>items(list).get(0).getType());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0);
        list.dispatchTouchEvent(down);
        settle();
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0);
        list.dispatchTouchEvent(up);
        AlertDialog held = (AlertDialog) ShadowDialog.getLatestDialog();
        held.getListView().performItemClick(null, 0, 0);
        settle();
        assertTrue(!borough.isFinishing() && list.isShown());
    }

    private static int[] onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at;
    }

    /** A touched row opens its rent: type and title, rent, listing date, the brokers' comments, the brokers' list. */
    @Test
    public void touchedRowsOpenTheirRentsDetail() throws Exception {
        RecyclerView list = fromHome("租房").findViewById(R.id.rv_houselist);
        touchList(list, 1);
        Activity detail = next();
        assertTrue(detail instanceof RentHouseDetailPageActivity);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("合租 | 望京花园 1室 46平") && shown.contains("3900 元/月")
                && shown.contains("房源更新于2026-11-01"));
        // A normal rent has no 户型 or 房源核验 row; its pictures read 1/3.
        assertTrue(shown.toString(), !shown.contains("户型") && !shown.contains("房源核验"));
        assertEquals("1/3", ((TextView) detail.findViewById(R.id.image_current_desc)).getText().toString());
        // The city's brokers' comments show (北京's three), each with its day, and the page shows no error part.
        assertTrue(shown.toString(), shown.contains("查看全部3条") && shown.contains("2026-11-01")
                && !detail.findViewById(R.id.rl_abnormal).isShown());
        // Its facts read with their titles: the floor of the top floor, decoration, year, building type, terms.
        assertEquals(List.of("楼层：", "7/18层"), texts((View) detail.findViewById(R.id.tv_floor_count).getParent()));
        assertEquals(List.of("装修：", "简装"), texts((View) detail.findViewById(R.id.tv_decorate).getParent()));
        assertEquals(List.of("年代：", "2007年"), texts((View) detail.findViewById(R.id.tv_house_year).getParent()));
        assertEquals(List.of("楼型：", "板楼"), texts((View) detail.findViewById(R.id.tv_floor_type).getParent()));
        assertEquals(List.of("付款方式：", "押一付一"), texts((View) detail.findViewById(R.id.tv_own_time).getParent()));
        // The location and subway rows: the borough's address, the rent's line and station.
        assertTrue(shown.toString(), shown.contains("朝阳望京路275号") && shown.contains("1号线国贸站"));
        // The time machine: the day the rent came in and its source's rent then.
        assertTrue(detail.findViewById(R.id.ll_house_time_machine).isShown());
        assertTrue(shown.toString(), shown.contains("11/01") && shown.contains("目前有1个渠道:\n链家 3900元/月"));
        // The page scrolls in myScrollView (its top bar shows the title once scrolled); the broker bar stays put
        // at the bottom of the screen.
        NestedScrollView page = detail.findViewById(R.id.myScrollView);
        View bar = detail.findViewById(R.id.ll_details_bottom_layout);
        int[] barAt = onScreen(bar);
        View screen = detail.findViewById(android.R.id.content);
        assertTrue(bar.isShown() && barAt[1] + bar.getHeight() == onScreen(screen)[1] + screen.getHeight());
        // The bar is one row: its 咨询 and 经纪人 stand side by side.
        assertEquals(onScreen(detail.findViewById(R.id.tv_consulte_chat_broker))[1], onScreen(detail.findViewById(R.id.tv_consulte_broker))[1]);
        TextView title = detail.findViewById(R.id.top_house_detail);
        assertTrue(!title.isShown());
        drag(page, page.getHeight() - 10, 10);
        assertTrue("scrolled " + page.getScrollY(), page.getScrollY() > 0 && title.isShown()
                && "房源详情".contentEquals(title.getText()));
        assertArrayEquals(barAt, onScreen(bar));
        // 查看全部3名经纪人 opens the list of the rent's brokers.
        tap(page, "查看全部3名经纪人");
        Activity brokers = next();
        assertTrue(brokers instanceof BrokerListActivity);
        List<String> listed = texts(brokers);
        assertTrue(listed.toString(), listed.contains("推荐经纪人") && listed.contains("王磊") && listed.contains("张伟"));
        brokers.finish();
        // The agencies row, with one logo per company, opens the same list.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.ll_agency)).getChildCount());
        tap(page, "查看全部3家中介公司，3名经纪人");
        brokers = next();
        assertTrue(brokers instanceof BrokerListActivity);
        brokers.finish();
        // The comments part reads its 评论 heading first, then 查看全部3条, which opens the brokers' comments.
        View comments = detail.findViewById(R.id.ll_same_source_comment);
        assertEquals(List.of("评论", "查看全部3条"), texts(comments).subList(0, 2));
        tap(page, "查看全部3条");
        Activity described = next();
        listed = texts(described);
        assertTrue(listed.toString(), described instanceof BrokerListActivity && listed.contains("经纪人描述")
                && listed.contains("王磊") && listed.contains("2026-11-01"));
        described.finish();
        // The location map, laid out a map's height under the subway row, opens the 周边 map of the rent's borough.
        Activity around = touchMap(detail, page, detail.findViewById(R.id.contain_baidu_map));
        assertEquals("望京花园", around.getIntent().getStringExtra("name"));
        assertNearbyPlaces(around);
        detail.finish();
        touchList(list, 2);
        shown = texts(next());
        assertTrue(shown.toString(), shown.contains("合租 | 国贸公寓 1室 35平") && shown.contains("5600 元/月"));
        // 上海's 徐家汇嘉园: its 周边 map's 地铁 puts the stations near it on the map, more than one marker.
        chooseCity(1);
        Activity xujiahui = open("/rent/renthoustdetai", "houseId", "60017", "city", "sh");
        around = touchMap(xujiahui, xujiahui.findViewById(R.id.myScrollView), xujiahui.findViewById(R.id.contain_baidu_map));
        assertEquals("徐家汇嘉园", around.getIntent().getStringExtra("name"));
        around = show(around.getIntent());
        tap(around, R.id.ditie);
        assertTrue("徐家汇嘉园 地铁: " + markers(around).size() + " markers", markers(around).size() >= 2);
    }

    /** A rent's detail ends with the disclaimer for rents, not the one for second-hand houses. */
    @Test
    public void rentsDetailShowsTheRentDisclaimer() throws Exception {
        touchList(fromHome("租房").findViewById(R.id.rv_houselist), 1);
        String disclaimer = ((TextView) next().findViewById(R.id.tv_disclaimer)).getText().toString();
        assertTrue(disclaimer, disclaimer.startsWith("租房信息由经纪机构或房东提供"));
    }

    /** A touched photo of a rent opens the photos under the name of the rent's borough. */
    @Test
    public void touchedPhotoShowsItsBoroughsName() throws Exception {
        touchList(fromHome("租房").findViewById(R.id.rv_houselist), 1);
        touch(pager(next().findViewById(R.id.image_container)));
        Activity photos = next();
        assertEquals("望京花园", ((TextView) photos.findViewById(R.id.tv_borough_name)).getText().toString());
    }

    /**
     * 周边: a kind's button puts the places of its kind near the borough on the map; a touch on the first marker,
     * the nearest place, reads its name under the map. A kind with none near leaves the map bare and says so. (touchMap
     * hands back the map it opened finished: the screen its Intent starts is shown again.)
     */
    private static void assertNearbyPlaces(Activity opened) throws Exception {
        Activity around = show(opened.getIntent());
        int[] kinds = {R.id.gongjiao, R.id.ditie};
        String[] nearest = {"望京花园北门站", "望京西站"};
        for (int i = 0; i < kinds.length; i++) {
            tap(around, kinds[i]);
            List<Marker> places = markers(around);
            assertTrue(nearest[i] + ": no places", !places.isEmpty());
            MapView map = around.findViewById(R.id.baidumap_detail);
            Point at = onScreen(map, places.get(0).getPosition());
            touchAt(map, at.x, at.y - 2);
            assertEquals(nearest[i], ((TextView) around.findViewById(R.id.tv_poi)).getText().toString());
        }
        ShadowToast.reset();
        tap(around, R.id.jiaoyu);
        assertTrue(markers(around).isEmpty() && ShadowToast.getLatestToast() != null);
        assertEquals(around.getString(R.string.baidumap),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString());
    }

    /** The markers on the 周边 map. */
    private static List<Marker> markers(Activity around) throws ReflectiveOperationException {
        return markers((MapView) around.findViewById(R.id.baidumap_detail));
    }
}
