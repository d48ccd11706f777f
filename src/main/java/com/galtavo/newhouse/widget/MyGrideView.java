/*
 * Draws a table on the canvas where each title string is a row, labelled in a fixed-width first
 * column, and each WinningRataEntity is a value column whose four fields fill rows 0 to 3. Nothing
 * is drawn until both lists are set and non-empty. onDraw then recomputes cell sizes if they are
 * stale, paints the header band, the titles and the cell values, and draws the grid lines last.
 * The list setters and onSizeChanged mark the cached sizes stale, and one Paint is shared by
 * titles and cells, so each step sets its own colour and bold flag first.
 */
package com.galtavo.newhouse.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.entity.xiaokong.WinningRataEntity;

import java.util.List;

public class MyGrideView extends View {
    private Paint paintBg;
    private Paint paintLine;
    private Paint paintNormal;
    private int padding;
    private int unitWidth;
    private int unitHeight;
    private int width;
    private int height;
    private boolean isFirstGet = true;
    private List<WinningRataEntity> entityList;
    private List<String> list_title;
    private int textHeight;
    private int textWidth;
    private int titleUnitWidth;
    /**
     * When true, the cell in the last title row is drawn orange, with a percent sign appended
     * unless it shows the placeholder.
     */
    private boolean isLastRed;

    public MyGrideView(Context context) {
        this(context, null);
    }

    public MyGrideView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintBg = new Paint();
        paintBg.setColor(Color.parseColor("#F4F6F8"));
        paintBg.setStyle(Paint.Style.FILL);

        paintLine = new Paint();
        paintLine.setColor(Color.parseColor("#EEEEEE"));
        paintLine.setStrokeWidth(PxAndDp.dip2px(getContext(), 0.5f));

        paintNormal = new Paint();
        paintNormal.setTextSize(PxAndDp.sp2px(getContext(), 14));
        paintNormal.setColor(Color.parseColor("#666666"));
        paintNormal.setStyle(Paint.Style.FILL);

        // Measures a fixed sample label once; its width sets the title column width, and its
        // height centres every row's text vertically.
        final Rect bounds = new Rect();
        String text = "房源类型";
        paintNormal.getTextBounds(text, 0, text.length(), bounds);
        textHeight = bounds.height();
        textWidth = bounds.width();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.entityList == null || this.entityList.isEmpty()) {
            return;
        }
        if (this.list_title == null || this.list_title.isEmpty()) {
            return;
        }
        drawFirst();
        drawBgTop(canvas);
        drawTitle(canvas);
        drawEntity(canvas);
        drawLine(canvas);
    }

    private void drawLine(Canvas canvas) {
        //draw横线
        for (int i = 1; i <= this.list_title.size(); i++) {
            // Each line sits at the bottom of a row, so the last one is at the view's height, less
            // any remainder from the integer division in drawFirst.
            canvas.drawLine(0, unitHeight * i, width, unitHeight * i, paintLine);
        }

        //draw竖线
        for (int i = 0; i <= this.entityList.size() + 1; i++) {
            int start = 0;
            // The two outer vertical lines start below the header band, leaving the shaded top row
            // without side borders, while the inner column lines run full height.
            if (i == 0 || i == this.entityList.size() + 1) {
                start = unitHeight;
            }

            // Example: titleUnitWidth 100, unitWidth 80 and three entities give x = 0, 100, 180,
            // 260, 340.
            float stopX = i == 0 ? 0 : (i == 1 ? titleUnitWidth : (titleUnitWidth + unitWidth * (i-1)));
            canvas.drawLine(stopX, start, stopX, height, paintLine);
        }
    }

    private void drawEntity(Canvas canvas) {
        for (int i = 0; i < this.entityList.size(); i++) {
            WinningRataEntity entity = this.entityList.get(i);
            String param1 = entity.getComplex_type_map();
            String param2 = entity.getRoom_sum();
            String param3 = entity.getLottery_sum();
            String param4 = entity.getWinning_rate();

            // Each field has a fixed row index, so four rows are drawn per entity whatever the
            // title count; only the first field is drawn without bold.
            drawItem(i, param1, 0, canvas, false);
            drawItem(i, param2, 1, canvas, true);
            drawItem(i, param3, 2, canvas, true);
            drawItem(i, param4, 3, canvas, true);
        }
    }

    private void drawItem(int i, String param, int num,  Canvas canvas, boolean isBold) {
        // Empty values and "0" both show as the placeholder.
        if (TextUtils.isEmpty(param)||"0".equals(param)) {
            param = "- -";
        }
        final Rect bounds = new Rect();
        paintNormal.getTextBounds(param, 0, param.length(), bounds);
        int baseY = num * unitHeight + unitHeight / 2 + textHeight / 2;
        // Centres the text in column i: with titleUnitWidth 100, unitWidth 80, i 1 and text 30
        // wide, x = 80 + 100 + 40 - 15 = 205.
        int baseX = i * unitWidth + titleUnitWidth + unitWidth / 2 - bounds.width() / 2;

        //设置最后一项字体颜色
        if (isLastRed && num == this.list_title.size() - 1) {
            if (!"- -".equals(param)) {
                param+="%";
            }
            paintNormal.setColor(Color.parseColor("#FE7A47"));
        } else if (isBold) {
            paintNormal.setColor(Color.parseColor("#333333"));
        } else {
            paintNormal.setColor(Color.parseColor("#666666"));
        }
        paintNormal.setFakeBoldText(isBold);//设置是否加粗
        canvas.drawText(param, baseX, baseY, paintNormal);
    }

    private void drawTitle(Canvas canvas) {
        // Resets the shared paint, because drawItem leaves the colour and bold state of the last
        // cell it drew.
        this.paintNormal.setColor(Color.parseColor("#666666"));
        this.paintNormal.setFakeBoldText(false);

        for (int i = 0; i < this.list_title.size(); i++) {
            int baseY = unitHeight * i + padding + textHeight;
            canvas.drawText(this.list_title.get(i), padding, baseY, paintNormal);
        }
    }

    private void drawBgTop(Canvas canvas) {
        canvas.drawRect(0, 0,width, unitHeight, paintBg);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        isFirstGet = true;
    }

    /**
     * Sizes are read on the first draw and again after a resize or new lists. Example: height 200, 4 titles
     * gives unitHeight 50; with textHeight 20, padding is 15.
     */
    private void drawFirst() {
        if (isFirstGet) {
            this.width = getWidth();
            this.height = getHeight();
            this.unitHeight = this.height/this.list_title.size();
            this.padding = (this.unitHeight - this.textHeight)/2;
            this.titleUnitWidth =  this.padding * 2 + textWidth;
            // This cannot divide by zero because onDraw returns early on an empty entity list.
            // Example: width 420, titleUnitWidth 100 and four entities give unitWidth 80.
            this.unitWidth = (this.width - this.titleUnitWidth)/(this.entityList.size());

            isFirstGet = false;
        }
    }

    public void setLastRed(boolean lastRed) {
        isLastRed = lastRed;
        invalidate();
    }

    public void setEntityList(List<WinningRataEntity> entityList) {
        this.entityList = entityList;
        // Only marks sizes stale; unlike setLastRed it does not call invalidate, so the new list
        // appears on the next draw.
        isFirstGet = true;
    }

    public void setList_title(List<String> list_title) {
        this.list_title = list_title;
        isFirstGet = true;
    }
}
