/*
 * Defines the list screen's contract: View methods to fill or page the list, end loading, close
 * popups and toggle the empty state, plus a Presenter adding nothing to BasePresenter.
 */
package com.zhuge.secondhouse.ownertrust.activitys.entrustlist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;

import java.util.List;

public interface EntrustListContract {

    interface View extends BaseView<Presenter> {
        void setData(List<EntrustHouseInfo> entrustHouseInfos);

        void finishRefresh();

        void popDismiss();

        void setEmpty(int visibility);

        void loadData(boolean isRefresh);
    }

    interface Presenter extends BasePresenter {
    }
}
