/*
 * Draws a channel entry with an icon and a title. setData loads the icon URL through Glide into
 * the image view and writes the name, treating empty values as blank. A null entry leaves both
 * views as they were.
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
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.renthouse.R2;
import com.zhuge.renthouse.entity.RentListModuleEntity;

import java.util.List;

/*
 * 频道模块实现类
 */
public class RHModuleHolder extends BaseHolder<RentListModuleEntity> {

    @BindView(R2.id.iv_channels)
    ImageView mIvChannels;

    @BindView(R2.id.tv_title_channels)
    TextView mTvTitleChannels;

    public RHModuleHolder(View itemView, Context context, List<RentListModuleEntity> mDatas, DefaultAdapter mDefaultAdapter) {
        super(itemView, context, mDatas, mDefaultAdapter);
    }

    @Override
    public void setData(List<RentListModuleEntity> mDatas, int pos) {
        RentListModuleEntity mRentListModuleEntity = mDatas.get(pos);
        if (mRentListModuleEntity != null) {
            // With an empty icon no load starts, and the image view is cleared.
            if (!StringEmptyUtil.isEmpty(mRentListModuleEntity.icon)) {
                // dontAnimate shows the loaded image without a cross-fade.
                GlideApp.with(mContext).load(mRentListModuleEntity.icon).dontAnimate().into(mIvChannels);
            } else {
                // Clearing through Glide first cancels any load still pending from an earlier
                // bind, so that load cannot later overwrite the blank image.
                GlideApp.with(mContext).clear(mIvChannels);
                mIvChannels.setImageDrawable(null);
            }
            String name = mRentListModuleEntity.name;
            // Names that StringEmptyUtil counts as empty are replaced with an empty string before
            // being shown.
            if (StringEmptyUtil.isEmpty(name)) {
                name = "";
            }
            mTvTitleChannels.setText(name);
        }
    }
}
