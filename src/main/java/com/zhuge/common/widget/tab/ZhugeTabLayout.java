/*
 * Wraps a Material TabLayout, inflated into this LinearLayout, and fills it with inner TabView
 * items that each show a title and an indicator. Callers add tabs through setTitles, then select
 * one either with setPosition, which goes through the TabLayout and reaches the external listener,
 * or with setSelectPosition, which only restyles the items. The internal listener restyles every
 * tab so only the chosen one looks selected, then forwards its position to the one registered
 * TabSelectedListener.
 */
package com.zhuge.common.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zhuge.common.R;

import java.util.List;

public class ZhugeTabLayout extends LinearLayout {

    /**
     * Assigned at the end of initView and used by setTitles to build each TabView, so tabs can
     * only be added after construction.
     */
    Context context;
    private TabLayout tabLayout;

    public ZhugeTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public ZhugeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZhugeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private TabSelectedListener mtabSelectedListener;

    /**
     * Receives the zero-based index of a tab when the TabLayout reports it as newly selected,
     * whether by a user tap or by setPosition.
     */
    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_zhuge_tab_layout, this, true);
        tabLayout = view.findViewById(R.id.tab_layout);
        // Every tab's custom view is cast to TabView, so any tab added outside setTitles must also
        // carry a TabView or these casts throw.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabView tabItem = (TabView) tab.getCustomView();
                tabItem.setSelect(true);
                // Walks all tabs rather than relying on onTabUnselected, so exactly one item shows
                // the selected style after each change.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i != tab.getPosition()) {
                        TabView tabItemUnSelect = (TabView) (tabLayout.getTabAt(i).getCustomView());
                        tabItemUnSelect.setSelect(false);
                    }
                }
                // The listener is optional; with none set, selection still restyles the tabs.
                if (mtabSelectedListener != null) {
                    mtabSelectedListener.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected lands here and does nothing, so the
            // external listener is not called again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        this.context = context;
    }

    /**
     * Selecting through the TabLayout runs the internal listener, which restyles the items and
     * notifies the external one; an index outside 0 to count minus 1 gives a null tab and the call
     * throws.
     */
    public void setPosition(int postion) {
        tabLayout.getTabAt(postion).select();
    }

    /**
     * Changes only the look of the items; the TabLayout's own selected tab stays the same and no
     * listener is called. A position with no tab leaves every item unselected.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i != position) {
                TabView tabItemUnSelect = (TabView) (tabLayout.getTabAt(i).getCustomView());
                tabItemUnSelect.setSelect(false);
            } else {
                TabView tabItemUnSelect = (TabView) (tabLayout.getTabAt(i).getCustomView());
                tabItemUnSelect.setSelect(true);
            }
        }
    }

    public void setTabSelectedLisener(TabSelectedListener listener) {
        this.mtabSelectedListener = listener;
    }

    /**
     * Appends one tab per title to any tabs already present; a null list is ignored. The first tab
     * is then styled as selected.
     */
    public void setTitles(List<String> titles) {
        if (titles == null) {
            return;
        }
        for (String title : titles) {
            TabView tabItemView = new TabView(context);
            tabItemView.setText(title, false);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabItemView);
            tabLayout.addTab(tab);
        }
        if (titles != null && !titles.isEmpty()) {
            TabView tabItemView = (TabView) tabLayout.getTabAt(0).getCustomView();
            tabItemView.setSelect(true);
        }
    }

    /**
     * Same as the one-argument form, but styles the given position as selected through
     * setSelectPosition instead of the first tab.
     */
    public void setTitles(List<String> titles, int position) {
        if (titles == null) {
            return;
        }
        for (String title : titles) {
            TabView tabItemView = new TabView(context);
            tabItemView.setText(title, false);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabItemView);
            tabLayout.addTab(tab);
        }
        if (titles != null && !titles.isEmpty()) {
            setSelectPosition(position);
        }
    }

    private class TabView extends LinearLayout {

        private TextView tvTitle;
        private TextView tvIndicator;
        private RelativeLayout rlDetail;
        private int houseType;
        Context mContext;

        public TabView(Context context) {
            this(context, null);
        }

        public TabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mContext = context;
            initView(context);
        }

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        /**
         * Inflates the item layout into this view, so the found children are part of this TabView.
         */
        private void initView(Context context) {
            View view = View.inflate(context, R.layout.view_item_zhuge_tab, this);
            tvTitle = view.findViewById(R.id.tv_title);
            tvIndicator = view.findViewById(R.id.tv_indicator);
            rlDetail = view.findViewById(R.id.rl_detail);
        }

        /**
         * The flag is passed on to setSelect, so false draws the item in its unselected style.
         */
        public void setText(String top_text, boolean top_right_icon_visibility) {
            tvTitle.setText(top_text);
            setSelect(top_right_icon_visibility);
        }

        /**
         * The third flag only shows or hides the detail area; GONE also removes the space it takes
         * up.
         */
        public void setText(String top_text, boolean top_right_icon_visibility, boolean top_text_and_right_icon_visible) {
            setText(top_text, top_right_icon_visibility);
            if (top_text_and_right_icon_visible) {
                rlDetail.setVisibility(VISIBLE);
            } else {
                rlDetail.setVisibility(GONE);
            }
        }

        public void setSelect(boolean select) {
            if (select) {
                haveSelect(tvTitle, tvIndicator);
            } else {
                noSelect(tvTitle, tvIndicator);
            }
        }

        /**
         * 选中后的状态
         */
        private void haveSelect(TextView tvTitle, TextView tvIndicator) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8400));
            tvTitle.setTextSize(19);
            tvIndicator.setVisibility(VISIBLE);
        }

        /**
         * 未选中的状态
         */
        private void noSelect(TextView tvTitle, TextView tvIndicator) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tvTitle.setTextSize(16);
            // INVISIBLE keeps the indicator's space, so the item's size stays the same when
            // selection changes.
            tvIndicator.setVisibility(INVISIBLE);
        }

    }
}
