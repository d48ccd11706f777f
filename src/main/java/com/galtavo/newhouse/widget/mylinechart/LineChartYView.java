/*
 * Draws a column of Y-axis value labels, evenly spaced from the maximum at the top down to the
 * minimum. setNormalData must come first because it builds the paint; setMaxMinY then builds the
 * label texts. The vertical gap between labels is recomputed from the view height on each layout.
 */
package com.galtavo.newhouse.widget.mylinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.zhuge.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LineChartYView extends View {
    private Paint mYTextPaint;
    /**
     * Extra vertical space between consecutive labels; it stays 0 until both the labels and a
     * height are known.
     */
    private int textYPadding = 0;
    private int height;
    private int startY, startX;
    private int yDataColor, yDataSize, yDataHeight, yDataWidth, xLineToYDataPadding;
    private int xLinebottom;
    private List<String> listY ;
    public LineChartYView(Context context) {
        super(context);
    }


    public void setNormalData(int startY, int startX, int xLinebottom, int xLineToYDataPadding, int yDataColor, int yDataSize, int yDataWidth, int yDataHeight) {
        this.startY = startY;
        this.startX = startX;
        this.xLinebottom = xLinebottom;
        this.xLineToYDataPadding = xLineToYDataPadding;
        this.yDataColor = yDataColor;
        this.yDataSize = yDataSize;
        this.yDataWidth=yDataWidth;
        this.yDataHeight=yDataHeight;
        init();
    }

    private void init() {
        // The paint takes the color and size stored just before, so each setNormalData call
        // rebuilds it.
        setBackgroundColor(Color.parseColor("#FEFFFF"));
        mYTextPaint = new Paint();
        mYTextPaint.setAntiAlias(true);
        mYTextPaint.setColor(yDataColor);
        mYTextPaint.setTextSize(yDataSize);
        mYTextPaint.setStyle(Paint.Style.FILL);
    }

    public void setMaxMinY(int startNum, int endNum,String unit, int size) {
        // Step between labels: with startNum 50000, endNum 70000 and size 5 it is 5000, giving
        // values 7.0, 6.5, 6.0, 5.5 and 5.0 after division by 10000, listed from the top.
        double callNum = (endNum - startNum) / (size-1.0);
        //y轴内容测量
        listY = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            listY.add(StringUtils.getY((endNum - i * callNum)/10000.0,unit));
        }
        getTextYPadding();
        invalidate();
    }

    private void getTextYPadding() {
        if (listY == null) return;
        // This divides the height left after startY, the X-axis area and all label heights among
        // size - 1 gaps. It runs in onLayout and again when labels are set. Size 1 throws
        // ArithmeticException.
        textYPadding = (height - startY - xLinebottom - listY.size() * yDataHeight) / (listY.size() - 1);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        height = getHeight();
        getTextYPadding();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawYText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width fits the left inset, one sample label and the gap to the X axis, whatever
        // label texts are actually shown.
        int measureWidth = xLineToYDataPadding + yDataWidth + startX;
        int measureHeight = heightMeasureSpec;
        setMeasuredDimension( measureWidth, measureHeight);
    }

    private void drawYText(Canvas canvas) {
        if (listY == null) return;
        for (int j = 0; j < listY.size(); j++) {
            // Baseline of label j: the first sits at startY, and each next one is a label height
            // plus the gap lower; x is startX, the left inset.
            int yTextHeight = startY + (textYPadding + yDataHeight) * j;
            canvas.drawText(listY.get(j), startX, yTextHeight, mYTextPaint);
        }
    }
}
