/*
 * Extends a message-list fragment and, if showBack ran before the view is created and the root is
 * a ViewGroup, inserts a back label that finishes the host activity, at child index 1, or 0 when
 * the root is empty. newInstance passes the unread count in the arguments under "unReadNewsNum".
 */
package com.zhuge.common.fragment.im;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 独立消息页（MessageActivity）用的消息列表：与首页消息 tab 相同，showBack 后顶部多一个返回按钮。
 */
public class NewsListFragment extends com.valmeza.im.fragment.NewsListFragment {

    private boolean showBack;

    public static NewsListFragment newInstance(int unReadNewsNum) {
        Bundle args = new Bundle();
        NewsListFragment fragment = new NewsListFragment();
        args.putInt("unReadNewsNum", unReadNewsNum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onViewCreated, because the flag is read only there and is never
     * cleared.
     */
    public void showBack() {
        showBack = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (showBack && view instanceof ViewGroup) {
            float density = getResources().getDisplayMetrics().density;
            TextView back = new TextView(view.getContext());
            back.setText("‹ 返回");
            back.setTextSize(16);
            back.setTextColor(Color.parseColor("#333333"));
            // The padding is 12 by 10 dp scaled to pixels; at density 3.0 the label gets 36 px
            // left and right and 30 px top and bottom.
            back.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
            back.setOnClickListener(v -> requireActivity().finish());
            // 放在状态栏占位之下
            ((ViewGroup) view).addView(back, Math.min(1, ((ViewGroup) view).getChildCount()));
        }
    }
}
