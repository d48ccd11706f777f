/*
 * Lists discount offers, each with a title and an introduction. Tapping the offer view opens its
 * H5 URL through ARouter's /common/web_view route, with isCustomtitle set to true.
 */
package com.galtavo.newhouse.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.DiscountsEntity;

import java.util.List;

public class DiscountsAdapter extends BaseQuickAdapter<DiscountsEntity, BaseViewHolder> {
    public DiscountsAdapter(List<DiscountsEntity> data) {
        super(R.layout.item_discounts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountsEntity item) {

        helper.setText(R.id.tvDiscountsTitle,item.getDiscount_title());
        helper.setText(R.id.tvDiscountsMsg,item.getIntroduce());
        View viewById = helper.getView(R.id.tvDiscounts);
        // The listener captures this item and is replaced on every bind, so a reused row opens the
        // URL of its current offer.
        viewById.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url",item.getH5_url())
                    .withBoolean("isCustomtitle",true).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
