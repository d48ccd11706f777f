package com.valmeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.utils.UserInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Base of the job tests: the app as the start command leaves it (local API server of stubs/server pointed
 * at, the first city of stubs/server/data/cities.json chosen, the weak log-in of a user who has not logged
 * in), and a person's ways through it: {@link #startMain()}, taps and touches on views, the screen the app
 * starts next.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {JobTest.RecordedVideos.class, JobTest.ServedVideos.class})
public abstract class JobTest {

    protected static final String MOBILE = "13812345678";

    protected StubApiServer server;

    @Before
    public void startApp() throws Exception {
        // A person works the app by touch, so it runs in touch mode as on a phone (no view takes focus by itself).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Timers (RxJava's computation scheduler) follow the looper clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        server = StubApiServer.start();
        server.pointApp();
        RouterContext.useCurrentApp();
        bindServices();
        // The start's "agree" to the privacy policy lets the location SDK run (InitializeUtil).
        LocationClient.setAgreePrivacy(true);
        chooseCity(0);
        App.getApp().weakLoginRequest();
        settle();
    }

    @After
    public void stopApp() {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /**
     * What a device gives the app and Robolectric does not: the bind to the services the app binds to. The
     * manifest declares AndPermission's BridgeService for the library's bridge action; a bind to it gets the
     * real service's binder, so a permission request runs through the bridge screen as on a device.
     */
    static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bridge = new Intent(AndPermission.bridgeAction(app, null)).setPackage(app.getPackageName());
        ServiceInfo declared = app.getPackageManager().resolveService(bridge, 0).serviceInfo;
        BridgeService service = Robolectric.setupService(BridgeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bridge,
                new ComponentName(declared.packageName, declared.name), service.onBind(bridge));
    }

    /**
     * What a device's media framework reads from the files the recorder stand-in writes (the app names them
     * zhuge-section-….mp4; the stand-in writes a file-type box alone, which Robolectric's retriever reads nothing
     * from): 6 s of 720×1280 at 25 frames a second.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class RecordedVideos extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            if (new File(path).getName().startsWith("zhuge-section-")) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "150");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
                Bitmap picture = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
                for (long frame = 0; frame < 150; frame++) {
                    addFrame(path, frame * 40_000, picture);
                }
            }
            super.setDataSource(path);
        }
    }

    /**
     * What a device's media framework knows of a video the app plays from the local server (its address and
     * length, video_time in seconds, in stubs/server/data/videos.json): once the player is given the address,
     * the video view reports that length. Robolectric's video view prepares nothing and reports 0.
     */
    @Implements(VideoView.class)
    public static class ServedVideos extends ShadowVideoView {
        @Implementation
        @Override
        protected void setVideoURI(Uri uri) {
            super.setVideoURI(uri);
            setDuration(servedLength(String.valueOf(uri)));
        }

        @Implementation
        @Override
        protected void setVideoPath(String path) {
            super.setVideoPath(path);
            setDuration(servedLength(path));
        }

        private static int servedLength(String address) {
            try (FileReader reader = new FileReader("stubs/server/data/videos.json")) {
                for (JsonElement video : JsonParser.parseReader(reader).getAsJsonArray()) {
                    if (address.equals(video.getAsJsonObject().get("video").getAsString())) {
                        return video.getAsJsonObject().get("video_time").getAsInt() * 1000;
                    }
                }
                return 0;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The city the city choice sets: entry {@code index} of the server's city list. */
    protected static NewCity chooseCity(int index) throws IOException {
        try (FileReader reader = new FileReader("stubs/server/data/cities.json")) {
            JsonArray cities = JsonParser.parseReader(reader).getAsJsonArray();
            NewCity city = new Gson().fromJson(cities.get(index), NewCity.class);
            App.getApp().setCurCity(city);
            return city;
        }
    }

    /** The main screen, where the start leaves a person once a city is chosen (home tab shown). */
    protected static MainActivity startMain() throws InterruptedException {
        return (MainActivity) open("/main/main");
    }

    /** Opens an ARouter path with extras (key, value, …: String, Integer or Boolean) as the app's callers do. */
    protected static Activity open(String path, Object... extras) throws InterruptedException {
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

    /** The screen of that class the app started (others started meanwhile, e.g. the home ad, are passed over). */
    protected static Activity shown(String name) throws InterruptedException {
        Intent intent = nextIntent();
        while (intent != null && !intent.getComponent().getClassName().endsWith("." + name)) {
            intent = nextIntent();
        }
        return show(intent);
    }

    /** The first pager in a view's tree, or null. */
    protected static ViewPager pager(View view) {
        if (view instanceof ViewPager || !(view instanceof ViewGroup)) {
            return view instanceof ViewPager ? (ViewPager) view : null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shows the screen the app started last; fails if it started none. */
    protected static Activity next() throws InterruptedException {
        Intent intent = nextIntent();
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return show(intent);
    }

    /** The Intent of the screen the app started last (null if none), without showing it. */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the screen an Intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) throws InterruptedException {
        try {
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName()), intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the local server's answers reach the main looper (real time passes for the requests) and 3 s of timers run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** A tap on a view a person can see (its click listener runs). */
    protected static void tap(View view) throws InterruptedException {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** A tap on the view that shows this text (or on its nearest clickable parent). */
    protected static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** A finger down and up in the middle of a laid-out view (rows that open on touch). */
    protected static void touch(View view) throws InterruptedException {
        if (!view.isShown() || view.getWidth() == 0) {
            throw new AssertionError("not shown: " + view);
        }
        touchAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger down and up at a point of a view (in its own coordinates). */
    protected static void touchAt(View view, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    /** A finger drags over a view from y {@code from} to y {@code to} (in the view's own coordinates). */
    protected static void drag(View view, float from, float to) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        MotionEvent[] drag = {MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0),
                MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, x, to, 0),
                MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, to, 0)};
        for (MotionEvent event : drag) {
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** How many rows of a house list hold a house. */
    protected static int houses(RecyclerView list) {
        int houses = 0;
        for (com.zhuge.common.model.HouseModel item : JobTest.<com.zhuge.common.model.HouseModel>items(list)) {
            houses += item.getHouse() != null ? 1 : 0;
        }
        return houses;
    }

    /** A touch on row {@code position} of a list, scrolled into view first. */
    protected static void touchRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " in " + list);
        }
        touch(row.itemView);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The visible view under root that shows exactly this text, waiting a while for a late answer; fails if none. */
    protected static View find(View root, String text) throws InterruptedException {
        View found = findText(root, text);
        for (int wait = 0; found == null && wait < 6; wait++) {
            settle();
            found = findText(root, text);
        }
        if (found == null) {
            throw new AssertionError("\"" + text + "\" is not shown; shown: " + texts(root));
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown (visible) under root, in view order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Every text shown on a screen. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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

    /** The items a list's adapter holds (BaseQuickAdapter), whether or not they are laid out yet. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> items(View list) {
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Logs in on the app's log-in screen: phone, picture code, 发送, the SMS code the server sent, agree, 登录. */
    protected void login() throws Exception {
        Activity login = open("/login/dologin");
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, picCode());
        tap(login, R.id.btn_sendNum);
        type(login, R.id.et_yanzheng, sentCode(MOBILE));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        tap(login, R.id.btn_login);
        if (!UserInfoUtils.getInstance().isLogin()) {
            throw new AssertionError("not logged in");
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** What the local server kept of a kind of write ("feedback", "want_to_buy", …). */
    @SuppressWarnings("unchecked")
    protected List<JsonObject> written(String kind) throws ReflectiveOperationException {
        Object store = store();
        java.lang.reflect.Method written = store.getClass().getDeclaredMethod("written", String.class);
        written.setAccessible(true);
        return (List<JsonObject>) written.invoke(store, kind);
    }

    /** The SMS code the local server "sent" to a phone (its log of codes is not public). */
    @SuppressWarnings("unchecked")
    protected String sentCode(String mobile) throws ReflectiveOperationException {
        Object store = store();
        Field codes = store.getClass().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        return ((Map<String, String>) codes.get(store)).get(mobile);
    }

    /** The code on the picture the log-in screen shows last (the server keeps the codes it drew). */
    protected String picCode() throws ReflectiveOperationException {
        List<JsonObject> codes = written("pic_codes");
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    /** The local server's data and what the run wrote (not public). */
    protected Object store() throws ReflectiveOperationException {
        Field data = StubApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return data.get(server);
    }
}
