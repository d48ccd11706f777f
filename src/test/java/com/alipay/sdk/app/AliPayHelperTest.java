/*
 * Robolectric tests that call AliPayHelper.pay on a real activity and check which Callback method
 * fires for the status placed in the static PayTask.resultStatus. The pay helper records the first
 * callback and waits for it on the main looper.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.valmeza.next.pay.AliPayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** NEXT's pay flow: the Alipay answer decides which callback the screen gets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliPayHelperTest {

    @After
    public void unpaid() {
        // The static field outlives each test instance, so it is put back after every test.
        // Otherwise a later test would see the 9000 or 4000 that an earlier one set.
        PayTask.resultStatus = "6001";
    }

    private String pay() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array, because the anonymous callback can only capture an effectively
        // final local.
        final String[] outcome = {null};
        AliPayHelper.pay(activity, "order", new AliPayHelper.Callback() {
            @Override
            public void onSuccess() {
                outcome[0] = "success";
            }

            @Override
            public void onCancel() {
                outcome[0] = "cancel";
            }

            @Override
            public void onFail() {
                outcome[0] = "fail";
            }
        });
        // Polls up to 500 times at 10 ms each, about five seconds in all, idling the main looper
        // each round so that posted callbacks run. If no callback ever fires, it returns null.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void withoutPaymentServiceOrderIsCancelled() throws Exception {
        assertEquals("cancel", pay());
    }

    @Test
    public void paidAndFailedAnswersReachTheirCallbacks() throws Exception {
        // Two payments in one test, each with its status set just before the call: 9000 must reach
        // onSuccess and 4000 onFail.
        PayTask.resultStatus = "9000";
        assertEquals("success", pay());
        PayTask.resultStatus = "4000";
        assertEquals("fail", pay());
    }
}
