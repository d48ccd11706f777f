/*
 * Shows one picture per string in the list, loading each URL into the row image with a shared
 * default image used while loading and on failure; animation is off and the image is cropped to
 * fill.
 */
package com.zhuge.secondhouse.borough.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideApp;
import com.zhuge.secondhouse.R;

import java.util.List;

public class BoroughRoomTypeImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BoroughRoomTypeImgAdapter(List<String> list) {
        super(R.layout.item_borough_roomtype_pic, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideApp.with(mContext)
                .load(item)
                .dontAnimate()
                .placeholder(R.mipmap.default_complex_big)
                .centerCrop()
                .error(R.mipmap.default_complex_big)
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
