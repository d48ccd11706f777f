/*
 * Connects the price-history section of the rent detail page to its presenter. The presenter asks
 * for a house's history by id and city, and the view either draws the price points or hides the
 * section.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;

import java.util.ArrayList;

public interface HouseDetailTimeMachineContract {
    interface Presenter extends BasePresenter {
        void houseInfoTimeMachine(String HouseId, String mCity);
    }

    interface View extends BaseView<Presenter> {
        void setTimeMachine(ArrayList<HouseDetailTimeMachineEntity.PriceArrBean> priceArr);

        void timeMachineHide();
    }
}
