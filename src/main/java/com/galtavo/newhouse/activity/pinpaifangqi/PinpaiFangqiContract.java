/*
 * Defines the brand developer screen's pairing: the presenter takes a city to load, and the view
 * receives the loaded result.
 */
package com.galtavo.newhouse.activity.pinpaifangqi;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;

public interface PinpaiFangqiContract {

    interface Presenter extends BasePresenter {
        void getPinpaiFangqi(String city);
    }

    interface View extends BaseView<Presenter> {

        /**
         * Called only on success; failures are shown by the presenter and never reach this method.
         */
        void getPinpaiFangqiResult(PinpaiEntity pinpaiEntity);

    }
}
