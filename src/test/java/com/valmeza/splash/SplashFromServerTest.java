package com.valmeza.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.RouterContext;
import com.valmeza.splash.activity.SplashActivity;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.secondhouse.activity.seconddetail.SecondHandHouseDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J01: a later launch's splash takes the host config, the current city and its modules from the server; its
 * launch ad opens the house it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFromServerTest {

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
    public void splashGetsConfigCityAndModulesFromTheServer() throws InterruptedException {
        App app = App.getApp();
        ConfigManager.getInstance().setH5HostConfig("https://m.stale.example");
        SpUtils.putString(app, "last_open_versionname", app.getVersionName());
        SpUtils.setSelectCityComplete(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100 && (app.getCurCity().getCityid() == null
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
