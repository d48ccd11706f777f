/*
 * Declares the HTTP endpoints behind the rent-house wrappers; Retrofit builds the implementation
 * from these annotations. Every method returns an Observable of the server's Result envelope,
 * which the wrappers either unwrap through TransformUtils or, for delRentLike, pass on whole. POST
 * endpoints take form-encoded field maps and most of them append the shared version suffix, while
 * GET endpoints send the map as a query string.
 */
package com.zhuge.renthouse.api;

import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.net.bean.Result;
import com.zhuge.common.bean.Area;
import com.zhuge.renthouse.entity.DisclaimerEntity;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.MylikeStatusEntity;
import com.zhuge.renthouse.entity.RentBrokerConmmentList;
import com.zhuge.renthouse.entity.RentFilterEntity;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.entity.RentNearyEntity;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;
import com.zhuge.common.bean.Subway;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RentService {

    /**
     * An interface field, so implicitly a static final constant; that lets it be concatenated into
     * annotation values, e.g. the next path becomes /API/Home/getRentListModule/addon/V3_1_4.
     * Changing it moves every suffixed endpoint at once.
     */
    String version="/addon/V3_1_4";
    @FormUrlEncoded
    @POST("/API/Home/getRentListModule"+version)
    Observable<Result<ArrayList<RentListModuleEntity>>> getRentListModule(@FieldMap Map<String, String> map);

    /**
     * The only GET endpoint that carries the version suffix; its map becomes query parameters.
     */
    @GET("/API/HouseTerm/getrenthousetermandroid"+version)
    Observable<Result<RentFilterEntity.FilterDataBean>> getMoreTerm(@QueryMap Map<String, String> map);

    /**
     * No version suffix, unlike most paths here.
     */
    @GET("/API/CityItem/getArea")
    Observable<Result<ArrayList<Area>>> getArea(@QueryMap Map<String, String> map);

    @GET("/API/Subway/getStations")
    Observable<Result<ArrayList<Subway>>> getLine(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/CityItem/getNearbyTerm"+version)
    Observable<Result<RentNearyEntity>> getNearbyTerm(@FieldMap Map<String, String> map);

    /**
     * The fixed Domain-Name header is added to this request only; no other endpoint here declares
     * a header.
     */
    @Headers("Domain-Name: zhuge")
    @GET("/newhouse/ad/house/rent_list/app_hengfu")
    Observable<Result<ArrayList<AdEntity>>> getRentHouseListTopAd(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/renthouseinfo"+version)
    Observable<Result<HouseDetailInfoEntity>> getHouseDetailInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/getBrokerListByRentHouse"+version)
    Observable<Result<BrokerInfoListEntity>> getBrokerListByRentHouse(@FieldMap Map<String, String> map);

    /**
     * Company-recommend paths have no version suffix.
     */
    @FormUrlEncoded
    @POST("/API/CompanyRecommend/getRentRecommendBrokerList")
    Observable<Result<BrokerInfoListEntity>> getCompanyRecommendBrokerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/FeedBack/feedbackAllContent"+version)
    Observable<Result<ArrayList<FeedBackEntity.DataBean>>> feedbackAllContent(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/getRentBrokerConmmentList"+version)
    Observable<Result<RentBrokerConmmentList>> getRentBrokerConmmentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/CompanyRecommend/getRentBrokerCommentList")
    Observable<Result<RentBrokerConmmentList>> getCompanyRecommendBrokerCommentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/houseInfoTimeMachine"+version)
    Observable<Result<HouseDetailTimeMachineEntity>> houseinfotimemachine(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/getApartmentInfo"+version)
    Observable<Result<HouseDetailInfoEntity>> getApartmentDetailInfo(@FieldMap Map<String, String> map);

    /**
     * Also unsuffixed, and written with a lowercase house segment where the other paths use House.
     */
    @FormUrlEncoded
    @POST("/API/house/getDisclaimer")
    Observable<Result<DisclaimerEntity.DataBean>> getDisclaimer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/FeedBack/feedInfoByGov"+version)
    Observable<Result<ArrayList<FeedbackEntity>>> feedInfoByGov(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/FeedBack/feedInfoCountByGov"+version)
    Observable<Result<FeedbackEntity>> feedInfoCountByGov(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/Like/getMylikeStatus"+version)
    Observable<Result<MylikeStatusEntity>> getMylikeStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/searchRentList"+version)
    Observable<Result<HouseListEntity.DataEntity>> searchRentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/getRentHouseType"+version)
    Observable<Result<HouseTypeEntity>> getRentHouseType(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/Subscribe/addFactorSubscribe"+version)
    Observable<Result<AddSubscribeEntity.DataBean>> getAddFactorSubscribe(@FieldMap Map<String, String> map);

    /**
     * Same path as getGetFactorSubscribeStatus below; the detail-page wrapper calls this method
     * and the home wrapper calls the other.
     */
    @FormUrlEncoded
    @POST("/API/Subscribe/getFactorSubscribeStatus"+version)
    Observable<Result<SubscribeStatusEntity.DataBean>> getFactorSubscribeStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/Subscribe/getFactorSubscribeStatus"+version)
    Observable<Result<SubscribeStatusEntity.DataBean>> getGetFactorSubscribeStatus(@FieldMap Map<String, String> map);

    /**
     * Declared with a raw Result, so no payload type is bound and the wrapper passes the envelope
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("/API/Like/userdeletelike"+version)
    Observable<Result> delRentLike(@FieldMap Map<String, String> params);
}
