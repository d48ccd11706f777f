/*
 * Connects the new-house list view to its presenter. The presenter pushes list pages, ad banners,
 * refresh state and error or empty states into the view, and asks the view to load data.
 */
package com.galtavo.newhouse.fragment.cmsnewhouselist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.galtavo.newhouse.entity.CmsNHListModel;

import java.util.ArrayList;
import java.util.List;

public interface CmsNewHouseContract {

    interface View extends BaseView<Presenter> {
        void setHouseListData(List<CmsNHListModel> data, CmsNewHouseEntity entity);

        /**
         * Receives pages after the first; the first page goes to setHouseListData along with its
         * response entity.
         */
        void setAdapterData(List<CmsNHListModel> data);

        void smartRefresh(boolean enable);

        void requestListError();

        void emptyData();

        void setAdBanner(ArrayList<AdEntity> list);

        void loadData(boolean isSearch);

        void autoRefresh();
    }

    interface Presenter extends BasePresenter {

    }
}
