/*
 * Declares seven form-encoded POST endpoints under /n_resource/v1, split across video, comment and
 * collection paths; each sends its map entries as form fields and returns its own entity type.
 */
package com.zhuge.common.api;

import com.zhuge.common.bean.CommentEntity;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.bean.VideoCollectEntity;
import com.zhuge.common.bean.VideoDetailEntity;
import com.zhuge.common.bean.VideoDetailLikeEntity;
import com.zhuge.common.bean.VideolistEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 视频列表、详情、点赞、评论、收藏（资源服务，与 /n_resource/v1/video、/n_resource/v1/collection 同一服务）。
 * 返回体不套 Result，调用方自行判断 code。
 */
public interface VideoService {

    /**
     * Every method carries this same Domain-Name header; a new endpoint should carry it too so it
     * is sent the same way as the others.
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/videoList")
    Observable<VideolistEntity> getVideoList(@FieldMap Map<String, String> map);

    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/videoDetail")
    Observable<VideoDetailEntity> getVideoDetail(@FieldMap Map<String, String> map);

    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/like")
    Observable<VideoDetailLikeEntity> getLike(@FieldMap Map<String, String> map);

    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/cancelLike")
    Observable<VideoDetailLikeEntity> getCancelLike(@FieldMap Map<String, String> map);

    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/comment/add")
    Observable<CommentEntity> addComment(@FieldMap Map<String, String> map);

    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/comment/list")
    Observable<CommentListEntity> getCommentList(@FieldMap Map<String, String> map);

    /**
     * The name says get, but the path is collection/add, so calling it adds a collection entry.
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/collection/add")
    Observable<VideoCollectEntity> getVideoCollect(@FieldMap Map<String, String> map);
}
