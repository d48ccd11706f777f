/*
 * Draws a growing strip of vertical white line segments on a translucent background, one segment
 * for each accepted setTranslate call. Each accepted call appends a segment at x = widthHalf +
 * speedY with a random half-length, advances speedY by rectSpace and scrolls the view's content to
 * the caller's scroll value. onDraw then redraws every stored segment. heightHalf is fixed at the
 * first size change, so segments added before layout are centred on y = 0.
 */
package com.galtavo.microshoot.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.galtavo.microshoot.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 声音声音
 */

public class VoiceLinesView extends View {
    private int heightMeasureSpecs;
    private Paint paintVoicLine;
    private List<float[]> list;
    // 每条线的间距
    private float rectSpace = 10f;
    /**
     * Half-length in px of the next segment, picked in setTranslate from 3 to 29.
     */
    private float rand;
    private float widthHalf;
    private int heightHalf;
    private Context context;
    // 是否有声音
    private boolean isVoice = true;
    // 记录每条线的x轴坐标
    private int speedY;
    private int width;
    private int oldScrollX = -1;
    /**
     * Scroll value of the last call that added a segment; setTranslate compares new calls against
     * it to throttle them.
     */
    private int scrollX = 0;

    public VoiceLinesView(Context context) {
        super(context);
        this.context = context;
        initAtts(context);
    }

    public VoiceLinesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAtts(context);
    }

    public VoiceLinesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAtts(context);
    }

    private void initAtts(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Uses the display width, not the view's own width, so widthHalf is half the screen.
        width = wm.getDefaultDisplay().getWidth();
        widthHalf = width / 2;
        paintVoicLine = new Paint();
        paintVoicLine.setColor(Color.WHITE);
        paintVoicLine.setAntiAlias(true);
        paintVoicLine.setStyle(Paint.Style.FILL);
        paintVoicLine.setStrokeWidth(4);
        setBackgroundColor(context.getResources().getColor(R.color.color_99000000));
        list = new ArrayList<>();
        rand = new Random().nextInt(30);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set only while still zero, so later size changes do not move the centre line of new
        // segments.
        if (heightHalf == 0) {
            heightHalf = getHeight() / 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        heightMeasureSpecs = heightMeasureSpec;
        setMeasuredDimension( width / 2,heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Walks the stored segments newest to oldest and draws each one with the shared paint.
        for (int i = list.size() - 1; i >= 0; i--) {
            canvas.drawLines(list.get(i), paintVoicLine);
        }
    }
    int i = 0;
    public void setTranslate(int scrollX) {
        i++;
        Log.i("main"," i = " + i);
        // Skipped calls do not update this.scrollX, so after 100 is accepted, a call with 110 is
        // ignored and one with 111 adds a segment.
        if (!isVoice || scrollX - this.scrollX <= 10){return;}
        if (oldScrollX != -1){
            if (oldScrollX < speedY) {
                rand = 0;
            }
        }
        // nextInt(30) yields 0 to 29, and values up to 2 get 3 added, so the half-length is 3 to
        // 29.
        rand = new Random().nextInt(30);
        if (rand <=2){
            rand += 3;
        }
        // One vertical line as x0, y0, x1, y1, the four floats drawLines expects for each line,
        // spanning rand px above and below heightHalf.
        float[] ptsV = new float[]{widthHalf + speedY, heightHalf + rand, widthHalf + speedY,
                heightHalf - rand};
        list.add(ptsV);

        speedY += rectSpace;
        // 偏移自身，不让自己移动，只负责画
        scrollTo(scrollX, 0);
        // Recorded only here, after a segment is added, so the 10 px throttle measures from the
        // last drawn segment.
        this.scrollX = scrollX;

    }
   public void setVoice(boolean isVoice){
        this.isVoice = isVoice;
    }
    /**
     * Returns the same list onDraw reads, so a caller's changes show up on the next redraw.
     */
    public List<float[]> getList(){
        return list;
    }
}
