/*
 * Declares the contract between the rent home screen's view and its presenter. The presenter
 * receives the city and request parameters for ads, list modules, areas, lines, extra filter terms
 * and nearby data. The view receives the ads, the filter menu data and list modules, removes the
 * nearby item, and finishes refreshing.
 */
package com.zhuge.renthouse.activity.renthouselist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.renthouse.entity.RentListModuleEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface RentHomeContract {
    interface View extends BaseView<Presenter> {
        void setAdToTopView(ArrayList<AdEntity> adList);

        /**
         * currentPage is passed together with the menu list so that the view can tell which page
         * the data belongs to.
         */
        void initMenuData(List<MenuData> menuData, int currentPage);

        DropDownMenu getDropDownMenu();

        void fillRentListModule(ArrayList<RentListModuleEntity> entityList);

        void delNearbyItem();

        void smartFinish();
    }

    interface Presenter extends BasePresenter {
        void getRentHouseListTopAdData(String cityName,String cityCode);
        void getRentListModule(HashMap<String, String> params);
        /**
         * isLocation tells whether the city comes from the device's location rather than from a
         * user choice.
         */
        void setCity(String cityName,String cityCode,boolean isLocation);
        void getArea(HashMap<String, String> params);
        void getLine(HashMap<String, String> params);
        void getMoreTerm(HashMap<String, String> params);
        void getNearbyReq(HashMap<String, String> params);
    }
}
