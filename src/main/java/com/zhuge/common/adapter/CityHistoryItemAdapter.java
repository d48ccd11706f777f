/*
 * Binds each NewCity in a quick-adapter list to a row of the given layout, writing only the city
 * name into the history_item_city text view, which that layout must contain.
 */
package com.zhuge.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.R;
import com.zhuge.common.bean.NewCity;

import java.util.List;

public class CityHistoryItemAdapter extends BaseQuickAdapter<NewCity, BaseViewHolder> {
    public CityHistoryItemAdapter(int layoutResId, List<NewCity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCity item) {
        helper.setText(R.id.history_item_city, item.getCity_name());
    }
}
