/*
 * Loads the sections of the user center over the network and pushes each result into the view.
 * start fires five separate requests, and none of them needs another's result; each observer
 * registers its disposable through addSubscription, and several hide their section on failure. Two
 * requests lead to more calls: the icon grid request asks for the viewing count only when it
 * returns a non-empty list, and the assets request, for a logged-in user with status 1, fetches an
 * open id and then a house-price list to build the carousel. Logged-out users and empty price
 * lists get a single default "add assets" card.
 */
package com.valmeza.setting.fragment.usercenter;

import android.text.TextUtils;

import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.UserCenterEntity;
import com.zhuge.common.entity.personal_center.MyAssets;
import com.zhuge.common.entity.personal_center.OpenId;
import com.zhuge.common.entity.personal_center.OperationalLocation;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.widget.ImageViewCycle;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.setting.api.SettingService;
import com.valmeza.setting.entity.MyAskEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the user center. Each request feeds one section of the view, and each hands its
 * subscription to addSubscription.
 */
public class UserCenterPresenter extends AbstractBasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {

    /**
     * Each call below starts its own request; the order of the calls does not tie one section to
     * another.
     */
    @Override
    public void start() {

        accumulationFundReq();
        getPersonalad();
        showDefaultContent();
        myAskModel();
        userCenterInit();
    }

    /**
     * 右列数据
     */
    public void showDefaultContent() {
        // Sends an empty parameter map; the status in the response decides whether the assets
        // section shows at all.
        RetrofitManager.getInstance().create(SettingService.class)
                .showDefaultContent(new HashMap<>())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<MyAssets>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideMyAssetsLayout();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MyAssets myAssets) {
                        // The raw response reaches the view before the status check, so the view
                        // gets it even when the section is hidden next.
                        mView.setMyAssets(myAssets);
                        // Any status other than 1, for example 0 or 2, hides the section and
                        // builds no carousel.
                        if (myAssets.getStatus() != 1) {
                            mView.hideMyAssetsLayout();
                            return;
                        }
                        // Logged-in users go through the open-id and price-list requests; all
                        // others see just the default card at once.
                        if (UserInfoUtils.getInstance().isLogin()) {
                            getOpenIdByCid(myAssets);
                        } else {
                            ArrayList<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
                            addAssetsDftData(imageInfos, myAssets);
                            mView.setMyAssetsView(imageInfos);
                        }
                    }
                });
    }

    /**
     * @param imageInfos 右列默认的一条数据
     * @param myAssets   　默认的跳转 webview
     */
    private void addAssetsDftData(ArrayList<ImageViewCycle.ImageInfo> imageInfos, MyAssets myAssets) {
        // Builds one placeholder card with no arrow and adds it to the caller's list; the bean's
        // h5 url and the card's share_url both take the find-house-price page from the first
        // assets response.
        MyAssets.ListBean bean = new MyAssets.ListBean();
        bean.setMsg("随时关注您的资产情况");
        bean.setShowArrow(false);
        bean.setBorough_name("添加资产");
        bean.setH5_url(myAssets.getH5_findhouseprice_url());
        ImageViewCycle.ImageInfo imageInfo = new ImageViewCycle.ImageInfo(bean);
        imageInfo.share_url = myAssets.getH5_findhouseprice_url();
        imageInfos.add(imageInfo);
    }

    /**
     * 获取推广位数据
     */
    public void getPersonalad() {
        // On success the whole response goes to the view without checks; only a failed request
        // hides the promotion slot.
        RetrofitManager.getInstance().create(CMSService.class)
                .getPersonalad()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<OperationalLocation>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideExtensionView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(OperationalLocation operationalLocation) {
                        mView.setExtensionView(operationalLocation);
                    }
                });
    }

    /**
     * 获取工具数据
     */
    public void accumulationFundReq() {
        HashMap<String, String> param = new HashMap<>();
        // The city is read from the app's current city when the request is made, so the tools list
        // follows the chosen city.
        param.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance().create(DefautService.class)
                .getAppUserBanner(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<AccumulationFundEntity.Bean>>() {

                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideToolsView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<AccumulationFundEntity.Bean> list) {

                        // Once the view reports it is finished, the result is dropped and the view
                        // is not touched.
                        if (mView.isFinish()) {
                            return;
                        }
                        // A null or empty list hides the tools section, the same as a failed
                        // request.
                        if (null == list || list.isEmpty()) {
                            mView.hideToolsView();
                        } else {
                            mView.initToolsData(list);
                        }
                    }
                });
    }

    /**
     * 用户中心图标数据
     */
    public void userCenterInit() {
        HashMap<String, String> param = new HashMap<>();
        param.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance().create(DefautService.class)
                .getUserCenterData(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<UserCenterEntity.DataBean>() {
                    // Failures are ignored: the icon grid stays as it was and no viewing count is
                    // requested.
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(UserCenterEntity.DataBean data) {

                        if (mView.isFinish()) {
                            return;
                        }
                        // The viewing count is requested only after non-null data with a non-empty
                        // list has gone to the view; an empty list skips both steps.
                        if (null != data && null != data.getList() && data.getList().size() > 0) {
                            mView.initUserCenterData(data);
                            getSeeHouseCount();
                        }
                    }
                });
    }

    /**
     * 获取看房次数
     */
    public void getSeeHouseCount() {

        Map<String, String> param = new HashMap<>();
        // A logged-out user sends an empty phone string; the key is still present.
        param.put("user_phone", UserInfoUtils.getInstance().isLogin() ? UserInfoUtils.getInstance().getUserName() : "");
        // Fixed paging values; of the response, only its count reaches the view.
        param.put("count", "1");
        param.put("page", "1");
        param.put("pageLen", "10");

        RetrofitManager.getInstance().create(DefautService.class)
                .getSeeHouseCount(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<UserCenterEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // A failed request shows "0" and does not keep the earlier value.
                        mView.doGetSeeHouseCount("0");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(UserCenterEntity.DataBean countEntity) {

                        if (mView.isFinish()) {
                            return;
                        }
                        // A null body keeps the count as it was; only a failure resets it to "0".
                        if (countEntity == null) {
                            return;
                        }
                        mView.doGetSeeHouseCount(countEntity.getCount());
                    }
                });
    }

    /**
     * 获取我问答 数据
     */
    private void myAskModel() {
        // Sends an empty parameter map; failures are ignored, so the view keeps whatever ask data
        // it already had.
        RetrofitManager.getInstance().create(SettingService.class)
                .myAskModel(new HashMap<>())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<MyAskEntity>() {
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MyAskEntity myAskEntity) {
                        mView.setMyAskEntity(myAskEntity);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs a non-empty user id; without one it returns at once, and the assets carousel is
     * neither filled nor hidden. On success the open id goes to getHousePriceList together with
     * the first assets response, which is kept for the fallback card; on failure the assets
     * section is hidden.
     */
    public void getOpenIdByCid(MyAssets myAssets) {
        if (TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("c_id", UserInfoUtils.getInstance().getUserId());
        RetrofitManager.getInstance().create(CMSService.class)
                .getOpenIdByCid(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<OpenId>() {
                    @Override
                    protected void onError(ApiException ex) {
                        mView.hideMyAssetsLayout();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(OpenId openId) {
                        getHousePriceList(openId.getOpen_id(), myAssets);
                    }
                });
    }

    /**
     * Unlike the other requests here, the city parameter is a fixed value and not the app's
     * current city.
     */
    private void getHousePriceList(String openId, MyAssets myAssets) {
        Map<String, String> param = new HashMap<>();
        param.put("open_id", openId);
        param.put("city", "bj");
        RetrofitManager.getInstance().create(CMSService.class)
                .getHousePriceList(param)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<MyAssets>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(MyAssets data) {
                        // A null body returns without touching the view, and so does a failure
                        // below.
                        if (data == null) {
                            return;
                        }
                        // Builds a fresh list of cards on each response, so earlier cards are
                        // replaced and not added to.
                        List<MyAssets.ListBean> list = data.getList();
                        ArrayList<ImageViewCycle.ImageInfo> imageInfos = new ArrayList<>();
                        // With no entries, the carousel falls back to the single default card
                        // built from the first assets response.
                        if (list == null || list.isEmpty()) {
                            addAssetsDftData(imageInfos, myAssets);
                        } else {
                            // Each entry gets the asset-dynamics message and an arrow, and its own
                            // h5 url becomes the card's share_url; for example, three price
                            // entries give three cards in the same order.
                            for (MyAssets.ListBean assets : list) {
                                assets.setMsg("查看房屋资产动态");
                                assets.setShowArrow(true);
                                ImageViewCycle.ImageInfo imageInfo = new ImageViewCycle.ImageInfo(assets);
                                imageInfo.share_url = assets.getH5_url();
                                imageInfos.add(imageInfo);
                            }
                            //　以防后台数据为空，正常显示数据
                            if (imageInfos.isEmpty()) {
                                addAssetsDftData(imageInfos, myAssets);
                            }
                        }
                        // Every path that reaches here passes at least one card: either the
                        // default card or one per entry.
                        mView.setMyAssetsView(imageInfos);
                    }

                    // A failure here leaves the assets section as it is and does not hide it,
                    // unlike a failure in the open-id step.
                    @Override
                    protected void onError(ApiException ex) {

                    }
                });
    }
}
