/*
 * Builds a TabLayout's tabs from a list of titles, each a centered TextView custom view, and keeps
 * their text color, size and weight in step with selection. The setters only store options;
 * nothing touches the TabLayout until build, which comes last and needs setTabLayout to have been
 * called. build adds the tabs unstyled, selects the starting tab, then attaches the listener that
 * restyles tabs, moves an optional ViewPager and forwards events. style is the one place where the
 * selected and unselected looks are applied.
 */
package com.zhuge.common.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 给 TabLayout 填入文字标签：选中与未选中的字号、颜色、加粗可分别设置，可与 ViewPager 联动。
 * 用法：new TabLayoutUtil().setTabLayout(t).setTabTitles(list)....build()
 */
public class TabLayoutUtil {

    /**
     * Callback for tab changes made after build; onUnSelectTab has an empty default, so a lambda
     * can supply only onSelectTab.
     */
    public interface OnTabSelectListener {
        void onSelectTab(TabLayout.Tab tab);

        default void onUnSelectTab(TabLayout.Tab tab) {
        }
    }

    private TabLayout tabLayout;
    private List<String> titles;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private boolean selTabBold;
    /**
     * Index of the tab that build selects; the default 0 picks the first tab, and an index outside
     * the tabs leaves none selected because getTabAt then returns null.
     */
    private int selTabPos;
    private int tabSize = 15;
    /**
     * A value that is not positive means unset, and a selected tab then uses tabSize too; with the
     * defaults both are 15sp.
     */
    private int selTabSize = -1;
    private int leftPadding;
    private int tabColor = Color.parseColor("#999999");
    private int tabSelColor = Color.parseColor("#333333");

    public TabLayoutUtil setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        return this;
    }

    public TabLayoutUtil setTabTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public TabLayoutUtil setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public TabLayoutUtil setTabSelListener(OnTabSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public TabLayoutUtil setSelTabBold(boolean selTabBold) {
        this.selTabBold = selTabBold;
        return this;
    }

    /*初始选中的位置*/
    public TabLayoutUtil setSelTabPos(int selTabPos) {
        this.selTabPos = selTabPos;
        return this;
    }

    /*未选中字号（sp）*/
    public TabLayoutUtil setTabSize(int tabSize) {
        this.tabSize = tabSize;
        return this;
    }

    /*选中字号（sp），不设时与未选中相同*/
    public TabLayoutUtil setSelTabSize(int selTabSize) {
        this.selTabSize = selTabSize;
        return this;
    }

    /*每个标签文字的左内边距（px）*/
    public TabLayoutUtil setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        return this;
    }

    public TabLayoutUtil setTabColor(int tabColor) {
        this.tabColor = tabColor;
        return this;
    }

    public TabLayoutUtil setTabSelColor(int tabSelColor) {
        this.tabSelColor = tabSelColor;
        return this;
    }

    public void build() {
        // Clearing first lets build run again on the same TabLayout without stacking listeners or
        // duplicating tabs; it also drops any selection listener attached elsewhere.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (int i = 0; titles != null && i < titles.size(); i++) {
            TextView textView = new TextView(tabLayout.getContext());
            textView.setText(titles.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(leftPadding, 0, 0, 0);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(textView);
            // Adding with setSelected false stops the first tab from being auto-selected before
            // selTabPos is applied.
            tabLayout.addTab(tab, false);
            style(tab, false);
        }
        // 初始选中在加监听之前，不回调监听
        TabLayout.Tab selected = tabLayout.getTabAt(selTabPos);
        // No listener is attached yet, so style is applied by hand here and the ViewPager page is
        // not changed to match.
        if (selected != null) {
            selected.select();
            style(selected, true);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                style(tab, true);
                // The position check stops a loop: a swipe moves the tab through the page listener
                // below, and that selection lands here with the pager already on that page.
                if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                if (listener != null) {
                    listener.onSelectTab(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(tab, false);
                if (listener != null) {
                    listener.onUnSelectTab(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (viewPager != null) {
            // Works with the check above: a page swipe selects the matching tab, which restyles it
            // and fires the callback.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }
    }

    private void style(TabLayout.Tab tab, boolean selected) {
        TextView textView = (TextView) tab.getCustomView();
        if (textView == null) {
            return;
        }
        textView.setTextColor(selected ? tabSelColor : tabColor);
        // Example: tabSize 15 and selTabSize 18 give 18sp when selected and 15sp otherwise, while
        // selTabSize -1 keeps 15sp for both.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && selTabSize > 0 ? selTabSize : tabSize);
        textView.setTypeface(selected && selTabBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
