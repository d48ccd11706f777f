/*
 * Declares the presenter and view roles for the map keyword search screen. The presenter adds
 * nothing to its base contract, and the view gets either a fresh suggestion list or a signal that
 * the request failed.
 */
package com.galtavo.mapsearch.activitys.mapsearch;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AllSearchEntity;

import java.util.List;

public class MapSearchHouseSourceContract {

    interface IMapSearchHouseScorcePresenter extends
            BasePresenter {
    }

    //继承已有BaseView接口，并指定相应的IMapSearchHouseScorcePresenter
    interface IMapSearchHouseScorceView extends
            BaseView<IMapSearchHouseScorcePresenter> {

        void mapSearchGuessUpdate(List<AllSearchEntity.DataBean.ListBean> item);

        void allSearchRequestError();
    }
}
