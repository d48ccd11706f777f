/*
 * Shows FeedbackEntity items in item_user_feedback rows, each bound by a UserFeedBackHolder that
 * gets the context, the adapter's shared data list and the adapter itself.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.entity.FeedbackEntity;
import com.zhuge.renthouse.holder.UserFeedBackHolder;

import java.util.ArrayList;
import java.util.List;

public class UserFeedBackAdapter extends DefaultAdapter<FeedbackEntity> {


    public UserFeedBackAdapter(List<FeedbackEntity> datas, Context context) {
        super(datas, context);
    }

    @Override
    public BaseHolder<FeedbackEntity> getHolder(View v) {
        return new UserFeedBackHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_feedback;
    }


    /**
     * Only appends to the shared list; it makes no notify call, so the caller has to refresh the
     * view.
     */
    public void addData(ArrayList<FeedbackEntity> list) {
        mDatas.addAll(list);
    }

}
