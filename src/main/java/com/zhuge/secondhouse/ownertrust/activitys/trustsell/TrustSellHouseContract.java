/*
 * Pairs the presenter and view interfaces of the trust-sell form: the presenter side builds picker
 * data, formats field text and takes request parameters, while the view side receives house info,
 * prices, verification outcomes, the oid and the commit state. Both interfaces are
 * package-private, so only types in this package can implement or call them.
 */
package com.zhuge.secondhouse.ownertrust.activitys.trustsell;

import android.content.Context;
import android.widget.TextView;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.SelectHouseMsgEntity;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;
import com.zhuge.secondhouse.view.TrustHouseItemView;

import java.util.Map;

/**
 * Has no members of its own and only groups the two nested interfaces.
 */
public class TrustSellHouseContract {

    /**
     * The form's pickers, display text and requests; TrustSellHousePresenter implements them.
     */
    interface ISellHousePresenter extends BasePresenter {

        /**
         * Each setter takes the chosen picker value and the form row to show it in, and returns
         * nothing, so its only visible effect is on that TrustHouseItemView.
         */
        void setHouseType(SelectDialogInfo houseType, TrustHouseItemView trustHouseItemView);

        void setFloor(SelectDialogInfo floor, TrustHouseItemView trustHouseItemView);

        void setPerfision(SelectDialogInfo perfision, TrustHouseItemView trustHouseItemView);

        /**
         * Each getter builds the SelectInfo for one picker from a Context and the current
         * SelectDialogInfo.
         */
        SelectInfo getHouseTypeData(Context context, SelectDialogInfo houseType);

        SelectInfo getFloor(Context context, SelectDialogInfo floor);

        SelectInfo getPerfision(Context context, SelectDialogInfo perfision);

        /**
         * Takes the form as string key/value pairs and returns nothing, so the caller gets no
         * result from the call itself.
         */
        void commitTrustInfomation(Map<String, String> params);

        /**
         * Returns a SelectDialogInfo for house type from the given one and an EntrustHouseInfo;
         * getFloorInfo and getPerfisionInfo below do the same for floor and the third picker.
         */
        SelectDialogInfo getHOuseTypeInfo(SelectDialogInfo houseTypeInfo, EntrustHouseInfo bean);

        void getMyHouseDetail(String oid);

        void upteInfoMation(Map<String, String> map);

        void getEntrustInfo(Map<String, String> params);

        /**
         * Takes only the phone number and returns nothing; verifySuccess and verifyFaild on the
         * view carry the two outcomes.
         */
        void getVerifyRequest(String phone);

        /**
         * Takes the estimated price and area as strings and writes its result into priceView
         * instead of returning it.
         */
        void setPrize(String estimatePrice, String area, TextView priceView);

        /**
         * Returns a filtered copy of the given text.
         */
        String stringFilter(String value);

        SelectDialogInfo getFloorInfo(SelectDialogInfo floorInfo, EntrustHouseInfo bean);

        SelectDialogInfo getPerfisionInfo(SelectDialogInfo perfision, EntrustHouseInfo bean);
    }

    /**
     * The view side is typed on ISellHousePresenter through BaseView.
     */
    interface ISellHouseView extends BaseView<ISellHousePresenter> {

        /**
         * 房屋基础信息
         * @param selectHouseMsgEntity
         */
        void hourseMsg(SelectHouseMsgEntity selectHouseMsgEntity);

        void setBoroughAveragePrice(String boroughAveragePrice);

        /**
         * Receives a whole EntrustHouseInfo to fill the form's inputs.
         */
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
