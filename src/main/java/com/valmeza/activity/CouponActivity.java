/*
 * Lists the user's coupons. onCreate builds one POST request with its own response and error
 * listeners, which receive this activity. The request is queued and tagged only when the network
 * is available.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.adapter.CouponListAdapter;
import com.valmeza.util.NetworkUtils;

/**
 * 我的优惠券页面
 */
public class CouponActivity extends BaseActivity {

    @Bind(R.id.coupon_list_view)
    ListView listView;

    @Bind(R.id.empty_view)
    ImageView imageView;

    CouponListAdapter adapter;

    private StringRequest couponRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected String getTitleString() {
        return "我的优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The empty image shows until the list's adapter has items.
        listView.setEmptyView(imageView);
        
        couponRequest = new CouponListRequest(this, Request.Method.POST, ApiUrls.COUPON_LIST_URL,
                        new CouponListResponseListener(this,
                                App.getInstance(),
                                ApiUrls.COUPON_LIST_URL),
                new CouponListErrorListener(this));

        // When offline, only a toast appears, and the request is never queued.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toastHelper.show("网络不可用");
        } else {
            App.getInstance().requestQueue.add(couponRequest);
            // Volley reads the tag only when cancelling by tag, so setting it after add still lets
            // the request be cancelled with requestTag.
            couponRequest.setTag(requestTag);
        }
    }
}
