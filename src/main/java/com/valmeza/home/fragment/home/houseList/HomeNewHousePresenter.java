/*
 * Fetches new-house listings for the fragment and hands the results back through the view
 * contract. start triggers a first-page load through the view's loadData. getHouseList subscribes
 * to the API, registers the subscription, wraps each non-null listing as a type 11 row, and sends
 * page 1 to setHouseListData and later pages to setAdapterData. Errors are routed to
 * requestListError, and every callback is skipped once the view is finishing.
 */
package com.valmeza.home.fragment.home.houseList;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.galtavo.newhouse.fragment.cmsnewhouselist.CmsNewHouseContract;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNewHousePresenter extends AbstractBasePresenter<CmsNewHouseContract.View> implements CmsNewHouseContract.Presenter {

    /**
     * Package-private; the fragment creates it in getPresenter.
     */
    HomeNewHousePresenter(){
    }

    @Override
    public void start() {
        // The view builds the request itself, so a first-page load starts in loadData(true) and
        // comes back here through getHouseList.
        mView.loadData(true);
    }

    public void getHouseList(HashMap<String, String> data, final int page) {
        CmsNewHouseApi.getInstance().getHouseList(data)
                .subscribe(new ExceptionObserver<CmsNewHouseEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Callbacks that arrive after the view starts finishing are dropped so
                        // that no view methods run.
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.requestListError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base presenter's tracking through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsNewHouseEntity cmsNewHouseEntity) {
                        if (mView.isFinish()) {
                            return;
                        }
                        // The refresh or load-more indicator is stopped before the data is
                        // checked, so it also stops on an empty result.
                        mView.smartRefresh(true);
                        ArrayList<CmsNewHouseEntity> data = cmsNewHouseEntity.getData();
                        if (data == null || data.isEmpty()) {
                            // In the fragment emptyData does nothing, so an empty page leaves the
                            // shown list as it was.
                            mView.emptyData();
                        } else {
                            List<CmsNHListModel> dataList = new ArrayList<>();

                            for (CmsNewHouseEntity bean : data) {
                                if (bean != null) {
                                    CmsNHListModel newHouseBean = new CmsNHListModel();
                                    newHouseBean.setType(11);
                                    newHouseBean.setListBean(bean);
                                    dataList.add(newHouseBean);
                                }
                            }
                            // page is the value captured when the request was made, so results are
                            // routed by the page that was asked for.
                            if (page == 1)
                                mView.setHouseListData(dataList, cmsNewHouseEntity);
                            else
                                mView.setAdapterData(dataList);
                        }
                    }
                });
    }
}
