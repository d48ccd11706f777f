package com.zhuge.renthouse.fragment.renthouselist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;

public interface RentHomeListContract {

    interface View extends BaseView<RentHomeListContract.Presenter> {

        /**
         * Called only from a successful subscribe-status response for the current filter set.
         */
        void updateSubscribeStatus(SubscribeStatusEntity.DataBean entity);

        /**
         * A subscribe request failed, so the button goes back to unsubscribed.
         */
        default void subscribeFailed() {
        }

    }

    interface Presenter extends BasePresenter {

    }

}
