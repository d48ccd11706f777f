package com.valmeza.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.valmeza.JobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31 favourites, J32 history: the me tab's 我的收藏 and 浏览足迹. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends JobTest {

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
}
