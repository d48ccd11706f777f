/*
 * Presenter for the search screen. It issues the hot-word, keyword-ad, guess-word, subscription
 * and popular-search requests and passes each result to the view. Every request registers its
 * Disposable with the base presenter as it subscribes. The city and houseType fields come from
 * setters and are read later: city by the subscription and popular-search requests, houseType by
 * the local history key. The setters must therefore run before those calls. Search history is
 * stored locally per house type and city and trimmed to the newest ten entries.
 */
package com.zhuge.common.activity.search.activity;

import android.content.Context;

import com.zhuge.common.app.App;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.NewHotSearchBean;
import com.zhuge.common.constants.Constants;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.AllSearchEntity;
import com.zhuge.common.entity.SearchOtherSeeEntity;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends AbstractBasePresenter<SearchContact.SearchContacthView> implements SearchContact.SearchContactPresenter {
    /**
     * Read only by subscribeRequest and otherSeeRequest; the two ad methods take their own city
     * argument.
     */
    private String city;
    /**
     * Part of the history storage key in inSertDao; the request methods take their own houseType
     * argument instead.
     */
    private int houseType;


    @Override
    public void start() {

    }


    @Override
    public void getSearchHotWordAdData(String city, String type) {
        // Inside the observer, city refers to this method's parameter, which hides the field, so
        // the cache key follows the requested city.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("type", type);
        SearchApi.getInstance().getSearchHotWordAdData(map).subscribe(new ExceptionObserver<ArrayList<NewHotSearchBean>>() {
            @Override
            protected void onError(ApiException apiException) {
                // On failure the view gets the list last cached for this city, stored under
                // "ad_search_hot" followed by the city name.
                List<NewHotSearchBean> listData = SpUtils.getListData(mView.getContext(), "ad_search_hot" + city, NewHotSearchBean.class);
                mView.setSearchHotWordAdDataToView(listData);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<NewHotSearchBean> allSearchHotEntity) {
                // A non-empty result refreshes the cache and the view. An empty or null result
                // drops the cache and leaves the view as it was.
                if (allSearchHotEntity != null && !allSearchHotEntity.isEmpty()) {
                    SpUtils.putListData(mView.getContext(), "ad_search_hot" + city, allSearchHotEntity);
                    mView.setSearchHotWordAdDataToView(allSearchHotEntity);
                } else {
                    SpUtils.removeListData(mView.getContext(), "ad_search_hot" + city);
                }
            }
        });
    }

    public void getSearchKeyWordAdData(String city, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("type", type);
        SearchApi.getInstance().getSearchKeyWordAdData(map).subscribe(new ExceptionObserver<ArrayList<AdEntity>>() {
            @Override
            protected void onError(ApiException apiException) {
                // Failures are only logged, and the view receives no callback.
                LogUtils.d(apiException.getDisplayMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<AdEntity> adEntities) {
                // The list goes to the view without a null or empty check.
                mView.setSearchKeyWordAdDataToView(adEntities);
            }
        });
    }


    @Override
    public void getSearchGuessWord(String keyWord, int houseType) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyWord);
        // The int code goes out as text; for example, 2 becomes "rent".
        map.put("housetype", dealHouseType(houseType));
        RetrofitManager.getInstance().create(DefautService.class)
                .getAllSearchGuessWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<AllSearchEntity.DataBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Any failure reaches the view as searchRequestError, with no details.
                        mView.searchRequestError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(AllSearchEntity.DataBean allSearchEntity) {
                        // A null payload is ignored, so the view gets neither an update nor an
                        // error.
                        if (allSearchEntity != null) {
                            mView.searchGuessUpdate(allSearchEntity.getList());
                        }
                    }
                });
    }

    /**
     * Codes outside 1 to 4, such as 0 or 5, yield an empty string rather than an error.
     */
    private String dealHouseType(int houseType) {
        if (houseType == 1) {
            return "sell";
        } else if (houseType == 2) {
            return "rent";
        } else if (houseType == 3) {
            return "complex";
        } else if (houseType == 4) {
            return "borough";
        }
        return "";

    }

    /**
     * 获取搜索订阅数据
     */
    public void subscribeRequest(int houseType) {
        // A raw map holds the city field and string literals. houseType is sent as a string; for
        // example, 3 becomes "3".
        Map map = new HashMap();
        map.put("city", city);
        map.put("platformType", "4");//搜索订阅的platformType=4;
        map.put("house_type", houseType + "");
        RetrofitManager.getInstance().create(DefautService.class)
                .getSearchSubscribe(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<Subscribe.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(List<Subscribe.DataBean> subscribeBeen) {
                        mView.initSubscribeAdapter(subscribeBeen); //猜你想搜listview

                    }

                    // Failures leave the view unchanged, and no callback is made.
                    @Override
                    protected void onError(ApiException e) {

                    }
                });
    }

    /**
     * 大家都在搜
     */
    public void otherSeeRequest(int houseType) {
        Map map = new HashMap();
        map.put("city", city);
        // Unlike subscribeRequest, this request sends no platformType.
        map.put("house_type", houseType + "");
        RetrofitManager.getInstance().create(DefautService.class)
                .getListHotWord(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<List<SearchOtherSeeEntity.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);

                    }

                    @Override
                    public void onNext(List<SearchOtherSeeEntity.DataBean> listData) {
                        mView.initOthersSearchLayout(listData);

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                });
    }

    /**
     * Must be called before subscribeRequest or otherSeeRequest, which read this field when
     * building their maps.
     */
    public void setCity(String city) {
        this.city = city;
    }

    //本地存放搜索记录，最多保存10条数据
    public void inSertDao(AllSearchEntity.DataBean.ListBean bean, Context context, String city) {
        // The key joins the history prefix, the houseType field and the city argument, so each
        // house type and city keeps its own history. setHouseType must have run first.
        List<AllSearchEntity.DataBean.ListBean> dataBeanList = SpUtils.getListData(context, Constants.ALL_SEARCH_HISTORY + houseType
                + city, AllSearchEntity.DataBean.ListBean.class);
        // With no saved history, the else branch stores a one-element list holding just this bean.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            boolean isAlser = false;
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getShowContent().equals(bean.getShowContent())) {
                    dataBeanList.remove(dataBeanList.get(i));
                    dataBeanList.add(bean);
                    isAlser = true;
                } else {
                    isAlser = false;
                }
            }
            if (!isAlser) {
                dataBeanList.add(bean);
            }
            List<AllSearchEntity.DataBean.ListBean> listAdd = new ArrayList<>();
            if (listAdd.size() != 0) {
                listAdd.clear();
            }
            // Walks backwards from the newest entry and keeps at most ten; with 12 entries it
            // copies indexes 11 down to 2, newest first.
            for (int i = dataBeanList.size(); i > 0; i--) {
                if (listAdd.size() < 10)
                    listAdd.add(dataBeanList.get(i - 1));
            }
            // Reversing restores oldest-to-newest order, so in that example the saved list holds
            // indexes 2 to 11 and the newest bean stays last.
            Collections.reverse(listAdd);
            SpUtils.putListData(context, Constants.ALL_SEARCH_HISTORY + houseType + city, listAdd);
        } else {
            List<AllSearchEntity.DataBean.ListBean> list = new ArrayList<>();
            list.add(0, bean);
            SpUtils.putListData(context, Constants.ALL_SEARCH_HISTORY + houseType + city, list);
        }
    }

    /**
     * Selects which history list inSertDao reads and writes.
     */
    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }
}
