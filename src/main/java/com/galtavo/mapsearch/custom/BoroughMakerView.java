/*
 * Draws a map label as a rounded rectangle with a small downward pointer and stacks several white
 * text lines inside it, switching between two gradients by selection state. setTexts must run
 * before measuring, because onMeasure sizes the view from the widest line and the sum of the line
 * heights, plus fixed dp padding. onDraw builds the body and pointer path from the drawing rect,
 * fills it and then draws the lines. isSelect is only read in onDraw, so setSelect takes effect on
 * the next draw.
 */
package com.galtavo.mapsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 带下方尖角的圆角矩形标记，可显示多行文字，选中时切换颜色
 */
public class BoroughMakerView extends TextView {
    /**
     * Chooses the selected gradient when true and the default gradient when false.
     */
    private boolean isSelect;
    private Paint pathPaint = new Paint();
    private Paint textPaint;
    final Rect bounds = new Rect();
    private String[] texts;

    public BoroughMakerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.FILL);
        textPaint = getPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BoroughMakerView(Context context) {
        this(context, null);
    }

    public BoroughMakerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        // 添加渐变色渲染
        LinearGradient pathGradient = null;
        if (isSelect) {
            pathGradient = new LinearGradient(0f, 0f, bounds.width(), bounds.height(), Color.parseColor("#E60087FF"), Color.parseColor("#E63087FF"), Shader.TileMode.CLAMP);
        } else {
            pathGradient = new LinearGradient(0f, 0f, bounds.width(), bounds.height(), Color.parseColor("#E6FF8400"), Color.parseColor("#E6FF4100"), Shader.TileMode.CLAMP);
        }
        pathPaint.setShader(pathGradient);
        Path path = new Path();
        // The body stops 5dp above the bottom edge to leave room for the pointer below it.
        RectF rect = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom - dp(5));
        path.addRoundRect(rect, dp(2), dp(2), Path.Direction.CW);
        // The pointer is a triangle 8dp wide whose base is 6dp above the bottom. It overlaps the
        // body by 1dp so there is no gap, and its tip touches the bottom centre.
        path.moveTo(bounds.width() / 2 + dp(4), bounds.height() - dp(6));
        path.lineTo(bounds.width() / 2, bounds.height());
        path.lineTo(bounds.width() / 2 - dp(4), bounds.height() - dp(6));
        path.close();
        canvas.drawPath(path, pathPaint);
        drawText(texts, textPaint, canvas);
    }

    /**
     * 设置展示的文案
     */
    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * 绘制多行文本，此处多行文本是系统组件TextView不支持的
     */
    private void drawText(String[] s, Paint paint, Canvas canvas) {
        // 获取需要显示文本的长度
        int size = s.length;
        // Subtracting half of (descent + ascent) centres the glyphs, not the baseline, on the
        // vertical centre.
        float centerY = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        Point point = new Point(bounds.centerX(), (int) centerY);

        // 将绘制起始点的y轴坐标上移(文本行数 - 1)个行距的一半
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line metrics come from the paint's size before this pass, which is the size left by the
        // previous draw.
        float top = fm.top;
        float bottom = fm.bottom;
        float lineHeight = bottom - top;
        float textHeight = (fm.descent - fm.ascent) + (size - 1) * lineHeight;
        // Half the block height, less bottom and 7dp, is the baseline of the last line relative to
        // the centre.
        float baseY = textHeight / 2 - bottom - dp(7);

        // 开始绘制所有文本行
        float y = 0;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                // A multi-line label gets a 14sp first line, while a single-line label uses 13sp
                // throughout.
                if (size > 1) {
                    textPaint.setTextSize(sp(14));
                } else {
                    textPaint.setTextSize(sp(13));
                }
            } else {
                textPaint.setTextSize(sp(13));
            }
            // The last line is drawn at baseY and each earlier line one lineHeight above it; with
            // three lines, i=0 sits at baseY - 2 * lineHeight.
            y = baseY - (size - i - 1) * lineHeight;
            canvas.drawText(s[i] + "", point.x, point.y + y, paint);
        }
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Throws if setTexts has not been called yet, because texts is dereferenced here.
        int count = texts.length;
        int width = 0;
        int height = 0;
        Rect rect = new Rect();
        for (int i = 0; i < count; i++) {
            // Bounds are measured with the paint's current size, which may differ from the sizes
            // drawText applies later.
            textPaint.getTextBounds(texts[i], 0, texts[i].length(), rect);
            if (width < rect.width()) {
                width = rect.width();
            }
            height += rect.height();
        }
        int plusHeight = dp(22);
        int plusWidth = dp(10);
        if (count > 1) {
            plusHeight = dp(30);
            plusWidth = dp(23);
        }
        setMeasuredDimension(width + plusWidth, height + plusHeight);
    }

    private int dp(int px) {
        // Converts the argument from dp to pixels using the display density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, getResources().getDisplayMetrics());
    }

    private int sp(float sp) {
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Scales by the font scale and rounds to the nearest pixel.
        return (int) (sp * fontScale + 0.5f);
    }
}
