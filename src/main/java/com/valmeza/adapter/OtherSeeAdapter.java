/*
 * Shows the names of recommended entries as tappable text rows and reports taps with the row
 * index. The row layout depends on the viewType field set in the constructor. Each row's position
 * is stored as the tag of its text view, and onClick passes it to the listener along with the
 * clickPosition value supplied when the listener was registered.
 */
package com.valmeza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.entity.SearchOtherSeeEntity;

import java.util.List;

/**
 * 类描述：房列表为您推荐adapter
 */
@NBSInstrumented
public class OtherSeeAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private List<SearchOtherSeeEntity.DataBean> items;
    OnItemClickListener itemClickListener;
    private final LayoutInflater inflater;
    //点击下标
    private int clickPosition;

    /**
     * The constructor always overwrites this initial 1.
     */
    private int viewType = 1;

    public OtherSeeAdapter(Context context, List<SearchOtherSeeEntity.DataBean> items,int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent,viewType);
    }
    public SearchHistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType){
        SearchHistoryViewHolder holder = null;
        // Only 2 selects the tag layout; every other value, including 1, uses the default history
        // layout.
        if (this.viewType==2) {
            View view = inflater.inflate(R.layout.item_layout_search_history_houselist_tag, parent, false);
            holder = new SearchHistoryViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_layout_search_history, parent, false);
            holder = new SearchHistoryViewHolder(view);
        }
        holder.content.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchHistoryViewHolder) holder, position);
    }
    public void bindViewHolder(SearchHistoryViewHolder holder, int position){
        holder.content.setText(items.get(position).getName());
        // The position is boxed into the tag on every bind, so a recycled view always carries its
        // current row.
        holder.content.setTag(position);
    }
    @Override
    public int getItemCount() {
        // items must not be null.
        return items.size();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Object tag = v.getTag();
        if(tag!=null && itemClickListener!=null){
            // Unboxes the Integer tag set in bindViewHolder.
            int position = (int) tag;
            itemClickListener.onItemClick(clickPosition,position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setOnItemClickListener(OnItemClickListener listener, int clickPosition){
        this.itemClickListener = listener;
        this.clickPosition = clickPosition;
    }


    public interface OnItemClickListener{
        public void onItemClick(int clickPosition, int position);
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.content)
        TextView content;
        public SearchHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
