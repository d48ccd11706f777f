/*
 * Declares the callbacks the index screen's view offers and the four data requests its presenter
 * makes. The presenter reports each request through one success method and one failure method. The
 * two chart requests hand their data back as raw JSON text for the view to parse.
 */
package com.valmeza.home.activity.index;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.TodayBoroughEntity;
import com.zhuge.common.entity.TodayNewUpDownEntity;

public interface ZhugeIndexContract {
    //获取新涨跌数据成功及错误
    interface View extends BaseView {
        void newUpDownRequestSuccess(TodayNewUpDownEntity.DataBean dataBean);

        void newUpDownRequestError();

        void getTodayBoroughSuccess(TodayBoroughEntity.DataBean dataBean);

        void getTodayBoroughError();

        /**
         * The presenter calls this as the failure callback for weekMonthYearRequest.
         */
        void loadingWeekMonthGone();

        void weekMonthYearSuccess(String jsonObject);

        void houseSourceRequestSuccess(String jsonObject);

        void houseSourceRequestError();
    }

    interface Presenter extends BasePresenter {
        //获取新涨跌数据
        void newUpDownRequest();

        //获取今日热门区域
        void hotBoroughRequest();

        //获取实际房价周,月跌，跌  图标数据
        void weekMonthYearRequest();

        //获取房源变化图标数据
        void houseSourceRequest();
    }

}
