/*
 * Attached to the header, this behavior turns vertical nested scrolling from the list into header
 * translation between 0 and -headerOffsetRange. onNestedPreScroll moves the header before the list
 * scrolls and reports the pixels it used, so the list receives only the rest. updateState calls
 * the pager listener only when the closed flag flips. The header view is remembered from layout
 * and scroll callbacks so closePager and openPager can move it from outside; before either
 * callback has run, those calls do nothing.
 */
package com.zhuge.common.widget.homebehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * 首页头部的 Behavior：列表上滑时头部先向上移出（最多 headerOffsetRange），移完为"关闭"；
 * 列表回到顶部后继续下拉，头部移回为"打开"。内容区与标题栏的 Behavior 跟随头部位移。
 */
public class HomeHeaderBehavior extends CoordinatorLayout.Behavior<View> {

    public interface OnPagerStateListener {
        void onPagerClosed();

        void onPagerOpened();
    }

    public interface OnNestedPreScrollListener {
        void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed);
    }

    /**
     * Set this before scrolling starts. At 0, the header never moves up and is never reported
     * closed.
     */
    private int headerOffsetRange;
    /**
     * Starts false, matching a header at translation 0.
     */
    private boolean closed;
    private View header;
    private OnPagerStateListener pagerStateListener;
    private OnNestedPreScrollListener nestedPreScrollListener;

    public HomeHeaderBehavior() {
    }

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffsetRange(int headerOffsetRange) {
        this.headerOffsetRange = headerOffsetRange;
    }

    public void setPagerStateListener(OnPagerStateListener pagerStateListener) {
        this.pagerStateListener = pagerStateListener;
    }

    public void setNestedPreScroll(OnNestedPreScrollListener listener) {
        this.nestedPreScrollListener = listener;
    }

    public boolean isClosed() {
        return closed;
    }

    public void closePager() {
        moveTo(-headerOffsetRange);
    }

    public void openPager() {
        moveTo(0);
    }

    /**
     * Jumps straight to the target offset without animation, then reports any change of state.
     */
    private void moveTo(float translationY) {
        if (header != null) {
            header.setTranslationY(translationY);
            updateState(header);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        header = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts any nested scroll that includes the vertical axis, so onNestedPreScroll receives
        // vertical gestures.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        header = child;
        if (nestedPreScrollListener != null) {
            // The listener runs first and may write into consumed. The header logic below
            // overwrites consumed[1] whenever the header moves.
            nestedPreScrollListener.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
        float translationY = child.getTranslationY();
        float newY = translationY;
        if (dy > 0) {
            // 上滑：头部先移出
            newY = Math.max(-headerOffsetRange, translationY - dy);
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // 下拉且列表已在顶部：头部移回
            newY = Math.min(0, translationY - dy);
        }
        // consumed[1] is the part of dy the header used. With a range of 300, a translation of
        // -250 and dy 80, newY is -300 and 50 is consumed, so the list scrolls only the remaining
        // 30.
        if (newY != translationY) {
            consumed[1] = (int) (translationY - newY);
            child.setTranslationY(newY);
            updateState(child);
        }
    }

    private void updateState(View child) {
        // The header counts as closed only at the full -range offset, so moving back even 1px
        // fires onPagerOpened.
        boolean nowClosed = headerOffsetRange > 0 && child.getTranslationY() <= -headerOffsetRange;
        if (nowClosed == closed) {
            return;
        }
        closed = nowClosed;
        if (pagerStateListener != null) {
            if (closed) {
                pagerStateListener.onPagerClosed();
            } else {
                pagerStateListener.onPagerOpened();
            }
        }
    }

    /**
     * Finds the header by the behavior set on its CoordinatorLayout params; HomeContentBehavior
     * uses this to pick its dependency.
     */
    static boolean isHeader(View view) {
        return view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof HomeHeaderBehavior;
    }
}
