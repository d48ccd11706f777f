/*
 * Exposes the rent-house detail screen's server calls as RxJava streams behind one lazily created
 * shared instance. Each method takes a caller-built parameter map, asks RetrofitManager for a
 * RentService implementation, calls the matching endpoint and composes
 * TransformUtils.defaultSchedulers onto it. The endpoint yields Observable<Result<T>> while the
 * method returns Observable<T>, so the composed transformer is what turns the Result envelope into
 * its payload type. No request is made until a caller subscribes, and the class keeps no state
 * beyond the singleton reference.
 */
package com.zhuge.renthouse.api;

import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.FeedBackEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.renthouse.entity.DisclaimerEntity;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.MylikeStatusEntity;
import com.zhuge.renthouse.entity.RentBrokerConmmentList;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;

public class RentHouseDetailPageApi {

    /**
     * Volatile so that a thread passing the unlocked first check in getInstance sees a fully
     * constructed object, not a reference published before the constructor finished.
     */
    private static volatile RentHouseDetailPageApi mInstance;

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static RentHouseDetailPageApi getInstance() {
        if (mInstance == null) {
            synchronized (RentHouseDetailPageApi.class) {
                if (mInstance == null) {
                    mInstance = new RentHouseDetailPageApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private RentHouseDetailPageApi() {
    }

    /**
     * The map is sent as form fields, because RentService declares this endpoint form-encoded;
     * Retrofit rejects null keys or values in such a map when it builds the request. create is
     * called afresh on every call, since nothing here keeps the service in a field.
     */
    public Observable<HouseDetailInfoEntity> getHouseDetailInfo(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getHouseDetailInfo(map)
                .compose(TransformUtils.<HouseDetailInfoEntity>defaultSchedulers());
    }
    public Observable<BrokerInfoListEntity> getBrokerListByRentHouse(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getBrokerListByRentHouse(map)
                .compose(TransformUtils.<BrokerInfoListEntity>defaultSchedulers());
    }
    /**
     * Same result type as getBrokerListByRentHouse, so callers can feed either list to the same
     * handling, but it posts to the company-recommend endpoint, which carries no version suffix.
     */
    public Observable<BrokerInfoListEntity> getCompanyRecommendBrokerList(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getCompanyRecommendBrokerList(map)
                .compose(TransformUtils.<BrokerInfoListEntity>defaultSchedulers());
    }
    /**
     * Uses the common module's FeedBackEntity (capital B), a different class from the renthouse
     * FeedbackEntity used by feedInfoByGov; the two are not interchangeable.
     */
    public Observable<ArrayList<FeedBackEntity.DataBean>> feedbackAllContent(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .feedbackAllContent(map)
                .compose(TransformUtils.<ArrayList<FeedBackEntity.DataBean>>defaultSchedulers());
    }

    public Observable<RentBrokerConmmentList> getRentBrokerConmmentList(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getRentBrokerConmmentList(map)
                .compose(TransformUtils.<RentBrokerConmmentList>defaultSchedulers());
    }
    /**
     * Returns the same RentBrokerConmmentList type as getRentBrokerConmmentList but from the
     * company-recommend endpoint.
     */
    public Observable<RentBrokerConmmentList> getCompanyRecommendBrokerCommentList(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getCompanyRecommendBrokerCommentList(map)
                .compose(TransformUtils.<RentBrokerConmmentList>defaultSchedulers());
    }
    public Observable<HouseDetailTimeMachineEntity> houseinfotimemachine(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .houseinfotimemachine(map)
                .compose(TransformUtils.<HouseDetailTimeMachineEntity>defaultSchedulers());
    }
    /**
     * Returns the same HouseDetailInfoEntity type as getHouseDetailInfo but posts to the
     * apartment-info endpoint instead.
     */
    public Observable<HouseDetailInfoEntity> getApartmentDetailInfo(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getApartmentDetailInfo(map)
                .compose(TransformUtils.<HouseDetailInfoEntity>defaultSchedulers());
    }
    public Observable<DisclaimerEntity.DataBean> getDisclaimer(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getDisclaimer(map)
                .compose(TransformUtils.<DisclaimerEntity.DataBean>defaultSchedulers());
    }

    public Observable<ArrayList<FeedbackEntity>> feedInfoByGov(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .feedInfoByGov(map)
                .compose(TransformUtils.<ArrayList<FeedbackEntity>>defaultSchedulers());
    }

    /**
     * Emits one FeedbackEntity rather than a list, though it shares its entity class with
     * feedInfoByGov.
     */
    public Observable<FeedbackEntity> feedInfoCountByGov(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .feedInfoCountByGov(map)
                .compose(TransformUtils.<FeedbackEntity>defaultSchedulers());
    }

    public Observable<MylikeStatusEntity> getMylikeStatus(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getMylikeStatus(map)
                .compose(TransformUtils.<MylikeStatusEntity>defaultSchedulers());
    }

    public Observable<HouseListEntity.DataEntity> searchRentList(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .searchRentList(map)
                .compose(TransformUtils.<HouseListEntity.DataEntity>defaultSchedulers());
    }

    public Observable<HouseTypeEntity> getRentHouseType(Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getRentHouseType(map)
                .compose(TransformUtils.<HouseTypeEntity>defaultSchedulers());
    }
    /**
     * Posts to the same endpoint as RentHouseHomeApi.getGetFactorSubscribeStatus, through a
     * separate RentService method, and yields the same SubscribeStatusEntity.DataBean type.
     */
    public Observable<SubscribeStatusEntity.DataBean> getFactorSubscribeStatus(@FieldMap Map<String, String> map) {
        return RetrofitManager.getInstance().create(RentService.class)
                .getFactorSubscribeStatus(map)
                .compose(TransformUtils.<SubscribeStatusEntity.DataBean>defaultSchedulers());
    }
}
