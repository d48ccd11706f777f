/*
 * Adapter for the second-level guess-you-like list, supplying the item layout and a holder that
 * does the binding.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.borough.activity.holder.InterestHomeBuildingHolder;
import com.zhuge.secondhouse.entitys.InterestNewHouseBean;

import java.util.List;

/**
 * 猜你喜欢二级页
 */
public class InterestHomeBuildingAdapter extends DefaultAdapter<InterestNewHouseBean.DataBean> {

    public InterestHomeBuildingAdapter(List<InterestNewHouseBean.DataBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<InterestNewHouseBean.DataBean> getHolder(View v) {
        // The holder receives the context, the whole data list and this adapter, so it can read
        // other items and reach the adapter itself.
        return new InterestHomeBuildingHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_building_interest;
    }
}
