/*
 * Shows search history entries in a RecyclerView, one text row per entry. Rows are inflated from
 * the history layout and bound through ButterKnife, and each bound row displays the entry's show
 * content. updateView swaps in a whole new list and redraws it, and getItem gives callers the
 * entry at a given position.
 */
package com.galtavo.mapsearch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.entity.AllSearchEntity;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;

import java.util.ArrayList;
import java.util.List;

public class MapSearchHistoryRecordAdapter extends RecyclerView.Adapter<MapSearchHistoryRecordAdapter.MapSearchHistoryViewHolder> {

    private List<AllSearchEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;

    public MapSearchHistoryRecordAdapter(Context mContext, List<AllSearchEntity.DataBean.ListBean> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MapSearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it. RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.map_search_history_layout, parent, false);
        return new MapSearchHistoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MapSearchHistoryViewHolder holder, int position) {
        holder.content.setText(dataList.get(position).getShowContent());
    }

    /**
     * Replaces the list reference rather than copying it. A null list becomes an empty one, so
     * getItemCount keeps returning 0 instead of failing.
     */
    public void updateView(List<AllSearchEntity.DataBean.ListBean> newList) {
        if (newList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList = newList;
        }
        notifyDataSetChanged();
    }

    public AllSearchEntity.DataBean.ListBean getItem(int position) {
        // Returns null only for an empty list. A position past the end of a non-empty list still
        // throws from List.get.
        if(dataList.size() > 0) return dataList.get(position);
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MapSearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.map_history_content)
        TextView content;

        public MapSearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
