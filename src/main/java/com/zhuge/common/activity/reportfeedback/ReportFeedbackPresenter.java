/*
 * Runs the two network calls of the feedback screen and passes their results to the view.
 * reasonReq loads the reason list for a city and house type. feedbackReq submits the filled map
 * and closes the screen when the server reports success. Both register their subscriptions through
 * addSubscription.
 */
package com.zhuge.common.activity.reportfeedback;

import com.zhuge.common.api.ReportFeedbackApi;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.ReportFeedbackEntity;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ReportFeedbackPresenter extends AbstractBasePresenter<ReportFeedbackContract.View> implements ReportFeedbackContract.Presenter {


    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void reasonReq( String id, String house_type) {
        // The city id and house type are the only request parameters; a null house_type is put in
        // as null.
        HashMap<String, String> params = new HashMap<>();
        params.put("cityid", id);
        params.put("house_type", house_type);
        ReportFeedbackApi.getInstance().getReason(params).subscribe(new ExceptionObserver<ReportFeedbackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ReportFeedbackEntity data) {
                // A null response or an empty list leaves the view's current rows unchanged, but
                // the loading view is hidden in every case.
                if (data != null) {
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        mView.fillDataList(data.getList());
                    }
                }
                mView.stopRefresh();
            }

            @Override
            protected void onError(ApiException ex) {
                mView.stopRefresh();
            }
        });
    }

    @Override
    public void feedbackReq(HashMap<String, String> map) {
        ReportFeedbackApi.getInstance().getFeedback(map).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Once the view is finishing, the response is dropped, so no toast or finish call
                // reaches a closing screen.
                if (mView.isFinish()) {
                    return;
                }
                mView.stopRefresh();
                // Success means errcode "0". The server message is shown only when it is
                // non-empty, and then the screen closes. Any other code, or a null result, shows a
                // generic failure toast and keeps the screen open.
                if (result != null && ("0").equals(result.getErrcode())) {
                    if (!StringEmptyUtil.isEmpty(result.getErrmsg())) {
                        ToastUtils.show(result.getErrmsg());
                    }
                    mView.finishView();
                } else {
                    mView.showToast("提交失败");
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (mView.isFinish()) {
                    return;
                }
                mView.stopRefresh();
                // Shows the error's display message and leaves the form filled, so the user can
                // submit again.
                mView.showToast(ex.getDisplayMessage());
            }
        });
    }
}
