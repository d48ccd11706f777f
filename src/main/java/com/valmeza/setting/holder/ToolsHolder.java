/*
 * Binds one AccumulationFundEntity.Bean to a list row. The base holder keeps the context and data
 * list, and ToolsHolder_ViewBinding assigns the two view fields. setData then puts the bean's
 * title in the text view and loads its image URL into the icon through Glide.
 */
package com.valmeza.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.valmeza.R;

import java.util.List;

public class ToolsHolder extends BaseHolder<AccumulationFundEntity.Bean> {


    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public ToolsHolder(View view, Context context, List<AccumulationFundEntity.Bean> datas, DefaultAdapter adapter) {
        super(view, context, datas, adapter);
    }

    @Override
    public void setData(List<AccumulationFundEntity.Bean> datas, int position) {
        // The position must lie within datas. A null entry skips both updates, so the row keeps
        // whatever title and icon it showed before.
        AccumulationFundEntity.Bean bean = datas.get(position);
        if (bean != null) {
            mTvTitle.setText(bean.getTitle());
            Glide.with(mContext).load(bean.getImg()).into(mIvIcon);
        }
    }
}
