/*
 * Binds one house service tag: loads its picture into the icon and shows its name and description.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.GlideApp;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.HouseDetailInfoEntity;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.R2;

import java.util.List;

/**
 * 房源特色
 *
 */

public class HouseFeatureHolder extends BaseHolder<HouseDetailInfoEntity.HouseServiceTagBean> {
    @BindView(R2.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R2.id.tv_feature)
    TextView mTvFeature;
    @BindView(R2.id.tv_describe)
    TextView mTvDescribe;

    public HouseFeatureHolder(View itemView, Context context, List<HouseDetailInfoEntity.HouseServiceTagBean> data, DefaultAdapter adapter) {
        super(itemView, context, data, adapter);
    }
    @Override
    public void setData(List<HouseDetailInfoEntity.HouseServiceTagBean> data, int position) {
        // position must index an existing tag.
        HouseDetailInfoEntity.HouseServiceTagBean serviceTagBean = data.get(position);
        // The same default image shows while the picture loads and if loading fails, so the icon
        // slot never stays empty.
        GlideApp.with(mContext).load(serviceTagBean.getPic()).placeholder(R.mipmap.default_complex_big).error(R.mipmap.default_complex_big).into(mIvIcon);
        mTvFeature.setText(serviceTagBean.getName());
        mTvDescribe.setText(serviceTagBean.getDesc());
    }
}
