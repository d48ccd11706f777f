/*
 * Turns the view's requests into calls on CmsNewHouseApi and routes the replies back to the view.
 * Both list loads build the same parameter map and differ only in the endpoint. Both also report
 * to the same view callbacks, so the view tells them apart by its own state. Each subscription is
 * handed to addSubscription as it starts. The follow call also shows a progress indicator and
 * broadcasts a GuanzhuEvent when it succeeds.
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
import com.galtavo.newhouse.entity.guanying.KolGuanzhuEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CmsGuanzhuPresenter extends AbstractBasePresenter<CmsGuanzhuContract.View> implements CmsGuanzhuContract.Presenter {


    @Override
    public void getKolGuanzhuList(String cityname, String kolid, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("city", cityname);
        map.put("page", page);
        map.put("limit", limit);
        map.put("kol_id", kolid);
        // user_id is sent only for a logged-in user; otherwise the list is requested without it.
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        CmsNewHouseApi.getInstance().getKolGuanzhuList(map).subscribe(new ExceptionObserver<List<KolGuanzhuEntity>>() {
            @Override
            protected void onError(ApiException e) {

                // An API failure is reported without details, and the view decides from its page
                // number whether to roll back.
                mView.getKolGuanzhuListError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);


            }

            @Override
            public void onNext(List<KolGuanzhuEntity> followEntityList) {
                // The list is passed on as received, including a null or empty list, which the
                // view treats as the end of the data.
                mView.getKolGuanzhuListResult(followEntityList);
            }


        });
    }

    /**
     * 获取粉丝列表
     *
     * @param cityname
     * @param kolid
     * @param page
     * @param limit
     */
    @Override
    public void getKolFensiList(String cityname, String kolid, String page, String limit) {
        Map<String, String> map = new HashMap<>();
        map.put("city", cityname);
        map.put("page", page);
        map.put("limit", limit);
        map.put("kol_id", kolid);
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }

        CmsNewHouseApi.getInstance().getKolFensiList(map).subscribe(new ExceptionObserver<List<KolGuanzhuEntity>>() {
            @Override
            protected void onError(ApiException e) {

                // Failures here use the same error callback as the followed list.
                mView.getKolGuanzhuListError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);


            }

            @Override
            public void onNext(List<KolGuanzhuEntity> followEntityList) {
                mView.getKolGuanzhuListResult(followEntityList);
            }


        });
    }

    @Override
    public void addFollow(String cityname, KolGuanzhuEntity entity, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("city", cityname);
        // The entry's follow id is sent as follow_ids, one id per call.
        map.put("follow_ids", entity.getFollow_id());
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        mView.showProgress("加载中...");
        CmsNewHouseApi.getInstance().addFollow(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {

                // On failure the progress indicator is hidden and the message is only logged, so
                // the row keeps its unfollowed state.
                mView.hideProgress();
                LogUtils.d(e.getDisplayMessage());

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            public void onNext(JsonObject followEntityList) {
                mView.hideProgress();
                // The event carrying the followed id is posted on the default EventBus before the
                // view updates its row.
                EventBus.getDefault().post(new GuanzhuEvent(entity.getFollow_id()));
                mView.addFollowSuccess(entity, position);
            }


        });
    }
}
