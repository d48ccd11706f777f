/*
 * A text block that shows a description, a date, an optional link and an arrow that expands or
 * collapses long text. setDesc loads the content and requests layout. The first onMeasure after
 * flag is cleared checks whether the text runs past five lines and, if so, posts InnerRunnable,
 * which applies the limit for sourceType and flips the expand state. A click on the arrow clears
 * flag to run that check again, and a click on the link opens it through the web view route.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;

/**
 * 类CollapsibleTextView的实现描述：可以展开的TextView
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_MAX_LINE_COUNT = 5;// 默认最大行数
    private static final int COLLAPSIBLE_STATE_NONE = 0;// 无需收缩
    private static final int COLLAPSIBLE_STATE_SHRINKUP = 1;// 收缩
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;// 扩展

    /**
     * Holds one of the COLLAPSIBLE_STATE values; InnerRunnable reads it to choose between
     * collapsing and expanding.
     */
    private int mState;
    public TextView desc;
    private TextView tvLink;
    private TextView tvReviewDate;
    private ImageView ivArrow;

    private boolean mIsLimit;
    /**
     * Makes the line check in onMeasure run only once after each clear; it starts false, so the
     * first measure runs the check.
     */
    private boolean flag;
    /**
     * -1 means unset and hides the arrow; 0 gives a fixed three-line preview and allows the link;
     * other values allow toggling.
     */
    private int sourceType = -1;
    private String link;
    private String companyName;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = inflate(context, R.layout.collapsible_textview, this);
        // View.inflate with a root returns this view, so the negative top padding applies to the
        // whole widget.
        inflate.setPadding(0, -1, 0, 0);

        desc = inflate.findViewById(R.id.desc_tv);
        tvLink = inflate.findViewById(R.id.tv_link);
        tvReviewDate = inflate.findViewById(R.id.tv_review_date);
        ivArrow = inflate.findViewById(R.id.iv_arrow);
        ivArrow.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    public final void setDesc(CharSequence source, String date, String linkUrl, String companyName) {
        desc.setVisibility(!TextUtils.isEmpty(source) ? View.VISIBLE : View.GONE);
        desc.setText(source, TextView.BufferType.NORMAL);
        // Reset to expanded so the next line check begins by collapsing long text.
        this.mState = COLLAPSIBLE_STATE_SPREAD;
        this.link = linkUrl;

        this.companyName = companyName;

        tvReviewDate.setText(date);

        // The link is shown only for source type 0 with a non-empty URL, so setSourceType must be
        // called before setDesc.
        if (sourceType == 0 && !TextUtils.isEmpty(linkUrl)) {

            tvLink.setVisibility(VISIBLE);
        } else {
            tvLink.setVisibility(GONE);
        }
        requestLayout();
    }

    public void setLink(String linkText) {
        if (tvLink != null) {
            tvLink.setText(linkText);
        }


    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        if (i1 == R.id.iv_arrow) {
            // Clearing flag makes the next measure run the check again, which posts InnerRunnable
            // to switch states.
            flag = false;
            requestLayout();

        } else if (i1 == R.id.tv_link) {
            if (!link.startsWith("http")) {
                link = "http://" + link;
            }

            // Opens the web view route with the URL and the company name as extras.
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", link)
                    .withString("share_title", companyName)
                    .navigation();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    // 测量该控件的高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!flag) {
            flag = true;
            // 如果内容过长,提供展开收缩
            if (desc.getLineCount() > DEFAULT_MAX_LINE_COUNT) {
                // Posted so the line-limit changes run after this measure pass and request their
                // own layout.
                post(new InnerRunnable());
            } else {// 需要刷新一下,因为可能存在一开始有展开连接情况
                // Short text is shown in full with the up arrow, then measured again because the
                // line limit may have changed.
                mState = COLLAPSIBLE_STATE_SPREAD;
                ivArrow.setBackgroundResource(R.mipmap.ic_arrow_up_light);
                desc.setMaxLines(Integer.MAX_VALUE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    class InnerRunnable implements Runnable {
        @Override
        public void run() {
            if (sourceType < 0) {
                ivArrow.setVisibility(View.GONE);
                return;
            }
            if (sourceType == 0) {
                // Source type 0 always gets a three-line preview with an ellipsis and no arrow, so
                // it never toggles.
                desc.setMaxLines(3);
                desc.setEllipsize(TextUtils.TruncateAt.END);
                ivArrow.setVisibility(View.GONE);
                return;
            } else {
                desc.setMaxLines(DEFAULT_MAX_LINE_COUNT);
            }
            // From expanded, the text keeps the five-line limit set above and the arrow points
            // down; from collapsed, the limit is lifted and the arrow points up.
            if (mState == COLLAPSIBLE_STATE_SPREAD) {
                ivArrow.setBackgroundResource(R.mipmap.ic_arrow_down_light);
                mState = COLLAPSIBLE_STATE_SHRINKUP;
                ivArrow.setVisibility(View.VISIBLE);
            } else if (mState == COLLAPSIBLE_STATE_SHRINKUP) {
                desc.setMaxLines(Integer.MAX_VALUE);
                ivArrow.setBackgroundResource(R.mipmap.ic_arrow_up_light);
                mState = COLLAPSIBLE_STATE_SPREAD;
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
        }
    }
}
