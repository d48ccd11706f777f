/*
 * Declares the calls between the feedback screen and its presenter. The view receives the loaded
 * reasons and a stop-loading signal; the presenter loads reasons for a city and house type and
 * submits a feedback map.
 */
package com.zhuge.common.activity.reportfeedback;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.ReportFeedbackEntity;

import java.util.ArrayList;
import java.util.HashMap;

public interface ReportFeedbackContract {
    interface View extends BaseView<Presenter> {

        void stopRefresh();

        void fillDataList(ArrayList<ReportFeedbackEntity.ListBean> list);
    }

    interface Presenter extends BasePresenter {


        void reasonReq( String id,String house_type);

        void feedbackReq(HashMap<String, String> map);
    }
}
