/*
 * Presenter for the rent house detail screen. Each request method builds a parameter map, sends it
 * through an API object, and hands the result to the HouseDetailContract.View given at
 * construction. The only shared state is the company-recommend flag from setCompanyRecommend;
 * addCompanyRecommendParams adds it to five of the request maps at the moment each request is
 * built. Every observer passes its Disposable to addSubscription on subscribe. Subscribe status
 * drives setSubView from both addSubscribeRequest and getFactorSubscribeStatus. The expert-read
 * and thumb-up callbacks return early once mView.isFinish() is true.
 */
package com.zhuge.renthouse.fragment.renthousedetail;

import android.text.TextUtils;
import android.view.View;

import com.zhuge.common.api.CommonApi;
import com.zhuge.common.api.ReportFeedbackApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.common.entity.ExpertExplainDataEntity;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.SubscribeStatusEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HouseDetailPresenter extends AbstractBasePresenter implements HouseDetailContract.Presenter {

    private final HouseDetailContract.View mView;

    /**
     * Read when each request map is built, so it must be set before the request call to have any
     * effect on that request.
     */
    private boolean mIsCompanyRecommend;

    public HouseDetailPresenter(HouseDetailContract.View view) {
        mView = view;
    }

    public void setCompanyRecommend(boolean b) {
        this.mIsCompanyRecommend = b;
    }

    /**
     * Leaves the map unchanged when it is null or the flag is off. Otherwise it puts
     * company_recommend=1, replacing any value the caller already stored under that key. The
     * expert-read and thumb-up requests do not call it.
     */
    private void addCompanyRecommendParams(Map<String, String> map) {
        if (map != null && mIsCompanyRecommend)
            map.put("company_recommend", "1");
    }


    /**
     * Does nothing; a request runs only when its own method is called.
     */
    @Override
    public void start() {
    }

    /**
     * 套餐显示
     */
    public void feedInfoCountByGov(String govId, String city) {

        Map<String, String> map = new HashMap<>();
        map.put("gov_id", govId);
        // An empty or null city falls back to the app's current city, so passing "" sends
        // getCurCity().getCity().
        map.put("city", TextUtil.isEmpty(city) ? App.getApp().getCurCity().getCity() : city);
        // Sent as "2" here, in getFactorSubscribeStatus and in getDisclaimer.
        map.put("house_type", String.valueOf(2));

        addCompanyRecommendParams(map);

        RentHouseDetailPageApi.getInstance().feedInfoCountByGov(map)
                .subscribe(new com.zhuge.net.rx.ExceptionObserver<FeedbackEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // Failures are dropped: the view is not told, and the package layout keeps
                    // whatever it showed before.
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    public void onNext(FeedbackEntity dataEntity) {
                        mView.setFeedbackLayout(dataEntity);
                    }
                });

    }

    /**
     * 免责说明
     */
    @Override
    public void getDisclaimer(Map<String, String> disclaimerParameterMap) {
        // Writes into the caller's map, so the caller sees house_type and cityid in it afterwards,
        // and a null map throws NullPointerException here. cityid always comes from the app's
        // current city.
        disclaimerParameterMap.put("house_type", "2");
        disclaimerParameterMap.put("cityid", App.getApp().getCurCity().getId());

        addCompanyRecommendParams(disclaimerParameterMap);

        ReportFeedbackApi.getInstance().getDisclaimer(disclaimerParameterMap)
                .subscribe(new ExceptionObserver<DisclaimerEntity.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    public void onNext(DisclaimerEntity.DataBean dataEntity) {

                        // A null payload is skipped, so setDisclaimer never receives null from
                        // here. Errors are dropped as well.
                        if (dataEntity != null) {
                            mView.setDisclaimer(dataEntity);
                        }
                    }
                });


    }

    /**
     * 添加订阅
     */
    public void addSubscribeRequest(int houseType, HouseDetailInfoEntity houseDetailInfoEntity) {
        // LinkedHashMap keeps the keys in the order they are put. houseDetailInfoEntity must not
        // be null, because its borough fields are read right away.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("house_type", String.valueOf(houseType));
        params.put("filter[borough_id][content]", houseDetailInfoEntity.getBorough_id());
        params.put("filter[borough_id][name]", houseDetailInfoEntity.getBorough_name());
        params.put("city", App.getApp().getCurCity().getCity());

        addCompanyRecommendParams(params);

        // Unlike the other requests, this call creates the service itself and sets threads here.
        // Network work runs on the io scheduler, callbacks arrive on the main thread, and errors
        // are passed through HttpResultFunc by onErrorResumeNext.
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .addFactorSubscribe(params)
                .onErrorResumeNext(new HttpResultFunc<Result>())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.zhuge.net.rx.ExceptionObserver<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        // Only code 200 together with error 0 counts as subscribed: the toast
                        // shows and the subscribe view hides. Any other pair, for example code 200
                        // with error 1, keeps the view visible and shows the server's message.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            ToastUtils.showMySubscribeToast();
                            mView.setSubView(View.GONE);
                        } else {
                            mView.setSubView(View.VISIBLE);
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed request also leaves the subscribe view visible, with a fixed
                        // failure toast.
                        mView.setSubView(View.VISIBLE);
                        ToastUtils.show("订阅失败");
                    }
                });
    }

    /**
     * 配置查询列表数据
     */
    public void searchRentList(Map<String, String> map) {
        // Adds company_recommend to the caller's map in place before sending it.
        addCompanyRecommendParams(map);
        RentHouseDetailPageApi.getInstance().searchRentList(map).subscribe(new ExceptionObserver<HouseListEntity.DataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(HouseListEntity.DataEntity dataEntity) {
                mView.setSearchAdapter(dataEntity);
            }

            @Override
            protected void onError(ApiException e) {
                // Any failure hides the search list instead of keeping the old results.
                mView.hideSearchList();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取订阅状态
     */
    public void getFactorSubscribeStatus(HouseDetailInfoEntity houseDetailInfoEntity, String mCity) {
        String boroughId = houseDetailInfoEntity.getBorough_id();
        String boroughName = houseDetailInfoEntity.getBorough_name();

        Map<String, String> param = new HashMap<>();
        // The status check sends the logged-in user name; addSubscribeRequest does not.
        param.put("username", UserInfoUtils.getInstance().getUserName());
        param.put("house_type", "2");
        param.put("filter[borough_id][content]", boroughId);
        param.put("filter[borough_id][name]", boroughName);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the app's
        // current city.
        if (TextUtils.isEmpty(mCity))
            param.put("city", App.getApp().getCurCity().getCity());
        else
            param.put("city", mCity);

        addCompanyRecommendParams(param);

        RentHouseDetailPageApi.getInstance().getFactorSubscribeStatus(param).subscribe(new ExceptionObserver<SubscribeStatusEntity.DataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(SubscribeStatusEntity.DataBean dataBean) {
                // Only is_sub == 1 hides the subscribe view. A value of 0 or any other value shows
                // it, and so does a failed request.
                if (dataBean.getIs_sub() == 1) {
                    mView.setSubView(View.GONE);
                } else {
                    mView.setSubView(View.VISIBLE);
                }
            }

            @Override
            protected void onError(ApiException e) {
                mView.setSubView(View.VISIBLE);
            }
        });
    }

    @Override
    public void getExpertReadList(String boroughId, String city) {
        Map<String, String> map = new HashMap<>();
        map.put("id", boroughId);
        map.put("city", city);
        // Asks for page 1 with a page length of 1. uid is added only for a logged-in user, so a
        // guest's request has no uid key at all.
        map.put("page", "1");
        map.put("pageLen", "1");
        if (UserInfoUtils.getInstance().isLogin()) {
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        CommonApi.getInstance()
                .getExpertReadList(map)
                .subscribe(new ExceptionObserver<ExpertExplainDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ExpertExplainDataEntity dataEntity) {
                        // A result that arrives after the view reports it is finished is dropped,
                        // here and in onError, so no callback reaches a closed screen.
                        if (mView.isFinish()) {
                            return;
                        }
                        // A null entity is reported as the error text 数据出错, so on this path the
                        // view gets data or a message, never both.
                        if (dataEntity != null) {
                            mView.getExpertReadListResult(dataEntity, null);
                        } else {
                            mView.getExpertReadListResult(null, "数据出错");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.getExpertReadListResult(null, e.getMessage());
                    }
                });
    }

    @Override
    public void thumbExpertExplain(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", UserInfoUtils.getInstance().getUserId());

        CommonApi.getInstance().thumbExpertExplain(map)
                .subscribe(new ExceptionObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (mView.isFinish()) {
                            return;
                        }
                        // true is passed on as a null message and false as 点赞失败. A failed request
                        // gives 点赞数据出错 instead.
                        if (result) {
                            mView.thumbExpertReadResult(null);
                        } else {
                            mView.thumbExpertReadResult("点赞失败");
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.thumbExpertReadResult("点赞数据出错");
                    }
                });
    }
}
