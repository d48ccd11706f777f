/*
 * Presenter for the push-message list. start sends one request with role_type set to 1 and passes
 * the data to the view through getOmPushMessageListReturn. An API error is passed on as null,
 * which the fragment ignores.
 */
package com.valmeza.im.fragment;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.OmPushMessageData;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NewsListPresenter extends AbstractBasePresenter<NewsListContact.NewsListView> implements NewsListContact.NewsListPresenter{
    @Override
    public void getOmPushMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("role_type", "1");

        NewsListApi.getInstance()
                .getOmPushMessageList(map)
                .subscribe(new ExceptionObserver<OmPushMessageData>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Null tells the view that the request failed, and NewsListFragment then
                        // leaves its conversations as they were.
                        mView.getOmPushMessageListReturn(null);
                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {
                        // The Disposable is given to addSubscription so the base presenter keeps
                        // hold of it.
                        addSubscription(subscription);
                    }

                    @Override
                    public void onNext(OmPushMessageData mData) {
                        mView.getOmPushMessageListReturn(mData);
                    }
                });
    }

    @Override
    public void start() {
        getOmPushMessageList();
    }
}
