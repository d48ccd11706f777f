/*
 * Shows the display text of each SearchType as a tag in a RecyclerView. A tap on a tag is reported
 * by position to an OnRecyclerViewListener, whose callback is named for deleting that tag. Each
 * holder keeps the position it was last bound to, and the click lambda reads that position at tap
 * time. Every click is also passed to SensorsDataAutoTrackHelper for tracking.
 */
package com.zhuge.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.model.SearchType;

import java.util.List;

public class FilterTagsAdapter extends RecyclerView.Adapter<FilterTagsAdapter.TagsViewHolder> {
    private Context context;
    private List<SearchType> list;
    private OnRecyclerViewListener onRecyclerViewListener;

    public FilterTagsAdapter(Context context, List<SearchType> drawerLayoutRight) {
        this.context = context;
        this.list = drawerLayoutRight;
    }

    @Override
    public TagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_tags_item_layout, null);
        return new TagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagsViewHolder holder, int position) {
        String value = list.get(position).getShowContent();
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Null or empty text becomes "" and hides the tag with GONE, so it takes no space.
        // Non-empty text makes the tag visible again, which matters for recycled holders.
        holder.tagText.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        holder.tagText.setText(value);
        // Stored on each bind because the click listener is attached once in the constructor and
        // has to report the holder's current item.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * A non-static inner class, so the click lambda reads the adapter's listener field at tap
     * time, and a listener set after the holders exist still takes effect.
     */
    class TagsViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        int position;
        public TagsViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView)itemView.findViewById(R.id.filter_tag_item_text);
            tagText.setOnClickListener(v -> {
                // With no listener set, a tap only reaches the tracking call.
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onTagsItemDeleteClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public interface OnRecyclerViewListener {
        void onTagsItemDeleteClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
