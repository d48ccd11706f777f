/*
 * Pairs the video detail screen's callbacks with its presenter type. View extends BaseView with
 * methods that receive video details, collect and like state, rent, second-hand and new house
 * listings, comment lists and comment success.
 */
package com.zhuge.common.activity.videodetail;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.CmsNewHouseEqualEntity;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.bean.VideoDetailEntity;
import com.zhuge.common.entity.HouseListEntity;

import java.util.ArrayList;

public class VideoDetailConstact {
    interface View extends BaseView<Presenter> {

        void videoDetail(VideoDetailEntity entity);

        void collectState(boolean isCollect);

        void upDataRentHouse(HouseListEntity.DataEntity dataEntity);

        void upDataSecondHouse(InterestSecondHouseBean bean);

        void upDataNewHouse(ArrayList<CmsNewHouseEqualEntity> entityList);

        void updataCommentList(CommentListEntity commentListEntity);

        void updateLikeState(boolean isLike);

        void CommentSuccess();

    }

    /**
     * Declares nothing beyond what BasePresenter already has.
     */
    interface Presenter extends BasePresenter {

    }

}
