package com.valmeza.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valmeza.JobTest;
import com.valmeza.R;
import com.valmeza.im.activity.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat with a broker, call a broker and give call feedback: from a second-hand house's broker rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobTest {

    /** A second-hand house as a push opens it (the app's own caller), over the main screen. */
    private Activity main;

    private Activity house() throws Exception {
        login();
        main = startMain();
        runStartedServices();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return open("/second/secondhoustdetai", "city", "bj", "houseId", "30001", "from_channel", "7");
    }

    /**
     * 咨询 on two brokers of a house (the house's city's brokers), a message sent to each: the house's card is in
     * the conversation 咨询 opened, and both conversations, and only they, are listed under 消息.
     */
    @Test
    public void messagesToTwoBrokersOfAHouse() throws Exception {
        Activity house = house();
        List<View> chats = all(house.getWindow().getDecorView(), "咨询", R.id.chat);
        for (int i = 0; i < 2; i++) {
            tap(chats.get(i));
            Activity chat = next();
            assertTrue(chat instanceof ConversationActivity);
            EditText input = first(chat.getWindow().getDecorView(), EditText.class);
            input.setText("这套房还在吗" + i);
            tap(chat.getWindow().getDecorView(), "发送");
            // the house's card is in the conversation 咨询 opened, before the message
            List<String> said = texts(chat);
            assertTrue(said.toString(), said.contains("望京花园 2室1厅 西 95平") && said.contains("这套房还在吗" + i)
                    && said.indexOf("望京花园 2室1厅 西 95平") < said.indexOf("这套房还在吗" + i));
            chat.finish();
            settle();
        }
        tap(main.getWindow().getDecorView(), "消息");
        List<String> shown = texts(main);
        // one conversation per broker, each with its name: no nameless row holding the card alone (杨帆 works in 杭州)
        assertTrue(shown.toString(), shown.contains("王磊") && shown.contains("张伟") && !shown.contains("杨帆"));
        assertTrue(shown.toString(), !shown.contains("701") && !shown.contains("703")
                && !shown.contains("[望京花园 2室1厅 西 95平]"));
    }

    /** 电话 on a broker dials its virtual number; the call and, after it, the feedback picked are kept with the broker's listing. */
    @Test
    public void callsABrokerAndGivesFeedback() throws Exception {
        Activity house = house();
        List<View> phones = all(house.getWindow().getDecorView(), "电话", R.id.phone);
        for (int i = 0; i < 2; i++) {
            tap(phones.get(i));
            Intent dial = nextIntent();
            assertTrue(String.valueOf(dial), dial != null && String.valueOf(dial.getData()).startsWith("tel:170"));
            hangUpAfterCall();
            Activity feedback = next();
            GridView houseChoices = feedback.findViewById(R.id.gv_house);
            if (i == 0) {
                // 关闭 at the top; each grid under its heading (房源情况, 经纪人服务); 建议, then 提交 at the end.
                View root = feedback.getWindow().getDecorView();
                View houseHeading = find(root, "房源情况");
                View brokerHeading = find(root, "经纪人服务");
                View brokerChoices = feedback.findViewById(R.id.gv_broker);
                assertTrue(houseChoices.isShown() && houseChoices.getHeight() > 0 && brokerChoices.getHeight() > 0);
                assertTrue(top(feedback.findViewById(R.id.iv_close)) + feedback.findViewById(R.id.iv_close).getHeight() <= top(houseHeading));
                assertTrue(top(houseHeading) + houseHeading.getHeight() <= top(houseChoices));
                assertTrue(top(houseChoices) + houseChoices.getHeight() <= top(brokerHeading));
                assertTrue(top(brokerHeading) + brokerHeading.getHeight() <= top(brokerChoices));
                View suggestion = feedback.findViewById(R.id.cardview_suggestion);
                assertTrue(top(brokerChoices) + brokerChoices.getHeight() <= top(suggestion));
                assertTrue(top(suggestion) + suggestion.getHeight() <= top(feedback.findViewById(R.id.tv_submit)));
                // Each grid takes its rows' height: 经纪人服务 follows the first grid's last row, 建议 the second's.
                View lastHouse = houseChoices.getChildAt(houseChoices.getChildCount() - 1);
                assertEquals(top(lastHouse) + lastHouse.getHeight(), top(brokerHeading));
                View lastBroker = ((GridView) brokerChoices).getChildAt(((GridView) brokerChoices).getChildCount() - 1);
                assertEquals(top(lastBroker) + lastBroker.getHeight(), top(suggestion));
            }
            houseChoices.performItemClick(houseChoices.getChildAt(i), i, i);
            tap(feedback, R.id.tv_submit);
            assertTrue(feedback.isFinishing());
        }
        List<JsonObject> kept = written("house_feedback");
        List<JsonObject> calls = written("calls");
        assertEquals(2, kept.size());
        assertEquals("房源已售", kept.get(1).get("house_feedback").getAsString());
        // each broker's listing of the house (gov_id: house id + broker id) in the call and the feedback kept
        for (int i = 0; i < 2; i++) {
            String govId = "30001" + (i == 0 ? "701" : "703");
            assertEquals(govId, calls.get(i).get("gov_id").getAsString());
            assertEquals(govId, kept.get(i).get("gov_id").getAsString());
        }
    }

    /** 提交 with nothing chosen: the screen thanks and closes (its own code does), the server refuses it and keeps nothing. */
    @Test
    public void feedbackWithNothingChosenClosesWithNothingKept() throws Exception {
        Activity house = house();
        tap(all(house.getWindow().getDecorView(), "电话", R.id.phone).get(0));
        nextIntent();
        hangUpAfterCall();
        Activity feedback = next();
        tap(feedback, R.id.tv_submit);
        assertEquals("感谢您的反馈", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(feedback.isFinishing());
        assertTrue(written("house_feedback").isEmpty());
    }

    /** Runs the services the app started, as the system does (the chat service connects the logged-in user). */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.Robolectric.buildService(type, intent).create().startCommand(0, 1);
        }
        settle();
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static void hangUpAfterCall() throws InterruptedException {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        settle();
    }

    /** Every shown view with this id and text, in view order. */
    static List<View> all(View root, String text, int id) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), text, id));
            }
        }
        return out;
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
