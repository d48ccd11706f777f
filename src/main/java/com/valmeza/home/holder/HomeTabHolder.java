/*
 * Binds one HomeTabEntity into a tab cell by setting its title and loading its icon with Glide.
 */
package com.valmeza.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.valmeza.R;

import java.util.List;

public class HomeTabHolder extends BaseHolder<HomeTabEntity> {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public HomeTabHolder(View itemView,Context mContext, List<HomeTabEntity> mDatas, DefaultAdapter adapter) {
        super(itemView,mContext,mDatas,adapter);
    }

    @Override
    public void setData(List<HomeTabEntity> datas, int position) {
        HomeTabEntity homeTabEntity = datas.get(position);
        // A null entry at this position is skipped, so the cell keeps whatever title and icon it
        // last showed.
        if(homeTabEntity!=null){
            mTvTitle.setText(homeTabEntity.getTitle());
            Glide.with(mContext).load(homeTabEntity.getIcon()).into(mIvIcon);
        }
    }
}
