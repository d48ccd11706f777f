/*
 * Adapts a list of InterestSecondHouseBean.ListBean items to rows inflated from
 * item_home_like_interest. Each row is bound by an InterestHomeLikeHolder, which receives the
 * context, the whole data list and this adapter.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.R;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.InterestSecondHouseBean;

import java.util.List;

public class InterestHomeLikeAdapter extends DefaultAdapter<InterestSecondHouseBean.ListBean> {
    public InterestHomeLikeAdapter(List<InterestSecondHouseBean.ListBean> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public BaseHolder<InterestSecondHouseBean.ListBean> getHolder(View v) {
        return new InterestHomeLikeHolder(v,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_like_interest;
    }
}
