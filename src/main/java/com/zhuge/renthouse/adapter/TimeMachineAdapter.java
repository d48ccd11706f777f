/*
 * Shows a list of MarkerViewEntity items with a single row layout, item_marker_view, and puts each
 * entity's name and unit price into that row. Views are created in onCreateViewHolder, where
 * TimeViewHolder binds its two TextViews in its constructor, and onBindViewHolder then fills them
 * by position.
 */
package com.zhuge.renthouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.entity.MarkerViewEntity;

import java.util.List;

public class TimeMachineAdapter extends RecyclerView.Adapter {


    /**
     * The list is kept by reference, so changes made by its owner appear only after the owner
     * notifies the adapter.
     */
    private List<MarkerViewEntity> dataList;

    private final LayoutInflater mInflater;

    public TimeMachineAdapter(List<MarkerViewEntity> dataList, Context context) {
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        final View view = mInflater.inflate(R.layout.item_marker_view, parent, false);

        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TimeViewHolder vh = (TimeViewHolder) holder;

        MarkerViewEntity marker = dataList.get(position);

        vh.mTvName.setText(marker.getName());
        vh.mTvUnit.setText(marker.getUnitPrice());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static
    class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(5879)
        TextView mTvName;
        @BindView(5988)
        TextView mTvUnit;

        TimeViewHolder(View view) {
            super(view);
            // Fills mTvName and mTvUnit; this must happen before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
