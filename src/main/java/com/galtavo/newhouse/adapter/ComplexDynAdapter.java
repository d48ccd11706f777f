/*
 * Shows a list of building update entries in a RecyclerView, each row with a date, a title and a
 * description read from ListBean objects. onCreateViewHolder inflates one row layout, and
 * DynViewHolder binds its views. onBindViewHolder then fills those views, taking the fields from
 * the building_* getters or, when comeFrom is COMEFROM_CMS, from update_time, name and content.
 * isShowAll decides how many rows appear and whether descriptions are cut to two lines.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TimeUtil;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.ComplexDynamicEntity;

import java.util.List;

public class ComplexDynAdapter extends RecyclerView.Adapter {

    /**
     * Only this value of comeFrom switches rows to the CMS fields; the three-argument constructor
     * leaves comeFrom at 0.
     */
    public static final int COMEFROM_CMS = 1;
    private final LayoutInflater inflater;

    private Context context;
    private List<ComplexDynamicEntity.DataBean.ListBean> dataList;
    private boolean isShowAll;
    private int comeFrom;

    public ComplexDynAdapter(Context mContext, List<ComplexDynamicEntity.DataBean.ListBean> list, boolean isShowAll) {
        this.context = mContext;
        this.dataList = list;
        this.isShowAll = isShowAll;
        inflater = LayoutInflater.from(mContext);
    }

    public ComplexDynAdapter(Context mContext, List<ComplexDynamicEntity.DataBean.ListBean> list, boolean isShowAll,int comeFrom) {
        this.context = mContext;
        this.dataList = list;
        this.isShowAll = isShowAll;
        this.comeFrom = comeFrom;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_old_complex_dyn, parent, false);
        return new DynViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplexDynamicEntity.DataBean.ListBean bean = dataList.get(position);
        DynViewHolder viewHolder = (DynViewHolder) holder;
        // A null entry clears the row, so a recycled holder shows no text from its last row.
        if (bean != null) {
            String date = bean.getBuilding_time();
            String title = bean.getBuilding_title();
            String content = bean.getBuilding_content();
            if (comeFrom == COMEFROM_CMS){
                // Appending "000" multiplies the value by 1000 as text, matching the millisecond
                // string passed in the fallback below; for example, 1600000000 becomes
                // "1600000000000".
                date = TimeUtil.GTMtoLocal(bean.update_time+"000");
                title = bean.name;
                content = bean.content;
            }
            // A null or empty date, or the literal string "null", falls back to the current time.
            if (!TextUtils.isEmpty(date) && !"null".equals(date)) {
                viewHolder.tvDate.setText(date.trim());
            } else {
                viewHolder.tvDate.setText(TimeUtil.GTMtoLocal("" + System.currentTimeMillis()));
            }
            // Title and content are trimmed, and null or empty values show as an empty string.
            viewHolder.tvTitle.setText(StringEmptyUtil.isEmptyDefault(title == null ? null : title.trim(), ""));

            if (isShowAll) {
                viewHolder.tvDesc.setText(StringEmptyUtil.isEmptyDefault(content == null ? null : content.trim(), ""));
            } else {
                // Collapsed mode cuts the description to two lines that end in an ellipsis.
                viewHolder.tvDesc.setMaxLines(2);
                viewHolder.tvDesc.setEllipsize(TextUtils.TruncateAt.END);
                viewHolder.tvDesc.setText(StringEmptyUtil.isEmptyDefault(content == null ? null : content.trim(), ""));
            }
        } else {
            viewHolder.tvDate.setText("");
            viewHolder.tvTitle.setText("");
            viewHolder.tvDesc.setText("");
        }


    }

    @Override
    public int getItemCount() {
        // In collapsed mode at most three rows show: a list of 5 gives 3, and a list of 2 gives 2.
        // dataList must not be null.
        if (isShowAll) {
            return dataList.size();
        } else {
            return Math.min(3, dataList.size());
        }
    }


    static class DynViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.view_vertical)
        View viewVertical;
        @BindView(R.id.ll_view)
        LinearLayout llView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        DynViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
