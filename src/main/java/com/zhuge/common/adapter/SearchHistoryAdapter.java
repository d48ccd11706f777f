/*
 * Shows saved search history entries, one row each, with the text each SearchHistory gives through
 * getShowContent. The list is set once in the constructor and never replaced here.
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
import com.zhuge.common.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private List<SearchHistory> dataList;
    private final LayoutInflater inflater;

    /**
     * The caller's list is stored by reference. Changes made to it later only appear after the
     * owner calls one of the notify methods.
     */
    public SearchHistoryAdapter(Context context, List<SearchHistory> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_layout_search_history, parent, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, final int position) {
        // The row text comes only from getShowContent, so what a history row shows depends on how
        // that method builds it.
        holder.content.setText(dataList.get(position).getShowContent());
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {


        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R2.id.content)
        TextView content;

    }

}
