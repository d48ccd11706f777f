/*
 * Image span that vertically centers its drawable on the text line: getSize reshapes the font
 * metrics around the drawable's height and returns its right bound as the width, and draw shifts
 * the canvas to the middle of the line.
 */
package com.valmeza.home.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 对齐方式
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            //重新计算字体度量，使图片相对文字垂直居中
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // For a 40px drawable and a 48px font: centerY is 20, top 8 and bottom 32, so ascent
            // -32 and descent 8 span exactly 40px.
            int top = centerY - fontHeight / 4;
            int bottom = centerY + fontHeight / 4;
            fm.top = fm.ascent = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY;
        // A line from 0 to 60 with a 40px drawable gives transY 10.
        transY = ((bottom - top - b.getBounds().bottom) / 2 + top);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
