/*
 * Declares the contract between the splash screen and its presenter. The presenter starts the
 * network-config and colour updates, and the view receives the ad, the home permissions and the
 * colour response.
 */
package com.valmeza.splash.activity;

import com.google.gson.JsonObject;
import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.home.HomePermissions;

public interface SplashContract {
    interface View extends BaseView {
        /**
         * May receive null; SplashActivity then keeps any ad it received earlier.
         */
        void showAdInfo(AdEntity adEntity);
        void setPermissions(HomePermissions permissions);
        void updateAgencyColorSuccess(JsonObject jsonObject);
    }
    interface Presenter extends BasePresenter{
        void updateNetConfig();
        void updateAgencyColor();
    }
}
