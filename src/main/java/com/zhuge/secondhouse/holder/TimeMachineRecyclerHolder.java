/*
 * A RecyclerView row holder for DetailTimeMachineEntity.DataBean.PriceArrBean items: it exposes
 * eight view fields, which its companion binding class fills from the row view and clears on
 * unbind. The constructor passes the row view, context, list and adapter to the base holder
 * unchanged.
 */
package com.zhuge.secondhouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.DetailTimeMachineEntity;
import com.zhuge.secondhouse.R2;

import java.util.List;

public class TimeMachineRecyclerHolder extends BaseHolder<DetailTimeMachineEntity.DataBean.PriceArrBean> {
    /**
     * Each annotated field is assigned by the binding class from the view with this id, and that
     * lookup throws if the row layout lacks the id.
     */
    @BindView(R2.id.tv_date)
    public TextView tvDate;
    @BindView(R2.id.view_vertical)
    public View viewVertical;
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;
    @BindView(R2.id.ll_see_all_content)
    public LinearLayout llSeeAllContent;
    @BindView(R2.id.tv_see_all_text)
    public TextView tvSeeAllText;
    @BindView(R2.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R2.id.view_node)
    public View viewNode;
    @BindView(R2.id.iv_new)
    public ImageView ivNew;

    /**
     * No views are looked up here; the companion binding class fills the fields, not this
     * constructor.
     */
    public TimeMachineRecyclerHolder(View itemView, Context mContext, List<DetailTimeMachineEntity.DataBean.PriceArrBean> mList, DefaultAdapter mAdapter) {
        super(itemView, mContext, mList, mAdapter);
    }


    @Override
    public void setData(List<DetailTimeMachineEntity.DataBean.PriceArrBean> data, int position) {

    }
}
