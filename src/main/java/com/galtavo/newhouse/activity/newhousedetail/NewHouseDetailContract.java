/*
 * Pairs the new-house detail View with a Presenter that handles collecting, uncollecting, the
 * collect-status lookup and the disclaimer request; the View only receives the disclaimer together
 * with the listing bean it was requested for.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import android.widget.ImageView;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.DisclaimerEntity;
import com.galtavo.newhouse.entity.ComplexDetailEntity;

public interface NewHouseDetailContract {
    public interface View extends BaseView<Presenter> {

        void fillDisclaimer(DisclaimerEntity.DataBean dataBean, ComplexDetailEntity.DataBean.ListBean mDatabean);

    }

    public interface Presenter extends BasePresenter {
        /**
         * NewHouseDetailPresenter binds the second String here to complex_id and reads the user id
         * itself.
         */
        void mCollectionRequest(String city, String user_id, int house_type);

        void deleteCollectionRequest(String city, String user_id, int house_type);

        void initNHCollectStatus(ImageView iv_collection, String city, String user_id, int house_type);

        void disclaimerReq(ComplexDetailEntity.DataBean.ListBean mDatabean);

    }
}
