/*
 * Declares the contract between the profile page and its presenter. The presenter loads KOL info
 * by city and source_id, follows or unfollows by city and kol_id, and reports back through the
 * three View callbacks.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.guanying.GuanYingUserInfoEntity;

import java.util.List;

/**
 * 冠英 个人中心 MVP
 */
public interface CmsGuanyingCenterContract {

    interface View extends BaseView<Presenter> {
        void addFollowSuccess();
        void cancelFollowSuccess();
        void getKolInfoResult(List<GuanYingUserInfoEntity> data);
    }

    interface Presenter extends BasePresenter {

        void addFollow(String city, String kol_id);
        void cancelFollow(String city, String kol_id);

        void getKolInfo(String city, String source_id);
    }
}
