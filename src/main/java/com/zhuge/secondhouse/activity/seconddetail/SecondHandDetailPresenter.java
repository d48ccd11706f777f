/*
 * Drives the second-hand house detail screen. Each request method packs its arguments into a
 * string map and sends it through a request singleton. It registers the returned Disposable with
 * addSubscription, then passes the result to mView after checking the view is not finished.
 * Responses arrive either already typed or as raw JSON strings, which are parsed here with Gson or
 * handed to the view as text. The shared isCompanyRecommend flag changes most requests, either by
 * adding a company_recommend parameter or by switching endpoint, so it must be set before the
 * requests that should see it. The remaining public helpers turn numbers and times into display
 * strings and styled spans without any network call.
 */
package com.zhuge.secondhouse.activity.seconddetail;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.MylikeStatusEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.model.FilterFactor;
import com.zhuge.common.model.Location;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.GreenDaoUtils;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.TimeUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHandDetailApi;
import com.zhuge.secondhouse.borough.api.BoroughDetailApi;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;
import com.zhuge.secondhouse.entitys.VrBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 二手房详情页
 */

public class SecondHandDetailPresenter extends AbstractBasePresenter<SecondHandDetailContract.View> implements SecondHandDetailContract.Presenter {
    /**
     * Read by addCompanyRecommendParams, getHouseDescriptionData and getBrokerData at the moment
     * each request map is built, so changing it later does not alter a request that was already
     * sent.
     */
    public boolean isCompanyRecommend;


    /**
     * The field is also public, so this setter and a direct write change the same state that every
     * later request reads.
     */
    public void setCompanyRecommend(boolean isCompanyRecommend) {
        this.isCompanyRecommend = isCompanyRecommend;
    }

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    SecondHandDetailPresenter() {

    }

    /**
     * Adds company_recommend=1 only when the flag is set, and ignores a null map instead of
     * throwing. Other keys are left alone, and a second call just overwrites the same value.
     */
    private void addCompanyRecommendParams(Map<String, String> map) {
        if (null != map && isCompanyRecommend) {
            map.put("company_recommend", "1");
        }
    }

    /**
     * Sends the city plus the optional company flag and hands the typed ControlBroker result
     * straight to the view. Failures are dropped, so on error the view gets no call at all.
     */
    public void controlBroker(String city) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("city", city);
        addCompanyRecommendParams(hashMap);
        CommonApi.getInstance().controlBroker(hashMap).subscribe(new ExceptionObserver<ControlBroker>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every request in this presenter passes its Disposable to the base presenter's
                // addSubscription before any result can arrive.
                addSubscription(d);
            }

            @Override
            public void onNext(ControlBroker s) {
                // A response can arrive after the screen has started finishing, and returning here
                // keeps the callback from touching that view.
                if (mView.isFinish()) {
                    return;
                }
                mView.setControlBroker(s);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests VR data for one house. The response is already a VrBean, so nothing is parsed here,
     * and errors are ignored without notifying the view.
     */
    @Override
    public void getVrData(String house_id, String city) {
        HashMap<String, String> map = new HashMap<>();
        map.put("house_id", house_id);
        map.put("city", city);
        addCompanyRecommendParams(map);
        SecondHandDetailApi.getInstance().getVrUrl(map).subscribe(new ExceptionObserver<VrBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(VrBean s) {
                if (mView.isFinish()) {
                    return;
                }
                mView.vrDataToView(s);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    // 获取免责信息
    @Override
    public void getDisclaimerData(String house_type, String city) {

        // Checked before any work, so a finished screen issues neither the local database query
        // nor the request. After this check, the city name is looked up in the local NewCity table
        // to find a city id.
        if (mView.isFinish()) {
            return;
        }

        Map<String, String> mMap = new HashMap<>();
        mMap.put("house_type", house_type);
        mMap.put("city", city);

        List<NewCity> localCityList = App.getApp().getDaoSession().getNewCityDao()
                .queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        // Only the first matching row is used. If that row exists but its id is empty, the method
        // returns without sending anything, rather than falling back to the current city.
        if (null != localCityList && !localCityList.isEmpty()) {
            NewCity localCity = localCityList.get(0);
            if (TextUtils.isEmpty(localCity.getId())) {
                return;
            }
            mMap.put("cityid", localCity.getId());
        }

        // 本地无城市id时使用当前城市
        if (TextUtils.isEmpty(mMap.get("cityid"))) {
            // Reached only when no local row matched, because a matching row either returned early
            // or put a non-empty id. mMap.get returns null in that case, and TextUtils.isEmpty
            // treats null as empty.
            mMap.put("cityid", App.getApp().getCurCity().getId());
        }
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().disclaimerRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }
                        // The disclaimer is handed to the view as the raw response string, with no
                        // parsing here.
                        mView.disclaimerDataToView(s);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }


    /**
     * Sends house id, city and type, then parses the string response into DetailTimeMachineEntity
     * here rather than in the view.
     */
    @Override
    public void getHouseInfoTimeMachineData(String house_id, String house_code, String city, String house_type) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("house_id", house_id);
        mMap.put("city", city);
        mMap.put("house_type", house_type);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().houseInfoTimeMachineRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }
                        DetailTimeMachineEntity detailTimeMachineEntity = new Gson().fromJson(s, DetailTimeMachineEntity.class);
                        // Gson yields null for an empty body, so this guard keeps the view from
                        // receiving a null entity.
                        if (null != detailTimeMachineEntity)
                            mView.houseInfoTimeMachineDataToView(detailTimeMachineEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });

    }

    /**
     * Sends a like for one house. houseId is captured by the observer and returned with the raw
     * response, so the view can tell which house the answer belongs to.
     */
    @Override
    public void getLikeattitudeData(String uid, String like_type, String token, String houseId, String city, String platType, String houseType, String isFriend) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("uid", uid);
        mMap.put("like_type", like_type);
        mMap.put("token", token);
        mMap.put("house_id", houseId);
        mMap.put("city", city);
        mMap.put("platformType", platType);
        mMap.put("house_type", houseType);
        mMap.put("is_friend", isFriend);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().likeattitudeRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.likeAttitudeDataToView(s, houseId);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * Removes the like using the same keys as getLikeattitudeData, but the parameters come in a
     * different order. Callers must follow this signature: token before like_type, and platType
     * before city.
     */
    @Override
    public void getUserDeleteLikeData(String uid, String token, String like_type, String houseId, String platType, String city, String house_type, String is_friend) {

        Map<String, String> mMap = new HashMap<>();
        mMap.put("uid", uid);
        mMap.put("token", token);
        mMap.put("like_type", like_type);
        mMap.put("house_id", houseId);
        mMap.put("platformType", platType);
        mMap.put("city", city);
        mMap.put("house_type", house_type);
        mMap.put("is_friend", is_friend);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().userDeleteLikeRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }


                        mView.deleteLikeDataToView(s, houseId);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    // 获取房源详情数据
    @Override
    public void getHouseSourceInfoData(String token, String houseId, String city, String house_type, String fromChannel, String is_friend) {
        // from_channel is sent only when non-empty, while every other key is put even when its
        // value is null or empty.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", token);
        mMap.put("house_id", houseId);
        mMap.put("city", city);
        mMap.put("house_type", house_type);
        if (!TextUtil.isEmpty(fromChannel))
            mMap.put("from_channel", fromChannel);
        mMap.put("is_friend", is_friend);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().houseSourceInfoRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    // The loading state is also cleared on failure, so the image loading indicator
                    // does not stay on after an error.
                    @Override
                    protected void onError(ApiException e) {
                        mView.setImgLoading(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }

                        // The same raw string feeds both the house section and the broker section
                        // of the view. Loading is cleared only after both have been handed the
                        // data.
                        mView.houseInfoDataToView(s);
                        mView.houseInfoBrokerDataToView(s);
                        mView.setImgLoading(false);
                    }
                });
    }

    /**
     * The flag picks one of two endpoints instead of adding company_recommend. The
     * company-recommend comment list gets only id, city and paging. The normal description request
     * also gets house_type and token; with the flag set, those two keys never enter the map.
     */
    @Override
    public void getHouseDescriptionData(String house_id, String city, String page_start, String page_limit, String house_type, String token) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("house_id", house_id);
        mMap.put("city", city);
        mMap.put("page_start", page_start);
        mMap.put("page_limit", page_limit);

        Observable<String> observable;
        if (isCompanyRecommend) {
            observable = SecondHandDetailApi.getInstance().getCompanyRecommendBrokerCommentList(mMap);
        } else {
            mMap.put("house_type", house_type);
            mMap.put("token", token);
            observable = SecondHandDetailApi.getInstance().houseDescriptionRequest(mMap);
        }
        observable.subscribe(new ExceptionObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(String s) {
                if (mView.isFinish()) {
                    return;
                }

                mView.houseDescriptionDataToView(s);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }


    /**
     * On the normal path, page_start and page_limit are passed as separate arguments, and
     * broker_id and broker_username are added only when non-empty. With the flag set, the
     * company-recommend broker list receives just city and house_id, and the paging values are not
     * sent.
     */
    @Override
    public void getBrokerData(int page_start, int page_limit, String city, String house_type, String house_id,
                              String borough_id, String minPrice, String brokerId, String brokerUserName) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("city", city);
        mMap.put("house_id", house_id);

        Observable<String> observable;
        if (isCompanyRecommend) {
            observable = SecondHandDetailApi.getInstance().getCompanyRecommendBrokerList(mMap);
        } else {
            mMap.put("house_type", house_type);
            mMap.put("borough_id", borough_id);
            mMap.put("min_price", minPrice);
            if (!TextUtils.isEmpty(brokerId)) {
                mMap.put("broker_id", brokerId);
            }
            if (!TextUtils.isEmpty(brokerUserName)) {
                mMap.put("broker_username", brokerUserName);
            }
            observable = SecondHandDetailApi.getInstance().recBrokerRequest(page_start, page_limit, mMap);
        }
        observable.subscribe(new ExceptionObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                // Unlike most requests here, a failure is reported to the view, so it can leave
                // the broker list in an error state.
                mView.brokerDataToViewError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(String s) {
                if (mView.isFinish()) {
                    return;
                }

                mView.brokerDataToView(s);
            }
        });

    }


    /**
     * broker_id is optional and sent only when non-empty. The response is parsed into
     * BrokerTelEntity here, and failures are only logged with their display message.
     */
    @Override
    public void getBrokerTelData(String borough_id, String house_id, String houst_type, String token, String city, String pageName, String brokerId) {

        Map<String, String> mMap = new HashMap<>();

        mMap.put("borough_id", borough_id);
        mMap.put("house_id", house_id);
        mMap.put("house_type", houst_type);
        mMap.put("city", city);
        mMap.put("pageName", pageName);
        if (!TextUtils.isEmpty(brokerId)) {
            mMap.put("broker_id", brokerId);
        }
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().brokerTelRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }
                        BrokerTelEntity brokerTelEntity = new Gson().fromJson(s, BrokerTelEntity.class);
                        // A null parse result skips the view call, so the view only ever receives
                        // a real BrokerTelEntity.
                        if (null != brokerTelEntity)
                            mView.brokerTelDataToView(brokerTelEntity);
                    }
                });
    }

    /**
     * Sends the comparison query and passes the caller's infoEntity back to the view unchanged,
     * alongside the raw response.
     */
    @Override
    public void getDetailsCompareData(String token, String houseType, String city, String
            bouroughId, String houseId, HouseSourceInfoEntity infoEntity) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", token);
        mMap.put("house_type", houseType);
        mMap.put("city", city);
        mMap.put("borough_id", bouroughId);
        mMap.put("house_id", houseId);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().detailsCompareRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }

                        mView.detailsCompareDataToView(s, infoEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * The borough is identified by both id and name in the same request, and the raw string goes
     * to the view.
     */
    @Override
    public void getBoroughInfoData(String token, String houseType, String city, String bouroughId, String bouroughName) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", token);
        mMap.put("house_type", houseType);
        mMap.put("city", city);
        mMap.put("borough_id", bouroughId);
        mMap.put("borough_name", bouroughName);
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().boroughInfoRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }

                        mView.boroughInfoDataToView(s);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });

    }

    //关注状态
    @Override
    public void getFactorSubscribeStatusData(String equitasKsHs, String username, String house_type, String platform_id, String subType, String
            boroughFilterID, String boroughFilterName, String city) {
        // The filter is a JSON object with a single borough_id key holding a FilterFactor built
        // from the id and name. For example, id "12" and name "A" become one borough_id entry
        // carrying content "12" and name "A", with field names as FilterFactor serializes them.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", equitasKsHs);
        mMap.put("username", username);
        mMap.put("house_type", house_type);
        mMap.put("platformType", platform_id);
        mMap.put("app_type", subType);
        Gson gson = new Gson();
        LinkedHashMap<String, FilterFactor> map = new LinkedHashMap<>();
        FilterFactor filter = new FilterFactor();
        filter.setContent(boroughFilterID);
        filter.setName(boroughFilterName);
        map.put("borough_id", filter);
        String json = gson.toJson(map);
        if (!TextUtils.isEmpty(json)) {
            mMap.put("filter", json);
        }

        // An empty or null city falls back to the current city's name from App, not to its id.
        if (TextUtils.isEmpty(city)) {
            mMap.put("city", App.getApp().getCurCity().getCity());
        } else {
            mMap.put("city", city);
        }
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().factorSubscribeStatusRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }

                        // Parsed here into SubscribeStatusEntity, and the view is called only when
                        // parsing produced an object.
                        SubscribeStatusEntity mStatusEntity = new Gson().fromJson(s, SubscribeStatusEntity.class);
                        if (mStatusEntity != null)
                            mView.factorSubscribeStatusDataToView(mStatusEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });

    }

    //添加关注
    @Override
    public void getAddFactorSubscribeData(String equitasKsHs, String house_type, String platform_id, String subType, String
            boroughFilterID, String boroughFilterName, String city, Location location) {
        // Builds the same borough_id filter and city fallback as getFactorSubscribeStatusData, but
        // without a username, and can add a position.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", equitasKsHs);
        mMap.put("house_type", house_type);
        mMap.put("platformType", platform_id);
        mMap.put("app_type", subType);
        LinkedHashMap<String, FilterFactor> map = new LinkedHashMap<>();
        FilterFactor filter = new FilterFactor();
        filter.setContent(boroughFilterID);
        filter.setName(boroughFilterName);
        map.put("borough_id", filter);
        String json = new Gson().toJson(map);
        if (!TextUtils.isEmpty(json)) {
            mMap.put("filter", json);
        }

        if (TextUtils.isEmpty(city)) {
            mMap.put("city", App.getApp().getCurCity().getCity());
        } else {
            mMap.put("city", city);
        }
        // Coordinates are sent only when a Location is given, as bracketed keys whose values are
        // the numbers turned into text by concatenation. For example, a latitude of 39.9 becomes
        // pos[latitude]=39.9.
        if (null != location) {
            mMap.put("pos[latitude]", location.getmLatitude() + "");
            mMap.put("pos[longitude]", location.getmLongitude() + "");
        }
        addCompanyRecommendParams(mMap);
        SecondHandDetailApi.getInstance().addFactorSubscribeRequest(mMap)
                .subscribe(new ExceptionObserver<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The failure path is guarded by isFinish just like the success path, and
                        // it reports through a separate error callback.
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.addFactorSubscribeDataToViewError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (mView.isFinish()) {
                            return;
                        }

                        // The add result is parsed into the generic BaseEntity, so the view reads
                        // the outcome from that common shape.
                        BaseEntity entity = new Gson().fromJson(s, BaseEntity.class);
                        if (entity != null)
                            mView.addFactorSubscribeDataToView(entity);
                    }
                });

    }

    @Override
    public void start() {

    }

    /**
     * Asks the server whether the current user has collected this house, converting house_type to
     * text and taking uid from UserInfoUtils. This call builds its Retrofit service directly and
     * applies TransformUtils.defaultSchedulers itself.
     */
    @Override
    public void initCollectStatus(final ImageView imageView, final String city, final String house_id, final int house_type) {

        Map<String, String> map = new HashMap<>();
        map.put("house_id", house_id);
        map.put("house_type", house_type + "");
        map.put("city", city);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        addCompanyRecommendParams(map);
        RetrofitManager.getInstance().create(DefautService.class).getMylikeStatus(map)
                .compose(TransformUtils.<MylikeStatusEntity>defaultSchedulers())
                .subscribe(new ExceptionObserver<MylikeStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MylikeStatusEntity entity) {
                        if (mView.isFinish()) {
                            return;
                        }

                        if (entity != null) {
                            // Only status "1" marks the house as collected, and any other value,
                            // including null, clears the mark. A null entity leaves the image
                            // unchanged.
                            if ("1".equals(entity.getStatus())) {
                                mView.setCollectionImg(true);
                            } else {
                                mView.setCollectionImg(false);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) {
                            return;
                        }
                        // On failure, the collection state is read from the local GreenDao store
                        // instead. This is the only place the passed ImageView is used.
                        GreenDaoUtils.readFromGreendao(city, house_id, house_type, imageView);
                    }
                });
    }


    /**
     * Example: 25 gives "25人拨打电话" with the bold span covering indices 0 to 2, so only the digits
     * are bold. A negative number also bolds its minus sign.
     */
    public CharSequence setTelNumStyle(int num) {
        String string = num + "";
        SpannableString spannableString = new SpannableString(string + "人拨打电话");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 转成数值 去掉小数点后多余的部分
     */
    public String formatArea(String area) {
        // Returns "0" for null or empty input. Otherwise the text is parsed as a float and printed
        // with at most two decimals and no trailing zeros: "85.678" gives "85.68" and "90.00"
        // gives "90". Unparseable text comes back unchanged, because the exception is swallowed
        // before area is reassigned.
        try {
            if (TextUtils.isEmpty(area)) {
                return "0";
            }

            float area_f = Float.parseFloat(area);
            DecimalFormat decimalFormat = new DecimalFormat("0.##");
            area = decimalFormat.format(area_f);
        } catch (Exception e) {
        }

        return area;
    }


    /**
     * Cuts the text at the first dot, unless the dot is the first character, then appends "000"
     * and converts it with TimeUtil.GTMtoLocal. For example, "1600000000.25" becomes
     * "1600000000000" before conversion. Null or empty input returns "" without calling TimeUtil.
     */
    public String setTimeStytle(String lastCheckTime) {
        String time = "";
        if (!TextUtils.isEmpty(lastCheckTime)) {
            if (lastCheckTime.indexOf(".") > 0)
                lastCheckTime = lastCheckTime.substring(0, lastCheckTime.indexOf("."));
            time = TimeUtil.GTMtoLocal(lastCheckTime + "000");
        }
        return time;
    }

    /**
     * The pattern "#0.##" keeps at least one integer digit and at most two decimals: "3.14159"
     * gives "3.14" and ".5" gives "0.5". Null or unparseable input prints the stack trace and
     * returns "0".
     */
    public String formatDecimal(String str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#0.##");
            return decimalFormat.format(Double.parseDouble(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }


    /**
     * 价格部分加粗 字号设为 priceType 的1.8倍
     */
    public CharSequence setStyleResidentiaMoney(String price, int priceType) {

        // Both spans end at the appended 万, found with lastIndexOf, so only the price text is bold
        // and enlarged while the unit keeps the surrounding style. AbsoluteSizeSpan takes pixels:
        // priceType 20 gives (int) 36.0 = 36, and 15 gives 27. A null price becomes the text
        // "null万".
        String string = price + "万";
        SpannableString spannableString = new SpannableString(string);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, string.lastIndexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan;
        sizeSpan = new AbsoluteSizeSpan((int) (priceType * 1.8));
        spannableString.setSpan(sizeSpan, 0, string.lastIndexOf("万"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //市场趋势
    @Override
    public void getSecondCityTrend(String city, String id) {
        // Requests the trend for a city area keyed by cityarea_id. On failure, null goes to the
        // same success callback, so the view must treat a null list as the error case.
        HashMap<String, String> map = new HashMap<>();
        map.put("cityarea_id", id);
        map.put("city", city);
        addCompanyRecommendParams(map);
        BoroughDetailApi.getInstance().getSecondCityTrend(map).subscribe(new
                                                                                 ExceptionObserver<List<SecondTrendEntity>>() {
                                                                                     @Override
                                                                                     protected void onError(ApiException e) {
                                                                                         mView.getSecondCityTrendSuccess(null);
                                                                                     }

                                                                                     @Override
                                                                                     public void onSubscribe(Disposable d) {
                                                                                         addSubscription(d);
                                                                                     }

                                                                                     @Override
                                                                                     public void onNext(List<SecondTrendEntity> secondTrendEntity) {
                                                                                         // There is no isFinish check on this path, so the
                                                                                         // list is delivered to the view as soon as it
                                                                                         // arrives.
                                                                                         mView.getSecondCityTrendSuccess(secondTrendEntity);
                                                                                     }
                                                                                 });
    }

    @Override
    public void getSecondCity2Trend(String city, String id) {
        // Works like getSecondCityTrend, but is keyed by cityarea2_id with its own endpoint and
        // callback, and also reports failure as a null list.
        HashMap<String, String> map = new HashMap<>();
        map.put("cityarea2_id", id);
        map.put("city", city);
        addCompanyRecommendParams(map);
        BoroughDetailApi.getInstance().getSecondCity2Trend(map).subscribe(new ExceptionObserver<List<SecondTrendEntity>>() {
            @Override
            protected void onError(ApiException e) {
                mView.getSecondCity2TrendSuccess(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<SecondTrendEntity> secondTrendEntity) {
                mView.getSecondCity2TrendSuccess(secondTrendEntity);
            }
        });
    }

    //楼盘趋势
    @Override
    public void getSecondBoroughTrend(String city, String boroughId) {
        // The borough-level trend request also reports failure by passing null to the success
        // callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("borough_id", boroughId);
        map.put("city", city);
        addCompanyRecommendParams(map);
        BoroughDetailApi.getInstance().getSecondBoroughTrend(map).subscribe(new
                                                                                    ExceptionObserver<List<SecondTrendEntity>>() {
                                                                                        @Override
                                                                                        protected void onError(ApiException e) {
                                                                                            mView.getSecondBoroughTrendSuccess(null);
                                                                                        }

                                                                                        @Override
                                                                                        public void onSubscribe(Disposable d) {
                                                                                            addSubscription(d);
                                                                                        }

                                                                                        @Override
                                                                                        public void onNext(List<SecondTrendEntity> secondTrendEntity) {
                                                                                            mView.getSecondBoroughTrendSuccess(secondTrendEntity);
                                                                                        }
                                                                                    });
    }

    @Override
    public void getExpertReadList(String id, String city) {
        // Asks only for the first entry, using page 1 with a page length of 1. uid is sent only
        // when the user is logged in, and no company_recommend parameter is added.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("city", city);
        map.put("page", "1");
        map.put("pageLen", "1");
        if (UserInfoUtils.getInstance().isLogin())
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        CommonApi.getInstance().getExpertReadList(map).subscribe(new ExceptionObserver<ExpertExplainDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ExpertExplainDataEntity expertExplainDataEntity) {
                if (mView.isFinish()) {
                    return;
                }
                // The result callback gets either data with a null message or null data with a
                // message, so the view needs to check only one side.
                if (expertExplainDataEntity != null)
                    mView.getExpertReadListResult(expertExplainDataEntity, null);
                else
                    mView.getExpertReadListResult(null, "数据出错");
            }

            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.getExpertReadListResult(null, e.getMessage());
            }
        });

    }

    @Override
    public void thumbExpertExplain(String id) {
        // uid is taken from UserInfoUtils without a login check, unlike getExpertReadList.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", id);
        mMap.put("uid", UserInfoUtils.getInstance().getUserId());
        CommonApi.getInstance().thumbExpertExplain(mMap).subscribe(new ExceptionObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Boolean success) {
                if (mView.isFinish()) {
                    return;
                }

                // A null message means the thumb succeeded. A false result and a request failure
                // pass different messages, so the view can tell them apart.
                if (success) {
                    mView.thumbExpertReadResult(null);
                } else {
                    mView.thumbExpertReadResult("点赞失败");
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.thumbExpertReadResult("点赞数据出错");
            }
        });

    }

    @Override
    public void getBrokerVideoList(String houseId, String city) {
        // Fetches the first page of up to 10 broker videos of type "1" for this house, with no
        // company_recommend parameter.
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("page", "1");
        map.put("pageLen", "10");
        map.put("type", "1");
        map.put("house_id", houseId);
        CommonApi.getInstance().getSecondHouseBrokerVideoList(map).subscribe(new ExceptionObserver<SecondHouseBrokerVideoDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(SecondHouseBrokerVideoDataEntity data) {
                if (mView.isFinish()) {
                    return;
                }
                // Uses the same data-or-message contract as the expert list; a request failure
                // passes the exception's message.
                if (data != null)
                    mView.getBrokerVideoListResult(data, null);
                else
                    mView.getBrokerVideoListResult(null, "数据出错");
            }

            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.getBrokerVideoListResult(null, e.getMessage());
            }
        });
    }

    @Override
    public void getBoroughReport(String boroughId, String citySimpleName) {
        // The city argument is sent under the city key alongside borough_id, and the typed report
        // follows the same data-or-message contract.
        Map<String, String> map = new HashMap<>();
        map.put("city", citySimpleName);
        map.put("borough_id", boroughId);
        CommonApi.getInstance().getBoroughReport(map).subscribe(new ExceptionObserver<BoroughReportEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BoroughReportEntity data) {
                if (mView.isFinish()) {
                    return;
                }
                if (data != null)
                    mView.getBoroughReportResult(data, null);
                else
                    mView.getBoroughReportResult(null, "数据出错");
            }

            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.getBoroughReportResult(null, e.getMessage());
            }
        });
    }

    @Override
    public void boroughReportStatistic(String boroughId, String citySimpleName) {
        // Sends the same keys as getBoroughReport plus source "1". The result goes through its own
        // callback with the same data-or-message contract.
        Map<String, String> map = new HashMap<>();
        map.put("city", citySimpleName);
        map.put("borough_id", boroughId);
        map.put("source", "1");
        CommonApi.getInstance().boroughReportStatistic(map).subscribe(new ExceptionObserver<BoroughReportEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BoroughReportEntity data) {
                if (mView.isFinish()) {
                    return;
                }
                if (data != null)
                    mView.boroughReportStatisticResult(data, null);
                else
                    mView.boroughReportStatisticResult(null, "数据出错");
            }

            @Override
            protected void onError(ApiException e) {
                if (mView.isFinish()) {
                    return;
                }
                mView.boroughReportStatisticResult(null, e.getMessage());
            }
        });
    }
}
