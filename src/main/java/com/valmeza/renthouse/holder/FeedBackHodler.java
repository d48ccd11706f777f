/*
 * Shows one feedback string per row: bindData writes the string at the given position into
 * mTvFeedbackInfo. The click listener is only passed to BaseViewHolder2; nothing here attaches it
 * to a view.
 */
package com.valmeza.renthouse.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.valmeza.R;
import com.valmeza.base.BaseViewHolder2;
import com.valmeza.base.ItemClickListener2;

import java.util.List;

public class FeedBackHodler extends BaseViewHolder2<String> {
    @Bind(R.id.tv_feedback_info)
    TextView mTvFeedbackInfo;

    public FeedBackHodler(View itemView, Context context, List<String> list, ItemClickListener2 aListener) {
        super(itemView, context, list, aListener);
    }

    @Override
    public void bindData(List<String> list, int position) {
        // The position must be within the list, otherwise list.get throws before any text is set.
        mTvFeedbackInfo.setText(list.get(position));
    }
}
