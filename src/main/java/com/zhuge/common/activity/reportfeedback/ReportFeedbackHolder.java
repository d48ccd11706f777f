/*
 * Binds one reason row, showing its title and a hook mark when the row is checked.
 */
package com.zhuge.common.activity.reportfeedback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhuge.common.R2;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.ReportFeedbackEntity;
import com.zhuge.common.utils.StringEmptyUtil;

import java.util.List;

public class ReportFeedbackHolder extends BaseHolder<ReportFeedbackEntity.ListBean> {

    @BindView(R2.id.tv)
    TextView mTv;
    @BindView(R2.id.iv_hook)
    ImageView mIvHook;
    @BindView(R2.id.layout_root)
    View layout_root;

    public ReportFeedbackHolder(View itemView, Context mContext, List<ReportFeedbackEntity.ListBean> list, DefaultAdapter adapter) {
        super(itemView, mContext, list, adapter);
    }

    @Override
    public void setData(List<ReportFeedbackEntity.ListBean> dataList, int pos) {
        // Both visibility states are set on every bind because row views are reused. A row with an
        // empty title has its content hidden, so it takes no space in the list.
        ReportFeedbackEntity.ListBean dataBean = dataList.get(pos);
        if (StringEmptyUtil.isEmpty(dataBean.getTitle())) {
            layout_root.setVisibility(View.GONE);
        } else {
            layout_root.setVisibility(View.VISIBLE);
            mTv.setText(dataBean.getTitle());
            mIvHook.setVisibility(dataBean.isChecked() ? View.VISIBLE : View.GONE);
        }

    }
}
