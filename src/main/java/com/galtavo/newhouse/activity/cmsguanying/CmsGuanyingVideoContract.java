/*
 * Pairs the video screen with its presenter. The presenter sends like counts and comma-joined play
 * ids, and the view hears when a like count is recorded.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;

public interface CmsGuanyingVideoContract {
    interface View extends BaseView<Presenter> {

        void addPointCountSuccess();
    }

    interface Presenter extends BasePresenter {
        //记录观影点赞
        void addPointCount(String city, String count, String source_id);

        //记录播放视频id 逗号分割
        void addVideoPlayCount(String city, String ids);
    }

}
