/*
 * A floating button added directly to the activity's window manager as a square of 50dp, placed
 * near the bottom-right corner and hidden at first. A move of more than a third of its size starts
 * a drag, which moves the window on every move event. On release a drag snaps the button to the
 * nearer side edge with a 200 ms animation, while a release within 5 px of the press with no drag
 * counts as a click. Callers hook in through OnClick and OnTouchEvent, call show and hide, and
 * call destory to cancel the animation and remove the window.
 */
package com.valmeza.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class DragImageView extends ImageView {
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    /**
     * Activity display metrics; read only by resetXy's height check.
     */
    private DisplayMetrics dm;
    /**
     * 触摸时的绝对坐标
     */
    private float x;
    private float y;
    /**
     * 记录按下的绝对坐标
     */
    private float downX;
    private float downY;
    /**
     * 主要获取到点击时到移动时的偏移值
     */
    private float mTouchStartX;
    /**
     * Touch point inside the view at ACTION_DOWN; subtracting it from the raw position keeps the
     * grabbed spot under the finger while dragging.
     */
    private float mTouchStartY;
    /**
     * 系统的宽高
     */
    private int screenWidth, screenHeight;
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 3;
    private static final int BUTTOM = 4;
    private Activity activity;
    /**
     * Holds 50dp converted to pixels, used as the button's side length, as the base of the drag
     * threshold and of the edge margin.
     */
    private int dpi;
    private OnTouchEvent onTouchEvent;
    private OnClick onClick;

    /**
     * The view is added to the window in init and then hidden, so it is attached but invisible
     * until show() is called.
     */
    public DragImageView(Activity context) {
        super(context);
        this.activity = context;
        init(context);
        hide();
    }

    public void init(Activity context) {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        dpi = applyDimension(50);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        // An ordinary application window over the activity; FLAG_NOT_FOCUSABLE leaves key input
        // with the activity.
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        // Top-left gravity makes wmParams.x and y plain offsets from the screen's top-left corner,
        // which the position code relies on.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = dpi;
        wmParams.height = dpi;
        // The start position must be set before addView so the first layout already uses it.
        resetXy();
        wm.addView(this, wmParams);
    }

    private void resetXy() {
        if (dm != null && wmParams != null) {
            // Example at density 3: dpi is 150 and apply5 is 50, so on a 1080px-wide screen x =
            // 1080 - 150 - 50 = 880; with heightPixels 2340, y = 2340 - 150 - 150 = 2040, while a
            // screen under 2000px tall subtracts apply10 twice.
            int apply5 = dpi / 3;
            int apply10 = applyDimension(50);
            wmParams.x = screenWidth - dpi - apply5;
            if (dm.heightPixels >= 2000) {
                wmParams.y = screenHeight - dpi - apply10;
            } else {
                wmParams.y = screenHeight - dpi - apply10 * 2;
            }
        }
    }

    /**
     * Converts dp to pixels with the activity's metrics, so it needs the activity, which destory
     * clears.
     */
    private int applyDimension(int val) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, activity.getResources()
                                                                                          .getDisplayMetrics());
    }

    public void show() {
        if (isShown()) {
            return;
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * The animator is cancelled before the window is removed, so no later animation frame updates
     * a window that is already gone.
     */
    public void destory() {
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
        activity = null;
        hide();
        wm.removeViewImmediate(this);
    }

    private boolean isScroll;
    private ValueAnimator snapAnimator;

    private void updateViewPosition() {
        // The extra screenHeight / 25 is taken off y as well, e.g. 93px on a 2340px-tall screen.
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY - screenHeight / 25);
        wm.updateViewLayout(this, wmParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                downX = (int) event.getRawX();//记录按下的绝对坐标
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started, every move event repositions the window and reports the
                // raw position to the listener.
                if (isScroll) {
                    updateViewPosition();
                    if (onTouchEvent != null) {
                        onTouchEvent.move((int) x, (int) y);
                    }
                    isScroll = true;
                } else if (Math.abs(mTouchStartX - event.getX()) > dpi / 3 || Math.abs(mTouchStartY - event.getY()) > dpi / 3) {
                    updateViewPosition();
                    isScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A click needs no drag and a raw movement of at most 5px on each axis; any other
                // release ends the gesture, and only a real drag snaps to an edge.
                if (!isScroll && Math.abs((int) (event.getRawX() - downX)) <= 5 && Math.abs((int) (event.getRawY() - downY)) <= 5) {
                    if (onClick != null) {
                        onClick.setOnClick();
                    }
                } else {
                    if (isScroll) {
                        autoView();
                        if (onTouchEvent != null) {
                            onTouchEvent.up((int) x, (int) y);
                        }
                    }
                    isScroll = false;
                    mTouchStartX = mTouchStartY = 0;
                }
                break;
        }
        // ImageView's own touch handling still runs after this logic.
        return super.onTouchEvent(event);
    }

    /**
     * 提供给外部拖动回调接口
     *
     * @param onClick
     */
    public void setOnOnTouchEventListener(OnTouchEvent onClick) {
        this.onTouchEvent = onClick;
    }

    /**
     * 提供给外部点击接口
     *
     * @param onClick
     */
    public void setOnClickListener(OnClick onClick) {
        // This overloads View's setOnClickListener rather than replacing it; the click is reported
        // from onTouchEvent through OnClick.
        this.onClick = onClick;
    }

    /**
     * 提供给外部点击接口
     */
    public interface OnClick {
        void setOnClick();
    }

    public interface OnTouchEvent {
        void move(int x, int y);

        void up(int x, int y);
    }

    /**
     * Compares the view's left edge with half the screen minus half its width, which amounts to
     * comparing its centre with the screen's centre.
     */
    private void autoView() {
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        if (location[0] < screenWidth / 2 - getWidth() / 2) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }
    }

    /**
     * LEFT animates x to a dpi / 3 margin and RIGHT to screenWidth - dpi - dpi / 3, matching the x
     * used by resetXy; autoView passes only these two.
     */
    private void updateViewPosition(int direction) {
        switch (direction) {
            case LEFT:
                updateViewLayout(wmParams.x, dpi / 3, true);//带动画效果
                break;
            case RIGHT:
                int w = screenWidth - dpi - dpi / 3;
                updateViewLayout(wmParams.x, w, true);//带动画效果
                break;
            case BUTTOM:
                updateViewLayout(wmParams.y, screenHeight - dpi, false);//带动画效果
                break;
            case TOP:
                wmParams.y = 0;
                updateViewLayout(wmParams.y, 0, false);//带动画效果
                break;
        }
        // Applies the current params at once; the animation frames then move the window step by
        // step.
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * 更新动画坐标
     *
     * @param start
     * @param end
     * @param flag  true：表示水平方向（x），false：竖直方向（y）
     */
    public void updateViewLayout(final int start, final int end, final boolean flag) {
        // Each call replaces snapAnimator, so destory cancels only the most recent animation.
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        snapAnimator = animator;
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            int f = (int) animation.getAnimatedValue();
            if (flag) {
                wmParams.x = f;
            } else {
                wmParams.y = f;
            }
            wm.updateViewLayout(this, wmParams);
        });
        if (!animator.isStarted()) {
            animator.start();
        }
    }
}
