package com.valmeza.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valmeza.next.agent.AgentCardActivity;
import com.valmeza.next.network.ApiEnvelope;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.pay.SelectorPayActivity;
import com.valmeza.next.profile.PermissionManageActivity;
import com.valmeza.next.profile.ProfileActivity;
import com.valmeza.next.profile.SettingsActivity;
import com.valmeza.next.webview.CrmWebViewActivity;
import com.valmeza.next.webview.KnowledgeSkillsActivity;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.valmeza.next.model.LoginResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** NEXT's screens open; its envelope rules hold. Hosts point at a closed local port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GaltaVoApp.class)
public class NextScreensTest {

    @BeforeClass
    public static void pointHostsHere() {
        System.setProperty("next.env.host", "http://127.0.0.1:9");
    }

    /** SessionManager is a singleton, so its state would carry over between tests. */
    @Before
    public void freshSession() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setPrivacyAgreed(false);
        session.clearSession();
    }

    @Test
    public void screensOpen() {
        Class<?>[] screens = {AgentCardActivity.class, ProfileActivity.class, SettingsActivity.class,
                PermissionManageActivity.class, SelectorPayActivity.class, KnowledgeSkillsActivity.class,
                CrmWebViewActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSimpleName(), activity.findViewById(android.R.id.content));
        }
    }

    @Test
    public void agentCardAsksForPrivacyThenLoadsAndShowsTheError() throws Exception {
        AgentCardActivity activity = Robolectric.buildActivity(AgentCardActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_privacy_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(privacy.isShowing());
        // The home load fails against the closed port and ends on the error layout.
        View error = activity.findViewById(R.id.layout_error);
        for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void holdToTalkWithoutTheSpeechModelSaysVoiceIsUnavailable() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        session.setPrivacyAgreed(true);
        session.applyLoginResult(LoginResult.fromJson(JsonParser.parseString(
                "{\"token\":\"t1\",\"user_id\":5,\"user_mobile\":\"13800000000\"}").getAsJsonObject()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AgentCardActivity activity = Robolectric.buildActivity(AgentCardActivity.class).setup().get();
        activity.findViewById(R.id.btn_voice).performClick();
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.tv_hold_speak).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.voice_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void envelopeWithBusinessErrorThrowsItsCodeAndMessage() throws Exception {
        try {
            ApiResponseParser.parseEnvelope("{\"code\":401,\"msg\":\"登录已过期\"}");
            fail();
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("登录已过期", e.getMessage());
        }
        try {
            ApiResponseParser.parseEnvelope("{\"code\":500,\"message\":\" \"}");
            fail();
        } catch (ApiException e) {
            assertEquals("请求失败", e.getMessage());
        }
        try {
            ApiResponseParser.parseEnvelope("  ");
            fail();
        } catch (ApiException e) {
            assertEquals("请求失败", e.getMessage());
        }
        ApiEnvelope ok = ApiResponseParser.parseEnvelope("{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":7}}");
        assertEquals(7, ApiResponseParser.requireObject(ok).get("id").getAsInt());
    }

    @Test
    public void httpFailureCarriesStatusAndServerMessageButA422EnvelopeIsRead() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean unprocessable = exchange.getRequestURI().getPath().endsWith("/422");
            byte[] body = (unprocessable ? "{\"code\":422,\"message\":\"手机号格式错误\"}"
                    : "{\"message\":\"服务维护中\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(unprocessable ? 422 : 503, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiClient client = ApiClient.getInstance(SessionManager.getInstance(RuntimeEnvironment.getApplication()));
        try {
            client.postCrm(base + "/crm/pub/user/login", null, false);
            fail();
        } catch (ApiException e) {
            assertEquals(503, e.getCode());
            assertEquals("请求失败(503) /crm/pub/user/login: 服务维护中", e.getMessage());
        }
        try {
            client.postCrm(base + "/crm/422", null, false);
            fail();
        } catch (ApiException e) {
            assertEquals(422, e.getCode());
            assertEquals("手机号格式错误", e.getMessage());
        } finally {
            server.stop(0);
        }
    }
}
