/*
 * Builds query maps for the two recommendation requests and subscribes to the matching InterestApi
 * call. Each response goes to the view's init callback and each ApiException goes to the matching
 * error callback. The company-recommend flag is stored by the fragment before a request and adds
 * one extra parameter to either request. Every subscription is registered with the base presenter
 * through addSubscription.
 */
package com.zhuge.secondhouse.borough.fragment.interestrecommends;

import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.secondhouse.borough.api.InterestApi;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 感兴趣的二手房或者新房的数据
 *
 */
public class InterestRecommendPresenter extends AbstractBasePresenter<InterestRecommendContract.InterestRecommendView> implements InterestRecommendContract.InterestRecommendPresenter {
    private static final String TAG = "InterestRecommendPresenter";

    /**
     * Read each time a request map is built, so it must be set before interestSecondHouse or
     * interestNewHouse is called.
     */
    private boolean mIsCompanyRecommend;

    public void setCompanyRecommend(boolean isCompanyRecommend) {
        this.mIsCompanyRecommend = isCompanyRecommend;
    }

    /**
     * 二手公司推荐参数：company_recommend
     */
    private void addCompanyRecommendParams(Map<String, String> map) {
        if (map != null && mIsCompanyRecommend) {
            map.put("company_recommend", "1");
        }
    }

    /**
     * 感兴趣的二手房
     */
    @Override
    public void interestSecondHouse(String city, String limit , String offset,String token, String type, String cityarea2_id, String fromWhere) {
        // limit is stored under "from" and offset under "size", matching the argument order the
        // fragment uses.
        HashMap<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("from", limit);
        map.put("size", offset);
        map.put("token", token);
        map.put("type", type);
        map.put("cityarea2_id", cityarea2_id);
        map.put("interface_source", fromWhere);
        addCompanyRecommendParams(map);
        InterestApi.getInstance().getInterestSecondHouseList(map).subscribe(new ExceptionObserver<InterestSecondHouseBean>() {
            @Override
            protected void onError(ApiException e) {
                mView.initInterestSecondHouseError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets the base presenter track this request along with
                // its other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(InterestSecondHouseBean bean) {
                mView.initInterestSecondHouse(bean);
            }
        });
    }

    @Override
    public void interestNewHouse(String city,String num) {
        HashMap<String,String>map =new HashMap<>();
        map.put("city",city);
        map.put("num",num);
        // Type "3" is fixed for the new-house request, while the second-hand caller passes "2".
        map.put("type","3");

        addCompanyRecommendParams(map);

        InterestApi.getInstance().getInterestNewHouseList(map).subscribe(new ExceptionObserver<ArrayList<InterestNewHouseBean.DataBean>>() {
            @Override
            protected void onError(ApiException e) {
                mView.initInterestNewHouseError();
            }

            @Override
            public void onSubscribe(Disposable d) {
               addSubscription(d);
            }

            @Override
            public void onNext(ArrayList<InterestNewHouseBean.DataBean>  list) {
                mView.initInterestNewHouse(list);
            }
        });
    }

    @Override
    public void start() {

    }
}
