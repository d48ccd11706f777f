/*
 * Draws its drawable through a Matrix it owns. The starting placement fits the whole image
 * centered in the view, and the scale of that fit becomes baseScale. Pinch, drag and double tap
 * each post a change to the matrix and then call applyMatrix. applyMatrix shifts the image so it
 * is centered along any axis where it is smaller than the view, and leaves no empty edge along any
 * axis where it is larger. The fit is redone on every layout pass and every new drawable, which
 * resets any zoom and pan.
 */
package com.zhuge.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的大图：双指缩放（1～4 倍），放大后可拖动，双击在原始大小与 2 倍间切换，单击照常响应。
 * 原始大小为图片完整居中显示。
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The scale of the fitted image. It is the lower bound for zoom, and MAX_SCALE times it is the
     * upper bound.
     */
    private float baseScale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the requested scale to the range baseScale to 4 × baseScale. For example,
                // with base 0.5, current 1.8 and a gesture factor of 1.5, the request is 2.7 but
                // is capped at 2.0.
                float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, currentScale() * detector.getScaleFactor()));
                // postScale multiplies the existing scale, so the step is the target divided by
                // the current scale; going from 1.8 to 2.0 gives about 1.11.
                float factor = target / currentScale();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are previous minus current position, so negating them makes the
                // image follow the finger. applyMatrix then pulls any gap back out.
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fitted scale returns to it; otherwise the image zooms to
                // twice the fitted scale around the tap. With base 0.5, a scale of 0.5 gives
                // factor 2, and a scale of 1.3 gives about 0.38.
                float factor = (currentScale() > baseScale ? baseScale : baseScale * 2) / currentScale();
                matrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading only the X scale is enough, because every change here scales both axes by the
        // same factor.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Without a view size, or without a positive intrinsic width, there is nothing to fit, and
        // the matrix keeps its previous value.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // CENTER scales uniformly so the whole image fits, then centers it. For example, a
        // 2000×1000 image in a 1000×1000 view gets scale 0.5, with 250px of space above and below.
        matrix.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        baseScale = currentScale();
        setImageMatrix(matrix);
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白。
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            // For example, a 1500px-wide image with its left edge at 100 in a 1000px view gets dx
            // = min(0, -100) + max(0, 1000 - 1600) = -100, which moves its left edge to 0.
            float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
                    : Math.min(0, -rect.left) + Math.max(0, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
                    : Math.min(0, -rect.top) + Math.max(0, getHeight() - rect.bottom);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, and returning true below keeps the whole gesture
        // coming to this view even when neither detector acted.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (currentScale() > baseScale && getParent() != null) {
            // 放大时不让外层 ViewPager 抢走横向拖动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
