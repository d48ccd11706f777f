/*
 * Presenter for the base-info page that sends two requests through the Retrofit service and
 * reports results to the view. Each subscription is passed to addSubscription, and each API error
 * is shown to the user as a toast of its display message.
 */
package com.zhuge.secondhouse.ownertrust.activitys.perfectinfo;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.api.SecondHouseService;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.TrustComitInfomation;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TrustPerfectBaseInfoPresenter
        extends AbstractBasePresenter<TrustPerfectBaseInfoContract.IPerfectInfoView>
        implements TrustPerfectBaseInfoContract.IPerfectInfoPresenter {


    @Override
    public void start() {

    }

    /**
     * Submits the map built in toRequest; a non-null response body is forwarded to
     * commitInformationSucceed.
     */
    public void getCommitInfomation(Map<String, String> map) {
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .commitTrusterInfo(map).compose(TransformUtils.<TrustComitInfomation.DataBean>defaultSchedulers())
                .subscribe(new ExceptionObserver<TrustComitInfomation.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(TrustComitInfomation.DataBean dataBean) {
                        if (dataBean != null) {
                            mView.commitInformationSucceed(dataBean);
                        }
                    }
                });


    }

    /**
     * Loads the saved record for the oid, plus borough_id when given, and forwards a non-null one
     * to setRequestInformation. The activity calls this only when launched with is_from set.
     */
    public void getEntrustInfoMation(Map<String, String> map) {
        RetrofitManager.getInstance().create(SecondHouseService.class)
                .getEntrustHouseInfo(map).compose(TransformUtils.<EntrustHouseInfo>defaultSchedulers())
                .subscribe(new ExceptionObserver<EntrustHouseInfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.showToast(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(EntrustHouseInfo entrustHouseInfo) {
                        if (entrustHouseInfo != null) {
                            mView.setRequestInformation(entrustHouseInfo);
                        }
                    }
                });

    }
}
