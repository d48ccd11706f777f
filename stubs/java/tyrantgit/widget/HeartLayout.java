// Stand-in for HeartLayout (tyrantgit.widget), not served by any registry.
package tyrantgit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** addHeart floats a heart of the given colour up from the bottom centre; it fades out and goes. */
public class HeartLayout extends FrameLayout {

    private static final long DURATION = 3000;

    public HeartLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which takes animation settings from these attributes and flies hearts on
     * random curves, this stub ignores them and moves hearts straight for a fixed 3000 ms.
     */
    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext(), color);
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        float drift = (float) ((Math.random() - 0.5) * size * 2);
        heart.animate()
                .translationY(-Math.max(getHeight() - size, size * 4))
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(() -> removeView(heart))
                .start();
    }

    private static class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.28f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
            canvas.drawPath(path, paint);
        }
    }
}
