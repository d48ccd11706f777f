/*
 * A tab label that inflates the tab_indicator_room layout into itself and exposes setters for its
 * text, its selected background and its selected text colour. Both constructors run the same
 * setup, so the label exists however the view is created.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmeza.R;

public class TabIndicatorViewRoom extends RelativeLayout {
    private TextView tvTabHint;

    public TabIndicatorViewRoom(Context context) {
        super(context);
        initView(context);
    }

    public TabIndicatorViewRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
            // Passing this as the root attaches the layout as a child, so the findViewById below
            // searches it.
            inflate(context, R.layout.tab_indicator_room, this);
            tvTabHint = (TextView) findViewById(R.id.tab_indicator_hint);
    }

    public void setTabHint(String tabHint) {
            tvTabHint.setText(tabHint);
        }

    public void setTabHint(String tabHint, int stringResource) {
        tvTabHint.setText(tabHint);
    }

    /**
     * Selected tabs get the room_back drawable; unselected tabs have no background.
     */
    public void setBackGround(boolean isSelect){
        if(isSelect)
            tvTabHint.setBackgroundResource(R.drawable.room_back);
        else
            tvTabHint.setBackgroundDrawable(null);

    }
    /**
     * White text when selected, the title_unselect colour otherwise.
     */
    public void setTabHintColor(boolean isSelect){
        if(isSelect)
            tvTabHint.setTextColor(getResources().getColor(R.color.white));
        else
            tvTabHint.setTextColor(getResources().getColor(R.color.title_unselect));
    }
}
