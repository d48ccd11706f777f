/*
 * Pairs the feedback screen's view callbacks with its presenter type. The view receives feedback
 * rows, broker lists and feedback options, and is told when to stop its refresh animation. The
 * presenter adds nothing to the base presenter.
 */
package com.zhuge.renthouse.activity.feedback;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.renthouse.entity.FeedbackEntity;

import java.util.ArrayList;

public interface UserFeedBackContract {

    interface View extends BaseView<Presenter> {

        void setFeedbackAdapter(ArrayList<FeedbackEntity> feedbackEntity);

        void stopRefresh();

        void setBrokerInfo(BrokerInfoListEntity brokerListbyRentHouseBean);

        void jumpToCallFeedbackActivity(ArrayList<FeedBackEntity.DataBean> data, BroKerInfo brokerData);

    }

    interface Presenter extends BasePresenter {

    }
}
