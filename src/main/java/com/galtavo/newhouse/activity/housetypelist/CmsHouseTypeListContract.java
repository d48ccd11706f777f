/*
 * Declares the two roles for the house type list screen: the view refreshes its tab entries and
 * its sale status entries from the loaded criteria.
 */
package com.galtavo.newhouse.activity.housetypelist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;

import java.util.List;

public interface CmsHouseTypeListContract {
    interface View extends BaseView<Presenter> {

        void refreshSaleStatus(List<CmsNHHouseTypeTab.StatusBean> dataStatus);

        void refreshTab(List<CmsNHHouseTypeTab.ShiBean> dataShi);
    }


    interface Presenter extends BasePresenter {}

}
