/*
 * Shows a listing's verification details in a dialog whose content is chosen by a city code.
 * Callers set the fields through chained setters before the dialog is first shown, because
 * `onCreate` reads them only once, in `initView`. The codes "wlmq", "cd" and "sz" each get their
 * own arrangement of the same six views, and any other code falls back to a general layout. In the
 * "wlmq" and "cd" layouts a non-empty link makes the code text clickable, opening the link in a
 * routed web view. The OK button dismisses the dialog, and clicks are reported to the analytics
 * helper.
 */
package com.zhuge.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VerifyDialog extends Dialog implements View.OnClickListener {

    private String mArea;
    private String mTime;
    private String mCity;
    private String mQrCode;
    private String mNo;
    private String mBorough;
    private String mAddress;
    private String mUrl;
    private HouseType housetype;

    //成都 房源类型
    public enum HouseType {
        HouseType_ESF, HouseType_ZF
    }

    public VerifyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_verify);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to 85% of the display width, so a 1080-pixel-wide screen gives a
        // 918-pixel dialog.
        lp.width = (int) (display.getWidth() * 0.85);
        getWindow().setAttributes(lp);
        tvBorough = (TextView) findViewById(R.id.tv_borough);
        tvCheckCode = (TextView) findViewById(R.id.tv_check_code);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivQrCode = (ImageView) findViewById(R.id.iv_qrcode);
        ((TextView) findViewById(R.id.tv_ok)).setOnClickListener(this);
        // In this layout the label and code views are filled but then hidden, so the code is shown
        // only through `tvNo`.
        if ("wlmq".equals(mCity)) {
            tvBorough.setText("房源核验编码:");
            tvBorough.setVisibility(View.GONE);
            tvCheckCode.setVisibility(View.GONE);
            tvCheckCode.setText(mNo);
            if (!TextUtil.isEmpty(mUrl)) {
                tvCheckCode.setTextColor(Color.parseColor("#FF8400"));
                tvCheckCode.setBackgroundResource(R.drawable.check_code_underline_bg);
                tvCheckCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the "/common/web_view" route with the link as "app_url", plus the
                        // title, close and share flags that the route reads.
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", mUrl)
                                .withBoolean("isCustomtitle", false)
                                .withBoolean("is_close", true)
                                .withInt("is_share", 2).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            tvNo.setText("房源核验编码: " + (!TextUtils.isEmpty(mNo) ? mNo : ""));
            tvNo.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            // The QR view is hidden when no QR address is set, but the load call still runs either
            // way.
            ivQrCode.setVisibility(TextUtils.isEmpty(mQrCode) ? View.GONE : View.VISIBLE);
            GlideApp.with(getContext()).load(mQrCode).into(ivQrCode);
        } else if ("cd".equals(mCity)) { //成都
            tvBorough.setText("成都市住建局房源核验码:");
            tvCheckCode.setVisibility(View.VISIBLE);
            tvCheckCode.setText(mNo);
            if (!TextUtil.isEmpty(mUrl)) {
                tvCheckCode.setTextColor(Color.parseColor("#FF8400"));
                tvCheckCode.setBackgroundResource(R.drawable.check_code_underline_bg);
                tvCheckCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/common/web_view")
                                .withString("app_url", mUrl)
                                .withBoolean("isCustomtitle", false)
                                .withBoolean("is_close", true)
                                .withInt("is_share", 2).navigation();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
            }
            tvNo.setText("已核验地址: " + (!TextUtils.isEmpty(mAddress) ? mAddress : ""));
            tvArea.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            // For the first house type, both the QR image and the address line are hidden. A null
            // or other house type shows the address line, and shows the QR image only when its
            // address is non-empty.
            if (housetype == HouseType.HouseType_ESF) {
                ivQrCode.setVisibility(View.GONE);
                tvNo.setVisibility(View.GONE);
            } else {
                ivQrCode.setVisibility(!TextUtils.isEmpty(mQrCode) ? View.VISIBLE : View.GONE);
                GlideApp.with(getContext()).load(mQrCode).into(ivQrCode);
                tvNo.setVisibility(View.VISIBLE);

            }
        } else if ("sz".equals(mCity)) {  //深圳
            // Shows only the code, inside the label view, plus the QR image; every other text view
            // is hidden.
            tvBorough.setText("房源核验码: " + (!TextUtils.isEmpty(mNo) ? mNo : ""));
            tvCheckCode.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
            tvArea.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivQrCode.setVisibility(TextUtils.isEmpty(mQrCode) ? View.GONE : View.VISIBLE);
            GlideApp.with(getContext()).load(mQrCode).into(ivQrCode);
        } else {  //通用
            tvCheckCode.setVisibility(View.GONE);
            // Each text is set only when its value is non-empty; otherwise the view keeps whatever
            // the layout gives it.
            if (!TextUtil.isEmpty(mBorough)) {
                tvBorough.setText("核验小区: " + mBorough);
            }
            if (!TextUtil.isEmpty(mNo)) {
                tvNo.setText("核验编号: " + mNo);
            }
            // An area of "0" counts as missing and hides the area line.
            if (!TextUtil.isEmpty(mArea) && (!"0".equals(mArea))) {
                tvArea.setText("核验面积: " + mArea);
                tvArea.setVisibility(View.VISIBLE);
            } else {
                tvArea.setVisibility(View.GONE);
            }
            if (!TextUtil.isEmpty(mTime)) {
                // `mTime` holds seconds since the epoch; multiplying by 1000 gives the
                // milliseconds `Date` expects. Text that is not a whole number makes `parseLong`
                // throw `NumberFormatException`.
                long time = Long.parseLong(mTime) * 1000;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = new Date(time);
                String times = simpleDateFormat.format(date);
                tvTime.setText("核验时间: " + times);
            }
        }
    }

    /**
     * These views are assigned in `initView` and stay null until `onCreate` has run.
     */
    TextView tvBorough, tvCheckCode, tvNo, tvArea, tvTime;
    ImageView ivQrCode;

    @Override
    public void onClick(View v) {
        // Only the OK button is registered with this listener; the code-view listeners are
        // separate anonymous classes.
        if (v.getId() == R.id.tv_ok) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every setter returns this, so calls can be chained before `show()`.
     */
    public VerifyDialog setBorough(String borough) {
        this.mBorough = borough;
        return this;
    }

    public VerifyDialog setNo(String no) {
        this.mNo = no;
        return this;
    }

    public VerifyDialog setLinkUrl(String linkUrl) {
        this.mUrl = linkUrl;
        return this;
    }

    public VerifyDialog setArea(String area) {
        this.mArea = area;
        return this;
    }

    public VerifyDialog setTime(String time) {
        this.mTime = time;
        return this;
    }

    /**
     * Only "wlmq", "cd" and "sz" get their own layouts; any other value, including null, uses the
     * general one.
     */
    public VerifyDialog setCity(String cityCode) {
        this.mCity = cityCode;
        return this;
    }

    public VerifyDialog setQrCode(String qrCode) {
        this.mQrCode = qrCode;
        return this;
    }

    // 成都 城市
    public VerifyDialog setAddress(String address) {
        this.mAddress = address;
        return this;
    }

    // 成都 城市
    public VerifyDialog setHouseType(HouseType housetype) {
        this.housetype = housetype;
        return this;
    }

}
