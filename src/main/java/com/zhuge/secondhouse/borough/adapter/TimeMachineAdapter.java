/*
 * Shows a list of MarkerViewEntity rows, each with a name and a unit price, in a RecyclerView.
 * Every row uses the same marker layout, and the holder gets its two text views through
 * ButterKnife, which looks up the matching generated binding class.
 */
package com.zhuge.secondhouse.borough.adapter;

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
import com.zhuge.secondhouse.R2;

import java.util.List;

public class TimeMachineAdapter extends RecyclerView.Adapter {
    /**
     * The list is held as passed, not copied, and is read directly in getItemCount and
     * onBindViewHolder.
     */
    private List<MarkerViewEntity> dataList;
    private final LayoutInflater mInflater;

    public TimeMachineAdapter(List<MarkerViewEntity> dataList, Context mContext) {
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the common module's R, while the holder's view ids come from this
        // module's R2; the ids must exist in this layout for binding to succeed.
        View view = mInflater.inflate(R.layout.item_marker_view, parent , false);
        return new TimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TimeViewHolder.
        TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
        MarkerViewEntity markerViewEntity = dataList.get(position);
        timeViewHolder.mTvName.setText(markerViewEntity.getName());
        // The unit price is put into the view as returned by the entity, with no formatting added
        // here.
        timeViewHolder.mTvUnit.setText(markerViewEntity.getUnitPrice());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_unit)
        TextView mTvUnit;

        /**
         * Binding inside the constructor means both text views are set before onBindViewHolder
         * first uses them.
         */
        TimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
