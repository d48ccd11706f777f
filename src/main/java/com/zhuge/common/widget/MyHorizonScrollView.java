/*
 * Horizontally scrolling row of remote images. setDataList clears the container and adds one
 * inflated image item per URL, or a single default item when there are none, and can badge the
 * first item with a certification icon. Taps on the container are reported through
 * OnImageContainerListener with the BrokerChatPhone stored by setCustomTag, and are logged with
 * the Sensors analytics helper. The listener and tag are read at click time, so they can be set
 * before or after the data.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.entity.BrokerChatPhone;
import com.zhuge.common.utils.PxAndDp;

import java.util.List;

/**
 * 小区列表界面的小区图片
 */
public class MyHorizonScrollView extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Kept for inflating items and loading images after construction.
     */
    Context context;
    private LinearLayout imageContainer;

    public MyHorizonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MyHorizonScrollView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    /**
     * Inflates the layout into this scroll view and makes this object the container's click
     * handler, so taps arrive in onClick.
     */
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.my_horizon_scrollview, this);
        imageContainer = findViewById(R.id.imageContainer);
        imageContainer.setOnClickListener(this);
    }


    /**
     * Lists longer than ten are cut to the first nine, so exactly ten images all show but eleven
     * show nine. Null or empty lists pass through and get the default image. This path never sets
     * a certification badge.
     */
    public void setDataList(List<String> imageUrlList) {
        //超过10张时只显示前面9 张小区图片
        if (imageUrlList != null && !imageUrlList.isEmpty()) {
            if (imageUrlList.size() > 10) {
                List<String> imageList = imageUrlList.subList(0, 9);
                setDataList(imageList, null);
            } else {
                setDataList(imageUrlList, null);
            }
        } else {
            setDataList(imageUrlList, null);
        }
    }

    public void setDataList(List<String> imageUrlList, String certifiedUrl) {
        // Clearing first makes each call replace the previous images instead of appending to them.
        imageContainer.removeAllViews();
        if (imageUrlList != null && !imageUrlList.isEmpty()) {
            int size = imageUrlList.size();
            for (int i = 0; i < size; i++) {
                // With a null root the item's own XML layout parameters are not applied; the
                // container supplies default ones when the item is added.
                View view = LayoutInflater.from(context).inflate(R.layout.my_horizon_scroll_view_image, null);
                ImageView imageView = view.findViewById(R.id.rl_img);
                ImageView ivIconCertified = view.findViewById(R.id.iv_icon_certified);
                // Each image is fixed at 150 by 100 dp with a 5 dp gap on its right, converted to
                // pixels for the current screen.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PxAndDp.dip2px(context, 150), PxAndDp.dip2px(context, 100));
                params.setMargins(0, 0, PxAndDp.dip2px(context, 5), 0);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setClickable(false);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = imageUrlList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    // Adds the resize parameters after & when the URL already has a query and
                    // after ? otherwise; for example, a.jpg becomes
                    // a.jpg?imageView2/2/w/300/h/300/. Null or empty URLs are passed to Glide
                    // unchanged.
                    if (url.contains("?")) {
                        url += "&imageView2/2/w/300/h/300/";
                    } else {
                        url += "?imageView2/2/w/300/h/300/";
                    }
                }
                GlideApp.with(context).load(url).placeholder(R.mipmap.default_complex_big)
                        .error(R.mipmap.default_complex_big)
                        .into(imageView);
                // Only the first image can carry the certification badge; every other item has it
                // hidden.
                if (!TextUtils.isEmpty(certifiedUrl) && i == 0) {
                    ivIconCertified.setVisibility(VISIBLE);
                    Glide.with(context).load(certifiedUrl).into(ivIconCertified);
                } else {
                    ivIconCertified.setVisibility(View.GONE);
                }
                imageContainer.addView(view);
            }
        } else {
            View view = getDefaultImageView(certifiedUrl);
            imageContainer.addView(view);
        }

    }


    /**
     * Builds the placeholder item for an empty list. It has the same 150 by 100 dp size but a 10
     * dp right margin and a local default image, and shows the badge when certifiedUrl is
     * non-empty.
     */
    public View getDefaultImageView(String certifiedUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_horizon_scroll_view_image, null);
        ImageView imageView = view.findViewById(R.id.rl_img);
        ImageView ivIconCertified = view.findViewById(R.id.iv_icon_certified);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PxAndDp.dip2px(context, 150), PxAndDp.dip2px(context, 100));
        params.setMargins(0, 0, PxAndDp.dip2px(context, 10), 0);
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);
        imageView.setClickable(false);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.default_multi);

        if (!TextUtils.isEmpty(certifiedUrl)) {
            ivIconCertified.setVisibility(VISIBLE);
            Glide.with(context).load(certifiedUrl).into(ivIconCertified);
        } else {
            ivIconCertified.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * May be null; onClick checks it before use.
     */
    OnImageContainerListener listener;


    public void setImageContainerListener(OnImageContainerListener listener) {
        this.listener = listener;
    }

    /**
     * This tag is the only data onClick forwards. Without it, taps are still logged but never
     * reach the listener.
     */
    public void setCustomTag(BrokerChatPhone data) {
        imageContainer.setTag(data);
    }


    public interface OnImageContainerListener {
        void imageContainerClick(BrokerChatPhone tag);
    }

    @Override
    public void onClick(View v) {
        // Reports only when a listener is set and the container's tag is a BrokerChatPhone; the
        // analytics call runs either way.
        Object tag = imageContainer.getTag();
        if (listener != null && tag != null) {
            if (tag instanceof BrokerChatPhone) {
                listener.imageContainerClick((BrokerChatPhone) tag);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
