/*
 * Shows a house's payment options as rows of the pay-mode item layout through DefaultAdapter. Each
 * row is a PayModeHolder, which is given the context, the adapter's own data list and a reference
 * back to this adapter.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.PayModeHolder;

import java.util.List;

public class PayModeAdapter extends DefaultAdapter<HouseDetailInfoEntity.HousePayInfoBean> {
    public PayModeAdapter(List<HouseDetailInfoEntity.HousePayInfoBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<HouseDetailInfoEntity.HousePayInfoBean> getHolder(View v) {
        return new PayModeHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pay_mode;
    }
}
