/*
 * Drives the house-type detail screen by turning view requests into network calls and passing the
 * results back through the CmsHTDetailContract.View it was built with. Each method packs its
 * arguments into a string map, subscribes to an observable from CmsNewHouseApi or NewhouseService,
 * and registers the Disposable with addSubscription. Results go to a matching view callback, while
 * several requests only log or ignore their errors. The collect request also posts a
 * CmsCollectionEvent on EventBus and mirrors the change into the local CollectionHouse table on a
 * background executor.
 */
package com.galtavo.newhouse.activity.cmshtdetail;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsHTDetailsEntity;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.VitualNoEntity;
import com.galtavo.newhouse.entity.newhouse.SubscribeStatusEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CmsHTDetailPresenter extends AbstractBasePresenter implements CmsHTDetailContract.Presenter {

    /**
     * Set once in the constructor; every callback below uses it directly, without a null check.
     */
    private CmsHTDetailContract.View mView;

    public CmsHTDetailPresenter(CmsHTDetailContract.View view) {
        this.mView = view;
    }

    /**
     * Nothing is loaded on start, so the screen must call the request methods itself.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A failure is reported as getHouseAdverseResult(null), so the view gets a callback whether
     * the request succeeds or fails.
     */
    @Override
    public void getHouseAdverse(String city, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseAdverse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsHouseAdverse>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getHouseAdverseResult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsHouseAdverse> cmsDetailEntity) {
                        mView.getHouseAdverseResult(cmsDetailEntity);
                    }
                });
    }

    @Override
    public void getVirtualPhone(String aid, String city, CmsHouseAdverse bean) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        // bean must be non-null because its tel is read here; the same bean is handed back in
        // every outcome, so the view knows which entry the number belongs to.
        map.put("tel", bean.getTel());
        map.put("city", city);
        CmsNewHouseApi.getInstance().getVistualNum(map)
                .subscribe(new ExceptionObserver<VitualNoEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getVirtualPhoneSuccess(bean, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(VitualNoEntity vitualNoEntity) {
                        // A null entity and a failed request both give a null virtualPhone.
                        if (vitualNoEntity != null) {
                            mView.getVirtualPhoneSuccess(bean, vitualNoEntity.getVirtualPhone());
                        } else {
                            mView.getVirtualPhoneSuccess(bean, null);
                        }
                    }
                });
    }

    /**
     * Package-private and not part of the contract, so callers need the concrete presenter; loads
     * the house-type detail did within listing aid.
     */
    void getNHHTDeail(String did, String aid, String city) {
        HashMap<String, String> params = new HashMap<>();
        params.put("did", did);
        params.put("aid", aid);
        params.put("city", city);

        CmsNewHouseApi.getInstance().getNHHTDeail(params)
                .subscribe(new ExceptionObserver<CmsHTDetailsEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsHTDetailsEntity.DataBean dataBean) {
                        // Checks isFinish first, so a reply that arrives after the screen has
                        // finished does not touch its views.
                        if (mView.isFinish()) return;
                        // The loading image is hidden on success, on null data and on error alike,
                        // so it does not stay visible once the request ends.
                        mView.setImgLoading(View.GONE);
                        // With null data, the loading image is hidden but neither fill method
                        // runs, so the screen keeps its empty content.
                        if (dataBean != null) {
                            mView.fillBasicinfo(dataBean.getDetail());
                            mView.fillAnalysis(dataBean.getPromoteDoor());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) return;
                        mView.setImgLoading(View.GONE);
                    }
                });
    }


    /**
     * Sends the stored user id as old_user_id; failures are only logged, so the view gets no
     * callback in that case.
     */
    @Override
    public void getNewHouseInfo(String aid, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("city", city);
        map.put("old_user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getNHHouses(map)
                .subscribe(new ExceptionObserver<CmsDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsDetailEntity cmsDetailEntity) {
                        mView.getNewHouseInfoResult(cmsDetailEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }


    /**
     * type "1" requests a collect and any other value a cancel; type must be non-null because
     * equals is called on it.
     */
    @Override
    public void cmsNHCollectReq(String city, String aid, final String type) {
        // The progress shown here is hidden in both onNext and onError.
        mView.showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("type", type);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(map).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(Result result) {
                // Success needs both code 200 and error 0; any other result shows the failure
                // toast and changes nothing locally.
                if (result.getCode() == 200 && result.getError() == 0) {
                    CmsCollectionEvent event = new CmsCollectionEvent();
                    event.type = type;
                    EventBus.getDefault().post(event);
                    // The database write runs on the shared executor, so it can finish after the
                    // event is delivered and after the toast appears.
                    ExecutorTask.executorService.execute(() -> {
                        // A cancel deletes, in one transaction, every row matching city, aid and
                        // type 3; a collect inserts one such row.
                        if (!type.equals("1")) {
                            CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                            dao.deleteInTx(dao.queryBuilder().where(CollectionHouseDao.Properties.City.eq(city),
                                    CollectionHouseDao.Properties.Houseid.eq(aid), CollectionHouseDao.Properties.Type.eq(3)).list());
                            return;
                        }
                        CollectionHouse house = new CollectionHouse();
                        house.setCity(city);
                        house.setHouseid(aid);
                        house.setType(3);
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(house);
                    });

                    ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                    // The icon is set to collected for type "1" and to not collected for any other
                    // type.
                    mView.setCollectionImg(type.equals("1") ? true : false);

                } else {
                    ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                }
                mView.hideProgress();
            }

            @Override
            protected void onError(ApiException e) {
                mView.hideProgress();
                // Shows the no-network message when the device is offline, and the bad-network
                // message otherwise.
                if (NetUtils.isConnected(BaseApplication.getApp()) == false) {
                    ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                } else {
                    ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                }
            }
        });

    }

    @Override
    public void getSubscribe(String city, String aid, String yid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("city", city);
        map.put("yid", yid);
        CmsNewHouseApi.getInstance().getSubscribe(map)
                .subscribe(new ExceptionObserver<SubscribeStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(SubscribeStatusEntity statusEntity) {
                        // Only status 1 counts as subscribed, and any other value reports false;
                        // errors are logged without a callback.
                        mView.getSubscribeResult(statusEntity.getStatus() == 1);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                    }
                });
    }

    @Override
    public void cancelSubscribe(String aid, String city, String yid) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("aid", aid);
        map.put("yid", yid);
        // Goes through NewhouseService directly and applies TransformUtils.jsonSchedulers; the
        // response body is not read, so any emitted JsonObject is reported as success.
        RetrofitManager.getInstance().create(NewhouseService.class)
                .cancelSubscribe(map)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.d(e.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.cancelSubscribeSuccess();
                    }
                });
    }

    @Override
    public void getCmsIsCollect(String city, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("city", city);
        // Subscribes on the io scheduler and observes on the main thread, so the view callback
        // runs on the UI thread.
        CmsNewHouseApi.getInstance().getCmsIsCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CollectEntity collectEntity) {
                        // A null entity or an error leaves the collection icon unchanged.
                        if (collectEntity != null) {
                            mView.setCollectionImg(collectEntity.isIs_collect());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void subscribeNow(String city, String code, String tel, int zixunType, final String activityType, String aid, int promotionId, String title) {
        Map<String, String> map = new HashMap<>();
        // tel, code and aid are sent only when non-empty, and promotion_id only when non-zero, so
        // 0 means no promotion.
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        map.put("type", String.valueOf(zixunType));
        // yid carries activityType, which is handed back to the view on success.
        map.put("yid", activityType);
        if (promotionId != 0) {
            map.put("promotion_id", String.valueOf(promotionId));
        }
        UserInfoUtils userInfoUtils = UserInfoUtils.getInstance();
        map.put("uid", userInfoUtils.getUserId());
        map.put("is_login", userInfoUtils.isLogin() ? "1" : "0");
        if (!TextUtils.isEmpty(aid)) {
            map.put("aid", aid);
        }
        map.put("city", city);
        String area = "";
        // greenDAO list() runs this query on the calling thread; area takes the city_name of the
        // first row whose city matches.
        List<NewCity> newCities = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        if (newCities != null && !newCities.isEmpty()) {
            area = newCities.get(0).getCity_name();
        }
        // If no row matches, or the matched name is empty, the name of App.getCurCity() is sent
        // instead.
        map.put("area", TextUtils.isEmpty(area) ? App.getApp().getCurCity().getCity_name() : area);
        CmsNewHouseApi.getInstance().subscribeNow(map)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Success needs error 0 and code 200; otherwise the server's message is
                        // shown and the view is not notified.
                        if (result.getError() == 0
                                && result.getCode() == 200) {
                            mView.subscribeNowSuccess(activityType);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport failures show title followed by the failure word, so title
                        // should read as the name of the action.
                        ToastUtils.show(title + "失败");
                    }
                });
    }
}
