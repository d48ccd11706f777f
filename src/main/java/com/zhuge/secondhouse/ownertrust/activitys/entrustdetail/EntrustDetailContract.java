/*
 * Defines how the entrust detail presenter talks to its screen. The View callbacks let the
 * presenter push loaded data and close open popups, while Presenter adds nothing to BasePresenter.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.EntrustDetailInfo;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;

import org.json.JSONObject;

public interface EntrustDetailContract {

    interface View extends BaseView<Presenter>{

        void initCompletionDegree(String completionDegree);

        void initDetaiInfo(EntrustHouseInfo houseInfo);

        void initPriceInfo(EntrustDetailInfo.PriceInfoBean priceInfo);

        void initAvgChart(JSONObject avgtrend);

        void popDismiss();

    }


    interface Presenter extends BasePresenter {

    }

}
