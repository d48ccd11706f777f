/*
 * Pairs the room-type request, which takes a city and an estate id, with the view callback that
 * gets the raw JSON or null.
 */
package com.zhuge.secondhouse.borough.activity.boroughroomtypelist;

import com.google.gson.JsonObject;
import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;

public interface BoroughRoomTypeListContract {
    interface  Presenter extends BasePresenter{
       void getBoroughRoomTypeList(String city,String boroughId);
    }
    interface View extends BaseView{
        void getBoroughRoomTypeListSuccess(JsonObject data);
    }
}
