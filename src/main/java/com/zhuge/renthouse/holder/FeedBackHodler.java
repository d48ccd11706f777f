/*
 * Row holder that shows one feedback string for each list position.
 */
package com.zhuge.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.renthouse.R2;

import java.util.List;

public class FeedBackHodler extends BaseHolder<String> {

    @BindView(R2.id.tv_feedback_info)
    TextView mTvFeedbackInfo;


    public FeedBackHodler(View itemView, Context context, List<String> datas, DefaultAdapter adapter) {
        super(itemView, context, datas, adapter);
    }

    @Override
    public void setData(List<String> item, int position) {
        // position must be a valid index into item; a null entry shows as empty text.
        mTvFeedbackInfo.setText(item.get(position));
    }
}
