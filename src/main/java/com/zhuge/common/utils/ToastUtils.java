/*
 * Shows short toasts built from custom layouts, each inflated against the application context from
 * BaseApplication so callers need no Activity. The plain, icon-with-text and completion-mark
 * toasts share one pattern: skip empty text, inflate a layout, fill its views, centre it and show
 * it. The two subscription toasts build styled text with spans instead, one with a fixed two-line
 * message and one with a listing count scaled to ten-thousand units. No state is kept between
 * calls, and each call builds a new Toast.
 */
package com.zhuge.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhuge.common.R;
import com.zhuge.common.app.BaseApplication;

import java.text.DecimalFormat;

public class ToastUtils {
    public static void show(String msg) {
        showToast(msg);
    }

    /**
     * Resolves the string resource through the application context, then takes the same empty
     * check and plain layout as show(String).
     */
    public static void show(int magId) {
        String msg = BaseApplication.getApp().getString(magId);
        show( msg);
    }

    /**
     * 带图标的提示
     */
    public static void showTipToast(int resId, String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Toast toast = new Toast(BaseApplication.getApp());
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.toast_custom_tip, null);
        TextView tip = (TextView) v.findViewById(R.id.tv_tip);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        // An id of 0 leaves the layout's own icon untouched; any other id is set as the icon's
        // background, not its image source.
        if (resId != 0) {
            ivIcon.setBackgroundResource(resId);
        }
        tip.setText(msg);

        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCmsToast(String msg, boolean isFinish) {
        if (TextUtils.isEmpty(msg))
            return;
        Toast toast = new Toast(BaseApplication.getApp());
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.toast_cms_new, null);

        ImageView iv_icon = v.findViewById(R.id.iv_icon);

        // The same icon view is shown when isFinish is true and set to GONE otherwise, so it then
        // takes no space.
        if (!isFinish) {
            iv_icon.setVisibility(View.GONE);
        } else {
            iv_icon.setVisibility(View.VISIBLE);
        }

        TextView toastText = v.findViewById(R.id.tv_tip);
        toastText.setText(msg);
        toastText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 普通提示（无图标）
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Toast toast = new Toast(BaseApplication.getApp());
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getApp()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.toast_custom_tip, null);
        ImageView ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
        // Reuses the icon-tip layout with its icon removed, so plain toasts look like showTipToast
        // without a picture.
        ivIcon.setVisibility(View.GONE);

        TextView tip = v.findViewById(R.id.tv_tip);
        tip.setText(msg);
        tip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showMySubscribeToast() {
        Toast myToast = new Toast(BaseApplication.getApp());
        myToast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.toast_custom_subscribe, null);

        TextView toastText = v.findViewById(R.id.toast_text);
        toastText.setTextColor(Color.parseColor("#ffffff"));

        String string = "订阅成功\n" + "在个人中心『 我的订阅 』中查看";
        SpannableString spannableString = new SpannableString(string);

        // The string is 21 characters: the first 5 are the four-character headline plus the
        // newline, drawn at 1.3 times the view's text size, and characters 5 to 21 keep the normal
        // size. Changing the text means changing these indices.
        spannableString.setSpan(new AbsoluteSizeSpan((int) (toastText.getTextSize() * 1.3)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (toastText.getTextSize() * 1)), 5, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        toastText.setText(spannableString);


        myToast.setView(v);
        myToast.setGravity(Gravity.CENTER, 0, 0);
        myToast.show();
    }


    public static void showMySubscribeToast(int cnt, int type, String houseDetailCropDto) {
        Toast myToast = new Toast(BaseApplication.getApp());
        myToast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_toast, null);

        TextView tv_sale = v.findViewById(R.id.tv_sale);
        TextView tv_recom = v.findViewById(R.id.tv_recom);


        // An empty recommendation string hides its line entirely, so the toast shows only the
        // count.
        if (TextUtil.isEmpty(houseDetailCropDto)) {
            tv_recom.setVisibility(View.GONE);
        } else {
            tv_recom.setVisibility(View.VISIBLE);
            tv_recom.setText(houseDetailCropDto);
        }

        // Type 2 switches to the rental prefix, and type 3 replaces both prefix and suffix with
        // the search wording; any other type keeps the for-sale wording.
        String str_start = "目前在售 ";
        if (type == 2) str_start = "目前在租 ";
        String str_end = " 套有效房源";
        if (type == 3) {
            str_start = "为您搜索到";
            str_end = " 个楼盘";
        }

        try {
            String format;
            // Counts above 10000 are shown in units of ten thousand with at most one decimal and
            // the 万 suffix, e.g. 12345 becomes 1.2345 and is formatted as 1.2. Exactly 10000 is
            // not above the limit and prints as 10000.
            if (cnt > 10000) {
                double aa = (double) (cnt / 10000f);
                DecimalFormat decimalFormat = new DecimalFormat("##0.#");
                format = decimalFormat.format(aa);
            } else {
                format = new DecimalFormat("##0.#").format(cnt);
            }

            String str_mid = String.format(BaseApplication.getApp().getResources().getString(R.string.sale_toast), format, cnt > 10000 ? "万" : "");
            String str_all = str_start + str_mid + str_end;
            SpannableString spannableString = new SpannableString(str_all);

            ForegroundColorSpan sp = new ForegroundColorSpan(Color.parseColor("#FA891B"));
            // Colour and size spans run from the end of the prefix to one character before the end
            // of the middle part, so the last character of the formatted middle text is left
            // unstyled.
            spannableString.setSpan(sp, str_start.length(), (str_start + str_mid).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan((int) (tv_sale.getTextSize() * 1.3)), str_start.length(), (str_start + str_mid).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            tv_sale.setText(spannableString);

            myToast.setView(v);
            // FILL_HORIZONTAL stretches the toast across the screen width instead of centring it
            // like the other toasts.
            myToast.setGravity(Gravity.FILL_HORIZONTAL, 0, 0);
            myToast.show();

        } catch (Exception e) {
            // Any failure while formatting or styling is printed and the toast is not shown, since
            // show() sits inside the try.
            e.printStackTrace();
        }


    }


}
