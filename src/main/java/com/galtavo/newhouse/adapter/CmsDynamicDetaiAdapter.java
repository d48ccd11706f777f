/*
 * Binds CmsHouseDynainfo.DataBean entries into item_complex_detail_dynamic rows, each with a date,
 * a title and a description that folds to two lines behind a toggle. The expanded and over-length
 * flags are stored on each item, so the toggle state survives view recycling. convert resets the
 * description to unlimited lines before setDesc measures it after layout.
 */
package com.galtavo.newhouse.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.CmsHouseDynainfo;

import java.util.List;

public class CmsDynamicDetaiAdapter extends BaseQuickAdapter<CmsHouseDynainfo.DataBean, BaseViewHolder> {


    public CmsDynamicDetaiAdapter(List<CmsHouseDynainfo.DataBean> list) {
        super(R.layout.item_complex_detail_dynamic, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CmsHouseDynainfo.DataBean item) {
        TextView tv_switch = holder.getView(R.id.tv_switch);
        TextView tv_vertical = holder.getView(R.id.tv_vertical);
        TextView tv_desc = holder.getView(R.id.tv_desc);

        String day_date = item.getDay_date();
        String name = item.getName();
        String content = item.getContent();

        // Appending "000" to the day_date string makes the number a thousand times larger before
        // TimeUtil.GTMtoLocal formats it, e.g. "1700000000" becomes "1700000000000".
        holder.setText(R.id.tv_date, TimeUtil.GTMtoLocal(day_date + "000"));
        holder.setText(R.id.tv_title, name);
        (tv_desc).setMaxLines(Integer.MAX_VALUE);
        tv_desc.setText(content);

        setDesc(tv_switch, tv_vertical, tv_desc, item);
    }

    private void setDesc(TextView tv_switch, TextView tv_vertical, TextView tv_desc, CmsHouseDynainfo.DataBean item) {
        if (item.isExpand()) {
            tv_switch.setText("收起");
            // post() defers the work until the TextView has been laid out, so the text and line
            // count match the current bind.
            tv_desc.post(() -> {
                (tv_desc).setMaxLines(Integer.MAX_VALUE);
                tv_desc.setText(item.getContent());
            });
            tv_switch.setVisibility(View.VISIBLE);
        } else {
            tv_desc.post(() -> {
                // More than two lines folds the text and sets lengthCount. lengthCount keeps the
                // toggle visible on later binds, even when the line count then reads two or fewer.
                if (tv_desc.getLineCount() > 2) {
                    tv_switch.setVisibility(View.VISIBLE);
                    tv_switch.setText("全文");
                    item.setExpand(false);
                    (tv_desc).setMaxLines(2);
                    item.setLengthCount(true);
                } else if (item.isLengthCount()) {
                    tv_switch.setVisibility(View.VISIBLE);
                } else {
                    tv_switch.setVisibility(View.GONE);
                }
            });
        }


        // The listener is replaced on every bind. It flips the item's expand flag, and it updates
        // the line limit, toggle text and flag together so a later rebind shows the same state.
        tv_switch.setOnClickListener(v -> {
            Boolean Expand = !item.isExpand();
            tv_vertical.clearAnimation();
            tv_desc.clearAnimation();
            if (Expand) {  //展开
                tv_switch.setText("收起");
                (tv_desc).setMaxLines(Integer.MAX_VALUE);
                tv_desc.setText(item.getContent());
                item.setExpand(true);
            } else {
                tv_switch.setText("全文");
                (tv_desc).setMaxLines(2);
                tv_desc.setText(item.getContent());
                item.setExpand(false);
            }
            // Reports the click to the Sensors Data auto-tracking helper after the state change.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Converts dp to pixels truncated to int, e.g. 8dp at density 2.0 gives 16.
     */
    public int applyDimension(int size) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, mContext.getResources().getDisplayMetrics());
    }
}
