/*
 * Lists guessed search keywords, one text row per SearchAllBean. The list can be swapped through
 * updateView, which also redraws every row.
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
import com.zhuge.common.bean.SearchAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:搜索猜你想搜Adapter
 */
public class SearchGetGuessAdapter extends RecyclerView.Adapter<SearchGetGuessAdapter.SearchHistoryViewHolder> {

    private List<SearchAllBean> dataList;
    private final LayoutInflater inflater;

    /**
     * The list is kept by reference and not checked for null, so it must be non-null until
     * updateView replaces it.
     */
    public SearchGetGuessAdapter(Context context, List<SearchAllBean> dataList) {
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
        // Each bean must carry a keyword bean, because its keyword is read with no null check.
        holder.content.setText(dataList.get(position).getKeywordBean().getKeyword());
    }

    /**
     * A null argument becomes an empty list, so getItemCount returns 0 instead of failing. The
     * given list is stored as-is, not copied.
     */
    public void updateView(List<SearchAllBean> dataList) {
        if (dataList == null) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = dataList;
        }
        // Redraws every row, because no finer change notice is computed.
        notifyDataSetChanged();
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
