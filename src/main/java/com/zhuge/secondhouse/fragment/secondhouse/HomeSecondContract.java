/*
 * Defines the view and presenter contract for the second-hand-house home screen, where the
 * presenter pushes ad banners, nearby entries, menu data and quick-entry lists to the view and can
 * reach its DropDownMenu directly; the presenter side adds nothing beyond BasePresenter.
 */
package com.zhuge.secondhouse.fragment.secondhouse;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.NearbyEntity;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;
import com.zhuge.secondhouse.entitys.QuickEntryEntity;

import java.util.ArrayList;
import java.util.List;

public interface HomeSecondContract {

    interface View extends BaseView<HomeSecondContract.Presenter> {

        void showAdBanner(ArrayList<AdEntity> list);

        void fillNearby(List<NearbyEntity.DataBean.NearbyBean> mNearbyBeanList);

        DropDownMenu getDropDownMenu();

        /**
         * The fragment implements this by deleting area menu entries whose shown text is 地铁.
         */
        void delLine();

        /**
         * The int is handed to DropDownMenu.setData as its second argument.
         */
        void initMenuData(List<MenuData> areaData, int size) ;

        void showScLayout(ArrayList<QuickEntryEntity> list);

        void hideScLayout();
    }

    interface Presenter extends BasePresenter {

    }

}
