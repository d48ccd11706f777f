/*
 * Splits the width into equal columns, one per node. In each column a dot sits on a horizontal
 * line at radius*2 from the top, with the node name centered below it. setNodes replaces the list
 * and the current index, then requests new layout and drawing.
 */
package com.galtavo.newhouse.widget.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages of a sale (e.g. 登记, 验资, 摇号, 选房) as dots on a line with their names below; the
 * stages up to the current one are highlighted.
 */
public class HorizontalTimelineView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int doneColor = Color.parseColor("#FF8400");
    private final int todoColor = Color.parseColor("#CACACA");
    private final float radius;
    private List<String> nodes = new ArrayList<>();
    private int current;

    public HorizontalTimelineView(Context context) {
        this(context, null);
    }

    public HorizontalTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // radius is 4dp in pixels; the line stroke is half of it, and the measured height is built
        // from it.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        linePaint.setStrokeWidth(radius / 2);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNodes(List<String> nodes, int current) {
        this.nodes = nodes == null ? new ArrayList<String>() : nodes;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 and font scale 1, radius 8px and text 24px give 8*4 + 24*2 = 80px,
        // used unless the parent's spec limits it.
        int height = (int) (radius * 4 + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = nodes.size();
        if (count == 0) {
            return;
        }
        // Example: width 400 with 4 nodes gives step 100, so the dots sit at x 50, 150, 250 and
        // 350, and each segment runs from one dot to the next.
        float step = getWidth() / (float) count;
        float lineY = radius * 2;
        for (int i = 0; i < count; i++) {
            float x = step * i + step / 2;
            int color = i <= current ? doneColor : todoColor;
            if (i < count - 1) {
                // A segment is done only when both of its ends are: with current 2, segments 0-1
                // and 1-2 get the done color and 2-3 the other.
                linePaint.setColor(i < current ? doneColor : todoColor);
                canvas.drawLine(x, lineY, x + step, lineY, linePaint);
            }
            linePaint.setColor(color);
            canvas.drawCircle(x, lineY, radius, linePaint);
            // A current below 0 marks every node undone; one at or past the last index marks every
            // node done.
            textPaint.setColor(i <= current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            String name = nodes.get(i);
            // The baseline sits one radius below the dot's bottom edge, plus one text size.
            canvas.drawText(name == null ? "" : name, x, lineY + radius * 2 + textPaint.getTextSize(), textPaint);
        }
    }
}
