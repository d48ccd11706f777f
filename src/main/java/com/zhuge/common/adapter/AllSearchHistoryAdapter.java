/*
 * Lists search-history entries in a RecyclerView and picks each row's text from the entry's house
 * type, keyword and type name and from a home-mode flag. Rows are built with the view holder
 * nested in SearchHistoryAdapter. updateView swaps in a new list and redraws. setIsHome only
 * changes the flag, which takes effect at the next bind.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.entity.AllSearchEntity;

import java.util.ArrayList;
import java.util.List;

public class AllSearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private List<AllSearchEntity.DataBean.ListBean> dataList;
    private final LayoutInflater inflater;
    /**
     * Defaults to false, and only setIsHome changes it.
     */
    private boolean isHome;

    public AllSearchHistoryAdapter(Context context, List<AllSearchEntity.DataBean.ListBean> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SearchHistoryAdapter.SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_search_item_layout_search_history, parent, false);
        return new SearchHistoryAdapter.SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryAdapter.SearchHistoryViewHolder holder, int position) {
        AllSearchEntity.DataBean.ListBean listBean = dataList.get(position);
        // Without a house type only the keyword is shown. With one, home mode shows
        // getShowContent. Otherwise the row shows the keyword, joined to the type name with "-"
        // when that name is non-empty, e.g. keyword "A" and type name "B" give "A-B".
        if (TextUtils.isEmpty(listBean.getHouse_type())){
            holder.content.setText(listBean.getKeyword());
        }else {
            if (isHome){
                holder.content.setText(listBean.getShowContent());
            }else {
                if (!TextUtils.isEmpty(listBean.getType_name())){
                    holder.content.setText(listBean.getKeyword()+"-"+listBean.getType_name());
                }else {
                    holder.content.setText(listBean.getKeyword());
                }
            }
        }
    }

    public void updateView(List<AllSearchEntity.DataBean.ListBean> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder have a list to
        // read after this call.
        if (null == list) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = list;
        }
        notifyDataSetChanged();
    }

    public AllSearchEntity.DataBean.ListBean getItem(int position) {
        // Returns null for an empty list; for a non-empty list the position must still be in
        // range.
        if (dataList.size()>0){
            return dataList.get(position);
        }else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.content)
        TextView content;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
