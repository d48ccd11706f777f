/*
 * Declares the two interfaces that connect the rent house detail screen to its presenter. The
 * presenter sends requests, and each result comes back through one View callback.
 * HouseDetailPresenter implements the Presenter side and also calls setDisclaimer,
 * setSearchAdapter, hideSearchList, setFeedbackLayout and setSubView, which are not part of
 * Presenter.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.renthouse.entity.FeedbackEntity;

import java.util.Map;

public interface HouseDetailContract {

    interface View extends BaseView<Presenter> {

        /**
         * 设置免责说明
         */
        void setDisclaimer(DisclaimerEntity.DataBean data);

        /**
         * 搜索布局加载
         */
        void setSearchAdapter(HouseListEntity.DataEntity dataEntity);

        /**
         * 隐藏搜索的列表
         */
        void hideSearchList();

        /**
         * 设置套餐布局
         */
        void setFeedbackLayout(FeedbackEntity entity);

        /**
         * 设置订阅按钮显示消失
         *
         * @param visibility 可见性
         */
        void setSubView(int visibility);

        /**
         * HouseDetailPresenter passes either non-null data with a null message, or null data with
         * an error text such as 数据出错 or the request's failure message.
         */
        void getExpertReadListResult(ExpertExplainDataEntity dataEntity, String errMsg);


        /**
         * A null message means the thumb-up succeeded. Otherwise it carries the failure text, 点赞失败
         * or 点赞数据出错.
         */
        void thumbExpertReadResult(String errMsg);

    }

    interface Presenter extends BasePresenter {

        void getDisclaimer(Map<String, String> map);

        void getExpertReadList(String boroughId, String city);

        void thumbExpertExplain(String id);
    }
}
