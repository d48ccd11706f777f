/*
 * Shows city-area names in a list, coloring the checked area color_FF8400 and the others
 * color_333333. Selection lives in each CityAreaBean, so a change shows only after the row is
 * rebound.
 */
package com.galtavo.newhouse.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.BangDanCityArea;

import java.util.List;

public class CmsCityAreaAdapter extends BaseQuickAdapter<BangDanCityArea.CityAreaBean, BaseViewHolder> {
    public CmsCityAreaAdapter(List<BangDanCityArea.CityAreaBean> data) {
        super(R.layout.item_cityarea, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BangDanCityArea.CityAreaBean item) {
        helper.setText(R.id.tvCityArea, item.getName());
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvCityArea, mContext.getResources().getColor(R.color.color_FF8400));
        } else {
            helper.setTextColor(R.id.tvCityArea, mContext.getResources().getColor(R.color.color_333333));
        }
    }
}
