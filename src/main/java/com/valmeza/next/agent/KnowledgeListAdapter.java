/*
 * Shows knowledge-base rows (icon, title, description, divider) in a RecyclerView, with
 * descriptions collapsed to two lines and an arrow that expands them when the text overflows.
 * Expanded and overflowing rows are tracked by row id in two sets that outlive view recycling, so
 * a rebound holder gets its state back. Binding applies the stored state at once, then posts a
 * check that runs after the text is laid out and decides whether the arrow shows. Icons come from
 * bundled drawables when the icon value names one, and otherwise Glide loads them from the
 * resolved URL.
 */
package com.valmeza.next.agent;

import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmeza.next.R;
import com.valmeza.next.util.UrlUtils;
import com.valmeza.next.util.ViewPressFeedback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.ViewHolder> {

    public static class Row {
        private final String id;
        private final String title;
        private final String desc;
        private final String iconUrl;

        public Row(String id, String title, String desc, String iconUrl) {
            // A null id becomes empty so it can still key the id sets; rows that share an id also
            // share their expanded state.
            this.id = id == null ? "" : id;
            this.title = title;
            this.desc = desc;
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * Line limit for a collapsed description, and the count isDescOverflowing compares against.
     */
    private static final int COLLAPSED_MAX_LINES = 2;

    private final List<Row> items = new ArrayList<>();
    /**
     * Ids of rows shown expanded; submitList does not clear it, so a row whose id was seen before
     * keeps its state.
     */
    private final Set<String> expandedIds = new HashSet<>();
    /**
     * Ids whose description overflowed or is expanded, cached so the arrow can show at once on
     * rebind, before the text has been measured.
     */
    private final Set<String> canExpandIds = new HashSet<>();
    /**
     * When false, the last row hides its divider.
     */
    private boolean showLastDivider;

    public void setShowLastDivider(boolean show) {
        showLastDivider = show;
    }

    /**
     * Replaces all rows and redraws the whole list; neither id set is cleared.
     */
    public void submitList(List<Row> rows) {
        items.clear();
        if (rows != null) {
            items.addAll(rows);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_knowledge, parent, false);
        ViewPressFeedback.bindScale(view, 1f, 0.72f);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Row row = items.get(position);
        holder.titleView.setText(row.getTitle());
        holder.descView.setText(row.getDesc());
        bindIcon(holder, row.getIconUrl());

        final boolean expanded = expandedIds.contains(row.getId());
        // The description view is tagged with the row id so the posted check below can tell
        // whether the holder was rebound to another row before it ran.
        holder.descView.setTag(row.getId());
        holder.dividerView.setVisibility(
                position == items.size() - 1 && !showLastDivider ? View.GONE : View.VISIBLE);
        // A recycled view may still carry alpha or scale changes from earlier, so they are reset
        // to normal here.
        holder.itemView.setAlpha(1f);
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
        // Uses the cached arrow visibility without animation; the real overflow test needs a
        // laid-out TextView, so it runs in the post below.
        applyExpandedState(holder, expanded, canExpandIds.contains(row.getId()), false);
        holder.descView.post(new Runnable() {
            @Override
            public void run() {
                // Stops if the holder now shows a different row.
                if (!TextUtils.equals(String.valueOf(holder.descView.getTag()), row.getId())) {
                    return;
                }
                // An expanded row keeps its arrow even though its text no longer overflows, so it
                // can still be collapsed.
                boolean arrowVisible = expandedIds.contains(row.getId())
                        || isDescOverflowing(holder.descView);
                if (arrowVisible) {
                    canExpandIds.add(row.getId());
                } else {
                    canExpandIds.remove(row.getId());
                }
                applyArrow(holder, expandedIds.contains(row.getId()), arrowVisible, false);
            }
        });

        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no description never toggle.
                if (TextUtils.isEmpty(row.getDesc())) {
                    return;
                }
                // An expanded row always collapses; a collapsed row expands only if overflow was
                // cached or is measured now, and otherwise the tap does nothing.
                if (expandedIds.contains(row.getId())) {
                    expandedIds.remove(row.getId());
                } else if (canExpandIds.contains(row.getId())
                        || isDescOverflowing(holder.descView)) {
                    expandedIds.add(row.getId());
                    canExpandIds.add(row.getId());
                } else {
                    return;
                }
                // After a toggle the arrow is always shown and rotates with animation to its new
                // angle.
                applyExpandedState(holder, expandedIds.contains(row.getId()), true, true);
                // Requesting layout on the item and its parent after the current frame lets the
                // list remeasure the row's new height.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.itemView.requestLayout();
                        View parent = (View) holder.itemView.getParent();
                        if (parent != null) {
                            parent.requestLayout();
                        }
                    }
                });
            }
        };
        holder.itemView.setOnClickListener(toggle);
        holder.arrowView.setOnClickListener(toggle);
    }

    /**
     * A bundled drawable wins; otherwise the URL is resolved and loaded, and an empty result or
     * one that still starts with /assets/ falls back to the graph icon. Clearing Glide first stops
     * an older request for a recycled view from overwriting the local image.
     */
    private static void bindIcon(ViewHolder holder, String iconUrl) {
        int localIcon = localKnowledgeIcon(iconUrl);
        if (localIcon != 0) {
            Glide.with(holder.itemView).clear(holder.iconView);
            holder.iconView.setImageResource(localIcon);
            return;
        }

        String resolvedIconUrl = UrlUtils.resolveFilesUrl(iconUrl);
        if (TextUtils.isEmpty(resolvedIconUrl) || resolvedIconUrl.startsWith("/assets/")) {
            Glide.with(holder.itemView).clear(holder.iconView);
            holder.iconView.setImageResource(R.drawable.kb_icon_graph);
            return;
        }

        Glide.with(holder.itemView)
                .load(resolvedIconUrl)
                .placeholder(R.drawable.kb_icon_graph)
                .error(R.drawable.kb_icon_graph)
                .into(holder.iconView);
    }

    /**
     * Maps an icon value to a bundled drawable id, or returns 0 when it must be loaded remotely.
     * Empty input gives the graph icon; for example " kb-icon-qa.png" is trimmed and gives the qa
     * icon, and "/assets/x.png" gives the graph icon.
     */
    private static int localKnowledgeIcon(String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return R.drawable.kb_icon_graph;
        }

        String value = iconUrl.trim();
        if (value.contains("kb-icon-qa") || value.endsWith("kb_icon_qa")) {
            return R.drawable.kb_icon_qa;
        }
        if (value.contains("kb-icon-graph")
                || value.endsWith("kb_icon_graph")
                || value.startsWith("/assets/")) {
            return R.drawable.kb_icon_graph;
        }
        return 0;
    }

    private static void applyExpandedState(
            ViewHolder holder, boolean expanded, boolean arrowVisible, boolean animateArrow) {
        // Expanded removes the line limit and the ellipsis; collapsed clamps the text to two lines
        // ending in an ellipsis.
        if (expanded) {
            holder.descView.setMaxLines(Integer.MAX_VALUE);
            holder.descView.setEllipsize(null);
        } else {
            holder.descView.setMaxLines(COLLAPSED_MAX_LINES);
            holder.descView.setEllipsize(TextUtils.TruncateAt.END);
        }

        applyArrow(holder, expanded, arrowVisible, animateArrow);
    }

    private static void applyArrow(
            ViewHolder holder, boolean expanded, boolean arrowVisible, boolean animate) {
        holder.arrowView.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);
        // The arrow points to -90 degrees when expanded and to 90 when collapsed.
        float targetRotation = expanded ? -90f : 90f;

        // Cancels any running rotation so a fast second tap or a rebind cannot finish an old
        // animation over the new angle.
        holder.arrowView.animate().cancel();
        // Visibility was just set above, so only a visible arrow animates; a hidden one jumps
        // straight to its angle.
        if (animate && holder.arrowView.getVisibility() == View.VISIBLE) {
            holder.arrowView.animate()
                    .rotation(targetRotation)
                    .setDuration(160)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            holder.arrowView.setRotation(targetRotation);
        }
    }

    /**
     * Needs a measured Layout, so it returns false before layout or for empty text. The text
     * overflows when it has more than two lines, or when the last line ends in an ellipsis, which
     * is how clipped text shows up once maxLines is 2.
     */
    private static boolean isDescOverflowing(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null || TextUtils.isEmpty(textView.getText())) {
            return false;
        }
        if (layout.getLineCount() > COLLAPSED_MAX_LINES) {
            return true;
        }
        int lastLine = layout.getLineCount() - 1;
        return lastLine >= 0 && layout.getEllipsisCount(lastLine) > 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;
        private final TextView descView;
        private final ImageView arrowView;
        private final View dividerView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            arrowView = itemView.findViewById(R.id.iv_kb_arrow);
            dividerView = itemView.findViewById(R.id.view_kb_divider);
        }
    }
}
