/*
 * A Flutter-backed fragment; both overrides only call ZGFlutterBoostFragment, so view creation and
 * resume behaviour come from the parent.
 */
package com.valmeza.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhuge.common.flutter.ZGFlutterBoostFragment;

public class InformationFlutterFragment extends ZGFlutterBoostFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
