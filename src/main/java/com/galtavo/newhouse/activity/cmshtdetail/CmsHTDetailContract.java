/*
 * Pairs the detail screen's view callbacks with the presenter's requests. Each Presenter request
 * takes city and listing identifiers, and CmsHTDetailPresenter reports the outcome through the
 * matching View method; for example, getVirtualPhone answers through getVirtualPhoneSuccess.
 */
package com.galtavo.newhouse.activity.cmshtdetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.DetailHouseTypeCompAlbumEntity;
import com.galtavo.newhouse.entity.CmsHTDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public interface CmsHTDetailContract {
    interface View extends BaseView<Presenter> {
        void fillBasicinfo(CmsHTDetailsEntity.DataBean.DetailBean detail);

        void fillAnalysis(List<DetailHouseTypeCompAlbumEntity> promoteDoor);

        void setImgLoading(int visibility);

        void getNewHouseInfoResult(CmsDetailEntity entity);

        void setCollectionImg(boolean is_collect);

        /**
         * isSeen is true only when the reported status equals 1.
         */
        void getSubscribeResult(boolean isSeen);

        void cancelSubscribeSuccess();

        void subscribeNowSuccess(String activityType);

        /**
         * datas is null when the request fails.
         */
        void getHouseAdverseResult(ArrayList<CmsHouseAdverse> datas);

        /**
         * virtualPhone is null when the lookup fails or returns no entity; bean is the same object
         * that was passed to getVirtualPhone.
         */
        void getVirtualPhoneSuccess(CmsHouseAdverse bean, String virtualPhone);
    }

    interface Presenter extends BasePresenter {

        void getHouseAdverse(String city, String aid);

        void getVirtualPhone(String aid, String city, CmsHouseAdverse bean);

        void cmsNHCollectReq(String city, String aid, String type);

        void getNewHouseInfo(String aid, String city);

        void getCmsIsCollect(String city, String aid);

        void subscribeNow(String city, String code, String tel, int zixunType, String activityType, String aid, int promotionId, String title);

        void cancelSubscribe(String aid, String city, String yid);

        void getSubscribe(String city, String aid, String yid);
    }
}
