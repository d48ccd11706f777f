/*
 * Gives the home building list its row layout and row holder. getLayoutId names
 * item_home_building. getHolder wraps each view it receives in a HomeBuildingHolder, passing along
 * the inherited context, the shared data list and this adapter.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HomeBuildingEntity;
import com.valmeza.R;
import com.valmeza.home.holder.HomeBuildingHolder;

import java.util.List;

public class HomeBuildingAdapter extends DefaultAdapter<HomeBuildingEntity> {
    public HomeBuildingAdapter(List<HomeBuildingEntity> infos, Context context) {
        super(infos, context);
    }

    @Override
    public BaseHolder<HomeBuildingEntity> getHolder(View view) {
        return new HomeBuildingHolder(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_building;
    }
}
