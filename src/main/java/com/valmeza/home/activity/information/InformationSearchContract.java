/*
 * Pairs the search presenter's requests (a result page, the saved history) with the view callbacks
 * that receive them. The activity handles only history and the fragment only results.
 */
package com.valmeza.home.activity.information;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.InformationEntity;

import java.util.List;

public interface InformationSearchContract {

    interface View extends BaseView {

        void onSearchListReturn(boolean isRefresh, boolean hasNext, List<InformationEntity.DataBean.ListBean> data, int total, String msg);

        void onSearchHistoryReturn(List<String> data);

    }

    interface  Presenter extends BasePresenter {

        void searchList(boolean isRefresh);

        void getSearchHistory();

    }

}
