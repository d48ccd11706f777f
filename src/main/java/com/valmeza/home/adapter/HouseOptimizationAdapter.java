/*
 * Gives the house optimization list its row layout and row holder. getLayoutId names
 * item_home_house_optimization. getHolder wraps each view in a HouseOptimizationHolder, passing
 * along the inherited context, the shared data list and this adapter.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HouseOptimizationEntity;
import com.valmeza.R;
import com.valmeza.home.holder.HouseOptimizationHolder;

import java.util.List;

public class HouseOptimizationAdapter extends DefaultAdapter<HouseOptimizationEntity> {
    public HouseOptimizationAdapter(List<HouseOptimizationEntity> infos, Context context) {
        super(infos, context);
    }

    @Override
    public BaseHolder<HouseOptimizationEntity> getHolder(View view) {
        return new HouseOptimizationHolder(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_house_optimization;
    }
}
