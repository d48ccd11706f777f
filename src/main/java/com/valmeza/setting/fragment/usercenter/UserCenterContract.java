/*
 * Contract between the user center screen and its presenter: the View has one method to fill or
 * hide each section (assets carousel, promotion slot, tools list, icon grid, viewing count, ask
 * data), and the Presenter adds nothing to the base presenter.
 */
package com.valmeza.setting.fragment.usercenter;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.UserCenterEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.entity.personal_center.OperationalLocation;
import com.zhuge.common.widget.ImageViewCycle;
import com.valmeza.setting.entity.MyAskEntity;

import java.util.ArrayList;
import java.util.List;

public interface UserCenterContract {

    interface View extends BaseView<Presenter> {

        public void setMyAskEntity(MyAskEntity assets);

        public void setMyAssets(MyAssets assets);
        /**
         * Gets the carousel cards that the presenter builds; setMyAssets has already received the
         * raw response by the time this is called.
         */
        public void setMyAssetsView(ArrayList<ImageViewCycle.ImageInfo> data);

        public void hideMyAssetsLayout();

        public void setExtensionView(OperationalLocation operationalLocation);

        public void hideExtensionView();

        /**
         * The count comes as a string; the presenter passes "0" when the request fails.
         */
        public void doGetSeeHouseCount(String count);

        public void initToolsData(List<AccumulationFundEntity.Bean> list);

        public void hideToolsView();

        public void initUserCenterData(UserCenterEntity.DataBean dataBean);
    }

    interface Presenter extends BasePresenter {

    }

}
