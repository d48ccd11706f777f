/*
 * Presenter for a video detail screen: each method builds a string parameter map, sends it through
 * VideoApi or a Retrofit-created DefautService, and passes the response to the bound view.
 * getVideoDetailData is the entry point. On success it stores the detail entity in
 * mVideoDetailEntity, then starts the same-community new-house lookup and the comment list fetch.
 * The like, cancel-like, comment, uncollect and collect requests read the video id from that
 * stored entity, so they rely on the detail having loaded first. Each subscription is passed to
 * addSubscription from the base presenter.
 */
package com.zhuge.common.activity.videodetail;

import android.text.TextUtils;

import com.zhuge.common.api.VideoApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CmsNewHouseEqualEntity;
import com.zhuge.common.bean.CommentEntity;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.bean.VideoCollectEntity;
import com.zhuge.common.bean.VideoDetailEntity;
import com.zhuge.common.bean.VideoDetailLikeEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.home.DeleteVideoCollectionEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情Present
 */
public class VideoDetailPresent extends AbstractBasePresenter<VideoDetailConstact.View> {
    /**
     * Last successfully loaded detail; it stays null until getVideoDetailData's onNext runs. Later
     * requests read the video id from it.
     */
    private VideoDetailEntity mVideoDetailEntity ;

    /**
     * Sends the given id under the key "id". Progress is shown first and hidden on both the error
     * path and the success path.
     */
    public void getVideoDetailData(String uuid) {
        mView.showProgress("");
        Map<String,String> map = new HashMap<>() ;
        map.put("id", uuid) ;
        VideoApi.getInstance().getVideoDetail(map)
                .subscribe(new ExceptionObserver<VideoDetailEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Gives the disposable to the base presenter's addSubscription, the same
                        // as every other request here.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(VideoDetailEntity entity) {
                        // The view gets the detail and progress is hidden before the follow-up
                        // requests start, and those requests show progress again themselves.
                        mView.videoDetail(entity);
                        mView.hideProgress();
                        // Receives the fresh entity as an argument, so it does not depend on the
                        // field assignment below.
                        getNewHouseSameArea(entity);

                        // Must be assigned before getCommentList, which returns early while this
                        // field is null and reads the video id from it.
                        mVideoDetailEntity = entity;
                        getCommentList();
                    }
                });
    }

    /**
     * 喜欢
     */
    public void getLikeState() {
        Map<String, String> map = new HashMap<>();
        // The id comes from the stored detail, so this should be called only after
        // getVideoDetailData has succeeded.
        map.put("id", mVideoDetailEntity.getData().getId());
        VideoApi.getInstance().getLike(map).subscribe(new ExceptionObserver<VideoDetailLikeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(VideoDetailLikeEntity playInfo) {
                // Only a code of "200" marks the video as liked in the view. Other codes and
                // errors leave the view unchanged.
                if (playInfo.getCode().equals("200")) {
                    mView.updateLikeState(true);
                }
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * 取消喜欢
     */
    public void getCancelLikeState() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mVideoDetailEntity.getData().getId());
        VideoApi.getInstance().getCancelLike(map).subscribe(new ExceptionObserver<VideoDetailLikeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(VideoDetailLikeEntity playInfo) {
                // The mirror of getLikeState: only a "200" code switches the view to not liked,
                // and failures are silent.
                if (playInfo.getCode().equals("200")) {
                    mView.updateLikeState(false);
                }
            }

            @Override
            protected void onError(ApiException e) {

            }
        });

    }

    /**
     * Each of the seven arguments is sent unchanged under a key of the same name. On error the
     * view receives null instead of a bean.
     */
    public void interestSecondHouse(String city, String from, String size, String token, String type, String cityarea2_id, String interface_source) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("city", city);
        map.put("from", from);
        map.put("size", size);
        map.put("token", token);
        map.put("type", type);
        map.put("cityarea2_id", cityarea2_id);
        map.put("interface_source", interface_source);
        mView.showProgress("");
        // Threading comes from TransformUtils.defaultSchedulers here, while the other
        // DefautService calls set subscribeOn and observeOn directly.
        RetrofitManager.getInstance().create(DefautService.class).getInterestSecondHouseList(map)
                .compose(TransformUtils.<InterestSecondHouseBean>defaultSchedulers())
                .subscribe(new ExceptionObserver<InterestSecondHouseBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.upDataSecondHouse(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(InterestSecondHouseBean entity) {
                        mView.hideProgress();

                        mView.upDataSecondHouse(entity);
                    }
                });
    }


    public void addComment(String videotext) {
        // Returns silently, without showing progress, when no detail has loaded or its id is
        // empty.
        if(mVideoDetailEntity == null || TextUtils.isEmpty(mVideoDetailEntity.getData().getId())){
            return;
        }
        mView.showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("video_id", mVideoDetailEntity.getData().getId());
        map.put("content",videotext);
        VideoApi.getInstance().addComment(map).subscribe(new ExceptionObserver<CommentEntity>() {
            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                // The error path also calls CommentSuccess, so the view gets the same callback
                // whether posting succeeds or fails.
                mView.CommentSuccess();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CommentEntity entity) {
                mView.hideProgress();
                mView.CommentSuccess();
                // CommentSuccess runs for any response code, but the list is reloaded only when
                // the code is "200".
                if (entity.getCode().equals("200")) {
                    getCommentList();
                }
            }
        });
    }

    /**
     * Uses the same guard as addComment. It asks for page 1 with pageLen 1000, so one request
     * loads up to 1000 comments and no further pages are fetched.
     */
    public void getCommentList() {
        if(mVideoDetailEntity == null || TextUtils.isEmpty(mVideoDetailEntity.getData().getId())){
            return;
        }
        mView.showProgress("");
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageLen", "1000");
        map.put("video_id",mVideoDetailEntity.getData().getId());
        VideoApi.getInstance().getCommentList(map).subscribe(new ExceptionObserver<CommentListEntity>() {
            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                // On failure the view gets CommentSuccess rather than updataCommentList, so the
                // list shown stays as it was.
                mView.CommentSuccess();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CommentListEntity entity) {
                mView.hideProgress();
                mView.updataCommentList(entity);
            }

        });

    }


    /**
     * 同小区新房
     */
    public void getNewHouseSameArea(VideoDetailEntity tempdata) {
        // The new-house id is chosen by precedence. The house's new_house_id is taken first, and a
        // non-empty new_house cms_id overrides it. Example: "A" and "B" gives "B". An empty cms_id
        // with "A" gives "A". If both are missing, nothing is sent.
        String cms_id = null;
        if (tempdata.getData().getHouse() != null && !TextUtil.isEmpty(tempdata.getData().getHouse().getNew_house_id())) {
            cms_id =  tempdata.getData().getHouse().getNew_house_id();
        }
        if (tempdata.getData().getNew_house() != null && !TextUtil.isEmpty(tempdata.getData().getNew_house().getCms_id())) {
            cms_id =  tempdata.getData().getNew_house().getCms_id();
        }
        // Returning here happens before showProgress, so no indicator is left open when there is
        // nothing to look up.
        if (cms_id == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("aid", cms_id);
        // Scoped to the city currently selected in App, not to any city carried by the video
        // detail.
        map.put("city", App.getApp().getCurCity().getCity());
        mView.showProgress("");
        RetrofitManager.getInstance().create(DefautService.class).getCityAreaHouse(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result<ArrayList<CmsNewHouseEqualEntity>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Null tells the view the lookup failed, as opposed to an empty list
                        // returned by a successful call.
                        mView.upDataNewHouse(null);
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result<ArrayList<CmsNewHouseEqualEntity>> entity) {
                        mView.hideProgress();
                        mView.upDataNewHouse(entity.getData());
                    }
                });
    }

    /**
     * 同小区租房
     */
    public void getRentHouseSameArea() {
        // The query is fixed apart from the current city: first page, limit 5, and constant
        // houseType, platformType and status values. It reads nothing from the video, so it can
        // run before the detail loads.
        Map<String, String> map = new HashMap<>();
        map.put("pageLimit", "5");
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("pageStart", "1");
        map.put("houseType", "2");
        map.put("platformType", "4");
        map.put("status", "1");
        mView.showProgress("");
        RetrofitManager.getInstance().create(DefautService.class).searchRentList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result<HouseListEntity.DataEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        mView.upDataRentHouse(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result<HouseListEntity.DataEntity> entity) {
                        mView.hideProgress();
                        entity.getData().getList();
                        // Passes the whole data object, not just its list, and on error it passes
                        // null.
                        mView.upDataRentHouse(entity.getData());
                    }
                });
    }

    /**
     * Removes the current video from the collection. Unlike most requests, it shows no progress
     * indicator.
     */
    public void delCollectionReq() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("video_id", mVideoDetailEntity.getData().getId());

        RetrofitManager.getInstance().create(DefautService.class).getCancelCollection(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<DeleteVideoCollectionEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Errors are only printed, and the view's collect state is not touched.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DeleteVideoCollectionEntity entity) {
                        // Here the code is compared as an integer, while the like, comment and
                        // collect responses compare the string "200".
                        if (entity.getCode() == 200) {
                            mView.collectState(false);
                        }
                    }
                });
    }

    /**
     * 收藏视频
     */
    public void getVideoCollect() {
        // Requires a loaded detail for the video id. Only a "200" code marks the video as
        // collected, and errors are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("video_id", mVideoDetailEntity.getData().getId());
        VideoApi.getInstance().getVideoCollect(map).subscribe(new ExceptionObserver<VideoCollectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(VideoCollectEntity playInfo) {
                if (playInfo.getCode().equals("200")) {
                    mView.collectState(true);
                }
            }

            @Override
            protected void onError(ApiException e) {

            }
        });

    }
}
