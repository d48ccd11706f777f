package com.zhuge.secondhouse.borough.activity.findboroughlist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.widget.dropdownmenu.DropDownMenu;

import java.util.List;

/**
 * Borough list screen: the presenter loads the filter menus, the view fills its drop-down menu.
 */
public interface FindBoroughListContract {

    interface View extends BaseView<Presenter> {

        DropDownMenu getDropDownMenu();

        /**
         * @param type the menu tab the data belongs to: 1 area, 2 price, 4 more
         */
        void initMenuData(List<MenuData> data, int type);
    }

    interface Presenter extends BasePresenter {

        void areaRequest(String city);

        void moreRequest(String city);
    }
}
