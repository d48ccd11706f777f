/*
 * Shows a list of MapItem names in a RecyclerView, one text row per item. Each row is inflated
 * from one layout and bound by ButterKnife in the holder constructor. It is then filled by
 * position from the list given to the constructor, which the adapter keeps by reference.
 */
package com.zhuge.common.adapter;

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
import com.zhuge.common.R2;
import com.zhuge.common.entity.MapItem;

import java.util.List;

public class CmsBaiduPopwindowAdapter extends RecyclerView.Adapter<CmsBaiduPopwindowAdapter.PopwindowViewHolder> {

    private List<MapItem> dataList;
    private final LayoutInflater mInflater;

    public CmsBaiduPopwindowAdapter(Context context , List<MapItem> dataList){
        this.dataList = dataList;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PopwindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View view = mInflater.inflate(R.layout.item_baidu_popwindow, parent, false);
        return new PopwindowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopwindowViewHolder holder, int position) {
        // The index is the adapter position, so the list must not change size without the adapter
        // being notified.
        holder.mSortItemText.setText(dataList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class PopwindowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.sort_item_text)
        TextView mSortItemText;

        public PopwindowViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills mSortItemText once per holder, so every later bind
            // of a reused holder can use it directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
