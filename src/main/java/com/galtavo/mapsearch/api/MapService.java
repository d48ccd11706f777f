/*
 * Declares Retrofit endpoints for house search, filter terms and map data, each returning an
 * RxJava Observable. Most wrap the payload in Result; getGetHouseTermRequest returns the body as a
 * String and getNHTerm returns the entity itself. Methods marked FormUrlEncoded send their map as
 * form fields, and GET methods send it as query parameters. Map endpoints carry the
 * MAP_DOMAIN_NAME header, while the search and term paths end in the version suffix.
 */
package com.galtavo.mapsearch.api;

import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.net.bean.Result;
import com.galtavo.mapsearch.entity.CityCenterPointEntity;
import com.galtavo.mapsearch.entity.NewCityAreaEntity;
import com.galtavo.mapsearch.entity.NewHouseListEntity;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;
import com.galtavo.mapsearch.entity.SecondRentHouseNumEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MapService {

    /**
     * Appended to the search and term paths, e.g. "/API/House/search/addon/V3_1_4".
     */
    String version = "/addon/V3_1_4";
    /**
     * Prefix for the city center, new-house area and new-house list paths under "/map"; the sell
     * and rent map paths do not use it.
     */
    String MAP_VERSION = "/v1";
    /**
     * Prefix for the new-house filter path, which takes only the city as a query parameter and
     * sends a different Domain-Name header value.
     */
    String CMS_VERSION = "/newhouse/api/v2";
    String MAP_DOMAIN_NAME = "Domain-Name: map";


    /**
     * Form-encoded POST that sends every map entry as a form field.
     */
    @FormUrlEncoded
    @POST("/API/House/search" + version)
    Observable<Result<HouseListEntity.DataEntity>> getBoroughSearch(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/API/House/searchRentList" + version)
    Observable<Result<HouseListEntity.DataEntity>> searchRentList(@FieldMap Map<String, String> map);

    /**
     * The only GET among the versioned endpoints; its map entries become query parameters.
     */
    @GET("/API/HouseTerm/getrenthousetermandroid" + version)
    Observable<Result<FilterEntity.FilterDataBean>> getMoreTerm(@QueryMap Map<String, String> map);

    /**
     * Returns the raw response body as a String without the Result wrapper, so the caller parses
     * it.
     */
    @FormUrlEncoded
    @POST("/API/HouseTerm/gethouseterm" + version)
    Observable<String> getGetHouseTermRequest(@FieldMap Map<String, String> map);

    /**
     * 获取中心点坐标
     */
    @Headers(MAP_DOMAIN_NAME)
    @GET(MAP_VERSION + "/map/city")
    Observable<Result<CityCenterPointEntity>> getCityCenterPoint(@QueryMap Map<String, String> map);


    /**
     * 获取新房区域
     */
    @Headers(MAP_DOMAIN_NAME)
    @GET(MAP_VERSION + "/map/newhouse/cityarea")
    Observable<Result<List<NewCityAreaEntity>>> getNewHouseArea(@QueryMap Map<String, String> map);

    /**
     * 获取新房列表
     */
    @Headers(MAP_DOMAIN_NAME)
    @GET(MAP_VERSION + "/map/newhouse/complex")
    Observable<Result<NewHouseListEntity>> getNewHouseList(@QueryMap Map<String, String> map);

    /**
     * 获取二手房区域
     */
    @Headers(MAP_DOMAIN_NAME)
    @FormUrlEncoded
    @POST("/sellmap/GetIds")
    Observable<Result<SecondRentCityAreaEntity>> getSecondArea(@FieldMap Map<String, String> map);

    /**
     * 获取二手房房屋数量
     */
    @Headers(MAP_DOMAIN_NAME)
    @FormUrlEncoded
    @POST("/sellmap/GetHouseNumeCount")
    Observable<Result<SecondRentHouseNumEntity>> getSecondHouseNum(@FieldMap Map<String, String> map);

    /**
     * 获取租房区域
     */
    @Headers(MAP_DOMAIN_NAME)
    @FormUrlEncoded
    @POST("/rentmap/GetIds")
    Observable<Result<SecondRentCityAreaEntity>> getRentArea(@FieldMap Map<String, String> map);

    /**
     * 获取租房房屋数量
     */
    @Headers(MAP_DOMAIN_NAME)
    @FormUrlEncoded
    @POST("/rentmap/GetHouseNumeCount")
    Observable<Result<SecondRentHouseNumEntity>> getRentHouseNum(@FieldMap Map<String, String> map);


    /***
     * 获取新房筛选
     */
    @Headers("Domain-Name: zhuge")
    @GET(CMS_VERSION + "/house_term/gethouseterm")
    Observable<CmsTermNewHouseEntity> getNHTerm(@Query("city") String city);

}
