/*
 * Declares more Retrofit endpoints: a streaming download from any URL, form POSTs to the zhuge and
 * wx domains, a multipart upload and a GET to a caller-supplied URL. Several wx logging calls
 * return Observable<String>, so they emit the raw body text instead of a Result. @Url replaces the
 * whole base URL with the given string, and @Streaming lets the caller read the download body as
 * it arrives instead of buffering it all in memory.
 */
package com.zhuge.common.network.services;

import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.OpenCityEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.VideoEntity;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * A converter that can produce String must be registered on Retrofit next to the one for Result;
 * otherwise creating the calls that return Observable<String> fails.
 */
public interface CommonService {
    /**
     * A constant only. The MiniProgram paths below write v1 literally, so changing this value
     * leaves them as they are.
     */
    String MINIPROGRAM_VERSION = "v1";

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * 小程序老房子查询是否开通城市
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/SellHouse/checkOpenCity")
    Observable<Result<OpenCityEntity>> checkOpenCity(@FieldMap Map<String, String> params);

    /**
     * Form POST with the zhuge header. Retrofit turns each map entry into one URL-encoded field of
     * the body.
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_run/v1/borough/getBoroughScore")
    Observable<Result<BoroughReportEntity>> getBoroughReport(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/v1/upload/file")
    Observable<Result<VideoEntity.DataBean>> uploadFile(@Part MultipartBody.Part file, @HeaderMap Map<String, String> header, @PartMap Map<String, String> params);

    /**
     * 小程序访问登录日志
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/userLogin")
    Observable<String> xcxapiLogin(@FieldMap Map<String, String> params);

    /**
     * 小程序楼盘列表页面访问日志
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/viewHouseList")
    Observable<String> viewHouseList(@FieldMap Map<String, String> params);

    /**
     * 小程序楼盘详情页面访问日志
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/viewHouseDetail")
    Observable<String> viewHouseDetail(@FieldMap Map<String, String> params);

    /**
     * 小程序地图详情
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/viewMapDetail")
    Observable<String> viewMapDetail(@FieldMap Map<String, String> params);
    /**
     * 小程序拨打电话
     */
    @Headers("Domain-Name: wx")
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/callPhone")
    Observable<String> callPhone(@FieldMap Map<String, String> params);

    /**
     * 经纪人视频列表
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/videoForNewhouse")
    Observable<Result<BoroughBrokerVideoDataEntity>> getNewHouseVideoList(@FieldMap Map<String, String> params);

    /**
     * 经纪人视频列表
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video")
    Observable<Result<SecondHouseBrokerVideoDataEntity>> getSecondHouseVideoList(@FieldMap Map<String, String> params);

    /**
     * 举报楼盘统计接口
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_run/v1/borough/statTimes")
    Observable<Result<BoroughReportEntity>> boroughReportStatistic(@FieldMap Map<String, String> params);
    /**
     * 获取楼盘经纪人视频列表
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_resource/v1/video/oldHouseBoroughVideo")
    Observable<Result<BoroughBrokerVideoDataEntity>> getBoroughBrokerVideoList(@FieldMap Map<String, String> params);

    /**
     * 获取专家解读列表
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_oldhouse/v1/Specialist/reportList")
    Observable<Result<ExpertExplainDataEntity>> getExpertReadList(@FieldMap Map<String, String> params);

    /**
     * 给专家解读点赞
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/n_oldhouse/v1/Specialist/praise")
    Observable<Result<Boolean>> thumbExpertExplain(@FieldMap Map<String, String> params);

    /**
     * Exception上报埋点(上报差异的服务)
     * @param url 当前上报地址，差异的服务器地址
     */
    @GET
    Observable<Result<String>> traceApiException(@Url String url, @QueryMap Map<String, Object> params);
}
