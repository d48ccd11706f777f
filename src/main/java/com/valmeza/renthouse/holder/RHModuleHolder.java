/*
 * Shows one module of the rent list as an icon and a title, using the two views that
 * RHModuleHolder$$ViewBinder assigns from the row layout. bindItem gets the shared list and a
 * position and reads only that entry.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.adapter.BaseViewHolder2;
import com.valmeza.adapter.ItemClickListener2;
import com.valmeza.renthouse.bean.RentListModuleEntity;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

// 模块holder
public class RHModuleHolder extends BaseViewHolder2<RentListModuleEntity> {

    @Bind(R.id.iv_channels)
    ImageView mIvChannels;

    @Bind(R.id.tv_title_channels)
    TextView mTvTitleChannels;

    public RHModuleHolder(View itemView, Context context, List<RentListModuleEntity> datas, ItemClickListener2 itemClickListener) {
        super(itemView, context, datas, itemClickListener);
    }

    @Override
    public void bindItem(List<RentListModuleEntity> datas, int position) {
        RentListModuleEntity entity = datas.get(position);

        // A null entry leaves both views as they were, so the row keeps whatever it showed before.
        if (entity != null) {

            // 加载模块图片
            if (!StringEmptyUtil.isEmpty(entity.icon)) {
                // An empty icon skips the load, so the image view keeps its previous picture.
                Glide.with(mContext).load(entity.icon).d().into(mIvChannels);
            }

            // 模块名
            String name = entity.name;

            // A missing name becomes an empty string, which clears any title left from an earlier
            // bind.
            name = StringEmptyUtil.isEmpty(name) ? "" : name;
            mTvTitleChannels.setText(name);
        }

    }
}
