/*
 * Renders one payment option: its name, the house price, and a combined deposit and service charge
 * line. bindData reads the HousePayInfoBean at the given position into the views set by the
 * companion binder.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;

import java.util.List;

public class PayModeHolder extends BaseViewHolder2<HouseDetailInfoEntity.HousePayInfoBean> {
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_house_price)
    TextView mTvHousePrice;
    @Bind(R.id.tv_price)
    TextView mTvPrice;

    public PayModeHolder(View itemView, Context context, List<HouseDetailInfoEntity.HousePayInfoBean> datas, ItemClickListener2 listener) {
        super(itemView, context, datas, listener);
    }

    @Override
    public void bindData(List<HouseDetailInfoEntity.HousePayInfoBean> datas, int position) {
        HouseDetailInfoEntity.HousePayInfoBean infoBean = datas.get(position);
        mTvType.setText(infoBean.getPay_name());
        mTvHousePrice.setText(infoBean.getHouse_price());
        // Deposit and service charge share one TextView, joined with Chinese labels and a comma; a
        // null value prints as the word null.
        mTvPrice.setText("押金：" + infoBean.getDeposit() + "，服务费：" + infoBean.getService_charge());
    }
}
