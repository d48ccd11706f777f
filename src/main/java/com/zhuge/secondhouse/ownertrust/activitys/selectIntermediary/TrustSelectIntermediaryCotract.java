/*
 * Pairs the contract for the broker-selection screen with its presenter: the view shows broker
 * pages and handles the submit result, and the presenter fetches brokers and submits the
 * selection.
 */
package com.zhuge.secondhouse.ownertrust.activitys.selectIntermediary;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.TrustInterimdiaryInfo;

import java.util.List;
import java.util.Map;

/**
 *
 * 选择委托中介
 *
 */
public class TrustSelectIntermediaryCotract {


    interface ISelectIntermediary extends BaseView<ISelectIntermediaryPresenter> {
        void updateListView(List<TrustInterimdiaryInfo.DataBean.BrokerListBean> list);

        void loadData(boolean isRefresh);

        void requestSecceed();

        void finishRefresh();
    }

    interface ISelectIntermediaryPresenter extends BasePresenter {
        /**
         * page and pageSize are strings because they go straight into the request parameter map.
         */
        void toGetInterRequest(String borough, String page, String pageSize,String phone);
        void toRequestInter(Map<String, String> pMap);
    }

}
