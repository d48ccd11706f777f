/*
 * Presenter for the splash screen that fires separate network requests: agency colors, the remote
 * host config, the launch ad, the city list and the current city's module permissions. Each method
 * works alone. Results go to the view (mView), to the global App current city, to ConfigManager
 * hosts, or to SpUtils storage. appKaiPing and showCityModule read App.getApp().getCurCity() when
 * called, and getCityRequest may replace that object. So whether they see the server's city record
 * depends on the order the caller uses. Most requests hand their Disposable to the base presenter
 * through addSubscription.
 */
package com.valmeza.splash.activity;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.home.api.HomeApi;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class SplashPresenter extends AbstractBasePresenter<SplashContract.View> implements SplashContract.Presenter{

    @Override
    public void updateAgencyColor() {
        // The color request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        DefautService defautService = RetrofitManager.getInstance().create(DefautService.class);
        // The shared jsonSchedulers transform is composed in before subscribing, as with the other
        // Retrofit calls here that use TransformUtils.
        defautService.getSourceColor(map).compose(TransformUtils.jsonSchedulers()).subscribe(new ExceptionObserver<JsonObject>() {

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the request with the base presenter so it is tracked with the
                // presenter's other subscriptions.
                addSubscription(disposable);
            }

            @Override
            public void onNext(JsonObject colorJson) {
                // Drops the result when the view reports it is finishing, so a late response does
                // not reach a closing screen.
                if (mView.isFinish()) {
                    return;
                }
                mView.updateAgencyColorSuccess(colorJson);
            }
        });
    }

    @Override
    public void updateNetConfig() {
        // The time query value is the current millisecond clock, so every request URL differs and
        // a cached copy of the config file is not reused.
        OkHttpUtils.get().url(ConfigManager.getInstance().getHost(ConfigManager.CONFIG_HOST) + "/app/config/config_android_jjr.json?time=" + System.currentTimeMillis()).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // A null or empty body leaves every ConfigManager host as it was.
                if (!TextUtils.isEmpty(response)) {
                    // parse the host config off the main thread
                    Completable.fromRunnable(() -> {
                        try {
                            // Only the "net" object is read. When it is absent, optJSONObject
                            // yields null and no host is touched.
                            JSONObject jsonObject = new JSONObject(response).optJSONObject("net");
                            if (jsonObject != null) {
                                LogUtils.d(jsonObject.toString());
                                String h5 = jsonObject.optString("h5");
                                String url = jsonObject.optString("url");
                                jsonObject.optString("newUrl");
                                String cmsUrl = jsonObject.optString("cms_url");
                                String weixin = jsonObject.optString("weixin");

                                // Each host setter takes the value of one key of the net object:
                                // h5, url, weixin and cms_url. share_New_House_Info is stored
                                // under its own name through the two-argument setHost.
                                ConfigManager.getInstance().setH5HostConfig(h5);
                                ConfigManager.getInstance().setHost(url);
                                ConfigManager.getInstance().setWeixinHost(weixin);
                                ConfigManager.getInstance().setZgHost(cmsUrl);
                                ConfigManager.getInstance().setHost("share_New_House_Info", jsonObject.optString("share_New_House_Info"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON throws in the JSONObject constructor, before any
                            // setter runs, so the stored hosts are left unchanged.
                            e.printStackTrace();
                        }
                    }).subscribeOn(Schedulers.io())
                            .subscribe();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Loads the launch ad for the current city and always ends in showAdInfo, with either the
     * first ad or null.
     */
    public void appKaiPing() {
        String city = App.getApp().getCurCity().getCity();
        Map<String, String> parameters = new HashMap<>();
        //城市
        if (!TextUtil.isEmpty(city)){
            parameters.put("city", city);
        }
        // Any exception from creating the service or subscribing is swallowed here. In that case
        // showAdInfo is not called at all.
        try{
            if (RetrofitManager.getInstance().create(CMSService.class) != null) {
                Observable<Result<ArrayList<AdEntity>>> observable = RetrofitManager.getInstance().create(CMSService.class).appKaiPing(parameters);
                if (observable != null) {
                    observable.compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
                        @Override
                        protected void onError(ApiException e) {
                            // Failure also reaches the view, as showAdInfo(null), so the splash
                            // does not wait on an ad that will not come.
                            mView.showAdInfo(null);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        public void onNext(ArrayList<AdEntity> adEntities) {
                            AdEntity adEntity = null;
                            // Only the first entry is shown. A null or empty list is passed on as
                            // null, the same as a failure.
                            if (adEntities != null && adEntities.size() > 0) {
                                adEntity = adEntities.get(0);
                            }
                            mView.showAdInfo(adEntity);
                        }
                    });
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Fetches the city list and swaps App's current city for the server's entry with the same city
     * name. This lets later readers get the server's full record, such as its id.
     */
    public void getCityRequest() {
        if (RetrofitManager.getInstance().create(CMSService.class) != null) {
            Observable<Result<List<NewCity>>> observable = RetrofitManager.getInstance().create(CMSService.class).getCitys(new HashMap<>());
            observable.compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<List<NewCity>>() {
                @Override
                public void onNext(List<NewCity> list) {
                    NewCity curCity = App.getApp().getCurCity();
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            NewCity city = list.get(i);
                            if (city == null) {
                                continue;
                            }
                            // The first non-null entry whose getCity equals the current name wins,
                            // and the loop stops there.
                            if (curCity.getCity().equals(city.getCity())) {
                                App.getApp().setCurCity(city);
                                return;
                            }
                        }
                        // Reached when no entry matches; the current city object stays in place.
                        return;
                    }
                }

                @Override
                protected void onError(ApiException e) {
                    // On failure the current city object is set back onto App on an io thread, but
                    // only when it is non-null.
                    Completable.fromRunnable(() -> {
                        NewCity curCity = App.getApp().getCurCity();
                        if (curCity != null) {
                            App.getApp().setCurCity(curCity);
                        }
                    }).subscribeOn(Schedulers.io())
                            .subscribe();

                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
    }

    /**
     * Requests which home modules are enabled for the current city's id, caches the answer and
     * passes it to the view.
     */
    public void showCityModule(){
        String cityId = App.getApp().getCurCity().getId();
        HashMap<String, String> mapHttp = new HashMap<>();
        mapHttp.put("cityid" , cityId);
        Observable<HomePermissions> observable = HomeApi.getInstance().showCityModule(mapHttp);
        if (observable != null){
            // Unlike the other calls, no scheduler transform is composed here. The thread the
            // callbacks run on depends on what HomeApi returns.
            observable.subscribe(new ExceptionObserver<HomePermissions>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(HomePermissions data) {
                    if (data != null){
                        // The cache key joins "permissions" with the city name, so each city has
                        // its own entry. For example, city "Beijing" is stored under
                        // "permissionsBeijing".
                        SpUtils.saveObject("permissions" + App.getApp().getCurCity().getCity() , data);
                    }
                    // The view is told even when the data is null. Null data is not cached.
                    mView.setPermissions(data);
                }

                @Override
                protected void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * Nothing runs on start; each request runs only when its own method is called.
     */
    @Override
    public void start() {
    }
}
