package com.zhuge.common.flutter;

import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

public class ZGFlutterBoostActivity extends FlutterBoostActivity {

    private static int sLiveCount = 0;

    /**
     * Registration is shared across all containers. It happens only once the FlutterBoost plugin
     * exists, and base info is pushed to Flutter on every create.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLiveCount++;
        if (FlutterBoost.instance().getPlugin() != null) {
            ZGBoostEventManager.getInstance().registerEvent();
        }
        FlutterUtil.sendUpdateBaseInfoEventToFlutter();
    }

    @Override
    protected void onDestroy() {
        // This clears every shared listener, so it runs only when the last container goes away,
        // before super.onDestroy while FlutterBoost is still attached.
        if (--sLiveCount == 0) {
            ZGBoostEventManager.getInstance().removeEvent();
        }
        super.onDestroy();
    }
}
