/*
 * Binds each PinpaiHouse entry to an item_pinpaihouse row, showing its thumbnail, a
 * "region.circle" tag, the trimmed name and an optional outlined status badge. Padding depends on
 * the row's position, so the first row is inset on the left and the last row on the right.
 */
package com.galtavo.newhouse.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.TextUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.pinpai.PinpaiEntity;

import java.util.List;

public class CmsPinPaiHouseAdapter extends BaseQuickAdapter<PinpaiEntity.PinpaiHouse, BaseViewHolder> {

    public CmsPinPaiHouseAdapter(List<PinpaiEntity.PinpaiHouse> data) {
        super(R.layout.item_pinpaihouse, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PinpaiEntity.PinpaiHouse item) {
        RelativeLayout rlBody = helper.getView(R.id.rl_body);
        // Padding is set in every branch because row views are recycled, so a holder that was once
        // first or last must be reset to zero. With one item, position 0 matches the first branch,
        // so the last-row right padding is never applied.
        if (helper.getAdapterPosition() == 0) {
            rlBody.setPadding(PxAndDp.dip2px(mContext, 20), 0, 0, 0);
        } else if (helper.getAdapterPosition() == (getData().size() - 1)) {
            rlBody.setPadding(0, 0, PxAndDp.dip2px(mContext, 8), 0);
        } else {
            rlBody.setPadding(0, 0, 0, 0);
        }
        ImageView ivHouse = helper.getView(R.id.iv_house);
        if (!TextUtil.isEmpty(item.getThumb())) {
            Glide.with(mContext)
                    .load(item.getThumb())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 1))))
                    .into(ivHouse);
        }
        // Builds the tag text from the region and the circle. Region "A" with circle "B" gives
        // "A.B", region "A" alone gives "A.", and circle "B" alone gives "B".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtil.isEmpty(item.getRegion())) {
            stringBuilder.append(item.getRegion());
            stringBuilder.append(".");
        }
        if (!TextUtil.isEmpty(item.getCate_circle())) {
            stringBuilder.append(item.getCate_circle());
        }

        // The tag view is hidden only when both parts are empty.
        if (!TextUtil.isEmpty(stringBuilder.toString())) {
            helper.setGone(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, stringBuilder.toString());
        } else {
            helper.setGone(R.id.tv_tag, false);
        }
        helper.setText(R.id.tv_name, item.getName().trim());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // mutate() gives this row its own copy of the background drawable, so the stroke and fill
        // set below do not change other badges that share the same resource.
        GradientDrawable mGroupDrawable = (GradientDrawable) tvStatus.getBackground().mutate();

        PinpaiEntity.CataStatus cateStatus = item.getCateStatus();
        if (cateStatus != null) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(cateStatus.getName());
            // The status bg_color is used for both the text and the 1dp stroke, while the fill is
            // forced to white, so the badge is drawn as an outline.
            tvStatus.setTextColor(Color.parseColor(cateStatus.getBg_color()));
            mGroupDrawable.setStroke(PxAndDp.dip2px(mContext, 1), Color.parseColor(cateStatus.getBg_color()));
            mGroupDrawable.setColor(Color.parseColor("#ffffff"));
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}
