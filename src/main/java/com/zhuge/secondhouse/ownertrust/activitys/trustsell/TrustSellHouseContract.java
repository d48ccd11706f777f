package com.zhuge.secondhouse.ownertrust.activitys.trustsell;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.SelectHouseMsgEntity;

/**
 * Groups the presenter and view interfaces of the trust-sell screen; both are package-private, so
 * only this package can implement them.
 */
public class TrustSellHouseContract {

    /**
     * Adds nothing beyond BasePresenter.
     */
    interface ISellHousePresenter extends BasePresenter {

    }

    /**
     * Typed on ISellHousePresenter, so this view pairs only with that presenter.
     */
    interface ISellHouseView extends BaseView<ISellHousePresenter> {

        /**
         * 房屋基础信息
         * @param selectHouseMsgEntity
         */
        void hourseMsg(SelectHouseMsgEntity selectHouseMsgEntity);

        void setBoroughAveragePrice(String boroughAveragePrice);

        void setInputInfo(EntrustHouseInfo info);

        /**
         * 判断是否接收到验证成功的返回
         */
        void verifySuccess();

        /**
         * 判断是否接收到验证失败的返回
         */
        void verifyFaild();

        /**
         * 返回oid
         */
        void setOid(String oid);

        /**
         * 是否上传完了信息
         */
        void trustCommitInfo(boolean committed);
    }
}
