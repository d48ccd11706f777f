/*
 * Fills one house service tag row with an icon loaded from the tag's picture address, plus the
 * tag's name and description. bindData takes the tag at the given position and writes it into the
 * views set by the companion binder, which must have run first.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;
import com.valmeza.renthouse.bean.HouseDetailInfoEntity;

import java.util.List;

public class HouseFeatureHolder extends BaseViewHolder2<HouseDetailInfoEntity.HouseServiceTagBean> {
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_feature)
    TextView mTvFeature;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;


    public HouseFeatureHolder(View itemView, Context context, List<HouseDetailInfoEntity.HouseServiceTagBean> datas, ItemClickListener2 listener) {
        super(itemView, context, datas, listener);
    }

    @Override
    public void bindData(List<HouseDetailInfoEntity.HouseServiceTagBean> list, int position) {
        HouseDetailInfoEntity.HouseServiceTagBean entity = list.get(position);
        // Glide loads the picture asynchronously using the holder's context and puts it into
        // mIvIcon; default_complex_big is passed to both chained calls.
        Glide.with(context).load(entity.getPic())
                .b(R.mipmap.default_complex_big)
                .e(R.mipmap.default_complex_big)
                .into(mIvIcon);
        // Name and description go straight into their TextViews with no formatting.
        mTvFeature.setText(entity.getName());
        mTvDescribe.setText(entity.getDesc());
    }
}
