package com.valmeza.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.valmeza.R;
import com.valmeza.JobTest;
import com.valmeza.RouterContext;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.splash.activity.SplashActivity;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J01: first launch — the privacy dialog, "agree", the splash timer, then on to the city choice. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StubApiServer server;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
        RouterContext.useCurrentApp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void firstLaunchAgreesToPrivacyAndOpensCityChoice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(SpUtils.getBoolean(splash, "is_user_agree_privacy_policy", false));
        // The splash hands on to the city choice (ARouter /main/cityselect) and closes.
        assertTrue(splash.isFinishing());
    }

    /** J01/J02 to the end: agree, pick the first city, watch the start animation, land on the home tab. */
    @Test
    public void firstLaunchLandsOnMainWithTheCitysHomeTab() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        JobTest.settle();

        Activity cities = JobTest.show(JobTest.nextIntent());
        ListView list = cities.findViewById(R.id.lv_quick);
        int first = list.getHeaderViewsCount();
        assertTrue(list.getAdapter().getCount() > first);
        list.performItemClick(null, first, list.getAdapter().getItemId(first));
        JobTest.settle();

        Activity animation = JobTest.show(JobTest.nextIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        animation.findViewById(R.id.text_8).performClick();

        MainActivity main = (MainActivity) JobTest.show(JobTest.nextIntent());
        assertTrue(main.viewpager.getAdapter().getCount() >= 3);
        TextView city = main.findViewById(R.id.tv_home_city);
        assertEquals(App.getApp().getCurCity().getCity_name(), city.getText().toString());
    }
}
