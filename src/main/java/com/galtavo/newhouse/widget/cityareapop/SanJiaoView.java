/*
 * Draws one filled triangle whose colour, size and pointing direction come from XML attributes,
 * defaulting to black, 15 by 15 pixels, pointing up. The view always measures itself to that size,
 * and onDraw builds a closed three-point path whose apex matches the direction.
 */
package com.galtavo.newhouse.widget.cityareapop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galtavo.newhouse.R;

public class SanJiaoView extends View {
    private final int TOP=0,BOTTOM=1,RIGHT=2,LEFT=3;
    private Paint mPaint = new android.graphics.Paint();
    private int color = Color.BLACK;//默认为黑色
    private int width = 15;//默认为15
    private int height = 15;
    private int direction = TOP;//方向:0为上,1为下，2为右，3为左，根据效果传入对应值，默认为上
    /**
     * Construction from code keeps all the defaults.
     */
    public SanJiaoView(Context context) {
        super(context);

    }

    public SanJiaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SanJiaoView, 0, 0);
        color = typedArray.getColor(R.styleable.SanJiaoView_sjv_color,color);
        // Dimensions are truncated to whole pixels, and the default 15 is used as raw pixels when
        // an attribute is absent.
        width = (int) typedArray.getDimension(R.styleable.SanJiaoView_sjv_resolutionWidth,width);
        height = (int) typedArray.getDimension(R.styleable.SanJiaoView_sjv_resolutionHeight,height);
        direction = typedArray.getInt(R.styleable.SanJiaoView_sjv_direction,direction);
        typedArray.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置默认宽度
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //定义画笔颜色
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);

        mPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();

        //绘制三角形
        switch (direction){
            case TOP:
                //底部
                path.moveTo(0, height);//左点
                path.lineTo(width, height);//右点
                // With the 15 by 15 default the apex is at (7, 0), because width/2 is integer
                // division.
                path.lineTo(width/2, 0);//顶点
                break;
            case BOTTOM:
                //顶部
                path.moveTo(0,0);
                path.lineTo(width/2, height);
                path.lineTo(width, 0);
                break;
            case RIGHT:
                //左部
                path.moveTo(0,0);
                path.lineTo(0,height);
                path.lineTo(width,height/2);
                break;
            case LEFT:
                //右部
                path.moveTo(0,height/2);
                path.lineTo(width,height);
                path.lineTo(width,0);
                // A direction outside 0 to 3 matches no case, so the path stays empty and nothing
                // is drawn.
                break;
        }


        path.close();
        canvas.drawPath(path, mPaint);
    }
}
