/*
 * Runs PayTask.payV2 on a new thread and waits there for its result map. The result status is then
 * mapped to one callback, delivered on the main thread: "9000" is success, "6001" is cancel, and
 * any other status or a null result is failure.
 */
package com.valmeza.next.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;
import java.util.concurrent.Executors;

public final class AliPayHelper {

    public interface Callback {
        void onSuccess();

        void onCancel();

        void onFail();
    }

    private AliPayHelper() {
    }

    public static void pay(Activity activity, String orderInfo, Callback callback) {
        new Thread(() -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            String resultStatus = result == null ? "" : result.get("resultStatus");

            // 0 means success, 1 cancel and 2 failure; the value is copied to a final local so the
            // main-thread runnable can read it.
            int outcome;
            if ("9000".equals(resultStatus)) {
                outcome = 0;
            } else if ("6001".equals(resultStatus)) {
                outcome = 1;
            } else {
                outcome = 2;
            }
            final int finalOutcome = outcome;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The callback is checked for null only here, so the payment still runs
                    // without one.
                    if (callback == null) return;
                    if (finalOutcome == 0) {
                        callback.onSuccess();
                    } else if (finalOutcome == 1) {
                        callback.onCancel();
                    } else {
                        callback.onFail();
                    }
                }
            });
        }).start();
    }
}
