/*
 * Exposes the new-house module's server calls as RxJava Observables through one lazily created,
 * shared instance. Each method asks RetrofitManager for a NewhouseService (or DefautService)
 * proxy, calls the matching endpoint with the caller's parameters, and returns the resulting
 * Observable with its threading already set. The class holds no state besides the singleton
 * reference, so calls are independent and can be made in any order. Calls that return entities go
 * through TransformUtils.defaultSchedulers(), and calls that return a bare JsonObject go through
 * jsonSchedulers(). A few chains set subscribeOn/observeOn, and in some cases HttpResultFunc error
 * handling, by hand. Callers build the request parameters, mostly as a String map, and get results
 * only by subscribing to the returned Observable.
 */
package com.galtavo.newhouse.api;

import com.google.gson.JsonObject;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.GuesswordOnlyNewHouseEntity;
import com.zhuge.common.entity.NewHouseEntity;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.entity.CmsAreaEntity;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexDetailEntity;
import com.galtavo.newhouse.entity.CmsComplexDevelopersEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexReportEntity;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHTDetailsEntity;
import com.galtavo.newhouse.entity.CmsHouseAllCommentUserCount;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.CmsSubway;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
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
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;
import com.galtavo.newhouse.entity.newhouse.NewChartEntity;
import com.galtavo.newhouse.entity.newhouse.SubscribeStatusEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;
import com.galtavo.newhouse.entity.zixun.ZixunWeekEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

/**
 * 描述：包含了新房模块的接口，通过双重校验单例模式获取实例对象
 *
 */
public class CmsNewHouseApi {
    /**
     * Holds the one shared instance. It is volatile so that a thread passing the unlocked null
     * check in getInstance sees a fully constructed object, not a reference published before the
     * constructor finished.
     */
    private volatile static CmsNewHouseApi mInstance = null;

    /**
     * Private, so getInstance is the only way to get an instance. There are no fields to set up,
     * so construction does nothing.
     */
    private CmsNewHouseApi() {
    }

    /**
     * 双重校验实现单例模式
     */
    public static CmsNewHouseApi getInstance() {
        if (mInstance == null) {   //减少同步判断次数,提高效率
            // Locking on the class object makes the first creation one thread at a time. Two
            // threads that both saw null at the first check wait here in turn.
            synchronized (CmsNewHouseApi.class) {
                // This second check runs inside the lock. The thread that waited must see the
                // instance created by the thread ahead of it, or it would build and publish a
                // second object.
                if (mInstance == null) {
                    mInstance = new CmsNewHouseApi();
                }
            }
        }
        // This is never null here: either the field was already set, or this thread set it under
        // the lock.
        return mInstance;
    }

    /**
     * 获取随机专属电话
     *
     * @param map
     * @return
     */
    public Observable<CmsRandomGuwen> getRandomGuwen(Map<String, String> map) {
        // A NewhouseService is requested from RetrofitManager on every call and nothing is cached
        // in this class. The caller's map is forwarded untouched. Most methods below follow this
        // same three-step shape.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getRandomGuwen(map)
                .compose(TransformUtils.<CmsRandomGuwen>defaultSchedulers());
    }

    /**
     * 楼盘详情页---楼盘详情页---------评测入口
     */
    public Observable<CmsPingceEntity> getComplextPingce(Map<String, String> map) {
        // The map goes to getComplextPingce unchanged. The emitted type, CmsPingceEntity, is the
        // same one getComplextCaipan emits.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getComplextPingce(map)
                .compose(TransformUtils.<CmsPingceEntity>defaultSchedulers());
    }

    /**
     * 楼盘详情页---楼盘详情页---------评测入口
     */
    public Observable<CmsPingceEntity> getComplextCaipan(Map<String, String> map) {
        // This calls a different service method, getComplextCaipan, yet emits the same
        // CmsPingceEntity type as getComplextPingce, so one consumer type fits both.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getComplextCaipan(map)
                .compose(TransformUtils.<CmsPingceEntity>defaultSchedulers());
    }

    /**
     * 评测埋点上报
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> addPingCePoint(Map<String, String> map) {
        // The reply is typed as a bare JsonObject, so it goes through jsonSchedulers instead of
        // defaultSchedulers. Callers read fields from the JSON themselves instead of getting an
        // entity.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addPingCePoint(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 楼盘详情 关于顾问
     */
    public Observable<List<CmsImEntity>> getCmsIm(Map<String, String> map) {
        // The consultant entries arrive as one List per response, not one item at a time.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getCmsIm(map)
                .compose(TransformUtils.<List<CmsImEntity>>defaultSchedulers());
    }


    /**
     * 楼盘详情页---------热门沙盘
     */
    public Observable<List<HouseSandEntity>> getSandList(Map<String, String> map) {
        // The public name getSandList forwards to the service method getHouseSandList. The two
        // names differ, so a search for one will not find the other.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseSandList(map)
                .compose(TransformUtils.<List<HouseSandEntity>>defaultSchedulers());
    }

    /**
     * 楼盘详情页---------楼栋规划
     */
    public Observable<HouseBuildingEntity> getHouseBuildingDetail(Map<String, String> map) {
        // This returns a single HouseBuildingEntity. No keys are added here; every parameter comes
        // from the caller's map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseBuildingDetail(map)
                .compose(TransformUtils.<HouseBuildingEntity>defaultSchedulers());
    }

    /**
     * 楼盘详情页---------实拍报告
     */
    public Observable<CmsComplexReportEntity> getComplexReport(Map<String, String> map) {
        // Threading is set by hand instead of through TransformUtils. subscribeOn(Schedulers.io())
        // runs the request on the IO pool, observeOn(AndroidSchedulers.mainThread()) delivers the
        // report on the Android main thread, and no other operator is applied.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getComplexReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //================================================观影系列=============================================================


    /**
     * 观影---频道分类
     */
    public Observable<List<VideoTypeEntity>> getVideoType(Map<String, String> map) {
        // The channel list is emitted whole, as a single List<VideoTypeEntity>.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getVideoType(map)
                .compose(TransformUtils.<List<VideoTypeEntity>>defaultSchedulers());
    }

    /**
     * 观影--频道分类--博主推荐
     */
    public Observable<List<BokeRecEntity>> getBokeRecList(Map<String, String> map) {
        // The recommended bloggers come back as one List<BokeRecEntity> per request. Which channel
        // it covers depends only on the caller's map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getBokeRecList(map)
                .compose(TransformUtils.<List<BokeRecEntity>>defaultSchedulers());
    }

    /**
     * 观影--频道分类--底部视频列表
     */
    public Observable<List<GuanyingVideoEntity>> getVideoList(Map<String, String> map) {
        // This uses the same GuanyingVideoEntity type as getLikeKolVideo, so one list adapter type
        // can hold either result.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getVideoList(map)
                .compose(TransformUtils.<List<GuanyingVideoEntity>>defaultSchedulers());
    }

    /**
     * 观影--视频点赞
     */
    public Observable<JsonObject> addPointCount(Map<String, String> map) {
        // The like action returns a raw JsonObject through jsonSchedulers. Any updated count must
        // be read from that JSON by the caller.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addPointCount(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 观影--增加关注
     */
    public Observable<JsonObject> addFollow(Map<String, String> map) {
        // addFollow and cancelFollow differ only in the service method they call. The caller
        // supplies the keys each one expects.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addFollow(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 观影--取消关注
     */
    public Observable<JsonObject> cancelFollow(Map<String, String> map) {
        // This is the counterpart of addFollow. It has the same JsonObject/jsonSchedulers shape,
        // and only the endpoint differs.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .cancelFollow(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 观影--喜欢这个视频的人也喜欢
     */
    public Observable<List<GuanyingVideoEntity>> getLikeKolVideo(Map<String, String> map) {
        // This emits GuanyingVideoEntity lists, the same type as getVideoList, for videos related
        // to the one named in the caller's map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getLikeKolVideo(map)
                .compose(TransformUtils.<List<GuanyingVideoEntity>>defaultSchedulers());
    }

    /**
     * 观影--用户专属个人信息
     */
    public Observable<List<GuanYingUserInfoEntity>> getKolInfo(Map<String, String> map) {
        // The user's info is typed as a List of GuanYingUserInfoEntity even though it describes
        // one user. The caller picks the element it needs.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getKolInfo(map)
                .compose(TransformUtils.<List<GuanYingUserInfoEntity>>defaultSchedulers());
    }

    /**
     * 观影--关注用户列表
     */
    public Observable<List<KolGuanzhuEntity>> getKolGuanzhuList(Map<String, String> map) {
        // This shares KolGuanzhuEntity with getKolFensiList, so the following and fan lists use
        // one element type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getKolGuanzhuList(map)
                .compose(TransformUtils.<List<KolGuanzhuEntity>>defaultSchedulers());
    }

    /**
     * 观影--我的粉丝列表
     */
    public Observable<List<KolGuanzhuEntity>> getKolFensiList(Map<String, String> map) {
        // This is the same element type as getKolGuanzhuList. Only the service method differs.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getKolFensiList(map)
                .compose(TransformUtils.<List<KolGuanzhuEntity>>defaultSchedulers());
    }

    /**
     * 观影--增加播放量
     */
    public Observable<JsonObject> addVideoPlayCount(Map<String, String> map) {
        // This counter call returns the server's JsonObject reply through jsonSchedulers.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addVideoPlayCount(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 资讯--本周新闻
     */
    public Observable<ZixunWeekEntity> getweek(Map<String, String> map) {
        // This week's news arrives as one ZixunWeekEntity wrapper, not as a list.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getweek(map)
                .compose(TransformUtils.<ZixunWeekEntity>defaultSchedulers());
    }

    /**
     * 资讯--往期新闻
     */
    public Observable<List<ZaowanbaoEntity>> getPreHistoryZixun(Map<String, String> map) {
        // Past items come back as a List of ZaowanbaoEntity, while getZaowanbao below returns the
        // single NewsZaoWanBaoEntity type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getPreHistoryZixun(map)
                .compose(TransformUtils.<List<ZaowanbaoEntity>>defaultSchedulers());
    }

    /**
     * 资讯--获取早晚报
     *
     * @param map
     */
    public Observable<NewsZaoWanBaoEntity> getZaowanbao(Map<String, String> map) {
        // This emits one NewsZaoWanBaoEntity for the parameters in the map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getZaowanbao(map)
                .compose(TransformUtils.<NewsZaoWanBaoEntity>defaultSchedulers());
    }

    /**
     * 资讯--品牌汇--全部品牌
     *
     * @param map
     */
    public Observable<PinpaiEntity> getAllBrandComplex(Map<String, String> map) {
        // The brand data arrives in one PinpaiEntity. getBrandList further down returns a List of
        // CmsBrandListEntity instead.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getAllBrandComplex(map)
                .compose(TransformUtils.<PinpaiEntity>defaultSchedulers());
    }

    /**
     * 找房列表--获取选房标签接口
     *
     * @param find_type YDF : 一动忘房模式 DSF:点射发现模式
     */
    public Observable<List<FindHouseFilterEntity>> getFindHouseFilter(String find_type) {
        // The mode is taken as one String instead of a map and forwarded as is. This class does no
        // checking of the value.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getFindHouseFilter(find_type)
                .compose(TransformUtils.<List<FindHouseFilterEntity>>defaultSchedulers());
    }

    /**
     * 找房列表--二手房获取筛选
     */
    public Observable<List<FindHouseFilterEntity>> getFindSecondHouseFilter() {
        // There are no parameters, so the second-hand filter set does not vary with any caller
        // input in this call.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getFindSecondHouseFilter()
                .compose(TransformUtils.<List<FindHouseFilterEntity>>defaultSchedulers());
    }

    /**
     * 找房--获取找房结果
     *
     * @param map city_id--城市 deal_price--单价 total_price--总价 location--区位(1:市内、2:市区、3现城区) room_type--房型(1:1房、2:2房、3:3房、4:4房、5:5+房)
     *            styletag--风格(多个数值","号分割) recommend--是否搜索推荐区域（直接搜索、区域搜索）(Y N，N不填查询返回所有数据) area_id----1：中央片区区域----2：闽南片区区域----3：沿海片区区域----4：山区片区区域
     *            page---页码，每页10条记录
     */
    public Observable<FindHouseResultEntity> getFindHouseResult(Map<String, String> map) {
        // Paging comes from the page key the caller puts in the map. Each subscription fetches one
        // page wrapped in a FindHouseResultEntity.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getFindHouseResult(map)
                .compose(TransformUtils.<FindHouseResultEntity>defaultSchedulers());
    }

    /**
     * 搜索结果--找房落地页(NewHouseFindHouseResultEntity-->FindHouseResultEntity)
     *
     * @param map city_id--城市 deal_price--单价
     *            total_price--总价
     *            location--区位(1:市内、2:市区、3现城区)
     *            room_type--房型(1:1房、2:2房、3:3房、4:4房、5:5+房)
     *            styletag--风格(多个数值","号分割)
     *            recommend--是否搜索推荐区域（直接搜索、区域搜索）(Y N，N不填查询返回所有数据)
     *            area_id----1：中央片区区域----2：闽南片区区域----3：沿海片区区域----4：山区片区区域
     *            key_word--搜索关键字
     *            estate_type-- 楼盘类型(0:新房、2:二手房、3:租房，不填默认返回新房数据)
     *            page---页码，每页10条记录
     */
    public Observable<NewHouseFindHouseResultEntity> getNewHouseFindHouseResult(Map<String, String> map) {
        // Like getComplexReport, this sets the threads by hand instead of using TransformUtils.
        // Only the IO/main-thread switch is applied to the NewHouseFindHouseResultEntity stream.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseFindHouseResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索结果,二手房落地页(SecondHouseFindResultEntity-->FindHouseResultEntity)
     *
     * @param map city_id--城市 deal_price--单价
     *            total_price--总价
     *            location--区位(1:市内、2:市区、3现城区)
     *            room_type--房型(1:1房、2:2房、3:3房、4:4房、5:5+房)
     *            styletag--风格(多个数值","号分割)
     *            recommend--是否搜索推荐区域（直接搜索、区域搜索）(Y N，N不填查询返回所有数据)
     *            area_id----1：中央片区区域----2：闽南片区区域----3：沿海片区区域----4：山区片区区域
     *            key_word--搜索关键字
     *            estate_type-- 楼盘类型(0:新房、2:二手房、3:租房，不填默认返回新房数据)
     *            page---页码，每页10条记录
     */
    public Observable<SecondHouseFindResultEntity> getSeconHouseFindHouseResult(Map<String, String> map) {
        // This has the same chain shape and parameter keys as getNewHouseFindHouseResult, but uses
        // the second-hand service method and result type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getSeconHouseFindHouseResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取订阅状态
     *
     * @return
     */
    public Observable<SubscribeStatusEntity> getSubscribe(Map<String, String> map) {
        // The subscription status arrives as a SubscribeStatusEntity. cancelSubscribe below
        // returns only raw JSON.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getSubscribe(map)
                .compose(TransformUtils.<SubscribeStatusEntity>defaultSchedulers());
    }

    /**
     * 取消订阅
     *
     * @return
     */
    public Observable<JsonObject> cancelSubscribe(Map<String, String> map) {
        // The reply is a bare JsonObject through jsonSchedulers. Callers who need to confirm the
        // cancel must inspect that JSON.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .cancelSubscribe(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }
    //=========================================广告开始===============================================================

    /**
     * 新房二手房合并页广告 不需要页码
     */

    public Observable<ArrayList<AdEntity>> getNewHouseAdBanner(Map<String, String> map) {
        // Banner ads are typed as an ArrayList<AdEntity>. The comment above notes that no page key
        // is needed.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseAdBanner(map)
                .compose(TransformUtils.<ArrayList<AdEntity>>defaultSchedulers());
    }

    /**
     * 找房结果页sea_top广告
     */
    public Observable<ArrayList<AdEntity>> getNewHouseResultAdBanner(Map<String, String> map) {
        // This has the same ArrayList<AdEntity> shape as getNewHouseAdBanner. Only the service
        // endpoint differs.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseResultAdBanner(map)
                .compose(TransformUtils.<ArrayList<AdEntity>>defaultSchedulers());
    }


    /**
     * 首页推荐商家-->获取广告列表
     */
    public Observable<ArrayList<AdEntity>> getNewHouseAdInfo(Map<String, String> map) {
        // This emits the recommended-merchant ads as one ArrayList<AdEntity> per request.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseAdInfo(map)
                .compose(TransformUtils.<ArrayList<AdEntity>>defaultSchedulers());
    }

    /**
     * 找房结果页sea-广告列表
     */
    public Observable<ArrayList<AdEntity>> getNewHouseResultAdInfo(Map<String, String> map) {
        // This is the list counterpart of getNewHouseResultAdBanner, with the same element type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseResultAdInfo(map)
                .compose(TransformUtils.<ArrayList<AdEntity>>defaultSchedulers());
    }


    /**
     * 获得顶部筛选条件的数据
     *
     * @return
     */
    public Observable<CmsTermNewHouseEntity> getNHTerm(String type) {
        // onErrorResumeNext passes any upstream error to HttpResultFunc and continues with the
        // Observable it returns, so subscribers see what that function produces instead of the raw
        // error. subscribeOn(Schedulers.io()) runs the request on the IO pool,
        // unsubscribeOn(Schedulers.io()) runs disposal there too, and
        // observeOn(AndroidSchedulers.mainThread()) delivers on the main thread.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHTerm(type)
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(new HttpResultFunc<CmsTermNewHouseEntity>())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得筛选条件的区域数据
     *
     * @return type=3 一级区域 city=100 厦门 title=1 是否返回总
     */
    public Observable<CmsAreaEntity> getNHArea(String map) {
        // This uses the same error-handling and threading chain as getNHTerm. The single String
        // argument, although named map, is forwarded to getNHArea unchanged.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHArea(map)
                .onErrorResumeNext(new HttpResultFunc<CmsAreaEntity>())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得首页数据
     *
     * @return total=1(获取所有区域) area_id=0(必填项)
     */
    public Observable<ArrayList<CmsOrderTerm>> getOrderterm(String map) {
        // This takes a single String, not a map, and forwards it unchanged. The result is an
        // ArrayList<CmsOrderTerm> through defaultSchedulers.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getOrderterm(map)
                .compose(TransformUtils.<ArrayList<CmsOrderTerm>>defaultSchedulers());
    }

    /**
     * 获得筛选条件的线路数据
     *
     * @return
     */
    public Observable<CmsSubway> getNHLine(String map) {
        // The String argument is passed to getNHLine as is. The subway line data comes back in one
        // CmsSubway.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHLine(map)
                .compose(TransformUtils.<CmsSubway>defaultSchedulers());
    }

    /**
     * 根据楼盘名称获取开发商信息
     *
     * @param map 楼盘名称
     * @return
     */
    public Observable<CmsComplexDevelopersEntity.DataBean> developer(String map) {
        // The emitted type is the nested CmsComplexDevelopersEntity.DataBean, and the same type is
        // given to defaultSchedulers. The String argument is forwarded unchanged.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .developer(map)
                .compose(TransformUtils.<CmsComplexDevelopersEntity.DataBean>defaultSchedulers());
    }

    /**
     * 获取户型详情
     *
     * @param map (house_id,complex_id)
     * @return
     */
    public Observable<CmsHTDetailsEntity.DataBean> getNHHTDeail(Map<String, String> map) {
        // As with developer, the declared type is the nested DataBean of CmsHTDetailsEntity, not
        // the outer class.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHHTDeail(map)
                .compose(TransformUtils.<CmsHTDetailsEntity.DataBean>defaultSchedulers());
    }

    /**
     * 收藏或取消收藏楼盘数据
     *
     * @return
     */
    public Observable<Result> getCmsCollect(Map<String, String> map) {
        // This one call both adds and removes a favourite, and which it does depends on the
        // caller's map. Errors pass through HttpResultFunc as in getNHTerm before the IO and
        // main-thread switch.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getCmsCollect(map)
                .onErrorResumeNext(new HttpResultFunc<Result>())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取房源详情
     *
     * @param map  complex_id=2 (楼盘id)
     * @return
     */
    public Observable<CmsDetailEntity> getNHHouses(Map<String, String> map) {
        // The public name getNHHouses forwards to the service method getHouseInfo.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseInfo(map)
                .compose(TransformUtils.<CmsDetailEntity>defaultSchedulers());
    }

    /**
     * 新房详情用户信息
     *
     * @return
     */
    public Observable<CmsHouseAllCommentUserCount> getNewHouseUserInformation(Map<String, String> map) {
        // This emits one CmsHouseAllCommentUserCount for the complex named in the map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseUserInformation(map)
                .compose(TransformUtils.<CmsHouseAllCommentUserCount>defaultSchedulers());
    }

    /**
     * 新房楼盘K线图
     *
     * @param map = (hid = 363&date = 201503)
     * @return
     */
    public Observable<NewChartEntity> getHouseChart(Map<String, String> map) {
        // The hid and date keys shown in the comment above must be put in the map by the caller.
        // Nothing is added here.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseChart(map)
                .compose(TransformUtils.<NewChartEntity>defaultSchedulers());
    }

    /**
     * 筹建免责声明
     *
     * @param map
     * @return
     */
    public Observable<DisclaimerEntity.DataBean> getDisclaimer(@FieldMap Map<String, String> map) {
        // This goes to DefautService, not NewhouseService. Retrofit reads annotations only on
        // service interfaces, so the @FieldMap on this parameter does not change how the map is
        // sent; DefautService.getDisclaimer decides that.
        return RetrofitManager.getInstance()
                .create(DefautService.class)
                .getDisclaimer(map)
                .compose(TransformUtils.<DisclaimerEntity.DataBean>defaultSchedulers());
    }


    /**
     * 提交立即订阅用户信息
     *
     * @return
     */
    public Observable<Result> subscribeNow(Map<String, String> map) {
        // There is no error operator and no TransformUtils here. A failure reaches the
        // subscriber's onError directly, the request runs on the IO pool, disposal runs on IO, and
        // the Result arrives on the main thread.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .subscribeNow(map)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取楼盘详情
     *
     * @param map cms/complex/detail=complex_id=2 (楼盘id)
     * @return Observable<CmsComplexDetailEntity>
     */
    public Observable<CmsComplexDetailEntity> getNHComplexDetail(Map<String, String> map) {
        // This emits one CmsComplexDetailEntity for the complex id the caller puts in the map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHComplexDetail(map)
                .compose(TransformUtils.<CmsComplexDetailEntity>defaultSchedulers());
    }

    /**
     * 获取户型列表
     *
     * @param map
     * @return
     */
    public Observable<CmsNewHouseEntity> getHouseList(Map<String, String> map) {
        // This returns a single CmsNewHouseEntity, while getHouseCompareList returns a List of the
        // same type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseList(map)
                .compose(TransformUtils.<CmsNewHouseEntity>defaultSchedulers());
    }

    /**
     * 新房 户型对比
     *
     * @param map
     * @return
     */
    public Observable<List<CmsNewHouseEntity>> getHouseCompareList(Map<String, String> map) {
        // The compared layouts come back as a List<CmsNewHouseEntity>. addHouseCompare and
        // delHouseCompare below change which layouts are in that list.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseCompareList(map)
                .compose(TransformUtils.<List<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 楼盘详情页---------热点话题
     *
     * @param map
     * @return
     */
    public Observable<CmsComplexPromtopic> getPromtopic(Map<String, String> map) {
        // This emits one CmsComplexPromtopic wrapper per request.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getPromtopic(map)
                .compose(TransformUtils.<CmsComplexPromtopic>defaultSchedulers());
    }

    /**
     * 楼盘详情页---------全局租售
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<CmsComplexGlobeprices>> getGlobeprices(Map<String, String> map) {
        // The rent and sale data is typed as an ArrayList of CmsComplexGlobeprices.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getGlobeprices(map)
                .compose(TransformUtils.<ArrayList<CmsComplexGlobeprices>>defaultSchedulers());
    }

    /**
     * 获取利好消息
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<CmsHouseAdverse>> getHouseAdverse(Map<String, String> map) {
        // This returns an ArrayList of CmsHouseAdverse through defaultSchedulers. The map is
        // passed through untouched.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseAdverse(map)
                .compose(TransformUtils.<ArrayList<CmsHouseAdverse>>defaultSchedulers());
    }

    /**
     * 获取楼盘动态
     *
     * @param map
     * @return
     */
    public Observable<CmsHouseDynainfo> getHousedDynainfo(Map<String, String> map) {
        // The public name getHousedDynainfo matches the service method of the same spelling.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHousedDynainfo(map)
                .compose(TransformUtils.<CmsHouseDynainfo>defaultSchedulers());
    }

    /**
     * 获取楼盘评论
     *
     * @param map (complex_id=直接填楼盘ID，不传默认查询所有即全集)
     * @return
     */
    public Observable<CmsComplexNewComment> getHouseComment(Map<String, String> map) {
        // The complex_id key controls the scope, as the comment above notes. This method adds no
        // default for it.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseComment(map)
                .compose(TransformUtils.<CmsComplexNewComment>defaultSchedulers());
    }

    /**
     * 楼盘详情页---------案场开放
     *
     * @param map
     * @return
     */
    public Observable<CmsDoorList> getDoorList(Map<String, String> map) {
        // This emits one CmsDoorList for the caller's parameters.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getDoorList(map)
                .compose(TransformUtils.<CmsDoorList>defaultSchedulers());
    }

    /**
     * 仅返回搜索关键字
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<GuesswordOnlyNewHouseEntity.DataBean>> searchKeyword(Map<String, String> map) {
        // The keyword suggestions are the nested GuesswordOnlyNewHouseEntity.DataBean items,
        // emitted as one ArrayList per request.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .searchKeyword(map)
                .compose(TransformUtils.<ArrayList<GuesswordOnlyNewHouseEntity.DataBean>>defaultSchedulers());
    }


    /**
     * 收藏列表数据 web/user/collection=uid:30xx,city:100
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEntity>> getShowCollet(Map<String, String> map) {
        // The public name getShowCollet forwards to the service method of the same name. The
        // favourites come back as CmsNewHouseEntity items.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getShowCollet(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 浏览历史
     *
     * @param map=city:厦门
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEntity>> getRowseHouse(Map<String, String> map) {
        // This emits the browse history as an ArrayList<CmsNewHouseEntity>, the same element type
        // as the favourites list.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getRowseHouse(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 下发短信
     *
     * @param map [phone:手机号码] [uid:用户id] complex_id=3 [city:100] sms - 短信类型: 1.案场地址 2.免费电话 3.楼盘详情 4.特惠更新内容
     * @return
     */
    public Observable<Result> getSms(Map<String, String> map) {
        // Like getComplexReport, threads are set by hand and nothing maps errors. A failed send
        // reaches onError, and a success arrives as a Result on the main thread.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getSms(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 判断是否收藏
     *
     * @param map [uid:用户id] city:城市ID house_id:房屋ID或楼盘ID type=1:楼盘2:户型
     * @return
     */
    public Observable<CollectEntity> getCmsIsCollect(Map<String, String> map) {
        // This emits a CollectEntity. The type key in the map chooses between the complex and
        // layout checks listed above.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getCmsIsCollect(map)
                .compose(TransformUtils.<CollectEntity>defaultSchedulers());
    }

    /**
     * 评价提交
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> addHouseComment(Map<String, String> map) {
        // A submitted comment returns the raw JsonObject reply through jsonSchedulers.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addHouseComment(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 用户对比取消数据接口
     *
     * @param map uid:用户ID     houses:房屋ID(以逗号相隔)   table:1(新房)   status:"1"（添加）"2"(清空)
     * @return
     */
    public Observable<JsonObject> delHouseCompare(Map<String, String> map) {
        // This has the same map keys as addHouseCompare. The separate service method, not the
        // status value alone, sets which endpoint is hit.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .delHouseCompare(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }

    /**
     * 用户对比添加数据接口
     *
     * @param map uid:用户ID     houses:房屋ID(以逗号相隔)  table:1(新房)   status:"1"（添加）"2"(清空)
     * @return
     */
    public Observable<JsonObject> addHouseCompare(Map<String, String> map) {
        // Counterpart of delHouseCompare. The houses value is one comma-joined string of ids built
        // by the caller.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .addHouseCompare(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }


    /**
     * 户型搜索-条件
     *
     * @param map
     * @return
     */
    public Observable<CmsNHHouseTypeTab> getNHHTcriteria(Map<String, String> map) {
        // The layout search criteria arrive in one CmsNHHouseTypeTab.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNHHTcriteria(map)
                .compose(TransformUtils.<CmsNHHouseTypeTab>defaultSchedulers());
    }


    /**
     * 上传文件
     *
     * @param imgFile
     * @return
     */
    public Observable<UploadImgBean> uploadHeadImage(File imgFile) {
        // The file body is typed multipart/form-data. OkHttp reads the file when the request body
        // is written, so a missing file fails during the request, not here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The part is named file[0] and takes the file's own name as its filename. A null imgFile
        // throws here or above, before any request is built.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[0]", imgFile.getName(), requestFile);
        // The single part goes to fileUpload, and the upload reply is emitted as an UploadImgBean.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .fileUpload(body)
                .compose(TransformUtils.<UploadImgBean>defaultSchedulers());
    }

    /**
     * 二手房--搜索-条件
     *
     * @param map
     * @return
     */
    public Observable<NewHouseEntity.DataBean> getOldHouseList(Map<String, String> map) {
        // This goes to DefautService instead of NewhouseService and emits the nested
        // NewHouseEntity.DataBean type.
        return RetrofitManager.getInstance()
                .create(DefautService.class)
                .getOldHouseList(map)
                .compose(TransformUtils.<NewHouseEntity.DataBean>defaultSchedulers());
    }

    /**
     * 新房猜你喜欢
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEntity>> getNewHouseLike(Map<String, String> map) {
        // The recommendations come back as an ArrayList<CmsNewHouseEntity>, the same element type
        // as the favourites and history lists.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseLike(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 新房 专属优惠
     *
     * @param map
     * @return
     */
    public Observable<ArrayList<DiscountsEntity>> activityProjectList(Map<String, String> map) {
        // The offers are typed as an ArrayList of DiscountsEntity.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .activityProjectList(map)
                .compose(TransformUtils.<ArrayList<DiscountsEntity>>defaultSchedulers());
    }

    /**
     * 找房结果页- 广告推荐楼盘列表
     *
     * @param map{ city_id}城市ID
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEntity>> getNewHouseAdRecommend(Map<String, String> map) {
        // The city_id key noted above must be in the map. This method adds nothing to it.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseAdRecommend(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 找房结果页ad_finaltop-广告列表
     *
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEntity>> getNewHouseAdFinalTop(Map<String, String> map) {
        // Although it is named as an ad call, this emits CmsNewHouseEntity items, not AdEntity
        // like the banner calls above.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewHouseAdFinalTop(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEntity>>defaultSchedulers());
    }

    /**
     * 平行相等价格房源列表
     * city_id={"type": "3"}
     *
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEqualEntity>> getEqualPriceHouse(Map<String, String> map) {
        // This shares CmsNewHouseEqualEntity with getCityAreaHouse, so both lists use one element
        // type.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getEqualPriceHouse(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEqualEntity>>defaultSchedulers());
    }

    /**
     * 同片区去化量最高房源列表
     * city_id={"type": "3"}
     *
     * @return
     */
    public Observable<ArrayList<CmsNewHouseEqualEntity>> getCityAreaHouse(Map<String, String> map) {
        // This has the same result type and shape as getEqualPriceHouse. Only the service method
        // differs.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getCityAreaHouse(map)
                .compose(TransformUtils.<ArrayList<CmsNewHouseEqualEntity>>defaultSchedulers());
    }


    /**
     * 获取品牌列表-全部品牌
     *
     * @param map
     * @return
     */
    public Observable<List<CmsBrandListEntity>> getBrandList(Map<String, String> map) {
        // The full brand list is emitted as a List<CmsBrandListEntity>. The blank line before the
        // closing brace has no effect.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getBrandList(map)
                .compose(TransformUtils.<List<CmsBrandListEntity>>defaultSchedulers());

    }

    /**
     * 楼盘详情页-问答
     *
     * @return
     */
    public Observable<CmsComplexWenda> getWenda(Map<String, String> map) {
        // This emits one CmsComplexWenda wrapper for the complex in the map.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getWenda(map)
                .compose(TransformUtils.<CmsComplexWenda>defaultSchedulers());
    }

    /**
     * 获取虚拟电话
     *
     * @param map
     * @return
     */
    public Observable<VitualNoEntity> getVistualNum(Map<String, String> map) {
        // The public name getVistualNum matches the service method spelling. The number arrives in
        // a VitualNoEntity.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getVistualNum(map)
                .compose(TransformUtils.<VitualNoEntity>defaultSchedulers());
    }

    /**
     * 楼盘详情限时秒杀
     *
     * @param map
     * @return
     */
    public Observable<List<MiaoshaEntity>> getMiaosha(Map<String, String> map) {
        // The flash-sale entries arrive as a List<MiaoshaEntity> per request.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getMiaosha(map)
                .compose(TransformUtils.<List<MiaoshaEntity>>defaultSchedulers());
    }

    /**
     * 活动专场轮次解密
     */
    public Observable<ArrayList<ActiveClueEntity>> getActiveClue(String active_id) {
        // Unlike most methods, this builds its own map, so callers pass only the id.
        Map<String, String> map = new HashMap<>();
        // active_id is the only key sent. A null id is stored as a null value, because HashMap
        // accepts nulls.
        map.put("active_id", active_id);
        // From here on the chain is the usual shape, with the one-key map passed to getActiveClue.
        return RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getActiveClue(map)
                .compose(TransformUtils.<ArrayList<ActiveClueEntity>>defaultSchedulers());
    }


    /**
     * 获取用户权限
     *
     * @param map
     * @return
     */
    public Observable<JsonObject> getVerifyCode(Map<String, String> map) {
        // The public name getVerifyCode forwards to DefautService.getPostPath, not to a
        // NewhouseService method. The reply is a raw JsonObject through jsonSchedulers.
        return RetrofitManager.getInstance()
                .create(DefautService.class)
                .getPostPath(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers());
    }
}
