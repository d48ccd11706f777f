/*
 * Contract between the video list fragment and its presenter: View lists the callbacks the
 * presenter uses to report fetch results and refresh-layout state, and Presenter adds nothing to
 * the base presenter.
 */
package com.zhuge.common.activity.videolist.Fragment;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.bean.VideolistEntity;

import java.util.List;

public class VideoListFragmentConstact {
    interface View extends BaseView<Presenter> {
        void setRefreshLayoutStatus(boolean isDropDown, boolean refreshSuccess);

        void finishRefreshOrLoadMore();

        void failed();

        void upData(List<VideolistEntity.DataBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
    }
}
