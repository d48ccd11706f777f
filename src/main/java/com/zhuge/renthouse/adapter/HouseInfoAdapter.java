/*
 * Lists a house's rooms (name, area, price, status) through DefaultAdapter, with each row made by
 * HouseInfoHolder from the shared-info item layout. An expand flag decides whether only the first
 * three rooms are counted or all of them, and onBindViewHolder colors and fills each row from its
 * RoomInfo.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.HouseInfoHolder;

import java.util.List;

public class HouseInfoAdapter extends DefaultAdapter<HouseDetailInfoEntity.RoomInfo> {

    /**
     * Number of rooms counted while the list is collapsed.
     */
    private static final int DEFAULT_SHOW_COUNT = 3;

    /**
     * Starts false, so a list of more than three rooms starts collapsed.
     */
    private boolean isExpand = false;

    public HouseInfoAdapter(List<HouseDetailInfoEntity.RoomInfo> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<HouseDetailInfoEntity.RoomInfo> getHolder(View v) {
        return new HouseInfoHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_house_detail_shared_info;
    }

    @Override
    public void onBindViewHolder(BaseHolder<HouseDetailInfoEntity.RoomInfo> holder, int position) {
        super.onBindViewHolder(holder, position);
        HouseInfoHolder myholder = (HouseInfoHolder) holder;
        HouseDetailInfoEntity.RoomInfo roomInfo = mDatas.get(position);
        // Rented rooms ("已出租") get all four texts in color_999999; available rooms ("可出租") get
        // house_list_item_gray with the status in tabIndicatorColor. Any other status leaves the
        // colors as the view already had them.
        if ("已出租".equals(roomInfo.getStatus())) {
            myholder.mTvBedroomName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            myholder.mTvSquareMeter.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            myholder.mTvRental.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            myholder.mTvState.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else if ("可出租".equals(roomInfo.getStatus())) {
            myholder.mTvBedroomName.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
            myholder.mTvSquareMeter.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
            myholder.mTvRental.setTextColor(mContext.getResources().getColor(R.color.house_list_item_gray));
            myholder.mTvState.setTextColor(mContext.getResources().getColor(R.color.tabIndicatorColor));
        }
        // The texts are set after the colors and for every status.
        myholder.mTvRental.setText(roomInfo.getPrice());
        myholder.mTvState.setText(roomInfo.getStatus());
        myholder.mTvBedroomName.setText(roomInfo.getRoom());
        myholder.mTvSquareMeter.setText(roomInfo.getArea());
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Only stores the flag; the caller must refresh the adapter before getItemCount's new value
     * shows.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public int getItemCount() {
        // Example: 5 rooms give 3 while collapsed and 5 when expanded; 2 rooms give 2 either way.
        return isExpand || mDatas.size() <= DEFAULT_SHOW_COUNT ? mDatas.size() : DEFAULT_SHOW_COUNT;
    }
}
