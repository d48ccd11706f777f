/*
 * Declares the two sides of the find-house result screen. The view receives new-home results,
 * second-hand results or a new-home failure. The presenter fetches either list for a city, a page
 * number and a page size (both passed as strings), a filter map and a phone.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.findhouse.NewHouseFindHouseResultEntity;
import com.galtavo.newhouse.entity.findhouse.SecondHouseFindResultEntity;

import java.util.Map;

public interface CmsFindHouseResultContract {
  interface View extends BaseView<Presenter> {
    void findHouseResult(NewHouseFindHouseResultEntity chargeUseRecordBean);

    void findSecondHouseResult(SecondHouseFindResultEntity data);

    void findHouseResultError();
  }

  interface Presenter extends BasePresenter {

    void findHouse(String city, String page, String onepage, Map<String, String> paramMap,String phone);

    void findSecondHouse(String city, String page, String onepage, Map<String, String> paramMap,String phone);
  }
}
