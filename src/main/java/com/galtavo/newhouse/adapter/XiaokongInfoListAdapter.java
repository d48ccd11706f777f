/*
 * Binds a timeline of sales-control stages, each with a date range, a collapsible description, a
 * stage name and a marker for the stage running now. convert cleans the content text, then
 * measures its lines after layout to decide whether to collapse it and show the expand toggle. The
 * expanded flag lives on each item, so the toggle's click handler and later rebinds agree.
 * setCurrentStage compares the stage's times with the clock and records the status of a current
 * stage in curStatus, which getCurStatus exposes.
 */
package com.galtavo.newhouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.xiaokong.XiaokongInfoEntity;

import java.util.List;

public class XiaokongInfoListAdapter extends BaseQuickAdapter<XiaokongInfoEntity.XiaokongInfoList, BaseViewHolder> {

    /**
     * Only ever set, never cleared: it keeps the status of the most recently bound current stage
     * and is null until one is bound.
     */
    private String curStatus;

    public XiaokongInfoListAdapter(List<XiaokongInfoEntity.XiaokongInfoList> mInformationList) {
        super(R.layout.item_xiaokong_infolist, mInformationList);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaokongInfoEntity.XiaokongInfoList entity) {
        helper.setText(R.id.tv_time, getCreateTime(entity.getStart_time(), entity.getEnd_time()));
        helper.setText(R.id.tv_expand, entity.isExpand() ? "收起" : "全文");
        final TextView tvDescribe = helper.getView(R.id.tv_describe);
        // Prefixing "" turns a null content into the text "null", which the next line removes
        // along with any "null" inside the text itself.
        String content = "" + entity.getContent();
        content = content.replace("null", "");
        content = content.replace("<p>", "");
        content = content.replace("</p>", "");
        tvDescribe.setText(content);
        // Unlimited lines before measuring, so the line count read in the posted task reflects the
        // full text and not a recycled row's 2-line limit.
        tvDescribe.setMaxLines(Integer.MAX_VALUE);
        if (TextUtils.isEmpty(tvDescribe.getText())) {
            tvDescribe.setVisibility(View.GONE);
        } else {
            tvDescribe.setVisibility(View.VISIBLE);
        }
        // Posted so the line count is read after layout, when it is known. More than 2 lines
        // shows the toggle and, unless expanded, collapses the text to 2.
        tvDescribe.post(new Runnable() {
            @Override
            public void run() {
                if (tvDescribe.getLineCount() > 2) {
                    helper.setGone(R.id.tv_expand, true);
                    tvDescribe.setMaxLines(entity.isExpand() ? Integer.MAX_VALUE : 2);
                } else {
                    helper.setGone(R.id.tv_expand, false);
                }
            }
        });
        helper.setText(R.id.tv_status, entity.getName());
        TextView tvCurStatus = helper.getView(R.id.tv_current);
        setCurrentStage(tvCurStatus, entity.getStart_time(), entity.getEnd_time(), entity.getStatus());
        helper.getView(R.id.tv_expand).setOnClickListener(view -> {
            // The flag is stored on the item, so the state survives scrolling; the click still
            // reports to the analytics helper.
            entity.setExpand(!entity.isExpand());
            if (entity.isExpand()) {
                helper.setText(R.id.tv_expand, "收起");
                tvDescribe.setMaxLines(Integer.MAX_VALUE);
            } else {
                helper.setText(R.id.tv_expand, "全文");
                tvDescribe.setMaxLines(2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Both stamps are formatted to days; equal days give one date and otherwise "start~end", so a
     * stage on one day shows a single date.
     */
    private String getCreateTime(String startTime, String endTime) {
        String st1 = TimeUtil.stampToDate(startTime, "yyyy.MM.dd");
        String et2 = TimeUtil.stampToDate(endTime, "yyyy.MM.dd");
        if (TextUtils.equals(st1, et2)) {
            return st1;
        }
        return st1 + "~" + et2;

    }

    private void setCurrentStage(TextView view, String startTime, String endTime, String status) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Divided by 1000, so start and end are taken to be seconds; both bounds are strict, so a
        // stage is not current at exactly its start or end.
        long curTime = System.currentTimeMillis() / 1000;
        boolean isCurent = false;
        try {
            isCurent = curTime > Long.valueOf(startTime) && curTime < Long.valueOf(endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setVisibility(isCurent ? View.VISIBLE : View.GONE);
        if (isCurent) {
            this.curStatus = status;
        }
    }

    public String getCurStatus() {
        return curStatus;
    }
}
