/*
 * Custom view that draws a price range chart. It shows a rising diagonal line and a shaded band
 * between dots at one quarter and three quarters of the width, labelled with the floor and top
 * prices. When a current price is set it also draws a highlighted dot and a callout placed along
 * the line. setIntervalParams stores the prices and unit and invalidates. onDraw recomputes the
 * slope and dot positions from the current size on each pass and stores them in angle, lowX and
 * heightX, which calculationCurLocation reads, so it must run after them. Each label is a
 * StaticLayout of spanned text whose leading number is bold and enlarged.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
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

import com.zhuge.common.R;

public class PriceIntervalView extends View {
    
    /**
     * Vertical rise per pixel of x along the line from the bottom-left corner to (width, offset);
     * every point placed on the line uses it.
     */
    private float angle = 0;

    /**
     * Pixel radius of the floor, top and current-price dots.
     */
    private int radius = 10;
    /**
     * The y position of the line's right end and of the band's top edge; it also pads the callout
     * background.
     */
    private int offset = 50;
    
    private String unit = "m\u00b2";
    private int topPrice = 10;
    private int floorPrice = 0;
    /**
     * A value of 0 means no current price, and calculationCurLocation then draws nothing.
     */
    private int presentPrice;
    private Paint paint;
    private Paint pathPaint;
    private TextPaint textPaint;

    public PriceIntervalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new TextPaint();
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.micro_micro));
        textPaint.setStrokeWidth(3);
        paint = new Paint();
        paint.setAntiAlias(true);
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.thin_thin_black));
        paint.setColor(getResources().getColor(R.color.house_info_price_interval));
        pathPaint.setColor(Color.parseColor("#FFECD5"));
        
    }

    public void setIntervalParams(int topPrice, int floorPrice, int presentPrice) {
        setIntervalParams(topPrice, floorPrice, presentPrice, "m\u00b2");
    }

    public void setIntervalParams(int topPrice, int floorPrice, int presentPrice, String unit) {
        this.topPrice = topPrice;
        this.floorPrice = floorPrice;
        this.presentPrice = presentPrice;
        this.unit = unit;
        invalidate();
    }
    
    /**
     * Written in onDraw and read in calculationCurLocation to place the current price relative to
     * the band.
     */
    private int heightX, lowX;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1000 x 300 view, (300 - 50) / 1000 gives a slope of 0.25.
        angle = (float) (getHeight() - offset) / getWidth();
        canvas.drawLine(0, getHeight(), getWidth(), offset, paint);

        // In that 1000 x 300 example, lowX = 250 gives lowY = (int) 237.5 = 237, and heightX = 750
        // gives heightY = 112.
        lowX = getWidth() / 4;
        int lowY = (int) (getHeight() - lowX * angle);
        heightX = getWidth() * 3 / 4;
        int heightY = (int) (getHeight() - heightX * angle);
        // The path goes up from the low dot, across at offset and down to the high dot. Because
        // the paint fills, the path closes on its own, so the shaded area's lower edge runs along
        // the diagonal.
        Path path = new Path();
        path.moveTo(lowX, lowY);
        path.lineTo(lowX, offset);
        path.lineTo(heightX, offset);
        path.lineTo(heightX, heightY);
        canvas.drawPath(path, pathPaint);
        canvas.drawCircle(lowX, lowY, radius, paint);
        canvas.drawCircle(heightX, heightY, radius, paint);
        // The line break makes each StaticLayout two lines: the price with its unit, then the
        // caption.
        String low = floorPrice + "元/" + unit + "\r\n最低参考价";
        String height = topPrice + "元/" + unit + "\r\n最高参考价";
        // For floorPrice 8000 and unit m², the first 4 characters ("8000") are bold and enlarged,
        // and the first 8 ("8000元/m²") are black.
        SpannableString string = getSpannableString(low, (floorPrice + "").length(), (floorPrice + "元/" + unit).length(), getResources().getColor(R.color.black), (int) textPaint.getTextSize());
        // Labels wrap at 300 px, with normal line spacing.
        StaticLayout layout = new StaticLayout(string, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        SpannableString string1 = getSpannableString(height, (topPrice + "").length(), (topPrice + "元/" + unit).length(), getResources().getColor(R.color.black), (int) textPaint.getTextSize());
        StaticLayout layout1 = new StaticLayout(string1, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        canvas.save();
        // The floor label's top-left corner sits at the low dot, 5 px lower.
        canvas.translate(lowX, lowY + 5);
        layout.draw(canvas);
        // Translations add up, so this relative move goes from the low dot to the high dot.
        canvas.translate(heightX - lowX, heightY - lowY);
        layout1.draw(canvas);
        // Restoring before calculationCurLocation lets it draw in untransformed view coordinates.
        canvas.restore();

        calculationCurLocation(canvas);
    }

    private SpannableString getSpannableString(String text, int end, int end2, int color, int textSize) {
        SpannableString string = new SpannableString(text);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        string.setSpan(styleSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The number is drawn 1.3 times the base size; a 20 px base gives 26 px.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) (textSize * 1.3));
        string.setSpan(absoluteSizeSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        string.setSpan(colorSpan, 0, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 计算当前单价在当前点的位置
     * @param canvas
     */

    private void calculationCurLocation(Canvas canvas) {
        // 0 counts as unset, so a real price of 0 is never marked.
        if (presentPrice == 0) {
            return;
        }
        int startX;
        // A price below the floor is placed 10% of the band width left of lowX, and one above the
        // top 10% right of heightX; with lowX 250 and heightX 750 those are 200 and 800.
        if (presentPrice < floorPrice) {
            startX = (int) (lowX - (heightX - lowX) * 0.1);
        } else if (presentPrice <= topPrice) {
            // Inside the range the position is linear: floor 8000, top 12000 and current 10000
            // give 0.5, so x = 500. Equal floor and top put it at lowX rather than dividing by
            // zero.
            startX = (int) (lowX + (heightX - lowX) * (topPrice == floorPrice ? 0f : (float) (presentPrice - floorPrice) / (topPrice - floorPrice)));
        } else {
            startX = (int) (heightX + (heightX - lowX) * 0.1);
        }
        // The same slope is used so the dot lies on the drawn line.
        int startY = (int) (getHeight() - startX * angle);

        // A translucent halo of radius 18 px is drawn under the solid dot.
        paint.setColor(Color.parseColor("#99FA891B"));
        canvas.drawCircle(startX, startY, 18, paint);

        // The shared paint is set back to the line colour here, because the next onDraw uses it
        // for the line and dots.
        paint.setColor(getResources().getColor(R.color.house_info_price_interval));
        canvas.drawCircle(startX, startY, radius, paint);

        String presentPriceStr = presentPrice + "元/" + unit + "\r\n当前单价";

        Rect rect = new Rect();
        String tempString = presentPrice + "元/" + unit;
        textPaint.getTextBounds(tempString, 0, tempString.length(), rect);

        SpannableString string = getSpannableString(presentPriceStr, (presentPrice + "").length(), (presentPrice + "元/" + unit).length(), getResources().getColor(R.color.house_info_price_interval), (int) textPaint.getTextSize());

        StaticLayout layout = new StaticLayout(string, textPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        int height = layout.getHeight();
        // Width of the callout's first line, from the start of the number through the unit.
        float length = textPaint.measureText(string, 0, (presentPrice + "元/" + unit).length());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = (int) (offset + length);
        options.outHeight = offset + height;
        // The background is scaled to offset + text width by offset + layout height, so offset
        // serves as padding. A 120 x 60 text block gives a 170 x 110 bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.interval_textview_bg, options);
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (offset + length), offset + height, true).copy(Bitmap.Config.ARGB_8888, true);
        // The callout is centred on the dot, with its bottom 18 px above the dot's centre, which
        // is the halo's radius.
        canvas.drawBitmap(bitmap, startX - bitmap.getWidth() / 2, startY - bitmap.getHeight() - 18, paint);
        canvas.save();
        // The text is placed inside the callout, centred on the first line's width and nudged 10
        // px left and up.
        canvas.translate(startX - length / 2 - 10, startY - 18 - height - 10);
        layout.draw(canvas);
        canvas.restore();


    }

}
