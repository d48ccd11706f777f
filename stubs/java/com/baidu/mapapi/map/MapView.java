// Stand-in for the Baidu Map SDK map view (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A plain view for the map: a solid background with the markers' icons at their projected
 * points, child views pinned by MapViewLayoutParams, and taps and drags passed to the map. No tiles.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean laidOut;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
    }

    public final BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, whereas the SDK's map view resumes its map rendering here and
     * pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * Both control switches are empty here, so no scale bar or zoom buttons ever show, unlike the
     * SDK.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    /** As the SDK's map surface fills its view, the map takes the room it is given (an added map fills its container). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getMeasuredWidth(), widthMeasureSpec),
                getDefaultSize(getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof MapViewLayoutParams) {
                MapViewLayoutParams lp = (MapViewLayoutParams) child.getLayoutParams();
                // Only mapMode children are placed here; an absoluteMode child keeps FrameLayout's
                // top-left spot, as this stub takes no screen point for it, unlike the SDK.
                if (lp.layoutMode == MapViewLayoutParams.ELayoutMode.mapMode && lp.position != null) {
                    Point p = projection.toScreenLocation(lp.position);
                    int l = p.x - child.getMeasuredWidth() / 2;
                    int t = p.y + lp.yOffset - child.getMeasuredHeight();
                    child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
                }
            }
        }
        if (!laidOut && right > left && bottom > top) {
            laidOut = true;
            map.onLoaded();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays()) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null && ((Marker) overlay).icon != null) {
                Bitmap icon = ((Marker) overlay).icon.getBitmap(getContext());
                if (icon != null) {
                    Point p = projection.toScreenLocation(((Marker) overlay).position);
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (downX < 0 || downY < 0 || downX >= getWidth() || downY >= getHeight()) {
                return true; // a finger goes down on the map only inside it
            }
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.onTap((int) event.getX(), (int) event.getY());
            } else {
                map.drag(downX - event.getX(), downY - event.getY());
            }
        }
        return true;
    }
}
