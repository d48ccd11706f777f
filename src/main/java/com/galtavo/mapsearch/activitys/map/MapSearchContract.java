/*
 * Pairs the map search screen with its presenter. The presenter loads area, house and city-centre
 * data for a city, and the view receives each result through its own callback.
 */
package com.galtavo.mapsearch.activitys.map;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.SpecialCityEntity;
import com.galtavo.mapsearch.entity.CityCenterPointEntity;
import com.galtavo.mapsearch.entity.NewCityAreaEntity;
import com.galtavo.mapsearch.entity.NewHouseListEntity;
import com.galtavo.mapsearch.entity.SecondRentCityAreaEntity;

import java.util.HashMap;
import java.util.List;

interface MapSearchContract {
    interface IMapSearchView extends BaseView<IMapSearchPresenter> {
        /**
         * The presenter passes null here, not an empty list, when there are no areas or no counts.
         */
        void updateRentSecondHouseData(List<SecondRentCityAreaEntity.SecondCityAreaList> list);

        void updateNewHouseData(List<NewCityAreaEntity> list);

        void getNewHouseDataList(List<NewHouseListEntity.NewHouseHit> hits);

        void getCityCenterPointSuccess(CityCenterPointEntity entity);

        /**
         * Called by the presenter when an area or house request fails.
         */
        void resetMap();

        void readSpecialCity(SpecialCityEntity.DataBean bean);
    }

    interface IMapSearchPresenter extends BasePresenter {
        void getSecondHouseData(HashMap<String, String> params, String param);

        void getRentHouseData(HashMap<String, String> params, String param);

        void getNewHouseData(HashMap<String, String> params);

        void getNewHouseList(HashMap<String, String> params);

        void getCityCenterPoint();
    }
}
