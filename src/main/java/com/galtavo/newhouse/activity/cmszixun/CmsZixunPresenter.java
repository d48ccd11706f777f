/*
 * Turns the screen's requests into CmsNewHouseApi calls, sends parameters as a string map and
 * routes each response to the matching view callback. Each subscription goes to addSubscription as
 * it starts. Only the week request shows a progress dialog, though the history request also hides
 * it on both outcomes.
 */
package com.galtavo.newhouse.activity.cmszixun;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.zixun.NewsZaoWanBaoEntity;
import com.galtavo.newhouse.entity.zixun.ZaowanbaoEntity;
import com.galtavo.newhouse.entity.zixun.ZixunWeekEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsZixunPresenter extends AbstractBasePresenter<CmsZixunContract.View> implements CmsZixunContract.Presenter {


    @Override
    public void getweek(String city, String year) {
        // Progress is hidden on success and on error, but on error getweekResult is never called,
        // so no tabs are built and no history page is requested.
        mView.showProgress("加载中");
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("year", year);
        CmsNewHouseApi.getInstance()
                .getweek(params)
                .subscribe(new ExceptionObserver<ZixunWeekEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        ToastUtils.show("加载失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ZixunWeekEntity entity) {
                        mView.hideProgress();
                        mView.getweekResult(entity);
                    }
                });
    }

    @Override
    public void getPreHistoryZixun(String city, String start_time, String end_time, String page, String limit) {
        // page and limit already arrive as strings, e.g. "2" and "10", and go into the map
        // unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        params.put("limit", limit);
        CmsNewHouseApi.getInstance()
                .getPreHistoryZixun(params)
                .subscribe(new ExceptionObserver<List<ZaowanbaoEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // The error is reported without details; the view decides what to undo
                        // from its own page counter.
                        mView.getPreHistoryZixunError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<ZaowanbaoEntity> dataList) {
                        mView.hideProgress();
                        mView.getPreHistoryZixunResult(dataList);
                    }
                });
    }

    @Override
    public void getZaowanbao(String city) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        CmsNewHouseApi.getInstance()
                .getZaowanbao(params)
                .subscribe(new ExceptionObserver<NewsZaoWanBaoEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failure is passed on as null, which the view treats as no data and
                        // answers with a toast.
                        mView.getZaowanbaoResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(NewsZaoWanBaoEntity newsZaoWanBaoEntity) {
                        mView.getZaowanbaoResult(newsZaoWanBaoEntity);
                    }
                });
    }

}
