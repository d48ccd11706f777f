/*
 * Shows operation banners in a list: BaseQuickAdapter inflates item_operation_space for each entry
 * and calls convert. convert loads the entry's image with 3dp rounded corners and attaches a click
 * handler. A click opens the in-app web view route with the entry's url and then reports the click
 * to Sensors analytics.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.bean.HomeOperatingEntity;
import com.zhuge.common.utils.PxAndDp;
import com.valmeza.R;

import java.util.List;

public class OperationSpaceAdapter extends BaseQuickAdapter<HomeOperatingEntity.DataBean, BaseViewHolder> {

    private Context context;

    public OperationSpaceAdapter(Context context, List<HomeOperatingEntity.DataBean> datas) {
        super(R.layout.item_operation_space, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeOperatingEntity.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_operation);
        // The banner icon stands in while loading and on failure; the corner radius is converted
        // from dp to pixels for this screen.
        GlideApp.with(context)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(context, 3))))
                .placeholder(R.mipmap.default_banner_icon)
                .error(R.mipmap.default_banner_icon)
                .into(imageView);
        // The listener is replaced on every bind, so a recycled view always opens the url of the
        // item it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", item.getUrl())
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
