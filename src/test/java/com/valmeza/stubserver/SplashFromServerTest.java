package com.valmeza.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valmeza.splash.activity.SplashActivity;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J01: a later launch's splash takes the host config, the current city and its modules from the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashFromServerTest {

    private StubApiServer server;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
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

        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100 && (app.getCurCity().getCityid() == null
                || SpUtils.readObject("permissionsbj", HomePermissions.class) == null
                || !server.url().equals(ConfigManager.getInstance().getH5HostConfig())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(server.url(), ConfigManager.getInstance().getH5HostConfig());
        assertEquals("1", app.getCurCity().getCityid());
        assertFalse(SpUtils.readObject("permissionsbj", HomePermissions.class).getModule().isEmpty());
    }
}
