/*
 * Defines both sides of the sand-plan screen's view-presenter pair. The Presenter issues requests
 * keyed by city and id, and the View receives each result through a matching callback. The three
 * callbacks that take an error message receive either the result or that message, with the other
 * left null.
 */
package com.galtavo.newhouse.activity.newdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;

import java.util.List;

public interface NewHouseSandContract {

    interface View extends BaseView {
        /**
         * Called with the list and null on success, or with null and a message on failure.
         */
        void onSandListReturn(List<HouseSandEntity> sandList, String errorMsg);

        void oBuildingDetailReturn(HouseBuildingEntity data, String errorMsg);

        void onGetRandomAdviserReturn(CmsRandomGuwen guwen, String errorMsg);

        /**
         * 获取房源信息返回
         *
         * @param data
         */
        void onGetNewHouseInfoReturn(CmsDetailEntity data);

        /**
         * 当前楼盘是否被收藏回调
         */
        void setCollectionImg(boolean attention);
    }

    interface Presenter extends BasePresenter {
        void getBuildingDetail(String city, String id);

        /**
         * Results come back through onSandListReturn.
         */
        void getSandList(String city, String cmsId);

        /**
         * 获取随机顾问
         *
         * @param complexId 楼盘id
         * @param city      城市id
         */
        void getRandomAdviser(String complexId, String city);


        /**
         * 通过楼盘id和城市获取房源信息
         */
        void getNewHouseInfo(String id, String city);

        /**
         * 房源是否被收藏
         */
        void getCmsIsCollect(String city, String aid);

        /**
         * 收藏
         */
        void cmsNHCollectReq(String city, String aid, String type);
    }
}
