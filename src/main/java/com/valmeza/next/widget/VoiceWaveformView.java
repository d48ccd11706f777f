/*
 * Draws a row of 48 rounded bars that move like a voice level meter while recording.
 * setRecording(true) starts a main-thread loop that runs every 60ms: it sets each bar's target
 * from the current level, a center-weighted envelope and random jitter, eases the stored height
 * toward that target and redraws. setRms() only updates level, and the next tick picks it up;
 * setCanceling() recolors the bars. Stopping or detaching ends the loop.
 */
package com.valmeza.next.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class VoiceWaveformView extends View {

    private static final int BAR_COUNT = 48;
    private static final long TICK_MS = 60L;
    private static final int COLOR_CANCEL = 0xFFFF5A5A;
    private static final int COLOR_ACTIVE = 0xFFFFFFFF;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Heights and targets are fractions of the drawable height; each tick keeps targets within
     * 0.08..1, and 0.12 is the idle value.
     */
    private final float[] targets = new float[BAR_COUNT];
    private final float[] heights = new float[BAR_COUNT];
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * active gates the tick loop: the runnable reposts itself only while it is true.
     */
    private boolean active;
    private boolean canceling;
    private float level = 0.18f;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (!active) {
                return;
            }
            for (int i = 0; i < BAR_COUNT; i++) {
                // The envelope is 1 at the middle and falls with the squared distance, floored at
                // 0.12; the outermost bar (i=0) has distance 1 and gets 0.12, while a bar halfway
                // out gets 0.75.
                float center = (float) (BAR_COUNT - 1) / 2f;
                float distance = Math.abs(i - center) / center;
                float envelope = Math.max(0.12f, 1f - distance * distance);
                float jitter = 0.35f + 0.65f * random.nextFloat();
                targets[i] = Math.max(0.08f, Math.min(1f, level * envelope * jitter));
                // Each tick closes 42% of the remaining gap; a bar at 0.12 aiming for 0.5 reaches
                // about 0.28 after one tick.
                heights[i] += (targets[i] - heights[i]) * 0.42f;
            }
            invalidate();
            handler.postDelayed(this, TICK_MS);
        }
    };

    public VoiceWaveformView(Context context) {
        this(context, null);
    }

    public VoiceWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(COLOR_ACTIVE);
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.12f;
            targets[i] = 0.12f;
        }
    }

    /**
     * Starting clears the cancel state and restarts at level 0.28, and removeCallbacks before post
     * keeps a single loop pending. A call that matches the current state does something only when
     * stopping: a repeated false still flattens the bars.
     */
    public void setRecording(boolean recording) {
        if (active == recording) {
            if (!recording) {
                resetBars();
            }
            return;
        }
        active = recording;
        handler.removeCallbacks(tickRunnable);
        if (recording) {
            setCanceling(false);
            level = 0.28f;
            handler.post(tickRunnable);
        } else {
            resetBars();
        }
    }

    public void setCanceling(boolean cancel) {
        if (canceling == cancel) {
            return;
        }
        canceling = cancel;
        barPaint.setColor(cancel ? COLOR_CANCEL : COLOR_ACTIVE);
        invalidate();
    }

    /** Audio RMS roughly 0..10 → 0.18..1.0 */
    public void setRms(float rmsdB) {
        // For example, 4 maps to 0.5; anything below about 0.16 falls to the 0.18 floor, and 10 or
        // more gives 1.
        float normalized = Math.max(0.18f, Math.min(1f, (rmsdB + 2f) / 12f));
        level = normalized;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tickRunnable);
        // Clearing active lets the next setRecording(true) pass the equality check and start the
        // loop again.
        active = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingStart() - getPaddingEnd();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }

        float gap = dp(2.4f);
        // Bar width splits whatever the 2.4dp gaps leave but is never below 2.2dp, so on a narrow
        // view the row can exceed w while staying centered on the same midpoint.
        float barWidth = Math.max(dp(2.2f), (w - gap * (BAR_COUNT - 1)) / (float) BAR_COUNT);
        float totalWidth = barWidth * BAR_COUNT + gap * (BAR_COUNT - 1);
        float startX = getPaddingStart() + (w - totalWidth) / 2f;
        float centerY = getPaddingTop() + h / 2f;
        float radius = barWidth / 2f;
        // The color comes from canceling rather than from barPaint's current color, because each
        // bar below overwrites the paint's alpha.
        int rgb = canceling ? COLOR_CANCEL : 0xFFFFFFFF;
        float minBar = dp(4);
        float center = (float) (BAR_COUNT - 1) / 2f;

        for (int i = 0; i < BAR_COUNT; i++) {
            // Alpha falls linearly from 255 at the middle to 15% of that at the ends, floored at
            // 40; i=0 gives fade 0.15 → 38 → 40.
            float fade = 1f - Math.abs(i - center) / center * 0.85f;
            int alpha = Math.max(40, (int) (255 * fade));
            barPaint.setColor((alpha << 24) | (rgb & 0x00FFFFFF));

            // Heights scale to the inner height with a 4dp minimum and are centered vertically, so
            // bars grow up and down equally.
            float barH = Math.max(minBar, heights[i] * h);
            float left = startX + i * (barWidth + gap);
            float top = centerY - barH / 2f;
            canvas.drawRoundRect(left, top, left + barWidth, top + barH, radius, radius, barPaint);
        }
    }

    /**
     * Restores idle heights and the normal color without touching active; setRecording calls it
     * only when active is false.
     */
    private void resetBars() {
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.12f;
            targets[i] = 0.12f;
        }
        barPaint.setColor(COLOR_ACTIVE);
        canceling = false;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
