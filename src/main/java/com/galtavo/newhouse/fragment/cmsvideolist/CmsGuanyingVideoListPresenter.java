/*
 * Builds query maps for two video-list requests, subscribes to the API call, and passes each
 * emitted list to the view's result method or an ApiException to its error method. Both requests
 * hand their subscription to the base presenter through addSubscription. Each request sends the
 * current user id, and the liked-creator request may send a creator id instead.
 */
package com.galtavo.newhouse.fragment.cmsvideolist;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsGuanyingVideoListPresenter extends AbstractBasePresenter<CmsGuanyingVideoListContract.View> implements CmsGuanyingVideoListContract.Presenter {

    @Override
    public void getVideoList(String city, String page, String limit, String category, String source_id) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        map.put("limit", limit);
        // source_id is sent only when it is non-empty.
        if (!TextUtil.isEmpty(source_id)) {
            map.put("source_id", source_id);
        }
        // An empty category, "-1" or "-3" is sent with no category key; any other value, such as
        // "5", is sent as category=5.
        if (!TextUtil.isEmpty(category) && !category.equals("-1") && !category.equals("-3")) {
            map.put("category", category);
        }
        // The user id is added to every category request, whatever the category.
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getVideoList(map).subscribe(new ExceptionObserver<List<GuanyingVideoEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getVideoListError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Gives the disposable to the base presenter so it can manage this request's
                // subscription.
                addSubscription(d);
            }

            @Override
            public void onNext(List<GuanyingVideoEntity> guanyingVideoEntities) {
                mView.getVideoListResult(guanyingVideoEntities);
            }
        });
    }

    @Override
    public void getLikeKolVideo(String city, String page, String limit, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("page", page);
        map.put("limit", limit);
        // A non-empty id is sent as kol_id in place of the user id; a request never carries both.
        if (!TextUtil.isEmpty(user_id)) {
            map.put("kol_id", user_id);
        } else {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        CmsNewHouseApi.getInstance().getLikeKolVideo(map).subscribe(new ExceptionObserver<List<GuanyingVideoEntity>>() {
            @Override
            protected void onError(ApiException e) {
                // Both requests report failures through the same view callback, so the fragment's
                // page rollback applies to each of them.
                mView.getVideoListError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<GuanyingVideoEntity> guanyingVideoEntities) {
                mView.getVideoListResult(guanyingVideoEntities);
            }
        });
    }
}
