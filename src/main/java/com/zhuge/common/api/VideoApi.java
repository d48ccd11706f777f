/*
 * A lazily created singleton with double-checked locking that forwards each map to the matching
 * VideoService call and composes it with TransformUtils.jsonSchedulers. Every method follows this
 * one pattern, so a new endpoint needs only a VideoService method and a wrapper here.
 */
package com.zhuge.common.api;

import com.zhuge.common.bean.CommentEntity;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.bean.VideoCollectEntity;
import com.zhuge.common.bean.VideoDetailEntity;
import com.zhuge.common.bean.VideoDetailLikeEntity;
import com.zhuge.common.bean.VideolistEntity;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 视频相关接口（VideoService），结果在主线程回调。
 */
public class VideoApi {

    /**
     * volatile makes the instance safely visible to other threads once the locked check has built
     * it.
     */
    private static volatile VideoApi mInstance;

    private VideoApi() {
    }

    public static VideoApi getInstance() {
        if (null == mInstance) {
            synchronized (VideoApi.class) {
                if (null == mInstance) {
                    mInstance = new VideoApi();
                }
            }
        }
        return mInstance;
    }

    private VideoService service() {
        // A service is requested on every call rather than kept in a field.
        return RetrofitManager.getInstance().create(VideoService.class);
    }

    public Observable<VideolistEntity> getVideoList(Map<String, String> map) {
        return service().getVideoList(map).compose(TransformUtils.<VideolistEntity>jsonSchedulers());
    }

    public Observable<VideoDetailEntity> getVideoDetail(Map<String, String> map) {
        return service().getVideoDetail(map).compose(TransformUtils.<VideoDetailEntity>jsonSchedulers());
    }

    public Observable<VideoDetailLikeEntity> getLike(Map<String, String> map) {
        return service().getLike(map).compose(TransformUtils.<VideoDetailLikeEntity>jsonSchedulers());
    }

    public Observable<VideoDetailLikeEntity> getCancelLike(Map<String, String> map) {
        // Like and cancel like return the same entity type, so callers tell the results apart only
        // by which method they called.
        return service().getCancelLike(map).compose(TransformUtils.<VideoDetailLikeEntity>jsonSchedulers());
    }

    public Observable<CommentEntity> addComment(Map<String, String> map) {
        return service().addComment(map).compose(TransformUtils.<CommentEntity>jsonSchedulers());
    }

    public Observable<CommentListEntity> getCommentList(Map<String, String> map) {
        return service().getCommentList(map).compose(TransformUtils.<CommentListEntity>jsonSchedulers());
    }

    public Observable<VideoCollectEntity> getVideoCollect(Map<String, String> map) {
        return service().getVideoCollect(map).compose(TransformUtils.<VideoCollectEntity>jsonSchedulers());
    }
}
