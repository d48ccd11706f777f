/*
 * Robolectric tests that drive two paged list screens against a stub API server and check the form
 * parameters the app sends. setUp makes RxJava's io and main-thread schedulers run work on the
 * calling thread. It starts the server and wraps its dispatcher so that every request's lowercased
 * path and form body lands in `requests`. Each test triggers a pull or a scroll and then runs
 * settle. lastParam reads one parameter from the newest matching request and clears the list, so
 * each assertion sees only the requests made since the one before it. tearDown stops the server
 * and resets the Rx hooks.
 */
package com.valmeza.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmeza.home.fragment.InformationFragment;
import com.valmeza.home.fragment.informations.InformationItemFragment;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.net.RetrofitManager;
import com.zhuge.secondhouse.api.SecondHouseApi;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.ownertrust.activitys.AdjustRecordActivity;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * List screens of the app against the local API server: rows filled through BaseQuickAdapter, a pull
 * on the SmartRefreshLayout reloading page 1, load more asking for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Started fresh for each test and shut down in tearDown, so no recorded state carries over
     * between tests.
     */
    private StubApiServer server;
    /**
     * MockWebServer calls the dispatcher on its own threads while the test thread reads and clears
     * this list, so a copy-on-write list keeps iteration in lastParam from failing mid-update.
     */
    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Trampoline runs each scheduled task at once on the thread that schedules it, so
        // subscribeOn/observeOn chains complete without thread hops; the hooks must be set before
        // any screen subscribes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Hawk's state is static and lives on across tests in the same JVM, so it is built only
        // when no earlier test has done so.
        if (!Hawk.isBuilt()) {
            Hawk.init(RuntimeEnvironment.getApplication()).build();
        }
        server = StubApiServer.start();
        server.pointApp();
        // Keeps each request's path and form body (the server reads the body away).
        MockWebServer web = (MockWebServer) field(server, "server");
        // The stub's own dispatcher is kept so the wrapper below can still hand it every request
        // and its responses stay unchanged.
        Dispatcher answer = web.getDispatcher();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The body is read from a clone, which leaves the original buffer unread for the
                // stub. A form POST to /api/RecommendList with body pageStart=1&... is kept as
                // "/api/recommendlist?pageStart=1&..." (only the path is lowercased, so parameter
                // names keep their case).
                requests.add(request.getPath().toLowerCase() + "?" + request.getBody().clone().readUtf8());
                return answer.dispatch(request);
            }
        });
    }

    @After
    public void tearDown() {
        server.shutdown();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void newsTabRecommendPullDownReloadsTheFirstPageAndPullUpAsksTheNext() throws Exception {
        // The news tab as the main screen holds it; its first category is the recommend list.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme has to be set before setup() inflates any views, or the app's styled widgets
        // would not resolve their attributes.
        host.get().setTheme(com.valmeza.R.style.AppTheme);
        FragmentActivity activity = host.setup().get();
        // commitNow attaches the fragment synchronously, so its child fragments exist once settle
        // has run the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InformationFragment()).commitNow();
        settle();
        View list = null;
        // Walks each top-level fragment's children and takes the first resumed list page (the
        // `list == null` guard keeps the first match), which is the tab currently shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof InformationItemFragment && child.isResumed() && list == null) {
                    list = child.getView();
                }
            }
        }
        RecyclerView news = list.findViewById(com.valmeza.R.id.information_recycle_Recommend);
        SmartRefreshLayout refresh = list.findViewById(com.valmeza.R.id.information_refresh);
        // Baseline row count after the first load; the later checks compare against it.
        int shown = news.getAdapter().getItemCount();
        assertTrue(shown > 0);
        // Drops the requests made by the initial load so only the pulls' requests count.
        requests.clear();

        // A downward drag of 400 px refreshes. The request must restart at pageStart 1 and leave
        // the row count where it was, and the refresh state must have ended.
        pull(refresh, 400);
        assertEquals("1", lastParam("recommendlist", "pageStart"));
        assertEquals(shown, news.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());

        // An upward drag loads more. With the first page starting at 1, the next request starting
        // at 11 means pages of 10 rows counted from 1.
        pull(refresh, -400);
        assertEquals("11", lastParam("recommendlist", "pageStart"));
        assertEquals(shown, news.getAdapter().getItemCount());
        assertFalse(refresh.isLoading());
    }

    @Test
    public void priceRecordsLoadMoreAtTheEndUntilNoMoreAndPullStartsAgain() throws Exception {
        // Makes an entrust record through the API first; its oid is what the price-record screen
        // lists changes for.
        Map<String, String> entrust = new HashMap<>();
        entrust.put("phone", "13800000001");
        entrust.put("borough_name", "Lakeside");
        String oid = RetrofitManager.getInstance().create(SecondHouseService.class).toCommitTrustInfo(entrust)
                .blockingFirst().getData().getOid();
        // Twelve changes, each from price-1 to price: 500→501 up to 511→512. The newest change, to
        // 512, therefore heads the list.
        for (int price = 501; price <= 512; price++) {
            Map<String, String> change = new HashMap<>();
            change.put("oid", oid);
            change.put("from_price", String.valueOf(price - 1));
            change.put("to_price", String.valueOf(price));
            SecondHouseApi.getInstance().updateOwnerPriceRequest(change).blockingFirst();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdjustRecordActivity.class).putExtra("oid", oid);
        AdjustRecordActivity activity = Robolectric.buildActivity(AdjustRecordActivity.class, intent).setup().get();
        settle();
        assertEquals("1", lastParam("ownerPriceRecord", "page"));
        RecyclerView list = activity.findViewById(com.zhuge.secondhouse.R.id.rvAdjustRecord);
        // Unchecked cast; only the data list is read, so the holder type is left as a wildcard.
        BaseQuickAdapter<PriceRecordInfo, ?> adapter = (BaseQuickAdapter<PriceRecordInfo, ?>) list.getAdapter();
        // One page holds 10 of the 12 records: 512 down to 503.
        assertEquals(10, adapter.getData().size());
        assertEquals("512", adapter.getData().get(0).getTo_price());

        // Each pass scrolls to the last adapter position so the adapter's load-more fires, then
        // waits for the answer. Page 2 brings the last two records (502, 501), and the request for
        // page 3 is what ends the list.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            settle();
        }
        List<String> prices = new ArrayList<>();
        for (PriceRecordInfo record : adapter.getData()) {
            prices.add(record.getTo_price());
        }
        // All 12 records are now loaded, oldest last: index 11 holds the change to 501.
        assertEquals(12, prices.size());
        assertEquals("501", prices.get(11));
        assertEquals("3", lastParam("ownerPriceRecord", "page"));
        // getItemCount also counts the load-more row after the 12 data rows, so the last position
        // is that row, and its visible text carries the end-of-list message.
        View end = list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        assertTrue(visibleText(end).contains("没有更多了"));

        // Back at the top, the list cannot scroll up any further, so the following downward drag
        // goes to the refresh layout.
        list.scrollToPosition(0);
        settle();
        // The refresh asks for page 1 again and replaces the 12 rows with a single page of 10.
        pull(activity.findViewById(com.zhuge.secondhouse.R.id.srLayout), 400);
        assertEquals("1", lastParam("ownerPriceRecord", "page"));
        assertEquals(10, adapter.getData().size());
    }

    /** Drags the layout by dy pixels (down > 0) with touch events, lets go, and lets it settle. */
    private static void pull(View layout, int dy) throws InterruptedException {
        // uptimeMillis follows Robolectric's clock, so the event times match the looper time the
        // layout sees.
        long t = SystemClock.uptimeMillis();
        // The drag starts from the layout's centre point.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 16 ms apart, each adding a tenth of dy. For dy = 400 the finger is at y+40,
        // y+80, … y+400; `dy * i / 10f` divides in float, so negative dy works too.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The release comes at the full offset, 200 ms after the press, and is what triggers the
        // refresh or load-more.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /**
     * Five rounds, each advancing the main looper by one simulated second (animations, delayed
     * posts, delivered callbacks) and sleeping 20 ms of real time so network threads can answer in
     * between.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first concatenation of every visible TextView's text. Only TextViews are checked for
     * visibility, so a hidden group's visible children still count. A row with a visible "a" and a
     * gone "b" gives "a".
     */
    private static String visibleText(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(visibleText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The value of a form field in the last request whose path holds pathPart; null if none came. */
    private String lastParam(String pathPart, String name) {
        // Later matches overwrite earlier ones, so the newest matching request wins; the value
        // stays null when none matched.
        String value = null;
        for (String request : requests) {
            // The stored paths are lowercased, so the search part is too; "ownerPriceRecord"
            // matches ".../ownerpricerecord".
            if (request.contains(pathPart.toLowerCase())) {
                // The stored text from '?' on is placed after a dummy base URL so HttpUrl can
                // parse it as a query. For example, "?page=3&oid=7" yields "3" for "page".
                value = HttpUrl.get("http://x/" + request.substring(request.indexOf('?'))).queryParameter(name);
            }
        }
        // Clearing even when nothing matched means the next call sees only newer requests.
        requests.clear();
        return value;
    }

    /**
     * getDeclaredField searches only the owner's own class, not its superclasses, and throws if
     * the field is absent.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
