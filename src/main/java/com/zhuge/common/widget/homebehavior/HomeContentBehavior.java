/*
 * Attached to the content view and depends on the view that uses HomeHeaderBehavior. It measures
 * the content to the parent height minus finalHeight, lays it out right below the header and
 * mirrors the header's upward translation. The content never moves up more than headerOffsetRange.
 * Give both setters their values before layout so the sizes come out right; with a range of 0,
 * header moves leave the content in place.
 */
package com.zhuge.common.widget.homebehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 首页内容区的 Behavior：排在头部下方并随头部上移；高度为父布局高度减去标题栏高度，
 * 头部完全移出后内容区紧贴标题栏。
 */
public class HomeContentBehavior extends CoordinatorLayout.Behavior<View> {

    private int headerOffsetRange;
    private int finalHeight;

    public HomeContentBehavior() {
    }

    public HomeContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffsetRange(int headerOffsetRange) {
        this.headerOffsetRange = headerOffsetRange;
    }

    /*头部移出后顶部保留的高度（标题栏高度）*/
    public void setFinalHeight(int finalHeight) {
        this.finalHeight = finalHeight;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return HomeHeaderBehavior.isHeader(dependency);
    }

    @Override
    public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // For example, a 2000px parent with finalHeight 150 gives the content an exact height of
        // 1850.
        int height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - finalHeight;
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed);
        return true;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        // getDependencies returns the header found by layoutDependsOn, and the content is shifted
        // so its top meets the header's bottom.
        for (View dependency : parent.getDependencies(child)) {
            child.offsetTopAndBottom(dependency.getBottom() - child.getTop());
            // Copying the header's current offset keeps a relayout aligned with a header that has
            // already moved up.
            child.setTranslationY(dependency.getTranslationY());
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Clamps the offset. For example, a range of 400 with a header translation of -500 gives
        // -400.
        child.setTranslationY(Math.max(dependency.getTranslationY(), -headerOffsetRange));
        return true;
    }
}
