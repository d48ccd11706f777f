/*
 * Implements the blogger-recommendation contract on top of CmsNewHouseApi. The two list loaders
 * call the view with null on any error, so the view must treat null as a failure, distinct from an
 * empty result. Follow and unfollow send the entity's id as follow_ids and return the same entity
 * and position to the view. Only addFollow shows progress and posts a GuanzhuEvent. cancelFollow
 * shows no progress and posts no event. Each request's Disposable goes to addSubscription.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.galtavo.newhouse.entity.guanying.VideoTypeEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CmsGuanyingPresenter extends AbstractBasePresenter<CmsGuanyingContract.View> implements CmsGuanyingContract.Presenter {

    /**
     * Only the city is sent. An error is reported as getVideoTypeResult(null), not as a toast.
     */
    @Override
    public void getVideoType(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        CmsNewHouseApi.getInstance().getVideoType(map).subscribe(new ExceptionObserver<List<VideoTypeEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getVideoTypeResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<VideoTypeEntity> body) {
                mView.getVideoTypeResult(body);
            }
        });
    }

    /**
     * page and limit are sent as the caller's strings without any parsing or range check.
     */
    @Override
    public void getBokeRecList(String city, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        map.put("limit", limit);
        // user_id is added only for a logged-in user, so the list can also be fetched anonymously.
        // For example, with no login the map holds only city, page and limit.
        if (UserInfoUtils.getInstance().isLogin())
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getBokeRecList(map).subscribe(new ExceptionObserver<List<BokeRecEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getBokeRecListResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<BokeRecEntity> body) {
                mView.getBokeRecListResult(body);
            }
        });
    }

    /**
     * entity must be non-null, because getId() is called before the request starts. On failure
     * progress is hidden and the error is only logged, with no view callback.
     */
    @Override
    public void addFollow(String city, final BokeRecEntity entity, final int postion) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("follow_ids", entity.getId());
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
                // The event carries the entity's id, the same value sent as follow_ids.
                EventBus.getDefault().post(new GuanzhuEvent(entity.getId()));
                mView.addFollowSuccess(entity, postion);
            }
        });
    }

    /**
     * No progress indicator is shown here, so there is nothing to hide in either callback. An
     * error is only logged, and the view is not told.
     */
    @Override
    public void cancelFollow(String city, final BokeRecEntity entity, final int postion) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("follow_ids", entity.getId());
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().cancelFollow(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject body) {
                // No cancel event is posted. Only this view learns that the follow was removed.
                mView.cancelFollowSuccess(entity, postion);
            }
        });
    }
}
