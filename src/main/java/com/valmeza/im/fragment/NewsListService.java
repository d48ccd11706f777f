/*
 * Retrofit declaration of a form-encoded POST for the push-message list. The map entries become
 * form fields, and the response comes back wrapped in Result, which NewsListApi unwraps.
 */
package com.valmeza.im.fragment;

import com.zhuge.common.entity.OmPushMessageData;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewsListService {
    /**
     * 获取系统数据推送列表
     */
    @Headers({"Domain-Name: zhuge"})
    @FormUrlEncoded
    @POST("/contentService/v1/adminPushs/omPushIndex")
    Observable<Result<OmPushMessageData>> getOmPushMessageList(@FieldMap Map<String, String> map);
}
