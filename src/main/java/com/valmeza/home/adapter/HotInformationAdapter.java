/*
 * Gives the hot information list its row layout and row holder. getLayoutId names
 * item_home_hot_information. getHolder wraps each view in a HotInformationHolder, passing along
 * the inherited context, the shared data list and this adapter.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HotInformationEntity;
import com.valmeza.R;
import com.valmeza.home.holder.HotInformationHolder;

import java.util.List;

public class HotInformationAdapter extends DefaultAdapter<HotInformationEntity> {
    public HotInformationAdapter(List<HotInformationEntity> infos, Context context) {
        super(infos, context);
    }

    @Override
    public BaseHolder<HotInformationEntity> getHolder(View view) {
        return new HotInformationHolder(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_hot_information;
    }
}
