/*
 * A singleton with the same double-checked creation as the other Api classes, wrapping three
 * CMSService calls; getReason and getDisclaimer use defaultSchedulers with typed results, while
 * getFeedback uses noBodySchedulers and hands back a Result.
 */
package com.zhuge.common.api;

import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ReportFeedbackEntity;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报反馈与免责声明接口（CMSService，userService 服务）。
 */
public class ReportFeedbackApi {

    private static volatile ReportFeedbackApi mInstance;

    private ReportFeedbackApi() {
    }

    public static ReportFeedbackApi getInstance() {
        if (null == mInstance) {
            synchronized (ReportFeedbackApi.class) {
                if (null == mInstance) {
                    mInstance = new ReportFeedbackApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Requested from RetrofitManager on each call, not stored.
     */
    private CMSService service() {
        return RetrofitManager.getInstance().create(CMSService.class);
    }

    /*举报原因列表*/
    public Observable<ReportFeedbackEntity> getReason(Map<String, String> params) {
        return service().getReportFeedback(params).compose(TransformUtils.<ReportFeedbackEntity>defaultSchedulers());
    }

    /*提交举报，只关心成功与否*/
    public Observable<Result> getFeedback(HashMap<String, String> params) {
        // Takes a HashMap rather than a Map, and its transformer has no type argument, so
        // subscribers receive Result itself.
        return service().feedback(params).compose(TransformUtils.noBodySchedulers());
    }

    /*免责声明*/
    public Observable<DisclaimerEntity.DataBean> getDisclaimer(Map<String, String> params) {
        return service().getDisclaimer(params).compose(TransformUtils.<DisclaimerEntity.DataBean>defaultSchedulers());
    }
}
