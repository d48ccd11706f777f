/*
 * Three Robolectric checks against a stub API server started for each test. The first is the
 * splash screen's privacy refusal: a confirm dialog that either returns to the policy or ends the
 * screen. The second is NetManager's form POST, in both the success and the connection-failure
 * case. The third is the web screen loading its URL into a BridgeWebView and answering a bridge
 * message. Dialogs, views and the bridge object are reached through Robolectric shadows and tree
 * searches.
 */
package com.valmeza.libs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valmeza.R;
import com.valmeza.splash.activity.SplashActivity;
import com.valmeza.stubserver.StubApiServer;
import com.zhuge.common.activity.WebviewActivity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.net.NetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** XPopup in the splash's privacy refusal, okhttputils under NetManager, BridgeWebView in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class PopupNetWebTest {

    /**
     * Started and stopped per test; the failure test stops it early on its own.
     */
    private StubApiServer server;

    @Before
    public void setUp() {
        server = StubApiServer.start();
        server.pointApp();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void refusingPrivacyAsksAgainAndOnlyCloseAppEndsTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog is the one the splash shows during setup(); it is the latest dialog
        // shown so far.
        Dialog privacy = ShadowDialog.getLatestDialog();

        privacy.findViewById(R.id.disagree).performClick();
        // Refusing opens a second, separate dialog while the first stays open beneath it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != privacy && confirm.isShowing());
        // Confirming the refusal closes only the confirm dialog: the splash keeps running and the
        // policy dialog is still shown.
        click(confirm, "确定");
        assertFalse(confirm.isShowing());
        assertFalse(splash.isFinishing());
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.disagree).performClick();
        // The second refusal's confirm dialog offers the close-app button, which is the only path
        // here that finishes the splash.
        click(ShadowDialog.getLatestDialog(), "关闭APP");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void netManagerPostsTheFormAndReportsAFailedRequest() throws Exception {
        String url = APIConstants.getInstance().getCityRequest();
        // The stub answers the form with data for the posted city, so a "bj" request yields a body
        // naming bj and no error.
        String[] areas = request(url, "bj");
        assertNull(areas[1]);
        assertTrue(areas[0], areas[0].contains("\"city\":\"bj\""));
        assertFalse(areas[0].contains("\"city\":\"sh\""));

        // With the server stopped, the next request cannot connect and must reach onError instead
        // of onResponse.
        server.shutdown();
        String[] failed = request(url, "sh");
        assertNull(failed[0]);
        assertTrue(failed[1] != null);
    }

    @Test
    public void webScreenLoadsThePageInTheBridgeViewAndAnswersItsMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("app_url", server.url() + "/activity/newuser").putExtra("app_title", "活动");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // Runs the posted work so the page load has been requested before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        BridgeWebView web = find(activity.getWindow().getDecorView(), BridgeWebView.class);
        ShadowWebView shadow = shadowOf(web);
        // startsWith leaves room for anything the screen appends to the URL.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(server.url() + "/activity/newuser"));

        // The bridge object registered under this name is what the page's script would call.
        Object bridge = shadow.getJavascriptInterface("WebViewJavascriptBridge");
        try {
            java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
            // setAccessible lets invoke work even when the bridge object's class is not public.
            send.setAccessible(true);
            send.invoke(bridge, "{\"handlerName\":\"share\"}");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The handler's answer returns to the page as evaluated script; an empty-string payload is
        // expected for "share".
        assertTrue(shadow.getLastEvaluatedJavascript().contains("onBridgeResponse(\"\")"));
    }

    /** NetManager's form POST; gives {body, error}. */
    private static String[] request(String url, String city) throws InterruptedException {
        // Slot 0 holds the body and slot 1 the error text; the array lets the callback write
        // results back to this method.
        String[] result = new String[2];
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        NetManager.getInstance().netRequest("libs", url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result[1] = String.valueOf(e);
            }

            @Override
            public void onResponse(String response, int id) {
                result[0] = response;
            }
        });
        // Up to 100 rounds of 50 ms real sleep plus 50 ms of looper time (about 5 s). The loop
        // stops as soon as either slot is filled, since the callbacks arrive through the main
        // looper.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return result;
    }

    private static void click(Dialog dialog, String words) {
        // A label that appears nowhere gives null here, and the click then fails the test with a
        // NullPointerException.
        View button = findText(dialog.getWindow().getDecorView(), words);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String words) {
        // Depth-first, first match wins; contentEquals compares against any CharSequence,
        // including styled text.
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The root itself counts, so the search returns the first view of the type in pre-order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
