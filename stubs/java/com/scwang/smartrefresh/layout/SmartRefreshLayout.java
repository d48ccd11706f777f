// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Wraps one content view (or none). A drag down while the content is at its top reveals the header; let go
 * past the header's height and it refreshes (OnRefreshListener). A drag up at the content's end
 * reveals the footer and loads more (OnLoadMoreListener); with auto load more, reaching the end
 * by scrolling does the same. finishRefresh / finishLoadMore close the header / footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The finger's travel maps linearly to the spinner at this rate, with no upper bound; the
     * library damps the pull so that it approaches a maximum of a few header heights.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The rebound always takes this fixed time here; the library's rebound duration can be set
     * (srlReboundDuration).
     */
    private static final int ANIMATION_DURATION = 250;
    /** With no listener to finish it, a refresh or load closes by itself after this long (ms). */
    private static final int NO_LISTENER_DELAY = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnablePureScrollMode = false;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mTouchX;
    private float mTouchY;
    private float mDragStartY;
    private float mLastY;
    private int mDragStartSpinner;
    private int mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only srlEnableLoadMore is read from XML here; the library also applies its other srl
     * attributes, such as srlEnableRefresh or srlEnablePureScrollMode, which are ignored in this
     * stub.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // As the library's layout, a nested scrolling child: its scrolling parents take a pull's moves first.
        setNestedScrollingEnabled(true);
        // The library's srlEnableLoadMore, when the layout gives it, decides load more as setEnableLoadMore does.
        int enableLoadMore = context.getResources().getIdentifier("srlEnableLoadMore", "attr", context.getPackageName());
        TypedArray ta = enableLoadMore != 0 ? context.obtainStyledAttributes(attrs, new int[]{enableLoadMore}) : null;
        if (ta != null && ta.hasValue(0)) {
            setEnableLoadMore(ta.getBoolean(0, false));
        }
        if (ta != null) {
            ta.recycle();
        }
    }

    // ---- setup ----

    @Override
    protected void onFinishInflate() {
        // This takes the first RefreshHeader and the first RefreshFooter child by type and accepts
        // any number of children, whereas the library throws a RuntimeException when given more
        // than three.
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The fallbacks are always ClassicsHeader and ClassicsFooter; the library first asks the
        // creators set through setDefaultRefreshHeaderCreator and setDefaultRefreshFooterCreator,
        // which have no counterpart in this stub.
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            boolean enableLoadMore = mEnableLoadMore;
            setRefreshFooter(new ClassicsFooter(getContext()));
            mEnableLoadMore = enableLoadMore;
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isEdge(child)) {
                return child;
            }
        }
        return null;
    }

    private boolean isEdge(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Pulls only move the content and spring back: no refresh, no load more. */
    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    // ---- refresh and load more ----

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mEnablePureScrollMode || mState != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        mNoMoreData = false;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(false);
        }
        animateSpinner(threshold(mRefreshHeader), null);
        mHandler.post(() -> {
            if (mState == RefreshState.Refreshing && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else if (mState == RefreshState.Refreshing) {
                finishRefresh(NO_LISTENER_DELAY, true);
            }
        });
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-threshold(mRefreshFooter), null);
        mHandler.post(() -> {
            if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else if (mState == RefreshState.Loading) {
                finishLoadMore(NO_LISTENER_DELAY, true, false);
            }
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This closes at once; the library's no-argument finishRefresh keeps the header open for a
        // short minimum time, counted from when the refresh began.
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        mHandler.postDelayed(() -> finish(RefreshState.Refreshing, RefreshState.RefreshFinish,
                mRefreshHeader, success), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh(), this closes at once, without the library's short minimum open
        // time.
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        mHandler.postDelayed(() -> {
            if (mState == RefreshState.Loading && noMoreData) {
                mNoMoreData = true;
                if (mRefreshFooter != null) {
                    mRefreshFooter.setNoMoreData(true);
                }
            }
            finish(RefreshState.Loading, RefreshState.LoadFinish, mRefreshFooter, success);
        }, delayed);
        return this;
    }

    private void finish(RefreshState from, RefreshState to, RefreshInternal edge, boolean success) {
        if (mState != from) {
            return;
        }
        setState(to);
        int stay = edge != null ? edge.onFinish(this, success) : 0;
        mHandler.postDelayed(() -> animateSpinner(0, () -> {
            if (mState == to) {
                setState(RefreshState.None);
            }
        }), stay);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private int threshold(RefreshInternal edge) {
        int height = edge != null ? edge.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : DensityUtil.dp2px(60);
    }

    // ---- the spinner: how far the content is pulled (down > 0, up < 0) ----

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(spinner, 0));
        }
    }

    private void animateSpinner(int to, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getContent();
        if (!isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        // In the window: a parent that takes a move may move this layout under the finger.
        int[] at = new int[2];
        getLocationInWindow(at);
        float y = e.getY() + at[1];
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = e.getX();
                mTouchY = y;
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    float dy = y - mTouchY;
                    if (Math.abs(dy) <= Math.abs(e.getX() - mTouchX)) {
                        dy = 0;
                    }
                    if (dy > mTouchSlop && canPull(content, e.getX(), e.getY(), -1)) {
                        mDragging = 1;
                    } else if (dy < -mTouchSlop && canPull(content, e.getX(), e.getY(), 1)) {
                        mDragging = -1;
                    }
                    if (mDragging != 0) {
                        mDragStartY = y;
                        mLastY = y;
                        mDragStartSpinner = mSpinner;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                        }
                        // The pull is this layout's: a scrolling parent does not take the drag over.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        // The library also acts as a NestedScrollingParent for scrolling content
                        // inside it; this stub is only a nested scrolling child and finds every
                        // pull in dispatchTouchEvent.
                        startNestedScroll(SCROLL_AXIS_VERTICAL);
                    }
                }
                if (mDragging != 0) {
                    // A move toward the pull goes to the scrolling parents first; the pull takes what they leave.
                    int[] consumed = new int[2];
                    if ((mLastY - y) * mDragging < 0 && dispatchNestedPreScroll(0, (int) (mLastY - y), consumed, null)) {
                        mDragStartY -= consumed[1];
                    }
                    mLastY = y;
                    int spinner = mDragStartSpinner + (int) ((y - mDragStartY) * DRAG_RATE);
                    spinner = mDragging > 0 ? Math.max(spinner, 0) : Math.min(spinner, 0);
                    moveSpinner(spinner);
                    if (!mEnablePureScrollMode) {
                        if (mDragging > 0 && mEnableRefresh) {
                            setState(spinner >= threshold(mRefreshHeader)
                                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                        } else if (mDragging < 0 && mEnableLoadMore) {
                            setState(-spinner >= threshold(mRefreshFooter)
                                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != 0) {
                    mDragging = 0;
                    stopNestedScroll();
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** Whether a drag may pull the content: down (direction -1) at its top, up (1) at its end. */
    private boolean canPull(View content, float x, float y, int direction) {
        if (mState != RefreshState.None) {
            return false;
        }
        boolean allowed = direction < 0 ? mEnableRefresh : mEnableLoadMore && !mNoMoreData;
        return allowed && (content == null || !canScroll(content, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY(), direction));
    }

    /** Whether the view, or a view under (x, y) inside it, can still scroll that way. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // An AppBarLayout, wherever the finger is: a drag up folds it first, a pull down opens it first.
                if (child instanceof AppBarLayout && (direction > 0
                        ? child.getTop() + ((AppBarLayout) child).getTotalScrollRange() > 0 : child.getTop() < 0)) {
                    return true;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (mEnablePureScrollMode) {
            setState(RefreshState.None);
            animateSpinner(0, null);
        } else if (mSpinner > 0 && mState == RefreshState.ReleaseToRefresh) {
            // Headers and footers hear only onStateChanged and onFinish here; the library also
            // calls their onMoving, onReleased and onStartAnimator, and passes through the
            // RefreshReleased or LoadReleased state before refreshing or loading.
            startRefresh();
        } else if (mSpinner < 0 && mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    /** Auto load more: the content was scrolled to its end. */
    private void onContentScrolled() {
        if (!mEnableAutoLoadMore || !mEnableLoadMore || mNoMoreData || mEnablePureScrollMode
                || mState != RefreshState.None || mLoadMoreListener == null) {
            return;
        }
        View target = findScrollTarget(getContent());
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private static View findScrollTarget(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- measure and layout: content fills, header above it, footer below it ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isEdge(child)) {
                measureChild(child, widthMeasureSpec, unspecified);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeight = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                // The header and footer sit outside the bounds and only translate with the
                // content; the library's other spinner styles, such as Scale or FixedBehind, are
                // not supported here.
                child.layout(0, -childHeight, width, 0);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(0, height, width, height + childHeight);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + childHeight);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
