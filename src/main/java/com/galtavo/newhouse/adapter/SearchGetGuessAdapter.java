/*
 * Lists search suggestions, showing the new-house name of each SearchAllBean as one text row. The
 * list given to the constructor or to updateView is used directly, without copying, and updateView
 * refreshes every row.
 */
package com.galtavo.newhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.galtavo.newhouse.entity.SearchAllBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGetGuessAdapter extends RecyclerView.Adapter<SearchGetGuessAdapter.SearchHistoryViewHolder> {

    private List<SearchAllBean> dataList;
    private final LayoutInflater inflater;

    public SearchGetGuessAdapter(Context context, List<SearchAllBean> list) {
        this.dataList = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_layout_search_history,
                parent, false);
        return new SearchHistoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchHistoryViewHolder holder, final int position) {
        // Expects each entry to carry a NewHouseBean; its name is the only text shown.
        holder.content.setText(dataList.get(position).getNewHouseBean().getName());
    }

    public void updateView(List<SearchAllBean> list) {
        // Null becomes an empty list, so getItemCount can still call size.
        if (list == null) {
            dataList = new ArrayList<>();
        } else {
            dataList = list;
        }
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;

        /**
         * The content field is filled through the matching binding class.
         */
        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
