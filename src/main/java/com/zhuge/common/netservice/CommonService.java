/*
 * Declares the Retrofit endpoints used by CommonApi. Each method carries a Domain-Name header
 * naming the host group it should go to. The OkHttp client wrapped by RetrofitUrlManager replaces
 * the base URL according to that header. POST methods send their map as form fields, and GET
 * methods send it as a query string. Some responses are wrapped in Result and others are raw
 * JsonObject, which decides the transformer CommonApi applies.
 */
package com.zhuge.common.netservice;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.FeedbackMenuEntity;
import com.zhuge.common.entity.im.IMPingbiEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommonService {

    /**
     * Form fields need FormUrlEncoded; removing it makes Retrofit reject the FieldMap parameter.
     */
    @Headers({"Domain-Name:galtavo"})
    @FormUrlEncoded
    @POST("/API/ImMsg/getImCardJumpRule")
    Observable<Result<ImHtmlEntity>> getImCardJumpRule(@FieldMap Map<String, String> params);

    @Headers({"Domain-Name:galtavo"})
    @FormUrlEncoded
    @POST("/API/ImMsg/addBlackList")
    Observable<JsonObject> addBlackList(@FieldMap Map<String, String> params);

    @Headers({"Domain-Name:galtavo"})
    @FormUrlEncoded
    @POST("/API/ImMsg/delBlackList")
    Observable<JsonObject> delBlackList(@FieldMap Map<String, String> params);

    @Headers({"Domain-Name:galtavo"})
    @FormUrlEncoded
    @POST("/API/ImMsg/getBlackListStatus")
    Observable<Result<IMPingbiEntity>> getBlackListStatus(@FieldMap Map<String, String> params);

    /**
     * This is the only endpoint routed to the trend host, unlike its galtavo neighbours.
     */
    @Headers({"Domain-Name:trend"})
    @FormUrlEncoded
    @POST("/MiniProgram/v1/Sensors/useIm")
    Observable<JsonObject> useIm(@FieldMap Map<String, String> params);

    /**
     * Has no FormUrlEncoded annotation because it is a GET with no body.
     */
    @Headers({"Domain-Name:galtavo"})
    @GET("/API/ImMsg/getFeedbackMenu")
    Observable<Result<List<FeedbackMenuEntity>>> getFeedbackMenu();

    @Headers({"Domain-Name:galtavo"})
    @FormUrlEncoded
    @POST("/API/ImMsg/addFeedbackInfo")
    Observable<JsonObject> addFeedbackInfo(@FieldMap Map<String, String> params);

    /**
     * Routed to the ymd host group rather than the galtavo one used by the chat endpoints.
     */
    @Headers({"Domain-Name:ymd"})
    @FormUrlEncoded
    @POST("/v1/click/addClick")
    Observable<JsonObject> addClick(@FieldMap Map<String, String> params);

    /**
     * 马上预约
     */
    @Headers({"Domain-Name:zhuge"})
    @GET("/newhouse/api/v2/promotion/order")
    Observable<JsonObject> subscribeNow(@QueryMap Map<String, String> params);

    // 收藏/取消收藏
    @Headers({"Domain-Name:zhuge"})
    @GET("/newhouse/api/v2/Collet/getAddCollet")
    Observable<Result> getCmsCollect(@QueryMap Map<String, String> params);
}
