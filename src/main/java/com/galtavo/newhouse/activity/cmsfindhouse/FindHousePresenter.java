/*
 * Loads the data the find-house screen needs for its filters: the area list, room-type terms, and
 * filter groups for new and second-hand houses. Each request subscribes to the API, registers its
 * subscription with the base presenter, and passes the payload to the view, or null on error. The
 * two filter lists are kept in fields after their first successful load, so later calls answer
 * from memory without a new request.
 */
package com.galtavo.newhouse.activity.cmsfindhouse;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.CmsTermNewHouseEntity;
import com.zhuge.common.entity.FilterEntity;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsAreaEntity;
import com.galtavo.newhouse.entity.findhouse.FindHouseFilterEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FindHousePresenter extends AbstractBasePresenter<FindHouseContract.View> implements FindHouseContract.Presenter {

    /**
     * Filter groups for new houses from the first successful getFilter call. It stays null until
     * then, and a failed load leaves it null so the next call retries.
     */
    private List<FindHouseFilterEntity> newEntity;
    /**
     * Same cache for second-hand filters, filled by getSecondFilter.
     */
    private List<FindHouseFilterEntity> secondEntity;

    public FindHousePresenter() {

    }

    @Override
    public void getNHArea(String city) {
        CmsNewHouseApi.getInstance().getNHArea(city)
                .subscribe(new ExceptionObserver<CmsAreaEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.getNHAreaResult(null);
                    }

                    @Override
                    public void onNext(CmsAreaEntity cmsAreaEntity) {
                        // Unwraps the area list from the response envelope; a null envelope is
                        // reported the same way as an error.
                        mView.getNHAreaResult(cmsAreaEntity == null ? null : cmsAreaEntity.getData());
                    }
                });
    }

    @Override
    public void getNHTerm(String city) {
        CmsNewHouseApi.getInstance().getNHTerm(city)
                .subscribe(new ExceptionObserver<CmsTermNewHouseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsTermNewHouseEntity termNewHouseEntity) {
                        // Only the room list of the term data is forwarded; a missing data block
                        // is passed on as null.
                        FilterEntity.FilterDataBean filterDataBean = termNewHouseEntity.getData();
                        if (filterDataBean == null) {
                            mView.getNHTermResult(null);
                        } else {
                            mView.getNHTermResult(filterDataBean.getRoom());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.getNHTermResult(null);
                    }
                });
    }

    @Override
    public void getFilter(String city) {
        // The cache is not keyed by city: once filled, a call for any city returns the list that
        // was loaded first.
        if (newEntity != null) {
            mView.getFilterResult(newEntity);
            return;
        }

        CmsNewHouseApi.getInstance().getFindHouseFilter(city)
                .subscribe(new ExceptionObserver<List<FindHouseFilterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<FindHouseFilterEntity> findHouseFilterEntityList) {
                        // The field is set before the view callback, so a getFilter call made from
                        // inside that callback is already served from memory.
                        newEntity = findHouseFilterEntityList;
                        mView.getFilterResult(findHouseFilterEntityList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.getFilterResult(null);
                    }
                });
    }


    @Override
    public void getSecondFilter() {
        if (secondEntity != null) {
            mView.getFilterResult(secondEntity);
            return;
        }
        CmsNewHouseApi.getInstance().getFindSecondHouseFilter()
                .subscribe(new ExceptionObserver<List<FindHouseFilterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<FindHouseFilterEntity> findHouseFilterEntityList) {
                        // Both filter kinds go to the same getFilterResult, so the view has to
                        // track which one it last asked for.
                        secondEntity = findHouseFilterEntityList;
                        mView.getFilterResult(findHouseFilterEntityList);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.getFilterResult(null);
                    }
                });
    }
}
