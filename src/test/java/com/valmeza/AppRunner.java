package com.valmeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valmeza.stubserver.StubApiServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.After;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): runs the app in Robolectric the way a person opens it. From the
 * manifest's launcher it taps "agree" in the privacy dialog, lets the splash timer run and follows
 * each screen the app opens; with -Dstart.path=/group/path (and -Dstart.extras=k=v,k2=v2) it opens
 * that screen through the app's own ARouter navigation instead. Every screen shown is written to
 * target/screens/NN-Name.png with NN-Name.txt, a dump of its visible views. The app's hosts point at
 * the local API server of stubs/server, started here.
 * Not a test: surefire runs it only when asked for with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {JobTest.RecordedVideos.class, JobTest.ServedVideos.class})
public class AppRunner {

    private final File out = new File("target/screens");
    private int shot;
    private StubApiServer server;

    @After
    public void tearDown() throws IOException {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void run() throws Exception {
        out.mkdirs();
        // A person works the app by touch, so it runs in touch mode as on a phone (no view takes focus by itself).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Timers (splash delay) follow the looper clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        Application app = RuntimeEnvironment.getApplication();
        // The app's hosts point at the local API server (stubs/server) through ConfigManager.
        server = StubApiServer.start();
        server.pointApp();
        JobTest.bindServices();
        String path = System.getProperty("start.path");
        Intent next;
        if (path == null || path.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            next = main.setClassName(app, launcher.activityInfo.name);
        } else {
            Postcard postcard = ARouter.getInstance().build(path);
            String extras = System.getProperty("start.extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    postcard.withString(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            postcard.navigation(app);
            next = shadowOf(app).getNextStartedActivity();
        }
        for (int screens = 0; next != null && screens < 8; screens++) {
            Activity activity = open(next);
            next = shadowOf(app).getNextStartedActivity();
            if (next == null && (pickFirstCity(activity) || enterAfterAnimation(activity))) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            activity.finish();
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        capture(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View root = dialog.getWindow().getDecorView();
            capture(root, activity.getClass().getSimpleName() + "-dialog");
            int agree = activity.getResources().getIdentifier("agree", "id", activity.getPackageName());
            View button = agree == 0 ? null : root.findViewById(agree);
            if (button != null) {
                button.performClick();
                settle();
            }
        }
        // Lets timers run out: the splash waits two seconds before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        capture(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        return activity;
    }

    /** On the city list (first run), taps the first city as a person would; true if it did. */
    private boolean pickFirstCity(Activity activity) throws Exception {
        int id = activity.getResources().getIdentifier("lv_quick", "id", activity.getPackageName());
        ListView list = id == 0 ? null : activity.findViewById(id);
        if (list == null) {
            return false;
        }
        int first = list.getHeaderViewsCount();
        for (int i = 0; i < 50 && list.getAdapter().getCount() <= first; i++) {
            settle();
        }
        if (list.getAdapter().getCount() <= first) {
            return false;
        }
        list.performItemClick(null, first, list.getAdapter().getItemId(first));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        return true;
    }

    /** The start animation (after a city is picked) ends on an "enter" button: tap it. */
    private boolean enterAfterAnimation(Activity activity) throws Exception {
        int id = activity.getResources().getIdentifier("text_8", "id", activity.getPackageName());
        View enter = id == 0 ? null : activity.findViewById(id);
        if (enter == null) {
            return false;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        capture(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        enter.performClick();
        settle();
        return true;
    }

    /** Lets the local server's answers reach the main looper, and three seconds of its timers run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private void capture(View root, String name) throws IOException {
        String base = String.format("%02d-%s", ++shot, name);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            dump(root, 0, txt);
        }
        System.out.println("screen: " + new File(out, base + ".png").getPath());
    }

    private static void dump(View view, int depth, PrintWriter txt) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        txt.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, txt);
            }
        }
    }
}
