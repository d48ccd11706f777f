/*
 * Draws a price-interval chart: a diagonal line rising from the bottom-left corner to the top
 * price's height at the right edge, with floor and top points marked and labelled, and the area
 * above the line between them shaded. The present price gets a haloed marker, a bubble bitmap and
 * two centred text lines. Prices come from styled attributes, with defaults, or from
 * setIntervalParams. TOTALPRICE sets the vertical scale. All geometry is recomputed in onDraw from
 * the current width and height, through the paired line helpers calcuPointX and calcuPointY.
 */
package com.valmeza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;
import com.valmeza.utils.PxAndDp;

@NBSInstrumented
@SuppressWarnings("deprecation")
public class HousePriceIntervalView extends View {
	/**
	 * Price mapped to the top edge: y = (TOTALPRICE - price) / pricePerPixel, so TOTALPRICE lands
	 * at y 0 and price 0 at the bottom edge.
	 */
	private int TOTALPRICE = 100000;
	private int topPrice;
	private int floorPrice;
	private int presentPrice;
	private float weight;
	private Paint mPaint;


	public HousePriceIntervalView(Context context) {
		this(context,null);
	}

	public HousePriceIntervalView(Context context,AttributeSet attrs){
		this(context,attrs,0);
	}

	public HousePriceIntervalView(Context context,AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		// Styleable indexes 0, 2 and 1 give floor, top and present prices, and each falls back to
		// its default when the attribute is absent.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HousePriceInt);
		floorPrice = a.getInt(0, 45370);
		topPrice = a.getInt(2,70000);
		presentPrice = a.getInt(1,52941);
		a.recycle();
		// getWidth() is still 0 before layout, so this stores 0.
		weight = getWidth()/5;
		init();
	}

	/**
	 * Neither setter calls invalidate, so new values show only at the next draw.
	 */
	public void setTOTALPRICE(int TOTALPRICE) {
		this.TOTALPRICE = TOTALPRICE;
	}

	public void setIntervalParams(int topPrice,int floorPrice,int presentPrice){
		this.topPrice = topPrice;
		this.floorPrice = floorPrice;
		this.presentPrice = presentPrice;
	}
	private void init() {
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setColor(getResources().getColor(R.color.house_info_price_interval));
		// Float division that keeps the fraction, and it gives infinity at height 0.
		// With 100000 over 400px this is 250 price units per pixel.
		float pixelPirce = (float) TOTALPRICE/getHeight();
		// Example at height 400 with 250 units per pixel: floor 45370 gives 54630 / 250 = 218.52,
		// and top 70000 gives 120.
		float floorPriceY = (TOTALPRICE - floorPrice)/pixelPirce;
		float topPriceY = (TOTALPRICE - topPrice)/pixelPirce;
		float piresentPriceY = (TOTALPRICE - presentPrice)/pixelPirce;
		float rightX = getWidth();
		// Absolute slope of the line from (1, height) to (width, topPriceY); at width 300 it is
		// 280 / 299 ≈ 0.936.
		float slope = Math.abs((topPriceY-getHeight())/(rightX-1));
		float height = getHeight();	
		canvas.drawLine(1, getHeight(), rightX,topPriceY, mPaint);

		mPaint.setColor(getResources().getColor(R.color.house_info_price_interval));
		// 6dp converted to pixels and truncated to int; the same radius serves the floor, top and
		// present markers.
		int radius = (int)PxAndDp.dip2px(getContext(), 6);
		
		// calcuPointX inverts the drawn line, so y = height gives 0 and y = topPriceY gives about
		// the right edge.
		float startX = calcuPointX(slope, height, getHeight());
		float endX = calcuPointX(slope, topPriceY, getHeight());
		float piresentPriceX = calcuPointX(slope, piresentPriceY, getHeight());
		// Floor and top points sit at a quarter and three quarters of the width, whatever their
		// prices; at width 300 start_x is 75 and end_x is 225, because startX is 0.
		float floorWeigth = getWidth() / 4 ;
		float piresentPriceRealXWeigth = (piresentPriceX - startX)/4;
		float start_x = startX + floorWeigth;
		float end_x  = start_x + floorWeigth + floorWeigth;
		// Points on the line: 400 - 0.936 * 75 ≈ 329.8 for the floor and 400 - 0.936 * 225 ≈ 189.4
		// for the top.
		float start_y = calcuPointY(slope, start_x,
				getHeight());
		float end_y = calcuPointY(slope, end_x,getHeight());
		// Scales the present price horizontally so that topPrice would land at end_x: 70000 / 225
		// ≈ 311.1 units per pixel, and 52941 / 311.1 ≈ 170.2.
		float realWForReally = topPrice / end_x;
		float higtWForReally = presentPrice / realWForReally;
		// The marker's y comes from the line at that x: 400 - 0.936 * 170.2 ≈ 240.6.
		float piresentPriceRealY = calcuPointY(slope, higtWForReally,getHeight());
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 8sp text with the default left alignment and color, so labels start at the point's x and
		// sit 10dp and 20dp below it.
		textPaint.setTextSize(PxAndDp.sp2px(getContext(), 8));
		canvas.drawCircle(start_x, start_y, radius, mPaint);
		String floorPriceStr = floorPrice+"元/平";
		canvas.drawText(floorPriceStr,start_x, start_y + PxAndDp.dip2px(getContext(), 10),
		textPaint);
		String floor = "最低参考价";
		canvas.drawText(floor, start_x,start_y+PxAndDp.dip2px(getContext(), 20),textPaint);
		canvas.drawCircle(end_x, end_y, radius, mPaint);
		String topPriceStr = topPrice+"元/平";
		canvas.drawText(topPriceStr, end_x,end_y+PxAndDp.dip2px(getContext(), 10),
				textPaint);
		String top = "最高参考价";
		canvas.drawText(top,end_x, end_y+PxAndDp.dip2px(getContext(), 20),textPaint);
		Paint cirCloutLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cirCloutLinePaint.setColor(getResources().getColor(R.color.house_info_price_interval));
		cirCloutLinePaint.setAlpha(50);
		// The faint ring of radius + 5 is drawn first, so the solid dot covers its centre.
		canvas.drawCircle(higtWForReally,piresentPriceRealY, radius+5,cirCloutLinePaint);
		canvas.drawCircle(higtWForReally, piresentPriceRealY, radius, mPaint);
		Paint fillPaint = new Paint();
		fillPaint.setColor(getResources().getColor(R.color.house_info_price_interval));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAlpha(30);
		// Closed shape from the floor point up to the top edge, across to end_x, down to the top
		// point, then back along the diagonal; it fills the region above the line between the two
		// points.
		Path path = new Path();
		path.moveTo(start_x, start_y);
		path.lineTo(start_x, 0);
		path.lineTo(end_x, 0);
		path.lineTo(end_x, end_y);
		path.close();
		canvas.drawPath(path,fillPaint);
		// Decodes the bubble drawable and makes a mutable ARGB_8888 copy on every draw.
		Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.interval_textview_bg).copy(Bitmap.Config.ARGB_8888,true);
		// Centres the bubble on the marker horizontally and puts its bottom 15px above the
		// marker's centre.
		float bitmapX = higtWForReally -bitmap.getWidth() /2 ;
		float bitmapY = piresentPriceRealY - bitmap.getHeight() -15;
		String price = presentPrice+"元/平";
		canvas.drawBitmap(bitmap,bitmapX,bitmapY,new Paint());
		drwaText(canvas, "当前参考价",price,higtWForReally,piresentPriceRealY);

	}

	/**
	 * Draws twotext in 14sp at 55px above y, then onetext in 11sp at 27px above, both centred on
	 * x, so the price sits over the caption inside the bubble.
	 */
	private void drwaText(Canvas canvas,String onetext,String twotext,float x,float y){
		Paint textPaint = new Paint();
		textPaint.setColor(getResources().getColor(R.color.house_info_price_interval_present));
		textPaint.setTextSize(PxAndDp.sp2px(getContext(), 14));
		textPaint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(twotext,x,y - 55, textPaint);
		textPaint.setTextSize(PxAndDp.sp2px(getContext(), 11));
		textPaint.setColor(getResources().getColor(R.color.house_info_price_interval_desc));
		canvas.drawText(onetext,x,y - 27, textPaint);
	}

	
	/**
	 * Inverse of calcuPointY for a line through (0, height) falling by wheight per pixel; if
	 * wheight is 0 the division gives infinity or NaN.
	 */
	private float calcuPointX(float wheight, float y , float height) {
		float x = Math.abs((y - height )/wheight);
		return x;
	}

	
	/**
	 * y = |height - wheight * x|; the absolute value folds points past the top edge back downward
	 * instead of going negative.
	 */
	private float calcuPointY(float wheight ,float x,float height) {
		float y = Math.abs(( - wheight * x + height));
		return y;
	}

}
