/*
 * Both bind methods call setOnTouchListener, so a view keeps only the listener bound last, and any
 * touch listener set before is replaced. Each press or release starts a ViewPropertyAnimator on
 * the view itself, and a new animation on the same properties takes over from one still running.
 */
package com.valmeza.next.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** 按压反馈：按下时缩放/变淡，抬起或取消时恢复。不消费触摸事件，点击照常触发。 */
public final class ViewPressFeedback {

    /**
     * Every animation here, whether press or release, lasts this many milliseconds.
     */
    private static final long DURATION_MS = 90L;

    private ViewPressFeedback() {
    }

    /** Pressed: scale to pressedScale and alpha to pressedAlpha; released: back to 1. */
    @SuppressLint("ClickableViewAccessibility")
    public static void bindScale(View view, final float pressedScale, final float pressedAlpha) {
        // A null view is ignored without error.
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            // Events from a second finger arrive as POINTER_DOWN or POINTER_UP and fall to
            // default. Only the first finger going down and the last going up change the look.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(pressedScale).scaleY(pressedScale).alpha(pressedAlpha)
                            .setDuration(DURATION_MS).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION_MS).start();
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own press state and click
            // listener still run.
            return false;
        });
    }

    /** Pressed: alpha to pressedAlpha; released: alpha to releasedAlpha. */
    @SuppressLint("ClickableViewAccessibility")
    public static void bindAlpha(View view, final float pressedAlpha, final float releasedAlpha) {
        // Same null guard as bindScale.
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().alpha(pressedAlpha).setDuration(DURATION_MS).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The release goes to releasedAlpha, not to 1, so a view can rest dimmed, for
                    // example at 0.5, and dim further to pressedAlpha while held.
                    v.animate().alpha(releasedAlpha).setDuration(DURATION_MS).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }
}
