/*
 * Shows hot-search entries in a RecyclerView, one title per row. The list passed in is held by
 * reference. updateView replaces it, treating null as empty, then redraws all rows. Each row's
 * single TextView is looked up once in the holder and rewritten on every bind.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.AllSearchHotEntity;

import java.util.ArrayList;
import java.util.List;

public class AllSearchHotAdapter extends RecyclerView.Adapter<AllSearchHotAdapter.AllSearchHistoryViewHolder> {

    private List<AllSearchHotEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;

    public AllSearchHotAdapter(Context context, List<AllSearchHotEntity.DataBean.ListBean> list) {
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AllSearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.all_search_item_layout_search_hot, parent, false);
        return new AllSearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllSearchHistoryViewHolder holder, int position) {
        AllSearchHotEntity.DataBean.ListBean listBean = dataList.get(position);
        // Only the title is used; no other field of the entry affects the row.
        holder.content.setText(listBean.getTitle());
    }

    public void updateView(List<AllSearchHotEntity.DataBean.ListBean> list) {
        // Substituting an empty list keeps getItemCount from reading null.
        if (null == list) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = list;
        }
        // No finer change information is kept, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class AllSearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.content)
        TextView content;

        public AllSearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
