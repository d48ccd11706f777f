/*
 * Binds each expert-review picture to an item_borough_expertinfo_pic row, loading the image with
 * Glide and setting its caption. BoroughExpertReadAdapter shows these rows in its three-column
 * grid.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.BoroughExpertSetPicsInfo;

import java.util.List;

public class BoroughExpertSetPicsAdapter extends BaseQuickAdapter<BoroughExpertSetPicsInfo, BaseViewHolder> {
    public BoroughExpertSetPicsAdapter( List<BoroughExpertSetPicsInfo> data) {
        super(R.layout.item_borough_expertinfo_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BoroughExpertSetPicsInfo item) {
        Glide.with(mContext).load(item.getPic_url()).into(((ImageView) helper.getView(R.id.iv_pic)));
        helper.setText(R.id.tv_pic_desc, item.getPic_desc());
        // Only items of type 2 show the iv_video overlay. Every other type hides it, which resets
        // rows reused from a type-2 item.
        if (item.getType() == 2) {
            helper.setGone(R.id.iv_video,true);
        }else{
            helper.setGone(R.id.iv_video,false);
        }
    }

}
