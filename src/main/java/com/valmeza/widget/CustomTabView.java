/*
 * Builds one tab from an inflated layout that holds an icon, a label and a bottom indicator image,
 * and lets callers set the label, set the icon and switch the tab's selected look.
 */
package com.valmeza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.R;

public class CustomTabView extends LinearLayout {

    Context mContext;
    private TextView tv;
    private ImageView iv;
    private ImageView iv_bottom;

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the layout's views become children of this view and are found
        // through the returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab_view,this, true);
        iv = (ImageView) view.findViewById(R.id.iv);
        tv = (TextView) view.findViewById(R.id.tv);
        iv_bottom = (ImageView) view.findViewById(R.id.iv_bottom);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; this call goes to the two-argument constructor.
        this(context, attrs);
    }

    /**
     * true shows the selected state, an orange label with a visible indicator; false uses dark
     * gray and INVISIBLE, which keeps the indicator's space so the tab's height does not change.
     */
    public void setTextColor(boolean flag){
        if(flag){
            tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
            iv_bottom.setVisibility(View.VISIBLE);
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            iv_bottom.setVisibility(View.INVISIBLE);
        }
    }

    public void setTabHint(String str){
        tv.setText(str);
    }

    public void setTabIcon(int iconId){
        iv.setImageResource(iconId);
    }
}
