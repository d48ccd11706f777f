/*
 * Lists secondhand recommendations by giving DefaultAdapter one row layout and a factory for row
 * holders. Each row view gets a SecondhandHolder along with the context, the adapter's data list
 * and the adapter itself, so the holder can reach the whole list and not just its own entry.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.SecondhandRecommendedEntity;
import com.valmeza.R;
import com.valmeza.home.holder.SecondhandHolder;

import java.util.List;

public class SecondhandAdapter extends DefaultAdapter<SecondhandRecommendedEntity> {
    public SecondhandAdapter(List<SecondhandRecommendedEntity> infos, Context mContext) {
        super(infos, mContext);
    }

    @Override
    public BaseHolder<SecondhandRecommendedEntity> getHolder(View v) {
        return new SecondhandHolder(v,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_secondhand;
    }
}
