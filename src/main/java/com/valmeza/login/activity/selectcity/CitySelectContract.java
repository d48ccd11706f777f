/*
 * Declares the two sides of the city-selection screen: requests the presenter serves, and
 * callbacks through which results and fallbacks return to the view.
 */
package com.valmeza.login.activity.selectcity;

import com.baidu.location.BDLocation;
import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CityAnimationEntity;

import java.util.List;

public interface CitySelectContract {
    interface Presenter extends BasePresenter {
        void getCitys();
        void getCityHouse(String city);
        void jumpActivity(NewCity city, NewCity curCity, boolean guide);
    }
    /**
     * The view receives the filtered city list, a local-read fallback, fetched city data, and
     * navigation triggers.
     */
    interface View extends BaseView<Presenter> {
        void getCitysSuccess(List<NewCity> list);
        void readCityFromGreenDao();
        void getCityHouseSuccess(CityAnimationEntity.DataBean data, String city);
        void startAnim(String city);
        void goMainActivity();
        void readSpecialCity(BDLocation location);
    }
}
