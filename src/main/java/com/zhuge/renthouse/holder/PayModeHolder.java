/*
 * Fills a payment-option row from a HousePayInfoBean. setData takes the entry at the given
 * position and writes three text views bound by PayModeHolder_ViewBinding: the pay name, the house
 * price, and a combined line of deposit and service charge.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R2;

import java.util.List;

/**
 * 缴费方式
 */
public class PayModeHolder extends BaseHolder<HouseDetailInfoEntity.HousePayInfoBean> {

    @BindView(R2.id.tv_type)
    TextView mTvType;

    @BindView(R2.id.tv_house_price)
    TextView mTvHousePrice;

    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    public PayModeHolder(View itemView, Context mContext, List<HouseDetailInfoEntity.HousePayInfoBean> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, mContext, mDatas, mDefaultAdapter);
    }

    @Override
    public void setData(List<HouseDetailInfoEntity.HousePayInfoBean> mDatas, int pos) {
        HouseDetailInfoEntity.HousePayInfoBean houseCostInfoBean = mDatas.get(pos);
        mTvType.setText(houseCostInfoBean.getPay_name());
        mTvHousePrice.setText(houseCostInfoBean.getHouse_price());
        // Both amounts are appended as returned after their labels, separated by a full-width
        // comma.
        mTvPrice.setText("押金：" + houseCostInfoBean.getDeposit() + "，" + "服务费：" + houseCostInfoBean.getService_charge());
    }
}
