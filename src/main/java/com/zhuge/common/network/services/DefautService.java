/*
 * Declares the HTTP API of the app's house, news, login, subscription, IM and user-centre backends
 * as a Retrofit service interface. Retrofit turns each annotated method into a request, and each
 * method returns an RxJava Observable of the parsed response. Form posts flatten the caller's map
 * into fields with @FieldMap, GET calls add it as query parameters with @QueryMap, and the two
 * login calls send a @Body map through whatever converter the Retrofit instance has. Most older
 * /API paths end in the shared version suffix. Calls tagged with a Domain-Name header carry one of
 * four labels: zhuge, galtavo, cfymd or hfzhuge.
 */
package com.zhuge.common.network.services;

import com.google.gson.JsonObject;
import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.CmsNewHouseEqualEntity;
import com.zhuge.common.bean.FrBorough;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.bean.LoginResultBean;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.Subway;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AgentEntity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchHotEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BoroughInfo;
import com.zhuge.common.entity.BrokerCityEntity;
import com.zhuge.common.entity.BrokerShopListEntity;
import com.zhuge.common.entity.BuyPreferenceEntity;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.entity.ClientVirtualPhoneEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsUserIminfo;
import com.zhuge.common.entity.CmsYmdUserIminfo;
import com.zhuge.common.entity.CollectionsEntity;
import com.zhuge.common.entity.ConsultantsEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.CouponsEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.common.entity.GetPictureCodeEntity;
import com.zhuge.common.entity.GuesswordEntity;
import com.zhuge.common.entity.HistoryDeviceEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.entity.InformationTitleEntity;
import com.zhuge.common.entity.MylikeStatusEntity;
import com.zhuge.common.entity.NewHouseAdviserBean;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.entity.NewsTitleEntity;
import com.zhuge.common.entity.RecommendEntity;
import com.zhuge.common.entity.RefreshTokenResultEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.entity.SearchSubEntity;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.SpecialCityEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.entity.TodayNewUpDownEntity;
import com.zhuge.common.entity.TodayPriceRoomEntity;
import com.zhuge.common.entity.UpdateVersionRespEntity;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.entity.UserCenterEntity;
import com.zhuge.common.entity.UserInfoEntity;
import com.zhuge.common.entity.WoUserInfoEntity;
import com.zhuge.common.entity.YunUserEntity;
import com.zhuge.common.entity.ZhuGeNewsEntity;
import com.zhuge.common.entity.home.DeleteVideoCollectionEntity;
import com.zhuge.common.entity.home.HomeKolInfo;
import com.zhuge.common.entity.home.HomeNewVideoListEntity;
import com.zhuge.common.entity.home.HomeVideoListEntity;
import com.zhuge.common.entity.login.NewUser;
import com.zhuge.common.entity.login.VerifyCode;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.model.Subscribe;
import com.zhuge.net.bean.Result;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DefautService {
    /**
     * Interface fields are implicitly public static final, so path + version is a compile-time
     * constant, which annotation values must be. For example, "/API/House/search" + version yields
     * "/API/House/search/addon/V3_1_4". In getArticleList, "/API/{url}" + version becomes
     * "/API/{url}/addon/V3_1_4", and that {url} is not marked encoded, so Retrofit percent-encodes
     * any slash the caller passes. Changing this value moves every path built from it at once.
     * getNewsTitleUrl spells the same suffix out literally, so that path would not follow the
     * change.
     */
    String version = "/addon/V3_1_4";

    /**
     * Also implicitly public static final. The B-series segments in the paths below, /addon/B1_8
     * and /addon/B3_1, are written out literally rather than built from this value, so changing it
     * leaves those paths as they are.
     */
    String b_version = "B2_7";
    /**
     * 获取推荐新闻
     */
    @POST("{url}")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<RecommendEntity.DataBean>> appNewsRecommendList(@FieldMap Map<String, String> map, @Path(value = "url", encoded = true) String url);

    /**
     * 获取各个标签新闻页列表
     */
    @POST("{url}")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<InformationEntity.DataBean>> appNewsList(@FieldMap Map<String, String> map, @Path(value = "url", encoded = true) String url);

    /**
     * 获取页面的标签列表:资讯新闻页面请求
     */
    @POST("/contentService/v1/News/getCategoryList")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<InformationTitleEntity.DataBean>> appNewsTypeList(@FieldMap Map<String, String> map);

    /**
     * pc新闻
     * @param map
     * @return
     */
    @POST("/contentService/v1/News/pcNewsList")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<InformationEntity.DataBean>> pcNewsTypeList(@FieldMap Map<String, String> map);



    /**
     * 获取页面的标签列表
     */
    @POST("/API/Subscribe/newsTitleUrl/addon/V3_1_4")
    @FormUrlEncoded
    Observable<Result<List<NewsTitleEntity.DataBean>>> getNewsTitleUrl(@FieldMap Map<String, String> map);

    /**
     * 获取资讯新闻列表
     *
     * @param url 接口路径
     */
    @POST("/API/{url}" + version)
    @FormUrlEncoded
    Observable<Result<List<ZhuGeNewsEntity.DataBean>>> getArticleList(@Path("url") String url, @FieldMap Map<String, String> map);

    /**
     * 获取服务器更新的信息
     */
    @POST
    @FormUrlEncoded
    Observable<UpdateVersionRespEntity> checkUpdate(@Url String url, @FieldMap Map<String, String> map);

    /**
     * 获取筛选信息
     */
    @POST("/API/HouseTerm/gethouseterm" + version)
    @FormUrlEncoded
    Observable<FilterEntity> getBoroughHouseTerm(@FieldMap Map<String, String> map);

    /**
     * 获取租房筛选信息
     */
    @POST("/API/HouseTerm/getrenthouseterm" + version)
    @FormUrlEncoded
    Observable<FilterEntity> getRentHouseTerm(@FieldMap Map<String, String> map);

    /**
     * 获取区域信息
     */
    @GET("/API/CityItem/getArea")
    Observable<Result<ArrayList<Area>>> getArea(@QueryMap Map<String, String> map);

    /**
     * 获取地铁信息
     */
    @GET("/API/Subway/getStations")
    Observable<Result<ArrayList<Subway>>> getLine(@QueryMap Map<String, String> map);

    /**
     * 获取小区楼栋列表
     */
    @POST("/API/Broker/boroughbuilding/addon/B1_8")
    @FormUrlEncoded
    Observable<Result<List<FrBorough>>> getBoroughBuildingList(@FieldMap Map<String, String> map);

    /**
     * 二手房和楼盘搜索
     */
    @POST("/API/Search/getborough" + version)
    @FormUrlEncoded
    Observable<Result<TodayBoroughEntity.DataBean>> getTodayBorough(@FieldMap Map<String, String> map);

    /**
     * 获取租房收藏列表
     *
     * @param map
     * @return
     */
    @POST("/API/Like/mylikeattitude" + version)
    @FormUrlEncoded
    Observable<Result<ArrayList<CollectionsEntity.DataBean>>> getRentMyLike(@FieldMap Map<String, String> map);

    /**
     * 更新手机端用户信息
     *
     * @param map
     * @return
     */
    @POST("/User/updateInfo" + version)
    @FormUrlEncoded
    Observable<JsonObject> getUpdateInfo(@FieldMap Map<String, String> map);

    /**
     * 根据城市id获取搜索城市
     *
     * @param map
     * @return
     */
    @POST("/API/city/getcity" + version)
    @FormUrlEncoded
    Observable<Result<List<NewCity>>> getCitys(@FieldMap Map<String, String> map);


    /**
     * 获取二手房今日房价数据
     */
    @POST("/API/Home/gethouseprice" + version)
    @FormUrlEncoded
    Observable<Result<TodayPriceRoomEntity.DataBean>> getHousePriceToday(@FieldMap Map<String, String> map);

    /**
     * 获取二手房租房今日房源数据
     */
    @POST("/API/Home/gethouseroom" + version)
    @FormUrlEncoded
    Observable<Result<TodayPriceRoomEntity.DataBean>> getHouseRoomToday(@FieldMap Map<String, String> map);

    /**
     * 获取今日新增、涨价、降价房源数据
     */
    @POST("/API/Home/gethousechange" + version)
    @FormUrlEncoded
    Observable<Result<TodayNewUpDownEntity.DataBean>> getHouseChangeToday(@FieldMap Map<String, String> map);


    /**
     * 获取二手房和租房的搜索列表
     *
     * @param map
     * @return
     */
    @POST("/API/House/search" + version)
    @FormUrlEncoded
    Observable<Result<HouseListEntity.DataEntity>> getBoroughSearch(@FieldMap Map<String, String> map);

    /**
     * 获取二手房和租房的搜索列表
     *
     * @param map
     * @return
     */
    @POST("/API/House/search" + version)
    @FormUrlEncoded
    Observable<JsonObject> getSearch(@FieldMap Map<String, String> map);

    /**
     * 获取租房搜索列表
     */
    @POST("/API/House/searchRentList" + version)
    @FormUrlEncoded
    Observable<Result<HouseListEntity.DataEntity>> searchRentList(@FieldMap Map<String, String> map);

    /**
     * 获取二手房详情
     */
    @POST("/API/House/houseinfo" + version)
    @FormUrlEncoded
    Observable<HouseSourceInfoEntity> getSecondHouseInfo(@FieldMap Map<String, String> map);

    /**
     * 退出登录
     *
     * @param map
     * @return
     */
    @POST("/API/Login/logout" + version)
    @FormUrlEncoded
    Observable<JsonObject> getLoginOut(@FieldMap Map<String, String> map);


    /**
     * 获取手机验证码
     *
     * @return
     */
    @POST("/API/Login/getdynamicpassword" + version)
    @FormUrlEncoded
    Observable<JsonObject> getPostPath(@FieldMap Map<String, String> map);

    /**
     * 用户登录
     *
     * @return
     */
    @POST("/API/Login/dologin" + version)
    @FormUrlEncoded
    Observable<JsonObject> doLogin(@FieldMap Map<String, String> map);

    /**
     * 根据邀请码获取用户信息
     */
    @POST("/API/Login/getUserInfoByCode" + version)
    @FormUrlEncoded
    Observable<Result<UserDataEntity.DataBean.InvitationInfo>> getUserInfoByCode(@FieldMap Map<String, String> map);


    /**
     * 获取首次开启APP
     *
     * @return
     */
    @POST("/API/Login/verifyCode")
    @FormUrlEncoded
    Observable<Result<VerifyCode.DataBean>> getFirstOpen(@FieldMap Map<String, String> map);

    /**
     * 获取会员状态
     */
    @POST("/API/MemberCoupon/getMemberStatus")
    @FormUrlEncoded
    Observable<Result<NewUser>> getMemberStatus(@FieldMap Map<String, String> map);

    /**
     * 获取城市筛选信息
     */
    @POST("/API/City/selectbrokercity" + version)
    @FormUrlEncoded
    Observable<Result<BrokerCityEntity.DataBean>> getSelectBrokerCity(@FieldMap Map<String, String> map);

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("/API/ImMsg/getImTokenByCid")
    @Headers("Domain-Name: galtavo")
    Observable<Result<RefreshTokenResultEntity.RefreshTokenEntity>> getRefreshToken(@FieldMap Map<String, String> params);

    /**
     * 获取token
     */
    @FormUrlEncoded
    @POST("/API/Login/getrygroupidtoken" + version)
    Observable<Result<RefreshTokenResultEntity.RefreshTokenEntity>> getGetRyGroupidToken(@FieldMap Map<String, String> params);

    /**
     * 获取城市底部背景
     */
    @POST("/API/City/getSourceColor" + version)
    @FormUrlEncoded
    Observable<JsonObject> getSourceColor(@FieldMap Map<String, String> map);

    /**
     * 获取订阅列表
     */
    @POST("/API/Subscribe/getNewSubscribeList" + version)
    @FormUrlEncoded
    Observable<Result<SearchSubEntity.DataBean>> getSubscribeList(@FieldMap Map<String, String> map);

    /**
     * 新版获取订阅列表
     */
    @POST("/API/Subscribe/getNewSubscribeList" + version)
    @FormUrlEncoded
    Observable<Result<SearchSubEntity.DataBean>> getNewSubscribeList(@FieldMap Map<String, String> map);

    /**
     * 新版取消订阅
     */
    @POST("/API/Subscribe/cancelSubscribe" + version)
    @FormUrlEncoded
    Observable<Result<List<SearchSubEntity.DataBean>>> cancelSubscribe(@FieldMap Map<String, String> map);

    /**
     * 删除订阅
     */
    @POST("/API/Subscribe/delSubscribe" + version)
    @FormUrlEncoded
    Observable<JsonObject> getDelSubscribe(@FieldMap Map<String, String> map);

    /**
     * 根据不同的城市id获取城市包
     */
    @POST("/API/City/getCityHouseData" + version)
    @FormUrlEncoded
    Observable<Result<CityAnimationEntity.DataBean>> getCityHouseData(@FieldMap Map<String, String> map);


    /**
     * 用户搜索搜索框展示
     */
    @POST("/API/Home/getListHotWord" + version)
    @FormUrlEncoded
    Observable<Result<List<SearchOtherSeeEntity.DataBean>>> getListHotWord(@FieldMap Map<String, String> map);

    /**
     * 用户搜索筛选框展示
     */
    @POST("/API/Search/guessword" + version)
    @FormUrlEncoded
    Observable<Result<List<GuesswordEntity.KeywordBean>>> getGuessWord(@FieldMap Map<String, String> map);

    /**
     * 新房老房查询
     */
    @POST("/API/NewHouseBorough/getBorough" + version)
    @FormUrlEncoded
    Observable<Result<NewHouseEntity.DataBean>> getOldHouseList(@FieldMap Map<String, String> map);

    /**
     * 设置电话
     */
    @POST("/API/NewHouseBorough/SetComplexTel")
    @FormUrlEncoded
    Observable<Result> setComplexTel(@FieldMap Map<String, String> map);

    /**
     * 一键登录本机号码校验
     */
    @POST("/API/Login/oneKeyNativeVerify")
    @FormUrlEncoded
    Observable<JsonObject> oneKeyNativeVerify(@FieldMap Map<String, String> map);

    /**
     * 保存电话号码
     * 保存电话
     */
    @POST("/API/NewHouseBorough/setphone" + version)
    @FormUrlEncoded
    Observable<String> setphone(@FieldMap Map<String, String> map);


    /**
     * 一键登录
     */
    @POST("/API/Login/oneKeyLogin")
    @FormUrlEncoded
    Observable<JsonObject> oneKeyLogin(@FieldMap Map<String, String> map);

    /**
     * 新房 历史浏览
     */
    @POST("/API/NewHouseBorough/getNewHouseWatchHistory" + version)
    @FormUrlEncoded
    Observable<Result<NewHouseEntity.DataBean>> getNewHouseWatchHistory(@FieldMap Map<String, String> map);

    /**
     * 机器是否创建过
     */
    @POST("/API/CheckIDFA/getHistoryDevice")
    @FormUrlEncoded
    Observable<Result<HistoryDeviceEntity.DataBean>> getHistoryDevice(@FieldMap Map<String, String> map);

    /**
     * 新房 我的收藏
     */
    @POST("/API/NewHouseBorough/getusercollcomplist" + version)
    @FormUrlEncoded
    Observable<Result<NewHouseEntity.DataBean>> getusercollcomplist(@FieldMap Map<String, String> map);

    /**
     * 获取特殊城市信息
     */
    @GET("/API/city/getSpecialCity")
    @Headers("Domain-Name: galtavo")
    Observable<Result<SpecialCityEntity.DataBean>> getSpecialCity();

    /**
     * 消息自动回复
     */
    @POST("/API/ImMsg/autoRecovery" + version)
    @FormUrlEncoded
    Observable<JsonObject> replayMessageAutomatic(@FieldMap Map<String, String> map);

    /**
     * 发送 CMS 消息
     */
    @GET("/newhouse/api/v2/im/publishprivatemsg")
    @Headers("Domain-Name: zhuge")
    Observable<JsonObject> sendImMessage(@QueryMap Map<String, String> map);

    /**
     * 获取 CMS 经纪人信息
     */
    @POST("/newhouse/api/v2/im/getadviserinfo")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<List<CmsUserIminfo>>> getCmsImUserInfo(@FieldMap Map<String, String> map);

    /**
     * 获取 CMS 客户信息
     */
    @POST("/v1/customer/listH5Customers")
    @FormUrlEncoded
    @Headers("Domain-Name: cfymd")
    Observable<Result<CmsYmdUserIminfo>> getCmsYmdUserInfo(@FieldMap Map<String, String> map);

    /**
     * 上传文件
     */
    @Multipart
    @POST("/newhouse/api/v2/file/upload")
    @Headers("Domain-Name: zhuge")
    Observable<Result<UploadImgBean>> fileUpload(@Part MultipartBody.Part params);

    /**
     * 新房 首页 周围楼盘
     */
    @POST("/API/Borough/getNearbyBoroughList" + version)
    @FormUrlEncoded
    Observable<Result<List<AroundBoroughEntity>>> getNearBoroughList(@FieldMap Map<String, String> map);

    /**
     * 新房 首页 (查询是否已登陆,并且是否收藏)
     */
    @POST("/API/NewHouseBorough/getUserCollcomComplexStatus" + version)
    @FormUrlEncoded
    Observable<Result<MylikeStatusEntity>> getUserCollcomComplexStatus(@FieldMap Map<String, String> map);

    /**
     * 新房 首页（查询楼盘信息）
     */
    @POST("/API/Borough/getBoroughData" + version)
    @FormUrlEncoded
    Observable<Result<BoroughInfo>> getBoroughdata(@FieldMap Map<String, String> map);


    /**
     * 新房 首页(获取楼盘详情)
     */
    @POST("/API/Borough/getBoroughDataList" + version)
    @FormUrlEncoded
    Observable<JsonObject> getBoroughDataList(@FieldMap Map<String, String> map);

    /**
     * 获取推荐的新房顾问信息
     */
    @POST("/API/Borough/getRecommendNewHouseBrokerList" + version)
    @FormUrlEncoded
    Observable<Result<List<NewHouseAdviserBean.DataBean>>> getRecommendNewHouseBrokerList(@FieldMap Map<String, String> map);

    /**
     * 刷新经纪人信息
     */
    @POST("/API/Broker/getBrokerInfoByIds")
    @FormUrlEncoded
    @Headers("Domain-Name: galtavo")
    Observable<Result<List<YunUserEntity>>> getYunUserInfo(@FieldMap Map<String, String> map);

    /**
     * 获取委托用户信息
     */
    @POST("/API/Member/getUserInfoByIds")
    @FormUrlEncoded
    @Headers("Domain-Name: galtavo")
    Observable<Result<List<UserInfoEntity>>> getWeituoInfo(@FieldMap Map<String, String> map);

    /**
     * 获取卧龙用户信息
     */
    @POST("/API/Broker/getWoLongUserListInfo")
    @FormUrlEncoded
    @Headers("Domain-Name: galtavo")
    Observable<Result<List<WoUserInfoEntity>>> getWoUserInfo(@FieldMap Map<String, String> map);

    /**
     * 手机版获取反馈
     */
    @POST("/API/FeedBack/feedbackAllContent" + version)
    @FormUrlEncoded
    Observable<Result<ArrayList<FeedBackEntity.DataBean>>> feedbackAllContent(@FieldMap Map<String, String> map);


    /**
     * 获取收藏状态
     *
     * @param map
     * @return
     */
    @POST("/API/Like/getMylikeStatus" + version)
    @FormUrlEncoded
    Observable<Result<MylikeStatusEntity>> getMylikeStatus(@FieldMap Map<String, String> map);


    /**
     * 获取收藏列表
     */
    @POST("/API/Like/mylikeattitude" + version)
    @FormUrlEncoded
    Observable<Result<List<CollectionsEntity.DataBean>>> getCollectionList(@FieldMap Map<String, String> map);


    /**
     * wap获取登陆和使用手机端一样的token信息
     */
    @POST("/API/WapUserBehavior/getusertoken" + version)
    @FormUrlEncoded
    @Headers("Domain-Name: galtavo")
    Observable<UserDataEntity> getUserToken(@FieldMap Map<String, String> map);

    /**
     * Posts the form fields to /API/House/addtelnum/addon/V3_1_4. The response comes back as a raw
     * JsonObject, not wrapped in Result, so the caller reads any status or payload fields from the
     * JSON tree itself. Renaming a key in the server reply therefore breaks the caller at runtime
     * rather than at compile time.
     */
    @POST("/API/House/addtelnum" + version)
    @FormUrlEncoded
    Observable<JsonObject> getAddTelNum(@FieldMap Map<String, String> map);

    /**
     * 添加求购房源
     */
    @POST("/API/House/addUserQgHouse" + version)
    @FormUrlEncoded
    Observable<String> getWantToBuy(@FieldMap Map<String, String> map);

    /**
     * 取消收藏
     *
     * @param map
     * @return
     */
    @POST("/API/Like/userdeletelike" + version)
    @FormUrlEncoded
    Observable<String> getUserDeleteLikeStr(@FieldMap Map<String, String> map);

    /**
     * 手机端反馈信息
     */
    @POST("/API/FeedBack/userFeedbackC" + version)
    @FormUrlEncoded
    Observable<JsonObject> getUserFeedbackC(@FieldMap Map<String, String> map);


    /**
     * 发送短信消息
     */
    @POST("/API/Message/messageSms" + version)
    @FormUrlEncoded
    Observable<Result> messageSms(@FieldMap Map<String, String> map);

    /**
     * 订阅详情
     */
    @POST("/API/Subscribe/getSearchSubscribeListByUserId" + version)
    @FormUrlEncoded
    Observable<Result<List<Subscribe.DataBean>>> getSearchSubscribe(@FieldMap Map<String, String> map);

    /**
     * 订阅详情
     */
    @POST("/API/Subscribe/getSubscribeListByUserId" + version)
    @FormUrlEncoded
    Observable<Result<List<Subscribe.DataBean>>> getGetSubscribeListByUserid(@FieldMap Map<String, String> map);

    /**
     * 搜索推荐房源
     */
    @POST("/API/House/selectmanysource" + version)
    @FormUrlEncoded
    Observable<Result<SeprateRecomEntity.DataBean>> getSelectManySource(@FieldMap Map<String, String> map);

    /**
     * 返回用户是否购买过该关注点，若是新房则返回新房的信息
     */
    @POST("/API/Subscribe/getFactorSubscribeStatus" + version)
    @FormUrlEncoded
    Observable<Result<SubscribeStatusEntity.DataBean>> getFactorSubscribeStatus(@FieldMap Map<String, String> map);

    /**
     * 返回用户是否购买过该关注点，若是新房则返回新房的信息
     */
    @POST("/API/Subscribe/getFactorSubscribeStatus" + version)
    @FormUrlEncoded
    Observable<Result<SubscribeStatusEntity.DataBean>> getGetFactorSubscribeStatus(@FieldMap Map<String, String> map);

    /**
     * 添加关注点订阅
     */
    @POST("/API/Subscribe/addFactorSubscribe" + version)
    @FormUrlEncoded
    Observable<Result> addFactorSubscribe(@FieldMap Map<String, String> map);

    /**
     * 添加关注点订阅，返回订阅信息
     */
    @POST("/API/Subscribe/addFactorSubscribe" + version)
    @FormUrlEncoded
    Observable<Result<AddSubscribeEntity.DataBean>> getAddFactorSubscribe(@FieldMap Map<String, String> map);

    /**
     * 经济人评论
     */
    @POST("/API/Subscribe/addComment" + version)
    @FormUrlEncoded
    Observable<JsonObject> addComment(@FieldMap Map<String, String> map);

    /**
     * 新房绑定号码
     */
    @POST("/API/Virtualphone/cBrokerBindAxTel")
    @FormUrlEncoded
    Observable<Result<ClientVirtualPhoneEntity>> cBrokerBindAxTel(@FieldMap Map<String, String> map);


    /**
     * 获取猜你喜欢的二手房
     */
    @POST("/API/Recommend/getLikeHouse")
    @FormUrlEncoded
    Observable<Result<InterestSecondHouseBean>> getInterestSecondHouseList(@FieldMap Map<String, String> map);

    /**
     * 获取城市区域商圈
     */
    @POST("/API/Broker/cityAreaBusiness/addon/B1_8")
    @FormUrlEncoded
    Observable<Result<List<String>>> getCityAreaBusiness(@FieldMap Map<String, String> map);

    /**
     * 获取城市区域楼盘
     */
    @GET("/newhouse/api/v2/house/getcityareahouse")
    @Headers("Domain-Name: zhuge")
    Observable<Result<ArrayList<CmsNewHouseEqualEntity>>> getCityAreaHouse(@QueryMap Map<String, String> map);

    /**
     * 获取用户端 Banner
     */
    @POST("/API/AppBanner/getAppUserBanner" + version)
    @FormUrlEncoded
    Observable<Result<List<AccumulationFundEntity.Bean>>> getAppUserBanner(@FieldMap Map<String, String> map);


    /**
     * 获取新房详情
     */
    @GET("/newhouse/api/v2/house/gethouseinfo")
    @Headers("Domain-Name: zhuge")
    Observable<Result<CmsDetailEntity>> getHouseInfo(@QueryMap Map<String, String> map);

    /**
     * 经纪人店铺发布房源列表
     */
    @POST("/API/BrokerShop/brokerReleaseList/addon/B3_1")
    @FormUrlEncoded
    Observable<Result<BrokerShopListEntity.DataBean>> getBrokerShopList(@FieldMap Map<String, String> map);

    /**
     * 经纪人控制信息
     */
    @POST("/house/controlbroker")
    @FormUrlEncoded
    Observable<Result<ControlBroker>> controlBroker(@FieldMap Map<String, String> map);

    /**
     * 用户看房记录
     */
    @POST("/API/User/getCustomerViewHouseList" + version)
    @FormUrlEncoded
    Observable<Result<List<Hourse>>> getCustomerViewHouseList(@FieldMap Map<String, String> map);

//    ***************************    首页  *************************************************

    /**
     * 推荐房源
     */
    @POST("/API/House/recommendhousesource" + version)
    @FormUrlEncoded
    Observable<Result<HouseListEntity.DataEntity>> getDetailSearch(@FieldMap Map<String, String> map);

    /**
     * 房源部分
     */
    @POST("/API/Home/housesource" + version)
    @FormUrlEncoded
    Observable<JsonObject> getHouseSource(@FieldMap Map<String, String> map);

    /**
     * 实际成交房价
     */
    @POST("/API/Home/actualhouseprcie" + version)
    @FormUrlEncoded
    Observable<JsonObject> getActualHousePrice(@FieldMap Map<String, String> map);



    /**
     * Posts the form fields to /API/Like/likeattitude/addon/V3_1_4. It sits beside the other Like
     * endpoints: mylikeattitude, which getRentMyLike and getCollectionList both read as a list;
     * getMylikeStatus; and userdeletelike, which is declared twice, once returning String and once
     * returning a raw Result. This call returns an untyped JsonObject, so it does no envelope
     * parsing and any error code must be checked by the subscriber.
     */
    @POST("/API/Like/likeattitude" + version)
    @FormUrlEncoded
    Observable<JsonObject> likeattitude(@FieldMap Map<String, String> map);

    /**
     * 收藏楼盘
     */
    @POST("/API/Like/collectioncomplex" + version)
    @FormUrlEncoded
    Observable<JsonObject> collectioncomplex(@FieldMap Map<String, String> map);

    /**
     * 取消收藏
     *
     * @param map
     * @return
     */
    @POST("/API/Like/userdeletelike" + version)
    @FormUrlEncoded
    Observable<Result> userdeletelike(@FieldMap Map<String, String> map);

    /**
     * 获取图片验证码
     */
    @GET("/c_user/api/v1/authCode/getVerCode")
    @Headers("Domain-Name: zhuge")
    Observable<Result<GetPictureCodeEntity.DataBean>> getPicCode();

    /**
     * 发送短信验证码
     *
     * @param body
     * @return
     */
    @POST("/c_user/api/v1/authCode/sendSms")
    @Headers("Domain-Name: zhuge")
    Observable<Result<LoginResultBean>> getCode(@Body Map<String, Object> body);

    /**
     * 手机号登录
     *
     * @param body
     * @return
     */
    @POST("/c_user/api/v1/auth/phoneLogin")
    @Headers("Domain-Name: zhuge")
    Observable<Result<LoginResultBean>> phoneLogin(@Body  Map<String, String> body);

    /**
     * 搜索页面热搜词汇
     */
    @POST("/home/v1/Search/hotSearchWord")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<AllSearchHotEntity.DataBean>> getHotWord(@FieldMap Map<String, String> map);

    /**
     * 首页下部分的推荐
     */
    @POST("/n_run/v1/house/homeRecommend")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<HomeRecommendEntity> getHomeRecommend(@FieldMap Map<String, String> map);

    /**
     * 首页上面部分的运营位
     */
    @POST("/n_run/v1/operate/mobileRecommendAds")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<HomeOperatingEntity> gethouseTopOperating(@FieldMap Map<String, String> map);

    /**
     * 中间部分的运营位
     */
    @POST("/n_run/v1/operate/mobileOperate")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<HomeOperatingEntity> getOperating(@FieldMap Map<String, String> map);

    /**
     * 获取经纪人
     */
    @POST("/n_run/v1/agent/getAgent")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<AgentEntity> getAgent(@FieldMap Map<String, String> map);

    /**
     * 选房部分购房顾问
     */
    @POST("/n_run/v1/agent/getConsultant")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<ConsultantsEntity> getBuyConsultants(@FieldMap Map<String, String> map);

    /**
     * 二手房介绍视频
     */
    @POST("/n_resource/v1/video/homeSee")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<HomeNewVideoListEntity> getHomeVideoList(@FieldMap Map<String, String> map);

    /**
     * 用户取消收藏视频
     */
    @POST("/n_resource/v1/collection/delete")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<DeleteVideoCollectionEntity> getCancelCollection(@FieldMap Map<String, String> map);

    /**
     * 首页总访问量以及点赞量
     */
    @POST("/home/v1/Appindex/showKolimages")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<HomeKolInfo.DataBean>> getHomeKolInfo(@FieldMap Map<String, String> map);

    /**
     * 视频的收藏
     */
    @POST("/n_resource/v1/collection")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<HomeVideoListEntity> getVideoCollectionList(@FieldMap Map<String, String> map);

    /**
     * 视频的浏览
     */
    @POST("/n_resource/v1/browse")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<HomeVideoListEntity> getVideoBrowserList(@FieldMap Map<String, String> map);

    /**
     * 找房引导页根据地区需要展示出匹配的购房偏好
     *
     * @param map
     * @return
     */
    @POST("/n_oldhouse/v1/member/hasBuyPreference")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<BuyPreferenceEntity> getHasBuyPreference(@FieldMap Map<String, String> map);

    /**
     * 用户保存购房偏好
     */
    @POST("/n_oldhouse/v1/member/buyPreference")
    @FormUrlEncoded
    @Headers("Domain-Name: hfzhuge")
    Observable<JsonObject> getPreference(@FieldMap Map<String, String> map);

    /**
     * 首页楼盘评测
     * @param map
     * @return
     */
    @POST("/n_newhouse/v1/house/homeEvaluating")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<HouseEvaluationEntity> getHouseEvaluation(@FieldMap Map<String, String> map);

    /**
     * 用户中心带看记录
     */
    @POST("/n_newhouse/v1/lookHouse/list")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<UserCenterEntity.DataBean>> getSeeHouseCount(@FieldMap Map<String, String> map);

    /**
     * 用户中心数据获取
     */
    @POST("/userService/v1/Home/personalEntry")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<UserCenterEntity.DataBean>> getUserCenterData(@FieldMap Map<String, String> map);

    /**
     * 用户中心优惠券数据获取
     */
    @POST("/userService/v1/coupon/myCoupons")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<CouponsEntity.DataBean>> getCouponsList(@FieldMap Map<String, String> map);

    /**
     * 用户中心声明信息
     */
    @POST("/API/house/getDisclaimer")
    @FormUrlEncoded
    Observable<Result<DisclaimerEntity.DataBean>> getDisclaimer(@FieldMap Map<String, String> map);

    /**
     * 搜索页面搜索时返回数量
     *
     */
    @POST("/home/v1/Search/searchCount")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<AllSearchResultEntity.DataBean>> getAllSearchResult(@FieldMap Map<String, String> map);

    /**
     * 搜索页面联想词
     *
     */
    @POST("/home/v1/Search/search")
    @FormUrlEncoded
    @Headers("Domain-Name: zhuge")
    Observable<Result<AllSearchEntity.DataBean>> getAllSearchGuessWord(@FieldMap Map<String, Object> map);
}
