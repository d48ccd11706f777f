/*
 * Lists new-house entries in a RecyclerView, mixing date header rows in with house rows. The
 * layout type stored in each entry's list bean decides the row kind. Type 1 inflates a header
 * holder showing the period text; any other type inflates a single-house holder, which the parent
 * adapter's bindSingleItem fills. The models list and inflater come from NewHouseAdapter.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.model.NHListModel;

import java.util.List;

/**
 * 新楼盘列表adapter
 */

public class NHBrowseAdapter extends NewHouseAdapter {

    public NHBrowseAdapter(Context context, List<NHListModel> models) {
        super(context,models);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type is what onCreateViewHolder receives, so an entry's layout type alone
        // decides its holder class.
        return models.get(position).getListBean().getItemLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        /**
         * 1 日期
         */
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_recycleview_zhugesay, parent, false);
            viewHolder = new DayViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_nh_layout, parent, false);
            viewHolder = new SingleViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NHListModel listModel = models.get(position);
        // Branching on the holder class, rather than reading the type again, keeps binding in line
        // with the holder chosen at creation.
        if (holder instanceof DayViewHolder) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            NHListModel listModel1 = models.get(position);
            dayViewHolder.tv_day.setText(listModel1.getListBean().getPeriodDesc());
        } else {
            bindSingleItem((SingleViewHolder)holder, listModel.getListBean());
        }
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item)
        TextView tv_day;

        public DayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
