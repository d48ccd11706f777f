/*
 * Applies a given typeface to the paint for both drawing and measuring, and fakes bold or italic
 * when the surrounding text asks for a style the new typeface lacks.
 */
package com.zhuge.common.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * 用指定 Typeface（如 assets 中的字体文件）绘制文字的 Span。
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the style bits the current typeface has and newType lacks. For example, a
        // BOLD_ITALIC paint with a plain newType gives both bits, so both fake bold and skew are
        // applied.
        int fake = oldStyle & ~newType.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(newType);
    }
}
