package com.valmeza.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.valmeza.JobTest;
import com.valmeza.R;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed text message, tapped in the JPush and in the Xiaomi notification, shows its text. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends JobTest {

    private static final String TEXT_PUSH = "{\"extras\":{\"zhuge_type\":\"1\",\"zhuge_title\":\"%s\"}}";

    /** A tapped JPush text push opens the text screen with the push's text. */
    @Test
    public void tappedJPushTextIsShown() throws Exception {
        startMain();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyReceiver.class))
                .putExtra("cn.jpush.android.EXTRA", String.format(TEXT_PUSH, "今日房价上涨"));
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle();
        assertEquals("今日房价上涨", textShown());
    }

    /** A tapped Xiaomi push reaches XmPushReceiver, which opens the start with the push; the main screen shows its text. */
    @Test
    public void tappedXiaomiTextIsShown() throws Exception {
        startMain();
        MiPushMessage message = new MiPushMessage();
        message.setContent(String.format(TEXT_PUSH, "新盘开售提醒"));
        message.setNotified(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), XmPushReceiver.class))
                .putExtra("key_message", message));
        settle();
        Intent start = nextIntent();
        assertEquals(message.getContent(), start.getStringExtra("notice"));
        Intent main = new Intent(start).setClassName(RuntimeEnvironment.getApplication(), "com.valmeza.home.activity.main.MainActivity");
        show(main);
        assertEquals("新盘开售提醒", textShown());
    }

    /** A tapped JPush notification that carries no extras opens the start screen. */
    @Test
    public void tappedJPushWithoutExtrasOpensStart() throws Exception {
        startMain();
        while (nextIntent() != null) {
            // screens the start opened
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyReceiver.class))
                .putExtra("cn.jpush.android.MESSAGE", "新盘开售提醒"));
        settle();
        Intent intent = nextIntent();
        while (intent != null && !intent.getComponent().getClassName().endsWith(".SplashActivity")) {
            intent = nextIntent();
        }
        assertEquals("com.valmeza.splash.activity.SplashActivity", intent == null ? null : intent.getComponent().getClassName());
    }

    /** A JPush notification that arrives without extras is taken without a crash. */
    @Test
    public void jPushWithoutExtrasIsReceived() throws Exception {
        startMain();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MyReceiver.class))
                .putExtra("cn.jpush.android.MESSAGE", "新盘开售提醒"));
        settle();
    }

    /** The text on the text screen the push started (other screens started meanwhile, e.g. the home ad, are passed over). */
    private static String textShown() throws InterruptedException {
        Intent intent = nextIntent();
        while (intent != null && !intent.getComponent().getClassName().endsWith(".TextActivity")) {
            intent = nextIntent();
        }
        Activity text = show(intent);
        return ((TextView) text.findViewById(R.id.tv_text)).getText().toString();
    }
}
