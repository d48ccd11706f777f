package com.valmeza.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.valmeza.R;
import com.valmeza.JobTest;
import com.valmeza.RouterContext;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.splash.activity.SplashActivity;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** First launch — the privacy dialog, "agree", the splash timer, then on to the city choice; a later launch. */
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
    public void firstLaunchAgreesToPrivacyAndOpensCityChoice() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree).performClick();
        // The splash's 2 s timer is set on an io thread: the clock runs on until it has fired (20 s at most).
        for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertTrue(SpUtils.getBoolean(splash, "is_user_agree_privacy_policy", false));
        // The splash hands on to the city choice (ARouter /main/cityselect) and closes.
        assertTrue(splash.isFinishing());
    }

    /** "agree" starts the analytics, which sends its events (device, phone, user) to its server over https. */
    @Test
    public void agreeSendsTheAnalyticsEventsOverHttps() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        JobTest.settle();

        // What the app gave the analytics SDK when it started it.
        Field started = SensorsDataAPI.class.getDeclaredField("options");
        started.setAccessible(true);
        Field server = SAConfigOptions.class.getDeclaredField("serverUrl");
        server.setAccessible(true);
        String upload = (String) server.get(started.get(SensorsDataAPI.sharedInstance()));
        assertEquals("https://sc.analytics.example:8106/sa?project=default", upload);
    }

    /** First launch to the end: agree, pick the first city, watch the start animation, land on the home tab. */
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
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals(App.getApp().getCurCity().getCity_name(), city.getText().toString());
    }

    /** A later launch: the splash takes the host config, the current city and its modules from the server; its
     * launch ad opens the house it shows. */
    @Test
    public void splashGetsConfigCityAndModulesFromTheServer() throws InterruptedException {
        App app = App.getApp();
        ConfigManager.getInstance().setH5HostConfig("https://m.stale.example");
        SpUtils.putString(app, "last_open_versionname", app.getVersionName());
        SpUtils.setSelectCityComplete(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Real time for the answers (20 s at most, a cold JVM on a slow machine), the clock held so the splash stays.
        for (int i = 0; i < 400 && (app.getCurCity().getCityid() == null
                || !splash.findViewById(R.id.iv_ad).hasOnClickListeners()
                || SpUtils.readObject("permissionsbj", HomePermissions.class) == null
                || !server.url().equals(ConfigManager.getInstance().getH5HostConfig())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(server.url(), ConfigManager.getInstance().getH5HostConfig());
        assertEquals("1", app.getCurCity().getCityid());
        assertFalse(SpUtils.readObject("permissionsbj", HomePermissions.class).getModule().isEmpty());

        // A tap on the city's launch ad opens the second-hand house it advertises.
        splash.findViewById(R.id.iv_ad).performClick();
        JobTest.settle();
        Intent opened = JobTest.nextIntent();
        assertEquals(SecondHandHouseDetailActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        Activity house = JobTest.show(opened);
        assertEquals("三里屯嘉园 3室2厅 西 110平", ((TextView) house.findViewById(R.id.tv_house_source_title)).getText().toString());
    }
}
