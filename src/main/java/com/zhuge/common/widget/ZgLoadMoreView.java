/*
 * Builds the adapter library's load-more footer in code instead of from a layout resource.
 * createView stacks three full-size, centered TextViews in a 40dp FrameLayout, one each for
 * loading, failed and finished. The id getters tell the base class which child belongs to which
 * state.
 */
package com.zhuge.common.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部"加载更多"行：加载中、加载失败（点击重试）、没有更多，三种状态各一行居中文字。
 */
public class ZgLoadMoreView extends LoadMoreView {

    /**
     * The ids are generated once per process and shared by every footer instance, so the getters
     * always match the views createView makes.
     */
    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        // Converts 40dp to pixels, for example 120px at density 3.
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(text(root, LOADING_ID, "正在加载..."));
        root.addView(text(root, FAIL_ID, "加载失败，点击重试"));
        root.addView(text(root, END_ID, "没有更多了"));
        return root;
    }

    private static TextView text(ViewGroup root, int id, String words) {
        TextView view = new TextView(root.getContext());
        view.setId(id);
        view.setText(words);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        // Every state view starts hidden, so none shows until the base class makes one visible.
        view.setVisibility(View.GONE);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because no layout resource is used; the footer view comes from createView.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
