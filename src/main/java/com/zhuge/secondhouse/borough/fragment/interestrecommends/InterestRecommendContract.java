/*
 * Pairs two recommendation requests, one for second-hand houses and one for new houses, with view
 * callbacks. The presenter reports each response through the init method for its kind and each API
 * error through the matching error method.
 */
package com.zhuge.secondhouse.borough.fragment.interestrecommends;

import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import java.util.ArrayList;

/**
 * 推荐房子的契约接口类
 *
 */
public interface InterestRecommendContract {

    interface InterestRecommendPresenter {
        /**
         * The presenter sends limit under the key "from" and offset under the key "size". Callers
         * pass them in that order.
         */
        void interestSecondHouse(String city,String limit ,String offset,String token, String type, String cityarea2_id, String fromWhere);

        void interestNewHouse(String city,String num);
    }

    interface InterestRecommendView extends BaseView<InterestRecommendPresenter> {
        void initInterestSecondHouse(InterestSecondHouseBean bean);

        void initInterestSecondHouseError();

        void initInterestNewHouse(ArrayList<InterestNewHouseBean.DataBean> dataBeans);

        void initInterestNewHouseError();
    }
}
