/*
 * Shows a list of tag strings either as wrapped rows or, when the helper counts more than two
 * wrapped rows, as horizontally scrolling marquee lines that the user can also drag. setTags,
 * setCompact and requestRemeasure reset state and schedule a bind that waits for a nonzero width
 * through both a post and a global-layout listener. Binding measures every tag, picks a mode and
 * records the width it bound for, so later passes at that width skip rebinding. In marquee mode
 * each line holds a track of four identical tag groups, and an infinite linear animator shifts it
 * by one group width; starting waits for a pre-draw callback, with a delayed fallback and bounded
 * retries. bindGeneration, the pending runnable and listener lists, and the per-row animator and
 * cycle-width lists are shared state that stop and detach calls clear.
 */
package com.valmeza.next.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.next.R;
import com.valmeza.next.util.TagsMarqueeHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpertTagsView extends LinearLayout {

    /**
     * Upper bound on re-posted start attempts per track while the line, first group or track is
     * not yet wide enough; once spent, that row stays still until resumeMarquee or a rebind starts
     * it again.
     */
    private static final int MARQUEE_MEASURE_MAX_RETRY = 5;
    /**
     * Delay before each of those retry attempts.
     */
    private static final int MARQUEE_RETRY_DELAY_MS = 16;
    /** 预绘制回调未触发时启动跑马灯的兜底延迟 */
    private static final int MARQUEE_START_DELAY_MS = 50;
    /**
     * Horizontal end margin between tags and vertical gap between wrap rows; compact mode switches
     * to COMPACT_TAG_GAP_DP.
     */
    private static final int TAG_GAP_DP = 6;
    private static final int COMPACT_TAG_GAP_DP = 4;
    /**
     * Also used as the fixed height of each marquee line and as the minimum height reserved while
     * tags are bound.
     */
    private static final int MARQUEE_LINE_MIN_HEIGHT_DP = 21;
    /** 跑马灯行与行之间的间距，单位 dp */
    private static final int MARQUEE_LINE_GAP_DP = 6;

    /**
     * Pairs a row view with the pre-draw listener added to its observer, so
     * cancelPendingPreDrawListeners can detach listeners that have not fired yet.
     */
    private static final class PendingPreDraw {
        final View view;
        final ViewTreeObserver.OnPreDrawListener listener;

        PendingPreDraw(View view, ViewTreeObserver.OnPreDrawListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }

    private final LayoutInflater inflater;
    private final LinearLayout wrapContainer;
    private final LinearLayout marqueeContainer;

    /**
     * Also selects which tag item layout createTagView inflates, so changing it needs a rebind to
     * take effect.
     */
    private boolean compact;
    private int tagGapPx;
    private final int marqueeLineMinHeightPx;
    private final int marqueeLineGapPx;

    /**
     * Private copy of the last tags passed to setTags; an empty list means the view is cleared and
     * hidden.
     */
    private List<String> currentTags = new ArrayList<>();
    /**
     * Indexed by marquee row index; ensureAnimatorSlot pads missing slots with null so
     * set(rowIndex, ...) never goes out of range.
     */
    private final List<ObjectAnimator> marqueeAnimators = new ArrayList<>();
    /**
     * Width of one repeating group per row, padded with 0f; callers treat zero or below as not yet
     * known.
     */
    private final List<Float> marqueeCycleWidths = new ArrayList<>();

    /**
     * Row currently being dragged, or -1 when no drag is active; MOVE and UP events for another
     * row are ignored.
     */
    private int activeTouchRowIndex = -1;
    private float touchLastX;
    /**
     * Global-layout listener installed by scheduleBindMeasuredTags; kept so it can be removed once
     * a bind succeeds or tags change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener pendingLayoutListener;
    /**
     * Container width used by the last bind; -1 forces the next tryBindMeasuredTags to rebind even
     * if the width is unchanged.
     */
    private int lastBoundWidth = -1;
    /**
     * Incremented only when setTags receives a different non-empty list; marquee start attempts
     * capture it and give up if it has moved on, so stale callbacks cannot animate a discarded
     * track.
     */
    private int bindGeneration = 0;
    /**
     * Start and retry runnables still posted to this view's queue; each removes itself when it
     * runs, and stop calls remove the rest.
     */
    private final List<Runnable> pendingMarqueeRunnables = new ArrayList<>();
    private final List<PendingPreDraw> pendingPreDrawListeners = new ArrayList<>();

    public ExpertTagsView(Context context) {
        this(context, null);
    }

    public ExpertTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpertTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflater = LayoutInflater.from(context);
        tagGapPx = dpToPx(TAG_GAP_DP);
        marqueeLineMinHeightPx = dpToPx(MARQUEE_LINE_MIN_HEIGHT_DP);
        marqueeLineGapPx = dpToPx(MARQUEE_LINE_GAP_DP);
        // The inflated layout must provide both container ids looked up next; the final fields
        // below depend on them.
        LayoutInflater.from(context).inflate(R.layout.layout_expert_tags, this, true);
        wrapContainer = findViewById(R.id.wrap_container);
        marqueeContainer = findViewById(R.id.marquee_container);
    }

    public void setCompact(boolean compact) {
        if (this.compact == compact) {
            return;
        }
        this.compact = compact;
        tagGapPx = dpToPx(compact ? COMPACT_TAG_GAP_DP : TAG_GAP_DP);
        // Resets the recorded width so tryBindMeasuredTags rebinds at the same width with the new
        // gap and item layout.
        lastBoundWidth = -1;
        if (!currentTags.isEmpty()) {
            scheduleBindMeasuredTags();
        }
    }

    public void setTags(List<String> tags) {
        // Copies the input so later changes to the caller's list cannot alter currentTags; null is
        // treated as empty.
        List<String> nextTags = tags != null ? new ArrayList<>(tags) : new ArrayList<>();
        if (nextTags.isEmpty()) {
            // Already cleared and hidden, so there is nothing to tear down.
            if (currentTags.isEmpty() && getVisibility() == GONE) {
                return;
            }
            removePendingLayoutListener();
            stopMarqueeAnimators();
            wrapContainer.removeAllViews();
            marqueeContainer.removeAllViews();
            wrapContainer.setVisibility(GONE);
            marqueeContainer.setVisibility(GONE);
            lastBoundWidth = -1;
            currentTags = new ArrayList<>();
            setMinimumHeight(0);
            setVisibility(GONE);
            return;
        }

        // Same tags already on screen: only restart marquee rows whose animator is not running
        // instead of rebuilding the views.
        if (sameTags(currentTags, nextTags) && hasBoundContent()) {
            resumeMarquee();
            return;
        }

        removePendingLayoutListener();
        stopMarqueeAnimators();
        wrapContainer.removeAllViews();
        marqueeContainer.removeAllViews();
        wrapContainer.setVisibility(GONE);
        marqueeContainer.setVisibility(GONE);
        lastBoundWidth = -1;
        // Invalidates any start or retry still queued from the previous bind.
        bindGeneration++;
        currentTags = nextTags;
        setVisibility(VISIBLE);
        // Reserves one line of height while the bind waits for a measured width; the chosen mode
        // sets the final minimum.
        setMinimumHeight(marqueeLineMinHeightPx);
        scheduleBindMeasuredTags();
    }

    public void requestRemeasure() {
        if (currentTags.isEmpty()) {
            return;
        }
        int width = resolveContainerWidth();
        // Content is already bound for this exact width, so a remeasure request only needs to
        // restart stalled animations.
        if (hasBoundContent() && width > 0 && lastBoundWidth == width) {
            resumeMarquee();
            return;
        }
        lastBoundWidth = -1;
        scheduleBindMeasuredTags();
    }

    /**
     * Restarts only rows whose animator is missing or stopped, starting each from the first cycle
     * with a fresh retry budget and the current generation.
     */
    public void resumeMarquee() {
        if (marqueeContainer.getVisibility() != VISIBLE
                || marqueeContainer.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < marqueeContainer.getChildCount(); i++) {
            View lineContainer = marqueeContainer.getChildAt(i);
            // Skips children that are not a FrameLayout line holding a LinearLayout track, the
            // shape showMarqueeMode builds.
            if (!(lineContainer instanceof FrameLayout) || ((FrameLayout) lineContainer).getChildCount() == 0) {
                continue;
            }
            View child = ((FrameLayout) lineContainer).getChildAt(0);
            if (!(child instanceof LinearLayout)) {
                continue;
            }
            if (i < marqueeAnimators.size()) {
                ObjectAnimator animator = marqueeAnimators.get(i);
                if (animator != null && animator.isRunning()) {
                    continue;
                }
            }
            startMarqueeForTrack(i, (FrameLayout) lineContainer, (LinearLayout) child, bindGeneration, 0);
        }
    }

    public boolean hasVisibleTags() {
        return getVisibility() == VISIBLE && hasBoundContent();
    }

    /**
     * Tries the bind twice: once on the next message-queue turn and again on each global layout,
     * because the width may still be zero when the post runs; whichever attempt finds a width
     * binds and removes the listener.
     */
    private void scheduleBindMeasuredTags() {
        post(new Runnable() {
            @Override
            public void run() {
                tryBindMeasuredTags();
            }
        });

        // Replaces any earlier listener so at most one is registered at a time.
        removePendingLayoutListener();
        pendingLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tryBindMeasuredTags();
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(pendingLayoutListener);
    }

    /**
     * Returns quietly while the width is zero, leaving the layout listener installed so the next
     * layout pass tries again.
     */
    private void tryBindMeasuredTags() {
        if (currentTags.isEmpty()) {
            return;
        }

        int width = resolveContainerWidth();
        if (width <= 0) {
            return;
        }
        // Nothing changed since the last bind, so only the listener is dropped.
        if (hasBoundContent() && lastBoundWidth == width) {
            removePendingLayoutListener();
            return;
        }

        bindMeasuredTags(width);
        removePendingLayoutListener();
        // The views added by the bind need a new layout pass to be measured and placed.
        requestLayout();
    }

    /**
     * Prefers the laid-out width, then the measured width; 0 means the view has not been measured
     * yet.
     */
    private int resolveContainerWidth() {
        if (getWidth() > 0) {
            return getWidth();
        }
        if (getMeasuredWidth() > 0) {
            return getMeasuredWidth();
        }
        return 0;
    }

    private boolean hasBoundContent() {
        return wrapContainer.getChildCount() > 0 || marqueeContainer.getChildCount() > 0;
    }

    /**
     * Order-sensitive, null-aware element comparison; two lists with the same tags in a different
     * order count as different.
     */
    private boolean sameTags(List<String> left, List<String> right) {
        if (left.size() != right.size()) {
            return false;
        }
        for (int i = 0; i < left.size(); i++) {
            String a = left.get(i);
            String b = right.get(i);
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    private void bindMeasuredTags(int containerWidth) {
        if (currentTags.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        // Clears both modes first so only one of them ends up holding views.
        stopMarqueeAnimators();
        wrapContainer.removeAllViews();
        marqueeContainer.removeAllViews();
        wrapContainer.setVisibility(GONE);
        marqueeContainer.setVisibility(GONE);

        List<Integer> widths = measureTagWidths(currentTags);
        int rows = TagsMarqueeHelper.countWrapRows(currentTags, widths, containerWidth, tagGapPx);
        // Two or fewer wrap rows are shown statically; anything more switches to the two-line-high
        // marquee.
        if (rows > 2) {
            showMarqueeMode(currentTags, widths, bindGeneration);
        } else {
            showWrapMode(currentTags, widths, containerWidth);
        }

        // Recorded only after a successful bind, which lets tryBindMeasuredTags and
        // requestRemeasure skip work at the same width.
        lastBoundWidth = containerWidth;
        setVisibility(VISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度变化且与已绑定宽度不同时重新绑定
        if (w > 0 && !currentTags.isEmpty() && lastBoundWidth != w) {
            // Posted so the rebind and its requestLayout run after the current layout pass rather
            // than inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    tryBindMeasuredTags();
                }
            });
        }
    }

    /**
     * Measures each tag with unspecified specs to get its unconstrained width; tags are inflated
     * without an end margin, so the gap is passed to the helper separately.
     */
    private List<Integer> measureTagWidths(List<String> tags) {
        List<Integer> widths = new ArrayList<>();
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (String tag : tags) {
            TextView measureView = createTagView(tag, false);
            measureView.measure(widthSpec, heightSpec);
            widths.add(measureView.getMeasuredWidth());
        }
        return widths;
    }

    private void showWrapMode(List<String> tags, List<Integer> widths, int containerWidth) {
        marqueeContainer.setVisibility(GONE);
        wrapContainer.setVisibility(VISIBLE);
        wrapContainer.removeAllViews();
        setMinimumHeight(marqueeLineMinHeightPx);

        List<List<String>> rows = TagsMarqueeHelper.splitTagsIntoWrapRows(
                tags, widths, containerWidth, tagGapPx);
        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            List<String> rowTags = rows.get(rowIndex);
            LinearLayout rowContainer = createWrapRow();
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows after the first are spaced vertically by the same gap used between tags.
            if (rowIndex > 0) {
                rowParams.topMargin = tagGapPx;
            }
            wrapContainer.addView(rowContainer, rowParams);

            for (int i = 0; i < rowTags.size(); i++) {
                // Only the last tag of a row gets no end margin, so the row does not end with a
                // trailing gap.
                TextView tagView = createTagView(rowTags.get(i), i < rowTags.size() - 1);
                if (!compact) {
                    tagView.setMaxWidth(containerWidth);
                }
                // Fixing the width param to the measured width stops the row's LinearLayout from
                // squeezing a tag when the row is tight.
                lockTagNaturalWidth(tagView);
                rowContainer.addView(tagView);
            }
        }
    }

    private void showMarqueeMode(List<String> tags, List<Integer> widths, int generation) {
        wrapContainer.setVisibility(GONE);
        marqueeContainer.setVisibility(VISIBLE);
        marqueeContainer.setClipChildren(true);
        marqueeContainer.setClipToPadding(true);
        marqueeContainer.removeAllViews();

        int lineHeight = marqueeLineMinHeightPx;
        // Two line heights plus one gap; for example at density 2, 42 + 42 + 12 gives 96 px.
        int marqueeHeight = lineHeight * 2 + marqueeLineGapPx;
        marqueeContainer.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        marqueeContainer.setMinimumHeight(marqueeHeight);
        setMinimumHeight(marqueeHeight);

        List<List<String>> rows = TagsMarqueeHelper.splitTagsForMarquee(tags, widths, tagGapPx);
        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            List<String> rowTags = rows.get(rowIndex);
            // Empty rows add no line, but rowIndex still advances, which is why the per-row lists
            // are padded by ensureAnimatorSlot and ensureCycleWidthSlot.
            if (rowTags.isEmpty()) {
                continue;
            }

            FrameLayout lineContainer = new FrameLayout(getContext());
            lineContainer.setClipChildren(true);
            lineContainer.setClipToPadding(true);
            lineContainer.setClickable(true);

            LinearLayout.LayoutParams lineParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
            if (rowIndex > 0) {
                lineParams.topMargin = marqueeLineGapPx;
            }
            marqueeContainer.addView(lineContainer, lineParams);

            final LinearLayout track = createMarqueeTrack();
            final int finalRowIndex = rowIndex;

            int cycleWidth = 0;
            // Four identical copies of the row make the track; the first three end in a spacer of
            // tagGapPx, so the gap between the last and first tag matches the gap between tags.
            // With tags totalling 288 px and a 12 px gap, the groups measure 300, 300, 300 and
            // 288.
            for (int groupIndex = 0; groupIndex < 4; groupIndex++) {
                LinearLayout group = createMarqueeGroup();
                for (int tagIndex = 0; tagIndex < rowTags.size(); tagIndex++) {
                    String tag = rowTags.get(tagIndex);
                    group.addView(createTagView(tag, tagIndex < rowTags.size() - 1));
                }
                // 前三组末尾追加与标签间距等宽的占位，作为组间距
                if (groupIndex < 3) {
                    View gap = new View(getContext());
                    group.addView(gap, new LinearLayout.LayoutParams(tagGapPx, 1));
                }

                // The group is not attached yet, so this usually falls through to an unspecified
                // measure; the result is then fixed as its width so the track lays each copy out
                // at exactly that size.
                int groupWidth = Math.round(measureGroupWidth(group));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) group.getLayoutParams();
                if (groupWidth > 0) {
                    params.width = groupWidth;
                    group.setLayoutParams(params);
                    // Here cycleWidth sums all four groups and becomes the track width, 1188 px in
                    // the example above, not the single-cycle width used by the animator.
                    cycleWidth += groupWidth;
                }
                track.addView(group);
            }

            FrameLayout.LayoutParams trackParams = new FrameLayout.LayoutParams(
                    cycleWidth > 0 ? cycleWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL);
            lineContainer.addView(track, trackParams);
            // Starts at zero so nothing is offset before the animator places the track at minus
            // one cycle.
            track.setTranslationX(0f);
            lineContainer.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return handleMarqueeTouch(finalRowIndex, track, event);
                }
            });
            scheduleMarqueeStartOnPreDraw(lineContainer, rowIndex, track, generation);
        }
    }

    /**
     * Starts the row once, on whichever comes first: the line's first pre-draw or a delayed
     * fallback for a line that never draws; the shared started flag makes the second caller a
     * no-op.
     */
    private void scheduleMarqueeStartOnPreDraw(final FrameLayout lineContainer,
                                               final int rowIndex,
                                               final LinearLayout track,
                                               final int generation) {
        final boolean[] started = new boolean[]{false};
        final Runnable startMarqueeRunnable = new Runnable() {
            @Override
            public void run() {
                if (started[0]) {
                    return;
                }
                started[0] = true;
                pendingMarqueeRunnables.remove(this);
                startMarqueeForTrack(rowIndex, lineContainer, track, generation, 0);
            }
        };
        pendingMarqueeRunnables.add(startMarqueeRunnable);

        final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver observer = lineContainer.getViewTreeObserver();
                if (observer.isAlive()) {
                    // Removes itself so it fires only once, then drops its bookkeeping entry;
                    // returning true lets the frame draw.
                    observer.removeOnPreDrawListener(this);
                }
                removePendingPreDraw(lineContainer, this);
                startMarqueeRunnable.run();
                return true;
            }
        };
        pendingPreDrawListeners.add(new PendingPreDraw(lineContainer, preDrawListener));
        ViewTreeObserver observer = lineContainer.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnPreDrawListener(preDrawListener);
        }

        postDelayed(startMarqueeRunnable, MARQUEE_START_DELAY_MS);
    }

    /**
     * Tracked so stopMarqueeAnimators can remove it; the runnable removes itself from the list
     * when it runs.
     */
    private void scheduleMarqueeRetry(Runnable runnable) {
        pendingMarqueeRunnables.add(runnable);
        postDelayed(runnable, MARQUEE_RETRY_DELAY_MS);
    }

    private void startMarqueeForTrack(final int rowIndex,
                                      final FrameLayout lineContainer,
                                      final LinearLayout track,
                                      final int expectedGeneration,
                                      final int retryCount) {
        // A newer setTags has rebuilt the rows, so this track is no longer on screen.
        if (expectedGeneration != bindGeneration) {
            return;
        }
        // The line has no width yet; the track stays at zero and another attempt is queued while
        // retries remain.
        if (lineContainer.getWidth() <= 0) {
            track.setTranslationX(0f);
            if (retryCount < MARQUEE_MEASURE_MAX_RETRY) {
                scheduleMarqueeRetry(new Runnable() {
                    @Override
                    public void run() {
                        pendingMarqueeRunnables.remove(this);
                        startMarqueeForTrack(rowIndex, lineContainer, track,
                                expectedGeneration, retryCount + 1);
                    }
                });
            }
            return;
        }

        View firstGroup = track.getChildAt(0);
        if (firstGroup == null) {
            return;
        }

        // One cycle is the width of the first group, spacer included: 300 px in the example.
        float cycleWidth = measureGroupWidth(firstGroup);
        if (cycleWidth <= 0) {
            track.setTranslationX(0f);
            if (retryCount < MARQUEE_MEASURE_MAX_RETRY) {
                scheduleMarqueeRetry(new Runnable() {
                    @Override
                    public void run() {
                        pendingMarqueeRunnables.remove(this);
                        startMarqueeForTrack(rowIndex, lineContainer, track,
                                expectedGeneration, retryCount + 1);
                    }
                });
            }
            return;
        }

        ensureCycleWidthSlot(rowIndex);
        marqueeCycleWidths.set(rowIndex, cycleWidth);

        // 轨道总宽不超过首组宽度时，按四组均分估算单个周期宽度
        float trackWidth = track.getWidth();
        // If all four groups together measure no more than the first, the first group's width is
        // not usable, so a quarter of the total is taken instead; with 1188 px against 300 px the
        // measured 300 is kept.
        float totalTrackWidth = measureTrackTotalWidthByGroups(track);
        if (totalTrackWidth <= cycleWidth) {
            float fixed = totalTrackWidth / 4f;
            if (fixed > 0) {
                cycleWidth = fixed;
                marqueeCycleWidths.set(rowIndex, cycleWidth);
            }
        }

        // The animation moves the track from minus one cycle to minus two, so the laid-out track
        // must span at least two cycles or the visible part would run out of tags.
        if (trackWidth < cycleWidth * 2f) {
            track.setTranslationX(0f);
            if (retryCount < MARQUEE_MEASURE_MAX_RETRY) {
                scheduleMarqueeRetry(new Runnable() {
                    @Override
                    public void run() {
                        pendingMarqueeRunnables.remove(this);
                        startMarqueeForTrack(rowIndex, lineContainer, track,
                                expectedGeneration, retryCount + 1);
                    }
                });
            }
            return;
        }

        // 四段轨：滚动一个单段宽度后切回首段，首尾同画面，视觉只循环一段
        track.setTranslationX(-cycleWidth);
        ObjectAnimator animator = ObjectAnimator.ofFloat(track, View.TRANSLATION_X,
                -cycleWidth, -cycleWidth * 2f);
        animator.setDuration(32000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        ensureAnimatorSlot(rowIndex);
        // Keeps at most one animator per row; any animator it replaces is cancelled.
        ObjectAnimator previous = marqueeAnimators.set(rowIndex, animator);
        if (previous != null) {
            previous.cancel();
        }
        animator.start();
    }

    /**
     * Lets the user drag a marquee line; returns false without consuming the event while the cycle
     * width is unknown.
     */
    private boolean handleMarqueeTouch(int rowIndex, LinearLayout track, MotionEvent event) {
        Float cycleWidth = resolveCycleWidth(rowIndex, track);
        if (cycleWidth == null || cycleWidth <= 0) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops every ancestor from intercepting so scrolling parents do not take over the
                // horizontal drag; cancelling the animator leaves the track where it stopped.
                requestDisallowParentIntercept(true);
                cancelMarqueeAnimator(rowIndex);
                activeTouchRowIndex = rowIndex;
                touchLastX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeTouchRowIndex != rowIndex) {
                    return false;
                }
                requestDisallowParentIntercept(true);
                float deltaX = event.getRawX() - touchLastX;
                touchLastX = event.getRawX();
                float nextX = track.getTranslationX() + deltaX;
                // Wraps the position into the range (-2 × cycle, -cycle]; with a 300 px cycle,
                // -280 becomes -580 and -610 becomes -310, so the user never drags past the
                // duplicated content.
                while (nextX > -cycleWidth) {
                    nextX -= cycleWidth;
                }
                while (nextX <= -cycleWidth * 2f) {
                    nextX += cycleWidth;
                }
                track.setTranslationX(nextX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released before the row check so ancestors regain interception even for an event
                // this row does not own.
                requestDisallowParentIntercept(false);
                if (activeTouchRowIndex != rowIndex) {
                    return false;
                }
                resumeMarqueeAnimator(rowIndex, track, cycleWidth);
                activeTouchRowIndex = -1;
                return true;
            default:
                return false;
        }
    }

    /**
     * Walks the whole parent chain, not just the direct parent.
     */
    private void requestDisallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
            parent = parent.getParent();
        }
    }

    /**
     * Converts the dragged translation back into a point in the cycle and seeks the new animator
     * to it before starting, so motion continues from where the finger left it. With a 300 px
     * cycle and translation -450, progress is 1.5, then 0.5, giving 16000 ms; at exactly -600 it
     * becomes 0.
     */
    private void resumeMarqueeAnimator(int rowIndex, LinearLayout track, float cycleWidth) {
        float progress = -track.getTranslationX() / cycleWidth;
        progress = (progress - 1f) % 1f;
        if (progress < 0) {
            progress += 1f;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(track, View.TRANSLATION_X,
                -cycleWidth, -cycleWidth * 2f);
        animator.setDuration(32000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setCurrentPlayTime((long) (progress * 32000));
        ensureAnimatorSlot(rowIndex);
        ObjectAnimator previous = marqueeAnimators.set(rowIndex, animator);
        if (previous != null) {
            previous.cancel();
        }
        animator.start();
    }

    /**
     * Uses the laid-out width, then any earlier measured width, and only measures with unspecified
     * specs when neither is set yet.
     */
    private float measureGroupWidth(View group) {
        if (group.getWidth() > 0) {
            return group.getWidth();
        }
        if (group.getMeasuredWidth() > 0) {
            return group.getMeasuredWidth();
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        group.measure(widthSpec, heightSpec);
        return group.getMeasuredWidth();
    }

    private float measureTrackTotalWidthByGroups(LinearLayout track) {
        float total = 0f;
        for (int i = 0; i < track.getChildCount(); i++) {
            total += measureGroupWidth(track.getChildAt(i));
        }
        return total;
    }

    /**
     * Returns the cached cycle width when it is positive, otherwise measures the first group and
     * caches it; returns null when the track has no group or it still measures zero.
     */
    private Float resolveCycleWidth(int rowIndex, LinearLayout track) {
        Float cached = getCycleWidth(rowIndex);
        if (cached != null && cached > 0) {
            return cached;
        }
        View firstGroup = track.getChildAt(0);
        if (firstGroup == null) {
            return null;
        }
        float width = measureGroupWidth(firstGroup);
        if (width <= 0) {
            return null;
        }
        ensureCycleWidthSlot(rowIndex);
        marqueeCycleWidths.set(rowIndex, width);
        return width;
    }

    private LinearLayout createWrapRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setClipChildren(false);
        row.setClipToPadding(false);
        return row;
    }

    private LinearLayout createMarqueeTrack() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private LinearLayout createMarqueeGroup() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // LinearLayout.LayoutParams are required here because showMarqueeMode casts
        // group.getLayoutParams() to that type.
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Inflates with this view as parent only to resolve layout attributes, then replaces the item
     * layout's params with fresh wrap_content ones; marginEnd adds the tag gap after the tag.
     */
    private TextView createTagView(String text, boolean marginEnd) {
        int layoutId = compact ? R.layout.item_expert_tag_compact : R.layout.item_expert_tag;
        TextView view = (TextView) inflater.inflate(layoutId, this, false);
        view.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (marginEnd) {
            params.setMarginEnd(tagGapPx);
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Measures once unconstrained (TextView max width still applies) and fixes the width param to
     * that value.
     */
    private void lockTagNaturalWidth(TextView tagView) {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        tagView.measure(spec, spec);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagView.getLayoutParams();
        params.width = tagView.getMeasuredWidth();
        tagView.setLayoutParams(params);
    }

    /**
     * Pending starts are cancelled before the lists are cleared so a queued runnable cannot add an
     * animator afterwards; resetting the drag row makes a later UP on an old line do nothing.
     */
    private void stopMarqueeAnimators() {
        cancelPendingMarqueeRunnables();
        for (ObjectAnimator animator : marqueeAnimators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        marqueeAnimators.clear();
        marqueeCycleWidths.clear();
        activeTouchRowIndex = -1;
    }

    private void cancelPendingMarqueeRunnables() {
        cancelPendingPreDrawListeners();
        for (Runnable runnable : pendingMarqueeRunnables) {
            removeCallbacks(runnable);
        }
        // Cleared after removal so later calls do not remove stale runnables again.
        pendingMarqueeRunnables.clear();
    }

    private void cancelPendingPreDrawListeners() {
        // Rows detached before this view may report a floating observer, so the listener is also
        // removed from the observer this view still reaches.
        ViewTreeObserver hostObserver = getViewTreeObserver();
        for (PendingPreDraw pending : pendingPreDrawListeners) {
            ViewTreeObserver observer = pending.view.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(pending.listener);
            }
            if (hostObserver != observer && hostObserver.isAlive()) {
                hostObserver.removeOnPreDrawListener(pending.listener);
            }
        }
        // Every listener has been detached at this point, so the bookkeeping is dropped.
        pendingPreDrawListeners.clear();
    }

    /**
     * Removes only the first matching entry, searching from the end.
     */
    private void removePendingPreDraw(View view, ViewTreeObserver.OnPreDrawListener listener) {
        for (int i = pendingPreDrawListeners.size() - 1; i >= 0; i--) {
            PendingPreDraw pending = pendingPreDrawListeners.get(i);
            if (pending.view == view && pending.listener == listener) {
                pendingPreDrawListeners.remove(i);
                return;
            }
        }
    }

    /**
     * Cancels without clearing the slot, so resumeMarquee still sees a stopped animator and will
     * restart the row.
     */
    private void cancelMarqueeAnimator(int rowIndex) {
        if (rowIndex >= 0 && rowIndex < marqueeAnimators.size()) {
            ObjectAnimator animator = marqueeAnimators.get(rowIndex);
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    private void ensureAnimatorSlot(int rowIndex) {
        while (marqueeAnimators.size() <= rowIndex) {
            marqueeAnimators.add(null);
        }
    }

    private void ensureCycleWidthSlot(int rowIndex) {
        while (marqueeCycleWidths.size() <= rowIndex) {
            marqueeCycleWidths.add(0f);
        }
    }

    /**
     * May return the 0f padding value; callers treat any value of zero or below as unknown.
     */
    private Float getCycleWidth(int rowIndex) {
        if (rowIndex < 0 || rowIndex >= marqueeCycleWidths.size()) {
            return null;
        }
        return marqueeCycleWidths.get(rowIndex);
    }

    private void removePendingLayoutListener() {
        if (pendingLayoutListener == null) {
            return;
        }
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(pendingLayoutListener);
        }
        pendingLayoutListener = null;
    }

    /**
     * Rounds to the nearest pixel; for example 6 dp at density 2.75 is 16.5, which becomes 17 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleanup runs before super while the observer is still reachable. Bound views and
        // lastBoundWidth stay as they are, so after reattaching the marquee restarts only through
        // resumeMarquee, requestRemeasure or setTags with the same tags.
        removePendingLayoutListener();
        stopMarqueeAnimators();
        super.onDetachedFromWindow();
    }
}
