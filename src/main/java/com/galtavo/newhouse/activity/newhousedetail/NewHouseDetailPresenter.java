/*
 * Manages a new-house complex's favourite (collection) state and its disclaimer, calling the
 * server through Retrofit and RxJava and mirroring favourites in a local greenDAO CollectionHouse
 * table. Every request hands its Disposable to addSubscription on the base presenter. Adding and
 * removing a favourite call the same collectioncomplex endpoint, differing only in like_type. On
 * success, each updates the local table, posts a CollectionEvent on EventBus and shows a toast.
 * The status lookup asks the server first and reads the local table only when that request fails,
 * so the add and remove paths are what keep that fallback accurate.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zhuge.common.api.ReportFeedbackApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.MylikeStatusEntity;
import com.zhuge.common.event.CollectionEvent;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ComplexDetailEntity;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class NewHouseDetailPresenter extends AbstractBasePresenter<NewHouseDetailContract.View> implements NewHouseDetailContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void disclaimerReq(final ComplexDetailEntity.DataBean.ListBean mDatabean) {
        // house_type is fixed at "1" whatever the listing is, and cityid comes from the app's
        // current city rather than from the listing bean.
        HashMap<String,String> map=new HashMap<>();
        map.put("house_type","1");
        map.put("cityid", App.getApp().getCurCity().getId());
        ReportFeedbackApi.getInstance()
                .getDisclaimer(map)
                .subscribe(new ExceptionObserver<DisclaimerEntity.DataBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DisclaimerEntity.DataBean dataBean) {
                        // Drops the result once the view reports it is finished, so no UI is
                        // touched after the screen has gone.
                        if(mView.isFinish()){
                            return;
                        }
                        // A null body is ignored; otherwise the listing bean captured from the
                        // call is passed back alongside the disclaimer so the view gets both
                        // together.
                        if(dataBean!=null){
                                mView.fillDisclaimer(dataBean,mDatabean);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                });

    }
    @Override
    public void initNHCollectStatus(final ImageView iv_collection, final String city, final String complex_id, final int house_type) {
        // The user id comes from UserInfoUtils rather than a parameter, and house_type is not
        // sent; it only matters for the local fallback on error.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        params.put("complex_id", complex_id);
        RetrofitManager.getInstance().create(DefautService.class).getUserCollcomComplexStatus(params)
                .compose(TransformUtils.<MylikeStatusEntity>defaultSchedulers())
                .subscribe(new ExceptionObserver<MylikeStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MylikeStatusEntity mylikeStatusEntity) {
                        // A null entity leaves the icon as it was; only the exact string "1"
                        // counts as collected, and any other status, including null, shows the
                        // uncollected icon.
                        if(mylikeStatusEntity!=null){
                            if("1".equals(mylikeStatusEntity.getStatus())){
                                iv_collection.setImageResource(R.mipmap.icon_collection);
                                // The tag is set to the same drawable id as the image, so the view
                                // itself records which state is shown.
                                iv_collection.setTag(R.mipmap.icon_collection);

                            }else{
                                iv_collection.setImageResource(R.mipmap.icon_un_collection);
                                iv_collection.setTag(R.mipmap.icon_un_collection);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On any failure the icon comes from the local table instead: a stored row
                        // for this city, complex_id and house_type means collected.
                        readFromGreendao(city,complex_id,house_type,iv_collection);
                    }
                });
    }

    @Override
    public void mCollectionRequest(final String city, final String complex_id, final int house_type) {
        // The progress dialog is shown before the request and hidden on both the success and the
        // error path.
        mView.showProgress("收藏中...");
        Map<String,String> params=new HashMap<>();
        params.put("user_id", UserInfoUtils.getInstance().getUserId());
        // like_type "1" adds a favourite; deleteCollectionRequest sends "2" to the same endpoint
        // with otherwise identical parameters.
        params.put("like_type", "1");
        params.put("city", city);
        // The int is sent as a string by concatenation, e.g. 1 becomes "1".
        params.put("house_type", house_type + "");
        params.put("complex_id", complex_id);
        params.put("platformType", "4");
        params.put("version", "/addon/V3_1_4");
        RetrofitManager.getInstance().create(DefautService.class).collectioncomplex(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        ToastUtils.show("收藏失败");
                        mView.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mView.hideProgress();
                        CollectionHouse bean = new CollectionHouse();
                        bean.setCity(city);
                        bean.setHouseid(complex_id);
                        bean.setType(house_type);
                        // Records the favourite locally so readFromGreendao reports it as
                        // collected if a later status request fails.
                        App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(bean);
                        CollectionEvent event = new CollectionEvent();
                        // type 1 marks an add; the delete path posts type 0, so subscribers can
                        // tell the two apart.
                        event.type = 1;
                        EventBus.getDefault().post(event);
                        ToastUtils.show("收藏成功");
                    }
                });
    }

    @Override
    public void deleteCollectionRequest(final String city, final String complex_id, final int house_type) {
        mView.showProgress("取消收藏中...");
        Map params=new HashMap<>();
        params.put("user_id",UserInfoUtils.getInstance().getUserId());
        params.put("like_type","2");
        params.put("city", city);
        params.put("house_type", house_type + "");
        params.put("complex_id", complex_id);
        params.put("platformType", "4");
        params.put("version", "/addon/V3_1_4");
        RetrofitManager.getInstance().create(DefautService.class).collectioncomplex(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        ToastUtils.show("取消收藏失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The where calls combine with AND, so only rows matching city, complex id
                        // and house type are selected; all of them are deleted, including any
                        // duplicates left by repeated adds.
                        QueryBuilder<CollectionHouse> builder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                        builder.where(CollectionHouseDao.Properties.City.eq(city));
                        builder.where(CollectionHouseDao.Properties.Houseid.eq(complex_id));
                        builder.where(CollectionHouseDao.Properties.Type.eq(house_type));
                        List<CollectionHouse> list = builder.list();
                        if (list != null) {
                            App.getApp().getDaoSession().getCollectionHouseDao()
                                    .deleteInTx(list);
                        }
                        CollectionEvent event = new CollectionEvent();
                        event.type = 0;
                        EventBus.getDefault().post(event);
                        ToastUtils.show("取消收藏成功");
                        // Unlike the add path, progress is hidden only after the local delete, the
                        // event post and the toast.
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Local fallback for the collect status. A row must match city, complex id and house type; a
     * null or empty result shows the uncollected icon. As on the server path, the tag is set to
     * the chosen drawable id.
     */
    void readFromGreendao(String city, String complex_id, int house_type, ImageView iv_collection) {
        QueryBuilder<CollectionHouse> builder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
        builder.where(CollectionHouseDao.Properties.City.eq(city));
        builder.where(CollectionHouseDao.Properties.Houseid.eq(complex_id));
        builder.where(CollectionHouseDao.Properties.Type.eq(house_type));
        List<CollectionHouse> list = builder.list();
        if (list == null || list.isEmpty()) {
            iv_collection.setImageResource(R.mipmap.icon_un_collection);
            iv_collection.setTag(R.mipmap.icon_un_collection);
        } else {
            iv_collection.setImageResource(R.mipmap.icon_collection);
            iv_collection.setTag(R.mipmap.icon_collection);
        }
    }
}
