package com.valmeza.jobs.c;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.valmeza.R;
import com.valmeza.RouterContext;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the jobs J29…J50 tests share: the local API server, screens opened as the app opens them, a logged-in user. */
abstract class JobsC {

    static final String MOBILE = "13812345678";
    StubApiServer server;

    @Before
    public void startServer() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
        RouterContext.useCurrentApp();
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Opens an ARouter path with string extras (key, value, …) the way its callers do, and shows the screen. */
    static Activity open(String path, Object... extras) throws InterruptedException {
        Postcard postcard = ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            String key = (String) extras[i];
            if (extras[i + 1] instanceof Integer) {
                postcard.withInt(key, (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) extras[i + 1]);
            } else {
                postcard.withString(key, String.valueOf(extras[i + 1]));
            }
        }
        postcard.navigation(RuntimeEnvironment.getApplication());
        return next();
    }

    /** Shows the screen the app started last. */
    @SuppressWarnings("unchecked")
    static Activity next() throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started");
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

    /** Lets the local server's answers reach the main looper (real time passes for the requests). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Logs in on the app's login screen: phone, picture code, "send", the SMS code the server sent, agree, log in. */
    void login() throws Exception {
        Activity login = open("/login/dologin");
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, "1234");
        login.findViewById(R.id.btn_sendNum).performClick();
        settle();
        type(login, R.id.et_yanzheng, sentCode());
        ((android.widget.CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        if (!UserInfoUtils.getInstance().isLogin()) {
            throw new AssertionError("not logged in");
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    /** What the local server kept of a kind of write ("feedback", "want_to_buy", …). */
    @SuppressWarnings("unchecked")
    List<JsonObject> written(String kind) throws ReflectiveOperationException {
        Object store = store();
        java.lang.reflect.Method written = store.getClass().getDeclaredMethod("written", String.class);
        written.setAccessible(true);
        return (List<JsonObject>) written.invoke(store, kind);
    }

    private Object store() throws ReflectiveOperationException {
        Field data = StubApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return data.get(server);
    }

    /** The SMS code the local server "sent" to MOBILE (its log of codes is not public). */
    @SuppressWarnings("unchecked")
    private String sentCode() throws ReflectiveOperationException {
        Object store = store();
        Field codes = store.getClass().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        return ((Map<String, String>) codes.get(store)).get(MOBILE);
    }
}
