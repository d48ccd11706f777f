/*
 * Static helpers that turn house-listing strings into display text. formatArea trims a numeric
 * area to at most two decimals. The other methods wrap a string in a SpannableString and find its
 * number part by locating marker characters with indexOf/lastIndexOf, then bold, enlarge or
 * recolor that part. Colors come from resources reached through BaseApplication.getApp(), so the
 * application instance must exist before these methods run. formatDisclaimer is the only method
 * that writes into a view: it sets the styled text on the TextView it is given.
 */
package com.zhuge.renthouse.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.DisclaimerEntity;
import com.zhuge.renthouse.R;

import java.text.DecimalFormat;

/**
 * 描述：房源相关函数
 */
public class HouseUtils {

    /** 面积处理：四舍五入至两位小数*/
    public static String formatArea(String area) {
        // Null or empty input yields "0" rather than an empty string.
        if (TextUtils.isEmpty(area))
            return "0";
        String temp = area;

        // Non-numeric input lands in the empty catch and is returned unchanged. The "0.##" pattern
        // drops trailing zeros and rounds to two places, e.g. "85.50" → "85.5", "120.00" → "120",
        // "66.666" → "66.67".
        try {
            float num = Float.parseFloat(area);
            temp = new DecimalFormat("0.##").format(num);
        } catch (Exception e) {
        }
        return temp;
    }

    /**
     * Everything before the last "平" or "m²" is bolded and doubled in size, and that part plus the
     * unit is colored black. For "89平", lastIndexOf is 2, so "89" (0..2) is bolded and enlarged
     * and 0..3 is colored. Text with neither unit comes back unstyled.
     */
    public static SpannableString setHomeArea(String text) {
        SpannableString spannableString = new SpannableString(text);

        if (text.contains("平")) {
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text
                    .lastIndexOf("平"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体样式加粗
            spannableString.setSpan(new RelativeSizeSpan(2.0f), 0,
                    text.lastIndexOf("平"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), 0,text
                    .lastIndexOf("平") + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // This check is independent of the "平" one, so text carrying both units gets both sets of
        // spans. "m²" is two characters, hence the +2 that pulls the whole unit into the color
        // span.
        if (text.contains("m²")) {
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text
                    .lastIndexOf("m²"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体样式加粗
            spannableString.setSpan(new RelativeSizeSpan(2.0f), 0,
                    text.lastIndexOf("m²"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), 0,text
                    .lastIndexOf("m²") + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Bolds and doubles the digits before the last "室" and those between the first "室" and the
     * last "厅". For "3室2厅", lastIndexOf("室") is 1, giving span 0..1 ("3"). indexOf("室")+1 is 2 and
     * lastIndexOf("厅") is 3, giving span 2..3 ("2"). The text is expected to contain both
     * characters.
     */
    public static SpannableString setHomeLayout(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text
                .lastIndexOf("室"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体样式加粗
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), text
                .indexOf("室") + 1, text.lastIndexOf("厅"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体样式加粗
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0,
                text.lastIndexOf("室"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(2.0f), text
                .indexOf("室") + 1, text.lastIndexOf("厅"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), 0,text
                .lastIndexOf("室"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), text
                .indexOf("室") + 1,text.lastIndexOf("厅"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The fixed ranges 0..2 and 2..4 color the first four characters black whatever they are,
        // which matches the "3室2厅" shape; the text must be at least four characters long for these
        // spans.
        spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), 0,2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getApp().getResources().getColor(R.color.black)), 2,4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Puts unit on a second line, or appends a space when unit is empty, so there is always a
     * separator where the tabIndicatorColor span ends. The part of price before its first space is
     * then bolded and doubled. Example: price "5000 元/月", unit "" → svText "5000 元/月 ", color
     * 0..8, size and bold 0..4 ("5000"). unit must not be null.
     */
    public static SpannableString setPriceStyle(String price,String unit) {
        String svText="";
        if (unit.isEmpty()){
            svText=price+" ";
        }else {
            svText=price+"\n"+unit;
        }

        SpannableString spannableString = new SpannableString(svText);
        if (unit.isEmpty()) {
            spannableString.setSpan(new ForegroundColorSpan(
                            BaseApplication.getApp().getResources().getColor(R.color.tabIndicatorColor)),
                    0, svText.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(
                            BaseApplication.getApp().getResources().getColor(R.color.tabIndicatorColor)),
                    0, svText.lastIndexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置标题 加大	字号
        int firstSpace = price.indexOf(" ");
        // price must contain a space. firstSpace is found in price but used as an index into
        // svText, which works because svText begins with price.
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, firstSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, firstSpace, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same text layout and coloring as the two-argument version, but the bold run ends at the last
     * "元" anywhere in svText and is scaled by sizeRare. Example: price "3200元/月", unit "" → bold
     * and scaled 0..4 ("3200"). If unit also contains "元", the run reaches that later one instead.
     */
    public static SpannableString setPriceStyle(String price,String unit,float sizeRare) {
        String svText="";
        if (unit.isEmpty()){
            svText=price+" ";
        }else {
            svText=price+"\n"+unit;
        }

        SpannableString spannableString = new SpannableString(svText);
        if (unit.isEmpty()) {
            spannableString.setSpan(new ForegroundColorSpan(
                            BaseApplication.getApp().getResources().getColor(R.color.tabIndicatorColor)),
                    0, svText.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(
                            BaseApplication.getApp().getResources().getColor(R.color.tabIndicatorColor)),
                    0, svText.lastIndexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置标题 加大	字号
        int firstYuan = svText.lastIndexOf("元");
        spannableString.setSpan(new RelativeSizeSpan(sizeRare), 0, firstYuan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, firstYuan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Empty content leaves the TextView untouched.
     */
    public static void formatDisclaimer(DisclaimerEntity.DataBean data, TextView txtDisclaimer){
        String content=data.getCountent();
        if (!TextUtils.isEmpty(content)){
            SpannableString spannableString = new SpannableString(content);
            String clickStr=data.getClick_url_str();
            if (content.contains(clickStr)){
                // The color and underline run from the last occurrence of click_url_str to the end
                // of content, not just to the end of that substring.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getApp(), R.color.color_FF8400)),
                        content.lastIndexOf(clickStr), content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), content.lastIndexOf(clickStr), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            txtDisclaimer.setText(spannableString);
        }
    }

}
