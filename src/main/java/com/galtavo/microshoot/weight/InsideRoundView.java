/*
 * Draws a solid overlay that fills only the corners outside a rounded rectangle covering the whole
 * view, in the frame_color attribute (black by default). Content beneath therefore appears to have
 * rounded corners of frame_radius (8dp by default). The mask path is built in onSizeChanged from
 * the current size, and onDraw paints it each frame.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavo.microshoot.R;

public class InsideRoundView extends View {
    private Paint paint;
    private Path path;
    private int frameRadius = DensityUtil.dp2px(8);
    int index;

    public InsideRoundView(Context context) {
        this(context, null);
    }

    public InsideRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InsideRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.InsideRoundView);
        int frame_color = typedArray.getColor(R.styleable.InsideRoundView_frame_color, Color.BLACK);
        // frameRadius already holds its 8dp field default when this runs, so that value is the
        // fallback when the attribute is absent.
        frameRadius = typedArray.getDimensionPixelSize(R.styleable.InsideRoundView_frame_radius, frameRadius);
        typedArray.recycle();
        paint = new Paint();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setColor(frame_color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        index = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The outer rect minus the inner rounded rect (even-odd) leaves only the rounded corners filled
        RectF recf = new RectF(0, 0, w, h);
        RectF recf1 = new RectF(0, 0, w, h);
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(recf, Path.Direction.CCW);
        path.addRoundRect(recf1, frameRadius, frameRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // path is created only in onSizeChanged, so this draw depends on a size having been
        // assigned first; each resize rebuilds it for the new bounds.
        canvas.drawPath(path, paint);
    }
}
