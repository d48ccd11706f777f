/*
 * A view that draws a scrolling waveform of white vertical bars, one per step of lineWidth +
 * linePadding. The caller drives it with refresh(scrollX): the scroll offset sets how many bars
 * exist, trimming lineheightList or appending to it. New bars get random heights while drawing is
 * on and zero height otherwise. onDraw paints the list from newest to oldest, starting at the
 * right edge and moving left, offset by getScrollX() so the bars stay in view while the content
 * scrolls.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音频录制波形图
 */
public class SoundWaveView extends View {

    private int lineWidth = DensityUtil.dp2px(1);
    private int linePadding = DensityUtil.dp2px(1);
    private int lineHeightPadding = DensityUtil.dp2px(3);
    private int lineHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mLineNum;
    private Random rand;
    private List<Integer> lineheightList;
    private boolean mIsDrawLine;

    public SoundWaveView(Context context) {
        this(context, null);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Upper bound for random bar heights; it must be positive before refresh appends with
        // drawing on, since Random.nextInt throws IllegalArgumentException for a bound of zero or
        // less.
        lineHeight = h - lineHeightPadding;
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(lineWidth);
        rand = new Random();
        lineheightList = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineSpaceWidth = 0;
        for (int i = lineheightList.size() - 1; i >= 0; i--) {
            // Adding getScrollX cancels the scroll, so the newest bar stays linePadding from the
            // visible right edge; each bar is centred vertically around half its height.
            canvas.drawLine(getWidth() - linePadding - lineSpaceWidth + getScrollX(),
                    getHeight() / 2 - lineheightList.get(i) / 2,
                    getWidth() - linePadding - lineSpaceWidth + getScrollX(),
                    getHeight() / 2 + lineheightList.get(i) / 2,
                    paint);
            lineSpaceWidth += (linePadding + lineWidth);
        }
    }

    public void isDrawLine(boolean b) {
        mIsDrawLine = b;
    }

    public void refresh(int scrollX) {
        scrollTo(scrollX, 0);
        // For example, with lineWidth and linePadding both 2 px the step is 4, so scrollX 400
        // gives 100 bars.
        int curShowLineNum = getScrollX() / (linePadding + lineWidth);
        if (lineheightList.size() > curShowLineNum) {
            // The list becomes a subList view backed by the old list, so later adds write through
            // to it.
            lineheightList = lineheightList.subList(0, curShowLineNum);
        } else {
            int addLineNum = curShowLineNum - lineheightList.size();
            for (int i = 0; i < addLineNum; i++) {
                if (mIsDrawLine) {
                    // Random height in [0, lineHeight).
                    lineheightList.add(rand.nextInt(lineHeight));
                } else {
                    lineheightList.add(0);
                }
            }
        }

    }
}
