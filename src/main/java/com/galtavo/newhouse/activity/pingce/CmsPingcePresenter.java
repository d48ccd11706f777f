/*
 * Loads a paged list of evaluations for one housing complex and sends a like for one evaluation,
 * reporting both to the bound view. Each method shows a progress indicator and builds a string
 * parameter map. It adds the current user id only when a user is logged in with a non-empty id. It
 * subscribes to the matching request on the new-house API. The returned disposable is registered
 * through addSubscription, and progress is hidden on both the error path and the success path
 * before the view is told the outcome.
 */
package com.galtavo.newhouse.activity.pingce;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CmsPingcePresenter extends AbstractBasePresenter<CmsPingceContract.View> implements CmsPingceContract.Presenter {

    @Override
    public void getComplextPingce(String complexId, String city, String page) {
        mView.showProgress("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", complexId);
        map.put("user_type", "10");
        // user_id is sent only when both checks hold. A logged-in session with an empty id leaves
        // the key out rather than sending an empty value.
        if (UserInfoUtils.getInstance().isLogin() && !TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        map.put("page", page);
        map.put("limit", "10");
        CmsNewHouseApi.getInstance().getComplextPingce(map)
                .subscribe(new ExceptionObserver<CmsPingceEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the base presenter cancel the request.
                        // Without it, a reply that arrives after the view is gone could still call
                        // mView.
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Progress must be hidden before the failure callback as well, or the
                        // indicator would stay on screen after a failed load.
                        mView.hideProgress();
                        mView.getComplextPingceFail();
                    }

                    @Override
                    public void onNext(CmsPingceEntity entity) {
                        mView.hideProgress();
                        mView.getComplextPingceSuccess(entity);

                    }
                });
    }

    @Override
    public void addPingCePoint(String infoId, String customerId, String city, final int position) {
        mView.showProgress("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("user_type", "10");
        map.put("info_type", "6");
        map.put("op_type", "5");
        map.put("info_id", infoId);
        map.put("customer_id", customerId);
        if (UserInfoUtils.getInstance().isLogin() && !TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        CmsNewHouseApi.getInstance().addPingCePoint(map)
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        ToastUtils.show("点赞失败");
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        mView.hideProgress();
                        // The view is told the row position before the success toast. On failure
                        // only a toast is shown, and the view gets no callback.
                        mView.addPingCePointResult(position);
                        ToastUtils.show("点赞成功");
                    }
                });
    }
}
