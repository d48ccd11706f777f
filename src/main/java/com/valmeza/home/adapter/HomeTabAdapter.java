/*
 * Gives the home tab list its row layout and row holder. getLayoutId names item_home_tab.
 * getHolder wraps each view in a HomeTabHolder, passing along the inherited context, the shared
 * data list and this adapter.
 */
package com.valmeza.home.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.home.HomeTabEntity;
import com.valmeza.R;
import com.valmeza.home.holder.HomeTabHolder;

import java.util.List;

public class HomeTabAdapter extends DefaultAdapter<HomeTabEntity> {
    public HomeTabAdapter(List<HomeTabEntity> infos, Context context) {
        super(infos, context);
    }

    @Override
    public BaseHolder<HomeTabEntity> getHolder(View view) {
        return new HomeTabHolder(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_tab;
    }
}
