/*
 * Pairs the view and the presenter of the push-message list. The presenter fetches the list and
 * hands it back through getOmPushMessageListReturn, which NewsListPresenter calls with null when
 * the request fails.
 */
package com.valmeza.im.fragment;

import com.zhuge.common.base.BasePresenter;
import com.zhuge.common.base.BaseView;
import com.zhuge.common.entity.OmPushMessageData;

public  interface NewsListContact  {
    interface NewsListView extends BaseView<NewsListPresenter>{
        void getOmPushMessageListReturn(OmPushMessageData mData);
    }

    interface NewsListPresenter extends BasePresenter{
        void getOmPushMessageList();
    }
}
