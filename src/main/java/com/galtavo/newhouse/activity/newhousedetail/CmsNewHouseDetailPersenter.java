/*
 * Backs the new-house detail screen by fetching each section of a housing complex (price
 * comparisons, agents, news, comments, floor plans, ranking, brand, Q&A, similar complexes) and
 * pushing each result to the view through its own setter. start() fires all these requests at
 * once. They complete independently and in no fixed order, and each Disposable is handed to
 * addSubscription. Two fields are shared by every request: houseId, which setHouseId must set
 * before start(), and city, which is read from the app's current city at construction and can be
 * replaced by setCity. User actions (booking, collecting, dialing, loading the disclaimer) each
 * send their own request and report back through toasts and view callbacks.
 */
package com.galtavo.newhouse.activity.newhousedetail;

import android.text.TextUtils;

import com.zhuge.common.api.ReportFeedbackApi;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.CmsCollectionEvent;
import com.zhuge.common.entity.CmsHouseAdverse;
import com.zhuge.common.entity.CmsNewHouseEntity;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.CommonDialog;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.api.NewhouseService;
import com.galtavo.newhouse.entity.CmsBrandListEntity;
import com.galtavo.newhouse.entity.CmsComplexGlobeprices;
import com.galtavo.newhouse.entity.CmsComplexHd;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CmsComplexPromtopic;
import com.galtavo.newhouse.entity.CmsComplexWenda;
import com.galtavo.newhouse.entity.CmsComplexZixun;
import com.galtavo.newhouse.entity.CmsDoorList;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;
import com.galtavo.newhouse.entity.CmsNewHouseEqualEntity;
import com.galtavo.newhouse.entity.CollectEntity;
import com.galtavo.newhouse.entity.DiscountsEntity;
import com.galtavo.newhouse.entity.RankEntity;
import com.galtavo.newhouse.entity.VitualNoEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Most loaders follow one pattern: build a string map, subscribe, register the Disposable, then
 * pass the result to one view method on success. On error most of them pass null to that same
 * method, so view setters must accept null.
 */
public class CmsNewHouseDetailPersenter extends AbstractBasePresenter<CmsNewHouseDetailContract.View> implements CmsNewHouseDetailContract.Presenter {

    /**
     * The same id goes out under different keys depending on the endpoint: "aid", "complex_id",
     * "house_id" or "business_id".
     */
    private String houseId;
    /**
     * Used as the "city" parameter of every request and as the suffix of the cached like-list key,
     * so changing it moves later requests and the cache to another city.
     */
    private String city;

    /**
     * Reads the current city once, at construction; later changes to the app's current city reach
     * this presenter only through setCity.
     */
    CmsNewHouseDetailPersenter() {
        this.city = App.getApp().getCurCity().getCity();
    }


    /**
     * Must be called before start(), or every request built there sends a null id.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    @Override
    public void start() {
        // These calls only start requests; each callback may land at any time, so no section may
        // depend on another having loaded first.
        getNHHouses();
        getGlobeprices();
        getHouseAdverse();
        getHousedDynainfo();
        getHouseComment();
        getDoorList();
        getNewHouseLike();
        activityProjectList();
        // The collected-state query needs a user id, so it runs only for a logged-in user;
        // otherwise the collection icon keeps whatever state the view gave it.
        if (UserInfoUtils.getInstance().isLogin())
            getCmsIsCollect();
        getZixun();
        getWenda();
        getNewHouseSamePrice();
        getNewHouseSameArea();
        getBrandList();
        getbuylist();
        gethouseinforanking();
    }


    /**
     * Requests the complex's ranking by city and complex id. On error no view method is called, so
     * the ranking area keeps its previous state.
     */
    private void gethouseinforanking() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .gethouseinforanking(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<RankEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(RankEntity rankEntity) {
                        mView.setRank(rankEntity);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * Loads the buy-activity list into setHuodong; a failure passes null, so the view gets null
     * for an error and may get an empty list from the server.
     */
    private void getbuylist() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        RetrofitManager.getInstance()
                .create(NewhouseService.class)
                .getbuylist(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<CmsComplexHd>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.setHuodong(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<CmsComplexHd> cmsComplexHds) {
                        mView.setHuodong(cmsComplexHds);
                    }
                });
    }

    /**
     * Loads discount activities. The adapter is set only for a non-empty list; null, empty or
     * failed results leave the discounts view untouched.
     */
    private void activityProjectList() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("complex_id", houseId);
        CmsNewHouseApi.getInstance().activityProjectList(map)
                .subscribe(new ExceptionObserver<ArrayList<DiscountsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<DiscountsEntity> infoEntitys) {
                        if (infoEntitys != null && !infoEntitys.isEmpty())
                            mView.setDiscountsAdapter(infoEntitys);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });

    }


    /**
     * Keyed only by city, not by houseId, so every complex in the same city gets the same
     * recommendations. The list is stored in SharedPreferences under "ad_newhouse_like" plus the
     * city, for example "ad_newhouse_like" + "sh".
     */
    private void getNewHouseLike() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        CmsNewHouseApi.getInstance().getNewHouseLike(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // A failure still calls fillForecastInterest but writes nothing, so any
                        // list stored earlier for this city stays in place.
                        mView.fillForecastInterest();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEntity> scrollingEntityArrayList) {
                        if (scrollingEntityArrayList != null && !scrollingEntityArrayList.isEmpty()) {
                            mView.setLikeLayout(android.view.View.VISIBLE);
                            // The list is stored before fillForecastInterest is called, so by the
                            // time the view fills the section the stored copy already holds the
                            // new data.
                            SpUtils.putListData(mView.getContext(), "ad_newhouse_like" + city, scrollingEntityArrayList);
                            mView.fillForecastInterest();
                        } else {
                            // An empty or null reply removes the stored list and hides the
                            // section, so a city with no recommendations shows nothing rather than
                            // an old list.
                            SpUtils.removeListData(mView.getContext(), "ad_newhouse_like" + city);
                            mView.setLikeLayout(android.view.View.GONE);
                        }
                    }
                });
    }


    /**
     * Passes the raw list through, so the view must handle null (error) as well as an empty list.
     */
    @Override
    public void getNewHouseSamePrice() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getEqualPriceHouse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEqualEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.setSamePriceComplex(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEqualEntity> cmsNewHouseEqualEntities) {
                        mView.setSamePriceComplex(cmsNewHouseEqualEntities);
                    }
                });

    }

    /**
     * Same shape as getNewHouseSamePrice but for complexes in the same area; null on failure, the
     * raw list otherwise.
     */
    @Override
    public void getNewHouseSameArea() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCityAreaHouse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsNewHouseEqualEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.setSameAreaComplex(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsNewHouseEqualEntity> cmsNewHouseEqualEntities) {
                        mView.setSameAreaComplex(cmsNewHouseEqualEntities);
                    }
                });
    }

    /**
     * Asks for page 1 with a limit of 100, a single request. A complex with more than 100 floor
     * plans shows only the first 100, because no further page is ever requested.
     */
    private void getDoorList() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("page", "1");
        map.put("limit", "100");
        map.put("city", city);
        CmsNewHouseApi.getInstance().getDoorList(map)
                .subscribe(new ExceptionObserver<CmsDoorList>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillDoorList(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsDoorList cmsDoorList) {
                        mView.fillDoorList(cmsDoorList);
                    }
                });
    }

    /**
     * Page 1 with limit 2 fetches only the two comments shown as a preview on the detail page.
     */
    public void getHouseComment() {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("page", "1");
        map.put("limit", "2");
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseComment(map)
                .subscribe(new ExceptionObserver<CmsComplexNewComment>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillCommont(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexNewComment cmsComplexNewComment) {
                        mView.fillCommont(cmsComplexNewComment);
                    }
                });
    }



    /**
     * Like the comments, only the first two dynamic-info entries are requested for the preview.
     */
    private void getHousedDynainfo() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("page", "1");
        map.put("limit", "2");
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHousedDynainfo(map)
                .subscribe(new ExceptionObserver<CmsHouseDynainfo>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillHousedDynainfo(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsHouseDynainfo cmsHouseDynainfo) {
                        mView.fillHousedDynainfo(cmsHouseDynainfo);
                    }
                });

    }

    /**
     * The agent/adviser list goes to fillConsult. Entries from this list are the CmsHouseAdverse
     * objects later passed to getVirtualPhone.
     */
    private void getHouseAdverse() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getHouseAdverse(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsHouseAdverse>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillConsult(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsHouseAdverse> cmsHouseAdverses) {
                        mView.fillConsult(cmsHouseAdverses);
                    }
                });

    }

    /**
     * Loads price-comparison data into fillPriceParity, with null on failure.
     */
    private void getGlobeprices() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getGlobeprices(map)
                .subscribe(new ExceptionObserver<ArrayList<CmsComplexGlobeprices>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillPriceParity(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ArrayList<CmsComplexGlobeprices> globeprices) {
                        mView.fillPriceParity(globeprices);
                    }
                });

    }


    /**
     * Not part of start(); it runs only when some caller invokes it and follows the same
     * null-on-error pattern.
     */
    public void getPromtopic() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance().getPromtopic(map)
                .subscribe(new ExceptionObserver<CmsComplexPromtopic>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.fillPromtopic(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexPromtopic complexPromtopic) {
                        mView.fillPromtopic(complexPromtopic);
                    }
                });
    }

    /**
     * Applies io and main-thread schedulers itself instead of TransformUtils. A null result or an
     * error leaves the collection icon unchanged.
     */
    public void getCmsIsCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        map.put("city", city);
        CmsNewHouseApi.getInstance().getCmsIsCollect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<CollectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CollectEntity result) {
                        if (result != null) {
                            mView.setCollectionImg(result.isIs_collect());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    public void getNHHouses() {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("city", city);
        map.put("old_user_id", UserInfoUtils.getInstance().getUserId());
    }


    /**
     * Books a viewing or activity. Optional values are added only when present: tel and code only
     * if non-empty, yid and promotion_id only if non-zero, did only if non-empty. For example, tel
     * "" with code "1234" and yid 0 sends code, type, uid, is_login, city and area only.
     */
    public void subscribeNow(String code, String tel, final int type, int yid, String did, int promotionId, String title, CommonDialog commonDialog) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(tel))
            map.put("tel", tel);
        if (!TextUtils.isEmpty(code))
            map.put("code", code);
        map.put("type", String.valueOf(type));
        if (yid != 0)
            map.put("yid", String.valueOf(yid));
        if (promotionId != 0)
            map.put("promotion_id", String.valueOf(promotionId));
        map.put("uid", UserInfoUtils.getInstance().getUserId());
        // Sent as "1" or "0" so the server can tell a logged-in user from a guest, alongside the
        // uid.
        map.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
        if (!TextUtils.isEmpty(did))
            map.put("did", did);

        map.put("city", city);
        // Runs the local NewCity query on the calling thread before the request is sent, to turn
        // the city code into a display name.
        List<NewCity> newCityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        String city_name = "";
        if (newCityList != null && !newCityList.isEmpty()) {
            city_name = newCityList.get(0).getCity_name();
        }
        // If no row matches the city, or its name is empty, the name of the app's current city is
        // sent instead.
        map.put("area", TextUtils.isEmpty(city_name) ? App.getApp().getCurCity().getCity_name() : city_name);
        CmsNewHouseApi.getInstance().subscribeNow(map)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result bR) {
                        // Success needs both error == 0 and code == 200; any other pair shows the
                        // server's message and keeps the dialog open, so the user can correct the
                        // input and try again.
                        if (bR.getError() == 0 && bR.getCode() == 200) {
                            ToastUtils.show(bR.getMessage());
                            // Only type 1 marks the matching promotion in the activity adapter,
                            // using the promotionId captured by this call.
                            if (type == 1)
                                mView.changedComplexActiveAdapter(promotionId);
                            if (commonDialog != null)
                                commonDialog.dismiss();
                        } else {
                            ToastUtils.show(bR.getMessage());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A transport failure shows the caller's title followed by the word for
                        // "failed", so the caller sets the wording through title.
                        ToastUtils.show(title + "失败");
                    }
                });
    }

    /**
     * Loads the disclaimer for house_type "1". The city id is resolved from the local NewCity
     * table first and falls back to the app's current city.
     */
    public void getDisclaimer() {
        HashMap<String, String> param = new HashMap<>();
        param.put("house_type", "1");
        param.put("city", city);
        List<NewCity> newCityList = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(city)).list();
        if (newCityList != null && !newCityList.isEmpty()) {
            NewCity newCity = newCityList.get(0);
            // A matching row with an empty id ends the method without any request, unlike the
            // no-row case, which falls back below.
            if (TextUtils.isEmpty(newCity.getId()))
                return;
            param.put("cityid", newCity.getId());
        }
        // Reached when no row matched, so "cityid" is still unset and the current city's id is
        // used.
        if (TextUtils.isEmpty(param.get("cityid"))) {
            param.put("cityid", App.getApp().getCurCity().getId());
        }
        ReportFeedbackApi.getInstance().getDisclaimer(param)
                .subscribe(new ExceptionObserver<DisclaimerEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(DisclaimerEntity.DataBean dataBeans) {
                        // A null payload is ignored, so the view keeps any disclaimer it already
                        // shows.
                        if (dataBeans != null) {
                            mView.setDisclaimer(dataBeans);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }
                });

    }


    /**
     * Adds nothing to the base class; cleanup of the registered subscriptions is left to
     * AbstractBasePresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Collects (type "1") or uncollects (any other type) a complex. The city and complex_id
     * parameters shadow the fields, so this can act on a complex other than the one shown. The
     * progress shown here is hidden on every path, including both result branches and a transport
     * error.
     */
    @Override
    public void cmsNHCollectReq(final String city, final String complex_id, final String type, final int house_type) {
        mView.showProgress("加载中...");
        HashMap<String, String> param = new HashMap<>();
        param.put("aid", complex_id);
        param.put("uid", UserInfoUtils.getInstance().getUserId());
        param.put("type", type);
        param.put("city", city);
        CmsNewHouseApi.getInstance().getCmsCollect(param)
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // The check order differs from subscribeNow, but the rule is the same:
                        // both code 200 and error 0.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            CmsCollectionEvent cmsCollectionEvent = new CmsCollectionEvent();
                            cmsCollectionEvent.type = type;
                            EventBus.getDefault().post(cmsCollectionEvent);
                            // The local CollectionHouse insert or removal runs on the shared
                            // executor, off the main thread. It happens only after the server
                            // reports success, and only after the CmsCollectionEvent has been posted.
                            ExecutorTask.executorService.execute(() -> {
                                // Removal loads the whole CollectionHouse table and deletes every
                                // row matching city, house id and house_type in one transaction.
                                // For example, uncollecting complex "12" of type 1 in city "sh"
                                // removes all rows with those three values.
                                if (!type.equals("1")) {
                                    List<CollectionHouse> removed = new ArrayList<>();
                                    for (CollectionHouse house : App.getApp().getDaoSession().getCollectionHouseDao().loadAll()) {
                                        if (TextUtils.equals(city, house.getCity()) && TextUtils.equals(complex_id, house.getHouseid()) && house.getType() == house_type)
                                            removed.add(house);
                                    }
                                    App.getApp().getDaoSession().getCollectionHouseDao().deleteInTx(removed);
                                    return;
                                }
                                // Collecting builds one row from the arguments and inserts it in a
                                // transaction.
                                CollectionHouse collectionHouse = new CollectionHouse();
                                collectionHouse.setCity(city);
                                collectionHouse.setHouseid(complex_id);
                                collectionHouse.setType(house_type);
                                App.getApp().getDaoSession().getCollectionHouseDao().insertInTx(collectionHouse);
                            });
                            // The toast is shown right away and does not wait for the database
                            // work on the executor to finish.
                            ToastUtils.show(type.equals("1") ? "收藏成功" : "取消收藏成功");
                        } else {
                            ToastUtils.show(type.equals("1") ? "收藏失败" : "取消收藏失败");
                        }
                        mView.hideProgress();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.hideProgress();
                        // On a request error the message depends on connectivity: one string when
                        // the device is offline, another when it is online but the request failed.
                        if (!NetUtils.isConnected(BaseApplication.getApp())) {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_no));
                        } else {
                            ToastUtils.show(BaseApplication.getApp().getResources().getString(R.string.net_bad));
                        }
                    }
                });
    }

    /**
     * Only requests made after this call use the new city; data already loaded is not fetched
     * again.
     */
    public void setCity(String city) {
        this.city = city;
    }


    @Override
    public void getZixun() {
        Map<String, String> map = new HashMap<>();
        map.put("house_id", houseId);
        map.put("pageStart", "1");
        map.put("pageLimit", "3");
        map.put("house_type", "2");
        map.put("city", city);
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getHouseNewsList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsComplexZixun>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getZixunSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexZixun cmsComplexZixun) {
                        // Assumes a non-null reply object; only the inner list is checked for null
                        // or empty before choosing between showing it and falling back.
                        ArrayList<CmsComplexZixun> list = cmsComplexZixun.getList();
                        if (list != null && !list.isEmpty()) {
                            mView.getZixunSuccess(cmsComplexZixun.getList());
                        } else {
                            // No news for this house: fall back to the general news list
                            getNewsList();
                        }
                    }
                });
    }

    /**
     * City-wide news with modular "6", not tied to a house. The list goes to the view as is, even
     * when null or empty, so this fallback always ends the news section.
     */
    public void getNewsList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", "1");
        map.put("pageLimit", "3");
        map.put("modular", "6");
        map.put("city", city);
        RetrofitManager.getInstance().create(NewhouseService.class)
                .getNewsList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<CmsComplexZixun>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getZixunSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexZixun cmsComplexZixun) {
                        ArrayList<CmsComplexZixun> list = cmsComplexZixun.getList();
                        mView.getZixunSuccess(list);
                    }
                });
    }


    @Override
    public void getWenda() {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("start", "1");
        map.put("limit", "3");
        map.put("business", "3");
        map.put("business_id", houseId);
        CmsNewHouseApi.getInstance()
                .getWenda(map)
                .subscribe(new ExceptionObserver<CmsComplexWenda>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getWendaSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(CmsComplexWenda cmsComplexWenda) {
                        // An empty list, a null list and an error all reach the view as null, so
                        // the view cannot tell "no questions" from a failure.
                        if (cmsComplexWenda != null && cmsComplexWenda.getList() != null && cmsComplexWenda.getList().size() > 0) {
                            mView.getWendaSuccess(cmsComplexWenda.getList());
                        } else {
                            mView.getWendaSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void getBrandList() {
        Map<String, String> map = new HashMap<>();
        map.put("complex_id", houseId);
        map.put("city", city);
        CmsNewHouseApi.getInstance()
                .getBrandList(map)
                .subscribe(new ExceptionObserver<List<CmsBrandListEntity>>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getBrandListSuccess(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<CmsBrandListEntity> cmsbrandlistEntity) {
                        if (cmsbrandlistEntity != null && cmsbrandlistEntity.size() > 0) {
                            mView.getBrandListSuccess(cmsbrandlistEntity.get(0));
                        } else {
                            mView.getBrandListSuccess(null);
                        }
                    }
                });
    }

    @Override
    public void getVirtualPhone(CmsHouseAdverse dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", houseId);
        map.put("tel", dataBean.getTel());
        map.put("city", city);
        CmsNewHouseApi.getInstance()
                .getVistualNum(map)
                .subscribe(new ExceptionObserver<VitualNoEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        mView.getVirtualPhoneSuccess(dataBean, null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }


                    @Override
                    public void onNext(VitualNoEntity vitualNoEntity) {
                        // A null entity is treated like an error: the view gets the agent with a
                        // null number.
                        if (vitualNoEntity != null) {
                            mView.getVirtualPhoneSuccess(dataBean, vitualNoEntity.getVirtualPhone());
                        } else {
                            mView.getVirtualPhoneSuccess(dataBean, null);
                        }
                    }
                });
    }
}
