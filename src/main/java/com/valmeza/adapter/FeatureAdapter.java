/*
 * Shows a list of feature strings in a RecyclerView, one layout_feature view per entry.
 * onBindViewHolder writes each string, with an empty fallback, and sets one of two background
 * drawables according to the variant chosen at construction.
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

import com.valmeza.R;
import com.valmeza.utils.StringEmptyUtil;

import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private Context context;
    private List<String> items;
    /**
     * Picks the background: 1 selects features_background_f6f6f6, and any other value, including
     * the 0 left by the two-argument constructor, selects features_background.
     */
    private int variant;

    public FeatureAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public FeatureAdapter(Context context, List<String> items, int variant) {
        this.context = context;
        this.items = items;
        this.variant = variant;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the root view of layout_feature are not
        // applied to the inflated view.
        View inflate = inflater.inflate(R.layout.layout_feature, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String item = items.get(position);
        viewHolder.tvFeature.setText(StringEmptyUtil.isEmptyDefault(item, ""));
        // Both branches set a background, so a recycled holder always carries this adapter's
        // variant.
        if (variant == 1) {
            viewHolder.tvFeature.setBackgroundResource(R.drawable.features_background_f6f6f6);
        } else {
            viewHolder.tvFeature.setBackgroundResource(R.drawable.features_background);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_feature)
        TextView tvFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
