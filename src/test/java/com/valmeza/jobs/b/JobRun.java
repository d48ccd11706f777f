package com.valmeza.jobs.b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valmeza.RouterContext;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the J15–J27 tests: the local API server, and screens opened the way the app opens them. */
public abstract class JobRun {

    protected StubApiServer server;

    @Before
    public void startServer() throws InterruptedException {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
        RouterContext.useCurrentApp();
        // As the start does for a user who is not logged in: a weak token (with its user id) for API calls.
        App.getApp().weakLoginRequest();
        settle();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Navigates as the app's callers do and opens the screen ARouter starts. */
    protected static Activity open(Postcard postcard) throws InterruptedException {
        postcard.navigation(RuntimeEnvironment.getApplication());
        return next();
    }

    protected static Postcard route(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Opens the next screen the app started (null if none). */
    @SuppressWarnings("unchecked")
    protected static Activity next() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName()), intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the local server's answers reach the main looper. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The state a phone log-in leaves: the user's entity stored and the login flag set. */
    protected static void logIn() {
        UserDataEntity user = new Gson().fromJson("{\"code\":200,\"data\":{\"userINfo\":{\"userId\":\"501\","
                + "\"name\":\"13812345678\",\"token\":\"t501\"}}}", UserDataEntity.class);
        UserInfoUtils.getInstance().setUserDataEntity(user);
        UserInfoUtils.getInstance().setLogin(true);
    }

    /** The items a list's adapter holds (BaseQuickAdapter), whether or not they are laid out yet. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> items(View list) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** All visible text under a view, one line per TextView. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
