/*
 * Fetches one page of videos for the fragment and reports the outcome back through the View
 * callbacks. Each call builds a query from its arguments, subscribes to the video API and keeps
 * only the newest subscription live.
 */
package com.zhuge.common.activity.videolist.Fragment;

import android.text.TextUtils;

import com.zhuge.common.api.VideoApi;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.VideolistEntity;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VideoListFragmentPresent extends AbstractBasePresenter<VideoListFragmentConstact.View> implements VideoListFragmentConstact.Presenter {

    private Disposable request;

    public void getVideoListData(boolean isRefresh, int pageStart, String houseType, String id, String title) {


        // Example: houseType "1", page 2 and id "88" give type=1, page=2, pageLen=20,
        // borough_id=88; with no id but a title, title is sent instead.
        Map<String, String> params = new HashMap<>();
        if (null != houseType) {
            params.put("type", houseType);
        }

        params.put("page", "" + pageStart);
        params.put("pageLen", "20");
        if (!TextUtils.isEmpty(id)) {
            params.put("borough_id", "" + id);
        } else if (!TextUtils.isEmpty(title)) {
            params.put("title", "" + title);
        }

        VideoApi.getInstance().getVideoList(params).subscribe(new ExceptionObserver<VideolistEntity>() {
            @Override
            protected void onError(ApiException e) {
                // Any error, on refresh or load-more, swaps the grid for the empty layout before
                // the refresh layout is closed as failed, which on load-more also rolls the page
                // back.
                LogUtils.d("InformationItemPresenter", e.getDisplayMessage());
                mView.failed();
                mView.setRefreshLayoutStatus(isRefresh, false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // A newer request replaces the one in flight, so an answer to an older filter never
                // overwrites the newer one's. Registers the subscription with the base presenter.
                if (request != null) {
                    request.dispose();
                }
                request = d;
                addSubscription(d);
            }


            @Override
            public void onNext(VideolistEntity videolistEntity) {
                // The layout is closed as successful before the body is checked, so an empty
                // answer still ends the spinner.
                mView.setRefreshLayoutStatus(isRefresh, true);

                if (videolistEntity.getData() == null || videolistEntity.getData().getList() == null || videolistEntity.getData().getList().isEmpty()) {
                    // An empty page on load-more keeps what is shown; only an empty first page
                    // shows the empty layout.
                    if (isRefresh) {
                        mView.failed();
                    }
                } else {
                    mView.upData(videolistEntity.getData().getList());
                }
            }
        });


    }

}
