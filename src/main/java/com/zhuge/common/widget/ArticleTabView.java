/*
 * A tab item that inflates a text label above an indicator image and switches both between a
 * selected and an unselected look. setText resizes the indicator to the label's width once layout
 * has run. setTextColor, changeTextColor and setTextImg each pick a text colour and show or hide
 * the indicator; setTextImg also sets the font size, bold weight and indicator image. houseType is
 * only stored for callers and is not read by the view.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhuge.common.R;
import com.zhuge.common.utils.PxAndDp;

public class ArticleTabView extends RelativeLayout {
    Context mContext;
    private TextView tv;
    private int houseType;
    private ImageView iv;

    public ArticleTabView(Context context) {
        this(context, null);
    }

    public ArticleTabView(Context context, AttributeSet attrs) {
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
     * 初始化View
     */
    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so tv and
        // iv are found on it.
        View view = View.inflate(context, R.layout.tabview_article, this);
        tv = view.findViewById(R.id.tv);
        iv = view.findViewById(R.id.iv);

    }

    public String getText() {
        return tv.getText().toString();
    }

    public void setText(String text) {
        tv.setText(text);
        // Runs after every text change so the indicator follows the new label width.
        setImageWidth(0);
    }

    private void setImageWidth(int margin) {
        // Posted because the label's measured width is known only after a layout pass; a margin of
        // 10 on a 120 px label would give a 110 px indicator.
        tv.post(() -> {
            if (null == tv) {
                return;
            }

            int tvWidth = tv.getMeasuredWidth() - margin;
            // A zero width means the label has not been measured yet, so the indicator keeps its
            // current width.
            if (tvWidth == 0) {
                return;
            }
            if (null != iv) {
                // The cast relies on the indicator's parent being this RelativeLayout.
                LayoutParams layoutParams = (LayoutParams) iv.getLayoutParams();
                layoutParams.width = tvWidth;
                iv.setLayoutParams(layoutParams);
            }
        });
    }

    public void setTextColor(boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
            iv.setVisibility(View.VISIBLE);

        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab height stays the
            // same in both states.
            iv.setVisibility(View.INVISIBLE);
        }
    }

    public void changeTextColor(boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
            iv.setVisibility(View.VISIBLE);

        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            iv.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextImg(String text, boolean isSelected) {
        tv.setText(text);
        // setTextSize expects scaled pixels, so the pixel dimension is converted first.
        tv.setTextSize(PxAndDp.px2sp(mContext, getResources().getDimension(R.dimen.design_tab_text_size)));
        TextPaint tp = tv.getPaint();
        // Fake bold draws a heavier stroke without needing a bold typeface.
        tp.setFakeBoldText(true);
        iv.setImageResource(R.mipmap.line_black);
        if (isSelected) {
            tv.setTextColor(getResources().getColor(R.color.black));
            iv.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(getResources().getColor(R.color.color_bbbbbb));
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
