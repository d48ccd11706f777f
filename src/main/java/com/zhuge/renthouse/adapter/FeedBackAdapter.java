/*
 * Lists plain strings in item_feedback rows, each bound by a FeedBackHodler that receives the
 * context, the shared data list and this adapter.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.View;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.renthouse.R;
import com.zhuge.renthouse.holder.FeedBackHodler;

import java.util.List;

public class FeedBackAdapter extends DefaultAdapter<String> {
    public FeedBackAdapter(List<String> datas, Context context){
        super(datas,context);
    }
    @Override
    public BaseHolder<String> getHolder(View view) {
        return new FeedBackHodler(view,mContext,mDatas,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback;
    }
}
