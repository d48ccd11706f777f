/*
 * Declares the presenter and view pair for a paged video list: the presenter fetches a page by
 * category or by a liked creator, and the view receives either the list or an error.
 */
package com.galtavo.newhouse.fragment.cmsvideolist;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import java.util.List;

public interface CmsGuanyingVideoListContract {

    interface Presenter extends BasePresenter{

        void getVideoList(String city, String page, String limit, String category, String source_id);
        void getLikeKolVideo(String city, String page, String limit, String user_id);
    }

    interface View extends BaseView<Presenter>{

        void getVideoListError();

        void getVideoListResult(List<GuanyingVideoEntity> videoList);
    }
}
