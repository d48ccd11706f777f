/*
 * Handles the sand-plan screen's requests. Each method builds a string parameter map, calls the
 * shared API singleton and forwards the outcome to the attached view. Every subscription is handed
 * to addSubscription in the base presenter. The collect request also posts a collection event,
 * mirrors the change into the local database on a background executor, and shows toast feedback.
 */
package com.galtavo.newhouse.activity.newdetail;

import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.entity.CmsRandomGuwen;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.newhouse.HouseBuildingEntity;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewHouseSandPresenter extends AbstractBasePresenter<NewHouseSandContract.View>
        implements NewHouseSandContract.Presenter {

    /**
     * Reports through oBuildingDetailReturn, turning a null body into a generic error message so
     * the view gets either data or a message.
     */
    @Override
    public void getBuildingDetail(String city, String buildingId) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("building_id", buildingId);

        CmsNewHouseApi.getInstance().getHouseBuildingDetail(params)
                .subscribe(new ExceptionObserver<HouseBuildingEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable goes to the base presenter's subscription tracking.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HouseBuildingEntity data) {
                        if (data != null) {
                            mView.oBuildingDetailReturn(data, null);
                        } else {
                            mView.oBuildingDetailReturn(null, "请求出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // getDisplayMessage supplies the failure text that the view receives.
                        mView.oBuildingDetailReturn(null, e.getDisplayMessage());
                    }
                });

    }

    /**
     * Follows the same pattern as getBuildingDetail, keyed by cms_id and reporting through
     * onSandListReturn.
     */
    @Override
    public void getSandList(String city, String cmsId) {
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("cms_id", cmsId);

        CmsNewHouseApi.getInstance().getSandList(params)
                .subscribe(new ExceptionObserver<List<HouseSandEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<HouseSandEntity> data) {
                        if (data != null) {
                            mView.onSandListReturn(data, null);
                        } else {
                            mView.onSandListReturn(null, "请求出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.onSandListReturn(null, e.getDisplayMessage());
                    }
                });
    }

    /**
     * Both error and success go to onGetRandomAdviserReturn, and the result is passed on without a
     * null check.
     */
    @Override
    public void getRandomAdviser(String complexId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", complexId);
        CmsNewHouseApi.getInstance().getRandomGuwen(map).subscribe(new ExceptionObserver<CmsRandomGuwen>() {
            @Override
            protected void onError(ApiException e) {
                mView.onGetRandomAdviserReturn(null, e.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsRandomGuwen cmsRandomGuwen) {
                mView.onGetRandomAdviserReturn(cmsRandomGuwen, null);
            }
        });
    }


    /**
     * old_user_id carries the current user id; a failure reaches the view only as a null entity,
     * with no message.
     */
    @Override
    public void getNewHouseInfo(String id, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", id);
        map.put("city", city);
        map.put("old_user_id", UserInfoUtils.getInstance().getUserId());
        CmsNewHouseApi.getInstance().getNHHouses(map).subscribe(new ExceptionObserver<CmsDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CmsDetailEntity bean) {
                mView.onGetNewHouseInfoReturn(bean);
            }

            @Override
            protected void onError(ApiException e) {
                mView.onGetNewHouseInfoReturn(null);
            }
        });
    }

    /**
     * 判断是否收藏
     */
    @Override
    public void getCmsIsCollect(String city, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("city", city);
        // This request sets its threads explicitly, running the network call on the io scheduler
        // and the callbacks on the main thread.
        CmsNewHouseApi.getInstance()
                .getCmsIsCollect(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExceptionObserver<CollectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(CollectEntity result) {
                // The collect icon is updated only when the result is non-null.
                if (result != null) {
                    mView.setCollectionImg(result.isIs_collect());
                }
            }

            // Failures are ignored, leaving the collect icon as it was.
            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    /**
     * 收藏房源
     */
    @Override
    public void cmsNHCollectReq(String city, String id, final String type) {
        // Progress is shown before the request and hidden in both onNext and onError.
        mView.showProgress("加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("aid", id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        // A type of "1" means collect; any other value is handled as removing the collection.
        map.put("type", type);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(map)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final Result result) {
                        // Success needs both code 200 and error 0.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            CmsCollectionEvent event = new CmsCollectionEvent();
                            event.type = type;
                            // Posts the requested type to the default EventBus for any
                            // subscribers.
                            EventBus.getDefault().post(event);

                            // The database work runs on the shared executor, off the calling
                            // thread. Rows are matched by city, house id and type 3.
                            ExecutorTask.executorService.execute(() -> {
                                // On removal all matching rows are deleted in one transaction; on
                                // collect one new row is inserted.
                                if (!type.equals("1")) {
                                    CollectionHouseDao dao = App.getApp().getDaoSession().getCollectionHouseDao();
                                    dao.deleteInTx(dao.queryBuilder().where(CollectionHouseDao.Properties.City.eq(city),
                                            CollectionHouseDao.Properties.Houseid.eq(id), CollectionHouseDao.Properties.Type.eq(3)).list());
                                    return;
                                }
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(id);
                                collectionHouse.setType(3);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                            });

                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                            mView.setCollectionImg(type.equals("1"));
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                            // On failure the icon goes back to the state before the request, the
                            // opposite of what was asked.
                            mView.setCollectionImg(!type.equals("1"));
                        }
                        mView.hideProgress();
                    }


                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // The toast tells a missing connection apart from a request that failed on
                        // a live connection.
                        if (!NetUtils.isConnected(BaseApplication.getApp())) {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }
}
