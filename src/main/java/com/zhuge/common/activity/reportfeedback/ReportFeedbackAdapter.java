/*
 * Supplies the reason rows: each item view from item_report_feedback gets a ReportFeedbackHolder
 * built with the adapter's data list.
 */
package com.zhuge.common.activity.reportfeedback;

import android.content.Context;
import android.view.View;

import com.zhuge.common.R;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.ReportFeedbackEntity;

import java.util.List;

public class ReportFeedbackAdapter extends DefaultAdapter {

    public ReportFeedbackAdapter(List<ReportFeedbackEntity> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    public BaseHolder getHolder(View v) {
        return new ReportFeedbackHolder(v, mContext, mDatas, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_feedback;
    }
}
