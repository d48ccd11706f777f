/*
 * Appends three single-line TextViews to the row view when the holder is built, then fills them in
 * setData from the list item at the given position.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.InterestSecondHouseBean;

import java.util.List;

/**
 * "猜你喜欢"二手房一行：标题、户型面积小区、价格，三行文字加在行布局中。
 */
public class InterestHomeLikeHolder extends BaseHolder<InterestSecondHouseBean.ListBean> {

    private final TextView title;
    private final TextView info;
    private final TextView price;

    public InterestHomeLikeHolder(View view, Context mContext, List<InterestSecondHouseBean.ListBean> mDatas, DefaultAdapter mAdapter) {
        super(view, mContext, mDatas, mAdapter);
        title = addText(view, "#333333", 16);
        info = addText(view, "#666666", 13);
        price = addText(view, "#FF8400", 15);
    }

    /**
     * Uses mContext after super has run and casts the row to ViewGroup, so the holder's view must
     * be a container; each call appends, so building two holders on one view would double the
     * texts.
     */
    private TextView addText(View row, String color, int sp) {
        TextView text = new TextView(mContext);
        text.setTextColor(Color.parseColor(color));
        text.setTextSize(sp);
        text.setSingleLine(true);
        ((ViewGroup) row).addView(text);
        return text;
    }

    @Override
    public void setData(List<InterestSecondHouseBean.ListBean> datas, int position) {
        InterestSecondHouseBean.ListBean item = datas.get(position);
        title.setText(item.getHouse_title());
        // Example: 3 rooms, 2 halls, area 89 and borough X give "3室2厅 | 89m² | X", and price 350
        // gives "350万"; string concatenation shows any null field as the word null.
        info.setText(item.getHouse_room() + "室" + item.getHouse_hall() + "厅 | " + item.getHouse_totalarea()
                + "m² | " + item.getBorough_name());
        price.setText(item.getIn_price() + "万");
    }
}
