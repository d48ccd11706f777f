/*
 * A record button with two drawn states: idle, which shows a tinted ring around a filled circle
 * and an optional centred bitmap, and recording, which shows the ring plus a progress arc that
 * sweeps once every 5 seconds. An idle click runs two animators that shrink the circle into a
 * small rounded square. When the width animator ends, the sweep starts, the listener's startRecord
 * is called and isRecording flips. A recording click asks enableStopRecord and, if allowed,
 * reverses the morph, cancels the sweep and calls stopRecord. The animators are built in
 * onSizeChanged, so they exist only after layout.
 */
package com.galtavo.microshoot.weight;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.PxAndDp;

import java.util.ArrayList;
import java.util.List;

public class RecordButton extends View implements View.OnClickListener {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isRecording = false;
    private int outRingWidth = PxAndDp.dip2px(getContext(), 80);
    private int outRingStrokeWidth = PxAndDp.dip2px(getContext(), 5);
    private RectF rectF = new RectF();
    private int innerWidth = PxAndDp.dip2px(getContext(), 55);
    private int innerConner;
    /**
     * Holds the width and corner animators built in onSizeChanged; it is empty until then, so a
     * click before the first layout starts nothing.
     */
    private List<ValueAnimator> innerAnimatorSet = new ArrayList<>();
    private RecordListener recordListener;
    private int curProgress = 0;
    private ValueAnimator recordingAnim;
    private Bitmap mBitmap = null;
    private RectF progressRectf = new RectF();
    private Activity mActivity;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
        // The sweep runs from 0 to 360 degrees over 5 s at constant speed and restarts from 0
        // indefinitely; each update stores the angle in curProgress for drawRecording.
        recordingAnim = ValueAnimator.ofInt(0, 360).setDuration(5000);
        recordingAnim.setRepeatMode(ValueAnimator.RESTART);
        recordingAnim.setRepeatCount(ValueAnimator.INFINITE);
        recordingAnim.setInterpolator(new LinearInterpolator());
        recordingAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // wrap_content (AT_MOST) falls back to 80dp per side; EXACTLY and UNSPECIFIED keep the
        // size the parent passed.
        width = widthMode == MeasureSpec.AT_MOST ? PxAndDp.dip2px(getContext(), 80) : width;
        height = heightMode == MeasureSpec.AT_MOST ? PxAndDp.dip2px(getContext(), 80) : height;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With the initial 55dp width, a radius of half the side draws the square as a circle; va1
        // and va2 then morph it over 500 ms to a 32dp square with 3dp corners.
        innerConner = innerWidth / 2;
        ValueAnimator va1 = ValueAnimator.ofInt(innerWidth, PxAndDp.dip2px(getContext(), 32)).setDuration(500);
        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerWidth = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator va2 = ValueAnimator.ofInt(innerConner, PxAndDp.dip2px(getContext(), 3)).setDuration(500);
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerConner = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Clearing first keeps a later resize from leaving stale animators beside the new pair.
        innerAnimatorSet.clear();
        innerAnimatorSet.add(va1);
        innerAnimatorSet.add(va2);
        va1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This fires after the forward run, when not yet recording, and then starts the
                // sweep and notifies the listener. It also fires after a reverse from stopAnim or
                // reverse, when it only flips the flag back, so isRecording toggles on every end
                // of va1.
                if (!isRecording) {
                    recordingAnim.start();
                    startRecord();
                }
                isRecording = !isRecording;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the sweep, so if the view returns while still recording,
        // the sweep restarts here from 0 degrees.
        if (isRecording && !recordingAnim.isStarted()) {
            recordingAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recordingAnim.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isRecording) {
            drawRecording(canvas);
        } else {
            drawStart(canvas);
        }
    }

    private void drawStart(Canvas canvas) {
        paint.setColor(Color.parseColor("#57FF5000"));
        paint.setStrokeWidth(outRingStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is half the 80dp ring minus its 5dp stroke, which is 35dp. The stroke is
        // centred on that radius, so the ring spans 32.5 to 37.5dp from the centre whatever the
        // view's own size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outRingWidth / 2 - outRingStrokeWidth, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF5000"));
        rectF.set(getWidth() / 2 - innerWidth / 2, getHeight() / 2 - innerWidth / 2, getWidth() / 2 + innerWidth / 2, getHeight() / 2 + innerWidth / 2);
        canvas.drawRoundRect(rectF, innerConner, innerConner, paint);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2, getHeight() / 2 - mBitmap.getHeight() / 2, paint);
        }
    }

    private void drawRecording(Canvas canvas) {
        paint.setColor(Color.parseColor("#88FFFFFF"));
        paint.setStrokeWidth(PxAndDp.dip2px(getContext(), 5));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outRingWidth / 2 - outRingStrokeWidth, paint);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Each side is inset by the stroke width, so the arc's radius equals the 35dp ring radius
        // and the progress runs along the background ring.
        progressRectf.set(getWidth() / 2 - outRingWidth / 2 + outRingStrokeWidth, getHeight() / 2 - outRingWidth / 2 + outRingStrokeWidth, getWidth() / 2 + outRingWidth / 2 - outRingStrokeWidth, getHeight() / 2 + outRingWidth / 2 - outRingStrokeWidth);
        // The arc starts at 270 degrees (the top) and sweeps curProgress degrees clockwise; for
        // example, after 1.25 s it has swept 90.
        canvas.drawArc(progressRectf, 270, curProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF5000"));
        rectF.set(getWidth() / 2 - innerWidth / 2, getHeight() / 2 - innerWidth / 2, getWidth() / 2 + innerWidth / 2, getHeight() / 2 + innerWidth / 2);
        canvas.drawRoundRect(rectF, innerConner, innerConner, paint);
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (recordListener != null) {
            // While recording, the listener can veto stopping. When idle, starting the two morph
            // animators begins the start sequence, which va1's end listener finishes. With no
            // listener set, a click is only tracked.
            if (isRecording) {
                if (recordListener.enableStopRecord()) {
                    stopAnim();
                }
            } else {
                for (ValueAnimator valueAnimator : innerAnimatorSet) {
                    valueAnimator.start();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This does the same reversal and sweep cancel as stopAnim, but never calls the listener's
     * stopRecord.
     */
    public void reverse() {
        for (ValueAnimator valueAnimator : innerAnimatorSet) {
            valueAnimator.reverse();
        }
        recordingAnim.cancel();
    }

    private void stopRecord() {
        if (recordListener != null) {
            recordListener.stopRecord();
        }
    }

    private void startRecord() {
        if (recordListener != null) {
            recordListener.startRecord();
        }
    }

    public void setRecordListener(RecordListener recordListener, Activity activity) {
        this.recordListener = recordListener;
        mActivity = activity;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Reversing va1 and va2 morphs the square back into a circle, and va1's end then sets
     * isRecording to false. stopRecord is called at once, not when the reverse finishes.
     */
    public void stopAnim() {
        for (ValueAnimator valueAnimator : innerAnimatorSet) {
            valueAnimator.reverse();
        }
        recordingAnim.cancel();
        stopRecord();
    }

    public interface RecordListener {
        /**
         * 是否允许结束录像
         *
         * @return true结束 false继续
         */
        boolean enableStopRecord();

        /**
         * 录像开始
         */
        void startRecord();

        /**
         * 录像结束
         */
        void stopRecord();
    }
}
