/*
 * Fetches filter criteria for one house id and city when start runs, then pushes a tab list and a
 * sale status list to the view. The id and city are fixed at construction and reused for each
 * request. The subscription is registered with the base presenter for disposal. Results go
 * straight to the view, so it must be ready before start is called.
 */
package com.galtavo.newhouse.activity.housetypelist;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsNHHouseTypeTab;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CmsHouseTypeListPresenter extends AbstractBasePresenter implements CmsHouseTypeListContract.Presenter {

    CmsHouseTypeListContract.View mView;

    private String houseId;
    private String city;

    CmsHouseTypeListPresenter(CmsHouseTypeListContract.View view, String houseId, String city) {
        mView = view;
        this.houseId = houseId;
        this.city = city;
    }

    @Override
    public void start() {
        // Each call to start issues a new request.
        getTab();
    }

    private void getTab() {
        HashMap<String, String> options = new HashMap<>();
        options.put("city", city);
        options.put("aid", houseId);

        CmsNewHouseApi.getInstance()
                .getNHHTcriteria(options)
                .subscribe(new ExceptionObserver<CmsNHHouseTypeTab>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsNHHouseTypeTab result) {

                        // A null result skips both refreshes.
                        if (result == null) return;
                        if (result.getShi() != null) {
                            LogUtils.e(result.getShi().toString());
                            List<CmsNHHouseTypeTab.ShiBean> dataShi = result.getShi();
                            // An empty tab list is not passed on, so the view keeps its current
                            // tabs.
                            if (dataShi != null && !dataShi.isEmpty()) {
                                mView.refreshTab(dataShi);
                            }
                        }
                        // Unlike the tabs, the status list reaches the view even when it is null
                        // or empty, so refreshSaleStatus must accept both.
                        List<CmsNHHouseTypeTab.StatusBean> dataStatus = result.getStatus();
                        // Drop the leading "no limit" entry
                        if (dataStatus != null && !dataStatus.isEmpty()
                                && "不限".equals(dataStatus.get(0).getName())) {
                            // For a list whose first name matches, such as three entries, the view
                            // gets the last two; a list whose first name differs is passed whole.
                            dataStatus.remove(0);
                        }

                        mView.refreshSaleStatus(dataStatus);
                    }


                    @Override
                    protected void onError(ApiException e) {
                    }
                });

    }


}
