/*
 * Pairs the page's view callbacks for submit success, submit failure and a loaded house record
 * with a presenter interface that adds nothing beyond BasePresenter.
 */
package com.zhuge.secondhouse.ownertrust.activitys.perfectinfo;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.TrustComitInfomation;

public class TrustPerfectBaseInfoContract {
    interface IPerfectInfoView extends BaseView<IPerfectInfoPresenter> {

        public void commitInformationSucceed(TrustComitInfomation.DataBean dataBean);
        public void commitInformationFailed();

        public void setRequestInformation(EntrustHouseInfo entrustHouseInfo);


    }

    interface IPerfectInfoPresenter extends BasePresenter {

    }
}
