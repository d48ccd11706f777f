/*
 * Lazily created singleton that serves the push-message list request. Each call builds the service
 * from RetrofitManager and applies the shared scheduler transform.
 */
package com.valmeza.im.fragment;

import com.zhuge.common.entity.OmPushMessageData;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;

public class NewsListApi {
    /**
     * The field is volatile so the double-checked locking in getInstance never hands out a partly
     * built instance to another thread.
     */
    private static volatile NewsListApi INSTANCE = null;

    private NewsListApi() {
    }

    public static NewsListApi getInstance() {
        if (INSTANCE == null) {
            synchronized (NewsListApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NewsListApi();
                }
            }
        }
        return INSTANCE;
    }

    public Observable<OmPushMessageData> getOmPushMessageList(@FieldMap Map<String, String> map) {
        // The service emits Result<OmPushMessageData> while this method returns OmPushMessageData,
        // so the composed transformer also unwraps the Result.
        return RetrofitManager.getInstance()
                .create(NewsListService.class)
                .getOmPushMessageList(map)
                .compose(TransformUtils.defaultSchedulers());
    }
}
