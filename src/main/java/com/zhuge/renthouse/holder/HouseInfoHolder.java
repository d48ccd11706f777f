/*
 * Row holder for a HouseDetailInfoEntity.RoomInfo list item. It carries five views annotated with
 * layout ids, which HouseInfoHolder_ViewBinding fills in from the item view. The item view,
 * context, shared data list and adapter are passed up to BaseHolder.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R2;

import java.util.List;

public class HouseInfoHolder extends BaseHolder<HouseDetailInfoEntity.RoomInfo> {


    /**
     * Annotations use R2 ids because annotation values must be compile-time constants, while the
     * binding class looks up the same names in R.
     */
    @BindView(R2.id.tv_bedroom_name)
    public TextView mTvBedroomName;
    @BindView(R2.id.tv_square_meter)
    public TextView mTvSquareMeter;
    @BindView(R2.id.tv_rental)
    public TextView mTvRental;
    @BindView(R2.id.tv_state)
    public TextView mTvState;
    @BindView(R2.id.ll_info)
    public LinearLayout ll_info;

    public HouseInfoHolder(View itemView, Context mContext, List<HouseDetailInfoEntity.RoomInfo> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, mContext, mDatas, mDefaultAdapter);
    }

    @Override
    public void setData(List<HouseDetailInfoEntity.RoomInfo> mDatas, int pos) {
    }
}
