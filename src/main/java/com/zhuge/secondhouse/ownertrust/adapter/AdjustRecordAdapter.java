/*
 * Binds one price change per row: text saying the total went from from_price to to_price, an up or
 * down icon, and a divider hidden under the last row.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;

import java.util.List;

public class AdjustRecordAdapter extends BaseQuickAdapter<PriceRecordInfo, BaseViewHolder> {

    public AdjustRecordAdapter(List<PriceRecordInfo> list) {
        super(R.layout.item_adjust_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRecordInfo item) {
        TextView textView = helper.getView(R.id.tvTitle);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        View divider = helper.getView(R.id.viewDivider);
        // Text and icon are set only when both prices are present, else cleared. Float.valueOf throws on
        // non-numeric text. Equal prices count as a raise, and floats print with a decimal, e.g.
        // "由150.0万下调到140.0万".
        if(!TextUtils.isEmpty(item.getFrom_price()) && !TextUtils.isEmpty(item.getTo_price())) {
            float fromPrice = Float.valueOf(item.getFrom_price());
            float toPrice = Float.valueOf(item.getTo_price());
            if (fromPrice > toPrice) {
                textView.setText("您将房源总价由" + fromPrice + "万下调到" + toPrice + "万");
                ImageLoader.load(mContext, R.mipmap.down_icon, ivIcon);
            } else {
                textView.setText("您将房源总价由" + fromPrice + "万上调到" + toPrice + "万");
                ImageLoader.load(mContext, R.mipmap.up_icon, ivIcon);
            }
        } else {
            textView.setText("");
            ivIcon.setImageDrawable(null);
        }

        // Only the row whose adapter position equals mData.size() - 1 hides its divider. With
        // three items, position 2 hides it and positions 0 and 1 show it. Both branches set
        // visibility because rows are reused and would otherwise keep an old state.
        if(helper.getAdapterPosition() == mData.size() -1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

}
