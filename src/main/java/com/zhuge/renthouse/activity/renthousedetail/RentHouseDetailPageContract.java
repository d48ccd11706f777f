/*
 * Declares the contract between the rent-house detail screen and its presenter. The View side
 * offers setters that show house details, broker lists, broker comments, like state, and loading
 * or error state. The Presenter side offers requests keyed by plain string ids for house detail,
 * broker comments, the broker list and sharing.
 */
package com.zhuge.renthouse.activity.renthousedetail;

import android.os.Bundle;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.RentBrokerConmmentListEntity;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.MylikeStatusEntity;

import java.util.ArrayList;

public interface RentHouseDetailPageContract {

    interface View extends BaseView<Presenter> {

        void setDataJson(String json);

        void setDetailData(HouseDetailInfoEntity entity);

        void setFeedbackLayout(FeedbackEntity feedback);
        void setBrokerConmment(ArrayList<RentBrokerConmmentListEntity> commentList, String rm);
        void setBrokerList(BrokerInfoListEntity brokerInfoListEntity);
        /**
         * Status is a bare int, and this interface does not fix which codes it accepts.
         */
        void setLoading(int Status);
        void setErrorPage(boolean isError);
        // 设置喜欢按钮
        void setLikeImg(boolean isSelect);
        void setHouseType(HouseTypeEntity houseTypeEntity);
        void setControlBroker(ControlBroker controlBroker);
        void startWechatShareActivity(Bundle extras);
        void setMylikeStatus(MylikeStatusEntity mylikeStatus);

    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the house type entity along with the ids. The view's setHouseType accepts the same
         * entity type.
         */
        void getHouseDetailInfo(String mBoroughId, String brokerId, HouseTypeEntity houseTypeEntity);
        void getRentBrokerConmmentList(String brokerId,String borough_id);
        void getBrokerListByRentHouse(String boroughId,String brokerId);
        void showshare(String shareTitle,String sharePlatform,String brokerId,String boroughId,HouseDetailInfoEntity detailInfoEntity, HouseTypeEntity houseTypeEntity);
    }


}
