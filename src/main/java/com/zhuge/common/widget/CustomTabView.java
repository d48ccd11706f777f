/*
 * Compound tab view that inflates a layout with an icon, a label and a bottom indicator into
 * itself, then lets callers set the label text, icon resource and selected look.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhuge.common.R;

/**
 * 自定义tab
 */
public class CustomTabView extends LinearLayout{
    Context mContext;
    private ImageView iv,iv_bottom;
    private TextView tv;
    public CustomTabView(Context context) {
        this(context,null);
    }

    /**
     * defStyleAttr is not forwarded; this delegates to the two-argument constructor.
     */
    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public CustomTabView(Context context,AttributeSet attrs){
        super(context, attrs);
        this.mContext=context;
        // attachToRoot true adds the layout's views as children of this LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_tab_view,this,true);
        iv=view.findViewById(R.id.iv);
        tv=view.findViewById(R.id.tv);
        iv_bottom=view.findViewById(R.id.iv_bottom);

    }


    public void setTextColor(boolean b) {

        // true shows color_FF8400 and the indicator; false shows color_333333 and hides the
        // indicator with INVISIBLE, which still keeps its space in the layout.
        if(b){
            tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
            iv_bottom.setVisibility(View.VISIBLE);
        }else{
            tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            iv_bottom.setVisibility(View.INVISIBLE);
        }


    }

    public void setTabHint(String tab_hint) {

        tv.setText(tab_hint);
    }

    public void setTabIcon(int tab_int) {
        iv.setImageResource(tab_int);
    }
}
