/*
 * Defines the contract between the home-page new-house screen and its presenter. The view side
 * exposes the drop-down filter menu and accepts area menu data and sort terms. It also takes show
 * and hide calls for a shortcut-entry layout, while the presenter declares nothing beyond
 * BasePresenter.
 */
package com.galtavo.newhouse.fragment.newhouse;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.MenuData;
import com.zhuge.common.widget.dropdownmenu.CmsDropDownMenu;
import com.galtavo.newhouse.entity.CmsOrderTerm;
import com.galtavo.newhouse.entity.ShortCutentryEntity;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 首页里新房
 */
public interface HomeCmsNewHouseContract {

    interface View extends BaseView<Presenter> {
        /**
         * 初始化数据
         * @param areaData
         * @param size
         */
        void initMenuData(List<MenuData> areaData, int size);

        CmsDropDownMenu getDropDownMenu();

        /**
         * 排序分类
         * @param orderTerms
         */
        void setOrderterm(ArrayList<CmsOrderTerm> orderTerms);

        /**
         * The fragment implements this by removing every area menu entry whose show content is
         * exactly "地铁" from the list the drop-down menu returns.
         */
        void delLine();

        /**
         * 小控
         * @param xiaokong_entrance  小控标识
         */
        void xiaokongRequest(List<XiaoKongEntranceEntity> xiaokong_entrance);

        /**
         * 显示 快捷入口
         * @param shortcutentryArray 获取数据
         */
        void showScLayout(ArrayList<ShortCutentryEntity> shortcutentryArray);
        /**
         * 隐藏 快捷入口
         */
        void hideScLayout();
    }

    interface Presenter extends BasePresenter {

    }
}
