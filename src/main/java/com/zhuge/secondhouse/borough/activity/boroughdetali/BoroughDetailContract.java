/*
 * Declares the view and presenter contract for the borough detail screen. Presenter methods take
 * borough, city and location arguments as strings, and most have a View counterpart named after
 * them that takes the typed entity, such as getRentBoroughTrend with getRentBoroughTrendSuccess.
 * Some requests have both a success and a failure callback. getNewHouseSameArea and
 * getDisclaimerData are paired by meaning rather than by name, with setSameAreaComplex and
 * setDisclaimerDataToView.
 */
package com.zhuge.secondhouse.borough.activity.boroughdetali;

import android.app.Activity;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AddSubscribeEntity;
import com.zhuge.common.entity.AroundBoroughEntity;
import com.zhuge.common.entity.BoroughBasicInfo;
import com.zhuge.common.entity.BoroughBrokerVideoDataEntity;
import com.zhuge.common.entity.BoroughReportEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.SeprateRecomEntity;
import com.zhuge.common.entity.SubscribeStatusEntity;
import com.zhuge.secondhouse.entitys.BoroughAskEntity;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.entitys.BoroughRoomEntity;
import com.zhuge.secondhouse.entitys.CmsNewHouseEntity;
import com.zhuge.secondhouse.entitys.SecondTrendEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface BoroughDetailContract {
    interface View extends BaseView {
        /**
         * The borough data arrives as a raw String rather than a parsed entity, so parsing is left
         * to the view.
         */
        void getBoroughDataSuccess(String result1);

        void getBoroughDataFaile();

        void setDisclaimerDataToView(String s);

        //相同商圈
        void setSameAreaComplex(ArrayList<CmsNewHouseEntity> newHouse);

        void getRentBoroughTrendSuccess(BoroughRentTrendEntity rentTrendList);

        void getBoroughRoomList(List<BoroughRoomEntity> mRoomList);

        void getSecondBoroughTrendSuccess(List<SecondTrendEntity> newTrendList);

        void getSecondCityTrendSuccess(List<SecondTrendEntity> cityTrendList);

        void getSecondCity2TrendSuccess(List<SecondTrendEntity> trendList2);

        void getNearBoroughListSuccess(List<AroundBoroughEntity> result);

        void getWendaSuccess(BoroughAskEntity result);

        void recBrokerSuccess(SeprateRecomEntity.DataBean result);

        void recBrokerFaile();

        void getFactorSubscribeStatusSuccess(SubscribeStatusEntity.DataBean dataBean);

        void addFactorSubscribeSuccess(AddSubscribeEntity.DataBean data);

        void addFactorSubscribeFaile();

        /**
         * The callback returns the result together with an id, because the matching request,
         * getBrokerVideoList, takes no arguments.
         */
        void getBrokerVideoListResult(BoroughBrokerVideoDataEntity boroughBrokerVideoData, String insightId);

        /**
         * The expert read result also comes back with a borough id, since getExpertReadList takes
         * no arguments either.
         */
        void getExpertReadListResult(ExpertExplainDataEntity insightExtra, String borough_id);

        void thumbExpertReadResult(String expertId);

        void getBoroughReportResult(BoroughReportEntity reportEntity, String boroughId);

        /**
         * Takes the same argument types as getBoroughReportResult but is the callback for the
         * separate statistic request.
         */
        void boroughReportStatisticResult(BoroughReportEntity reportEntity, String boroughId);

        /**
         * Gives the presenter the host Activity.
         */
        Activity getActivity();
    }

    interface Presenter extends BasePresenter {
        void setName(String name);

        /**
         * Returns nothing, so any output goes into the given list or elsewhere rather than back to
         * the caller.
         */
        void addInfo(JSONArray jsonArray, List<BoroughBasicInfo> infoArrayList);

        void getSecondBoroughTrend(String mBoroughId, String mCityCode);

        //获取小区  房价趋势
        void getRentBoroughTrend(String mBoroughId, String mCityCode);

        void getBoroughRoomList(String mBoroughId);

        void getSecondCityTrend(String mBoroughId, String mCityCode);

        void getSecondCity2Trend(String mBoroughId, String mCityCode);

        /**
         * The coordinates and the radius are passed as strings, like the ids.
         */
        void getNearBoroughList(String mBoroughId, String mCityCode, String mLng, String mLat, String mRadius);

        void getWenda(String mBoroughId, String mCityCode, String mKeyWord);

        void getNewHouseSameArea(String boroughId);

        void recBrokerRequest(String mBoroughId, String mCityCode);

        void neighborhoodRequest(String mBoroughId, String mCityCode, String stringType);

        void getFactorSubscribeStatusRequest(String boroughId, String cityCodeInfo);

        /**
         * Unlike the other requests, this one takes an int counter and no borough or city id.
         */
        void addSubscribeRequest(int counter);

        void getBoroughReport(String boroughId, String cityCode);

        void boroughReportStatistic(String boroughId, String cityCode);

        void getBrokerVideoList();

        void getExpertReadList();

        /**
         * Its result arrives as thumbExpertReadResult with the same expertId.
         */
        void thumbExpertExplain(String expertId);

        void getDisclaimerData(String mBoroughId, String mCityCode);
    }


}
