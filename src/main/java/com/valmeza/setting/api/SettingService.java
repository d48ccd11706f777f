/*
 * Retrofit interface with two form-encoded POST calls, each returning an RxJava Observable of a
 * Result-wrapped body. Each call tags its request with a Domain-Name header.
 */
package com.valmeza.setting.api;

import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.net.bean.Result;
import com.valmeza.setting.entity.MyAskEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SettingService {

    /**
     * Must be a compile-time constant because it is joined into annotation paths. Changing it
     * changes both endpoints.
     */
    String homeVersion = "v1";

    /**
     * Every entry of the map is sent as a form field.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: wx"})
    @POST("/MiniProgram/" + homeVersion + "/FindHousePrice/showDefaultContent")
    Observable<Result<MyAssets>> showDefaultContent(@FieldMap HashMap<String, String> hashMap);

    // 我的问答,问答分类
    @FormUrlEncoded
    @Headers({"Domain-Name: zhuge"})
    @POST("/ask/" + homeVersion + "/User/myAskModel")
    Observable<Result<MyAskEntity>> myAskModel(@FieldMap HashMap<String, String> hashMap);

}
