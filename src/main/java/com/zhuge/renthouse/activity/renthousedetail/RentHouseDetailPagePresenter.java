/*
 * Loads and drives a rental listing's detail screen and keeps its favourite state in step with the
 * server. start issues three independent requests: like status, house type and broker control. The
 * house-type response feeds getHouseDetailInfo, which picks an endpoint from the business type,
 * pushes the detail to the view and may then load brokers and broker comments. Every server
 * request map here goes through addCompanyRecommendParams, and every subscription is handed to
 * addSubscription. Favourites are added and removed on the server and mirrored in a local greenDAO
 * CollectionHouse table, which also backs the like icon when the status request fails.
 */
package com.zhuge.renthouse.activity.renthousedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhuge.common.api.CommonApi;
import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.greendao.CollectionHouseDao;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.HttpResultFunc;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.adapter.HouseConfigAdapter;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.ConfigSection;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.entity.HouseTypeEntity;
import com.zhuge.renthouse.entity.MylikeStatusEntity;
import com.zhuge.renthouse.entity.RentBrokerConmmentList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the house id, city and company-recommend flag as shared state; setContent must run before
 * start, because start and controlBroker read these fields rather than taking arguments.
 */
public class RentHouseDetailPagePresenter extends AbstractBasePresenter<RentHouseDetailPageContract.View> implements RentHouseDetailPageContract.Presenter {

    private String houseid;
    private String city;
    /**
     * When true, each server request built here gains company_recommend=1, broker and comment
     * requests switch to company-recommend endpoints without house_type, and detail loading always
     * fetches brokers whatever the business type.
     */
    private boolean isCompanyRecommend;


    /**
     * The three calls are not ordered against each other; only the detail chain depends on a
     * response, and it starts from getRentHouseType's onNext.
     */
    @Override
    public void start() {
        getMylikeStatus(houseid,city);
        getRentHouseType(houseid, city);
        controlBroker();
    }

    /**
     * Only stores values and triggers no request, so any later change takes effect only for
     * requests made after it.
     */
    public void setContent(String houseid, String city,boolean isCompanyRecommend) {
        this.houseid = houseid;
        this.city = city;
        this.isCompanyRecommend = isCompanyRecommend;
    }

    /**
     * A null map is ignored, and with the flag off the key is left out entirely rather than sent
     * as "0".
     */
    private void addCompanyRecommendParams(Map<String, String> params){
        if(params != null && isCompanyRecommend){
            params.put("company_recommend", "1");
        }
    }

    /**
     * Fetches the business type first because the detail request needs it to choose its endpoint;
     * a failure shows a toast and closes the screen, since nothing else can load without it.
     */
    public void getRentHouseType(String houseid, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("house_type", String.valueOf(2));
        addCompanyRecommendParams(params);
        RentHouseDetailPageApi.getInstance().getRentHouseType(params).subscribe(new ExceptionObserver<HouseTypeEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(HouseTypeEntity houseTypeEntity) {
                // A null entity ends the chain quietly: no detail request is made and the error
                // page state is left as it was.
                if (houseTypeEntity == null) {
                    return;
                }
                // The view receives the type before the detail request starts, so it holds the
                // type by the time the detail arrives.
                mView.setHouseType(houseTypeEntity);

                // getHouseDetailInfo parses business_type with Integer.parseInt, so the type must
                // carry a numeric string.
                getHouseDetailInfo(houseid, city, houseTypeEntity);

                mView.setErrorPage(false);
            }

            @Override
            protected void onError(ApiException e) {
                mView.showToast("数据异常");
                mView.finishView();
            }
        });
    }

    /**
     * Company-recommend listings use their own endpoint and send no house_type; other listings add
     * house_type=2 and use the per-house endpoint.
     */
    @Override
    public void getBrokerListByRentHouse(String houseid, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("city", city);
        addCompanyRecommendParams(params);
        Observable<BrokerInfoListEntity> observable;
        if(isCompanyRecommend){
            observable = RentHouseDetailPageApi.getInstance().getCompanyRecommendBrokerList(params);
        }else{
            params.put("house_type", String.valueOf(2));
            observable = RentHouseDetailPageApi.getInstance().getBrokerListByRentHouse(params);
        }
        observable.subscribe(new ExceptionObserver<BrokerInfoListEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BrokerInfoListEntity brokerInfoListEntity) {
                mView.setErrorPage(false);
                mView.setBrokerList(brokerInfoListEntity);


            }

            @Override
            protected void onError(ApiException e) {
                // A failed broker list hides the loading indicator and switches the whole page to
                // its error state.
                mView.setLoading(View.GONE);
                mView.setErrorPage(true);
            }
        });
    }

    /**
     * Uses the city field set by setContent, not a parameter; failures are ignored, so the view
     * keeps whatever broker control state it already had.
     */
    public void controlBroker() {
        HashMap<String, String> options = new HashMap<>();
        options.put("city", city);
        addCompanyRecommendParams(options);
        CommonApi.getInstance().controlBroker(options).subscribe(new ExceptionObserver<ControlBroker>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ControlBroker broker) {
                mView.setControlBroker(broker);

            }

            // Left empty on purpose in effect: no toast and no error page for this request.
            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * Asks for the first page with at most three comments, enough for a preview; the list and the
     * total count are passed on separately.
     */
    @Override
    public void getRentBrokerConmmentList(String houseid, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("page_start", "1");
        params.put("page_limit", "3");
        addCompanyRecommendParams(params);
        Observable<RentBrokerConmmentList> observable;
        if(isCompanyRecommend){
            observable = RentHouseDetailPageApi.getInstance().getCompanyRecommendBrokerCommentList(params);
        }else{
            params.put("house_type", String.valueOf(2));
            observable = RentHouseDetailPageApi.getInstance().getRentBrokerConmmentList(params);
        }
        observable.subscribe(new ExceptionObserver<RentBrokerConmmentList>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(RentBrokerConmmentList conmmentList) {
                mView.setErrorPage(false);
                // A null body still clears the error page but sets no comments.
                if (conmmentList != null) {
                    mView.setBrokerConmment(conmmentList.getComments_list(), conmmentList.getComments_num());

                }
            }

            @Override
            protected void onError(ApiException e) {
                mView.setLoading(View.GONE);
                mView.setErrorPage(true);
            }
        });
    }

    /**
     * Requests feedback counts for the given gov_id; the result goes straight to the view and
     * errors are silently dropped.
     */
    public void feedInfoCountByGov(String gov_id, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("gov_id", gov_id);
        params.put("city", TextUtil.isEmpty(city) ? params.put("city", city) : city);
        params.put("house_type", String.valueOf(2));
        addCompanyRecommendParams(params);
        RentHouseDetailPageApi.getInstance().feedInfoCountByGov(params).subscribe(new ExceptionObserver<FeedbackEntity>() {


            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(FeedbackEntity feedbackEntity) {
                mView.setFeedbackLayout(feedbackEntity);

            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * business_type "1" selects the house detail endpoint and any other number selects the
     * apartment endpoint; for example "2" calls getApartmentDetailInfo.
     */
    @Override
    public void getHouseDetailInfo(String houseid, String city, HouseTypeEntity houseTypeEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("house_type", String.valueOf(2));
        final int pageType = Integer.parseInt(houseTypeEntity.getBusiness_type());
        addCompanyRecommendParams(params);

        (pageType == 1
                ? RentHouseDetailPageApi.getInstance().getHouseDetailInfo(params)
                : RentHouseDetailPageApi.getInstance().getApartmentDetailInfo(params))
                .subscribe(new ExceptionObserver<HouseDetailInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(HouseDetailInfoEntity brokerList) {
                        mView.setErrorPage(false);
                        mView.setDetailData(brokerList);
                        // Brokers and comments load only for business type 1 or company-recommend
                        // listings, so a type 2 apartment without the flag triggers neither
                        // request.
                        if (pageType == 1 || isCompanyRecommend) {
                            getBrokerListByRentHouse(houseid, city);
                            getRentBrokerConmmentList(houseid, city);
                        }

                        // The view has already received the entity, and the two config lists are
                        // then cleared so the JSON given to the view and to statistics leaves out
                        // room and public configuration.
                        brokerList.setHouse_configroom(null);
                        brokerList.setHouse_configpub(null);
                        String json = new Gson().toJson(brokerList);
                        mView.setDataJson(json);
                        uploadStatisticsInfo(json, brokerList);

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A detail failure is handled like a type failure: the screen closes
                        // instead of showing the error page.
                        mView.showToast("数据异常");
                        mView.finishView();
                    }
                });
    }

    /**
     * Builds the statistics payload from the detail JSON plus house fields from the activity
     * helper.
     */
    private void uploadStatisticsInfo(String json, HouseDetailInfoEntity entity) {
        HashMap<String, String> options = new HashMap<>();
        //租房id=4
        options.put("house_type", "4");

        try {
            JSONObject jsonObject = new JSONObject(json);
            // rent_type is dropped from the info copy only; the entity itself is unchanged.
            jsonObject.remove("rent_type");
            options.put("info", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // putAll runs last, so any key returned by the helper replaces a value set above with the
        // same name.
        options.putAll(RentHouseDetailPageActivity.addHouseInfoToStatistics(entity));
        StatisticsUtils.statisticsSensorsDataApi(options, 2);
    }


    /**
     * Builds share text and URL from the detail and opens the WeChat share screen; it returns
     * without sharing when the detail is null or houseTypeName is empty, and houseTypeEntity must
     * be non-null with a numeric business_type.
     */
    @Override
    public void showshare(String houseid, String city, String shareLogo, String houseTypeName, final HouseDetailInfoEntity houseDetailEntity, HouseTypeEntity houseTypeEntity) {
        if (houseDetailEntity == null) return;
        if (StringEmptyUtil.isEmpty(houseTypeName)) return;

        final int houseTypeAll = Integer.parseInt(houseTypeEntity.getBusiness_type());
        // Stays -1 unless the business type is 2, so the apartment subtype branches below can only
        // match for type 2.
        int houseType = -1;

        if (houseTypeAll == 2) {
            houseType = Integer.parseInt(houseTypeEntity.getApartment_type());
        }

        String housePrice = "";
        String shareContent = "";
        String houseConfig = "";
        String houseUrl = "";
        String houseLookStatus = "";
        String houseName = "";
        String houseDesc = "";

        housePrice = String.valueOf(houseDetailEntity.getMin_price());

        shareContent = houseDetailEntity.getTag_desc();

        // Builds a layout such as 2 rooms and 1 hall giving "2室1厅"; a zero count is left out, so 0
        // rooms and 1 hall gives "1厅".
        try {
            if (houseDetailEntity.getHouse_room() > 0) {
                houseConfig = houseDetailEntity.getHouse_room() + "室";
            }
            if (houseDetailEntity.getHouse_hall() > 0) {
                houseConfig += houseDetailEntity.getHouse_hall() + "厅";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        houseLookStatus = houseDetailEntity.getRent_type();

        houseName = houseDetailEntity.getBorough_name() + " ";

        // Default title: rent type, " | ", district, sub-district, borough plus a space, layout,
        // minimum price and unit, e.g. "整租 | A B C 2室1厅3000元/月".
        houseDesc = houseLookStatus + " | " + houseDetailEntity.getCityarea_name() + " " + houseDetailEntity.getCityarea2_name() + " "
                + houseName + houseConfig + housePrice + houseDetailEntity.getUnit();

        // Business type 1 builds host/city/rent/houseTypeName/houseid.html and type 2 builds
        // host/city/gongyu/houseid.html; any other type leaves the URL empty.
        if (houseTypeAll == 1) {
            houseUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/rent/" + houseTypeName + "/" + houseid + ".html";
        } else if (houseTypeAll == 2) {
            houseUrl = ConfigManager.getInstance().getH5HostConfig() + "/" + city + "/gongyu/" + houseid + ".html";
        }

        // Apartment subtype 1 replaces the title using the price company, borough and layout;
        // subtype 2 uses the store name and apartment house type instead; other subtypes keep the
        // default title.
        if (houseTypeAll == 2 && houseType == 1) {
            houseDesc = houseDetailEntity.getRent_type() + " | " + houseDetailEntity.getPrice_company() + houseDetailEntity.getBorough_name() + houseConfig + housePrice + houseDetailEntity.getUnit();
        }
        if (houseTypeAll == 2 && houseType == 2) {
            houseDesc = houseDetailEntity.getRent_type() + " | " + houseDetailEntity.getPrice_company() + houseDetailEntity.getStore_name() + houseDetailEntity.getApartment_house_type() + housePrice + houseDetailEntity.getUnit();
        }


        // An empty logo falls back to the app's share_logo string resource, which needs the view's
        // context.
        String sourceLogo = TextUtils.isEmpty(shareLogo)
                ? mView.getContext().getResources().getString(R.string.share_logo)
                : shareLogo;

        // title and shareFriendTitle carry the same text; isNewHouse and type are fixed values for
        // this screen.
        Bundle bundle = new Bundle();
        bundle.putString("city", city);//城市简拼
        bundle.putString("shareUrl", houseUrl);//分享的url
        bundle.putString("sourceLogo", sourceLogo);
        bundle.putString("content", shareContent);//楼盘标签描述
        bundle.putString("title", houseDesc);//楼盘描述  分享的标题
        bundle.putString("house_id", houseid);
        bundle.putString("shareFriendTitle", houseDesc);
        bundle.putBoolean("isNewHouse", true);
        bundle.putInt("type", 0);
        mView.startWechatShareActivity(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 用户喜欢态度,收藏
     */
    public void likeattitude(String houseid, String city) {
        // Adds a favourite with like_type "1"; uid is sent only when a user id is available.
        Map<String, String> params = new HashMap<>();
        params.put("house_type", String.valueOf(2));
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("like_type", "1");
        params.put("is_friend", "1");
        String uid = UserInfoUtils.getInstance().getUserId();
        if (uid != null) {
            params.put("uid", uid);
        }
        addCompanyRecommendParams(params);

        RetrofitManager.getInstance()
                .create(DefautService.class)
                .likeattitude(params)
                .compose(TransformUtils.<JsonObject>jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(final JsonObject o) {

                        // The local insert runs on the executor thread, while the toast and icon
                        // change happen at once on this thread, so the UI can show the favourite
                        // before the row is written; the response body is not inspected.
                        ExecutorTask.executorService.execute(() -> {
                            //点赞后，把收藏的房源id保存
                            CollectionHouse bean = new CollectionHouse();
                            bean.setCity(city);
                            bean.setHouseid(houseid);
                            // Rows written here use type 1, and userdeletelike deletes by the same
                            // city, house id and type.
                            bean.setType(1);
                            App.getApp().getDaoSession().
                                    getCollectionHouseDao().insertInTx(bean);
                        });

                        ToastUtils.show("收藏成功");
                        mView.setLikeImg(true);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show("收藏失败");
                    }
                });


    }

    /**
     * 用户删除喜欢接口
     */
    public void userdeletelike(final String houseid, final String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_type", String.valueOf(2));
        params.put("house_id", houseid);
        params.put("city", city);
        params.put("like_type", "2");
        params.put("is_friend", "1");
        String uid = UserInfoUtils.getInstance().getUserId();
        if (uid != null) {
            params.put("uid", uid);
        }
        addCompanyRecommendParams(params);

        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the local query and delete in onNext run on the main thread.
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .userdeletelike(params)
                .onErrorResumeNext(new HttpResultFunc<Result>())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);

                    }

                    @Override
                    public void onNext(Result result) {
                        // Only code 200 with error 0 counts as success; any other result changes
                        // nothing and shows no message.
                        if (result.getCode() == 200 && result.getError() == 0) {
                            QueryBuilder<CollectionHouse> queryBuilder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
                            queryBuilder.where(CollectionHouseDao.Properties.City.eq(city));
                            queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseid));
                            queryBuilder.where(CollectionHouseDao.Properties.Type.eq(1));
                            List<CollectionHouse> list = queryBuilder.list();
                            // Deletes every local row matching this city, house id and type 1, so
                            // duplicates from repeated favouriting are cleared together.
                            if (list != null) {
                                App.getApp().getDaoSession().
                                        getCollectionHouseDao().deleteInTx(list);
                            }
                            ToastUtils.show("取消收藏成功");
                            mView.setLikeImg(false);
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.show("取消失败");
                    }
                });
    }


    /**
     * 获取当前喜欢状态
     */
    public void getMylikeStatus(String houseid, String city) {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseid);
        params.put("house_type", "2");
        params.put("city", city);
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        addCompanyRecommendParams(params);

        RentHouseDetailPageApi.getInstance().getMylikeStatus(params).subscribe(new ExceptionObserver<MylikeStatusEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(MylikeStatusEntity myLikeStatus) {
                mView.setErrorPage(false);
                mView.setMylikeStatus(myLikeStatus);
            }

            @Override
            protected void onError(ApiException e) {
                // The fallback query uses type 2, so it matches only local rows stored with that
                // type.
                readFromGreendao(city, houseid, 2);
                mView.setErrorPage(true);
            }
        });
    }

    /**
     * Appends configuration entries to the caller's list and returns that same list. Public items
     * only, or room items only, are added without headers. With both, it adds a public header, the
     * public items, a bedroom header, then room items wrapped as public beans; for example, 3
     * public and 2 room items on an empty list give 7 entries. With neither, the list is returned
     * unchanged.
     */
    public List<ConfigSection> generateSection(List<HouseDetailInfoEntity.HouseConfigpubBean> pubBeans,
                                               List<HouseDetailInfoEntity.HouseConfigroomBean> roomBeans,
                                               List<ConfigSection> data) {
        if (pubBeans != null && !pubBeans.isEmpty()) {
            if (roomBeans == null || roomBeans.isEmpty()) {
                for (HouseDetailInfoEntity.HouseConfigpubBean bean : pubBeans) {
                    data.add(new ConfigSection(bean));
                }
                return data;
            }

            data.add(new ConfigSection(true, "公共配置"));

            for (HouseDetailInfoEntity.HouseConfigpubBean bean : pubBeans) {
                data.add(new ConfigSection(bean));
            }

            // data.size() also counts anything already in the caller's list; when it exceeds the
            // count, the shared static DEFAULT_SHOW_COUNT is set to 6 for every user of
            // HouseConfigAdapter.
            if (data.size() > HouseConfigAdapter.DEFAULT_SHOW_COUNT) {
                HouseConfigAdapter.DEFAULT_SHOW_COUNT = 6;
            }

            //添加卧室配置
            data.add(new ConfigSection(true, "卧室配置"));

            for (HouseDetailInfoEntity.HouseConfigroomBean bean : roomBeans) {
                // Room beans are converted to public beans using only name and pic, so any other
                // room fields are dropped.
                data.add(new ConfigSection(new HouseDetailInfoEntity.HouseConfigpubBean(
                        bean.getName(), bean.getPic()
                )));
            }
        } else if (roomBeans != null && !roomBeans.isEmpty()) {
            for (HouseDetailInfoEntity.HouseConfigroomBean bean : roomBeans) {
                data.add(new ConfigSection(new HouseDetailInfoEntity.HouseConfigpubBean(
                        bean.getName(), bean.getPic()
                )));
            }
        }

        return data;
    }


    /**
     * Sets the like icon from whether at least one local row matches city, house id and type; a
     * null or empty result shows it as not liked.
     */
    protected void readFromGreendao(String city, String houseid, int type) {
        QueryBuilder<CollectionHouse> queryBuilder = App.getApp().getDaoSession().getCollectionHouseDao().queryBuilder();
        queryBuilder.where(CollectionHouseDao.Properties.City.eq(city));
        queryBuilder.where(CollectionHouseDao.Properties.Houseid.eq(houseid));
        queryBuilder.where(CollectionHouseDao.Properties.Type.eq(type));
        List<CollectionHouse> collectionHouses = queryBuilder.list();
        if (collectionHouses != null && !collectionHouses.isEmpty()) {
            mView.setLikeImg(true);
        } else {
            mView.setLikeImg(false);
        }
    }


}
