/*
 * Singleton gateway for home-screen network requests. Each public method takes a parameter map
 * built by the caller, creates a Retrofit service through RetrofitManager, calls the matching
 * endpoint and returns the resulting RxJava Observable without subscribing to it. Most methods
 * send the map to CMSService or DefautService and apply TransformUtils.defaultSchedulers(). The
 * video, operating-position, evaluation, recommendation and buy-preference calls instead set the
 * IO scheduler for the request and the Android main thread for results directly. No request starts
 * until the caller subscribes, and the class keeps no state besides its single instance.
 */
package com.valmeza.home.api;

import com.zhuge.common.app.App;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.constants.APIConstants;
import com.zhuge.common.entity.BuyPreferenceEntity;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.entity.NewsTitleEntity;
import com.zhuge.common.entity.UpdateVersionRespEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.BottomAdvertisingEntity;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.entity.home.HomeKolInfo;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.entity.home.HomeNewVideoListEntity;
import com.zhuge.common.entity.home.HomeNewsEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

public class HomeApi {
    /**
     * Volatile, so a thread reading this field outside the lock sees either null or a fully
     * constructed instance.
     */
    private static volatile HomeApi mInstance;

    private HomeApi() {
    }

    public static HomeApi getInstance() {
        // The first check skips locking once the instance exists, which is every call after the
        // first.
        if (mInstance == null) {
            synchronized (HomeApi.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating their own instance.
                if (mInstance == null) {
                    mInstance = new HomeApi();
                }
            }
        }
        return mInstance;
    }

    // 首页模块权限
    public Observable<HomePermissions> showCityModule(@FieldMap Map<String, String> map) {
        // Stays null if building the request throws, so callers must check for null before
        // subscribing, unlike every other method here.
        Observable<HomePermissions> homePermissions = null;
        // Only exceptions raised while creating the service or assembling the Observable are
        // caught here. Network or parsing errors after subscription still reach the subscriber's
        // error callback.
        try {
            homePermissions = RetrofitManager.getInstance().create(CMSService.class).showCityModule(map).compose(TransformUtils.defaultSchedulers());
        } catch (Exception e) {
            // 出错时返回 null
        }
        return homePermissions;
    }

    // 首页顶部轮播banner
    public Observable<BannerEntity> showBanner(@FieldMap Map<String, String> map) {
        // Unlike showCityModule, an exception while building this request propagates straight to
        // the caller.
        return RetrofitManager.getInstance().create(CMSService.class).showBanner(map).compose(TransformUtils.defaultSchedulers());
    }

    // 首页导航
    public Observable<HomeTabEntity> showNavigation(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showNavigation(map).compose(TransformUtils.defaultSchedulers());
    }

    // 新闻资讯
    public Observable<HomeNewsEntity> showNews(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showNews(map).compose(TransformUtils.defaultSchedulers());
    }

    // 诸葛严选
    public Observable<HomeZhugeEntity> showZhuge(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showZhuge(map).compose(TransformUtils.defaultSchedulers());
    }

    // 话题
    public Observable<HomeTopicEntity> showTopic(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showTopic(map).compose(TransformUtils.defaultSchedulers());
    }

    // 热点资讯
    public Observable<HotInformationEntity> showNewsHots(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showNewsHots(map).compose(TransformUtils.defaultSchedulers());
    }

    // 好房推荐
    public Observable<HouseOptimizationEntity> showGoodRoom(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showGoodRoom(map).compose(TransformUtils.defaultSchedulers());
    }

    // 卖房推荐
    public Observable<SecondhandRecommendedEntity> showSellRecommend(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showSellRecommend(map).compose(TransformUtils.defaultSchedulers());
    }

    // 楼盘信息
    public Observable<HomeBuildingEntity> showHighOpinion(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showHighOpinion(map).compose(TransformUtils.defaultSchedulers());
    }

    // 猜你喜欢
    public Observable<HomeLikeEntity> showLike(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showLike(map).compose(TransformUtils.defaultSchedulers());
    }

    // 首页底部图片
    public Observable<BottomAdvertisingEntity> showBottom(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(CMSService.class).showBottom(map).compose(TransformUtils.defaultSchedulers());
    }

    // 软件升级
    public Observable<UpdateVersionRespEntity> checkUpdate() {
        // Builds its own parameters instead of taking a map: the current app version name plus
        // fixed platform and app-name values.
        Map<String, String> map = new HashMap<>();
        map.put("appVersion", App.getApp().getVersionName());
        map.put("appPlatform", "android");
        map.put("appName", "zgzf");
        // The endpoint URL comes from APIConstants and is passed explicitly. No scheduler
        // transform is applied, so the caller must choose the subscribe and observe threads
        // itself.
        return RetrofitManager.getInstance().create(DefautService.class).checkUpdate(APIConstants.getInstance().getCheckVersionUrl(), map);
    }

    //最新资讯获取url
    public Observable<List<NewsTitleEntity.DataBean>> getNewsTitleUrl(@FieldMap Map<String, String> map) {
        // Emits the list of news-title data beans directly rather than a wrapping entity.
        return RetrofitManager.getInstance().create(DefautService.class).getNewsTitleUrl(map).compose(TransformUtils.defaultSchedulers());
    }

    //获取城市
    public Observable<List<NewCity>> getCitys(@FieldMap Map<String, String> map) {
        // Goes to CMSService, while the neighbouring news-title, house-analysis and KOL calls go
        // to DefautService.
        return RetrofitManager.getInstance().create(CMSService.class).getCitys(map).compose(TransformUtils.defaultSchedulers());
    }

    //获取房屋分析
    public Observable<CityAnimationEntity.DataBean> getCityHouseData(@FieldMap Map<String, String> map) {
        // Emits only the inner DataBean, not the outer CityAnimationEntity.
        return RetrofitManager.getInstance().create(DefautService.class).getCityHouseData(map).compose(TransformUtils.defaultSchedulers());
    }

    //首页kol
    public Observable<HomeKolInfo.DataBean> getHomeKolImg(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getHomeKolInfo(map).compose(TransformUtils.defaultSchedulers());
    }

    //视频接口
    public Observable<HomeNewVideoListEntity> getHomeVideoList(@FieldMap Map<String, String> map) {
        // subscribeOn(Schedulers.io()) runs the request on the IO pool, and
        // observeOn(AndroidSchedulers.mainThread()) delivers results on the UI thread. Each method
        // below repeats this pair instead of using TransformUtils.
        return RetrofitManager.getInstance().create(DefautService.class).getHomeVideoList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //运营位接口
    public Observable<HomeOperatingEntity> getOperating(@FieldMap Map<String, String> map) {
        // Returns the same HomeOperatingEntity type as gethouseTopOperating, but from a different
        // DefautService endpoint.
        return RetrofitManager.getInstance().create(DefautService.class).getOperating(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //房源顶部运营位
    public Observable<HomeOperatingEntity> gethouseTopOperating(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).gethouseTopOperating(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //评测
    public Observable<HouseEvaluationEntity> getHouseEvaluation(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getHouseEvaluation(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //首页推荐
    public Observable<HomeRecommendEntity> getHomeRecommend(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getHomeRecommend(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    //是否有购房偏好信息
    public Observable<BuyPreferenceEntity> getHasBuyPreference(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(DefautService.class).getHasBuyPreference(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
