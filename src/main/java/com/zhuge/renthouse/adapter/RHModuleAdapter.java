/*
 * Shows rent list module entries as rows of the rent-house module layout through DefaultAdapter.
 * Each row is an RHModuleHolder, which is given the context, the adapter's own data list and this
 * adapter.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.RentListModuleEntity;
import com.zhuge.renthouse.holder.RHModuleHolder;

import java.util.List;

public class RHModuleAdapter extends DefaultAdapter<RentListModuleEntity> {

    public RHModuleAdapter(List<RentListModuleEntity> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<RentListModuleEntity> getHolder(View v) {
        return new RHModuleHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rent_house_module;
    }
}
