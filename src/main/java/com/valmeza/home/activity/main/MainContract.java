/*
 * Declares the calls between the main screen and its presenter: the presenter requests city data,
 * city modules and the first-open check, and the view receives location, permission modules, ads,
 * fragment refreshes and the abnormal-state toggle.
 */
package com.valmeza.home.activity.main;

import com.baidu.location.BDLocation;
import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.home.HomePermissions;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void readSpecialCity(BDLocation location);
        void refreshFragment(HomePermissions homePermissions);
        void showAdImg(AdEntity adEntity);
        void showPermissionsModule(HomePermissions homePermissions);
        void showPermissionsModule(HomePermissions homePermissions, NewCity curOpenCity);
        void setMainAbnormal(boolean isShow);
    }

    interface Presenter extends BasePresenter {
        void showCityModule(boolean refresh);
        void checkFirstOpen();

        void getCityHouseData();

        void getCitys();
    }

}
