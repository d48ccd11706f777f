/*
 * Shows AccumulationFundEntity.Bean items in item_system_tools rows, passing the binding of each
 * row to ToolsHolder.
 */
package com.valmeza.setting.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.valmeza.R;
import com.valmeza.setting.holder.ToolsHolder;

import java.util.List;

public class ToolsAdapter extends DefaultAdapter<AccumulationFundEntity.Bean> {
    public ToolsAdapter(List<AccumulationFundEntity.Bean> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    /**
     * Each ToolsHolder gets its row view, the context, the adapter's data list and this adapter
     * itself.
     */
    @Override
    public BaseHolder<AccumulationFundEntity.Bean> getHolder(View v) {
        return new ToolsHolder(v,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_system_tools;
    }
}
