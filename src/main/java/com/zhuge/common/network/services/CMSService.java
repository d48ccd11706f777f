/*
 * Declares Retrofit endpoints for home page sections, the city list, ads, feedback, user info and
 * SMS, each returning an RxJava Observable that emits the decoded response. POST methods are
 * @FormUrlEncoded and take their fields from a @FieldMap, so Retrofit builds a FormBody; GET
 * methods put their map into the query through @QueryMap. Each method sends a fixed Domain-Name
 * header: zhuge for all but the last two, which use wx. A Retrofit instance with an RxJava call
 * adapter and a converter for Result must create the implementation. Paths start with '/', so they
 * replace any path part of the base URL.
 */
package com.zhuge.common.network.services;

import com.zhuge.common.bean.JsCallApp;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.NewHotSearchBean;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ReportFeedbackEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.BottomAdvertisingEntity;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.entity.home.HomeNewsEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.entity.personal_center.OpenId;
import com.zhuge.common.entity.personal_center.OperationalLocation;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Only method signatures and constants live here; Retrofit builds each call from the annotations
 * at runtime. The POST bodies are FormBody instances with the form content type. So if the client
 * runs ParamsInterceptor, it reads them in parseParams and appends its fields to the body, while
 * the GET maps reach it as query parameters. getPersonalad passes no parameters, so its URL
 * carries no query of its own.
 */
public interface CMSService {
    /**
     * Interface fields are implicitly public static final, which makes this a compile-time
     * constant that can be concatenated inside an annotation: getSms resolves to
     * /newhouse/api/v2/sms/getsms.
     */
    String CMS_VERSION = "/newhouse/api/v2";
    /**
     * A constant prefix string. Annotation values must be constants, so a path that uses it has to
     * concatenate it directly into the annotation, as getSms does with CMS_VERSION.
     */
    String version = "/addon/V3_1_4";
    /**
     * The /home/v1/ paths above write their version literally rather than through this constant,
     * so a version change has to edit each of those annotations.
     */
    String homeVersion = "v1";


    /**
     * App首页Banner
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showBanner")
    Observable<Result<BannerEntity>> showBanner(
            @FieldMap Map<String, String> params);

    /**
     * App首页 顶部导航
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showNavigation")
    Observable<Result<HomeTabEntity>> showNavigation(
            @FieldMap Map<String, String> params);

    /**
     * App首页 猜你喜欢
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showLike")
    Observable<Result<HomeLikeEntity>> showLike(
            @FieldMap Map<String, String> params);


    /**
     * App首页 孤注专栏
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showZhuge")
    Observable<Result<HomeZhugeEntity>> showZhuge(
            @FieldMap Map<String, String> params);

    /**
     * App首页 热点资讯
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showNews")
    Observable<Result<HomeNewsEntity>> showNews(
            @FieldMap Map<String, String> params);

    /**
     * App首页 二手房推荐
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showSellRecommend")
    Observable<Result<SecondhandRecommendedEntity>> showSellRecommend(
            @FieldMap Map<String, String> params);

    /**
     * App首页 专题文章
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showTopic")
    Observable<Result<HomeTopicEntity>> showTopic(
            @FieldMap Map<String, String> params);

    /**
     * App首页 口碑楼盘
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showHighOpinion")
    Observable<Result<HomeBuildingEntity>> showHighOpinion(
            @FieldMap Map<String, String> params);

    /**
     * App首页 热点资讯推荐
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showNewsHots")
    Observable<Result<HotInformationEntity>> showNewsHots(
            @FieldMap Map<String, String> params);

    /**
     * 好房优选
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showGoodRoom")
    Observable<Result<HouseOptimizationEntity>> showGoodRoom(
            @FieldMap Map<String, String> params);

    /**
     * 获取城市列表
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Citychoice/getcity")
    Observable<Result<List<NewCity>>> getCitys(@FieldMap Map<String, String> params);


    /**
     * 控制接口
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showCityModule")
    Observable<Result<HomePermissions>> showCityModule(
            @FieldMap Map<String,String> params);


    /**
     * 新房底部广告
     */
    @Headers("Domain-Name: zhuge")
    @FormUrlEncoded
    @POST("/home/v1/Appindex/showBottom")
    Observable<Result<BottomAdvertisingEntity>> showBottom(
            @FieldMap Map<String,String> params);

    /**
     * 开机广告
     */
    @GET("/newhouse/ad/newhouse/index/app_kaiping")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<AdEntity>>> appKaiPing(@QueryMap Map<String, String> params);

    /**
     * 弹屏广告
     */
    @GET("/newhouse/ad/newhouse/index/app_tanping")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<AdEntity>>> appTanPing(@QueryMap Map<String, String> params);

    /**
     * 新房-资讯页面-资讯二级页面-资讯列表顶部广告
     */
    @GET("/newhouse/ad/newhouse/zi_xun_index/app_hengfu")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<AdEntity>>> getArticleTopAd(@QueryMap Map<String, String> params);

    /**
     * 新房-资讯页面-二级页面-信息流广告（资讯列表非置顶文章广告、每三篇间隔广告）
     */
    @GET("/newhouse/ad/newhouse/zi_xun_index/app_info")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<AdEntity>>> getArticleFlowAd(@QueryMap Map<String, String> params);

    /**
     * 新房楼盘页面-小区-左列表上拉更多广告（列表最底部出现一条）
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/newhouse/ad/house/community_list/app_info")
    Observable<Result<ArrayList<AdEntity>>> getBoroughHouseAdFlowThree(@FieldMap Map<String, String> params);

    /**
     * 新房楼盘页面-二手房-一级列表上拉更多广告（列表最底部出现一条）
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/newhouse/ad/house/house_list/app_info_three")
    Observable<Result<ArrayList<AdEntity>>> getSecondHouseAdFlowThree(@FieldMap Map<String, String> params);

    /**
     * 二手房楼盘页面-二手房-一级列表上拉更多广告（列表最底部出现一条）
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/newhouse/ad/house/house_list/app_info_one")
    Observable<Result<ArrayList<AdEntity>>> getSecondHouseAdFlowOne(@FieldMap Map<String, String> params);

    /**
     * 二手房楼盘页面-二手房-二级列表上拉更多广告（列表最底部出现一条）
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/newhouse/ad/house/house_list/app_info_two")
    Observable<Result<ArrayList<AdEntity>>> getSecondHouseAdFlowTwo(@FieldMap Map<String, String> params);

    /**
     * 二手房-城市广告
     */
    @GET("/newhouse/ad/newhouse/house_list/app_keyword")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<AdEntity>>> getSearchKeyWordAd(@QueryMap Map<String, String> params);

    /**
     * 二手房-城市搜索框广告
     */
    @GET("/newhouse/ad/newhouse/house_list/app_hot_search")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<NewHotSearchBean>>> getSearchHotWordAd(@QueryMap Map<String, String> params);

    /**
     * 小程序：用户反馈上传接口
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/userService/v1/Feedback")
    Observable<Result> feedback(@FieldMap HashMap<String, String> params);

    /**
     * 运营位接口
     */
    @GET("/home/v1/Personalad/getPersonalad")
    @Headers("Domain-Name: zhuge")
    Observable<Result<OperationalLocation>> getPersonalad();

    /**
     * 举报反馈内容接口
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/userService/v1/Feedback/showReason")
    Observable<Result<ReportFeedbackEntity>> getReportFeedback(@FieldMap Map<String, String> params);

    /**
     * 无忧经济人免责声明接口
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/userService/v1/Feedback/showStatement")
    Observable<Result<DisclaimerEntity.DataBean>> getDisclaimer(@FieldMap Map<String, String> params);

    /**
     * APP上传下载统计接口
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/n_oldhouse/v1/userLog/downStat")
    Observable<Result<JsCallApp>> downStat(@FieldMap Map<String, String> params);


    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST("/userService/v1/User/updateinfo")
    Observable<Result<UserDataEntity.DataBean.UserINfoBean>> updateUserInfo(@FieldMap Map<String, String> params);


    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    @POST(CMS_VERSION+"/sms/getsms")
    Observable<Result> getSms(@FieldMap Map<String, String> params);


    /**
     * Sends Domain-Name wx instead of zhuge. Here it is just a request header; any host switching
     * based on it has to happen in client code outside this interface. A null value in the query
     * map makes Retrofit throw when building the request.
     */
    @Headers("Domain-Name: wx")
    @GET("/MiniProgram/v1/User/getOpenIdByCid")
    Observable<Result<OpenId>> getOpenIdByCid(@QueryMap Map<String, String> params);


    @FormUrlEncoded
    @Headers("Domain-Name: wx")
    @POST("/MiniProgram/v1/FindHousePrice/getHousePriceList")
    Observable<Result<MyAssets>> getHousePriceList(@FieldMap Map<String, String> params);

}
