/*
 * Gives one shared entry point to the chat-card, block-list, feedback, tracking and click
 * endpoints declared in CommonService. Every method creates a fresh service proxy from
 * RetrofitManager, calls the matching endpoint and composes a TransformUtils transformer onto the
 * result. Endpoints whose service type is Result<T> go through defaultSchedulers, which by its
 * types turns the stream into one of plain T. Endpoints that return a raw JsonObject go through
 * jsonSchedulers instead. Callers only subscribe; the host for each call comes from the
 * Domain-Name header on the service method.
 */
package com.zhuge.common.netservice;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.FeedbackMenuEntity;
import com.zhuge.common.entity.im.IMPingbiEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CommonApi {

    private CommonApi() {
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile CommonApi mInstance;

    public static CommonApi getInstance() {
        if (null == mInstance) {
            synchronized (CommonApi.class) {
                if (null == mInstance) {
                    mInstance = new CommonApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * The service answers with Result<ImHtmlEntity>, and defaultSchedulers leaves subscribers with
     * the bare entity.
     */
    public Observable<ImHtmlEntity> getImCardJumpRule(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .getImCardJumpRule(params)
                .compose(TransformUtils.<ImHtmlEntity>defaultSchedulers());
    }

    /**
     * Add and delete share the same parameter map shape and both come back as raw JSON for the
     * caller to read.
     */
    public Observable<JsonObject> addBlackList(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .addBlackList(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    public Observable<JsonObject> delBlackList(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .delBlackList(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    public Observable<IMPingbiEntity> getBlackListStatus(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .getBlackListStatus(params)
                .compose(TransformUtils.<IMPingbiEntity>defaultSchedulers());
    }

    public Observable<JsonObject> useIm(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .useIm(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * Takes no parameters because the endpoint is a plain GET.
     */
    public Observable<List<FeedbackMenuEntity>> getFeedbackMenu() {
        return RetrofitManager.getInstance().create(CommonService.class)
                .getFeedbackMenu()
                .compose(TransformUtils.<List<FeedbackMenuEntity>>defaultSchedulers());
    }

    public Observable<JsonObject> addFeedbackInfo(Map<String, String> params) {
        return RetrofitManager.getInstance().create(CommonService.class)
                .addFeedbackInfo(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 点击电话
     */
    public Observable<JsonObject> clicktel(Map<String, String> params) {
        // Calls addClick, which is routed to the "ymd" domain, not "galtavo".
        return RetrofitManager.getInstance().create(CommonService.class)
                .addClick(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }
}
