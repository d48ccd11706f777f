/*
 * Scales the image with a pinch between 1x and 3x and lets one finger drag it sideways within the
 * zoomed overhang. The scale gesture listener changes the shared scale field and the view's pivot,
 * scale and translation. onTouchEvent sends every event to the detector first, then handles
 * one-finger drags itself. canScrollHorizontally reads the same scale and translation, so a parent
 * pager only takes the swipe once the image has reached an edge.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that zooms with two fingers (1x to 3x, around the fingers) and, while zoomed, can be
 * scrolled sideways, which canScrollHorizontally reports to touch listeners.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    /**
     * Raw screen x of the previous one-finger event, or NaN after a finger lifts, so the next move
     * is not measured from a stale point.
     */
    private float lastX;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor and clamps the result, e.g.
                // 2.5 × 1.5 = 3.75 becomes 3, and 1.0 × 0.8 becomes 1.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (newScale != scale) {
                    scale = newScale;
                    // The pivot follows the pinch focus, so the image grows around the fingers
                    // rather than around its centre.
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                    setScaleX(scale);
                    setScaleY(scale);
                    // Back at 1x there is no overhang, so any leftover sideways offset is cleared
                    // to recentre the image.
                    if (scale == 1f) {
                        setTranslationX(0);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Dragging only applies to a single finger on a zoomed image; at 1x the event is still
        // consumed but nothing moves.
        if (event.getPointerCount() == 1 && scale > 1f) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !Float.isNaN(lastX)) {
                // Half the extra width the scaling adds, e.g. width 1000 at scale 3 gives 1000 × 2
                // / 2 = 1000 px of travel each way.
                float limit = getWidth() * (scale - 1f) / 2f;
                // Raw coordinates are used because the view's own coordinates move as it is
                // translated.
                float x = getTranslationX() + event.getRawX() - lastX;
                setTranslationX(Math.max(-limit, Math.min(limit, x)));
            }
            lastX = event.getRawX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // A second finger lifting leaves one finger down at a different spot; NaN makes the
            // next move only record its position.
            lastX = Float.NaN;
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (scale <= 1f) {
            return false;
        }
        float limit = getWidth() * (scale - 1f) / 2f;
        // A positive direction means content remains on the right, which holds while the
        // translation is still above -limit.
        return direction > 0 ? getTranslationX() > -limit : getTranslationX() < limit;
    }
}
