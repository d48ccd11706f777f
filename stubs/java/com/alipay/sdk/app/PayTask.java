// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served by any registry: a billing stand-in that answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** No payment service here: every order comes back as cancelled by the user (6001). */
public class PayTask {

    /** Result status of the next payments; only a test in this package may change it. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "payment not available");
        return result;
    }
}
