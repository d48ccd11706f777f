/*
 * A LinearLayoutManager whose scrolling in both directions is switched by one flag: when it is
 * false, both canScroll checks return false; when it is true, the base orientation decides.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    //是否可以滚动（竖向和横向）
    private boolean mCanVerticalScroll = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * @param canVerticalScroll 是否可以滚动，同时作为 reverseLayout 传给父类
     */
    public ScrollLinearLayoutManager(Context context, int orientation, boolean canVerticalScroll) {
        // The flag is also passed as reverseLayout, so enabling scrolling through this constructor
        // reverses the item order too.
        super(context, orientation, canVerticalScroll);
        mCanVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        //不允许 竖向滚动 直接返回false即可
        if (!mCanVerticalScroll) return false;

        return super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        //不允许横向滚动
        if (!mCanVerticalScroll) return false;

        return super.canScrollHorizontally();
    }

    /**
     * Can be changed at runtime; RecyclerView reads it the next time it asks whether it can
     * scroll.
     */
    public void setmCanVerticalScroll(boolean mCanVerticalScroll) {
        this.mCanVerticalScroll = mCanVerticalScroll;
    }
}
