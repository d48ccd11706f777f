/*
 * Declares the presenter and view pair for a screen listing video types and recommended bloggers
 * ("boke"). The view gets the fetched lists and a callback after each follow change.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.galtavo.newhouse.entity.guanying.VideoTypeEntity;

import java.util.List;

public interface CmsGuanyingContract {
    interface Presenter extends BasePresenter {
        void getVideoType(String city);

        void getBokeRecList(String city, String page, String limit);

        /**
         * The position is not used by the request. It is passed back through the success callback
         * so the view can update the matching list row.
         */
        void addFollow(String city, BokeRecEntity entity,int position);

        void cancelFollow(String city, BokeRecEntity entity,int position);
    }

    interface View extends BaseView<Presenter> {
        void getVideoTypeResult(List<VideoTypeEntity> list);

        void getBokeRecListResult(List<BokeRecEntity> list);

        void addFollowSuccess(BokeRecEntity entity ,int postion);

        void cancelFollowSuccess(BokeRecEntity entity,int postion);

    }
}
