/*
 * Lists MapItem names in a RecyclerView, one text row each, inflated from
 * item_cms_baidu_popwindow. The adapter keeps the caller's list and reads it at each bind.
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

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.entity.MapItem;

import java.util.List;

public class CmsBaiduPopwindowAdapter extends RecyclerView.Adapter<CmsBaiduPopwindowAdapter.PopwindowViewHolder> {
    private List<MapItem> dataList;
    private final LayoutInflater mInflater;

    public CmsBaiduPopwindowAdapter(Context context, List<MapItem> dataList) {
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PopwindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cms_baidu_popwindow, parent, false);
        return new PopwindowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopwindowViewHolder holder, int position) {
        // Only the item's name is shown in the row.
        holder.mSortItemText.setText(dataList.get(position).name);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read without a check.
        return dataList.size();
    }

    /**
     * The text view is found through ButterKnife when the holder is built.
     */
    class PopwindowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.sort_item_text)
        TextView mSortItemText;

        public PopwindowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
