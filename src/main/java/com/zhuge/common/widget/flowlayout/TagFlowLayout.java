/*
 * Fills a FlowLayout from a TagAdapter. setAdapter rebuilds all children in one pass, and later
 * data changes appear only when setAdapter is called again.
 */
package com.zhuge.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 由 TagAdapter 填充标签的流式布局。
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 移除旧标签，按数据顺序加入 adapter 生成的 View。
     */
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView must return a view without a parent, because addView rejects a view that is
            // already attached. A view with no params receives default margin params.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
