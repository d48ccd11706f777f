package com.valmeza.home.fragment.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.gson.JsonObject;
import com.valmeza.home.api.HomeApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.bean.HomeRecommendEntity;
import com.zhuge.common.bean.HouseEvaluationEntity;
import com.zhuge.common.entity.BuyPreferenceEntity;
import com.zhuge.common.entity.home.BannerEntity;
import com.zhuge.common.entity.home.BottomAdvertisingEntity;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.zhuge.common.entity.home.HomeKolInfo;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.zhuge.common.entity.home.HomeNewVideoListEntity;
import com.zhuge.common.entity.home.HomeNewsEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.zhuge.common.entity.home.HomeTopicEntity;
import com.zhuge.common.entity.home.HomeZhugeEntity;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.entity.personal_center.OpenId;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.api.CmsNewHouseApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads every section of the home page for the current city through HomeApi and hands each
 * result to the view; a section that fails or comes back empty is hidden.
 */
public class HomePresenter extends AbstractBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private HomePermissions permissions;

    /**
     * Section data of one request: show it, or hide the section.
     */
    private interface Section<T> {
        void show(T data);
    }

    @Override
    public void start() {
        load(HomeApi.getInstance().showBanner(params()), data -> mView.initBannerFragment(data), null);
        load(HomeApi.getInstance().showNavigation(params()), data -> mView.initTabs(data), () -> mView.hideNavigation());
        load(HomeApi.getInstance().showNews(params()), data -> mView.initNews(data), () -> mView.hideNewsLayout());
        load(HomeApi.getInstance().showZhuge(params()), data -> mView.initZhugeData(data), () -> mView.hideZhugeLayout());
        load(HomeApi.getInstance().showTopic(params()), data -> mView.initTopic(data), () -> mView.hideTopicLayout());
        load(HomeApi.getInstance().showNewsHots(params()), data -> mView.initNewsHotAdapter(data), () -> mView.hideNewsHotsLayout());
        load(HomeApi.getInstance().showGoodRoom(params()), data -> mView.initHouseOptimizationAdapter(data), () -> mView.hideGoodRoomLayout());
        load(HomeApi.getInstance().showSellRecommend(params()), data -> mView.initSecondhandAdapter(data), () -> mView.hideSellRecommendLayout());
        load(HomeApi.getInstance().showHighOpinion(params()), data -> mView.initHomeBuildingAdapter(data), () -> mView.hideHighOpinionLayout());
        load(HomeApi.getInstance().showLike(params()), data -> mView.initHomeLikeAdapter(data), () -> mView.hideLikeLayout());
        load(HomeApi.getInstance().showBottom(params()), data -> mView.initBottomImg(data), () -> mView.hideBottomLayout());
        load(HomeApi.getInstance().getHomeKolImg(params()), data -> mView.showKol(data), () -> mView.hideKol());
        load(HomeApi.getInstance().getHomeVideoList(params()), data -> mView.loadVideo(data.getData()), null);
        load(HomeApi.getInstance().getOperating(params()), data -> mView.loadOperating(data), null);
        load(HomeApi.getInstance().gethouseTopOperating(typeParams("3")), data -> mView.loadNewHouseOperating(data), null);
        load(HomeApi.getInstance().gethouseTopOperating(typeParams("1")), data -> mView.loadSecondHouseOperating(data), null);
        load(HomeApi.getInstance().gethouseTopOperating(typeParams("2")), data -> mView.loadRentHouseOperating(data), null);
        load(HomeApi.getInstance().getHouseEvaluation(params()), data -> mView.loadEvaluationData(data), null);
        load(HomeApi.getInstance().getHomeRecommend(params()), data -> mView.loadRecommendData(data), null);
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("cityid", App.getApp().getCurCity().getId());
        return params;
    }

    private Map<String, String> typeParams(String houseType) {
        Map<String, String> params = params();
        params.put("house_type", houseType);
        return params;
    }

    private <T> void load(Observable<T> observable, final Section<T> section, final Runnable hide) {
        observable.subscribe(new ExceptionObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(T data) {
                if (mView == null || mView.isFinish()) {
                    return;
                }
                mView.refreshFinish();
                if (data != null) {
                    section.show(data);
                } else if (hide != null) {
                    hide.run();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (mView == null || mView.isFinish()) {
                    return;
                }
                mView.refreshFinish();
                if (hide != null) {
                    hide.run();
                }
            }
        });
    }

    /**
     * Keeps the city's home permissions (which businesses and modules are open).
     */
    public void initLayout(HomePermissions permissions) {
        this.permissions = permissions;
    }

    public void setPermissions(HomePermissions permissions) {
        this.permissions = permissions;
    }

    /**
     * A filled circle of the given diameter in pixels, for the tab pager's indicator dots.
     */
    public Bitmap drawCircle(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /**
     * Likes an evaluation (评测) shown on the home page.
     */
    public void addPingCePoint(String infoId, String customerId, String city, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("user_type", "10");
        map.put("info_type", "6");
        map.put("op_type", "5");
        map.put("info_id", infoId);
        map.put("customer_id", customerId);
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        CmsNewHouseApi.getInstance().addPingCePoint(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject object) {
                ToastUtils.show("点赞成功");
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.show("点赞失败");
            }
        });
    }

    /**
     * For a logged-in user: the WeChat open id of the account, then the houses it watches the
     * price of ("我的房屋").
     */
    public void getOpenIdByCid() {
        if (!UserInfoUtils.getInstance().isLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("c_id", UserInfoUtils.getInstance().getUserId());
        RetrofitManager.getInstance().create(CMSService.class).getOpenIdByCid(map)
                .compose(TransformUtils.<OpenId>defaultSchedulers())
                .subscribe(new ExceptionObserver<OpenId>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(OpenId openId) {
                        getHousePriceList(openId.getOpen_id());
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    private void getHousePriceList(String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance().create(CMSService.class).getHousePriceList(map)
                .compose(TransformUtils.<MyAssets>defaultSchedulers())
                .subscribe(new ExceptionObserver<MyAssets>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MyAssets assets) {
                        if (mView != null && !mView.isFinish()) {
                            mView.loadMyHouse(assets);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                    }
                });
    }

    /**
     * Asks whether the user has set a buying preference; without one the preference dialog opens.
     */
    public void getHasBuyPreference() {
        Map<String, String> map = new HashMap<>();
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        HomeApi.getInstance().getHasBuyPreference(map).subscribe(new ExceptionObserver<BuyPreferenceEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BuyPreferenceEntity entity) {
                if (mView != null && !mView.isFinish() && !entity.isHas_preference()) {
                    mView.showPreference();
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }
}
