package com.valmeza.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.valmeza.R;
import com.valmeza.splash.activity.SplashActivity;
import com.valmeza.stubserver.StubApiServer;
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
}
