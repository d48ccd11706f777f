/*
 * Declares the Retrofit endpoints for fetching the video category list and for posting a new
 * video's details as a map body. Both are POSTs that return an Observable of a Result wrapper and
 * carry a Domain-Name header.
 */
package com.galtavo.microshoot.network;

import com.zhuge.net.bean.Result;
import com.galtavo.microshoot.bean.VideoCategoryEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MicrosShootService {
    /**
     * 获取视频分类列表
     */
    @Headers({"Domain-Name: zhuge"})
    @POST("/c_api/api/v1/video/category/list")
    Observable<Result<List<VideoCategoryEntity>>> getVideoCategoryList();

    /**
     * 添加视频数据
     */
    @Headers({"Domain-Name: zhuge"})
    @POST("/c_api/api/v1/video/create")
    Observable<Result<VideoCategoryEntity>> relationVideo(@Body Map<String, Object> body);
}
