/*
 * Fetches suggestions and full results through a Retrofit service with RxJava. Each subscription
 * is registered with addSubscription, and the response or the error is passed to the attached
 * view. inSertDao keeps a per-city search history, stored through SpUtils under a key made from a
 * constant plus the current city name.
 */
package com.zhuge.common.activity.search.allsearch;

import android.content.Context;

import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.AllSearchResultEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllSearchPresenter extends AbstractBasePresenter<AllSearchContact.ALlSearchView> implements AllSearchContact.AllSearchPresenter {

    @Override
    public void getAllSearchGuessWord(String newText) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", newText);
        // Suggestions use an Object-valued map while the result request uses a String-valued one;
        // both send the text under "keyword".
        RetrofitManager.getInstance().create(DefautService.class)
                .getAllSearchGuessWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AllSearchEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.allSearchRequestError();
                    }

                    @Override
                    public void onNext(AllSearchEntity.DataBean dataBean) {
                        // A null response body triggers no view call at all. A null list inside a
                        // body is passed on, and allSearchGuessUpdate replaces it.
                        if (null != dataBean) {
                            List<AllSearchEntity.DataBean.ListBean> list = dataBean.getList();
                            mView.allSearchGuessUpdate(list);
                        }
                    }
                });
    }

    @Override
    public void getAllSearchResult(final String word) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", word);
        RetrofitManager.getInstance().create(DefautService.class)
                .getAllSearchResult(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AllSearchResultEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.allSearchResultRequestError();
                    }

                    @Override
                    public void onNext(AllSearchResultEntity.DataBean dataBean) {
                        // The result is forwarded without a null check, and allSearchResult opens
                        // a result screen with whatever it receives.
                        mView.allSearchResult(dataBean);
                    }
                });
    }

    @Override
    public void start() {

    }

    public void inSertDao(AllSearchEntity.DataBean.ListBean listBean, Context context) {
        // Search history per city: a re-clicked entry moves to the end, only the latest 10 are kept
        boolean repeat = false;
        List<AllSearchEntity.DataBean.ListBean> result= SpUtils.getListData(context,Constants.ALL_SEARCH_HISTORY+ App.getApp().getCurCity().getCity(), AllSearchEntity.DataBean.ListBean.class);
        // Entries match when their getShowContent values are equal. A match is removed and the new
        // entry appended at the end, so the newest item is always last.
        if (null != result && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getShowContent().equals(listBean.getShowContent())) {
                    result.remove(result.get(i));
                    result.add(listBean);
                    repeat = true;
                }
            }
            if (!repeat) {
                result.add(listBean);
            }
            List<AllSearchEntity.DataBean.ListBean> beanList = new ArrayList<>();
            if (beanList.size() != 0) {
                beanList.clear();
            }
            // The loop walks from the newest entry backwards and keeps at most 10, then the
            // reverse restores oldest-first order. For example, 12 stored entries plus 1 new one
            // makes 13, and indices 3 through 12 are kept.
            for (int j = result.size(); j > 0; j--) {
                if (beanList.size() < 10) {
                    beanList.add(result.get(j - 1));
                }
            }
            Collections.reverse(beanList);
            SpUtils.putListData(context,Constants.ALL_SEARCH_HISTORY+ App.getApp().getCurCity().getCity(), beanList);
        }else{
            // A missing or empty history starts over with just this entry.
            List<AllSearchEntity.DataBean.ListBean> beanList = new ArrayList<>();
            beanList.add(0, listBean);
            SpUtils.putListData(context,Constants.ALL_SEARCH_HISTORY+ App.getApp().getCurCity().getCity(), beanList);
        }
    }
}
