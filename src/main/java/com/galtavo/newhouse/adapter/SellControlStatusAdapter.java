/*
 * Binds the status filter chips for the sales-control screen and highlights the one chosen through
 * setCheckedIndex. convert compares each item with the stored checked entity: a match is marked
 * selected and gets a background picked by its key, and any other item gets the default
 * background.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.xiaokong.XiaoKongEntranceEntity;

import java.util.List;

public class SellControlStatusAdapter extends BaseQuickAdapter<XiaoKongEntranceEntity, BaseViewHolder> {

    /**
     * mCheckedEntity decides the highlight; mLastCheckEntity holds the same object and lets
     * setCheckedIndex skip redundant refreshes.
     */
    private XiaoKongEntranceEntity mCheckedEntity;
    private XiaoKongEntranceEntity mLastCheckEntity;

    public SellControlStatusAdapter(List<XiaoKongEntranceEntity> data) {
        super(R.layout.item_sell_control_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoKongEntranceEntity info) {
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(info.getName());
        // A checked entity whose key is not one of the four below is marked selected but keeps
        // whatever background the view already had.
        tvType.setSelected(info.equals(mCheckedEntity));
        if (info.equals(mCheckedEntity)) {
            if (TextUtils.equals(mCheckedEntity.getKey(), "latest_get_license")) {
                tvType.setBackgroundResource(R.mipmap.bg_sell_control_status_license);
            } else if (TextUtils.equals(mCheckedEntity.getKey(), "registering")) {
                tvType.setBackgroundResource(R.mipmap.bg_sell_control_status_regist);
            } else if (TextUtils.equals(mCheckedEntity.getKey(), "lottery_wait")) {
                tvType.setBackgroundResource(R.mipmap.bg_sell_control_status_wait);
            } else if (TextUtils.equals(mCheckedEntity.getKey(), "lottery_finish")) {
                tvType.setBackgroundResource(R.mipmap.bg_sell_control_status_finish);
            }
        } else {
            tvType.setBackgroundResource(R.mipmap.bg_sell_control_status_def);
        }
    }

    public void setCheckedIndex(XiaoKongEntranceEntity entity) {
        // Compared with equals, so choosing the current entity again does nothing; a different one
        // updates both fields and redraws every chip.
        if (!entity.equals(mLastCheckEntity)) {
            mCheckedEntity = entity;
            mLastCheckEntity = entity;
            notifyDataSetChanged();
        }

    }

}
