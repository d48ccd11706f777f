/*
 * Makes a title view follow its header's vertical translation in a CoordinatorLayout, clamped so
 * it never rises more than headerOffsetRange and never above the parent's top.
 */
package com.zhuge.common.widget.homebehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 首页标题（搜索栏）的 Behavior：随头部上移，到顶部后固定不再移动。
 */
public class HomeTitleBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Upper bound on how far the title may move up; it stays 0 until set, which keeps the title
     * from moving up at all.
     */
    private int headerOffsetRange;
    private int titleHeight;

    public HomeTitleBehavior() {
    }

    public HomeTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderOffsetRange(int headerOffsetRange) {
        this.headerOffsetRange = headerOffsetRange;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return HomeHeaderBehavior.isHeader(dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Example: header at -300, range 200 and child top 150 give max(-300, -200) = -200, then
        // max(-200, -150) = -150.
        float translationY = Math.max(dependency.getTranslationY(), -headerOffsetRange);
        // 标题栏顶部不超出父布局顶部
        child.setTranslationY(Math.max(translationY, -child.getTop()));
        return true;
    }
}
