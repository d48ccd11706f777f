/*
 * Draws the given strings top to bottom in equal-height cells and maps the touch position to a
 * cell. While a finger is down, each move into a new cell updates the highlight, calls the
 * listener with that cell's string and shows it in an optional TextView. Lifting or cancelling
 * clears the highlight and hides that view. The list, listener and TextView can each be replaced
 * at any time.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：竖排字母，按住滑动时回调当前字母，并在中间的提示框显示该字母。
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Must stay non-null, because drawing and touch handling both call isEmpty on it.
     */
    private List<String> letters = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted cell, or -1 when nothing is touched.
     */
    private int choose = -1;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexText(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / letters.size();
        // Text fills at most 80% of a cell, capped at 12sp. For example, 26 letters on a 520px bar
        // give 20px cells and 16px text, unless 12sp is smaller.
        paint.setTextSize(Math.min(cellHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF8400") : Color.parseColor("#666666"));
            float x = (getWidth() - paint.measureText(letters.get(i))) / 2;
            // The baseline sits at 80% of each cell's height, so each glyph stays inside its own
            // cell.
            canvas.drawText(letters.get(i), x, cellHeight * i + cellHeight * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        // Scales the touch y into a cell index. For example, y 250 on a 500px bar with 26 letters
        // gives 13. Indices past either end are ignored by the range check below.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < letters.size()) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            if (textDialog != null) {
                textDialog.setText(letters.get(index));
                textDialog.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Returning true consumes the whole gesture, so move and up events keep arriving here.
        return true;
    }
}
