/*
 * Draws a row of rounded bars, centred vertically on a rounded background. Each bar's height is
 * kept as a fraction of half the usable height. Each amplitude update pulls every bar halfway
 * toward a random target scaled by loudness. When recording is switched off, every bar drops back
 * to the minimum fraction.
 */
package com.valmeza.next.voicerecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * 录音中跳动波形。
 */
public class RecordingWaveView extends View {

    private static final int BAR_COUNT = 32;
    /**
     * Bar heights stay between these fractions of half the drawable height.
     */
    private static final float MIN_BAR_RATIO = 0.12f;
    private static final float MAX_BAR_RATIO = 0.88f;
    private static final int BAR_COLOR = 0xFF6185FE;
    private static final int BG_COLOR = 0xFFF5F6FA;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cornerRadius;
    private final float[] barHeights = new float[BAR_COUNT];
    private final Random random = new Random();

    public RecordingWaveView(Context context) {
        this(context, null);
    }

    public RecordingWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(BAR_COLOR);
        barPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(BG_COLOR);
        bgPaint.setStyle(Paint.Style.FILL);
        cornerRadius = dp(context, 8f);
        resetBars();
    }

    public void setRecording(boolean recording) {
        if (!recording) {
            resetBars();
        }
        invalidate();
    }

    public void updateAmplitude(int maxAmplitude) {
        // The amplitude is divided by 32767, the largest 16-bit sample, and clamped to [0.06, 1].
        // For example, 16384 gives about 0.5, so targets fall between 0.12 + 0.76 × 0.5 × 0.45 ≈
        // 0.29 and 0.5.
        float level = Math.max(0.06f, Math.min(1f, maxAmplitude / 32767f));
        for (int i = 0; i < BAR_COUNT; i++) {
            float target = MIN_BAR_RATIO + (MAX_BAR_RATIO - MIN_BAR_RATIO)
                    * level * (0.45f + 0.55f * random.nextFloat());
            // Each call halves the gap between the current height and the new target, which keeps
            // the motion smooth.
            barHeights[i] = barHeights[i] * 0.5f + target * 0.5f;
        }
        invalidate();
    }

    private void resetBars() {
        for (int i = 0; i < BAR_COUNT; i++) {
            barHeights[i] = MIN_BAR_RATIO;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bg = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bg, cornerRadius, cornerRadius, bgPaint);

        float horizontalPadding = dp(getContext(), 12f);
        // The padded width is split into 64 equal slots, with each bar and each gap one slot wide.
        // For example, 400 px minus 72 px of padding at density 3 gives bars of 5.125 px.
        float barWidth = (getWidth() - horizontalPadding * 2f) / (BAR_COUNT * 2f);
        float gap = barWidth;
        float centerY = getHeight() / 2f;
        // Leaves 8dp above and below, then halves the result, because each bar grows up and down
        // from centreY.
        float maxBarHeight = (getHeight() - dp(getContext(), 16f)) / 2f;

        float left = horizontalPadding + barWidth / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float half = maxBarHeight * barHeights[i];
            float barLeft = left - barWidth / 2f;
            float barRight = left + barWidth / 2f;
            canvas.drawRoundRect(barLeft, centerY - half, barRight, centerY + half,
                    barWidth / 2f, barWidth / 2f, barPaint);
            left += barWidth + gap;
        }
    }

    private static float dp(Context ctx, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                ctx.getResources().getDisplayMetrics());
    }
}
