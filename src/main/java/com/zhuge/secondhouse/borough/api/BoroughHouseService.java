/*
 * Declares the Retrofit endpoints behind the borough screens; RetrofitManager builds proxies from
 * this interface and the Api classes call them. @FormUrlEncoded POSTs send the map entries as form
 * fields through @FieldMap, which Retrofit only accepts on form-encoded methods. GETs send them as
 * a query string through @QueryMap. Paths are joined at compile time from the constants below, and
 * several endpoints carry a Domain-Name header with the value zhuge, trend or galtavo. Most
 * responses are wrapped in Result for the Api classes to unwrap; the JsonObject and String ones
 * are not.
 */
package com.zhuge.secondhouse.borough.api;

import com.google.gson.JsonObject;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.net.bean.Result;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 小区接口
 */
public interface BoroughHouseService {
    /**
     * Interface fields are implicitly public static final, and each path joined with this value is
     * a compile-time constant. For example, "/API/Borough/getBoroughData" + version gives
     * "/API/Borough/getBoroughData/addon/V3_1_4". Editing the value therefore changes every path
     * that appends it, while the galtavo /API paths, which do not append it, stay the same.
     */
    String version = "/addon/V3_1_4";
    String homeVersion = "v1";
    /**
     * Prefix for the new-house endpoints: getCityAreaHouse resolves to
     * /newhouse/api/v2/house/gethouselist and getNewInterestSecondHouseList to
     * /newhouse/api/v2/house/getHotHouseInfo.
     */
    String CMS_VERSION = "/newhouse/api/v2";
    /**
     * Inserted into each trend path. For example, the rent trend GET becomes
     * /MiniProgram/v1/RentHouse/getRoomWeekAvgPriceByBorough/ with the map appended as a query
     * string.
     */
    String trendVersion = "v1";
    /**
     * Gives the question-and-answer path /ask/v1/Question/askList used by getWenda.
     */
    String WENDA_VERSION = "v1";


    /**
     * 搜索条件
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/API/HouseTerm/getBoroughTerm" + version)
    Observable<JsonObject> getBoroughTerm(@FieldMap Map<String, String> map);

    /**
     * 经纪人电话
     *
     * @param map
     * @return
     */
    @POST("/API/house/getbrokertel" + version)
    @FormUrlEncoded
    Observable<Result<BrokerTelEntity.DataBean>> getBrokerTel(@FieldMap Map<String, String> map);

    /**
     * 小区数据接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/API/Borough/getBoroughData" + version)
    Observable<JsonObject> getBoroughdata(@FieldMap Map<String, String> map);

    /**
     * 免责声明
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: zhuge"})
    @FormUrlEncoded
    @POST("/userService/v1/Feedback/showStatement")
    Observable<String> getDisclaimerStr(@FieldMap Map<String, String> map);

    /**
     * 附近小区
     *
     * @param map
     * @return
     */
    @POST("/API/Borough/getNearbyBoroughList" + version)
    @FormUrlEncoded
    Observable<Result<List<AroundBoroughEntity>>> getNearBoroughList(@FieldMap Map<String, String> map);

    /**
     * 小区租房趋势
     *
     * @param map
     * @return
     */
    @GET("/MiniProgram/" + trendVersion + "/RentHouse/getRoomWeekAvgPriceByBorough/")
    @Headers({"Domain-Name: trend"})
    Observable<Result<BoroughRentTrendEntity>> getRentBoroughTrend(@QueryMap Map<String, String> map);

    /**
     * 城市走势
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: trend"})
    @FormUrlEncoded
    @POST("/MiniProgram/" + trendVersion + "/CompositeIndex/getCityAreaListings/")
    Observable<Result<List<SecondTrendEntity>>> getSecondCityTrend(@FieldMap Map<String, String> map);

    /**
     * 城市区域走势
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: trend"})
    @FormUrlEncoded
    @POST("/MiniProgram/" + trendVersion + "/CompositeIndex/getCityArea2Listings/")
    Observable<Result<List<SecondTrendEntity>>> getSecondCity2Trend(@FieldMap Map<String, String> map);

    /**
     * 小区走势
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: trend"})
    @FormUrlEncoded
    @POST("/MiniProgram/" + trendVersion + "/CompositeIndex/getBoroughListings/")
    Observable<Result<List<SecondTrendEntity>>> getSecondBoroughTrend(@FieldMap Map<String, String> map);

    /**
     * 同区域新房在售信息
     *
     * @param map
     * @return
     */
    @GET(CMS_VERSION + "/house/gethouselist")
    @Headers({"Domain-Name: zhuge"})
    Observable<Result<CmsNewHouseEntity>> getCityAreaHouse(@QueryMap Map<String, String> map);

    /**
     * 小区在售
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: galtavo"})
    @POST("/API/Borough/getBoroughInfoHouseTypeList")
    @FormUrlEncoded
    Observable<Result<List<BoroughRoomEntity>>> getBoroughRoomList(@FieldMap Map<String, String> map);

    /**
     * 小区成交
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: galtavo"})
    @POST("/API/Borough/getBoroughHouseTypeList")
    @FormUrlEncoded
    Observable<JsonObject> getBoroughRoomTypeList(@FieldMap Map<String, String> map);

    /**
     * 小区问答
     *
     * @param map
     * @return
     */
    @Headers({"Domain-Name: zhuge"})
    @POST("/ask/" + WENDA_VERSION + "/Question/askList")
    @FormUrlEncoded
    Observable<Result<BoroughAskEntity>> getWenda(@FieldMap Map<String, String> map);


    /**
     * 猜你喜欢
     *
     * @param map
     * @return
     */
    @POST("/API/Recommend/getLikeHouse")
    @FormUrlEncoded
    Observable<Result<InterestSecondHouseBean>> getInterestSecondHouseList(@FieldMap Map<String, String> map);

    /**
     * 热门新房
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: zhuge"})
    @POST(CMS_VERSION + "/house/getHotHouseInfo")
    Observable<Result<ArrayList<InterestNewHouseBean.DataBean>>> getNewInterestSecondHouseList(@FieldMap Map<String, String> map);


}
