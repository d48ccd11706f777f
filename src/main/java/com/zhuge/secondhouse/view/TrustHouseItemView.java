/*
 * Shows a row with a title on the left, a text field on the right and an optional underline, set
 * up from the trust XML attributes. The constructor reads the title, text_content, noHint and line
 * attributes, inflates the row and applies them. After that, callers change the text, hint and
 * line color through the setters.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhuge.common.utils.LogUtils;
import com.zhuge.secondhouse.R;

/**
 * 左边标题右边文字的条目
 */
public class TrustHouseItemView extends RelativeLayout {
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Read from the title attribute at construction; setTitle shows this stored value and takes no
     * argument.
     */
    private String title;
    private View tvLine;
    private boolean isLine;
    private Context context;

    public TrustHouseItemView(Context context) {
        this(context, null);
    }

    public TrustHouseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // attrs is null when the view is built from code; every attribute then falls back to its
        // default, and line defaults to showing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.trust);
        title = typedArray.getString(R.styleable.trust_title);
        String content = typedArray.getString(R.styleable.trust_text_content);
        String noHint = typedArray.getString(R.styleable.trust_noHint);
        isLine = typedArray.getBoolean(R.styleable.trust_line, true);
        LayoutInflater.from(context).inflate(R.layout.trust_item_sell_view, this);
        tvTitle = (TextView) findViewById(R.id.tv_item_title);
        tvContent = (TextView) findViewById(R.id.tv_hint_content);
        tvLine = findViewById(R.id.tv_line);

        // Recycled once all values are read; no attribute may be read after this.
        typedArray.recycle();

        // text_content becomes the hint and noHint the shown text; the hint goes first because
        // setContentHint clears the text.
        setContentHint(content);
        setTextContent(noHint);
        setLine();
        setTitle();
        LogUtils.d("=====", title);
    }

    public void setTextContent(String text) {
        tvContent.setText(text);
    }

    public void setContentHint(String text) {
        setTextContent("");
        tvContent.setHint(text);
    }

    public void setTitle() {
        tvTitle.setText(title);
    }

    public String getTextContent() {
        return tvContent.getText().toString();
    }

    public String getTextHint() {
        CharSequence hint = tvContent.getHint();
        // Returns null when no hint is set.
        return hint == null ? null : hint.toString();
    }

    public void setLine() {
        if (!isLine) {
            tvLine.setVisibility(GONE);
        } else {
            tvLine.setVisibility(VISIBLE);
        }
    }

    /**
     * Recolors the underline only while it is visible, so a hidden line keeps its old color.
     */
    public void setLineColor() {
        if (tvLine != null && tvLine.getVisibility() == VISIBLE) {
            tvLine.setBackgroundColor(context.getResources().getColor(R.color.color_FF4100));
        }
    }

    public void setLineColorNormal() {
        if (tvLine != null && tvLine.getVisibility() == VISIBLE) {
            tvLine.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
        }
    }
}
