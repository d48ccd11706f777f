/*
 * Robolectric tests for the NEXT screens, run under the manifest's application against one stub
 * API server kept for the whole class. The class setup starts the server and publishes its URL
 * before any screen reads it. Before each test the singleton session is cleared and privacy is
 * marked agreed. Most tests log in directly through AuthApi with codes read back from the server,
 * each with its own phone. Screens are built by open, which requires a manifest entry. Tests then
 * wait on the main looper with waitFor (real sleeps plus looper time) or frames (drawing the decor
 * view so animations run), and check views, toasts, started intents and the records the server
 * keeps.
 */
package com.valmeza.next;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.valmeza.next.agent.AgentCardActivity;
import com.valmeza.next.api.AuthApi;
import com.valmeza.next.model.CaptchaResult;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.pay.SelectorPayActivity;
import com.valmeza.next.profile.PermissionManageActivity;
import com.valmeza.next.profile.ProfileActivity;
import com.valmeza.next.profile.SettingsActivity;
import com.valmeza.next.session.SessionManager;
import com.valmeza.next.webview.CrmWebViewActivity;
import com.valmeza.next.webview.KnowledgeSkillsActivity;
import com.valmeza.stubserver.NextRoutes;
import com.valmeza.stubserver.StubApiServer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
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

/**
 * NEXT's jobs, its screens started from the manifest under the manifest's application (as the host starts them),
 * against the local API server: ask an expert, log in, register and recharge, find an expert in the drawer, the
 * drawer's shortcuts and conversations, record for an AI report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class NextScreensTest {

    /** The server is kept for the class (AppEnvironment reads its address once): each test logs in with its own phone. */
    private static final String PHONE = "13800001111";
    /**
     * Static, so all tests share one server and the records it keeps.
     */
    private static StubApiServer server;
    /**
     * Both are reset before each test from the Robolectric application.
     */
    private Application app;
    private SessionManager session;

    @BeforeClass
    public static void pointHostsHere() {
        // Started once per class rather than per test, because the address is read only once.
        server = StubApiServer.start();
        // Read when AppEnvironment is first used: its TEST environment is then this server and starts active.
        System.setProperty("next.env.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        // Stops the shared server once every test has run.
        server.shutdown();
    }

    /** SessionManager is a singleton, so its state would carry over between tests. */
    @Before
    public void freshSession() {
        // The application here is the manifest's own class, as the first test asserts.
        app = RuntimeEnvironment.getApplication();
        session = SessionManager.getInstance(app);
        session.clearSession();
        // With privacy already agreed, screens skip the consent dialog; a test that wants the
        // dialog turns the flag off again.
        session.setPrivacyAgreed(true);
    }

    @Test
    public void screensOpenFromTheManifest() throws Exception {
        assertEquals("com.zhuge.common.app.App", app.getClass().getName());
        // Settings leads to permission management.
        SettingsActivity settings = open(SettingsActivity.class, null);
        settings.findViewById(R.id.item_permission).performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads only the
        // newest start.
        assertEquals(PermissionManageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Every permission row leads to this app's page in the system settings.
        open(PermissionManageActivity.class, null).findViewById(R.id.item_permission_mic).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The row opens the system's app-details page for this package, built as a "package:" URI.
        assertEquals(Uri.parse("package:" + app.getPackageName()), details.getData());

        KnowledgeSkillsActivity skills = open(KnowledgeSkillsActivity.class, null);
        String h5 = shadowOf((WebView) skills.findViewById(R.id.webview)).getLastLoadedUrl();
        // startsWith, because the page URL may carry parameters after the route.
        assertTrue(h5, h5.startsWith(server.url() + "/h5/#/knowledge-skills"));

        Intent page = new Intent().putExtra("extra_url", server.url() + "/h5/#/commission").putExtra("extra_title", "佣金");
        CrmWebViewActivity web = open(CrmWebViewActivity.class, page);
        assertEquals("佣金", ((TextView) web.findViewById(R.id.tv_web_title)).getText().toString());
        // The URL passed in the extra reaches the web view unchanged.
        assertEquals(server.url() + "/h5/#/commission", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void agentCardAsksForPrivacyThenShowsTheDefaultCitysExpert() {
        // Turning the flag off makes the card show its consent dialog first.
        session.setPrivacyAgreed(false);
        AgentCardActivity card = open(AgentCardActivity.class, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_privacy_agree).performClick();
        // No location here: the city falls back to 南京, whose first expert the server lists.
        TextView name = card.findViewById(R.id.tv_expert_name);
        // The expert arrives from the server only after consent, so the test waits for the name
        // and then checks that the dialog has closed.
        waitFor(() -> "装修顾问小林".equals(name.getText().toString()));
        assertFalse(privacy.isShowing());
        // The expert has no avatar of its own: the files host's default avatar is shown.
        ImageView avatar = card.findViewById(R.id.iv_avatar);
        // Waits until the image has loaded into a bitmap.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void n2LogInChecksPhoneCaptchaAndSmsCodeThenProfileShowsTheUser() {
        AgentCardActivity card = open(AgentCardActivity.class, null);
        TextView name = card.findViewById(R.id.tv_expert_name);
        // The card is ready once any expert name shows; only after that does the voice button open
        // the log-in dialog.
        waitFor(() -> name.getText().length() > 0);
        card.findViewById(R.id.btn_voice).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        // The captcha image has to load first; its code is then read back from the server.
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_captcha)).getDrawable() instanceof BitmapDrawable);

        // Ten digits, one short of a mobile number, so local validation refuses before any request
        // is made; assertToast is enough here.
        type(login, R.id.et_phone, "1380000111");
        login.findViewById(R.id.btn_send_sms).performClick();
        assertToast("请输入正确的手机号");
        type(login, R.id.et_phone, PHONE);
        login.findViewById(R.id.btn_send_sms).performClick();
        assertToast("请输入图文验证码");
        // The code the server issued for the captcha (no phone); the SMS code is read the same
        // way, keyed by phone.
        String captcha = NextRoutes.codeShown(server, null);
        type(login, R.id.et_captcha, wrong(captcha));
        login.findViewById(R.id.btn_send_sms).performClick();
        // The captcha check is a server round trip, so the toast is awaited rather than read right
        // away.
        awaitToast("图文验证码错误");
        type(login, R.id.et_captcha, captcha);
        login.findViewById(R.id.btn_send_sms).performClick();
        awaitToast("短信验证码已发送");

        String sms = NextRoutes.codeShown(server, PHONE);
        type(login, R.id.et_sms, wrong(sms));
        login.findViewById(R.id.btn_login).performClick();
        awaitToast("短信验证码错误");
        // A wrong SMS code must leave the session without authorization.
        assertFalse(session.isAuthorized());
        type(login, R.id.et_sms, sms);
        login.findViewById(R.id.btn_login).performClick();
        // On success the dialog closes by itself and the session becomes authorized.
        waitFor(() -> !login.isShowing());
        assertTrue(session.isAuthorized());

        ProfileActivity profile = open(ProfileActivity.class, null);
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        // The ID line uses the app's format string with the user ID the session stored.
        assertEquals(app.getString(R.string.profile_id_format, String.valueOf(session.getSession().getUserId())),
                ((TextView) profile.findViewById(R.id.tv_profile_id)).getText().toString());
        // 关注公众号: the server's one-time log-in QR code in its dialog.
        profile.findViewById(R.id.item_subscribe).performClick();
        // The QR dialog is a fragment added under the tag, shown once its request returns.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("subscribe_qr") != null);
    }

    @Test
    public void n3CommissionAsksToRegisterThenToRechargeAndAlipayLeavesTheOrderUnpaid() throws Exception {
        // A phone not used by any other test, since the server and its users outlive each test.
        logIn("13800000001");
        ProfileActivity profile = open(ProfileActivity.class, null);
        profile.findViewById(R.id.item_commission).performClick();
        idle();
        Dialog register = ShadowDialog.getLatestDialog();
        // The register dialog fills the city asynchronously; waiting for it keeps the submit from
        // racing the load.
        waitFor(() -> ((TextView) register.findViewById(R.id.tv_register_city)).getText().toString().contains("南京"));
        type(register, R.id.et_register_name, "张");
        register.findViewById(R.id.btn_register_submit).performClick();
        // One character is below the 2-20 length; the next try, with a digit, passes the length
        // check but fails the letters-only rule.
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
        // The first row of the package grid: child 1 is the 600-point package, and child 2 has no
        // points label, so the row offers two packages.
        ViewGroup packages = packages(ShadowDialog.getLatestDialog());
        assertEquals("600", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_package_points)).getText().toString());
        assertNull(packages.getChildAt(2).findViewById(R.id.tv_package_points));
        Dialog recharge = ShadowDialog.getLatestDialog();
        packages.getChildAt(1).performClick();
        idle();
        recharge.findViewById(R.id.btn_recharge_confirm).performClick();
        // peek leaves the intent in place so get can take it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(app).getNextStartedActivity();

        SelectorPayActivity pay = open(SelectorPayActivity.class, payIntent);
        assertEquals("¥49", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        pay.findViewById(R.id.layout_alipay).performClick();
        // Nothing on the device resolves the payment scheme yet, so the screen reports that the
        // payment app is missing.
        assertToast(app.getString(R.string.pay_alipay_missing));
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "PayActivity";
        // Registers a handler for the scheme's VIEW intent, so the package manager now reports the
        // payment app as installed and the second tap goes on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        pay.findViewById(R.id.layout_alipay).performClick();
        // The order is made on the server; the Alipay stand-in answers unpaid and the screen stays for another try.
        awaitToast(app.getString(R.string.pay_cancel));
        // After an unpaid answer the screen stays open with the payment option still enabled.
        assertFalse(pay.isFinishing());
        assertTrue(pay.findViewById(R.id.layout_alipay).isEnabled());
    }

    @Test
    public void holdToTalkAsksForTheMicrophoneThenSaysVoiceIsUnavailable() throws Exception {
        logIn("13800000002");
        AgentCardActivity card = open(AgentCardActivity.class, null);
        card.findViewById(R.id.btn_voice).performClick();
        // Only a press, with no release: holding the button is what asks for the microphone.
        hold(card);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
        // The result is fed back by hand as a denial of the permission that was asked for.
        card.onRequestPermissionsResult(shadowOf(card).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertToast(card.getString(R.string.voice_permission_denied));

        // Granted, it still has no speech model on this machine.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        hold(card);
        assertToast(card.getString(R.string.voice_unavailable));
    }

    @Test
    public void n1TheExpertAnswersEachQuestionFromTheServersBoroughsAndComplexes() throws Exception {
        logIn("13800000003");
        AgentCardActivity card = openCard();
        ask(card, "望京花园现在什么价？");
        // The answer is built from the server's borough and complex data; lastAnswer stays empty
        // until the reply stops streaming, so startsWith only matches a finished answer.
        waitFor(() -> lastAnswer(card).startsWith("望京花园（朝阳·望京）：均价80000元/㎡，在售二手房6套，566万起。\n"
                + "朝阳金茂府（朝阳·望京，在售）"));
        // The first answer has ended, so a second question is taken.
        ask(card, "朝阳金茂府什么时候开盘？");
        waitFor(() -> lastAnswer(card).equals("朝阳金茂府（朝阳·望京，在售）：均价80000元/㎡，户型89-143㎡，开盘2027-01-15。"));
    }

    /**
     * Runs without logging in; the drawer search works for a guest.
     */
    @Test
    public void n4TheDrawerFindsExpertsByKeywordAndOpensTheOneTapped() throws Exception {
        AgentCardActivity card = openCard();
        openDrawer(card);
        search(card, "老周");
        // A keyword that matches exactly one expert; tapping that row switches the card to that
        // expert.
        waitFor(() -> skillRows(card).getAdapter().getItemCount() == 1);
        tapRow(skillRows(card), 0);
        waitFor(() -> "置业顾问老周".equals(expertName(card)));

        openDrawer(card);
        search(card, "家装");
        // This keyword matches two experts, and the second row is the one opened.
        waitFor(() -> skillRows(card).getAdapter().getItemCount() == 2);
        tapRow(skillRows(card), 1);
        waitFor(() -> "沪上家装管家".equals(expertName(card)));
    }

    @Test
    public void n4ASearchMadeWhileAnotherLoadsListsItsOwnExperts() throws Exception {
        AgentCardActivity card = openCard();
        openDrawer(card);
        // Waits for the unfiltered list (more than two rows) so both searches start from a loaded
        // drawer.
        waitFor(() -> skillRows(card).getAdapter().getItemCount() > 2);
        // The second search is made before the first one's answer can reach the screen.
        EditText box = card.findViewById(R.id.et_skill_search);
        box.setText("老周");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("家装");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView status = card.findViewById(R.id.tv_skills_status);
        waitFor(() -> !app.getString(R.string.drawer_skills_loading).contentEquals(status.getText()));
        // The first keyword yields one row and the second yields two. Ending at exactly two shows
        // that the later search's answer is the one on screen, even if the earlier answer arrives
        // after it.
        waitFor(() -> skillRows(card).getAdapter().getItemCount() <= 2);
        assertEquals(2, skillRows(card).getAdapter().getItemCount());
    }

    @Test
    public void n5TheDrawerListsShortcutsAndConversationsAndOpensThem() throws Exception {
        logIn("13800000004");
        AgentCardActivity card = openCard();
        ask(card, "望京花园现在什么价？");
        waitFor(() -> lastAnswer(card).startsWith("望京花园"));
        openDrawer(card);
        // For this logged-in user the drawer lists three experts; row 1 is the one opened next.
        waitFor(() -> skillRows(card).getAdapter().getItemCount() == 3);
        tapRow(skillRows(card), 1);
        waitFor(() -> "置业顾问老周".equals(expertName(card)));
        ask(card, "上海二手房行情怎么样？");
        waitFor(() -> lastAnswer(card).equals("资讯《楼市早报：上海二手房成交回暖》（2026-12-05 09:00）。"));

        openDrawer(card);
        ViewGroup history = card.findViewById(R.id.layout_history_groups);
        // Two conversations now exist, the most recent expert first.
        waitFor(() -> history.getChildCount() == 2);
        assertEquals("置业顾问老周", ((TextView) history.getChildAt(0).findViewById(R.id.tv_history_title)).getText().toString());
        assertEquals("装修顾问小林", ((TextView) history.getChildAt(1).findViewById(R.id.tv_history_title)).getText().toString());
        // Opening the older conversation switches the card back to its expert.
        history.getChildAt(1).performClick();
        waitFor(() -> "装修顾问小林".equals(expertName(card)));
        // Pulling the chat down brings back the earlier conversation with this expert.
        pullDown(card, R.id.swipe_history);
        RecyclerView earlier = card.findViewById(R.id.rv_history_messages);
        // The pulled-in history holds the earlier question and its answer, in that order.
        waitFor(() -> earlier.getAdapter().getItemCount() == 2 && "望京花园现在什么价？".equals(message(earlier, 0)));
        assertTrue(message(earlier, 1).startsWith("望京花园（朝阳·望京）"));

        // Shortcuts in the server's order of "sort"; one opens its H5 page with the app's token.
        openDrawer(card);
        ViewGroup entries = card.findViewById(R.id.layout_quick_entries);
        // The three shortcut rows, built once the entries load.
        waitFor(() -> entries.getChildCount() == 3);
        assertEquals("知识库", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        entries.getChildAt(1).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("我的佣金", page.getStringExtra("extra_title"));
        // The shortcut's URL has the app flag and the session's raw token appended.
        assertEquals(server.url() + "/h5/#/commission?app=1&token=" + session.getRawToken(), page.getStringExtra("extra_url"));
    }

    @Test
    public void n6AnAiReportRecordingIsUploadedAndMergedAndACancelledOneDiscarded() throws Exception {
        logIn("13800000005");
        // Granted in advance so recording starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent page = new Intent().putExtra("extra_url", server.url() + "/h5/#/ai-report");
        CrmWebViewActivity web = open(CrmWebViewActivity.class, page);
        WebView webView = web.findViewById(R.id.webview);

        Dialog first = startRecording(webView, "客户张三");
        // Three seconds of looper time drive the dialog's timer, giving 00:00:03.
        idleFor(3000);
        assertEquals("00:00:03", ((TextView) first.findViewById(R.id.tv_record_timer)).getText().toString());
        first.findViewById(R.id.btn_record_complete).performClick();
        // The H5 page is told the merged file's address and length (its JSON, escaped for a JS string).
        waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("\"success\":true"));
        // The first session the server kept belongs to this recording.
        JsonObject merged = NextRoutes.kept(server, "next_voice_session").get(0);
        assertEquals("merged", merged.get("status").getAsString());
        assertEquals("客户张三", merged.get("extra").getAsString());
        // Whole seconds by integer division; for example, 3400 ms gives 3.
        assertEquals(3, merged.get("duration_ms").getAsLong() / 1000);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains(
                "\"url\":\"" + merged.get("url").getAsString().replace("/", "\\\\/") + "\",\"durationSeconds\":3"));

        Dialog second = startRecording(webView, "客户李四");
        idleFor(2000);
        // Cancelling asks for confirmation; the positive button discards the session and closes
        // the recording dialog.
        second.findViewById(R.id.btn_record_cancel).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second kept session is this cancelled one.
        waitFor(() -> "discarded".equals(NextRoutes.kept(server, "next_voice_session").get(1).get("status").getAsString()));
        assertFalse(second.isShowing());
    }

    /** Starts a screen as the host does: from its manifest entry. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        try {
            // Throws when the screen has no manifest entry, which fails the test with the class
            // name in the message.
            app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(screen.getName() + " is not in the manifest", e);
        }
        // Copies the caller's intent before setting the component, so the caller's object is not
        // changed.
        Intent start = intent == null ? new Intent() : new Intent(intent);
        T activity = Robolectric.buildActivity(screen, start.setComponent(new ComponentName(app, screen))).setup().get();
        // Runs whatever onCreate/onResume posted before the caller looks at the screen.
        idle();
        return activity;
    }

    /** The card, as the host starts it, once its expert is shown. */
    private AgentCardActivity openCard() {
        AgentCardActivity card = open(AgentCardActivity.class, null);
        // The card's expert loads asynchronously; an empty name means it has not arrived yet.
        waitFor(() -> !expertName(card).isEmpty());
        return card;
    }

    private static String expertName(Activity card) {
        return ((TextView) card.findViewById(R.id.tv_expert_name)).getText().toString();
    }

    private static void ask(Activity card, String question) {
        ((EditText) card.findViewById(R.id.et_message)).setText(question);
        card.findViewById(R.id.btn_send).performClick();
        idle();
    }

    /** The text of the newest message shown in the chat, once it is no longer being typed. */
    private static String lastAnswer(Activity card) {
        RecyclerView list = card.findViewById(R.id.rv_messages);
        // With no messages the position is -1, and message returns "".
        String text = message(list, list.getAdapter().getItemCount() - 1);
        // The trailing cursor marks a reply still streaming, so "" is returned and any
        // equals/startsWith condition keeps failing until the reply ends.
        return text.endsWith("▍") ? "" : text;
    }

    /** The text of a message row shown in a chat list ("" if the row is not shown). */
    private static String message(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, and a negative position is treated the
        // same way.
        RecyclerView.ViewHolder row = position < 0 ? null : list.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Taps the drawer button and lets the drawer slide in. */
    private static void openDrawer(Activity card) {
        card.findViewById(R.id.btn_drawer).performClick();
        DrawerLayout drawer = card.findViewById(R.id.drawer_layout);
        // The drawer slides in only as frames are drawn, so frames keeps drawing until it is open.
        frames(card, () -> drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** A finger drags a view down by half the screen and lets go. */
    private static void pullDown(Activity card, int id) {
        View view = card.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // Press at y=20, then 20 moves from y=40 to y=420 in steps of 20 (each move's event time
        // is y ms after the press), then release at 420: a 400 px drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 20f, 0));
        for (int y = 40; y <= 420; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100f, 420f, 0));
        // A condition that never holds runs all 60 frames, about one second, so the refresh
        // animation completes.
        frames(card, () -> false);
    }

    /** Screen frames until the condition holds (at most one second): slides and animations run as the screen is drawn. */
    private static void frames(Activity screen, BooleanSupplier done) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas();
        // Up to 60 rounds of 16 ms of looper time and one draw of the decor view onto an empty
        // canvas; the draw is what steps animations driven by drawing.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            idleFor(16);
            root.draw(canvas);
        }
    }

    private static RecyclerView skillRows(Activity card) {
        return card.findViewById(R.id.rv_drawer_skills);
    }

    private static void search(Activity card, String keyword) {
        EditText box = card.findViewById(R.id.et_skill_search);
        box.setText(keyword);
        // The search runs on the keyboard's search action, not on text changes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static void tapRow(RecyclerView list, int position) {
        // Scrolling brings the row into the layout; its holder exists only after layout, hence the
        // wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The H5 page asks for a recording through its JS bridge; 开始录音 opens a session and the microphone writes
     * audio into the segment file the recorder opened.
     */
    private Dialog startRecording(WebView webView, String customer) throws Exception {
        Object js = shadowOf(webView).getJavascriptInterface("app");
        // getMethod finds only public methods; setAccessible lets invoke work even if the
        // interface object's class is not public.
        Method record = js.getClass().getMethod("poweredVoiceRecordingByAIReport", String.class);
        record.setAccessible(true);
        assertTrue((Boolean) record.invoke(js, "{\"extra\":\"" + customer + "\"}"));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_record_primary).performClick();
        TextView label = dialog.findViewById(R.id.tv_record_primary_label);
        // The label switches to "pause" once recording has started and the server has opened a
        // session.
        waitFor(() -> app.getString(R.string.ai_report_record_pause).contentEquals(label.getText()));
        List<JsonObject> sessions = NextRoutes.kept(server, "next_voice_session");
        // The segment directory is named after the newest session's id, under the app's external
        // music folder.
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                "ai_report_record/" + sessions.get(sessions.size() - 1).get("session_id").getAsString());
        // Writes the customer text as the segment's bytes, so the merge has content to upload.
        Files.write(new File(dir, "segment_001.m4a").toPath(), customer.getBytes(StandardCharsets.UTF_8));
        return dialog;
    }

    /** Logs in through the app's AuthApi with the codes the server shows. */
    private void logIn(String phone) throws Exception {
        AuthApi auth = new AuthApi(ApiClient.getInstance(session));
        // The captcha must be fetched first so the server has a code for codeShown(server, null)
        // to read.
        CaptchaResult captcha = auth.fetchCaptcha();
        auth.sendSmsCode(phone, captcha.getCaptchaId(), NextRoutes.codeShown(server, null));
        // The login result is stored in the session, as the log-in dialog would store it.
        session.applyLoginResult(auth.login(phone, NextRoutes.codeShown(server, phone)));
    }

    /** The first row of the recharge sheet's package grid. */
    private static ViewGroup packages(Dialog recharge) {
        ViewGroup grid = recharge.findViewById(R.id.layout_recharge_packages);
        // An empty grid is returned as-is, so callers' getChildCount() > 0 checks keep waiting
        // instead of failing.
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

    /** A code of the same length that differs in its last digit (a leading 0 stays, so the code keeps its form). */
    private static String wrong(String code) {
        int last = code.length() - 1;
        // Adds one to the last digit modulo 10. For example, "4829" becomes "4820" and "0415"
        // becomes "0416", keeping the length and any leading zero.
        return code.substring(0, last) + (char) ('0' + (code.charAt(last) - '0' + 1) % 10);
    }

    private static void assertToast(String text) {
        // For toasts raised synchronously: run what is due, then compare the newest toast.
        idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToast(String text) {
        // For toasts that follow a server answer.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Background requests post their results to the main looper: run it until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds of 20 ms real sleep plus 20 ms of looper time (about 5 s). The final
        // assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets looper time pass (timers, frames), as on a device. */
    private static void idleFor(long ms) {
        // Advances the looper clock, running tasks that fall due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void idle() {
        // Runs only the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
