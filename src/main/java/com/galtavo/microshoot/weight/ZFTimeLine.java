/*
 * Draws a horizontal seconds ruler: labels 0s, 1s and so on up to mMaxScale, with a dot between
 * each pair, starting at half the screen width and stepping mInterval px. The view always reports
 * a size of 10000 x 100 px. onDraw uses the scroll offset and the canvas width to decide which
 * label indices to draw. setMaxScale changes the last label and triggers a re-measure and redraw.
 * initViewWidth estimates the width that the labels, dots and gaps would need.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.galtavo.microshoot.R;

public class ZFTimeLine extends View {

    private int width;

    // 字体画笔
    private Paint mTextPaint;

    // 最大值
    private int mMaxScale = 4;

    private int mMinScale = 0;
    // 距离最上方距离
    private int mTextMarginHead =25;

    // 时间间隔
    private int mInterval = 50;

    // 计算刻度文字宽度
    private float calibrationX = 1.0f;

    /**
     * Slack in px, taken off the left edge and added to the right edge when onDraw picks the range
     * of label indices.
     */
    protected int mDrawOffset=3;

    public ZFTimeLine(Context context) {
        super(context);
        init(context);
    }

    public ZFTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZFTimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化时间线
     */
    private void init(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // onDraw starts its first label at half this screen width.
        width = wm.getDefaultDisplay().getWidth();
        initPaints(context);
    }

    /**

     * 初始化画笔
     *

     */

    private void initPaints(Context context) {

        mTextPaint = new Paint();

        mTextPaint.setAntiAlias(true);

        mTextPaint.setColor(context.getResources().getColor(R.color.color_666666));

        mTextPaint.setTextSize(28);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            initViewWidth();
            // Reports a fixed 10000 x 100 px size whatever constraints the parent passes.
            setMeasuredDimension(10000, 100);
    }

    /**

     * 计算视图所需的宽度

     */
    public int initViewWidth() {
        // 中间的 ‘﹒’的宽度
        int maxIndex = mMaxScale + 1;
        int indexNumberWidth = (int) mTextPaint.measureText(" · ");
        // 数字之间的间隔
        int indexIntervalsWidth = mMaxScale * 2 * mInterval;
        float indexSingWidth = mTextPaint.measureText("1s");
        float indexSixWidth = mTextPaint.measureText("10s");
        float indexHalfWidth = mTextPaint.measureText("100s");
        // 数字的宽度
        int indexNumbersWidth;
        // Labels 0 to 9 have one digit, 10 to 99 two and higher ones three, so label widths are
        // summed by tier; mMaxScale 4 gives maxIndex 5, which is 5 times the width of "1s".
        if (maxIndex <= 10) {
            indexNumbersWidth = (int) (indexSingWidth * maxIndex);
        } else if (maxIndex <= 100) {
            indexNumbersWidth = (int) (indexSingWidth * 10 + indexSixWidth * (maxIndex - 10));
        } else if (maxIndex <= 100) {
            indexNumbersWidth = 0;
        } else {
            // Past 100 labels: 10 one-digit widths, 90 two-digit widths, then three-digit widths
            // for the rest.
            indexNumbersWidth = (int) (indexSingWidth * 10 + indexSixWidth * 90 +
                    indexHalfWidth * (maxIndex - 100));

        }

        // Total is the gaps, plus one dot per gap, plus all label widths; for mMaxScale 4 that is
        // 400 + 4 dot widths + 5 "1s" widths.
        return indexIntervalsWidth + indexNumberWidth * mMaxScale + indexNumbersWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates toward zero, so at scroll 0 the first index is (0 - 3) / 50 =
        // 0.
        int curScale = (getScrollX() - this.mDrawOffset) / mInterval;
        curScale += mMinScale;
        int rightX = getScrollX() + canvas.getWidth() + this.mDrawOffset;
        // Last index that can be in view; at scroll 0 on a 1080 px canvas it is (0 + 1080 + 3) /
        // 50 = 21.
        int endScale = rightX / mInterval;
        endScale += mMinScale;
        float xIncremental = width / 2;
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Full font height; the baseline sits half of it below the vertical centre.
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        while (true) {
            if (curScale > endScale) {
                break;
            }
            if (curScale < mMinScale) {
                break;
            }
            if (curScale > mMaxScale) {
                break;
            }
            if (curScale >= mMinScale && curScale <= mMaxScale) {
                // 绘制文字
                canvas.drawText(curScale + "s", xIncremental, getHeight() / 2 + fontHeight / 2, mTextPaint);
                // A label and a dot each take one mInterval step, so labels are 2 x mInterval
                // apart; on a 1080 px screen with mMaxScale 4 this gives 0s at 540, a dot at 590,
                // 1s at 640, and so on to 4s at 940.
                xIncremental = xIncremental + mInterval;
                // Stops after the last label so no trailing dot is drawn.
                if (curScale==mMaxScale){
                    break;
                }
                // 绘制中间点
                canvas.drawText(" · ", xIncremental, getHeight() / 2 + fontHeight / 2, mTextPaint);
                xIncremental = xIncremental + mInterval;
            }
            curScale++;
        }
    }

    /**

     * 设置最大值

     */

    public void setMaxScale(int maxScale) {

        // Stores one more than the argument, so setMaxScale(4) makes 5s the last label drawn.
        mMaxScale = maxScale + 1;

        invalidate();

        // requestLayout runs onMeasure again, and invalidate schedules onDraw with the new
        // maximum.
        requestLayout();

    }

}
