package com.valmeza.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeza.next.agent.AgentCardActivity;
import com.valmeza.next.api.AuthApi;
import com.valmeza.next.model.CaptchaResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.network.ApiEnvelope;
import com.valmeza.next.network.ApiException;
import com.valmeza.next.network.ApiResponseParser;
import com.valmeza.next.pay.SelectorPayActivity;
import com.valmeza.next.profile.PermissionManageActivity;
import com.valmeza.next.profile.ProfileActivity;
import com.valmeza.next.profile.SettingsActivity;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.webview.CrmWebViewActivity;
import com.valmeza.next.webview.KnowledgeSkillsActivity;
import com.valmeza.stubserver.NextRoutes;
import com.valmeza.stubserver.StubApiServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** NEXT's screens, started from the manifest under the manifest's application, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class NextScreensTest {

    private static final String PHONE = "13800001111";
    private static StubApiServer server;
    private Application app;
    private SessionManager session;

    @BeforeClass
    public static void pointHostsHere() {
        server = StubApiServer.start();
        // Read when AppEnvironment is first used: its TEST environment is then this server and starts active.
        System.setProperty("next.env.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** SessionManager is a singleton, so its state would carry over between tests. */
    @Before
    public void freshSession() {
        app = RuntimeEnvironment.getApplication();
        session = SessionManager.getInstance(app);
        session.clearSession();
        session.setPrivacyAgreed(true);
    }

    @Test
    public void screensOpenFromTheManifest() throws Exception {
        assertEquals("com.zhuge.common.app.App", app.getClass().getName());
        // Settings leads to permission management.
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.item_permission).performClick();
        assertEquals(PermissionManageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Every permission row leads to this app's page in the system settings.
        open(PermissionManageActivity.class, null).findViewById(R.id.item_permission_mic).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), details.getData());

        KnowledgeSkillsActivity skills = open(KnowledgeSkillsActivity.class, null);
        String h5 = shadowOf((WebView) skills.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(h5, h5.startsWith(server.url() + "/h5/#/knowledge-skills"));

        Intent page = new Intent().putExtra("extra_url", server.url() + "/h5/#/commission").putExtra("extra_title", "佣金");
        CrmWebViewActivity web = open(CrmWebViewActivity.class, page);
        assertEquals("佣金", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals(server.url() + "/h5/#/commission", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void agentCardAsksForPrivacyThenShowsTheDefaultCitysExpert() {
        session.setPrivacyAgreed(false);
        AgentCardActivity card = open(AgentCardActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_privacy_agree).performClick();
        // No location here: the city falls back to 南京, whose first expert the server lists.
        TextView name = card.findViewById(R.id.tv_expert_name);
        waitFor(() -> "装修顾问小林".equals(name.getText().toString()));
        assertFalse(privacy.isShowing());
    }

    @Test
    public void logInChecksPhoneCaptchaAndSmsCodeThenProfileShowsTheUser() {
        AgentCardActivity card = open(AgentCardActivity.class, null);
        TextView name = card.findViewById(R.id.tv_expert_name);
        waitFor(() -> name.getText().length() > 0);
        card.findViewById(R.id.btn_voice).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_captcha)).getDrawable() instanceof BitmapDrawable);

        type(login, R.id.et_phone, "1380000111");
        login.findViewById(R.id.btn_send_sms).performClick();
        assertToast("请输入正确的手机号");
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.btn_send_sms).performClick();
        assertToast("请输入图文验证码");
        String captcha = NextRoutes.codeShown(server, null);
        type(login, R.id.et_captcha, String.valueOf((Integer.parseInt(captcha) + 1) % 10000));
        login.findViewById(R.id.btn_send_sms).performClick();
        awaitToast("图文验证码错误");
        type(login, R.id.et_captcha, captcha);
        login.findViewById(R.id.btn_send_sms).performClick();
        awaitToast("短信验证码已发送");

        String sms = NextRoutes.codeShown(server, PHONE);
        type(login, R.id.et_sms, String.valueOf((Integer.parseInt(sms) + 1) % 1000000));
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("短信验证码错误");
        assertFalse(session.isAuthorized());
        type(login, R.id.et_sms, sms);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !login.isShowing());
        assertTrue(session.isAuthorized());

        ProfileActivity profile = open(ProfileActivity.class, null);
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        assertEquals(app.getString(R.string.profile_id_format, String.valueOf(session.getSession().getUserId())),
                ((TextView) profile.findViewById(R.id.tv_profile_id)).getText().toString());
    }

    @Test
    public void commissionAsksToRegisterThenToRechargeAndAlipayLeavesTheOrderUnpaid() throws Exception {
        logIn();
        ProfileActivity profile = open(ProfileActivity.class, null);
        profile.findViewById(R.id.item_commission).performClick();
        idle();
        Dialog register = ShadowDialog.getLatestDialog();
        waitFor(() -> ((TextView) register.findViewById(R.id.tv_register_city)).getText().toString().contains("南京"));
        type(register, R.id.et_register_name, "张");
        register.findViewById(R.id.btn_register_submit).performClick();
        awaitToast("姓名需为 2-20 个字符");
        type(register, R.id.et_register_name, "张三3");
        register.findViewById(R.id.btn_register_submit).performClick();
        awaitToast("姓名仅支持中文、英文");
        type(register, R.id.et_register_name, "张三");
        register.findViewById(R.id.btn_register_submit).performClick();
        awaitToast("注册成功");
        assertTrue(session.isRegistered());

        // Registered but without paid rights: the recharge sheet lists the open packages (100 and 600 points).
        waitFor(() -> ShadowDialog.getLatestDialog() != register && packages(ShadowDialog.getLatestDialog()).getChildCount() > 0);
        ViewGroup packages = packages(ShadowDialog.getLatestDialog());
        assertEquals("600", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_package_points)).getText().toString());
        assertNull(packages.getChildAt(2).findViewById(R.id.tv_package_points));
        Dialog recharge = ShadowDialog.getLatestDialog();
        packages.getChildAt(1).performClick();
        idle();
        recharge.findViewById(R.id.btn_recharge_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(app).getNextStartedActivity();

        SelectorPayActivity pay = open(SelectorPayActivity.class, payIntent);
        assertEquals("¥49", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        pay.findViewById(R.id.layout_alipay).performClick();
        assertToast(app.getString(R.string.pay_alipay_missing));
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "PayActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        pay.findViewById(R.id.layout_alipay).performClick();
        // The order is made on the server; the Alipay stand-in answers unpaid and the screen stays for another try.
        awaitToast(app.getString(R.string.pay_cancel));
        assertFalse(pay.isFinishing());
        assertTrue(pay.findViewById(R.id.layout_alipay).isEnabled());
    }

    @Test
    public void holdToTalkAsksForTheMicrophoneThenSaysVoiceIsUnavailable() throws Exception {
        logIn();
        AgentCardActivity card = open(AgentCardActivity.class, null);
        card.findViewById(R.id.btn_voice).performClick();
        hold(card);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
        card.onRequestPermissionsResult(shadowOf(card).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertToast(card.getString(R.string.voice_permission_denied));

        // Granted, it still has no speech model on this machine.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        hold(card);
        assertToast(card.getString(R.string.voice_unavailable));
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
        ApiEnvelope ok = ApiResponseParser.parseEnvelope("{\"code\":200,\"message\":\"ok\",\"data\":{\"id\":7}}");
        assertEquals(7, ApiResponseParser.requireObject(ok).get("id").getAsInt());
    }

    @Test
    public void httpFailureCarriesStatusAndServerMessage() throws Exception {
        try {
            ApiClient.getInstance(session).postCrm("/crm/pub/none", null, false);
            fail();
        } catch (ApiException e) {
            assertEquals(404, e.getCode());
            assertEquals("请求失败(404) /crm/pub/none: no such endpoint: /crm/pub/none", e.getMessage());
        }
    }

    /** Starts a screen as the host does: from its manifest entry. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        try {
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(screen.getName() + " is not in the manifest", e);
        }
        Intent start = intent == null ? new Intent() : new Intent(intent);
        T activity = Robolectric.buildActivity(screen, start.setComponent(new ComponentName(app, screen))).setup().get();
        idle();
        return activity;
    }

    /** Logs in through the app's AuthApi with the codes the server shows. */
    private void logIn() throws Exception {
        AuthApi auth = new AuthApi(ApiClient.getInstance(session));
        CaptchaResult captcha = auth.fetchCaptcha();
        auth.sendSmsCode(PHONE, captcha.getCaptchaId(), NextRoutes.codeShown(server, null));
        session.applyLoginResult(auth.login(PHONE, NextRoutes.codeShown(server, PHONE)));
    }

    /** The first row of the recharge sheet's package grid. */
    private static ViewGroup packages(Dialog recharge) {
        ViewGroup grid = recharge.findViewById(R.id.layout_recharge_packages);
        return grid.getChildCount() == 0 ? grid : (ViewGroup) grid.getChildAt(0);
    }

    private static void hold(Activity card) {
        long now = SystemClock.uptimeMillis();
        card.findViewById(R.id.tv_hold_speak).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void assertToast(String text) {
        idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Background requests post their results to the main looper: run it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
