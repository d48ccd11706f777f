/*
 * Reads the house, city and broker extras, then makes one request and fills a single RecyclerView
 * with either a broker adapter or a description adapter, depending on the type extra. Both
 * requests share the params built from the extras and choose a company-recommend endpoint when
 * that flag is set. They register their Disposable through addSubscription and toast the
 * ApiException display text on failure.
 */
package com.zhuge.renthouse.activity.brokerlist;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.BrokerInfoListEntity;
import com.zhuge.common.entity.ControlBroker;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.common.entity.im.ImHtmlEntity;
import com.zhuge.common.widget.MyItemDecoration;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.adapter.BroKerInfoAdapter;
import com.zhuge.renthouse.adapter.HouseDetailDesAdapter;
import com.zhuge.renthouse.api.RentHouseDetailPageApi;
import com.zhuge.renthouse.entity.RentBrokerConmmentList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * All brokers of a rent house (type 0, "推荐经纪人") or all their descriptions of it (type 1,
 * "经纪人描述"), opened from the rent detail page with the same extras it uses itself.
 */
public class BrokerListActivity extends BaseActivity {

    private RecyclerView mRvBroker;
    /**
     * 1 shows descriptions; 0 and every other value show brokers.
     */
    private int type;
    private String houseId;
    private String city;
    /**
     * Switches both the endpoint pair and the query parameters to the company-recommend variant.
     */
    private boolean companyRecommend;
    private HouseDetailInfoEntity houseDetailInfoEntity;
    private ControlBroker controlBroker;
    private ImHtmlEntity imHEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        houseId = getIntent().getStringExtra("houseId");
        city = getIntent().getStringExtra("city");
        companyRecommend = getIntent().getBooleanExtra("company_recommend", false);
        controlBroker = (ControlBroker) getIntent().getSerializableExtra("controlBroker");
        imHEntity = (ImHtmlEntity) getIntent().getSerializableExtra("imHEntity");
        // The house detail arrives as JSON text and is parsed with Gson; when it is absent the
        // field stays null, and null is what the adapters receive.
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            houseDetailInfoEntity = new Gson().fromJson(json, HouseDetailInfoEntity.class);
        }
        // titleText comes from BaseActivity and is checked for null; the layout's own title is
        // kept when no title extra is given.
        if (titleText != null && getIntent().getStringExtra("title") != null) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
        mRvBroker = findViewById(R.id.rv_broker);
        mRvBroker.setLayoutManager(new LinearLayoutManager(this));
        mRvBroker.addItemDecoration(new MyItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.grid_divider), 1));
        if (type == 1) {
            loadComments();
        } else {
            loadBrokers();
        }
    }

    /**
     * Builds a fresh map on each call so loadComments can add paging keys without affecting
     * loadBrokers. Without company_recommend it holds house_id, city and house_type "2"; with it,
     * house_id, city and company_recommend "1". Null house or city extras are stored as null
     * values.
     */
    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("house_id", houseId);
        params.put("city", city);
        if (companyRecommend) {
            params.put("company_recommend", "1");
        } else {
            params.put("house_type", String.valueOf(2));
        }
        return params;
    }

    private void loadBrokers() {
        Map<String, String> params = params();
        // The flag picks the endpoint while params() picks the matching query keys, so the two
        // must stay in step.
        Observable<BrokerInfoListEntity> observable = companyRecommend
                ? RentHouseDetailPageApi.getInstance().getCompanyRecommendBrokerList(params)
                : RentHouseDetailPageApi.getInstance().getBrokerListByRentHouse(params);
        observable.subscribe(new ExceptionObserver<BrokerInfoListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BrokerInfoListEntity entity) {
                // A null body or list returns without setting an adapter, leaving the list empty.
                if (entity == null || entity.getBroker_list() == null) {
                    return;
                }
                // The optional IM and control-broker extras are passed only when present, while
                // the house detail is passed even when null.
                BroKerInfoAdapter adapter = new BroKerInfoAdapter(entity.getBroker_list(), BrokerListActivity.this);
                adapter.setCity(city);
                adapter.setHouseId(houseId);
                if (imHEntity != null) {
                    adapter.setImHtmlEntity(imHEntity);
                }
                if (controlBroker != null) {
                    adapter.setControlBroker(controlBroker);
                }
                adapter.setmHouseDetailInfoEntity(houseDetailInfoEntity);
                mRvBroker.setAdapter(adapter);
            }

            @Override
            protected void onError(ApiException e) {
                // The display text is the one ExceptionEngine set for the error type.
                showToast(e.getDisplayMessage());
            }
        });
    }

    private void loadComments() {
        Map<String, String> params = params();
        // Comments are requested as one page of at most 100, starting from page 1; no further
        // pages are loaded.
        params.put("page_start", "1");
        params.put("page_limit", "100");
        Observable<RentBrokerConmmentList> observable = companyRecommend
                ? RentHouseDetailPageApi.getInstance().getCompanyRecommendBrokerCommentList(params)
                : RentHouseDetailPageApi.getInstance().getRentBrokerConmmentList(params);
        observable.subscribe(new ExceptionObserver<RentBrokerConmmentList>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(RentBrokerConmmentList list) {
                if (list == null || list.getComments_list() == null) {
                    return;
                }
                HouseDetailDesAdapter adapter = new HouseDetailDesAdapter(list.getComments_list(), BrokerListActivity.this);
                if (controlBroker != null) {
                    adapter.setControlBroker(controlBroker);
                }
                adapter.setHouseData(houseDetailInfoEntity, city);
                if (imHEntity != null) {
                    adapter.setImHtmlEntity(imHEntity);
                }
                // Each successful response replaces the adapter rather than appending to it.
                mRvBroker.setAdapter(adapter);
            }

            @Override
            protected void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_broker_list;
    }
}
