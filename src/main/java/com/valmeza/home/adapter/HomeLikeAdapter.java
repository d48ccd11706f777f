/*
 * Gives the home "like" list its row layout and row holder. getLayoutId names item_home_like.
 * getHolder wraps each view in a HomeLikeHolder, passing along the inherited context, the shared
 * data list and this adapter.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HomeLikeEntity;
import com.valmeza.R;
import com.valmeza.home.holder.HomeLikeHolder;

import java.util.List;

public class HomeLikeAdapter extends DefaultAdapter<HomeLikeEntity> {
    public HomeLikeAdapter(List<HomeLikeEntity> infos, Context context) {
        super(infos, context);
    }

    @Override
    public BaseHolder<HomeLikeEntity> getHolder(View view) {
        return new HomeLikeHolder(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_like;
    }
}
