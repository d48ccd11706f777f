/*
 * Shows a house's service tags with item_house_feature, creating a HouseFeatureHolder that
 * receives the context, the shared tag list and this adapter.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.HouseFeatureHolder;

import java.util.List;

public class HouseFeatureAdapter extends DefaultAdapter<HouseDetailInfoEntity.HouseServiceTagBean> {
    public HouseFeatureAdapter(List<HouseDetailInfoEntity.HouseServiceTagBean> datas, Context mContext) {
        super(datas, mContext);
    }

    /**
     * Holders receive mDatas itself, so they see the same list that the adapter displays.
     */
    @Override
    public BaseHolder<HouseDetailInfoEntity.HouseServiceTagBean> getHolder(View view) {
        return new HouseFeatureHolder(view, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_house_feature;
    }
}
