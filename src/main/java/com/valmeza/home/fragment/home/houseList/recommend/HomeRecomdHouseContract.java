/*
 * Declares the view and presenter roles for a recommended new-house list. The view receives list
 * data and calls for empty data, a request error, loading with an end flag and refresh with an end
 * flag. The presenter adds nothing beyond its base contract.
 */
package com.valmeza.home.fragment.home.houseList.recommend;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.galtavo.newhouse.entity.CmsNHListModel;

import java.util.List;

public interface HomeRecomdHouseContract {
    interface View extends BaseView<Presenter> {
        void setAdapterData(List<CmsNHListModel> inputList);
        void setHouseListData(List<CmsNHListModel> mCmsNewHouseList, CmsNewHouseEntity mCmsNewHouseEntity);
        void emptyData();
        void requestListError();
        void loadData(boolean isEnd);
        void smartRefresh(boolean endRefresh);
    }

    interface Presenter extends BasePresenter {


    }
}
