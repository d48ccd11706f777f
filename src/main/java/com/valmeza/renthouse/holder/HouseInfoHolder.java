/*
 * Holds the views of one room row for HouseDetailInfoEntity.RoomInfo items: room name, area, rent,
 * state and the row's LinearLayout. The fields are public, so code outside the holder can set
 * their text and visibility directly.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;

import java.util.List;

public class HouseInfoHolder extends BaseViewHolder2<HouseDetailInfoEntity.RoomInfo> {

    @Bind(R.id.tv_bedroom_name)
    public TextView mTvBedroomName;
    @Bind(R.id.tv_square_meter)
    public TextView mTvSquareMeter;
    @Bind(R.id.tv_rental)
    public TextView mTvRental;
    @Bind(R.id.tv_state)
    public TextView mTvState;
    @Bind(R.id.ll_info)
    public LinearLayout ll_info;

    /**
     * Forwards the row view, context, room list and listener to BaseViewHolder2 unchanged.
     */
    public HouseInfoHolder(View itemView, Context context, List<HouseDetailInfoEntity.RoomInfo> list, ItemClickListener2 listener) {
        super(itemView, context, list, listener);
    }

    @Override
    public void bindData(List<HouseDetailInfoEntity.RoomInfo> list, int position) {
    }
}
