/*
 * Loads one KOL user's profile data and follows or unfollows users for a profile screen. Each
 * method builds a string parameter map with the city and the current user id, then subscribes to a
 * CmsNewHouseApi request through an ExceptionObserver. Every subscription's Disposable is handed
 * to the inherited addSubscription. The progress indicator is shown before each request and hidden
 * in both onNext and onError, so it never stays visible after a response. A successful follow or
 * unfollow also posts a GuanzhuEvent or CancelGuanzhuEvent on the default EventBus before telling
 * the view.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.event.CancelGuanzhuEvent;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.guanying.GuanYingUserInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CmsGuanyingCenterPresenter extends AbstractBasePresenter<CmsGuanyingCenterContract.View> implements CmsGuanyingCenterContract.Presenter {


    /**
     * On success the returned list goes to the view unchanged, even if it is empty. On failure
     * only a toast is shown and getKolInfoResult is not called, so the view keeps whatever it
     * showed before.
     */
    @Override
    public void getKolInfo(String city, String source_id) {
        mView.showProgress("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("source_id", source_id);
        // The user id is added without checking whether anyone is logged in. This differs from
        // CmsGuanyingPresenter.getBokeRecList, which adds it only after isLogin().
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getKolInfo(map).subscribe(new ExceptionObserver<List<GuanYingUserInfoEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                ToastUtils.show("加载失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base presenter, which tracks every request in this
                // class.
                addSubscription(d);
            }


            @Override
            public void onNext(List<GuanYingUserInfoEntity> body) {
                mView.hideProgress();
                mView.getKolInfoResult(body);
            }
        });
    }

    /**
     * follow_ids is final because the anonymous observer captures it to build the event. A failure
     * only hides progress and logs the display message, and the view gets no failure callback.
     */
    @Override
    public void addFollow(String city,final String follow_ids) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("follow_ids", follow_ids);
        mView.showProgress("加载中...");
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().addFollow(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                LogUtils.d(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject body) {
                mView.hideProgress();
                // The event carries the same follow_ids string sent in the request, since the
                // response body is ignored. This lets other EventBus subscribers learn of the new
                // follow.
                EventBus.getDefault().post(new GuanzhuEvent(follow_ids));
                mView.addFollowSuccess();
            }
        });

    }

    /**
     * This mirrors addFollow, but a success posts CancelGuanzhuEvent. A failure is only logged
     * after progress is hidden.
     */
    @Override
    public void cancelFollow(String city, final String follow_ids) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("follow_ids", follow_ids);
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        mView.showProgress("加载中...");
        CmsNewHouseApi.getInstance().cancelFollow(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                LogUtils.d(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject body) {
                mView.hideProgress();
                EventBus.getDefault().post(new CancelGuanzhuEvent(follow_ids));
                mView.cancelFollowSuccess();

            }
        });
    }



}
