/*
 * Backs the map keyword search screen with two jobs: keeping a search history per house type and
 * per city through SpUtils, and fetching suggested keywords from the server. inSertDao reads the
 * stored list, moves or appends the chosen bean, trims the list to the ten newest and writes it
 * back under the same key. getAllSearchGuessWord sends the keyword request, registers its
 * subscription with the base presenter and reports either the returned list or an error to the
 * attached view.
 */
package com.galtavo.mapsearch.activitys.mapsearch;

import android.content.Context;

import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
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

public class MapSearchHouseSourcePresenter extends
        AbstractBasePresenter<MapSearchHouseSourceContract.IMapSearchHouseScorceView> implements MapSearchHouseSourceContract.IMapSearchHouseScorcePresenter {

    @Override
    public void start() {

    }


    public void inSertDao(AllSearchEntity.DataBean.ListBean list, Context context, String housetype) {
        // The key joins a fixed prefix, the house type and the current city, so each pair of house
        // type and city keeps its own list; a null housetype becomes the text null in the key.
        List<AllSearchEntity.DataBean.ListBean> daoList = SpUtils.getListData(context, "map_search_history" + housetype + App.getApp().getCurCity().getCity(), AllSearchEntity.DataBean.ListBean.class);

        if (daoList != null && daoList.size() > 0) {
            boolean isdaled = false;
            // A match is removed and the new bean appended at the end, and the last pass then
            // compares that bean with itself, so isdaled ends true when a match was found; for
            // example [A,B] plus a new B ends as [A,B] with no extra append.
            for (int i = 0; i < daoList.size(); i++) {
                if (daoList.get(i).getShowContent().equals(list.getShowContent())) {
                    isdaled = true;
                    daoList.remove(daoList.get(i));
                    daoList.add(list);
                } else {
                    isdaled = false;
                }
            }
            if (!isdaled) {
                daoList.add(list);
            }
            List<AllSearchEntity.DataBean.ListBean> dataBeanList = new ArrayList<>();
            if (dataBeanList.size() != 0) {
                dataBeanList.clear();
            }
            // Walks back from the end taking at most ten beans, then reverses them, keeping the
            // ten most recent in oldest-first order; for example twelve entries keep the third
            // through the twelfth.
            for (int i = daoList.size(); i > 0; i--) {
                if (dataBeanList.size() < 10) {
                    dataBeanList.add(daoList.get(i - 1));
                }
            }
            Collections.reverse(dataBeanList);
            SpUtils.putListData(context, "map_search_history" + housetype + App.getApp().getCurCity().getCity(), dataBeanList);
        } else {
            // With no stored history, or an empty one, the new bean starts a one-element list.
            List<AllSearchEntity.DataBean.ListBean> dataList = new ArrayList<>();
            dataList.add(0, list);
            SpUtils.putListData(context, "map_search_history" + housetype + App.getApp().getCurCity().getCity(), dataList);
        }
    }

    public void getAllSearchGuessWord(String word, String housetype) {
        // The keyword is sent as typed, including any surrounding spaces, together with the house
        // type and a true is_map flag.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keyword", word);
        paramsMap.put("housetype", housetype);
        paramsMap.put("is_map", true);
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getAllSearchGuessWord(paramsMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AllSearchEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                        // The view then hides its suggestion list and shows the no-result panel if
                        // the box still holds text.
                        mView.allSearchRequestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable goes to the base presenter's addSubscription, so this
                        // request is tracked with the presenter's other subscriptions.
                        MapSearchHouseSourcePresenter.this.addSubscription(d);
                    }


                    @Override
                    public void onNext(AllSearchEntity.DataBean bean) {
                        // A null body is ignored and leaves the view's current list unchanged,
                        // while an empty list is still passed on.
                        if (null != bean) {
                            List<AllSearchEntity.DataBean.ListBean> listGuess = bean.getList();
                            mView.mapSearchGuessUpdate(listGuess);
                        }
                    }
                });
    }
}
