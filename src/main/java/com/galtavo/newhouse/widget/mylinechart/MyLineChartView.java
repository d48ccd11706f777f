/*
 * Draws a horizontally scrollable line chart of up to three series, along with an axis line,
 * dashed grid lines, x labels, alternating gradient bands, year captions and an optional vertical
 * marker at a selected x slot. setNormalData must run before the first draw because its call to
 * init creates every paint, and onLayout must run before drawing because it supplies width, height
 * and the grid spacing. The data setters only store references that are read on each onDraw.
 * Horizontal drags change the shared xOffset, which shifts labels, bands, lines, years and the
 * marker together. Taps choose the marker slot and report it to the parent LineChartGroup.
 */
package com.galtavo.newhouse.widget.mylinechart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zhuge.common.utils.PxAndDp;

import java.util.List;
import java.util.Map;

/**
 * All x positions follow one rule: slot i starts at minXInit + xOffset + i * (xDataWidth +
 * textXPadding), and each draw and hit-test method builds on this slot pitch.
 */
public class MyLineChartView extends View {
     private Paint mYearPaint, mDottedPaint, mRecPaint, mXTextPaint, mXLinePaint, mMarkerLinePaint;
     /**
      * Sizes and colours come from setNormalData, and width and height come from onLayout. Inside
      * the draw methods, locals named startY hide the startY field.
      */
     private int xLinebottom, yearBottom, xDataToXHeight, yearColor, yearSize,
             xLineColor, xHorizontalPadding, xLineWidth,
             dottedColor, dottedWith1, dottedWith2, rectStartColor, rectEndColor, startY, xDataSize, xDataColor, xDataHeight,
             xDataWidth, width, height, maxXInit, minXInit, markerLineColor, dottedWidth, lineChartWidth, textXPadding, markerLineWidth;
     //缩放后的x轴偏移值
     private float xOffset, startXX;
     //是否正在自动滚动
     private boolean isScrolling = false;
     /**
      * Created only when isScroll is true, and released on ACTION_UP and ACTION_CANCEL.
      */
     private VelocityTracker velocityTracker;
     /**
      * downX and downY hold the ACTION_DOWN point. maxY and minY are the value range that getDataY
      * maps onto the plot height.
      */
     private float downX, downY, maxY, minY;
     private List<String> listX;
     private List<List<Float>> listData;
     private List<Integer> listColors;
     private Map<Integer, String> mapShowYearPos;
     /**
      * markerPos is -1 when no slot is selected. textYPadding is recomputed in every onLayout.
      */
     private int yearHeight = 0, yearWidth = 0, markerPos = -1, listYSize, yDataHeight, textYPadding = 0;
     private boolean isShowMarker, isScroll = false;

     public MyLineChartView(Context context) {
         super(context);
     }

     /**
      * Copies the parameters into fields and then rebuilds all paints from them. Calling it again
      * with new values replaces the old paints.
      */
     public void setNormalData(int xLinebottom, int yearBottom,
                               int xDataToXHeight, int yearHeight, int yearWidth, int xDataWidth,
                               int xDataHeight, int xDataSize, int yearSize, int xLineColor, int dottedColor, int markerLineColor,
                               int xDataColor, int yearColor, int rectStartColor, int rectEndColor, int dottedWith1,
                               int dottedWith2, int startY, int xHorizontalPadding, int xLineWidth, int dottedWidth, int lineChartWidth, int textXPadding, int listYSize, int yDataHeight, int markerLineWidth) {
         this.xLinebottom = xLinebottom;
         this.yearBottom = yearBottom;
         this.xDataToXHeight = xDataToXHeight;
         this.yearHeight = yearHeight;
         this.yearWidth = yearWidth;
         this.xDataWidth = xDataWidth;
         this.xDataHeight = xDataHeight;
         this.xDataSize = xDataSize;
         this.yearSize = yearSize;
         this.xLineColor = xLineColor;
         this.dottedColor = dottedColor;
         this.markerLineColor = markerLineColor;
         this.xDataColor = xDataColor;
         this.yearColor = yearColor;
         this.rectStartColor = rectStartColor;
         this.rectEndColor = rectEndColor;
         this.dottedWith1 = dottedWith1;
         this.dottedWith2 = dottedWith2;
         this.startY = startY;
         this.xHorizontalPadding = xHorizontalPadding;
         this.xLineWidth = xLineWidth;
         this.dottedWidth = dottedWidth;
         this.lineChartWidth = lineChartWidth;
         this.textXPadding = textXPadding;
         this.listYSize = listYSize;
         this.yDataHeight = yDataHeight;
         this.markerLineWidth = markerLineWidth;
         init();
     }

     /**
      * The arguments come in min-then-max order. getDataY divides by a scale built from maxY -
      * minY, so equal values give a zero scale and infinite or NaN y values.
      */
     public void setYmaxmin(float minY, float maxY) {
         this.minY = minY;
         this.maxY = maxY;
     }

     private void init() {
         setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         mRecPaint = new Paint();
         mRecPaint.setAntiAlias(true);
         mRecPaint.setStyle(Paint.Style.FILL);

         mDottedPaint = new Paint();
         mDottedPaint.setAntiAlias(true);
         mDottedPaint.setStrokeWidth(dottedWidth);
         mDottedPaint.setColor(dottedColor);
         float[] effect = {dottedWith1, dottedWith2};
         mDottedPaint.setPathEffect(new DashPathEffect(effect, 0));
         mDottedPaint.setStyle(Paint.Style.STROKE);

         mXTextPaint = new Paint();
         mXTextPaint.setAntiAlias(true);
         mXTextPaint.setColor(xDataColor);
         mXTextPaint.setTextSize(xDataSize);
         mXTextPaint.setStyle(Paint.Style.FILL);

         mMarkerLinePaint = new Paint();
         mMarkerLinePaint.setAntiAlias(true);
         mMarkerLinePaint.setColor(markerLineColor);
         mMarkerLinePaint.setStrokeWidth(markerLineWidth);
         mMarkerLinePaint.setStyle(Paint.Style.FILL);

         mXLinePaint = new Paint();
         mXLinePaint.setAntiAlias(true);
         mXLinePaint.setColor(xLineColor);
         mXLinePaint.setStrokeWidth(xLineWidth);
         mXLinePaint.setStyle(Paint.Style.FILL);

         mYearPaint = new Paint();
         mYearPaint.setAntiAlias(true);
         mYearPaint.setColor(yearColor);
         mYearPaint.setTextSize(yearSize);
         mYearPaint.setStyle(Paint.Style.FILL);
     }

     public void setLineColors(List<Integer> listColors) {
         this.listColors = listColors;
     }

     public void setLineDatas(List<List<Float>> listData) {
         this.listData = listData;
     }

     public void setYearPos(Map<Integer, String> mapShowYearPos) {
         this.mapShowYearPos = mapShowYearPos;
     }

     /**
      * minXInit is the left edge of slot 0. maxXInit is the right extent used by the drag clamp
      * and scrollLast, and maxXInit - minXInit is the fling span.
      */
     public void setMaxMinX(int maxXInit, int minXInit) {
         this.maxXInit = maxXInit;
         this.minXInit = minXInit;
     }

     /**
      * The size of this list sets how many slots get labels, bands and hit tests, and how wide the
      * content is for dragging. Touch handling reads it without a null check.
      */
     public void setXData(List<String> listX) {
         this.listX = listX;
     }

     @Override
     protected void onLayout(boolean changed, int left, int top, int right,
                             int bottom) {
         super.onLayout(changed, left, top, right, bottom);
         width = getWidth();
         height = getHeight();
         // Splits the height left over between the y label rows evenly across the listYSize - 1
         // gaps, using integer division. For example, height 600, xLinebottom 60, yDataHeight 20,
         // listYSize 5 and startY 40 give (600-60-100-40)/4 = 100. listYSize must be above 1.
         textYPadding = (height - xLinebottom - yDataHeight * listYSize - startY) / (listYSize - 1);
     }

     @Override
     protected void onDraw(Canvas canvas) {
         super.onDraw(canvas);
         // Later calls paint over earlier ones, so the bands cover the grid and labels where they
         // overlap, and the lines and marker sit on top.
         drawXLine(canvas);
         drawDottedLine(canvas);
         drawXText(canvas);
         drawRect(canvas);
         drawYear(canvas);
         drawLines(canvas);
         if (isShowMarker) {
             drawMarkerLine(canvas);
         }
     }

     private void drawXLine(Canvas canvas) {
         float fp1, fp2;
         fp1 = 0;
         // yDataHeight / 2 is integer division. With height 600, xLinebottom 60 and yDataHeight 20
         // the axis sits at y = 510.
         fp2 = height - xLinebottom - yDataHeight - yDataHeight / 2;
         canvas.drawLine(fp1, fp2, width, fp2, mXLinePaint);
     }

     private void drawDottedLine(Canvas canvas) {
         //Y轴第一条线的Y位置
         float topPadding = (int) (startY - yDataHeight / 2.0F - markerLineWidth);
         float spaceLine = (float) (yDataHeight + textYPadding);
         for (int i = 0; i < listYSize - 1; i++) {
             // Each step adds a label row, its padding and the dash stroke width. With topPadding
             // 28, spaceLine 120 and dottedWidth 1 the lines fall at 28, 149, 270 and 391.
             float linePos = topPadding + spaceLine * i + dottedWidth * i;
             canvas.drawLine(0, linePos, width, linePos, mDottedPaint);
         }
     }

     private void drawXText(Canvas canvas) {
         // A text baseline below the axis. Adding xOffset to x makes the labels scroll with the
         // chart.
         float startY = height - xLinebottom + xDataToXHeight - yDataHeight;
         float startX = minXInit + xOffset;
         if (listX != null) {
             for (int i = 0; i < listX.size(); i++) {
                 float pos = startX + ((xDataWidth + textXPadding) * i);
                 canvas.drawText(listX.get(i), pos, startY, mXTextPaint);
             }
         }
     }

     private float getDataY(float data) {
         //Y轴比例尺：每像素对应的数据值
         float yScale = (maxY - minY) / ((startY + xDataHeight / 2.0F) - (height - xLinebottom));
         // yScale is negative because its denominator runs from the top of the plot to the bottom,
         // so larger values map upward. minY maps to height - xLinebottom - xDataHeight and maxY
         // maps to startY - xDataHeight / 2. For example, with range 0..100, startY 40,
         // xDataHeight 20, height 600 and xLinebottom 60, a value of 50 gives 50 * -490 / 100 +
         // 540 - 20 = 275.
         return (data - minY) / yScale + (height - xLinebottom) - xDataHeight;
     }

     private void drawLines(Canvas canvas) {
         if (listData == null || listData.size() == 0) {
             return;
         }
         Paint paintLine = new Paint();
         paintLine.setAntiAlias(true);
         paintLine.setStrokeWidth(lineChartWidth);
         paintLine.setStyle(Paint.Style.STROKE);
         // Points sit at the horizontal centre of each slot.
         float offsetX = minXInit + xOffset + xDataWidth / 2.0F;
         // Series are drawn in the order index 2, 1, 0, so series 0 ends up on top. Only the first
         // three series are ever drawn.
         if (listData.size() == 3) {
             List<Float> listLine = listData.get(2);
             Path path = new Path();
             boolean doMove = true;
             for (int i = 0; i < listLine.size(); i++) {
                 // A value of exactly 0 is a gap. It adds no point and makes the next non-zero
                 // value start a new subpath with moveTo. For example, [5, 0, 7, 8] moves to point
                 // 0, skips point 1, moves to point 2 and lines to point 3. A non-zero value with
                 // zeros on both sides only gets a moveTo, so nothing is drawn for it.
                 if (listLine.get(i) == 0 || !doMove) {
                     if (listLine.get(i) == 0) {
                         doMove = true;
                         continue;
                     }
                     doMove = false;
                     path.lineTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine.get(i)));
                     continue;
                 } else {
                     doMove = false;
                     path.moveTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine.get(i)));
                 }
             }
             paintLine.setColor(listColors.get(2));
             canvas.drawPath(path, paintLine);
         }
         if (listData.size() >= 2) {
             List<Float> listLine = listData.get(1);
             Path path = new Path();
             boolean doMove = true;
             for (int i = 0; i < listLine.size(); i++) {
                 if (listLine.get(i) == 0 || !doMove) {
                     if (listLine.get(i) == 0) {
                         doMove = true;
                         continue;
                     }
                     doMove = false;
                     path.lineTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine.get(i)));
                     continue;
                 } else {
                     doMove = false;
                     path.moveTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine.get(i)));
                 }
             }
             paintLine.setColor(listColors.get(1));
             canvas.drawPath(path, paintLine);
         }
         // Runs whenever listData is non-empty.
         List<Float> listLine0 = listData.get(0);
         Path path0 = new Path();
         boolean doMove = true;
         for (int i = 0; i < listLine0.size(); i++) {
             if (listLine0.get(i) == 0 || !doMove) {
                 if (listLine0.get(i) == 0) {
                     doMove = true;
                     continue;
                 }
                 doMove = false;
                 path0.lineTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine0.get(i)));
                 continue;
             } else {
                 doMove = false;
                 path0.moveTo(offsetX + i * (xDataWidth + textXPadding), getDataY(listLine0.get(i)));
             }
         }
         // listColors needs a colour at every series index drawn here.
         paintLine.setColor(listColors.get(0));
         canvas.drawPath(path0, paintLine);
     }

     private void drawMarkerLine(Canvas canvas) {
         float startX = minXInit + xOffset - markerLineWidth + xDataWidth / 2.0F;
         float startY = height - xLinebottom - xLineWidth - yDataHeight - yDataHeight / 2;
         // The qualified name reaches the startY field, which the local startY hides. The line
         // runs from the top of the plot down to just above the axis.
         float bottomY = MyLineChartView.this.startY - xDataHeight / 2.0F;
         // Draws only when markerPos is a valid index. A markerPos of -1 or beyond the list draws
         // nothing.
         for (int i = 0; i < listX.size(); i++) {
             if (i == markerPos) {
                 float pos = startX + (i * (xDataWidth + textXPadding));
                 canvas.drawLine(pos, bottomY, pos, startY, mMarkerLinePaint);
                 break;
             }
         }
     }

     private void drawYear(Canvas canvas) {
         if (mapShowYearPos == null || mapShowYearPos.size() == 0) {
             return;
         }
         // Centres a caption of width yearWidth over the centre of its slot.
         float startX = minXInit + xOffset - yearWidth / 2.0F + xDataWidth / 2.0F;
         float startY = height - yearBottom - yearHeight - yDataHeight;
         for (int i = 0; i < listX.size(); i++) {
             // Map keys are slot indexes, and keys outside 0..listX.size()-1 are never drawn.
             if (mapShowYearPos.containsKey(i)) {
                 String year = mapShowYearPos.get(i);
                 float pos = startX + (i * (xDataWidth + textXPadding));
                 canvas.drawText(year, pos, startY, mYearPaint);
             }
         }
     }

     private void drawRect(Canvas canvas) {
         // Despite the name, this is the top of each band, and topY is the bottom near the axis.
         float downY = (float) startY;
         float topY = height - xLinebottom - xLineWidth - yDataHeight - yDataHeight / 2;
         float startX = minXInit + xOffset + (xDataWidth / 2.0F);
         LinearGradient lg;
         if (listX != null) {
             for (int i = 0; i < listX.size(); i++) {
                 // Only even slots get a band, so the odd slots show the background and the bands
                 // alternate.
                 if (i % 2 != 0) {
                     continue;
                 }
                 float pos = startX + (i * (xDataWidth + textXPadding));
                 // The gradient runs diagonally across one slot pitch, from the band's top-left to
                 // its bottom-right.
                 lg = new LinearGradient(pos, downY, pos
                                 + (xDataWidth + textXPadding), topY,
                         rectStartColor, rectEndColor, Shader.TileMode.CLAMP);
                 mRecPaint.setShader(lg);
                 canvas.drawRect(pos, downY, pos
                         + (xDataWidth + textXPadding), topY, mRecPaint);
             }
         }
     }

     private void obtainVelocityTracker(MotionEvent event) {
         // Without isScroll no tracker is created, so getVelocity returns 0.
         if (!isScroll) {
             return;
         }
         if (velocityTracker == null) {
             velocityTracker = VelocityTracker.obtain();
         }
         velocityTracker.addMovement(event);
     }

     @Override
     public boolean onTouchEvent(MotionEvent event) {
         // While a fling animation runs, touches go to the default View handling and do not move
         // the chart.
         if (isScrolling) {
             return super.onTouchEvent(event);
         }
         // Stops ancestors from intercepting the gesture so horizontal drags stay with the chart.
         getParent().requestDisallowInterceptTouchEvent(true);
         // 平滑移动
         obtainVelocityTracker(event);
         switch (event.getAction()) {
             case MotionEvent.ACTION_DOWN:
                 startXX = event.getX();
                 downX = event.getX();
                 downY = event.getY();
                 break;
             case MotionEvent.ACTION_MOVE:
                 // A move that is more vertical than horizontal, measured from the down point,
                 // hands the gesture back to the parent for vertical scrolling.
                 if (Math.abs(downX - event.getX()) < Math.abs(downY - event.getY())) {
                     getParent().requestDisallowInterceptTouchEvent(false);
                 }
                 //最大显示数据的宽度 ，如果宽度 小于一屏，就无法滑动
                 float maxDateWidth = (xDataWidth + textXPadding) * listX.size();
                 // Dragging is enabled only when all slots together are wider than the visible
                 // area to the right of minXInit. For example, 20 slots at pitch 60 give 1200,
                 // which exceeds 1000 - 50.
                 if (maxDateWidth > (width - minXInit)) {
                     // offsetX is the change since the last event because startXX is reset each
                     // move. xOffset is clamped to 0 at the start and to width + xDataWidth -
                     // maxXInit + xHorizontalPadding at the end. With width 1000, xDataWidth 40,
                     // maxXInit 1600 and xHorizontalPadding 20, that end bound is -540.
                     float offsetX = event.getX() - startXX;
                     startXX = event.getX();
                     //滑动xOffset 折线会跟随移动
                     if (xOffset + offsetX > 0) {
                         xOffset = 0;
                     } else if (width - xOffset - offsetX > maxXInit - xDataWidth - xHorizontalPadding) {
                         xOffset = width + xDataWidth - maxXInit + xHorizontalPadding;
                     } else {
                         xOffset = xOffset + offsetX;
                     }
                     //通知父布局 移动或显示指定属性等
                     if (isShowMarker) {
                         ((LineChartGroup) getParent()).setOffset(xOffset);
                     }
                     // Redraws everything at the new offset.
                     invalidate();
                 }
                 break;
             case MotionEvent.ACTION_UP:
                 // Both calls need the gesture data before the fall-through below recycles the
                 // velocity tracker.
                 clickAction(event);
                 scrollAfterActionUp();
             // ACTION_UP has no break, so it also runs this release and clean-up.
             case MotionEvent.ACTION_CANCEL:
                 getParent().requestDisallowInterceptTouchEvent(false);
                 recycleVelocityTracker();
                 break;
         }
         return true;
     }

     public void scrollLast() {
         // Uses the same end bound as the drag clamp. Before the first layout, width is still 0.
         xOffset = width + xDataWidth - maxXInit + xHorizontalPadding;
         isShowMarker = true;
         // With an empty listX this sets markerPos to -1.
         markerPos = listX.size() - 1;
         ((LineChartGroup) getParent()).showMarker(markerPos, true, xOffset);
         invalidate();
     }

     /**
      * 释放VelocityTracker.
      */
     private void recycleVelocityTracker() {
         if (velocityTracker != null) {
             velocityTracker.recycle();
             velocityTracker = null;
         }
     }

     /**
      * 惯性滚动
      **/
     private void scrollAfterActionUp() {
         if (!isScroll) {
             return;
         }
         //拿到当前的速度
         float velocity = getVelocity();
         //高速滑动时，velocity有可能很大，所以限制在一屏之内滚动距离
         float dis = (maxXInit - minXInit);
         // The distance is capped at one span of maxXInit - minXInit and scales linearly below
         // 10000 px/s. For example, a span of 1000 and a velocity of 2500 give a distance of 250.
         if (Math.abs(velocity) < 10000) {
             dis = (maxXInit - minXInit) * Math.abs(velocity) / 10000;
         }
         ValueAnimator animator = ValueAnimator.ofFloat(0, dis);
         // The duration is in proportion to the distance. The example above runs for 250 / 1000 *
         // 1000 = 250 ms.
         animator.setDuration((long) (dis / (maxXInit - minXInit) * 1000));
         animator.setInterpolator(new DecelerateInterpolator());
         animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
             @Override
             public void onAnimationUpdate(ValueAnimator animation) {
             }
         });
         // The isScrolling flag is set for the life of the animation, and onTouchEvent checks it.
         animator.addListener(new Animator.AnimatorListener() {
             @Override
             public void onAnimationStart(Animator animator) {
                 isScrolling = true;
             }

             @Override
             public void onAnimationEnd(Animator animator) {
                 isScrolling = false;
             }

             @Override
             public void onAnimationCancel(Animator animator) {
                 isScrolling = false;
             }

             @Override
             public void onAnimationRepeat(Animator animator) {

             }
         });
         animator.start();
     }

     private void clickAction(MotionEvent event) {
         float x = event.getX();
         // Shifted left by markerLineWidth, the same way drawMarkerLine shifts the marker.
         float startX = minXInit + xOffset - markerLineWidth + xDataWidth / 2.0F;
         for (int i = 0; i < listX.size(); i++) {
             float pos = startX + (i * (xDataWidth + textXPadding));
             // A hit falls within ±xDataWidth/2 of the slot centre. With minXInit 50, xOffset 0,
             // markerLineWidth 2, xDataWidth 40 and textXPadding 20, slot 1 is centred at 128 and
             // accepts x from 108 to 148. Taps in the padding between slots select nothing.
             if (x >= pos - (xDataWidth / 2) && x <= pos + (xDataWidth / 2)) {
                 // A tap counts only if the finger moved less than 30dp from the down point.
                 // Tapping a new slot selects it, and tapping the selected slot again hides the
                 // marker and resets markerPos to -1.
                 if (markerPos != i && Math.abs(downX - x) < PxAndDp.dip2px(getContext(), 30)) {
                     isShowMarker = true;
                     markerPos = i;
                     ((LineChartGroup) getParent()).showMarker(markerPos, true, xOffset);
                 } else if (Math.abs(downX - x) < PxAndDp.dip2px(getContext(), 30)) {
                     isShowMarker = false;
                     ((LineChartGroup) getParent()).showMarker(markerPos, false, xOffset);
                     markerPos = -1;
                 }
                 postInvalidate();
             }
         }
     }

     /**
      * 返回x方向上每秒运动的像素值。
      *
      * @return x方向上每秒运动的像素值
      */
     private float getVelocity() {

         // Returns pixels per second along x, and 0 when no tracker exists.
         if (velocityTracker != null) {
             // 1000代表每秒,每秒运动多少个像素
             velocityTracker.computeCurrentVelocity(1000);
             return velocityTracker.getXVelocity();
         }
         return 0;
     }
 }
