/*
 * Shows a list of MapItem names as rows in a RecyclerView, one row per item. onCreateViewHolder
 * inflates the same row layout for every position and wraps it in a holder whose text view
 * ButterKnife binds. onBindViewHolder then writes the item's name into that view. The list is kept
 * by reference and read on each bind and count.
 */
package com.valmeza.cms.newhouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmeza.R;
import com.valmeza.cms.newhouse.entity.MapItem;

import java.util.List;

public class CmsBaiduPopwindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MapItem> items;

    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns PopwindowViewHolder.
        PopwindowViewHolder viewHolders = (PopwindowViewHolder) viewHolder;
        bindPopwindowViewHolder(viewHolders, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPopwindowViewHolder(viewGroup, i);
    }

    public CmsBaiduPopwindowAdapter(Context context, List<MapItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public PopwindowViewHolder createPopwindowViewHolder(ViewGroup parent,
                                                         int viewType) {
        // Passing parent with false takes the parent's layout parameters without attaching the
        // row; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_cms_baidu_popwindow,
                parent, false);
        return new PopwindowViewHolder(view);
    }

    public void bindPopwindowViewHolder(PopwindowViewHolder holder,
                                        int position) {
        holder.mSortItemText.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PopwindowViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sort_item_text)
        TextView mSortItemText;

        public PopwindowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
