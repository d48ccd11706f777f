/*
 * Loads news and recommendation pages with Retrofit and RxJava and pushes the outcome to the view.
 * Each call creates the service, applies the shared scheduler transform and registers the
 * subscription with the base presenter. On every outcome it hides the loading image and finishes
 * the refresh or load-more gesture named by loadMode. Errors switch the view to its empty layout.
 * Results reach upDataResult or upDataRecommend only when the list is non-empty.
 */
package com.valmeza.home.fragment.informations;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.InformationEntity;
import com.zhuge.common.entity.RecommendEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class InformationItemPresenter extends AbstractBasePresenter<InformationConstract.InformationView> implements InformationConstract.InformationPresenter {


    /**
     * Nothing to do here; loading is started by the fragment's loadData.
     */
    @Override
    public void start() {

    }

    @Override
    public void getResult(HashMap<String, String> params , boolean loadMode , String url) {
        RetrofitManager
                .getInstance()
                .create(DefautService.class)
                .appNewsList(params , url)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<InformationEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        // An error during load-more also calls failed, which hides both lists, not
                        // only the footer.
                        LogUtils.d("InformationItemPresenter" , ex.getDisplayMessage());
                        mView.failed();
                        mView.showAnimalDialog(false);
                        mView.setRefreshLayoutStatus(loadMode , false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the disposable to the base presenter through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(InformationEntity.DataBean data) {
                        mView.showAnimalDialog(false);
                        mView.setRefreshLayoutStatus( loadMode , true);
                        List<InformationEntity.DataBean.ListBean> list = data.getList();
                        // An empty first page shows the empty layout. An empty later page leaves
                        // the current list as it is and only finishes the footer.
                        if (list == null || list.isEmpty()) {
                            if (loadMode) {
                                mView.failed();
                            }
                        } else {
                            mView.upDataResult(list);
                        }
                    }
                });
    }

    @Override
    public void getRecommendData(HashMap<String, String> params , boolean loadMode , String url) {
        RetrofitManager
                .getInstance()
                .create(DefautService.class)
                .appNewsRecommendList(params  , url)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<RecommendEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        LogUtils.d("InformationItemPresenter" , ex.getDisplayMessage());
                        mView.failed();
                        mView.showAnimalDialog(false);
                        mView.setRefreshLayoutStatus(loadMode , false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(RecommendEntity.DataBean data) {
                        mView.showAnimalDialog(false);
                        mView.setRefreshLayoutStatus( loadMode , true);
                        List<RecommendEntity.DataBean.ListBean> list = data.getList();
                        // Unlike getResult, an empty recommendation page never calls failed, even
                        // on refresh, so the previous list stays visible.
                        if (list != null && !list.isEmpty()) {
                            mView.upDataRecommend(list);
                        }
                    }
                });
    }
}
