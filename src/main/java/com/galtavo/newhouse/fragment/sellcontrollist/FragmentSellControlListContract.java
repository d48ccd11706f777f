/*
 * Defines how the sell-control list screen and its presenter talk to each other: the presenter
 * loads one page from a parameter map, and the view gets either that page's items or an error,
 * each tagged with whether it was a load-more request.
 */
package com.galtavo.newhouse.fragment.sellcontrollist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.xiaokong.SellControlListEntity;

import java.util.List;
import java.util.Map;

public interface FragmentSellControlListContract {
    interface View extends BaseView<Presenter>{
        void showList(List<SellControlListEntity.SellControlInfo> mList, boolean isLoadMore);

        void showListError(boolean isLoadMore);
    }

    interface Presenter extends BasePresenter{
        void loadData(Map<String, String> map, boolean loadMore);
    }
}
