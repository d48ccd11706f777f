/*
 * Draws a price-range graphic: a diagonal line from the bottom-left corner up to the right edge at
 * height offset, two dots at one quarter and three quarters of the width, a shaded band above the
 * line between them, and a price label under each dot. setIntervalParams stores the floor, top and
 * present prices and schedules a redraw. onDraw computes the slope and dot coordinates into
 * fields, then calls calculationCurLocation, which reads those fields to place a marker dot and a
 * bubble label for the present price on the same line.
 */
package com.valmeza.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.valmeza.R;

@NBSInstrumented
public class PriceIntervalView extends View {

	private int radius = 10;// 圆形的半径
	private int bigRadius = 18;// 圆形背景的半径

	/**
	 * Coordinates of the floor and top dots, recomputed on every onDraw and read by
	 * calculationCurLocation, so they are only valid after onDraw has set them in the same pass.
	 */
	private int lowX;
	private int lowY;
	private int heightX;
	private int heightY;

	private int curX;
	private int curY;

	/**
	 * Y of the line's right end and of the shaded band's top edge, and also the padding added to
	 * the width and height of the present-price bubble.
	 */
	private int offset = 50;
	/**
	 * Vertical drop per pixel of x along the line, so any point on it is (x, getHeight() - x *
	 * angle).
	 */
	private float angle;
	private String unit = "平";

	/**
	 * These defaults are drawn until setIntervalParams is called; presentPrice starts at 0, which
	 * hides the present-price marker.
	 */
	private int topPrice = 10;
	private int floorPrice = 0;
	private int presentPrice;

	private Paint paint = new Paint();
	private Paint pathPaint = new Paint();
	private TextPaint textPaint = new TextPaint();

    public PriceIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
		textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.micro_micro));
		textPaint.setStrokeWidth(3);
		paint.setAntiAlias(true);
		pathPaint.setAntiAlias(true);
		textPaint.setAntiAlias(true);
		textPaint.setColor(getResources().getColor(R.color.thin_thin_black));
		paint.setColor(getResources().getColor(R.color.house_info_price_interval));
		pathPaint.setColor(Color.parseColor("#FFECD5"));
    }

	/**
	 * Uses "平" as the unit.
	 */
	public void setIntervalParams(int topPrice,int floorPrice,int presentPrice){
		setIntervalParams(topPrice, floorPrice, presentPrice, "平");
	}

	/**
	 *
	 * @param topPrice 最高参考价.元/unit
	 * @param floorPrice 最低参考价.元/unit
	 * @param presentPrice 当前单价
	 */
	public void setIntervalParams(int topPrice,int floorPrice,int presentPrice,String unit){
		this.topPrice = topPrice;
		this.floorPrice = floorPrice;
		this.presentPrice = presentPrice;
		this.unit = unit;
		// The new values reach the screen only through the redraw requested here.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Example: width 400, height 250, offset 50 gives angle = 200 / 400 = 0.5.
		angle = (getHeight() - offset)*1.0f/getWidth();

		canvas.drawLine(0, getHeight(), getWidth(), offset, paint);

		// With the example above, lowX = 100 and lowY = 250 - 50 = 200; heightX = 300 and heightY
		// = 250 - 150 = 100.
		lowX = getWidth()/4;
		lowY = (int) (getHeight() - lowX * angle);
		heightX = getWidth()*3/4;
		heightY = (int) (getHeight() - heightX * angle);

		// Runs up from the floor dot, across at y = offset and down to the top dot; the default
		// fill style closes the path back along the line, shading the band above it.
		Path path = new Path();
		path.moveTo(lowX, lowY);

		path.lineTo(lowX, offset);
		path.lineTo(heightX, offset);
		path.lineTo(heightX, heightY);
		canvas.drawPath(path, pathPaint);

		canvas.drawCircle(lowX, lowY,radius, paint);
		canvas.drawCircle(heightX,heightY, radius, paint);

		String lowPriceStr = floorPrice+"元/" + unit+"\r\n最低参考价";
		String highPriceStr = topPrice+"元/" + unit+"\r\n最高参考价";

		// For floorPrice 12000 and unit "平", the number spans characters 0 to 5 and "12000元/平"
		// spans 0 to 8.
		SpannableString lowSpannableString = getSpannableString(lowPriceStr,
				(""+floorPrice).length(), (floorPrice+"元/" + unit).length(), getResources().getColor(R.color.black),
				(int) (textPaint.getTextSize()));

		StaticLayout	lowLayout = new StaticLayout(lowSpannableString, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1, 0,
				true);

		SpannableString highSpannableString = getSpannableString(highPriceStr,
				(""+topPrice).length(), (topPrice+"元/" + unit).length(), getResources().getColor(R.color.black),
				(int) (textPaint.getTextSize()));

		StaticLayout	highLayout = new StaticLayout(highSpannableString, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1, 0,
				true);

		// The second translate is relative to the first, so the top label lands at (heightX,
		// heightY + 5), matching the floor label's offset below its dot.
		canvas.save();
		canvas.translate(lowX,lowY+5);
		lowLayout.draw(canvas);
		canvas.translate(heightX-lowX,heightY-lowY);
		highLayout.draw(canvas);
		canvas.restore();

		// Must run after the coordinates and angle above are set, because it reads them.
		calculationCurLocation(canvas);
	}

	@NonNull
	private SpannableString getSpannableString(String text,
											   int startEnd, int endEnd,
											   int colorStartEnd, int textSize) {
		SpannableString spannableString = new SpannableString(text);
		StyleSpan bss = new StyleSpan(Typeface.BOLD);
		spannableString.setSpan(bss, 0, startEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Enlarges the number by 1.3 times, for example 20 px becomes 26 px; the colour span below
		// also covers the "元/unit" part.
		AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan((int) (1.3*textSize));
		spannableString.setSpan(textSizeSpan, 0, startEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(colorStartEnd), 0, endEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}


	private void calculationCurLocation(Canvas canvas){
		// A present price of 0 is treated as unset, so no marker or bubble is drawn.
		if (presentPrice == 0) {
			return;
		}

		//当前价格低于最低参考价
		if (presentPrice < floorPrice) {
			// Below the range, the marker sits 10% of the dot spacing left of the floor dot: with
			// the example, 100 - 200 * 0.1 = 80, giving curY = 250 - 40 = 210.
			int nowProcessLineX = heightX - lowX;
			curX = (int) (lowX - nowProcessLineX * 0.1);
			curY = (int) (getHeight() - curX * angle);
		}

		//当前价格高于最高参考价
		else if (presentPrice > topPrice) {
			int nowProcessLineX = heightX - lowX;
			curX = (int) (heightX + nowProcessLineX * 0.1);
			curY = (int) (getHeight() - curX * angle);
		}

		//当前价格在最高&最低参考价之内
		else if (presentPrice <= topPrice && presentPrice >= floorPrice) {
			int valueInteger = topPrice - floorPrice;
			int nowProcessLineX = heightX - lowX;
			int nowProcess = presentPrice - floorPrice;
			// Example: floor 10, top 20, present 15 gives 0.5, so curX = 100 + 200 * 0.5 = 200 and
			// curY = 150; equal floor and top put the marker midway.
			float nowProcessScale = valueInteger == 0 ? 0.5f : 1.0f*nowProcess/valueInteger;  //当前进度在最低参考价与最高参考价圆点间位置的比值
			curX = (int) (lowX + nowProcessLineX*nowProcessScale);
			curY = (int) (getHeight() - curX * angle);
		}

		// The same paint also draws the line and dots in onDraw, so its colour is restored after
		// the translucent halo to keep the next frame's colours right.
		paint.setColor(Color.parseColor("#99FA891B"));
		canvas.drawCircle(curX, curY,bigRadius, paint);

		paint.setColor(getResources().getColor(R.color.house_info_price_interval));
		canvas.drawCircle(curX, curY,radius, paint);


		String nowPriceStr = presentPrice+"元/" + unit+"\r\n当前单价";

		Rect rect = new Rect();
		String curPrice = presentPrice+"元/" + unit;
		textPaint.getTextBounds(curPrice, 0, curPrice.length(), rect);
		SpannableString spannableString = getSpannableString(nowPriceStr,
				(""+presentPrice).length(), (presentPrice+"元/" + unit).length(),
				getResources().getColor(R.color.house_info_price_interval),
				(int) (textPaint.getTextSize()));

		StaticLayout nowLayout = new StaticLayout(spannableString, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1, 0,
				true);
		int textHeight = nowLayout.getHeight();
		// Width of the first line only, used to size the bubble and to centre the text on the
		// marker.
		float textWidth = textPaint.measureText(spannableString,0,(presentPrice + "元/" + unit).length());

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.outWidth = (int) (offset + textWidth);
		opt.outHeight =offset + textHeight;
		Bitmap tvbackBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.interval_textview_bg, opt);
		// Stretches the background to the text size plus offset on each axis.
		Bitmap tvbackBitmap_new=Bitmap.createScaledBitmap(tvbackBitmap, (int) (offset + textWidth), offset + textHeight, true).copy(Bitmap.Config.ARGB_8888, true);
		// Centres the bubble horizontally on the marker, with its bottom edge bigRadius above the
		// marker's centre.
		canvas.drawBitmap(tvbackBitmap_new, curX-tvbackBitmap_new.getWidth()/2, curY-tvbackBitmap_new.getHeight()-bigRadius, paint);

		canvas.save();
		// Places the text block so it ends 10 px above the halo's top and starts 10 px left of a
		// position centred on the marker.
		canvas.translate(curX-textWidth/2-10,curY-bigRadius-textHeight-10);
		nowLayout.draw(canvas);
		canvas.restore();
	}
}
