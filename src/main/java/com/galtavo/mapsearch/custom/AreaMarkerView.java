/*
 * Draws a fixed 80dp circular marker with a diagonal gradient fill and centres up to several lines
 * of white text on it. The text lines come from setTexts, which must be called before the first
 * draw because drawText reads the array length. onDraw recomputes the bounds, paints the circle
 * and then hands the same bounds to drawText. When there is more than one line, the first line is
 * cut to four characters plus an ellipsis, and the cut string is written back into the caller's
 * array.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 圆形的区域标记，可显示多行文字
 */
public class AreaMarkerView extends TextView {
    /**
     * Fill paint for the circle; its shader is replaced on every draw so the gradient follows the
     * current size.
     */
    private Paint circlePaint = new Paint();
    private Paint textPaint;
    /**
     * Reused by onDraw and drawText so both work from the same drawing rectangle.
     */
    final Rect bounds = new Rect();
    private String[] texts;

    public AreaMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // The TextView's own paint is reused, so the text sizes set in drawText stay on the view's
        // paint between draws.
        textPaint = getPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public AreaMarkerView(Context context) {
        this(context, null);
    }

    public AreaMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int sp(float sp) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: 14sp at a scaled density of 2.0 gives 28.5, which is
        // truncated to 28.
        return (int) (sp * fontScale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        // 添加渐变色渲染
        LinearGradient circleGradient = new LinearGradient(0f, 0f, bounds.width(), bounds.height(), Color.parseColor("#E6FF8400"), Color.parseColor("#E6FF4100"), Shader.TileMode.CLAMP);
        circlePaint.setShader(circleGradient);
        // Half the shorter side, so the circle always fits: an 80x60 rect gives a radius of 30.
        float radius = ((bounds.height() > bounds.width() ? bounds.width() : bounds.height()) / 2);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, circlePaint);
        drawText(texts, textPaint, canvas);
    }

    /**
     * 设置展示的文字
     */
    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * 绘制多行文本，此处多行文本是系统组件TextView不支持的
     *
     * @param paint  画笔
     * @param canvas 画布
     */
    private void drawText(String[] s, Paint paint, Canvas canvas) {
        // 获取需要显示文本的长度
        int size = s.length;
        // Subtracting half of (descent + ascent) moves the baseline down so that the glyphs, not
        // the baseline, sit on the centre, because ascent is negative.
        float centerY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        Point point = new Point(bounds.centerX(), (int) centerY);

        // 将绘制起始点的y轴坐标上移(文本行数 - 1)个行距的一半
        Paint.FontMetrics fm = paint.getFontMetrics();
        // These metrics use whatever text size the paint had before this call, so lineHeight
        // reflects the previous draw's last size.
        float top = fm.top;
        float bottom = fm.bottom;
        float lineHeight = bottom - top;
        float textHeight = (fm.descent - fm.ascent) + (size - 1) * lineHeight;
        // Half the text block height, less bottom and a fixed 10px, gives the baseline offset of
        // the last line from the centre.
        float baseY = textHeight / 2 - bottom - 10;
        if (size > 1) {
            if (s[0].length() > 4) {
                s[0] = s[0].substring(0, 4) + "...";
            }
        }
        // 开始绘制所有文本行
        float y = 0;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                textPaint.setTextSize(sp(14));
            } else {
                textPaint.setTextSize(sp(13));
            }
            // The last line sits at baseY and each earlier line is one lineHeight higher; with two
            // lines, i=0 is at baseY - lineHeight and i=1 is at baseY.
            y = baseY - (size - i - 1) * lineHeight;
            canvas.drawText(s[i] + "", point.x, point.y + y, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored and the size is always forced to a square of 80dp.
        setMeasuredDimension(dp(80), dp(80));
    }

    private int dp(int px) {
        // Converts the argument from dp to pixels using the display density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }
}
