/*
 * The contract between the review list screen and its presenter. The screen asks the presenter to
 * load a page of reviews or record a like, and gets the results back through the View callbacks.
 * The View receives either the page data or a failure notice, plus the list position of a
 * successful like.
 */
package com.galtavo.newhouse.activity.pingce;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;

public interface CmsPingceContract {
    interface View extends BaseView<Presenter> {
        void getComplextPingceFail();

        void getComplextPingceSuccess(CmsPingceEntity data);

        void addPingCePointResult(int position);
    }

    interface Presenter extends BasePresenter {
        void getComplextPingce(String complex_id, String city_name, String page);

        /**
         * The position is returned unchanged to addPingCePointResult so the view can update that
         * row.
         */
        void addPingCePoint(String id, String customer_id, String city, int position);
    }
}
