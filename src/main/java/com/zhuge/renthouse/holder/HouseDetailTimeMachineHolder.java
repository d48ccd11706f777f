/*
 * Holds the views of one time-machine row (date, vertical line, node marker, description, a "see
 * all" label with its arrow and content container, and a new badge) for a list of price entries.
 * The fields are public, so code outside the holder can reach these views directly.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.entity.HouseDetailTimeMachineEntity;

import java.util.List;

/**
 * 时光机 base
 *
 */

public class HouseDetailTimeMachineHolder extends BaseHolder<HouseDetailTimeMachineEntity.PriceArrBean> {

    /**
     * Filled by the binding class on construction and set to null by its unbind.
     */
    @BindView(R2.id.tv_date)
    public TextView tvDate;
    @BindView(R2.id.view_vertical)
    public View viewVertical;
    @BindView(R2.id.ll_view)
    public LinearLayout ll_view;
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;
    @BindView(R2.id.tv_see_all_text)
    public TextView tv_see_all_text;
    @BindView(R2.id.iv_arrow)
    public ImageView iv_arrow;
    @BindView(R2.id.ll_see_all_content)
    public LinearLayout ll_see_all_content;
    @BindView(R2.id.view_node)
    public View viewNode;//节点
    @BindView(R2.id.iv_new)
    public ImageView ivNew;

    /**
     * The row view, context, list and adapter go straight to BaseHolder.
     */
    public HouseDetailTimeMachineHolder(View itemView, Context context, List<HouseDetailTimeMachineEntity.PriceArrBean> data, DefaultAdapter adapter) {
        super(itemView, context, data, adapter);
    }

    @Override
    public void setData(List<HouseDetailTimeMachineEntity.PriceArrBean> data, int position) {

    }


}
