/*
 * Shows a house's visit records as rows of the take-look info layout through DefaultAdapter. Each
 * row is a HouseVisitHolder, which is given the context, the adapter's own data list and a
 * reference back to this adapter.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.HouseVisitHolder;

import java.util.List;

public class HouseVisitAdapter extends DefaultAdapter<HouseDetailInfoEntity.Visit> {
    public HouseVisitAdapter(List<HouseDetailInfoEntity.Visit> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<HouseDetailInfoEntity.Visit> getHolder(View v) {
        return new HouseVisitHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_house_detail_take_look_info;
    }
}
