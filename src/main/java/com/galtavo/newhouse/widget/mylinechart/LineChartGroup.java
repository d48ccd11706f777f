/*
 * Lays out a scrollable line chart with a fixed Y-label column on its left and a floating marker
 * view beside the selected point. On creation it measures sample year, month and value strings to
 * get label sizes, the gap between X labels and the height of the area below the X axis, and
 * passes these to the chart child. setXData turns entries whose first six characters are a year
 * and a month into month labels, plus the positions where the year changes, and sets the
 * horizontal scroll bounds. Line values and Y bounds are both divided by 10000 and rounded to two
 * decimals. onLayout places children by index, using the selected position and scroll offset that
 * showMarker and setOffset store.
 */
package com.galtavo.newhouse.widget.mylinechart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhuge.common.utils.PxAndDp;

import io.rong.subscaleview.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartGroup extends RelativeLayout {
    private MyLineChartView myLineChartView;
    private LineChartYView lineChartYView;

    //年
    private int yearWidth, yearHeight;
    //x轴
    private int xLinebottom;
    /**
     * Pixel bounds of the sample month label at xDataSize, measured once in measureBottomHeight;
     * each X step is xDataWidth + textXPadding.
     */
    private int xDataWidth, xDataHeight;
    //Y轴
    private int yDataWidth, yDataHeight;
    //年距离市底部
    private int yearBottom = 0;
    //年到X轴数字的距离
    private int yearToXDataHeight = 15;
    //X轴数字到横坐标线的距离
    private int xDataToXHeight = 40;
    //x轴数字大小
    private int xDataSize = 34;
    //y轴数字大小
    private int yDataSize = 34;
    //年字大小
    private int yearSize = 32;
    //X轴颜色
    private int xLineColor = Color.parseColor("#E9E9E9");
    //点点颜色
    private int dottedColor = Color.parseColor("#EFEFEF");
    //竖线颜色
    private int markerLineColor = Color.parseColor("#333333");
    //X轴文字颜色
    private int xDataColor = Color.parseColor("#666666");
    //Y轴文字颜色
    private int yDataColor = Color.parseColor("#666666");
    //年的颜色
    private int yearColor = Color.parseColor("#999999");
    //渐变颜色头颜色
    private int rectStartColor = Color.parseColor("#00FFFFFF");
    //渐变颜色尾颜色
    private int rectEndColor = Color.parseColor("#1a8c8c8c");
    //点点中线宽度
    private int dottedWith1 = 10;
    //点点间距
    private int dottedWith2 = 21;

    // 测试文字，主要是为了测量文字高度和宽度用
    private String testYData = "6.35w";
    private String testXData = "10月";
    private String testYearData = "2019年";

    // 起始点坐标
    private int startY = 30;
    /**
     * Used as the left inset of the Y labels and as extra trailing room added to the maximum
     * scroll bound.
     */
    private int startX = 55;
    //x轴距离左右间隔
    private int xHorizontalPadding = 30;
    //y轴标志距离x轴起点的宽度
    private int xLineToYDataPadding = 20;
    //竖线的宽度
    private int markerLineWidth = 1;
    //横线的宽
    private int xLineWidth = 1;
    //点的宽
    private int dottedWidth = 2;
    //线的宽度
    private int lineChartWidth = 4;
    //一个页面显示的最大Xnum
    private int maxXnum = 6;
    //竖线距离线的padding
    private int markerToLinePadding = 10;
    //Y轴显示的条数
    private int listYSize = 5;
    /**
     * Gap in pixels between adjacent X labels, chosen so that maxXnum labels fill one screen
     * width.
     */
    private int textXPadding;
    private Paint textPaint;

    private List<String> listX;
    private List<List<String>> listMarker;
    //显示年的位置
    private Map<Integer, String> mapShowYearPos;
    //要显示竖线的位置
    private int markerPos;
    private boolean isShowMarker;
    //滚动的偏移
    private float xOffset;
    private View markerView;
    //最大的横向偏移量，最小的横向偏移量
    private int maxXInit, minXInit;

    private Context context;

    public LineChartGroup(Context context) {
        this(context, null);
    }

    public LineChartGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // init runs here, so the chart is always child 0 and its metrics exist before
        // setMarkerView adds children 1 and 2.
        init();
    }

    public interface OnSelectMarkerListener {
        void onSelectMarkerPos(int pos);
    }

    private OnSelectMarkerListener onSelectMarkerListener;

    public void setOnSelectMarkerListener(OnSelectMarkerListener onSelectMarkerListener) {
        this.onSelectMarkerListener = onSelectMarkerListener;
    }

    public void setLineColors(List<Integer> lineColors) {
        myLineChartView.setLineColors(lineColors);
    }

    //设置x轴数据
    public void setXData(List<String> dataX) {
        // Null or empty input returns early and keeps the previous labels and scroll bounds. Each
        // entry needs at least six characters: the first four are read as the year and the next
        // two as the month.
        if (dataX == null || dataX.size() == 0) return;
        String tempYearStr = dataX.get(0).substring(0, 4);
        mapShowYearPos = new HashMap<>();
        listX = new ArrayList<>();
        for (int i = 0; i < dataX.size(); i++) {
            // For example "201910" gives the label "10月" and the year "2019".
            String xText = dataX.get(i).substring(4, 6) + "月";
            String yearStr = dataX.get(i).substring(0, 4);
            listX.add(xText);
            // Only year changes are recorded, so the first year gets no entry:
            // ["201911","201912","202001"] maps to {2: "2020年"}.
            if (!yearStr.equals(tempYearStr)) {
                mapShowYearPos.put(i, yearStr + "年");
                tempYearStr = yearStr;
            }
        }
        myLineChartView.setYearPos(mapShowYearPos);
        myLineChartView.setXData(listX);
        // minXInit centers the first label after the side and label paddings; maxXInit adds one
        // step per label plus startX. With xDataWidth 60, textXPadding 92 and 12 labels: min = 30
        // + 20 - 30 = 20, max = 20 + 12 * 152 + 55 = 1899.
        minXInit = xHorizontalPadding + xLineToYDataPadding - xDataWidth / 2;
        maxXInit = minXInit + listX.size() * (xDataWidth + textXPadding) + startX/*多休息距离*/;
        myLineChartView.setMaxMinX(maxXInit, minXInit);
    }

    public void setLineData(List<List<Integer>> datas) {
        List<List<Float>> listY = new ArrayList<>();
        // datas must not be null, and each line's values are unboxed, so they must not contain
        // null.
        for (int i = 0; i < datas.size(); i++) {
            List<Integer> lineValue = datas.get(i);
            List<Float> listLineDatas = new ArrayList<>();
            for (int y : lineValue) {
                // Each integer is divided by 10000 and rounded half up to two decimals, so 63500
                // becomes 6.35; setYMaxMin scales the bounds the same way so points and range
                // match.
                listLineDatas.add(new BigDecimal(y / 10000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            }
            listY.add(listLineDatas);
        }
        myLineChartView.setLineDatas(listY);
    }


    private void init() {
        myLineChartView = new MyLineChartView(getContext());
        // Metrics must be measured before setLineChart hands them to the chart, and the chart is
        // added first because onLayout treats child 0 as the chart.
        measureBottomHeight();
        setLineChart();
        addView(myLineChartView);
    }

    private void setLineChart() {
        myLineChartView.setNormalData(xLinebottom, yearBottom, xDataToXHeight, yearHeight, yearWidth, xDataWidth, xDataHeight, xDataSize, yearSize,
                xLineColor, dottedColor, markerLineColor, xDataColor, yearColor,
                rectStartColor, rectEndColor, dottedWith1, dottedWith2,
                startY, xHorizontalPadding, xLineWidth, dottedWidth, lineChartWidth, textXPadding, listYSize, yDataHeight, markerLineWidth);
    }

    private void measureBottomHeight() {
        textPaint = new TextPaint();
        textPaint.setTextSize(yearSize);
        textPaint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect();
        textPaint.getTextBounds(testYearData, 0, testYearData.length(), rect);
        yearHeight = rect.bottom - rect.top;
        yearWidth = rect.right - rect.left;

        textPaint.setTextSize(xDataSize);
        Rect rect1 = new Rect();
        textPaint.getTextBounds(testXData, 0, testXData.length(), rect1);
        xDataHeight = rect1.bottom - rect1.top;
        xDataWidth = rect1.right - rect1.left;

        textPaint.setTextSize(yDataSize);
        Rect rect2 = new Rect();
        textPaint.getTextBounds(testYData, 0, testYData.length(), rect2);
        yDataHeight = rect2.bottom - rect2.top;
        yDataWidth = rect2.right - rect2.left;
        // The screen width, minus the side paddings, six label widths, the Y label column, a 20dp
        // margin and startX (less 15), is split over maxXnum - 1 gaps. E.g. screen 1080,
        // xDataWidth 60, yDataWidth 80, 20dp = 60: (1080 - 60 - 360 - 80 - 20 - 60 - 55 + 15) / 5
        // = 92.
        textXPadding = (Utils.getScreenWidth(getContext()) - xHorizontalPadding * 2 - maxXnum * xDataWidth - yDataWidth - xLineToYDataPadding - PxAndDp.dip2px(getContext(),20f) - startX+15) / (maxXnum - 1);
        // Height reserved below the X axis, stacked up from yearBottom: year text, its gap, month
        // text, then the gap to the axis line.
        xLinebottom = yearBottom + yearHeight + yearToXDataHeight + xDataHeight + xDataToXHeight;

    }

    /**
     * Adds the marker as child 1 and the Y label view as child 2, the indices onLayout relies on.
     * Call it once, and before setYMaxMin, which uses the Y view created here.
     */
    public void setMarkerView(View markerView) {
        this.markerView = markerView;
        addView(markerView);
        lineChartYView = new LineChartYView(getContext());
        setYData();
        addView(lineChartYView);
    }

    private void setYData() {
        lineChartYView.setNormalData(startY, startX, xLinebottom, xLineToYDataPadding, yDataColor, yDataSize, yDataWidth, yDataHeight);
    }


    public void scrollLast() {
        myLineChartView.scrollLast();
    }

    /**
     * The labels get the raw integers and the unit; the chart gets the bounds with the same
     * 1/10000 scaling and rounding as setLineData. minY goes first, matching LineChartYView's
     * startNum.
     */
    public void setYMaxMin(int maxY, int minY, String unit) {
        lineChartYView.setMaxMinY(minY, maxY, unit, listYSize);
        //滑动折线图的最大值 和最小值
        float max=new BigDecimal(maxY / 10000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float min=new BigDecimal(minY / 10000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        myLineChartView.setYmaxmin(min,max);
    }

    public void showMarker(int pos, boolean isShowMarker, float offsetX) {
        markerPos = pos;
        xOffset = offsetX;
        this.isShowMarker = isShowMarker;
        // The listener hears only selections that show the marker; hiding it calls nothing.
        if (onSelectMarkerListener != null && isShowMarker) {
            onSelectMarkerListener.onSelectMarkerPos(pos);
        }
        // requestLayout moves the marker, because onLayout computes its position from markerPos
        // and xOffset.
        requestLayout();
        postInvalidate();
    }

    public void setOffset(float offset) {
        xOffset = offset;
        requestLayout();
        postInvalidate();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 调用子元素的onLayout 方法实现子元素的排版
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The chart is shifted right by the Y view's width and is laid out only once child 2
            // exists.
            if (i == 0) {
                View childView = getChildAt(i);
                //减去头布局的宽度
                if (getChildAt(2) != null) {
                    childView.layout(getChildAt(2).getMeasuredWidth(), 0, getWidth(), b - t);
                }
            } else if (i == 1) {
                if (isShowMarker) {
                    View childView = getChildAt(i);
                    // Centers the marker vertically within the height left after the year,
                    // padding, yearBottom and startY are taken away.
                    int top = (getHeight() - yearHeight - xLineToYDataPadding - yearBottom - startY) / 2 - childView.getMeasuredHeight() / 2;
                    int left;
                    float offset = getMarkerMiddle();//计算选中的pos的居中偏移量
                    //判断竖线左侧是否放得下marker
                    if (getMarkerMiddleNoOffset() + markerToLinePadding < childView.getMeasuredWidth()) {
                        left = (int) offset+getChildAt(2).getMeasuredWidth()-markerToLinePadding;//放不下就放在线的右边
                    } else {
                        // On the left, the marker's right edge ends markerToLinePadding past the
                        // scrolled line position.
                        left = (int) (-childView.getMeasuredWidth()  + offset+getChildAt(2).getMeasuredWidth()+markerToLinePadding);//放得下就放左边
                    }
                    childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
                } else {
                    // A hidden marker is collapsed to zero size rather than removed, which keeps
                    // the child indices stable.
                    getChildAt(i).layout(0, 0, 0, 0);
                }

            } else if (i == 2) {
                View childView = getChildAt(2);
                childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            }
        }

    }

    /**
     * 获取表格左边的长度+中线的长度
     */
    private float getMarkerMiddle() {
        float markerWidth = 0;
        float offset = markerLineWidth;
        // The center of the first label, shifted by the scroll offset, less the marker line width;
        // each later position adds one step of textXPadding + xDataWidth.
        float lineMiddle = xOffset + xLineToYDataPadding - offset + xDataWidth / 2f;
        // The loop only checks that markerPos lies within listX; outside that range the result is
        // 0. listX is null until setXData runs. Example: xOffset -100, position 2, step 152: -100
        // + 20 - 1 + 30 + 304 = 253.
        for (int i = 0; i < listX.size(); i++) {
            if (markerPos == i) {
                markerWidth = lineMiddle + i * (textXPadding + xDataWidth);
                break;
            }
        }
        return markerWidth;
    }

    /**
     * 获取表格左边的长度+中线的长度,不计算偏移量。
     */
    private float getMarkerMiddleNoOffset() {
        float markerWidth = 0;
        float offset = markerLineWidth;
        // Same as getMarkerMiddle without xOffset, giving the line position as if the chart were
        // not scrolled.
        float lineMiddle = xLineToYDataPadding - offset   + xDataWidth / 2f;
        for (int i = 0; i < listX.size(); i++) {
            if (markerPos == i) {
                markerWidth = lineMiddle + i * (textXPadding + xDataWidth);
                break;
            }
        }
        return markerWidth;
    }
}
