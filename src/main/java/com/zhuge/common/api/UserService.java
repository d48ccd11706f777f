/*
 * A Retrofit interface whose two form-encoded POSTs send the map entries as fields and return the
 * raw JSON object.
 */
package com.zhuge.common.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户设备信息上报（UserInfoUtils）。
 */
public interface UserService {

    /**
     * Appended to both paths, giving for example /API/Member/setDevices/addon/V3_1_4.
     */
    String version = "/addon/V3_1_4";

    /**
     * 上报推送注册 id、运营商等设备信息
     */
    @FormUrlEncoded
    @POST("/API/Member/jjrzgzfdevice" + version)
    Observable<JsonObject> jjrzgzfdevice(@FieldMap Map<String, String> map);

    /**
     * token 变化时上报新旧 token 与设备
     */
    @FormUrlEncoded
    @POST("/API/Member/setDevices" + version)
    Observable<JsonObject> getSetDevices(@FieldMap Map<String, String> map);
}
