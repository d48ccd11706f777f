/*
 * Drives the calls a Flutter page makes into the app through FlutterBoost's plugin and checks what
 * native side each produces. Each test first gets a Flutter container on top, from the me tab's
 * list or from settings, logging in beforehand where the page or event needs a user. Route pushes
 * are then checked by the next started Intent, and events by the user info, which activities
 * finish, and the IM history. The main activity is kept in a field so a test can read its text
 * after the Flutter page pops.
 */
package com.zhuge.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.idlefish.flutterboost.FlutterBoost;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.home.activity.main.MainActivity;
import com.valmeza.im.ChatJobsTest;
import com.valmeza.im.activity.ConversationActivity;
import com.valmeza.login.activity.phonelogin.PhoneLoginActivity;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.activity.list.SecondHouseListActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Flutter page's calls into the app: native routes it asks the delegate for, events it sends to the app's listeners. */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest extends JobTest {

    /**
     * Set by openFootprintPage or the log-out test; the name test reads it after the pop to see
     * the refreshed me tab.
     */
    private MainActivity main;

    /** The me tab's 浏览足迹 entry opens its Flutter page (entry 1 of the server's list). */
    private Activity openFootprintPage() throws Exception {
        main = startMain();
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        // The me tab is the main tab bar's last tab; settling after the select lets the
        // user-centre list lay out before its row 1 is touched.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        touchRow(main.findViewById(R.id.usercenter_recyclerview), 1);
        Activity flutter = next();
        // Later plugin calls need this Flutter container to be the page on top, so the test fails
        // here if row 1 opened anything else.
        assertTrue(flutter instanceof ZGFlutterBoostActivity);
        return flutter;
    }

    @Test
    public void flutterPageOpensNativeSecondHandListAndLogIn() throws Exception {
        openFootprintPage();
        // Empty arguments still carry houseType 1 to the list, and the assertion's default of 0
        // shows the extra was put explicitly.
        FlutterBoost.instance().getPlugin().pushNativeRoute("/nativeSecondHouseListPage", new HashMap<>());
        Intent list = nextIntent();
        assertEquals(SecondHouseListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("houseType", 0));
        // Null arguments are accepted for this route and still open the phone log-in screen.
        FlutterBoost.instance().getPlugin().pushNativeRoute("/nativeLoginPage", null);
        assertEquals(PhoneLoginActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void flutterEventsUpdateTheUsersNameAndPopThePage() throws Exception {
        // Logged in first so a user data entity exists for updateUserInfo to change.
        login();
        Activity flutter = openFootprintPage();
        Map<String, Object> info = new HashMap<>();
        info.put("nickname", "看房的小李");
        info.put("gender", "1");
        info.put("portraitUri", "https://img.estate.example/u/1.jpg");
        // Settling after the event lets its handler run before UserInfoUtils is read.
        FlutterBoost.instance().getPlugin().sendEventToNative("updateUserInfo", info);
        settle();
        assertEquals("看房的小李", UserInfoUtils.getInstance().getUserDataEntity().getData().getUserINfo().getNickname());
        // Checked before the pop event so the finish below is shown to come from popFlutterPage,
        // not from the update.
        assertFalse(flutter.isFinishing());
        FlutterBoost.instance().getPlugin().sendEventToNative("popFlutterPage", null);
        assertTrue(flutter.isFinishing());
        // The new nickname in main's texts shows the me tab refreshed from the updated user info.
        assertTrue(texts(main).contains("看房的小李"));
    }

    /** A Flutter page's card events: each opens the chat with the broker holding the card, with the card sent in it. */
    @Test
    public void flutterCardEventsOpenAChatWithTheCardSent() throws Exception {
        login();
        openFootprintPage();
        // the chat service the log-in started connects the user to the IM, as on a device
        ChatJobsTest.runStartedServices();
        // Each row: event name, broker id sent as targetId, expected card title, the id key and
        // its value.
        String[][] cards = {
                {"sendSecondHouseCardMsgToBroker", "J_701", "望京花园 2室1厅 西 95平", "houseId", "30001"},
                {"sendBoroughCardMsgToBroker", "J_703", "国贸公寓", "boroughId", "2002"}};
        for (String[] card : cards) {
            Map<String, Object> args = new HashMap<>();
            args.put("city", "bj");
            args.put("targetId", card[1]);
            args.put(card[3], card[4]);
            // putIfAbsent adds boroughId 2001 only to the house card; the borough card keeps its
            // own 2002.
            args.putIfAbsent("boroughId", "2001");
            FlutterBoost.instance().getPlugin().sendEventToNative(card[0], args);
            settle();
            Activity chat = next();
            assertTrue(chat instanceof ConversationActivity);
            assertEquals(card[1], chat.getIntent().getStringExtra("targetId"));
            List<String> sent = new ArrayList<>();
            // Only rich-content titles among up to five history messages are kept, and exactly one
            // must match, so each event sends one card to its broker.
            for (Message m : RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, card[1], -1, 5)) {
                if (m.getContent() instanceof RichContentMessage) {
                    sent.add(((RichContentMessage) m.getContent()).getTitle());
                }
            }
            assertEquals(Collections.singletonList(card[2]), sent);
        }
    }

    /** Settings ▸ 注销账号 opens its Flutter page; the page's log-out event closes it and logs the user out. */
    @Test
    public void flutterLogOutEventLogsTheUserOut() throws Exception {
        login();
        main = startMain();
        TabLayout tabs = main.findViewById(R.id.tablayout_mainactivity);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        settle();
        tap(main, R.id.user_setting);
        Activity settings = next();
        // 注销账号 in settings opens the Flutter page that the logout event is sent to.
        tap(settings, R.id.app_logoff);
        Activity flutter = next();
        assertTrue(flutter instanceof ZGFlutterBoostActivity);
        FlutterBoost.instance().getPlugin().sendEventToNative("logout", null);
        settle();
        assertTrue(flutter.isFinishing());
        // The event closes both the Flutter page and the settings screen under it, not only the
        // page.
        assertTrue(settings.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }
}
