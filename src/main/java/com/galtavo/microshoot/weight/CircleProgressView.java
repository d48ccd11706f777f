/*
 * Draws a translucent full circle with a white arc on top that grows clockwise from 12 o'clock as
 * percentage rises. The arc's largest sweep is angle degrees, which setAngle can shrink to one
 * segment's share of the circle. Size and radius are settled on measure and size change, and both
 * setters trigger a redraw.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class CircleProgressView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = DensityUtil.dp2px(30);
    private int bgColor = Color.parseColor("#66ffffff");
    private int strokeWidth = DensityUtil.dp2px(2);
    private float percentage = 0;
    /**
     * Sweep in degrees drawn at percentage 1; starts as a full circle.
     */
    private int angle = 360;
    private RectF rectF = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Under wrap_content (AT_MOST) the view asks for twice the default 30dp radius, whatever
        // bound is passed in; other modes take the given size.
        width = widthMode == MeasureSpec.AT_MOST ? radius * 2 : width;
        height = heightMode == MeasureSpec.AT_MOST ? radius * 2 : height;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius becomes half the shorter side, so the circle fits a non-square view.
        radius = w > h ? h / 2 : w / 2;
        // Inset by the stroke width so the arc's stroke is not clipped at the view edges.
        rectF.set(0+strokeWidth, 0+strokeWidth, w-strokeWidth, h-strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(bgColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);

        paint.setColor(Color.WHITE);

        // 270 degrees is the top of the circle; angle 360 with percentage 0.25 sweeps 90 degrees
        // clockwise to 3 o'clock.
        canvas.drawArc(rectF, 270, angle*percentage, false, paint);
    }

    /**
     * Expects a fraction from 0 to 1; larger values sweep past angle.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setAngle(int segments) {
        // Integer division on the current value: 360 with 3 segments gives 120, a second call with
        // 2 gives 60, and 0 segments throws ArithmeticException.
        this.angle /= segments;
        invalidate();
    }
}
