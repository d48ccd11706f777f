/*
 * Runs the feedback screen's three network requests and routes each reply to the view: paged
 * feedback rows, the broker list for a house, and the options for the call-feedback screen. Each
 * request registers its disposable with the base presenter when subscribed. Only the feedback-row
 * request tells the view to stop refreshing, and it does so on every outcome.
 */
package com.zhuge.renthouse.activity.feedback;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.BroKerInfo;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.FeedbackEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserFeedBackPresenter extends AbstractBasePresenter<UserFeedBackContract.View> implements UserFeedBackContract.Presenter {

    /**
     * The house_id argument is sent as gov_id, and house_type is always 2; pageStart and pageLimit
     * arrive already as strings.
     */
    public void feedInfoByGov(String pageStart ,String pageLimit ,String house_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageStart",pageStart);
        params.put("pageLimit",pageLimit);
        params.put("house_type", String.valueOf(2));
        params.put("gov_id", house_id);
        RentHouseDetailPageApi.getInstance()
                .feedInfoByGov(params).subscribe(new ExceptionObserver<ArrayList<FeedbackEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);

            }

            @Override
            public void onNext(ArrayList<FeedbackEntity> feedbackEntities) {

                // A null or empty page only stops the animation, so the view's page index and rows
                // stay unchanged; this is how a load-more past the end settles.
                if (null == feedbackEntities || feedbackEntities.isEmpty()) {
                    mView.stopRefresh();
                } else {
                    mView.setFeedbackAdapter(feedbackEntities);
                    mView.stopRefresh();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Errors also only stop the animation, leaving the shown rows and page index as
                // they were.
                mView.stopRefresh();
            }
        });

    }

    public void getBrokerListByRentHouse(String houseid, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("house_type", String.valueOf(2));
        RentHouseDetailPageApi.getInstance()
                .getBrokerListByRentHouse(params).subscribe(new ExceptionObserver<BrokerInfoListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BrokerInfoListEntity brokerListbyRentHouseBean) {
                mView.setBrokerInfo(brokerListbyRentHouseBean);
            }

            // A failed broker fetch is ignored, so the grid and count label keep their old values.
            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    public void feedbackAllContent(BroKerInfo brokerData) {
        Map<String,String> params = new HashMap<>();
        // Sends an empty parameter map; brokerData is only carried through to the view for the
        // navigation extras.
        RentHouseDetailPageApi.getInstance().feedbackAllContent(params).subscribe(new ExceptionObserver<ArrayList<FeedBackEntity.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<FeedBackEntity.DataBean> data) {
                mView.jumpToCallFeedbackActivity(data,brokerData);
            }

            // On failure nothing is shown and no navigation happens.
            @Override
            protected void onError(ApiException e) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void start() {

    }
}
