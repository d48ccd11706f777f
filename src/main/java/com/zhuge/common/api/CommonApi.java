/*
 * A lazily created singleton that wraps service calls in Observables. Each method asks
 * RetrofitManager for a CommonService or DefautService on every call and composes the result with
 * a TransformUtils transformer: defaultSchedulers for typed data, strSchedulers for the
 * mini-program tracking calls, and none for downloadFile. Callers pass request parameters as a
 * map, and no state is kept between calls.
 */
package com.zhuge.common.api;

import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.TodayPriceRoomEntity;
import com.zhuge.common.entity.VideoEntity;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.CommonService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * 公共接口（CommonService 及 DefautService 的公共部分）。返回 Result 的接口用 defaultSchedulers
 * 拆出 data；小程序埋点接口返回字符串。
 */
public class CommonApi {

    /**
     * volatile, so a thread that reads a non-null value also sees the finished constructor, which
     * double-checked locking depends on.
     */
    private static volatile CommonApi mInstance;

    private CommonApi() {
    }

    public static CommonApi getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both passed the first check from each constructing one.
        if (null == mInstance) {
            synchronized (CommonApi.class) {
                if (null == mInstance) {
                    mInstance = new CommonApi();
                }
            }
        }
        return mInstance;
    }

    private CommonService commonService() {
        // No service reference is stored; a new one is requested each time.
        return RetrofitManager.getInstance().create(CommonService.class);
    }

    private DefautService defautService() {
        return RetrofitManager.getInstance().create(DefautService.class);
    }

    /*经纪人控制信息*/
    public Observable<ControlBroker> controlBroker(Map<String, String> map) {
        // DefautService backs this call and the two daily price and room calls; the rest of the
        // class uses CommonService.
        return defautService().controlBroker(map).compose(TransformUtils.<ControlBroker>defaultSchedulers());
    }

    public Observable<TodayPriceRoomEntity.DataBean> getHousePriceToday(Map<String, String> map) {
        return defautService().getHousePriceToday(map).compose(TransformUtils.<TodayPriceRoomEntity.DataBean>defaultSchedulers());
    }

    public Observable<TodayPriceRoomEntity.DataBean> getHouseRoomToday(Map<String, String> map) {
        return defautService().getHouseRoomToday(map).compose(TransformUtils.<TodayPriceRoomEntity.DataBean>defaultSchedulers());
    }

    public Observable<ExpertExplainDataEntity> getExpertReadList(Map<String, String> map) {
        return commonService().getExpertReadList(map).compose(TransformUtils.<ExpertExplainDataEntity>defaultSchedulers());
    }

    public Observable<Boolean> thumbExpertExplain(Map<String, String> map) {
        return commonService().thumbExpertExplain(map).compose(TransformUtils.<Boolean>defaultSchedulers());
    }

    public Observable<BoroughReportEntity> getBoroughReport(Map<String, String> map) {
        return commonService().getBoroughReport(map).compose(TransformUtils.<BoroughReportEntity>defaultSchedulers());
    }

    public Observable<BoroughReportEntity> boroughReportStatistic(Map<String, String> map) {
        return commonService().boroughReportStatistic(map).compose(TransformUtils.<BoroughReportEntity>defaultSchedulers());
    }

    public Observable<BoroughBrokerVideoDataEntity> getBoroughBrokerVideoList(Map<String, String> map) {
        return commonService().getBoroughBrokerVideoList(map).compose(TransformUtils.<BoroughBrokerVideoDataEntity>defaultSchedulers());
    }

    public Observable<BoroughBrokerVideoDataEntity> getNewHouseBrokerVideoList(Map<String, String> map) {
        // Calls CommonService.getNewHouseVideoList but reuses the borough result type.
        return commonService().getNewHouseVideoList(map).compose(TransformUtils.<BoroughBrokerVideoDataEntity>defaultSchedulers());
    }

    public Observable<SecondHouseBrokerVideoDataEntity> getSecondHouseBrokerVideoList(Map<String, String> map) {
        return commonService().getSecondHouseVideoList(map).compose(TransformUtils.<SecondHouseBrokerVideoDataEntity>defaultSchedulers());
    }

    /*上传文件（小视频），没有额外请求头*/
    public Observable<VideoEntity.DataBean> uploadFile(MultipartBody.Part file, Map<String, String> params) {
        // An empty header map is passed, so no extra request headers are sent.
        return commonService().uploadFile(file, new HashMap<String, String>(), params)
                .compose(TransformUtils.<VideoEntity.DataBean>defaultSchedulers());
    }

    /*下载文件，线程由调用方指定*/
    public Observable<ResponseBody> downloadFile(String url) {
        // No transformer is applied: the caller chooses the threads and reads the raw body.
        return commonService().download(url);
    }

    /*接口异常上报*/
    public Observable<String> traceApiException(Map<String, Object> params) {
        // The full URL is built here from the host ConfigManager returns at call time plus a fixed
        // path, and handed to the service.
        String url = ConfigManager.getInstance().getZgHost() + "/n_run/v1/app/traceApiException";
        return commonService().traceApiException(url, params).compose(TransformUtils.<String>defaultSchedulers());
    }

    /*小程序埋点：楼盘列表、详情、地图、拨打电话*/
    public Observable<String> viewHouseList(Map<String, String> map) {
        // strSchedulers here and in the next three calls matches their String result type.
        return commonService().viewHouseList(map).compose(TransformUtils.<String>strSchedulers());
    }

    public Observable<String> viewHouseDetail(Map<String, String> map) {
        return commonService().viewHouseDetail(map).compose(TransformUtils.<String>strSchedulers());
    }

    public Observable<String> viewMapDetail(Map<String, String> map) {
        return commonService().viewMapDetail(map).compose(TransformUtils.<String>strSchedulers());
    }

    public Observable<String> callPhone(Map<String, String> map) {
        return commonService().callPhone(map).compose(TransformUtils.<String>strSchedulers());
    }
}
