// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), not served by any registry.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars filled up to the rating in half-star steps; a touch sets the rating and reports it. */
public class ScaleRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(ScaleRatingBar ratingBar, float rating);
    }

    /**
     * Star count and step are fixed here, and XML attributes beyond those the View superclass
     * reads are ignored, while the library takes both from attributes and setters.
     */
    private static final int NUM_STARS = 5;
    private static final float STEP = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, Math.round(rating / STEP) * STEP));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Draws its own star outline in two fixed colours instead of the library's empty and filled
     * drawables, and plays no scale animation when the rating changes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float r = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f);
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float pr = p % 2 == 0 ? r : r * 0.45f;
                float px = cx + (float) (pr * Math.cos(angle));
                float py = cy + (float) (pr * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(px, py);
                } else {
                    star.lineTo(px, py);
                }
            }
            star.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
            float value = (event.getX() - getPaddingLeft()) / cell;
            float stepped = (float) Math.ceil(value / STEP) * STEP;
            stepped = Math.max(STEP, Math.min(NUM_STARS, stepped));
            if (stepped != rating) {
                setRating(stepped);
                if (listener != null) {
                    listener.onRatingChange(this, rating);
                }
            }
        }
        return true;
    }
}
