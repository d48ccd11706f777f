/*
 * Shows UserCenterEntity.DataBean.ListBean items in item_usercenter rows, passing the binding of
 * each row to UserCenterHolder.
 */
package com.valmeza.setting.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.UserCenterEntity;
import com.valmeza.R;
import com.valmeza.setting.holder.UserCenterHolder;

import java.util.List;

public class UserCenterAdapter extends DefaultAdapter<UserCenterEntity.DataBean.ListBean> {
    public UserCenterAdapter(List<UserCenterEntity.DataBean.ListBean> mDatas, Context context) {
        super(mDatas, context);
    }

    /**
     * Each UserCenterHolder gets its row view, the context, the adapter's data list and this
     * adapter itself.
     */
    @Override
    public BaseHolder<UserCenterEntity.DataBean.ListBean> getHolder(View v) {

        return new UserCenterHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usercenter;
    }

}
