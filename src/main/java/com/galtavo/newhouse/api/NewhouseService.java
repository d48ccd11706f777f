/*
 * Declares the client-side HTTP contract for the new-house part of the app as a Retrofit
 * interface, covering listings, search, filters, house details, ads, favorites, comparisons,
 * comments, rankings, sale-control data, videos, sand tables and help-find-house queries. Retrofit
 * turns each annotated method into a request and hands it back as an RxJava Observable, so nothing
 * is sent until a caller subscribes. Most methods take a map of parameters that becomes a query
 * string for GET or a form body for form-encoded POST, and most responses are wrapped in Result,
 * while a few are typed as the bare entity or a Gson JsonObject. Most methods carry the header
 * Domain-Name:zhuge, and the three help-find and second-hand-filter calls carry
 * Domain-Name:hfzhuge, so any component that reads that header sees two groups of endpoints.
 */
package com.galtavo.newhouse.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.GuesswordOnlyNewHouseEntity;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.net.bean.Result;
import com.galtavo.newhouse.entity.BangDanCityArea;
import com.galtavo.newhouse.entity.CmsAreaEntity;
import com.galtavo.newhouse.entity.CmsBangDanEntity;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;
import com.galtavo.newhouse.entity.CmsComplexDevelopersEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexReportEntity;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHTDetailsEntity;
import com.galtavo.newhouse.entity.CmsHouseAllCommentUserCount;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.CmsSubway;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.Collectinitiali;
import com.galtavo.newhouse.entity.ContrastDetailEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;
import com.galtavo.newhouse.entity.RankType;
import com.galtavo.newhouse.entity.ShortCutentryEntity;
import com.galtavo.newhouse.entity.VitualNoEntity;
import com.galtavo.newhouse.entity.findhouse.FindHouseFilterEntity;
import com.galtavo.newhouse.entity.findhouse.FindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.galtavo.newhouse.entity.guanying.GuanYingUserInfoEntity;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;
import com.galtavo.newhouse.entity.guanying.KolGuanzhuEntity;
import com.galtavo.newhouse.entity.guanying.VideoTypeEntity;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;
import com.galtavo.newhouse.entity.newhouse.CmsImEntity;
import com.galtavo.newhouse.entity.newhouse.CmsToolsEntity;
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;
import com.galtavo.newhouse.entity.newhouse.NewChartEntity;
import com.galtavo.newhouse.entity.newhouse.SubscribeStatusEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlListEntity;
import com.galtavo.newhouse.entity.xiaokong.WinningRataEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongHistoryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;
import com.galtavo.newhouse.entity.zixun.ZixunWeekEntity;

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
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewhouseService {

    //文件上传
    @Multipart
    @Headers({"Domain-Name:zhuge"})
    @POST(CMS_VERSION+"/file/upload")
    Observable<Result<UploadImgBean>> fileUpload(@Part MultipartBody.Part file);

    //自加子地址定义
    String CMS_VERSION = "/newhouse/api/v2";
    /**
     * As an interface field, this is implicitly public static final. Because it is a constant
     * expression, it can be concatenated into annotation paths the same way CMS_VERSION is.
     */
    String WENDA_VERSION = "v1";
    /**
     * This is also an implicit public static final constant with the same rules as the field
     * above. Renaming it breaks any caller that reads NewhouseService.homeVersion.
     */
    String homeVersion = "v1";

    //搜索猜你想搜
    @GET("/newhouse/api/v2/search/keyword")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<GuesswordOnlyNewHouseEntity.DataBean>>> searchKeyword(@QueryMap Map<String, String> map);

    //新房城市获取区域列表
    @GET(CMS_VERSION+"/city/getarealist")
    @Headers({"Domain-Name:zhuge"})
    Observable<CmsAreaEntity> getNHArea(@Query("city") String city);

    //房源条件列表
    @GET(CMS_VERSION+"/house_term/getshortcutentry")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<ShortCutentryEntity>>> getShortcutentry(@QueryMap Map<String, String> map);

    //新房工具入口
    @GET(CMS_VERSION+"/house_term/getshortcutentrytwo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsToolsEntity>>> getShortcutentrytwo(@QueryMap Map<String, String> map);


    //获取开发商信息
    @GET(CMS_VERSION+"/houses/{houseId}/developer")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexDevelopersEntity.DataBean>> developer(
            @Path("houseId") String houseId
    );

    //获取地铁线
    @GET(CMS_VERSION+"/subway/getsubwayline")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsSubway>> getNHLine(@Query("city") String city);

    //获取新房条件
    @GET(CMS_VERSION+"/house_term/gethouseterm")
    @Headers({"Domain-Name:zhuge"})
    Observable<CmsTermNewHouseEntity> getNHTerm(@Query("city") String city);

    //获取排序条件
    @GET(CMS_VERSION+"/house_term/getorderterm")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsOrderTerm>>> getOrderterm(@Query("city") String city);

    //按条件筛选新房房源
    @GET(CMS_VERSION+"/house/getcityareahouse")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEqualEntity>>> getCityAreaHouse(@QueryMap Map<String, String> map);

    //猜你喜欢
    @GET(CMS_VERSION+"/house/gethouseguesslike")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getNewHouseLike(@QueryMap Map<String, String> map);

    //根据关键词搜索房源
    @GET(CMS_VERSION+"/house/gethouselist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsNewHouseEntity>> getHouseList(@QueryMap Map<String, String> map);

    //获取楼盘信息
    @GET(CMS_VERSION+"/house/gethouseinfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsDetailEntity>> getHouseInfo(@QueryMap Map<String, String> map);

    //获取楼盘详情
    @GET(CMS_VERSION+"/house/gethousedetails")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexDetailEntity>> getNHComplexDetail(@QueryMap Map<String, String> map);

    //获取楼盘价格
    @GET(CMS_VERSION+"/house/getglobeprices")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsComplexGlobeprices>>> getGlobeprices(@QueryMap Map<String, String> map);

    //获取楼盘不利因素
    @GET(CMS_VERSION+"/house/gethouseadverse")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsHouseAdverse>>> getHouseAdverse(@QueryMap Map<String, String> map);

    //获取虚拟号码
    @GET(CMS_VERSION+"/house/getcsrtel")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<VitualNoEntity>> getVistualNum(@QueryMap Map<String, String> map);

    //添加收藏
    @GET(CMS_VERSION+"/Collet/getAddCollet")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result> getCmsCollect(@QueryMap Map<String, String> map);

    //检查是否有收藏
    @GET(CMS_VERSION+"/collet/getiscollect")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CollectEntity>> getCmsIsCollect(@QueryMap Map<String, String> map);

    //获取收藏列表
    @GET(CMS_VERSION+"/Collet/getShowCollet")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getShowCollet(@QueryMap Map<String, String> map);

    //发送短信
    @POST(CMS_VERSION+"/sms/getsms")
    @FormUrlEncoded
    @Headers({"Domain-Name:zhuge"})
    Observable<Result> getSms(@FieldMap Map<String, String> map);

    //获取IM顾问列表
    @GET(CMS_VERSION+"/im/getadviserlist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<CmsImEntity>>> getCmsIm(@QueryMap Map<String, String> map);

    //获取楼盘动态信息
    @GET(CMS_VERSION+"/house/gethousedynainfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsHouseDynainfo>> getHousedDynainfo(@QueryMap Map<String, String> map);

    //获取相同价格范围楼盘
    @GET(CMS_VERSION+"/house/getequalpricehouse")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEqualEntity>>> getEqualPriceHouse(@QueryMap Map<String, String> map);

    //获取用户浏览信息
    @GET(CMS_VERSION+"/house/getbrowsehouse")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getRowseHouse(@QueryMap Map<String, String> map);

    //电话记录埋点
    @GET(CMS_VERSION+"/burial_point/getphonerecordburialpoint")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result> getPhonerecordburialpoint(@QueryMap Map<String, String> map);

    //获取房源广告推荐
    @GET("/newhouse/ad/newhouse/house_list/app_hengfu")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<AdEntity>>> getNewHouseAdBanner(@QueryMap Map<String, String> map);

    //房源列表置顶推荐广告
    @GET("/newhouse/ad/newhouse/house_list/app_zhidingtuijian")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getNewHouseAdRecommend(@QueryMap Map<String, String> map);

    //房源列表置顶广告
    @GET("/newhouse/ad/newhouse/house_list/app_final_top")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getNewHouseAdFinalTop(@QueryMap Map<String, String> map);

    //房源列表错落有致广告
    @GET("/newhouse/ad/newhouse/house_list/app_info")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<AdEntity>>> getNewHouseAdInfo(@QueryMap Map<String, String> map);

    //获取房源信息广告推荐(新房搜索横幅广告)
    @GET("/newhouse/ad/newhouse/search/app_hengfulunbo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<AdEntity>>> getNewHouseResultAdBanner(@QueryMap Map<String, String> map);

    //获取房源信息广告推荐（房源搜索轮播广告）
    @GET("/newhouse/ad/newhouse/search/app_info")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<AdEntity>>> getNewHouseResultAdInfo(@QueryMap Map<String, String> map);


    //获取户型详情
    @POST(CMS_VERSION+"/house/getdoordetails")
    @FormUrlEncoded
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsHTDetailsEntity.DataBean>> getNHHTDeail(@FieldMap Map<String, String> params);

    //获取户型筛选条件
    @GET(CMS_VERSION+"/house/gethousedoorcriteria")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsNHHouseTypeTab>> getNHHTcriteria(@QueryMap Map<String, String> map);

    //新房详情--花边事件
    @GET(CMS_VERSION+"/house/getpromtopic")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexPromtopic>> getPromtopic(@QueryMap Map<String, String> map);

    //获取顾问信息
    @GET(CMS_VERSION+"/adviser/getadviserinfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsRandomGuwen>> getRandomGuwen(@QueryMap Map<String, String> map);

    // 楼盘对比说猜你想搜索
    @GET(CMS_VERSION+"/house_compare/getsearchhousecompare")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<CmsNewHouseEntity>>> getGuessWord(@QueryMap Map<String, String> map);

    // 楼盘对比历史记录楼盘
    @GET(CMS_VERSION+"/house_compare/gethousecomparelist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<CmsNewHouseEntity>>> getHouseCompareList(@QueryMap Map<String, String> map);

    // 楼盘对比相关推荐楼盘
    @GET(CMS_VERSION+"/house_compare/gethousecompareinfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<ContrastDetailEntity>>> getHouseCompareInfo(@QueryMap Map<String, String> map);

    //添加对比楼盘
    @POST(CMS_VERSION +"/house_compare/addhousecompare")
    @FormUrlEncoded
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addHouseCompare(@FieldMap Map<String, String> params);

    //删除对比楼盘
    @POST(CMS_VERSION +"/house_compare/delhousecompare")
    @FormUrlEncoded
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> delHouseCompare(@FieldMap Map<String, String> params);

    //新房详情--问答列表
    @FormUrlEncoded
    @POST("/ask/v1/Question/askList")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexWenda>> getWenda(@FieldMap Map<String, String> params);

    //新房估价折线图
    @GET(CMS_VERSION+"/house/gethouselinechart")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<NewChartEntity>> getHouseChart(@QueryMap Map<String, String> map);

    //新房详情--是否订阅专题
    @GET(CMS_VERSION+"/promotion/getsubscribe")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<SubscribeStatusEntity>> getSubscribe(@QueryMap Map<String, String> map);

    //新房详情--点击订阅专题
    @GET(CMS_VERSION+"/promotion/order")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result> subscribeNow(@QueryMap Map<String, String> map);

    //新房详情--取消订阅专题
    @GET(CMS_VERSION+"/promotion/cancelsubscribe")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> cancelSubscribe(@QueryMap Map<String, String> map);

    //获取用户看房信息
    @Headers({"Domain-Name:zhuge"})
    @POST("/n_newhouse/v1/lookHouse/getUserInformation")
    Observable<Result<CmsHouseAllCommentUserCount>> getNewHouseUserInformation(@Body Map<String, String> map);

//    新房六宫格
    @GET(CMS_VERSION+"/buy/getbuylist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<CmsComplexHd>>> getbuylist(@QueryMap Map<String, String> map);
//获取新房活动
    @GET(CMS_VERSION+"/xft/activityProjectList")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<DiscountsEntity>>> activityProjectList(@QueryMap Map<String, String> map);

    //获取楼盘秒杀
    @GET(CMS_VERSION+"/sec_kill_copore/getcomplexseckill")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<MiaoshaEntity>>> getMiaosha(@QueryMap Map<String, String> map);

//    获取楼精报告
    @POST("/newhouse/api/v1/house/complexReportDetails")
    @FormUrlEncoded
    @Headers({"Domain-Name:zhuge"})
    Observable<CmsComplexReportEntity> getComplexReport(@FieldMap Map<String, String> params);

    //楼市早晚报
    @GET(CMS_VERSION+"/news/getzaowanbao")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<NewsZaoWanBaoEntity>> getZaowanbao(@QueryMap Map<String, String> map);


    //获取历史消息
    @GET("/newhouse/api/v2/news/getzaowanbaohistory")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<ZaowanbaoEntity>>> getPreHistoryZixun(@QueryMap Map<String, String> map);


    //楼盘点评
    //最新点评
    @GET(CMS_VERSION+"/house_comment/index")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexNewComment>> getHouseComment(@QueryMap Map<String, String> map);

    // 获取楼盘点评详情
    @GET(CMS_VERSION+"/house_comment/getdetailbycomplex")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsPingceEntity>> getComplextPingce(@QueryMap Map<String, String> map);

    // 获取楼盘踩盘
    @GET(CMS_VERSION+"/WlyData/getStepComplex")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsPingceEntity>> getComplextCaipan(@QueryMap Map<String, String> map);

    //获取楼盘房源列表
    @GET(CMS_VERSION+"/house/getdoorlist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsDoorList>> getDoorList(@QueryMap Map<String, String> map);

    //楼盘评论点赞
    @GET(CMS_VERSION+"/house_comment/operationadd")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addPingCePoint(@QueryMap Map<String, String> map);

    //根据城市获取活动线索
    @GET(CMS_VERSION+"/promotion/getActiveClue")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ArrayList<ActiveClueEntity>>> getActiveClue(@QueryMap Map<String, String> map);

    //热点资讯更多
    @FormUrlEncoded
    @POST("/contentService/v1/News/getNewsList")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexZixun>> getNewsList(@FieldMap Map<String, String> params);

    //楼盘资讯列表
    @GET("/contentService/v1/News/getHouseNewsList")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsComplexZixun>> getHouseNewsList(@QueryMap Map<String, String> map);

    //获取资讯周报
    @GET(CMS_VERSION+"/news/getweek")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<ZixunWeekEntity>> getweek(@QueryMap Map<String, String> map);



    //楼盘排名
    @GET(CMS_VERSION+"/house_ranking/gethouserankinglist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<CmsBangDanEntity>> gethouserankinglist(@QueryMap Map<String, String> map);

    //获取城市
    @GET(CMS_VERSION+"/house_ranking/getrankingcityarea")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<BangDanCityArea>> getrankingcityarea(@QueryMap Map<String, String> map);

    //最新排名type
    @GET(CMS_VERSION+"/house_ranking/getrankingtitle")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<RankType>>> getrankingtitle(@QueryMap Map<String, String> map);

    //获取最新排名信息houseinfo
    @GET(CMS_VERSION+"/house_ranking/gethouseinforanking")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<RankEntity>> gethouseinforanking(@QueryMap Map<String, String> map);

    //注册初始化
    @FormUrlEncoded
    @POST(CMS_VERSION+"/login/postuserinitializes")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<Collectinitiali.DataBean>> initialize(@FieldMap Map<String, String> params);


//    新房小恐
@GET(CMS_VERSION+"/sell_control/lotteryhistory")
@Headers({"Domain-Name:zhuge"})
Observable<Result<List<XiaokongHistoryEntity>>> getHistoryYaohao(@Query(value = "city") String city, @Query(value = "complex_id") String complex_id);


    @GET(CMS_VERSION+"/sell_control/getSellInfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<SellControlInfoEntryEntity>> getSellControlInfoEntry(@Query(value = "city") String city, @Query(value = "complex_id") String complex_id,@Query(value = "complex_py") String complex_py);

    // 2、个人中心
    @GET(CMS_VERSION+"/sell_control/selectMyLottery")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<LotteryInfoEntity>> getLotteryInfo(@Query(value = "city") String city, @Query(value = "complex_py") String complex_py,@Query(value = "lottery_id") String lottery_id);
    // 3、小恐通道
    @GET(CMS_VERSION+"/sell_control/getsellterm")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<XiaoKongEntranceEntity>>> getXiaokongEntrance(@Query(value = "city") String city,@Query(value = "type") String type);

    // 4、楼盘列表
    @GET(CMS_VERSION+"/sell_control/getsellhouselist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<SellControlListEntity>> getSellControlList(@QueryMap Map<String, String> map);

    // 5、楼盘详情
    @GET(CMS_VERSION+"/sell_control/getsellhouseinfo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<XiaokongInfoEntity>> getSellHouseInfo(@Query(value = "city") String city,@Query(value = "complex_id") String complex_id);


    // 6、中签率
    @GET(CMS_VERSION+"/sell_control/getwinningrate")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<WinningRataEntity>>> getWinningRata(@Query(value = "city") String city,@Query(value = "complex_id") String complex_id,@Query(value = "license_id") String license_id);

    //--------------全置业
    //全置业视频类型
    @GET("/newhouse/api/v2/video/getvideotype")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<VideoTypeEntity>>> getVideoType(@QueryMap Map<String, String> params);

    //关注kol列表
    @GET("/newhouse/api/v2/video/getkolmanageforfollow")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<BokeRecEntity>>> getBokeRecList(@QueryMap Map<String, String> params);

    //视频列表
    @GET("/newhouse/api/v2/video/searchvideo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<GuanyingVideoEntity>>> getVideoList(@QueryMap Map<String, String> map);

    //添加关注接口
    @GET("/newhouse/api/v2/video/addfollow")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addFollow(@QueryMap Map<String, String> params);

    //取消关注接口
    @GET("/newhouse/api/v2/video/cancelfollow")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> cancelFollow(@QueryMap Map<String, String> params);

    //视频播放记录
    @GET("/newhouse/api/v2/video/addvideoplaycount")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addVideoPlayCount(@QueryMap Map<String, String> params);

    //获取关注kol列表
    @GET("/newhouse/api/v2/video/getfollowlist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<KolGuanzhuEntity>>> getKolGuanzhuList(@QueryMap Map<String, String> params);

    //获取粉丝kol列表
    @GET("/newhouse/api/v2/video/getkolfanslist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<KolGuanzhuEntity>>> getKolFensiList(@QueryMap Map<String, String> params);

    //获取猜你喜欢kol
    @GET("/newhouse/api/v2/video/getlikekolvideo")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<GuanyingVideoEntity>>> getLikeKolVideo(@QueryMap Map<String, String> params);

    //获取购房锦囊详情
    @GET("/newhouse/api/v2/video/getkolmanage")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<GuanYingUserInfoEntity>>> getKolInfo(@QueryMap Map<String, String> params);

    //文章播放数
    @GET("/newhouse/api/v2/video/addpointcount")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addPointCount(@QueryMap Map<String, String> params);

    //-----------精彩沙盘
    //header的h5接口
    @GET("/newhouse/api/v2/AlipayXcxBuild/BuildingGet")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<HouseBuildingEntity>> getHouseBuildingDetail(@QueryMap Map<String, String> params);

    //住宅展开
    @GET("/newhouse/api/v2/AlipayXcxBuild/SandTableList")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<HouseSandEntity>>> getHouseSandList(@QueryMap Map<String, String> params);

    //通过关键词找房获取条件
    @GET(CMS_VERSION + "/help_find_house/gethouseterm")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<FindHouseFilterEntity>>> getFindHouseFilter(@Query(value = "city") String city);

    //通过关键词找房获取结果
    @GET(CMS_VERSION + "/help_find_house/gethouselist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<FindHouseResultEntity>> getFindHouseResult(@QueryMap Map<String, String> map);

    //获取通过关键词找房新经纪人结果
    @FormUrlEncoded
    @POST("/n_newhouse/v1/house/helpFind")
    @Headers({"Domain-Name:hfzhuge"})
    Observable<NewHouseFindHouseResultEntity> getNewHouseFindHouseResult(@FieldMap Map<String, String> params);

    //获取二手房条件
    @Headers({"Domain-Name:hfzhuge"})
    @POST("/n_oldhouse/v1/oldhouse/houseTermTag")
    Observable<Result<List<FindHouseFilterEntity>>> getFindSecondHouseFilter();

    //获取二手房帮找房结果
    @FormUrlEncoded
    @POST("/n_oldhouse/v1/oldhouse/helpFind")
    @Headers({"Domain-Name:hfzhuge"})
    Observable<SecondHouseFindResultEntity> getSeconHouseFindHouseResult(@FieldMap Map<String, String> params);

    //-----------品牌
    //获取城市品牌楼盘
    @GET(CMS_VERSION + "/brand/getcitybrandcomplex")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<PinpaiEntity>> getAllBrandComplex(@QueryMap Map<String, String> map);

    //获取品牌列表
    @GET(CMS_VERSION + "/brand/getbrandlist")
    @Headers({"Domain-Name:zhuge"})
    Observable<Result<List<CmsBrandListEntity>>> getBrandList(@QueryMap Map<String, String> map);

//--------------------------------------------好房圈添加点评-------------------------------------

    //添加点评
    @FormUrlEncoded
    @POST(CMS_VERSION + "/house_comment/add")
    @Headers({"Domain-Name:zhuge"})
    Observable<JsonObject> addHouseComment(@FieldMap Map<String, String> params);

}
