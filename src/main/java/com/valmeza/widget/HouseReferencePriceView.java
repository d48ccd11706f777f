/*
 * Custom view that, on each draw, fills itself white and strokes a single 3px line in the primary
 * color from (0, -100) to (100, 0). Every point of that line has y ≤ 0, so only the stroke's edge
 * near (100, 0) reaches the visible area. The measure and layout overrides just delegate to View.
 */
package com.valmeza.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valmeza.R;

public class HouseReferencePriceView extends View {
	/**
	 * One paint is reused across draws; color and stroke width are set again in onDraw each time.
	 */
	private Paint paint = new Paint();
	public HouseReferencePriceView(Context context) {
		super(context);
	}

	public HouseReferencePriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		paint.setColor(getResources().getColor(R.color.primary_color));
		paint.setStrokeWidth(3);
		canvas.drawLine(0, -100, 100, 0, paint);
	}

}
