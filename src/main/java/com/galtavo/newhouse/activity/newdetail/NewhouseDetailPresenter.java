/*
 * Loads every section of a new-home detail screen and hands each result to the view held by the
 * base presenter. start fires the first-screen requests one after another without waiting on any
 * of them. A few responses start follow-up requests: the house detail response starts the chart,
 * review, ruling and broker-video loads, and the user-count response starts the comment load
 * through the shared commentUserCount field. Each request builds a string map of query parameters,
 * subscribes, and registers its Disposable through addSubscription. Most failures pass null to the
 * matching view callback. The same presenter also handles user actions such as collecting,
 * registering, cancelling a registration, liking a review and looking up a virtual phone number.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.api.ReportFeedbackApi;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.ApiUtil;
import com.zhuge.net.OnResponseListener;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexReportEntity;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHouseAllCommentUserCount;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;
import com.galtavo.newhouse.entity.VitualNoEntity;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;
import com.galtavo.newhouse.entity.newhouse.CmsImEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;
import com.galtavo.newhouse.entity.newhouse.MiaoshaEntity;
import com.galtavo.newhouse.entity.newhouse.NewChartEntity;
import com.galtavo.newhouse.entity.newhouse.SubscribeStatusEntity;
import com.galtavo.newhouse.entity.pingce.CmsPingceEntity;
import com.galtavo.newhouse.entity.xiaokong.LotteryInfoEntity;
import com.galtavo.newhouse.entity.xiaokong.SellControlInfoEntryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the new-house detail contract. The two fields below carry state from
 * getNewHouseUserInformation into getHouseComment, so the comment request must only run after the
 * user-count request has finished.
 */
public class NewhouseDetailPresenter extends AbstractBasePresenter<NewhouseDetailContact.View>
        implements NewhouseDetailContact.Presenter {

    /**
     * Holds the result of getNewHouseUserInformation and is written before getHouseComment is
     * started. If that request fails, the field stays null, and the first matching comment is
     * given a null count.
     */
    private CmsHouseAllCommentUserCount commentUserCount;
    /**
     * Becomes true once a comment of wly_type "1" has been given the user count. Nothing in this
     * class sets it back to false, so any later getHouseComment call on the same presenter
     * attaches no count.
     */
    private boolean hasAddCount = false;

    /**
     * Starts every first-screen load for one house in a single pass; none of the calls here waits
     * for another. Comments are not requested directly: getNewHouseUserInformation requests them
     * once it finishes. The chart, review, ruling and broker-video sections start from the success
     * callback of getNewHouseInfo instead.
     */
    public void start(String houseId, String city) {
//         获取 某一个新房详情
        getNewHouseInfo(houseId, city);
//        购者登记
        getSubscribe(city, houseId, "1");
        // Registration status is asked for three yid values, 1, 3 and 4, as three separate
        // requests. getSubscribeResult receives the yid back with each answer, so the view can
        // tell the three replies apart whatever order they arrive in.
        getSubscribe(city, houseId, "3");
        getSubscribe(city, houseId, "4");
//         查询用户减免金额评论等
        getNewHouseUserInformation(houseId, city);
//         查询团购促销
        getHuodong(city, houseId);
//        查询看房团
        getKanfangtuan(city, houseId);
//        秒杀
        getMiaoSha(city, houseId);
//        返现券
        getDianshang(city, houseId);
//        户型展示
        gethuxingList(city, houseId);
//        楼盘排行
        gethouseinforanking(city, houseId);
//        开发商
        getBrandList(city, houseId);
//        首屏开构商动态
        getHousedDynainfo(city, houseId);
//        首屏新闻资讯
        getZixun(city, houseId);
//        首屏楼盘信息
        getHouseAdverse(city, houseId);
//        首屏楼盘问答
        getWenda(city, houseId);
//        获取同类新房比较
        getGlobeprices(city, houseId);
//        猜你喜欢的新房
        getNewHouseLike(city);
//        获取同区域新房
        getNewHouseSameArea(city, houseId);
//        获取售价相同新房
        getNewHouseSamePrice(city, houseId);
//        获取收藏信息
        if (UserInfoUtils.getInstance().isLogin()) {
            // The collection query sends the user id, so it only runs for a logged-in user. A
            // guest's view receives no setCollectionImg call at all.
            getCmsIsCollect(city, houseId);
        }
//        获取圈聊cmsId
        getCmsId(city);
        getRandomGuwen(houseId, city);
        getXiaoKongInfo(city, houseId);
        // getSandList is given the house id, which it sends as its cms_id parameter.
        getSandList(city, houseId);
        getComplexReportDetails(city, houseId);
    }

    /**
     * Asks for the chat entries of a city and reports only the first one. A null list, an empty
     * list and a failed request all produce getCmsIdSuccess(null), so the view cannot tell these
     * three cases apart.
     */
    @Override
    public void getCmsId(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsIm(map)
                .subscribe(new ExceptionObserver<List<CmsImEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.getCmsIdSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<CmsImEntity> cmsImEntities) {
                        if (cmsImEntities != null && cmsImEntities.size() > 0) {
                            mView.getCmsIdSuccess(cmsImEntities.get(0));
                        }else {
                            mView.getCmsIdSuccess(null);
                        }
                    }
                });
    }

    /**
     * Asks for the activity project list of this complex in this city and passes the list
     * unchanged to getDianshangResult. A null or empty list is forwarded as it arrives, while a
     * failure is reported as null.
     */
    @Override
    public void getDianshang(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().activityProjectList(map)
                .subscribe(new ExceptionObserver<ArrayList<DiscountsEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getDianshangResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<DiscountsEntity> list) {
                mView.getDianshangResult(list);
            }
        });
    }

    /**
     * Asks for the getMiaosha list of this complex and forwards it unchanged to getMiaoShaResult.
     * A failed request reports null.
     */
    @Override
    public void getMiaoSha(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getMiaosha(map)
                .subscribe(new ExceptionObserver<List<MiaoshaEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getMiaoShaResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<MiaoshaEntity> miaoshaEntities) {
                mView.getMiaoShaResult(miaoshaEntities);
            }
        });
    }


    /**
     * Adds or removes a collection for house aid: type "1" means add, and any other value means
     * cancel. The progress indicator is shown first and is hidden on every path: after either
     * toast in onNext, and at the start of onError. The type is captured by the callbacks, so it
     * must be final.
     */
    @Override
    public void cmsNHCollectReq(final String city, String aid, final String type) {
        mView.showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(map)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Success needs both checks. For example, code 200 with error 1 goes to
                        // the failure toast and leaves the local collection table untouched.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            CmsCollectionEvent event = new CmsCollectionEvent();
                            event.type = type;
                            // The CmsCollectionEvent is posted before the local database change
                            // below has run, so subscribers may still read the old CollectionHouse
                            // rows.
                            EventBus.getDefault().post(event);
                            // The local CollectionHouse row, type 3, is inserted (or, on cancel,
                            // deleted) on the shared executor, so the database write stays off the
                            // callback thread.
                            ExecutorTask.executorService.execute(() -> {
                                // Any type other than "1" deletes every row matching this city,
                                // house id and type 3, so duplicate rows are removed too. Type "1"
                                // inserts a new row without first checking whether one already
                                // exists.
                                if (!type.equals("1")) {
                                    CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                                    dao.deleteInTx(dao.queryBuilder().where(CollectionHouseDao.Properties.City.eq(city),
                                            CollectionHouseDao.Properties.Houseid.eq(aid), CollectionHouseDao.Properties.Type.eq(3)).list());
                                    return;
                                }
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(aid);
                                collectionHouse.setType(3);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                            });
                            // The toast is shown right after the executor task is queued, so it
                            // can appear before the database write has finished.
                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        mView.hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // The error toast is chosen by connectivity at the moment of failure: no
                        // connection shows the net_no string, and any other failure shows net_bad.
                        if (!NetUtils.isConnected(BaseApplication.getApp())) {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    /**
     * Asks whether the current user has collected house aid. This chain sets its own threads,
     * subscribing on the io scheduler and observing on the Android main thread, so
     * setCollectionImg runs on the main thread. A null response is skipped, and the view then
     * keeps whatever icon it already shows.
     */
    @Override
    public void getCmsIsCollect(String city, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("city", city);
        CmsNewHouseApi.getInstance()
                .getCmsIsCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        if (collectEntity != null) {
                            mView.setCollectionImg(collectEntity.isIs_collect());
                        }
                    }

                    // Failures are ignored here, so the collection icon is not changed when this
                    // request fails.
                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    /**
     * Loads the price chart for house aid. start does not call it; only the success callback of
     * getNewHouseInfo does. A failure passes null to getNewHouseLineChartResult.
     */
    @Override
    public void getNewHouseLineChart(String city, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseChart(map)
                .subscribe(new ExceptionObserver<NewChartEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(NewChartEntity newChartEntity) {
                mView.getNewHouseLineChartResult(newChartEntity);
            }

            @Override
            protected void onError(ApiException e) {
                mView.getNewHouseLineChartResult(null);
            }
        });
    }

    /**
     * Loads the main detail of the house and sends the current user id as old_user_id. On success
     * the detail is handed to the view first, and then four follow-up loads start. Note that the
     * review, ruling and video methods take (houseId, city), the reverse of most methods here. On
     * failure none of the follow-ups run, so those sections get no callback at all.
     */
    @Override
    public void getNewHouseInfo(String houseId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        map.put("old_user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getNHHouses(map)
                .subscribe(new ExceptionObserver<CmsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsDetailEntity cmsDetailEntity) {
                mView.getNewHouseInfoResult(cmsDetailEntity);
                // These follow-ups are started only after the detail has been delivered, which
                // keeps their view callbacks after getNewHouseInfoResult.
                getNewHouseLineChart(city, houseId);
                getComplextPingce(houseId, city);
                getComplextCaipan(houseId, city);
                getBrokerVideoList(houseId, city);
            }

            @Override
            protected void onError(ApiException e) {
                mView.getNewHouseInfoResult(null);
                LogUtils.d(e.getDisplayMessage());
            }
        });
    }

    /**
     * Sends a registration or subscription for a house activity. tel, code, aid and promotion_id
     * are left out when they are empty or zero. For example, tel "" and promotionId 0 produce a
     * map with neither key. type and yid are always sent, and is_login is "1" or "0" depending on
     * the current login state.
     */
    @Override
    public void subscribeNow(String city, String code, String tel, int type,
                             String activityType, String aid, int promotionId, String title) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("type", String.valueOf(type));
        map.put("yid", activityType);
        if (promotionId != 0) {
            map.put("promotion_id", String.valueOf(promotionId));
        }
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
        if (!TextUtils.isEmpty(aid)) {
            map.put("aid", aid);
        }
        map.put("city", city);
        // The local NewCity table is read on the calling thread before the request is made, to
        // turn the city code into a city name for the area parameter.
        List<NewCity> newCities = App.getApp().getDaoSession().getNewCityDao()
                .queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        String area = "";
        if (newCities != null && !newCities.isEmpty()) {
            area = newCities.get(0).getCity_name();
        }
        // If no local row matches, or its name is empty, area falls back to the app's current city
        // name. For example, a city code with no row sends the current city's name instead.
        map.put("area", TextUtils.isEmpty(area) ? App.getApp().getCurCity().getCity_name() : area);

        CmsNewHouseApi.getInstance().subscribeNow(map)
                .subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Only error 0 together with code 200 counts as success and passes the activity
                // type back to the view. Any other reply shows the server's message. A transport
                // failure shows the caller's title followed by a fixed failure suffix.
                if (result.getError() == 0 && result.getCode() == 200) {
                    mView.subscribeSuccess(activityType);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.show(title + "失败");
            }
        });
    }

    /**
     * Asks for a virtual number that stands in for dataBean's phone. dataBean must not be null,
     * because its tel is read before the request is made. The same dataBean is handed back to the
     * view in every outcome, so the view knows which entry the number belongs to. The number is
     * null when the request fails or the response is null.
     */
    @Override
    public void getVirtualPhone(String aid, String city, final CmsHouseAdverse dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("tel", dataBean.getTel());
        map.put("city", city);
        CmsNewHouseApi.getInstance().getVistualNum(map)
                .subscribe(new ExceptionObserver<VitualNoEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getVirtualPhoneSuccess(dataBean, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(VitualNoEntity vitualNoEntity) {
                        if (vitualNoEntity != null) {
                            mView.getVirtualPhoneSuccess(dataBean, vitualNoEntity.getVirtualPhone());
                        } else {
                            mView.getVirtualPhoneSuccess(dataBean, null);
                        }
                    }
                });
    }

    /**
     * Loads the disclaimer with house_type "1". cityid is chosen in order of precedence: first the
     * id of the local NewCity row for this city, then the current city's id, and finally the
     * literal "1".
     */
    @Override
    public void getDisclaimer(String city) {
        HashMap<String, String> map = new HashMap<>();
        map.put("house_type", "1");
        map.put("city", city);
        // This method checks the DaoSession and the NewCityDao for null before querying, which
        // subscribeNow and baoming do not do.
        if (App.getApp().getDaoSession() != null && App.getApp().getDaoSession().getNewCityDao() != null) {
            List<NewCity> newCities = App.getApp().getDaoSession().getNewCityDao()
                    .queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
            if (newCities != null && !newCities.isEmpty()) {
                NewCity newCity = newCities.get(0);
                // A matching local city row with an empty id is skipped, and cityid then comes
                // from the fallbacks below.
                if (!TextUtils.isEmpty(newCity.getId()))
                    map.put("cityid", newCity.getId());
            }
        }
        // Worked case: there is no local row, and the current city's id is empty, so cityid
        // becomes "1". If the current city's id were present, that id would be sent instead.
        if (TextUtils.isEmpty(map.get("cityid"))) {
            if (!TextUtil.isEmpty(App.getApp().getCurCity().getId())) {
                map.put("cityid", App.getApp().getCurCity().getId());
            } else {
                map.put("cityid", "1");
            }
        }
        ReportFeedbackApi.getInstance()
                .getDisclaimer(map)
                .subscribe(new ExceptionObserver<DisclaimerEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DisclaimerEntity.DataBean disclaimer) {
                        // A null disclaimer is dropped without any callback. A failed request, by
                        // contrast, calls setDisclaimer(null).
                        if (disclaimer != null) {
                            mView.setDisclaimer(disclaimer);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.setDisclaimer(null);
                    }
                });
    }

    /**
     * Loads houses at a similar price to this one and forwards the list unchanged. A failure
     * reports null.
     */
    @Override
    public void getNewHouseSamePrice(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getEqualPriceHouse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEqualEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getNewHouseSamePriceResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEqualEntity> cmsNewHouseEqualEntities) {
                mView.getNewHouseSamePriceResult(cmsNewHouseEqualEntities);
            }
        });
    }

    /**
     * Loads houses in the same area as this one and forwards the list unchanged. A failure reports
     * null.
     */
    @Override
    public void getNewHouseSameArea(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCityAreaHouse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEqualEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getNewHouseSameAreaResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEqualEntity> cmsNewHouseEqualEntities) {
                mView.getNewHouseSameAreaResult(cmsNewHouseEqualEntities);
            }
        });
    }

    /**
     * Loads the recommended new houses for the city only; no house id is sent. The list is also
     * saved in SpUtils under "ad_newhouse_like" plus the city code, so each city keeps its own
     * cached copy.
     */
    @Override
    public void getNewHouseLike(final String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        CmsNewHouseApi.getInstance().getNewHouseLike(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getNewHouseLikeResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsNewHouseEntity> cmsNewHouseEntities) {
                // A null or empty result removes the cached list for this city so no stale entries
                // remain. The view still receives that null or empty list afterwards. A failed
                // request leaves the cache as it was.
                if (cmsNewHouseEntities == null || cmsNewHouseEntities.isEmpty()){
                    SpUtils.removeListData(mView.getContext(), "ad_newhouse_like" + city);
                }else {
                    SpUtils.putListData(mView.getContext(), "ad_newhouse_like" + city, cmsNewHouseEntities);
                }
                mView.getNewHouseLikeResult(cmsNewHouseEntities);
            }
        });
    }

    /**
     * Loads the price comparison data for this house and forwards it unchanged to getGlobeprices.
     * A failure reports null.
     */
    @Override
    public void getGlobeprices(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);

        CmsNewHouseApi.getInstance().getGlobeprices(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsComplexGlobeprices>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getGlobeprices(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsComplexGlobeprices> cmsComplexGlobeprices) {
                mView.getGlobeprices(cmsComplexGlobeprices);
            }
        });
    }

    /**
     * Asks for the first page of three questions and answers, with business "3" and the house id
     * as business_id. The whole response object goes to the view, and a failure reports null.
     */
    @Override
    public void getWenda(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("start", "1");
        map.put("limit", "3");
        map.put("business", "3");
        map.put("business_id", houseId);
        CmsNewHouseApi.getInstance().getWenda(map)
                .subscribe(new ExceptionObserver<CmsComplexWenda>() {
            @Override
            protected void onError(ApiException e) {
                mView.getWendaResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsComplexWenda cmsComplexWenda) {
                mView.getWendaResult(cmsComplexWenda);
            }
        });
    }

    /**
     * Loads the first page of two comments of type "1" for this complex. start does not call it
     * directly; getNewHouseUserInformation calls it after the user count has been stored, whether
     * that request succeeded or not.
     */
    @Override
    public void getHouseComment(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("page", "1");
        map.put("limit", "2");
        map.put("city", city);
        map.put("type", "1");
        CmsNewHouseApi.getInstance().getHouseComment(map)
                .subscribe(new ExceptionObserver<CmsComplexNewComment>() {
            @Override
            protected void onError(ApiException e) {
                mView.getHouseCommentResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsComplexNewComment cmsComplexNewComment) {
                if (cmsComplexNewComment != null) {
                    ArrayList<CmsComplexNewComment.DataBean> dataBeans = cmsComplexNewComment.getList();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        int size = dataBeans.size();
                        // Only the first comment with wly_type "1" is given the stored user count.
                        // For example, comments with types ["2", "1", "1"] attach the count to
                        // index 1 only, because hasAddCount is already true when index 2 is
                        // reached.
                        for (int i = 0; i < size; i++) {
                            CmsComplexNewComment.DataBean dataBean = dataBeans.get(i);
                            if ("1".equals(dataBean.getWly_type())) {
                                if (!hasAddCount) {
                                    hasAddCount = true;
                                    dataBean.setCommentUserCount(commentUserCount);
                                }
                            }
                        }
                    }
                }
                mView.getHouseCommentResult(cmsComplexNewComment);
            }
        });
    }

    /**
     * Loads the ad entries for this house and splits them into two lists for two view callbacks.
     * On failure both callbacks get null. On success both get lists that are never null, and both
     * are empty when the response is null.
     */
    @Override
    public void getHouseAdverse(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseAdverse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsHouseAdverse>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getHouseAdverseResult(null);
                mView.getHouseNearByBrokerResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<CmsHouseAdverse> cmsHouseAdverses) {
                ArrayList<CmsHouseAdverse> houseAdverses = new ArrayList<>();
                ArrayList<CmsHouseAdverse> nearByBrokers = new ArrayList<>();
                if (cmsHouseAdverses != null) {
                    int size = cmsHouseAdverses.size();
                    for (int i = 0; i < size; i++) {
                        CmsHouseAdverse bean = cmsHouseAdverses.get(i);
                        // Entries whose project letter is exactly "N" go to the nearby-broker
                        // list, and every other entry goes to the ad list. For example, letters A,
                        // N, B give ads [A, B] and brokers [N].
                        if ("N".equals(bean.getProject_letter())) {
                            nearByBrokers.add(bean);
                        } else {
                            houseAdverses.add(bean);
                        }
                    }
                }
                mView.getHouseAdverseResult(houseAdverses);
                mView.getHouseNearByBrokerResult(nearByBrokers);
            }
        });
    }

    /**
     * Asks for the registration status of one yid on this house. The yid is passed back with the
     * result, because start issues this call three times with different values.
     */
    @Override
    public void getSubscribe(String city, String houseId, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        map.put("yid", type);
        CmsNewHouseApi.getInstance().getSubscribe(map)
                .subscribe(new ExceptionObserver<SubscribeStatusEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(SubscribeStatusEntity subscribeStatusEntity) {
                // A status of 1 means registered; any other value reports false.
                mView.getSubscribeResult(type, subscribeStatusEntity.getStatus() == 1);
            }

            // A failure is only logged, so the view gets no result for that yid.
            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
            }
        });
    }

    /**
     * Sends a sign-up to the same subscribeNow endpoint used by subscribeNow, with a different
     * parameter set: no code and no yid, and promotion_id is sent even when empty. area is
     * resolved the same way, from the local NewCity row or else from the current city name.
     */
    @Override
    public void baoming(String aid, String promotionId, String tel, String city, String type, String extra) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        map.put("type", type);
        map.put("promotion_id", promotionId);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
        if (!TextUtils.isEmpty(aid)) {
            map.put("aid", aid);
        }
        map.put("city", city);
        List<NewCity> newCities = App.getApp().getDaoSession().getNewCityDao()
                .queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        String area = "";
        if (newCities != null && !newCities.isEmpty()) {
            area = newCities.get(0).getCity_name();
        }
        map.put("area", TextUtils.isEmpty(area) ? App.getApp().getCurCity().getCity_name() : area);

        CmsNewHouseApi.getInstance().subscribeNow(map)
                .subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // The server message is passed to baomingSuccess whatever its code or error fields
                // say. Transport failures are only logged and give the view no callback.
                mView.baomingSuccess(result.getMessage());
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
            }
        });
    }

    /**
     * Cancels the registration for one yid on this house, with the jsonSchedulers transformer
     * applied to the raw JSON response. Any JsonObject that arrives counts as success, and its
     * contents are not inspected. Failures are only logged.
     */
    @Override
    public void cancelSubscribe(String houseId, String city, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("aid", houseId);
        map.put("yid", type);
        CmsNewHouseApi.getInstance().cancelSubscribe(map)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {

                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject result) {
                        mView.cancelSubscribeSuccess(type);
                    }
                });
    }

    /**
     * Loads the group-buy list through a service built by RetrofitManager, with the
     * defaultSchedulers transformer applied. The result goes to getTuangouResult, and a failure
     * reports null.
     */
    @Override
    public void getHuodong(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getbuylist(map)
                .compose(TransformUtils.<List<CmsComplexHd>>defaultSchedulers())
                .subscribe(new ExceptionObserver<List<CmsComplexHd>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getTuangouResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<CmsComplexHd> cmsComplexHds) {
                        mView.getTuangouResult(cmsComplexHds);
                    }
                });
    }

    /**
     * Loads the getPromtopic data for this house and forwards it unchanged to
     * getKanfangtuanResult. A failure reports null.
     */
    @Override
    public void getKanfangtuan(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getPromtopic(map)
                .subscribe(new ExceptionObserver<CmsComplexPromtopic>() {
            @Override
            protected void onError(ApiException e) {
                mView.getKanfangtuanResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsComplexPromtopic cmsComplexPromtopic) {
                mView.getKanfangtuanResult(cmsComplexPromtopic);
            }
        });
    }

    /**
     * Loads the floor plans in one request by asking for the first page with a limit of 100. Any
     * plans beyond 100 are not fetched.
     */
    @Override
    public void gethuxingList(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("page", "1");
        map.put("limit", "100");
        map.put("city", city);
        CmsNewHouseApi.getInstance().getDoorList(map)
                .subscribe(new ExceptionObserver<CmsDoorList>() {
            @Override
            protected void onError(ApiException e) {
                mView.gethuxingListResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsDoorList cmsDoorList) {
                mView.gethuxingListResult(cmsDoorList);
            }
        });
    }

    /**
     * Loads the ranking data for this complex through a service built by RetrofitManager, using
     * the defaultSchedulers transformer. A failure reports null.
     */
    @Override
    public void gethouseinforanking(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .gethouseinforanking(map)
                .compose(TransformUtils.<RankEntity>defaultSchedulers())
                .subscribe(new ExceptionObserver<RankEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.gethouseinforankingResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(RankEntity rankEntity) {
                        mView.gethouseinforankingResult(rankEntity);
                    }
                });
    }

    /**
     * Loads the brand list for this complex but reports only its first entry. A null list, an
     * empty list and a failed request all report null.
     */
    @Override
    public void getBrandList(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getBrandList(map)
                .subscribe(new ExceptionObserver<List<CmsBrandListEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getBrandListSuccess(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<CmsBrandListEntity> cmsBrandListEntities) {
                if (cmsBrandListEntities != null && cmsBrandListEntities.size() > 0) {
                    mView.getBrandListSuccess(cmsBrandListEntities.get(0));
                } else {
                    mView.getBrandListSuccess(null);
                }
            }
        });
    }

    /**
     * Loads the first page of two dynamic-info items for this house and forwards the response
     * unchanged. A failure reports null.
     */
    @Override
    public void getHousedDynainfo(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("page", "1");
        map.put("limit", "2");
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHousedDynainfo(map)
                .subscribe(new ExceptionObserver<CmsHouseDynainfo>() {
            @Override
            protected void onError(ApiException e) {
                mView.getHousedDynainfoResult(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsHouseDynainfo cmsHouseDynainfo) {
                mView.getHousedDynainfoResult(cmsHouseDynainfo);
            }
        });
    }

    /**
     * Loads the first three news items linked to this house, with house_type "2", through a
     * service built by RetrofitManager.
     */
    @Override
    public void getZixun(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("house_id", houseId);
        map.put("pageStart", "1");
        map.put("pageLimit", "3");
        map.put("house_type", "2");
        map.put("city", city);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getHouseNewsList(map)
                .compose(TransformUtils.<CmsComplexZixun>defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsComplexZixun>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getZixunResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexZixun cmsComplexZixun) {
                        ArrayList<CmsComplexZixun> zixunList = cmsComplexZixun.getList();
                        // An empty or missing list is reported as null, the same value a failed
                        // request gives, so the view treats "no news" and "request failed" alike.
                        if (zixunList == null || zixunList.isEmpty()) {
                            mView.getZixunResult(null);
                        } else {
                            mView.getZixunResult(cmsComplexZixun.getList());
                        }
                    }
                });
    }

    // 获取城市的新闻列表
    private void getNewsList(String city) {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", "1");
        map.put("pageLimit", "3");
        map.put("modular", "6");
        map.put("city", city);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getNewsList(map)
                .compose(TransformUtils.<CmsComplexZixun>defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsComplexZixun>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getZixunResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexZixun cmsComplexZixun) {
                        ArrayList<CmsComplexZixun> zixunList = cmsComplexZixun.getList();
                        mView.getZixunResult(zixunList);
                    }
                });
    }

    /**
     * Loads the first page of two reviews for this complex with user_type "10". user_id is added
     * only when the user is logged in and has a non-empty id. Only the success callback of
     * getNewHouseInfo calls this method.
     */
    @Override
    public void getComplextPingce(String houseId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        map.put("user_type", "10");
        if (UserInfoUtils.getInstance().isLogin() && !TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        map.put("page", "1");
        map.put("limit", "2");

        CmsNewHouseApi.getInstance().getComplextPingce(map)
                .subscribe(new ExceptionObserver<CmsPingceEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getComplextPingceResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsPingceEntity comment) {
                        mView.getComplextPingceResult(comment);
                    }
                });
    }

    /**
     * Loads the first page of three rulings. getNewHouseInfo calls this method with the house id,
     * which is sent as cms_id. A failure reports null.
     */
    @Override
    public void getComplextCaipan(String cmsId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("cms_id", cmsId);
        map.put("page", "1");
        map.put("limit", "3");

        CmsNewHouseApi.getInstance().getComplextCaipan(map)
                .subscribe(new ExceptionObserver<CmsPingceEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getComplextCaipanResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsPingceEntity comment) {
                        mView.getComplextCaipanResult(comment);
                    }
                });
    }

    /**
     * Sends a like for one review, with info_type "6" and op_type "5". The list position is passed
     * back to the view on success, so the view can update that row. Progress is shown first and
     * hidden on both the success and the failure path.
     */
    @Override
    public void addPingCePoint(final String infoId, String customerId, final String city, final int position) {
        mView.showProgress("加载中");
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("user_type", "10");
        map.put("info_type", "6");
        map.put("op_type", "5");
        map.put("info_id", infoId);
        map.put("customer_id", customerId);
        if (UserInfoUtils.getInstance().isLogin() && !TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        CmsNewHouseApi.getInstance().addPingCePoint(map)
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        ToastUtils.show("点赞失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject comment) {
                        mView.hideProgress();
                        mView.addPingCePointResult(position);
                        ToastUtils.show("点赞成功");
                    }
                });

    }

    /**
     * Loads broker videos for this house, sending the house id as borough_id. Both callbacks first
     * check mView.isFinish() and return early, so a closed screen gets no callback. A null
     * response is reported together with a fixed error message.
     */
    @Override
    public void getBrokerVideoList(String houseId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("borough_id", houseId);
        CommonApi.getInstance().getNewHouseBrokerVideoList(map)
                .subscribe(new ExceptionObserver<BoroughBrokerVideoDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BoroughBrokerVideoDataEntity o) {
                        if (mView.isFinish())return;

                        if (o != null){
                            mView.getBrokerVideoListResult(o, null);
                        }else {
                            mView.getBrokerVideoListResult(null, "数据出错");
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish())return;

                        mView.getBrokerVideoListResult(null, e.getMessage());
                    }
                });
    }

    /**
     * Loads a randomly chosen adviser for this complex and forwards it to getRandomGuwenResult. A
     * failure reports null.
     */
    @Override
    public void getRandomGuwen(String houseId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        CmsNewHouseApi.getInstance().getRandomGuwen(map)
                .subscribe(new ExceptionObserver<CmsRandomGuwen>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getRandomGuwenResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsRandomGuwen cmsRandomGuwen) {
                        mView.getRandomGuwenResult(cmsRandomGuwen);
                    }
                });
    }

    /**
     * Loads the sales-control info through ApiUtil.getResponse with an OnResponseListener. Only
     * onSubscribe and onNext are overridden, so this class sends the view nothing when the request
     * fails.
     */
    @Override
    public void getXiaoKongInfo(String city, String projectId) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getSellHouseInfo(city, projectId),
                new OnResponseListener<XiaokongInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(XiaokongInfoEntity s) {
                        mView.showXiaoKongInfo(s);
                    }
                });
    }

    /**
     * Loads lottery info for a project and activity through ApiUtil.getResponse. Only a success
     * reaches the view, through loadLotteryInfoSuccess.
     */
    @Override
    public void getLotteryInfo(String city, String projectId, String aid) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getLotteryInfo(city, projectId, aid),
                new OnResponseListener<LotteryInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(LotteryInfoEntity s) {
                        mView.loadLotteryInfoSuccess(s);
                    }
                });
    }

    /**
     * Loads the sales-control entry for a project and activity through ApiUtil.getResponse. Only a
     * success reaches the view, through loadSellControlEntrySuccess.
     */
    @Override
    public void getSellControlInfoEntry(String city, String projectId, String activity_id) {
        ApiUtil.getResponse(ApiUtil.getService(NewhouseService.class).getSellControlInfoEntry(city, projectId, activity_id),
                new OnResponseListener<SellControlInfoEntryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SellControlInfoEntryEntity s) {
                        mView.loadSellControlEntrySuccess(s);
                    }
                });
    }

    /**
     * Fetches the input fields needed for a promotion's registration form, using the promotion id
     * as text. The promotion bean is captured and handed back together with the fields, so the
     * dialog knows which promotion it is for. A failure is only logged, and no dialog is shown.
     */
    public void getInputInfo(final CmsComplexPromtopic.PromotionsBean bean) {
        CmsNewHouseApi.getInstance().getActiveClue(String.valueOf(bean.getId()))
                .subscribe(new ExceptionObserver<ArrayList<ActiveClueEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<ActiveClueEntity> activeClueEntities) {
                        mView.showRegisterDialog(activeClueEntities, bean);
                    }
                });
    }

    /**
     * Loads the site plan list for a house. A null list and a failed request both reach
     * onSandListReturn with a null list and a message: the fixed text for a null list, or the
     * exception's display message for a failure.
     */
    @Override
    public void getSandList(String city, String cmsId) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);                                          //城市
        map.put("cms_id", cmsId);                                    //房源id

        CmsNewHouseApi.getInstance().getSandList(map)
                .subscribe(new ExceptionObserver<List<HouseSandEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.onSandListReturn(null, e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<HouseSandEntity> list) {
                        if (list != null) {
                            mView.onSandListReturn(list, null);
                        } else {
                            mView.onSandListReturn(null, "请求出错");
                        }
                    }
                });
    }

    /**
     * Loads the complex report with report_type "0" and forwards it unchanged. A failure reports
     * null.
     */
    @Override
    public void getComplexReportDetails(String city, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);                                          //城市
        map.put("complex_id", houseId);                                 //楼盘id
        map.put("report_type", "0");                                    //楼盘报告类型

        CmsNewHouseApi.getInstance().getComplexReport(map)
                .subscribe(new ExceptionObserver<CmsComplexReportEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getComplexReportResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexReportEntity entity) {
                        mView.getComplexReportResult(entity);
                    }
                });
    }

    /**
     * Loads the user-count data and stores it in commentUserCount, then starts getHouseComment.
     * Because the comment request starts only from inside this callback, the count is always
     * stored before comments are processed. getHouseComment runs on both the success and the error
     * path, so comments still load when this request fails; the count is simply left null.
     */
    public void getNewHouseUserInformation(String houseId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getNewHouseUserInformation(map)
                .subscribe(new ExceptionObserver<CmsHouseAllCommentUserCount>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsHouseAllCommentUserCount cmsHouseAllCommentUserCount) {
                commentUserCount = cmsHouseAllCommentUserCount;
                getHouseComment(city, houseId);
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.d(e.getDisplayMessage());
                getHouseComment(city, houseId);
            }
        });
    }

}
