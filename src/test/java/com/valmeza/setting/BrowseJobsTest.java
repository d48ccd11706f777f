package com.valmeza.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valmeza.JobTest;
import com.valmeza.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites and history: the me tab's 我的收藏 and 浏览足迹. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends JobTest {

    /** The page of a screen's pager that is in view. */
    private static View page(Activity screen) {
        ViewPager pager = pager(screen.getWindow().getDecorView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    /** A list page's empty message stands over its list (at the list's top), not under it at the screen's foot. */
    private static void emptyOverList(View page) {
        int[] empty = new int[2];
        int[] list = new int[2];
        View rows = page.findViewById(R.id.recycleview);
        page.findViewById(R.id.ll_empty).getLocationOnScreen(empty);
        rows.getLocationOnScreen(list);
        assertTrue(empty[1] + " " + list[1] + "+" + rows.getHeight(), page.findViewById(R.id.ll_empty).isShown()
                && empty[1] >= list[1] && empty[1] < list[1] + rows.getHeight());
    }

    /** A guest's 我的收藏 asks for the log-in; 浏览足迹 opens the history without one. */
    @Test
    public void guestFavouritesNeedLogInHistoryDoesNot() throws Exception {
        View me = startMain().getWindow().getDecorView();
        tap(me, "我的");
        tap(me, "我的收藏");
        assertEquals("com.valmeza.login.activity.phonelogin.PhoneLoginActivity", nextIntent().getComponent().getClassName());
        tap(me, "浏览足迹");
        assertEquals("/myFootPrintPage", nextIntent().getStringExtra("url"));
    }

    /** A logged-in user's 我的收藏 and 浏览足迹 open the favourites and the history pages. */
    @Test
    public void userFavouritesAndHistoryOpen() throws Exception {
        login();
        View me = startMain().getWindow().getDecorView();
        tap(me, "我的");
        tap(me, "我的收藏");
        Intent favourites = nextIntent();
        assertEquals("/myCollectionPage", favourites.getStringExtra("url"));
        tap(me, "浏览足迹");
        assertEquals("/myFootPrintPage", nextIntent().getStringExtra("url"));
    }

    /**
     * The native lists (opened by route): a complex and a house collected on their details are in 我的收藏, and
     * the two viewed in 浏览记录 (the house, opened twice, once), the house with its price; the 视频 and 租房 tabs
     * (and 新房 before any view), with none, say so over their lists. A house that doesn't exist can't be collected.
     */
    @Test
    public void nativeListsShowCollectedAndViewedHousesWithPrices() throws Exception {
        login();
        View home = startMain().getWindow().getDecorView();
        Activity before = open("/setting/browse_record");
        tap(before.getWindow().getDecorView(), "新房");
        emptyOverList(page(before));
        // Collecting a house that doesn't exist (as the lists' 收藏 sends it) fails: the app shows 收藏失败.
        java.util.Map<String, String> like = new java.util.HashMap<>();
        like.put("uid", com.zhuge.common.utils.UserInfoUtils.getInstance().getUserId());
        like.put("city", "bj");
        like.put("house_type", "1");
        like.put("house_id", "39999");
        try {
            com.zhuge.net.RetrofitManager.getInstance().create(com.zhuge.common.network.services.DefautService.class).likeattitude(like).blockingFirst();
            throw new AssertionError("collected");
        } catch (retrofit2.HttpException refused) {
            assertEquals(404, refused.code());
        }
        assertTrue(written("collect").toString(), written("collect").isEmpty());
        tap(home.findViewById(R.id.ztl_house_list), "新房");
        tap(home.findViewById(R.id.rl_new_house), "朝阳金茂府");
        tap(next(), R.id.ll_store);
        tap(open("/second/secondhoustdetai", "houseId", "30002"), R.id.iv_collection);
        open("/second/secondhoustdetai", "houseId", "30002");
        for (String path : new String[]{"/setting/collection_history", "/setting/browse_record"}) {
            Activity list = open(path);
            tap(list.getWindow().getDecorView(), "新房");
            assertTrue(path + " " + texts(list), texts(list).contains("朝阳金茂府"));
            // The history's complex reads its price with its unit.
            if (path.endsWith("record")) {
                View row = find(list.getWindow().getDecorView(), "朝阳金茂府");
                while (row.findViewById(R.id.hourse_item_price) == null) {
                    row = (View) row.getParent();
                }
                assertEquals("80000元/㎡", ((android.widget.TextView) row.findViewById(R.id.hourse_item_price)).getText().toString());
            }
            tap(list.getWindow().getDecorView(), "二手房");
            List<String> shown = texts(list);
            assertTrue(path + " " + shown, shown.contains("国贸公寓 4室2厅 南 118平") && shown.contains("944万"));
            // Opened twice, the house is listed once.
            assertEquals(path + " " + shown, 1, java.util.Collections.frequency(shown, "国贸公寓 4室2厅 南 118平"));
            // No video was collected or viewed: the 视频 tab says so.
            tap(list.getWindow().getDecorView(), "视频");
            List<String> videos = texts(page(list));
            assertTrue(path + " " + videos, videos.contains(path.endsWith("history") ? "暂无收藏" : "暂无浏览记录"));
            emptyOverList(page(list));
            tap(list.getWindow().getDecorView(), "租房");
            emptyOverList(page(list));
        }
    }

    /** Swiped to the next page, 我的收藏 and 浏览记录 go back to 视频 when its tab is tapped. */
    @Test
    public void swipedListsGoBackToTheTappedTab() throws Exception {
        login();
        startMain();
        for (String path : new String[]{"/setting/collection_history", "/setting/browse_record"}) {
            Activity list = open(path);
            ViewPager pager = pager(list.getWindow().getDecorView());
            pager.setCurrentItem(1);
            settle();
            tap(list.getWindow().getDecorView(), "视频");
            assertEquals(path, 0, pager.getCurrentItem());
        }
    }
}
