/*
 * Shows a dialog that fills nearly the whole screen width, in one of two layouts: a form for a
 * phone number and an SMS code (TYPE_SMS), or a layout that shows a fixed phone number
 * (TYPE_PHONE). Callers set it up through the chained setters before showing it, because onCreate
 * picks the layout from mType and initView copies the stored texts into the views only once. In
 * SMS mode, tapping the send button checks the phone number, locks the button behind a 60-second
 * TimerCount and posts a verify-code request; the request's callbacks unlock the button on
 * failure. Tapping OK checks the input and passes the code and phone number to the OnClickListene
 * callback; the protocol text opens a web page and the close icon dismisses the dialog.
 */
package com.valmeza.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.WebviewActivity;
import com.valmeza.api.ApiUrls;
import com.valmeza.app.AppContext;
import com.valmeza.entity.BaseEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.NetUtils;
import com.valmeza.utils.RegexUtils;
import com.valmeza.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 全局Dialog弹窗
 */

@NBSInstrumented
public class CommonDialog extends Dialog implements View.OnClickListener {

    public final String TAG = getClass().getSimpleName();

    /**
     * Values for mType: onCreate maps 1 to the SMS-code layout and 2 to the phone layout, and
     * onClick compares against 1 directly.
     */
    public static final int TYPE_SMS = 1;
    public static final int TYPE_PHONE = 2;

    private String mTitle;
    private String mContent;
    private String mContent2;

    private String mDialogOkTitle;
    private String mPhone;

    /**
     * Read in onCreate and onClick, so setType must run before the dialog is first shown for the
     * layout to match.
     */
    private int mType = TYPE_SMS;

    /**
     * Kept from the constructor and used for system services, resources, toasts and starting the
     * web page activity.
     */
    private Context mContext;

    /**
     * Only the listener constructor sets this; when it is null, OK still checks the input but
     * nothing receives the values.
     */
    private OnClickListene mOnClickListene;

    /**
     * Created anew on each accepted send tap and null until then, which onDetachedFromWindow
     * checks.
     */
    private TimerCount mTimerCount;

    /**
     * Bound in initView; mDialogSms and mDialogPhone are guarded with null checks because the
     * chosen layout may lack them.
     */
    EditText mDialogSmsEdit;
    TextView mDialogSms;
    TextView mDialogPhone;
    TextView mDialogTitle;
    TextView mDialogContent;
    TextView mDialogContent2;
    TextView mDialogOk;
    EditText mDialogPhoneEdit;
    ImageView mDialogClose;

    /**
     * Styled and wired in initView only when the chosen layout contains it.
     */
    private TextView mDialogProtocol;

    public interface OnClickListene {
        /**
         * Receives the tapped view, the trimmed code (empty in phone mode) and the phone number.
         */
        void setOkOnClickListene(View v, String sms, String phone);
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The only constructor that sets the OK callback.
     */
    public CommonDialog(@NonNull Context context, OnClickListene onClickListene) {
        super(context);
        this.mContext = context;
        this.mOnClickListene = onClickListene;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉dialog默认的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is chosen once, here; calling setType later does not swap it.
        if(mType == TYPE_SMS){
            setContentView(R.layout.common_dialog_view);
        }else if(mType == TYPE_PHONE){
            setContentView(R.layout.common_dialog_view_pice);
        }

        setCanceledOnTouchOutside(true);
        //设置dialog宽度
        initView();
    }

    /**
     * 初始化view和数据
     */
    private void initView() {

        //设置dialog宽度
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        setCanceledOnTouchOutside(true);
        // Uses 99% of the display width, truncated: a display 1080 px wide gives 1069 px.
        layoutParams.width = (int) (display.getWidth() * 0.99);
        getWindow().setAttributes(layoutParams);

        mDialogOk = (TextView) findViewById(R.id.dialog_ok);
        mDialogSmsEdit = (EditText) findViewById(R.id.dialog_sms_edit);
        mDialogSms = (TextView) findViewById(R.id.dialog_sms);
        mDialogPhoneEdit = (EditText) findViewById(R.id.dialog_phone_edit);
        mDialogPhone = (TextView) findViewById(R.id.dialog_phone);
        mDialogTitle = (TextView) findViewById(R.id.dialog_title);
        mDialogClose = (ImageView) findViewById(R.id.dialog_close);
        mDialogContent = (TextView) findViewById(R.id.dialog_content);
        mDialogContent2 = (TextView) findViewById(R.id.dialog_content2);

        mDialogProtocol = (TextView) findViewById(R.id.dialog_protocol);

        if(mDialogSms != null)mDialogSms.setOnClickListener(this);
        // The OK label keeps the layout's text unless a non-empty title was set.
        if(!TextUtils.isEmpty(mDialogOkTitle))mDialogOk.setText(mDialogOkTitle);

        mDialogClose.setOnClickListener(this);
        mDialogOk.setOnClickListener(this);

        if(mDialogProtocol != null){
            String msg = "新用户将自动注册，并视为同意《乐栖安居用户协议》";

            SpannableStringBuilder builder = new SpannableStringBuilder(msg);

            //灰色字体
            ForegroundColorSpan grayForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // The last 10 characters are the bracketed agreement title, drawn darker (#333333)
            // than the lead-in text (#999999); if msg changes, the count of 10 must stay in step
            // with it.
            builder.setSpan(grayForegroundColorSpan, 0,builder.length() - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //黑色字体
            ForegroundColorSpan blackForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            builder.setSpan(blackForegroundColorSpan, builder.length() - 10,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDialogProtocol.setText(builder);
            // The whole line is clickable and opens the agreement page in onClick.
            mDialogProtocol.setOnClickListener(this);
        }

        // Null fields keep the layout's default text; these are read only once, so setters called
        // after showing have no visible effect.
        if(mTitle != null){
            mDialogTitle.setText(mTitle);
        }
        if(mContent != null){
            mDialogContent.setText(mContent);
        }
        if(mContent2 != null){
            mDialogContent2.setText(mContent2);
        }
        if(mPhone != null && mDialogPhone != null){
            mDialogPhone.setText(mPhone);
        }
    }

    @Override
    public void onClick(View v) {

        // The enter and exit trace calls are paired; each early return below calls
        // onClickEventExit before leaving.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.dialog_ok:
                 //隐藏键盘
                if(mType == 1){
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    if(!verification(true)){
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                if(mOnClickListene != null){
                    String sms = "";
                    String phone = "";
                    // Phone mode sends an empty code and the shown number with its spaces removed,
                    // e.g. "138 0013 8000" becomes "13800138000".
                    if(mType == 1){
                        sms = mDialogSmsEdit.getText().toString().trim();
                        phone = mDialogPhoneEdit.getText().toString().trim();
                    }else{
                        phone =  mDialogPhone.getText().toString().trim().replace(" ", "");
                    }
                    mOnClickListene.setOkOnClickListene(v, sms, phone);
                }
                // This branch does not dismiss the dialog.
                break;

            case R.id.dialog_protocol:
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("app_url", "http://agreement.example/static/app/c_register_agreement_v170524.html");
                intent.putExtra("activity_name", "乐栖安居用户协议");
                intent.putExtra("isShare", false);
                mContext.startActivity(intent);
                break;

            case R.id.dialog_close:
                dismiss();
                break;

            case R.id.dialog_sms:
                // Checks only the phone number, since no code exists yet.
                if(!verification(false)){
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The button stays disabled until the countdown finishes or the request fails, so
                // a second timer and request cannot start meanwhile.
                mDialogSms.setClickable(false);
                // Runs 60 000 ms in 1 000 ms steps, so the label counts down from about 60 to 0.
                mTimerCount = new TimerCount(60000, 1000);
                mTimerCount.start();
                getVerifyRequest(mDialogPhoneEdit.getText().toString().trim());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 设置标题
     */
    public CommonDialog setTitle(String title){
        this.mTitle = title;
        return this;
    }

    /**
     * 设置第一行内容
     */
    public CommonDialog setContent(String content){
        this.mContent = content;
        return this;
    }

    /**
     * 设置第二行内容
     */
    public CommonDialog setContent2(String content){
        this.mContent2 = content;
        return this;
    }

    /**
     * 设置Dialog类型
     */
    public CommonDialog setType(int type){
        this.mType = type;
        return this;
    }

    public CommonDialog setDialogOkTitle(String dialogOkTitle){
        this.mDialogOkTitle = dialogOkTitle;
        return this;
    }

    public CommonDialog setPhone(String phone){
        this.mPhone = phone;
        return this;
    }

    /**
     * 请求发送验证码
     * @param phone 手机号
     */
    private void getVerifyRequest(String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("tel", phone);
        // Posts the number under the key "tel" and passes the class simple name as the request
        // tag.
        HttpManager.getInstance().sendRequest(CommonDialog.this.getClass().getSimpleName(), ApiUrls.getInstance().getSendVerifyCodeUrl(), map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the countdown stops and the button is restored so the user can retry;
                // the toast tells a missing connection apart from a bad one.
                mTimerCount.cancel();
                mDialogSms.setText("重新发送");
                mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                mDialogSms.setClickable(true);
                if (!NetUtils.isConnected(mContext)) {
                    AppContext.getInstance().getToastUtils().showToast(mContext.getResources().getString(R.string.net_no));
                } else {
                    AppContext.getInstance().getToastUtils().showToast(mContext.getResources().getString(R.string.net_bad));
                }
            }

            @Override
            public void onResponse(String o, int id) {
                try {
                    // A parse failure lands in the catch. The countdown is cancelled and the
                    // button is re-enabled.
                    BaseEntity baseEntity = new Gson().fromJson(o, BaseEntity.class);
                    // Success needs all three: a parsed body, code 200 and error 0; focus then
                    // moves to the code field for input.
                    if (baseEntity != null && baseEntity.getCode() == 200 && baseEntity.getError() == 0) {
                        Toast.makeText(mContext, "验证码发送成功", Toast.LENGTH_SHORT).show();
                        mDialogSmsEdit.requestFocus();
                    }else {
                        mTimerCount.cancel();
                        mDialogSms.setText("重新发送");
                        mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                        mDialogSms.setClickable(true);
                        // The server's message is shown only when the body parsed into an object.
                        if(baseEntity != null){
                            Toast.makeText(mContext, baseEntity.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mTimerCount.cancel();
                    mDialogSms.setText("重新发送");
                    mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                    mDialogSms.setClickable(true);
                    AppContext.getInstance().getToastUtils().showToast(mContext.getResources().getString(R.string.net_bad));
                }
            }
        });
    }


    @Override
    public void onDetachedFromWindow() {
        // CountDownTimer.cancel does not call onFinish, so it is called directly to restore the
        // button's clickable state and label.
        if (mTimerCount != null) {
            mTimerCount.cancel();
            mTimerCount.onFinish();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 验证码倒计时
     */
    class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division of the remaining milliseconds, e.g. 59 400 ms shows (59); the gray
            // color marks the button as waiting.
            mDialogSms.setText("重新发送(" + l / 1000 + ")");
            mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_CACACA));
        }

        @Override
        public void onFinish() {
            // Re-enables the button that onClick switched off and restores the orange label.
            mDialogSms.setClickable(true);
            mDialogSms.setText("重新发送");
            mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
        }
    }

    /**
     * 验证手机是否正确
     *
     * @param showSms 是否要验证验证码
     */
    public boolean verification(boolean showSms) {
        // The checks run in order and stop at the first failure, each showing one toast; the
        // result is true only when all pass.
        boolean checkResult = false;


        if (TextUtils.isEmpty(mDialogPhoneEdit.getText().toString().trim())) {
            new ToastUtils(mContext).showToast("手机号不能为空");
        } else if (!RegexUtils.isMobile(mDialogPhoneEdit.getText().toString().trim())) {
            new ToastUtils(mContext).showToast("手机号码无效");
        } else {
            // The code is required only when showSms is true, as it is for the OK button.
            if(showSms && TextUtils.isEmpty(mDialogSmsEdit.getText().toString().trim())){
                new ToastUtils(mContext).showToast("验证码不能为空");
                return checkResult;
            }
            checkResult = true;
        }
        return checkResult;
    }

}
