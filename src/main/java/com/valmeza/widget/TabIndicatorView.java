/*
 * Builds one tab of a bottom tab bar by inflating a layout into this RelativeLayout. It keeps
 * references to the layout's icon, hint text, red dot and unread-count views. Callers then update
 * those views through the setters, and the red dot stays hidden unless the user is logged in.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhuge.common.utils.UserInfoUtils;
import com.valmeza.R;

public class TabIndicatorView extends RelativeLayout {
    /**
     * Default layout; field initializers run before any constructor body, so the two-argument
     * constructor can override this value before initView inflates it.
     */
    private int layoutResource = R.layout.tab_indicator;
    private ImageView ivTabIcon;
    private ImageView iv_red_dot;
    private TextView tvTabHint;
    public RoundNumber roundNumber;

    public TabIndicatorView(Context context) {
        super(context);
        initView(context);
    }

    public TabIndicatorView(Context context, int layoutIndicatorResource) {
        super(context);
        // Must come before initView, which inflates whatever layoutResource holds at that moment.
        this.layoutResource = layoutIndicatorResource;
        initView(context);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated views as children of this view, so the findViewById lookups below
        // search them.
        View.inflate(context, layoutResource, this);
        ivTabIcon = findViewById(R.id.tab_indicator_icon);
        iv_red_dot = findViewById(R.id.iv_red_dot);
        tvTabHint = findViewById(R.id.tab_indicator_hint);
        roundNumber = (RoundNumber) findViewById(R.id.unread_message);
    }

    public void setTabHint(String hintString) {
        tvTabHint.setText(hintString);
    }

    public void showDot(Boolean isShow) {
        // Both conditions are needed: passing true while logged out still hides the dot, and a
        // null argument throws when it is unboxed.
        if (isShow && UserInfoUtils.getInstance().isLogin()) {
            iv_red_dot.setVisibility(VISIBLE);
        } else {
            iv_red_dot.setVisibility(GONE);
        }
    }


    public void setTabIcon(int tabIconResource) {
        ivTabIcon.setImageResource(tabIconResource);
    }

    //设置底部选中颜色
    public void setTabHintColor(boolean selected) {
        // Selected tabs use black text, unselected ones the grey color_bbbbbb.
        if (selected)
            tvTabHint.setTextColor(getResources().getColor(R.color.black));
        else
            tvTabHint.setTextColor(getResources().getColor(R.color.color_bbbbbb));
    }
}
