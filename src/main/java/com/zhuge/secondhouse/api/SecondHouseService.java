/*
 * Declares the HTTP endpoints used by the second-hand housing screens for Retrofit: house and
 * borough details, broker contacts and guarantees, likes, subway and area filters, factor
 * subscriptions, owner sale entrusts, image upload, list banners and quick entries, and VR links.
 * Most methods send a form-encoded POST whose body is built from the given map of string fields.
 * The one GET sends its map as query parameters, and the upload sends a single multipart part.
 * Results come back as RxJava Observables, so a request only starts once the Observable is
 * subscribed. The return types differ: raw String bodies, Result-wrapped entities, Gson
 * JsonObject, or a bare entity. Callers parse each one in a different way.
 */
package com.zhuge.secondhouse.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.net.bean.Result;
import com.zhuge.secondhouse.entitys.BoroughCompeledHistoryEntity;
import com.zhuge.secondhouse.entitys.BoroughIntermediaryInfo;
import com.zhuge.secondhouse.entitys.EntrustDetailInfo;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.FeedbackEntity;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;
import com.zhuge.secondhouse.entitys.SelectHouseMsgEntity;
import com.zhuge.secondhouse.entitys.TrustComitInfomation;
import com.zhuge.secondhouse.entitys.TrustInterimdiaryInfo;
import com.zhuge.secondhouse.entitys.TrustPictureEntity;
import com.zhuge.secondhouse.entitys.TurstSucceedInfo;
import com.zhuge.secondhouse.entitys.VrBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 二手房的网络请求
 */

public interface SecondHouseService {

    /**
     * Version suffix used only by the image upload path, which spells its own "/addon/" before
     * this value, so the final path is "/API/Broker/uplaodimage/addon/B2_7". Interface fields are
     * implicitly public static final, and because this one is a compile-time constant it can be
     * joined into annotation values. Replacing it with anything that is not a constant expression
     * would stop every annotation that uses it from compiling.
     */
    String b_version = "B2_7";
    /**
     * Suffix appended to most house, borough, like, subway, city, subscription, feedback and
     * finished-deal paths. It starts with a slash, so it joins the path with no extra separator:
     * "/API/House/houseinfo" + version gives "/API/House/houseinfo/addon/V3_1_4". The
     * owner-entrust, company-recommend, VR, my-house-detail and ad-banner paths do not use it. The
     * quick-entry module path writes the same suffix as a literal, so changing this constant does
     * not move that endpoint. Like b_version, it must stay a compile-time constant for the
     * annotations to compile.
     */
    String version = "/addon/V3_1_4";


    /**
     * 获取房源信息
     */
    @FormUrlEncoded
    @POST("/API/House/houseinfo" + version)
    Observable<String> getHouseSourceInfoStr(@FieldMap Map<String, String> fields);

    /**
     * 获取小区信息
     */
    @FormUrlEncoded
    @POST("/API/House/getboroughdata" + version)
    Observable<String> getBoroughInfoStr(@FieldMap Map<String, String> fields);

    /**
     * 获取经纪人联系方式（电话各字段）
     */
    @FormUrlEncoded
    @POST("/API/house/getbrokertel" + version)
    Observable<String> getBrokerTelStr(@FieldMap Map<String, String> fields);

    /**
     * 获取获取经纪人担保
     */
    @FormUrlEncoded
    @POST("/API/House/housebrokerclaim" + version)
    Observable<String> getHouseBrokerClaimStr(@FieldMap Map<String, String> fields);

    /**
     * 获取获取房源时光回放
     */
    @FormUrlEncoded
    @POST("/API/House/houseInfoTimeMachine" + version)
    Observable<String> getHouseInfoTimeMachineStr(@FieldMap Map<String, String> fields);

    /**
     * 获取房源点评列表
     */
    @FormUrlEncoded
    @POST("/API/House/getCommentListData" + version)
    Observable<String> getHouseDescriptionStr(@FieldMap Map<String, String> fields);

    /**
     * 按平台获取经纪人列表
     */
    @FormUrlEncoded
    @POST("/API/House/getBrokerListByPlatform" + version)
    Observable<String> getGetBrokerListByPlatformStr(@FieldMap Map<String, String> fields);


    /**
     * 设置或取消LIKE（关注）
     */
    @FormUrlEncoded
    @POST("/API/Like/likeattitude" + version)
    Observable<String> getLikeattitudeStr(@FieldMap Map<String, String> fields);

    /**
     * 删除已关注的房产（房源 or 小区）
     */
    @FormUrlEncoded
    @POST("/API/Like/userdeletelike" + version)
    Observable<String> getUserDeleteLikeStr(@FieldMap Map<String, String> fields);

    /**
     * 获取地铁列表
     */
    @FormUrlEncoded
    @POST("/API/Subway/getStations" + version)
    Observable<String> getSubwayRequest(@FieldMap Map<String, String> fields);


    /**
     * 获取附近范围地理位置列表
     */
    @FormUrlEncoded
    @POST("/API/CityItem/getNearbyTerm" + version)
    Observable<String> getNearbyTermRequest(@FieldMap Map<String, String> fields);


    /**
     * 获取区域列表
     */
    @FormUrlEncoded
    @POST("/API/CityItem/getArea" + version)
    Observable<String> getCityRequest(@FieldMap Map<String, String> fields);


    /**
     * 获取房源定制标签
     */
    @FormUrlEncoded
    @POST("/API/HouseTerm/gethouseterm" + version)
    Observable<String> getGetHouseTermRequest(@FieldMap Map<String, String> fields);


    /**
     * 获取不同的房源对比字段
     */
    @FormUrlEncoded
    @POST("/API/House/getcompare" + version)
    Observable<String> getDetailsCompareStr(@FieldMap Map<String, String> fields);


    /**
     * 获取楼栋带户数据
     */
    @FormUrlEncoded
    @POST("/API/Borough/getBoroughData" + version)
    Observable<String> getBoroughdataStr(@FieldMap Map<String, String> fields);


    /**
     * 根据房源uuid获取因子订阅状态
     */
    @FormUrlEncoded
    @POST("/API/Subscribe/getFactorSubscribeStatus" + version)
    Observable<String> getFactorSubscribeStatusStr(@FieldMap Map<String, String> fields);

    /**
     * 根据房源uuid添加因子订阅
     */
    @FormUrlEncoded
    @POST("/API/Subscribe/addFactorSubscribe" + version)
    Observable<String> getAddFactorSubscribeStr(@FieldMap Map<String, String> fields);

    /**
     * 我要卖房
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/ownerEntrust")
    Observable<Result<TurstSucceedInfo.DataBean>> toCommitTrustInfo(@FieldMap Map<String, String> fields);

    /**
     * 委托：完善委托人信息
     */
    @FormUrlEncoded
    @POST(" /API/OwnerHousing/improveInfo")
    Observable<Result<TrustComitInfomation.DataBean>> commitTrusterInfo(@FieldMap Map<String, String> fields);

    /**
     * 委托：图片上传
     */
    @POST("/API/Broker/uplaodimage/addon/" + b_version)
    @Headers("Domain-Name: upload")
    @Multipart
    Observable<Result<TrustPictureEntity.DataBean>> fileUploadPicture(@Part MultipartBody.Part file);


    /**
     * 委托：获取委托房产列表
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/getEntrustList")
    Observable<Result<EntrustHouseInfo>> getEntrustList(@FieldMap Map<String, String> fields);

    /**
     * 委托：获取委托房产详情
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/getOwnerEntrust")
    Observable<Result<EntrustHouseInfo>> getEntrustHouseInfo(@FieldMap Map<String, String> fields);

    /**
     * 委托：获取委托详情
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/getEntrustDetails")
    Observable<Result<EntrustDetailInfo>> getEntrustDetails(@FieldMap Map<String, String> fields);

    /**
     * 委托：获取是否有中介服务
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/isEntrust")
    Observable<Result<BoroughIntermediaryInfo.DataBean>> getBoroughHaveIntermediary(@FieldMap Map<String, String> fields);

    /**
     * 委托：推荐经纪人
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/recommendBroker")
    Observable<Result<TrustInterimdiaryInfo.DataBean>> getInterimdiary(@FieldMap Map<String, String> fields);


    /**
     * 获取政府反馈信息
     */
    @FormUrlEncoded
    @POST("/API/FeedBack/feedInfoByGov" + version)
    Observable<Result<ArrayList<FeedbackEntity>>> feedInfoByGov(@FieldMap Map<String, String> fields);


    /**
     * 委托：获取获取委托楼盘已成交列表
     */
    @FormUrlEncoded
    @POST("/API/Borough/boroughfinish" + version)
    Observable<Result<List<BoroughCompeledHistoryEntity.DataBean>>> getBoroughCompeledHistory(@FieldMap Map<String, String> fields);

    /**
     * 委托：获取推荐中介列表
     */
    @FormUrlEncoded
    @POST("/API/CompanyRecommend/getSellRecommendBrokerList")
    Observable<String> getCompanyRecommendBrokerList(@FieldMap Map<String, String> fields);

    /**
     * 委托:获取中介服务评论列表
     */
    @FormUrlEncoded
    @POST("/API/CompanyRecommend/getSellBrokerCommentList")
    Observable<String> getCompanyRecommendBrokerCommentList(@FieldMap Map<String, String> fields);

    /**
     * 委托：更新委托房产信息
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/updateEntrust")
    Observable<JsonObject> changeHouseInfo(@FieldMap Map<String, String> fields);

    /**
     * 委托：查询委托房产调价记录
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/ownerPriceRecord")
    Observable<Result<PriceRecordInfo>> ownerPriceRecord(@FieldMap Map<String, String> fields);

    /**
     * 委托：更新业主出售价格
     */
    @FormUrlEncoded
    @POST("/API/OwnerHousing/updateOwnerPrice")
    Observable<JsonObject> updateOwnerPrice(@FieldMap Map<String, String> fields);

    /**
     * 获取我的房源详情
     */
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    @POST("/n_oldhouse/v1/oldhouse/getMyHouseDetail")
    Observable<SelectHouseMsgEntity> getMyHouseDetail(@FieldMap Map<String, String> fields);



    /**
     * 获取房源列表横幅广告
     */
    @Headers("Domain-Name: zhuge")
    @GET("/newhouse/ad/house/house_list/app_hengfu")
    Observable<Result<ArrayList<AdEntity>>> getAdBanner(@QueryMap Map<String, String> stringRequest);

    /**
     * 获取房源列表快速入口配置
     */
    @FormUrlEncoded
    @POST("/API/Home/getHouseListModule/addon/V3_1_4")
    Observable<Result<QuickEntryEntity>> getHouseListModule(@FieldMap Map<String,String> stringRequest);

    /**
     * 获取vr 的连接
     */
    @FormUrlEncoded
    @POST("/Vr/geturl")
    Observable<Result<VrBean>> getVrUrl(@FieldMap Map<String,String> stringRequest);
}
