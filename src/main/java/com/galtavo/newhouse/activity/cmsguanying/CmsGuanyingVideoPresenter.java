/*
 * Sends the screen's statistics to the server as string maps. Like counts are posted per video id,
 * and the success answer is forwarded to the view. Play history is posted as a comma-joined id
 * list and only logged. Each request's Disposable is handed to the base presenter as it
 * subscribes.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.google.gson.JsonObject;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CmsGuanyingVideoPresenter extends AbstractBasePresenter<CmsGuanyingVideoContract.View> implements CmsGuanyingVideoContract.Presenter {
    @Override
    public void addPointCount(String city, String count, String source_id) {
        // The server keys are city, point_count (the count as a decimal string) and video_id.
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("point_count", count);
        map.put("video_id", source_id);
        CmsNewHouseApi.getInstance().addPointCount(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject o) {
                LogUtils.d("点赞成功!");
                // Errors are only logged, so the view hears only of successful uploads.
                mView.addPointCountSuccess();
            }
        });
    }

    @Override
    public void addVideoPlayCount(String city, String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        // ids is passed on unchanged as the comma-separated list built by the activity.
        map.put("video_ids", ids);
        CmsNewHouseApi.getInstance().addVideoPlayCount(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject o) {
                LogUtils.d("视频统计成功!");
            }
        });
    }


}
