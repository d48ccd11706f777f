/*
 * Defines the contract between a second-hand house detail screen and its presenter. Presenter
 * declares the requests, each built from a city plus house, borough, broker, channel or user
 * identifiers. View declares the callbacks that receive the results. Every Presenter method
 * returns void, so results reach the screen only through View methods or other side effects. View
 * callbacks carry a raw String, a parsed entity, or an entity together with a String, and two
 * error callbacks take no arguments.
 */
package com.zhuge.secondhouse.activity.seconddetail;

import android.widget.ImageView;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.BaseEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.BrokerTelEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseSourceInfoEntity;
import com.zhuge.common.entity.SecondHouseBrokerVideoDataEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.common.model.Location;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;
import com.zhuge.secondhouse.entitys.VrBean;

import java.util.List;

public interface SecondHandDetailContract {

    /**
     * Extends BasePresenter. The only Android type in its signatures is the ImageView passed to
     * initCollectStatus. The only domain objects are the HouseSourceInfoEntity in
     * getDetailsCompareData and the Location in getAddFactorSubscribeData.
     */
    interface Presenter extends BasePresenter {

        void getHouseInfoTimeMachineData(String city, String houseId, String brokerId, String sourceType);

        void getHouseSourceInfoData(String city, String houseId, String brokerId, String sourceType, String channel, String houseSource);

        void getHouseDescriptionData(String city, String houseId, String brokerId, String sourceType, String channel, String houseSource);

        void getBoroughInfoData(String city, String boroughId, String houseId, String brokerId, String sourceType);

        void getDisclaimerData(String city, String boroughId);

        void getFactorSubscribeStatusData(String city, String userId, String extra, String subscribeType, String channel, String houseId, String brokerId, String sourceType);

        void getBrokerData(int pageNum, int pageSize, String city, String boroughId, String boroughName, String houseId, String brokerId, String districtId, String blockId);

        void getVrData(String city, String houseId);

        void getBoroughReport(String city, String boroughId);

        void boroughReportStatistic(String city, String boroughId);

        /**
         * Receives the image widget itself along with city, houseId and an int collectType, so an
         * implementation can change the widget directly rather than only through a View callback.
         */
        void initCollectStatus(ImageView collectImg, String city, String houseId, int collectType);

        /**
         * The three trend requests differ only in their second key: a borough id, a city pinyin or
         * a city id, each paired with the city. View has a separate List<SecondTrendEntity>
         * callback for each of them.
         */
        void getSecondBoroughTrend(String city, String boroughId);

        void getSecondCityTrend(String city, String cityPinyin);

        void getSecondCity2Trend(String city, String cityId);

        void getLikeattitudeData(String cityId, String areaId, String sourceType, String sourceId, String channel, String userId, String cityPinyin, String friendlyName);

        /**
         * The HouseSourceInfoEntity passed here has the same type as the second argument of
         * View.detailsCompareDataToView.
         */
        void getDetailsCompareData(String citySn, String sourceId, String businessType, String channel, String userId, HouseSourceInfoEntity houseSourceInfoEntity);

        void getUserDeleteLikeData(String citySn, String sourceId, String businessType, String channel, String userId, String cityPinyin, String friendlyName, String houseSource);

        void getBrokerVideoList(String cityId, String cityId1);

        void getAddFactorSubscribeData(String cityPinyin, String houseId, String boroughId, String businessType, String houseSource, String channel, String userId, Location location);

        void getBrokerTelData(String currentCity, String sourceId, String businessType, String friendlyName, String houseSource, String channel, String userId);

        void getExpertReadList(String pinyin, String sourceId);

        void thumbExpertExplain(String id);
    }

    /**
     * Bound to Presenter through BaseView<Presenter>, so a view implementation is typed to this
     * contract's presenter.
     */
    interface View extends BaseView<Presenter> {

        void setImgLoading(boolean loading);

        void setControlBroker(ControlBroker controlBroker);

        void setCollectionImg(boolean hasCollection);

        void houseInfoTimeMachineDataToView(DetailTimeMachineEntity detailTimeMachineEntity);

        void houseInfoBrokerDataToView(String result);

        void houseInfoDataToView(String result);

        void houseDescriptionDataToView(String result);

        void boroughInfoDataToView(String result);

        void disclaimerDataToView(String result);

        void factorSubscribeStatusDataToView(SubscribeStatusEntity subscribeStatusEntity);

        void brokerDataToView(String result);

        /**
         * Takes no arguments, so no failure detail reaches the view.
         * addFactorSubscribeDataToViewError has the same shape.
         */
        void brokerDataToViewError();

        void vrDataToView(VrBean result);

        /**
         * Receives both the parsed BoroughReportEntity and a String, as do getBoroughReportResult,
         * getBrokerVideoListResult and getExpertReadListResult, so the view can use either form.
         */
        void boroughReportStatisticResult(BoroughReportEntity result, String resultString);

        void getBoroughReportResult(BoroughReportEntity result, String resultString);

        void getSecondBoroughTrendSuccess(List<SecondTrendEntity> result);

        void getSecondCityTrendSuccess(List<SecondTrendEntity> result);

        void getSecondCity2TrendSuccess(List<SecondTrendEntity> result);

        /**
         * likeAttitudeDataToView, detailsCompareDataToView, deleteLikeDataToView and
         * thumbExpertReadResult each take a String named trackContent, tack or trackcontent. In
         * thumbExpertReadResult that String stands alone with no result value.
         */
        void likeAttitudeDataToView(String result, String trackContent);

        void detailsCompareDataToView(String trackContent, HouseSourceInfoEntity houseSourceInfoEntity);

        void deleteLikeDataToView(String result, String tack);

        void getBrokerVideoListResult(SecondHouseBrokerVideoDataEntity videoEntity, String gson);

        void addFactorSubscribeDataToView(BaseEntity baseEntity);

        void addFactorSubscribeDataToViewError();

        void brokerTelDataToView(BrokerTelEntity result);

        void getExpertReadListResult(ExpertExplainDataEntity explainDataEntity, String json);

        void thumbExpertReadResult(String trackcontent);
    }
}
