/*
 * Declares the MVP contract pairing a presenter that fetches paged news or recommendation lists
 * with a view that shows results, failures and loading state. The loadMode flag given to each
 * fetch is passed back to the view so it can finish the matching refresh or load-more gesture.
 */
package com.valmeza.home.fragment.informations;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.entity.RecommendEntity;

import java.util.HashMap;
import java.util.List;

public class InformationConstract {

    interface InformationPresenter extends BasePresenter  {
        void getResult(HashMap<String, String> map , boolean loadMode , String url);

        void getRecommendData(HashMap<String, String> map , boolean loadMode , String url);
    }


    interface InformationView extends BaseView<InformationPresenter> {
        void setRefreshLayoutStatus(boolean loadMode, boolean status);

        void showAnimalDialog(boolean show);

        void failed();

        void upDataResult(List<InformationEntity.DataBean.ListBean> list);

        void upDataRecommend(List<RecommendEntity.DataBean.ListBean> list);
    }
}
