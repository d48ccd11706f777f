/*
 * A ProgressBar that tracks recorded time against a 60-second maximum. A ValueAnimator moves the
 * bar linearly from curProgress to 5000 over the time that remains. A java.util.Timer sends the
 * elapsed whole seconds once a second to a Handler created at construction; the Handler stores the
 * value, reports it to TimeListener and redraws. run() and pause() are meant to alternate: pause
 * adds the wall time since run into runTotalTime and keeps the bar's progress, so the next run()
 * resumes from there. addTime, reduceTime and setRunTotalTime change the banked time directly and
 * recompute progress in proportion.
 */
package com.galtavo.microshoot.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.galtavo.microshoot.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录制进度条
 */
public class RecordProgressBar extends ProgressBar {
    /**
     * Value of elapsedRealtime when startTimer last ran; pause measures the current run from here.
     */
    private long baseTimer;
    /**
     * Milliseconds recorded before the current run; pause adds each run's span to it.
     */
    private long runTotalTime;
    /**
     * Elapsed whole seconds shown as mm:ss text; zero hides the text.
     */
    private int curTime;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int initProgress = 0;
    private int tagProgress = 5;
    private int tagX = 0;
    /**
     * 60000 ms maps onto totalProgress 5000, so one progress unit is 12 ms.
     */
    private long viewMaxTime = 60 * 1000;
    private int totalProgress = 5000;
    /**
     * Progress value the next run() animates from.
     */
    private int curProgress = 0;
    private List<Integer> nodes = new ArrayList<>();
    private Timer timer;
    private TimerTask timerTask;
    private TimeListener timeListener;
    private Handler timeHandler;

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    private ValueAnimator valueAnimator;


    public void setCurTime(int curTime) {
        this.curTime = curTime;
        this.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The marker sits at tagProgress/55 of the width, e.g. w = 1100 gives 1100 * 5 / 55 = 100
        // px.
        tagX = (int) (w * ((float) tagProgress / 55));
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Adds 8dp to the measured height; onDraw places the time text below the vertical centre.
        setMeasuredDimension(getMeasuredWidth(), height + DensityUtil.dp2px(8));
    }

    public RecordProgressBar(Context context) {
        this(context, null);
    }

    public RecordProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // The maximum is set before the animator is built, so animated values from 0 to 5000 span
        // the whole bar.
        setMax(totalProgress);
        valueAnimator = ValueAnimator.ofInt(curProgress, totalProgress);
        valueAnimator.setDuration(viewMaxTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                setProgress(curValue);

            }
        });
    }

    private void init() {
        paint.setStrokeWidth(DensityUtil.dp2px(4));
        paint.setTextSize(DensityUtil.dp2px(8));
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curTime = (int) msg.obj;
                if (timeListener != null) {
                    timeListener.setTime(curTime);
                }
                RecordProgressBar.this.invalidate();
            }
        };
        // run() cancels this timer and startTimer replaces it, so the first run works without a
        // prior pause.
        timer = new Timer();
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#ffffff"));
        // With a 4dp stroke each point draws as a visible dot, centred vertically.
        canvas.drawPoint(tagX, getHeight() / 2, paint);
        paint.setColor(Color.parseColor("#ff5000"));
        for (Integer node : nodes) {
            canvas.drawPoint(node, getHeight() / 2, paint);
        }
        if (curTime > 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
            String timeStr = timeFormat(curTime);
            float timeWidth = paint.measureText(timeStr);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Right-aligned 5dp from the edge; the baseline sits one full font height below the
            // centre.
            canvas.drawText(timeStr, getWidth() - timeWidth - DensityUtil.dp2px(5), getHeight() / 2 + (metrics.descent - metrics.ascent), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
        // Passing null drops every pending time message, so no redraw or listener call arrives
        // after detach.
        timeHandler.removeCallbacksAndMessages(null);
    }


    public void run() {
        if (timer != null) {
            timer.cancel();
        }
        // Remaining time, e.g. runTotalTime 15000 gives a 45000 ms animation from curProgress to
        // 5000; at zero or below the bar stays where it is.
        long tempTime = viewMaxTime - runTotalTime;
        if (tempTime > 0) {
            valueAnimator.setIntValues(curProgress, totalProgress);
            valueAnimator.setDuration(tempTime);
            valueAnimator.start();
        }
        // The seconds timer starts even when no time remains, so the count can pass 60.
        startTimer();

    }

    public void pause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        valueAnimator.cancel();
        // Needs a preceding run(), because baseTimer is only set in startTimer.
        runTotalTime = runTotalTime + (SystemClock.elapsedRealtime() - baseTimer);
        // Takes the value where the cancelled animator left the bar, so the next run resumes from
        // it.
        curProgress = getProgress();
    }

    private void startTimer() {
        timer = new Timer();
        baseTimer = SystemClock.elapsedRealtime();
        timerTask = new TimerTask() {
            @Override
            public void run() {

                // Banked plus current-run milliseconds in whole seconds, e.g. 15000 + 2600 gives
                // 17.
                int countTime = (int) ((runTotalTime + (SystemClock.elapsedRealtime() - baseTimer)) / 1000);
                Message message = new Message();
                message.obj = countTime;
                timeHandler.sendMessage(message);
            }
        };
        // Initial delay 0 makes the count appear at once, then every second.
        timer.scheduleAtFixedRate(timerTask, 0, 1000);

    }

    public void addTime(long timeLength) {
        runTotalTime += timeLength;
        int countTime = (int) (runTotalTime / 1000);
        // Proportional progress, e.g. runTotalTime 30000 gives 5000 * 0.5 = 2500.
        curProgress = (int) (totalProgress * ((float) runTotalTime / viewMaxTime));
        setProgress(curProgress);
        Message message = new Message();
        message.obj = countTime;
        timeHandler.sendMessage(message);
    }

    public void reduceTime(long timeLength) {
        runTotalTime -= timeLength;
        int countTime = (int) (runTotalTime / 1000);
        // Any total that truncates to zero seconds, e.g. 800 ms, counts as empty, and both time
        // and progress go to zero.
        if (countTime == 0) {
            curProgress = 0;
            runTotalTime = 0;
        } else {
            curProgress = (int) (totalProgress * ((float) runTotalTime / viewMaxTime));
        }
        setProgress(curProgress);
        Message message = new Message();
        message.obj = countTime;
        timeHandler.sendMessage(message);
    }


    private String timeFormat(long time) {
        // Takes seconds; minutes wrap each hour, so 75 and 3675 both give "01:15".
        String min = new DecimalFormat("00").format((time % 3600) / 60);
        String sec = new DecimalFormat("00").format(time % 60);
        return new String(min + ":" + sec);
    }

    public long getRunTotalTime() {
        return runTotalTime;
    }

    public void setRunTotalTime(long runTotalTime) {
        this.runTotalTime = runTotalTime;
        curProgress = (int) (totalProgress * ((float) runTotalTime / viewMaxTime));
        setProgress(curProgress);
        Message message = new Message();
        // Only the bar and the seconds are updated; no animation or timer is started.
        message.obj = (int) (runTotalTime / 1000);
        timeHandler.sendMessage(message);
    }

    public void reset() {
        // The timer and animator are left running; curTime 0 hides the text until the next Handler
        // message.
        nodes.clear();
        curTime = 0;
        runTotalTime = 0;
        curProgress = 0;
        setProgress(0);
        invalidate();
    }

    /**
     * Called on the Handler's thread with elapsed whole seconds.
     */
    public interface TimeListener {
        void setTime(int curTime);
    }
}
