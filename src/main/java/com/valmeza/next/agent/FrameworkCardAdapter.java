/*
 * RecyclerView adapter that shows a list of framework cards, each with a colored accent bar, a
 * title in the same color and a keywords line. submitList replaces the whole list and redraws
 * every card. onCreateViewHolder sets each card's margins and shadow, and onBindViewHolder fills
 * in the color and text for the card's position.
 */
package com.valmeza.next.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeza.next.R;
import com.valmeza.next.model.FrameworkItem;
import com.valmeza.next.util.CssColorParser;
import com.valmeza.next.util.PurpleShadow;

import java.util.ArrayList;
import java.util.List;

public class FrameworkCardAdapter extends RecyclerView.Adapter<FrameworkCardAdapter.ViewHolder> {
    /**
     * Fully opaque ARGB color passed as the fallback to CssColorParser when an item's color string
     * is parsed.
     */
    private static final int DEFAULT_COLOR = 0xFF5B67F1;

    private final List<FrameworkItem> items = new ArrayList<>();

    /**
     * The list is copied into this adapter, so later changes to the caller's list are not seen;
     * null clears the list. notifyDataSetChanged rebinds every visible card.
     */
    public void submitList(List<FrameworkItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_framework_card, parent, false);
        // Four density-independent pixels in screen pixels; at density 2.5 this gives round(10.0)
        // = 10 px on each side.
        int margin = Math.round(4 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        // The shadow size scales with density in the same way: 2 dp, which is 5 px at density 2.5,
        // with the 0.04f argument.
        PurpleShadow.applyBlack(view, 2 * parent.getResources().getDisplayMetrics().density, 0.04f);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FrameworkItem item = items.get(position);
        // The same color drives both the accent background and the title text, so the two always
        // match.
        int color = CssColorParser.parseOrFallback(item.getColor(), DEFAULT_COLOR);
        holder.accentView.setBackgroundColor(color);
        holder.titleView.setText(item.getTitle());
        holder.titleView.setTextColor(color);
        holder.keywordsView.setText(item.getKeywords());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the three child views found once per inflated card so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View accentView;
        private final TextView titleView;
        private final TextView keywordsView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            accentView = itemView.findViewById(R.id.view_card_accent);
            titleView = itemView.findViewById(R.id.tv_framework_title);
            keywordsView = itemView.findViewById(R.id.tv_framework_keywords);
        }
    }
}
