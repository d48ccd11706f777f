/*
 * Draws a list of KeyValue entries as stacked text rows around a centered selection band, with
 * totalScrollY measured in pixels from the row at initPosition. Touches go through a
 * GestureDetector: a drag adds to totalScrollY and clamps it, a fling schedules an
 * InertiaTimerTask every 5 ms on a single-thread executor, and a lift with no fling running snaps
 * to the nearest row. The main-thread handler lets work on other threads ask for a redraw or a
 * snap. onDraw and selectedIndex both turn totalScrollY and the row height back into indices,
 * wrapping when isLoop is set and bounding otherwise.
 */
package com.valmeza.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zhuge.common.entity.KeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical picker wheel: the items' values in rows, the middle row is the selection. Drag moves
 * it, a fling keeps it turning (InertiaTimerTask) and it always comes to rest on a row.
 */
public class WheelView extends View {

    /**
     * Number of rows shown at once; it sets the measured height, and its half sets how many rows
     * onDraw paints above and below the middle.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Message codes that the handler maps to invalidate and settle.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;

    List<KeyValue> items = new ArrayList<>();
    /**
     * Pixel scroll away from initPosition; positive values bring later items to the middle, and
     * settle leaves it on a whole number of rows, rounded to int.
     */
    int totalScrollY;
    /**
     * Index shown in the middle row while totalScrollY is zero.
     */
    int initPosition;
    /**
     * When true, indices wrap around the list and clamp puts no bounds on the scroll.
     */
    boolean isLoop;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Not final because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running inertia task, or null; onTouchEvent treats non-null as a fling still in
     * progress.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;

    /**
     * Bound to the main looper, so messages sent from the executor thread run invalidate and
     * settle on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true keeps the detector receiving the rest of the gesture; a new touch
                // also stops any running fling.
                cancelFuture();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so dragging the finger up
                // raises totalScrollY and moves later items into the middle.
                totalScrollY += (int) distanceY;
                clamp();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Cancelling first keeps a single inertia task alive; the new one starts at once
                // and repeats with a 5 ms gap.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * A null list becomes empty. initPosition is bounded to the list; for an empty list min gives
     * -1 and max lifts it to 0.
     */
    public void setItems(List<KeyValue> items, int initPosition) {
        this.items = items == null ? new ArrayList<KeyValue>() : items;
        this.initPosition = Math.max(0, Math.min(initPosition, this.items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item in the middle row, or null when there are no items.
     */
    public KeyValue getSelectedItem() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(selectedIndex());
    }

    private int selectedIndex() {
        // Dividing by a float and rounding picks the nearest row: with a row height of 115.2 and
        // totalScrollY 170, 1.48 rounds to 1, so initPosition 2 selects index 3.
        int offset = Math.round(totalScrollY / getItemHeightOuter());
        int index = initPosition + offset;
        int size = items.size();
        if (isLoop) {
            // The double modulo keeps negative indices in range: index -1 with 5 items gives 4.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    float getItemHeightOuter() {
        // Row height is 2.4 times the text size; 16 sp at density 3 is 48 px, so a row is 115.2
        // px.
        return textPaint.getTextSize() * 2.4f;
    }

    void cancelFuture() {
        // cancel(true) may interrupt the task mid-run; clearing the field lets onTouchEvent see
        // that no fling is running.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    private void clamp() {
        if (isLoop || items.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeightOuter();
        // The bounds let the first row (top, negative) or the last row (bottom) reach the middle;
        // with 5 items, initPosition 2 and height 115.2 they are -230 and 230 after int
        // truncation.
        int top = (int) (-initPosition * itemHeight);
        int bottom = (int) ((items.size() - 1 - initPosition) * itemHeight);
        totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
    }

    private void settle() {
        float itemHeight = getItemHeightOuter();
        // Snaps to the nearest whole row: 170 is 1.48 rows, rounds to 1, which gives 115.2, stored
        // as 115.
        totalScrollY = Math.round(Math.round(totalScrollY / itemHeight) * itemHeight);
        clamp();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // The detector runs first so that an onFling fired by this same up event has already set
        // future; only a plain lift with no fling snaps here.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && future == null) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for VISIBLE_ITEMS rows; resolveSize lets the parent's spec shrink it.
        int height = (int) (getItemHeightOuter() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeightOuter();
        float centerY = getHeight() / 2f;
        // The two lines bound the selection band, one row tall and centered vertically.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        // floor splits the scroll into whole rows and a remainder in [0, itemHeight): totalScrollY
        // -50 with height 115.2 gives offset -1 and shift 65.2.
        int offset = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - offset * itemHeight;
        int size = items.size();
        // Rows -3 to 3 are one more than each visible half, so rows sliding in at the edges are
        // drawn too.
        for (int row = -VISIBLE_ITEMS / 2 - 1; row <= VISIBLE_ITEMS / 2 + 1; row++) {
            int index = initPosition + offset + row;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + row * itemHeight - shift;
            // Only the row whose center lies within half a row of the middle uses the darker
            // selected paint.
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = selected ? selectedPaint : textPaint;
            String text = items.get(index).getValue();
            // ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on y.
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // Shutting down ends the executor thread; onAttachedToWindow makes a new one, since a
        // shut-down executor refuses new tasks.
        executor.shutdown();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }
}
