/*
 * Shows search-hot entries in a RecyclerView, one row per entry, with the entry's title in the
 * row's single TextView. The adapter keeps the list reference it is given. updateView swaps in a
 * new list, or an empty one for null, and redraws every row. getItem reads an entry back by
 * position.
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

import com.zhuge.common.entity.AllSearchHotEntity;
import com.galtavo.mapsearch.R;
import com.galtavo.mapsearch.R2;

import java.util.ArrayList;
import java.util.List;

public class MapSearchHotRecordAdapter extends RecyclerView.Adapter<MapSearchHotRecordAdapter.MapSearchHotViewHolder> {
    private List<AllSearchHotEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;

    /**
     * The list is kept as given; a null list here makes getItemCount throw, since only updateView
     * replaces null with an empty list.
     */
    public MapSearchHotRecordAdapter(Context context, List<AllSearchHotEntity.DataBean.ListBean> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MapSearchHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.map_search_history_layout, parent, false);
        return new MapSearchHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MapSearchHotViewHolder holder, int position) {
        AllSearchHotEntity.DataBean.ListBean listBean = dataList.get(position);
        holder.content.setText(listBean.getTitle());
    }

    public void updateView(List<AllSearchHotEntity.DataBean.ListBean> dates) {
        if (dates == null) {
            dataList = new ArrayList<>();
        } else {
            dataList = dates;
        }
        // The whole list may have changed, so every row is redrawn rather than single items.
        notifyDataSetChanged();
    }

    /**
     * Returns null only when the list is empty; on a non-empty list an out-of-range position still
     * throws from List.get.
     */
    public AllSearchHotEntity.DataBean.ListBean getItem(int position) {
        AllSearchHotEntity.DataBean.ListBean listBean = null;
        if (dataList.size() > 0) {
            listBean = dataList.get(position);
        }

        return listBean;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MapSearchHotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.map_history_content)
        TextView content;

        public MapSearchHotViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated content field from the row view; onBindViewHolder relies on it
            // being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
