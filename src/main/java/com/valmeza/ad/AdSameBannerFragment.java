/*
 * Shows one ad inside this fragment's layout, with the ad type and id read from its arguments.
 * onCreateView inflates fragment_adsame_banner and passes the layout_adsame container to
 * loadBannerAd. loadBannerAd builds a d from the id and a pair of numbers chosen by type, attaches
 * an adSameListener and adds the d to the container. Of the listener's callbacks, only onClickAd
 * does anything: it opens the string it receives in ChuanYangGGWebviewActivity.
 */
package com.valmeza.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adsame.main.b;
import com.adsame.main.d;
import com.valmeza.R;
import com.valmeza.activity.ChuanYangGGWebviewActivity;
import com.valmeza.fragment.BaseFragment;

public class AdSameBannerFragment extends BaseFragment {

    private int adType;
    private String adId;
    private d adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adsame_banner, container, false);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and the inflated layout is returned with an empty
        // container.
        if (bundle != null) {
            // If "ad_type" is absent, getInt yields 0, which reaches the default branch and adds
            // nothing.
            adType = bundle.getInt("ad_type");
            adId = bundle.getString("ad_id");
            LinearLayout layout_adsame = (LinearLayout) view.findViewById(R.id.layout_adsame);
            loadBannerAd(layout_adsame, adType, adId);
        }
        return view;
    }

    private void loadBannerAd(LinearLayout layout_adsame, int adType, String adId) {
        // Only types 1, 2 and 3 create a d. For example, type 2 gives new d(activity, adId, 1280,
        // 500). Any other type returns before the listener is set or a view is added.
        switch (adType) {
            case 1:
                //横幅
                adView = new d(getActivity(), adId, 1280, 300);
                break;
            case 2:
                //横幅
                adView = new d(getActivity(), adId, 1280, 500);
                break;
            case 3:
                //横幅
                adView = new d(getActivity(), adId, 1280, 150);
                break;
            default:
                return;
        }

        // The listener is attached before the view is placed in the container.
        adView.setAdListener(new adSameListener());
        layout_adsame.addView(adView);
    }

    class adSameListener implements b {

        @Override
        public void onReceiveAd(d arg0) {
        }

        @Override
        public void onAdsImpressed() {
        }

        @Override
        public void onReceiveFailed(d arg0, int arg1) {
        }

        /**
         * Passes the received string to ChuanYangGGWebviewActivity with false as its third
         * argument, then returns true.
         */
        @Override
        public boolean onClickAd(String arg0) {
            //广告被点击，通过启动一个webActivity来显示指定URL页面
            ChuanYangGGWebviewActivity.startActivity(getActivity(), arg0, false);
            return true;
        }

        @Override
        public void onReadyAd(d arg0) {
        }

        @Override
        public void onSwitchAd(d arg0) {
        }

    }
}
