/*
 * Fragment container for Flutter pages. On every resume it sends the base-info update to Flutter
 * through FlutterUtil before FlutterBoostFragment's own onResume runs. Its other overrides only
 * delegate to the superclass.
 */
package com.zhuge.common.flutter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

public class ZGFlutterBoostFragment extends FlutterBoostFragment {
    private String uniqueId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FlutterUtil.sendUpdateBaseInfoEventToFlutter();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
