/*
 * Feeds a RecyclerView with public skill cards and reports taps through a Listener the host sets.
 * submitList copies the list and also records each item's id and expanded flag; a later submit
 * with the same ids and flags in the same order is ignored, so only those changes trigger a full
 * rebind. onCreateViewHolder sets up press feedback, the avatar shadow and an oval avatar clip
 * once per view. onBindViewHolder then fills name, avatar, grade badge, performance, verified and
 * usage labels, description, tags and author. A collapsed expandable description ends in a
 * tappable expand word, handled by a shared movement method that reacts only to touches on that
 * span.
 */
package com.valmeza.next.drawer;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmeza.next.R;
import com.valmeza.next.model.PublicSkill;
import com.valmeza.next.util.PurpleShadow;
import com.valmeza.next.util.SkillAuthorGrade;
import com.valmeza.next.util.ViewPressFeedback;
import com.valmeza.next.widget.ExpertTagsView;

import java.util.ArrayList;
import java.util.List;

/** 侧边栏 · 公域技能列表 */
public class DrawerSkillAdapter extends RecyclerView.Adapter<DrawerSkillAdapter.ViewHolder> {

    /**
     * onSkillClick is sent for taps on the whole card, onExpandClick only for taps on the inline
     * expand word of a collapsed description.
     */
    public interface Listener {
        void onSkillClick(@NonNull PublicSkill item);

        void onExpandClick(@NonNull PublicSkill item);
    }

    private final List<PublicSkill> items = new ArrayList<>();
    /**
     * Snapshot of ids and expanded flags taken at submit time, parallel to items by index; because
     * the flags are copied, it still detects a change when the caller flips isExpanded on the same
     * PublicSkill objects and submits them again.
     */
    private final List<String> boundSkillIds = new ArrayList<>();
    private final List<Boolean> boundExpanded = new ArrayList<>();
    /**
     * May be null; every callback checks it before calling.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void submitList(List<PublicSkill> list) {
        // Null is treated as an empty list, which clears the adapter unless it is already empty.
        if (list == null) list = new ArrayList<>();
        // Example: bound ids [a, b] with flags [false, false]; submitting [a, b] with b now
        // expanded differs at index 1 and rebinds, while the same ids and flags return here
        // without notifying. Changes to other fields, such as name or usage count alone, are not
        // detected.
        if (sameBoundList(list)) return;
        items.clear();
        items.addAll(list);
        boundSkillIds.clear();
        boundExpanded.clear();
        for (PublicSkill item : items) {
            boundSkillIds.add(item.getId());
            boundExpanded.add(item.isExpanded());
        }
        // Full refresh; there is no per-item diffing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer_skill, parent, false);
        // Applied once per created view rather than per bind, so recycled rows keep it.
        ViewPressFeedback.bindScale(v, 0.99f, 0.92f);
        ViewHolder holder = new ViewHolder(v);
        // The shadow size is 3dp converted to pixels, e.g. 6px at density 2.0.
        float density = parent.getResources().getDisplayMetrics().density;
        PurpleShadow.apply(holder.avatarRing, 3f * density, 0.12f, true);
        holder.avatarRing.setClipToOutline(false);
        holder.avatarView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                // The oval follows the view's current bounds; Math.max keeps the rectangle
                // non-negative.
                outline.setOval(0, 0, Math.max(view.getWidth(), 0), Math.max(view.getHeight(), 0));
            }
        });
        holder.avatarView.setClipToOutline(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PublicSkill item = items.get(position);
        // An empty name falls back to getDisplayName.
        holder.nameView.setText(item.getName().isEmpty() ? item.getDisplayName() : item.getName());

        // The same drawable serves as placeholder and error image, so a missing or failed avatar
        // still shows the circle background.
        Glide.with(holder.itemView)
                .load(item.getAvatar())
                .placeholder(R.drawable.bg_avatar_circle)
                .error(R.drawable.bg_avatar_circle)
                .circleCrop()
                .into(holder.avatarView);

        // A null result means no grade and hides the badge below.
        SkillAuthorGrade.Badge grade = SkillAuthorGrade.resolve(item);
        boolean hasGrade = grade != null;
        boolean hasPerformance = !TextUtils.isEmpty(item.getMonthlyPerformance());
        boolean verified = item.isVerified();
        // The scroll row hides only when badge, performance and verified are all absent; usage
        // count is not part of this check.
        holder.perfScroll.setVisibility(hasGrade || hasPerformance || verified ? View.VISIBLE : View.GONE);

        // Each branch sets visibility explicitly because holders are recycled and may still show a
        // previous item's state.
        if (hasGrade) {
            holder.badgeLayout.setVisibility(View.VISIBLE);
            holder.badgeLayout.setBackgroundResource(grade.backgroundRes);
            holder.badgeText.setText(grade.label);
            holder.badgeLeft.setImageResource(grade.decorLeftRes);
            holder.badgeRight.setImageResource(grade.decorRightRes);
        } else {
            holder.badgeLayout.setVisibility(View.GONE);
        }

        if (hasPerformance) {
            holder.performanceView.setVisibility(View.VISIBLE);
            holder.performanceView.setText(
                    holder.itemView.getContext().getString(
                            R.string.drawer_monthly_performance,
                            item.getMonthlyPerformance()));
        } else {
            holder.performanceView.setVisibility(View.GONE);
        }

        holder.verifiedView.setVisibility(verified ? View.VISIBLE : View.GONE);

        // Zero or negative counts hide the usage label.
        if (item.getUsageCount() > 0) {
            holder.usageView.setVisibility(View.VISIBLE);
            holder.usageView.setText(
                    holder.itemView.getContext().getString(
                            R.string.drawer_usage_count,
                            item.getUsageCount()));
        } else {
            holder.usageView.setVisibility(View.GONE);
        }

        bindDescription(holder.descView, item);

        holder.tagsView.setTags(item.getTags());

        // A null or empty author falls back to a fixed anonymous label.
        String authorName = item.getAuthorName();
        if (TextUtils.isEmpty(authorName)) {
            authorName = "匿名作者";
        }
        holder.authorView.setText(
                holder.itemView.getContext().getString(R.string.drawer_author, authorName));

        // The lambda captures this position's item, so each bind replaces the listener left by the
        // holder's previous item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSkillClick(item);
        });
    }

    /**
     * Collapsed and expandable shows the preview plus a tappable expand word; expanded, or not
     * expandable at all, shows the full text.
     */
    private void bindDescription(TextView descView, PublicSkill item) {
        if (item.isCanExpandDesc() && !item.isExpanded()) {
            String preview = item.getDescPreview();
            String expandWord = descView.getContext().getString(R.string.expand);
            SpannableString spannable = new SpannableString(preview + " " + expandWord);
            // Example: preview "Hello" and expand word "more" give "Hello more"; start is 6, so
            // only "more" is clickable and the space is not.
            int start = preview.length() + 1;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.onExpandClick(item);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xFF2F54EB);
                    ds.setUnderlineText(false);
                }
            }, start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            descView.setText(spannable);
            // Needed for the span to receive taps at all; the shared instance ignores touches that
            // land outside it.
            descView.setMovementMethod(InlineExpandMovementMethod.obtain());
            // Clears the highlight drawn over a pressed link.
            descView.setHighlightColor(0x00000000);
            // setMovementMethod turns clickable and long-clickable on, so they are reset after it;
            // otherwise the TextView would take taps outside the span instead of the card.
            descView.setClickable(false);
            descView.setLongClickable(false);
            return;
        }

        String text = item.isExpanded() || !item.isCanExpandDesc()
                ? item.getDescFull()
                : item.getDescPreview();
        descView.setText(text);
        // Clearing the movement method matters for recycled holders that last showed an expand
        // span.
        descView.setMovementMethod(null);
        descView.setClickable(false);
        descView.setLongClickable(false);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on every attach, including when a recycled row scrolls back, not only on first
        // bind.
        holder.tagsView.resumeMarquee();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean sameBoundList(List<PublicSkill> list) {
        // Compares against the snapshot, not items, so mutated objects inside items do not mask a
        // change.
        if (boundSkillIds.size() != list.size()) return false;
        for (int i = 0; i < list.size(); i++) {
            PublicSkill item = list.get(i);
            if (!TextUtils.equals(boundSkillIds.get(i), item.getId())) return false;
            if (boundExpanded.get(i) != item.isExpanded()) return false;
        }
        return true;
    }

    /**
     * Looks up every child view once at creation so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final View avatarRing;
        private final ImageView avatarView;
        private final TextView nameView;
        private final View perfScroll;
        private final View badgeLayout;
        private final ImageView badgeLeft;
        private final ImageView badgeRight;
        private final TextView badgeText;
        private final TextView performanceView;
        private final TextView verifiedView;
        private final TextView usageView;
        private final TextView descView;
        private final ExpertTagsView tagsView;
        private final TextView authorView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarRing = itemView.findViewById(R.id.layout_skill_avatar);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            perfScroll = itemView.findViewById(R.id.scroll_perf_tags);
            badgeLayout = itemView.findViewById(R.id.layout_grade_badge);
            badgeLeft = itemView.findViewById(R.id.iv_badge_left);
            badgeRight = itemView.findViewById(R.id.iv_badge_right);
            badgeText = itemView.findViewById(R.id.tv_badge);
            performanceView = itemView.findViewById(R.id.tv_performance);
            verifiedView = itemView.findViewById(R.id.tv_verified);
            usageView = itemView.findViewById(R.id.tv_usage);
            descView = itemView.findViewById(R.id.tv_desc);
            tagsView = itemView.findViewById(R.id.layout_tags);
            // Compact mode is set once here and applies to every row.
            tagsView.setCompact(true);
            authorView = itemView.findViewById(R.id.tv_author);
        }
    }

    /** 仅内联展开 span 可点击，其余区域不处理 touch */
    private static final class InlineExpandMovementMethod extends LinkMovementMethod {
        /**
         * Holds no per-view state, so one instance serves every description view.
         */
        private static final InlineExpandMovementMethod INSTANCE = new InlineExpandMovementMethod();

        static InlineExpandMovementMethod obtain() {
            return INSTANCE;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, android.view.MotionEvent event) {
            int action = event.getAction();
            // Only down and up are handled; move and cancel return false so other handlers can
            // take them.
            if (action != android.view.MotionEvent.ACTION_UP
                    && action != android.view.MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Moves touch coordinates into text-layout space by removing padding and adding
            // scroll, e.g. x 50 with 16px total left padding and no scroll gives 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            android.text.Layout layout = widget.getLayout();
            if (layout == null) return false;
            int line = layout.getLineForVertical(y);
            // Rejects touches beyond a line's text, such as the blank area right of a short last
            // line, where getOffsetForHorizontal would otherwise snap to the nearest character and
            // hit the span.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)
                    || y < layout.getLineTop(line) || y > layout.getLineBottom(line)) {
                return false;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            // Returning false outside the span leaves the event to the item view.
            if (spans.length == 0) return false;
            // Down over the span is consumed without acting; only up triggers onClick, so a press
            // lifted outside the span does nothing.
            if (action == android.view.MotionEvent.ACTION_UP) {
                spans[0].onClick(widget);
            }
            return true;
        }
    }
}
