package com.valmeza.jobs.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valmeza.RouterContext;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The state the start leaves behind (local API server, a chosen city of stubs/server/data/cities.json)
 * and the way a person follows screens: through the app's own ARouter paths, then the Intent it starts.
 */
public abstract class JobTest {

    protected StubApiServer server;

    @Before
    public void startApp() throws IOException {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
        RouterContext.useCurrentApp();
        chooseCity(0);
    }

    @After
    public void stopApp() {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** The city the city choice would set: entry {@code index} of the server's city list. */
    protected static NewCity chooseCity(int index) throws IOException {
        try (FileReader reader = new FileReader("stubs/server/data/cities.json")) {
            JsonArray cities = JsonParser.parseReader(reader).getAsJsonArray();
            NewCity city = new Gson().fromJson(cities.get(index), NewCity.class);
            App.getApp().setCurCity(city);
            return city;
        }
    }

    /** Opens what the app opens for an ARouter path with these string extras (key, value, ...). */
    protected static Activity navigate(String path, String... extras) throws InterruptedException {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation();
        return open(next());
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    protected static Activity open(Intent intent) throws InterruptedException {
        try {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName()), intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the local server's answers reach the main looper, and three seconds of timers run. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Every text shown (visible) under root, in view order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
