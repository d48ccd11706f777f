/*
 * Shows a login-style dialog in one of two layouts chosen by mType: an SMS form where the user
 * types a phone number and requests a verification code, or a form that displays a given phone
 * number. The chaining setters only store text and type, and onCreate then initView apply them
 * once when the dialog is first created, so they must be called before show(). The send button
 * validates the phone, starts a 60-second countdown on itself and requests the code through
 * Retrofit and RxJava. The OK button validates (SMS type only) and hands phone and code to the
 * OnClickListene callback. Detaching from the window disposes the request and stops the countdown.
 */
package com.zhuge.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.app.App;
import com.zhuge.common.network.services.CMSService;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.RegexUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommonDialog extends Dialog implements
        View.OnClickListener {
    public final String TAG = this.getClass().getSimpleName();


    /**
     * Values for mType: TYPE_SMS uses the phone and code entry layout and validates before OK;
     * TYPE_PHONE uses the layout that shows a preset phone number and skips validation.
     */
    public static final int TYPE_SMS = 1;
    public static final int TYPE_PHONE = 2;
    /**
     * Only the two-argument constructor sets an OnClickListene; without one, OK reports nothing.
     */
    public CommonDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CommonDialog(Context context, OnClickListene onClickListene) {
        super(context);
         this.mContext=context;
        this.mOnClickListene = onClickListene;
    }

    protected CommonDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * i is passed to Dialog as its theme resource.
     */
    public CommonDialog(Context context, int i) {
        super(context, i);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // mType is read only here, so setType must come before the dialog is first shown; any
        // other value sets no content view.
        if (mType==TYPE_SMS){
            setContentView(R.layout.common_dialog_view);
        }else if (mType==TYPE_PHONE){
            setContentView(R.layout.common_dialog_view_pice);
        }
        setCanceledOnTouchOutside(true);

        initView();
    }


    /**
     * Filled from whichever layout onCreate chose; ids missing from that layout leave a field
     * null, which is why the send button, protocol text and phone text are null-checked.
     */
    TextView mDialogOk, mDialogSms, mDialogPhone, mDialogTitle,mDialogContent,mDialogContent2;
    ImageView mDialogClose;
    EditText mDialogSmsEdit;
    EditText mDialogPhoneEdit;

    private void initView() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        setCanceledOnTouchOutside(true);

        // Width is 99% of the display width, truncated, e.g. 1080 px gives 1069.
        layoutParams.width = (int) (display.getWidth() * 0.99);
        getWindow().setAttributes(layoutParams);
        mDialogOk = findViewById(R.id.dialog_ok);
        mDialogSmsEdit=findViewById(R.id.dialog_sms_edit);
        mDialogSms = findViewById(R.id.dialog_sms);
        mDialogPhoneEdit=findViewById(R.id.dialog_phone_edit);
        mDialogPhone = findViewById(R.id.dialog_phone);
        mDialogTitle = findViewById(R.id.dialog_title);
        mDialogClose = findViewById(R.id.dialog_close);
        mDialogContent = findViewById(R.id.dialog_content);
        mDialogContent2 = findViewById(R.id.dialog_content2);
        final TextView protocol_txt = findViewById(R.id.dialog_protocol);

        if (mDialogSms != null) {
            mDialogSms.setOnClickListener(this);
        }
        // Null or empty keeps the layout's own button label.
        if(!TextUtils.isEmpty(mDialogOkTitle)){

            mDialogOk.setText(mDialogOkTitle);
        }


        mDialogClose.setOnClickListener(this);
        mDialogOk.setOnClickListener(this);
        if (protocol_txt != null){
            SpannableStringBuilder style = new SpannableStringBuilder("新用户将自动注册，并视为同意《示例安家平台服务协议》");
            // Two colour spans: everything before the last 10 characters in #999999 and the last
            // 10 in #333333; EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text inserted
            // at their edges.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, style.length() - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), style.length() - 10, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            protocol_txt.setText(style);
            protocol_txt.setOnClickListener(this);
        }

        // Null leaves the layout text; an empty string still overwrites it.
        if(mTitle!=null){

            mDialogTitle.setText(mTitle);
        }

        if(mContent!=null){

            mDialogContent.setText(mContent);
        }
        if(mContent2!=null){

            mDialogContent2.setText(mContent2);
        }
        // Applied only when the chosen layout has the phone text view.
        if(mPhone!=null&&mDialogPhone!=null){

            mDialogPhone.setText(mPhone);
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_close) {
            CommonDialog.this.dismiss();
        } else if (i == R.id.dialog_sms) {
            // verification(false) checks only the phone; on success the button is disabled and a
            // 60 s countdown with 1 s ticks starts before the request is sent, and the button is
            // re-enabled by onFinish or by a failed request.
            if (verification(false)) {
                mDialogSms.setClickable(false);
                mTimerCount = new TimerCount(60000, 1000L);
                mTimerCount.start();
                getVerifyRequest(mDialogPhoneEdit.getText().toString().trim());
            } else {
                // The early return skips the tracking call at the end, so the click is recorded
                // here.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        } else if (i == R.id.dialog_ok) {
            if (mType == TYPE_SMS) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (!verification(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }

            if (mOnClickListene != null) {
                String sms_code="";
                String phone="";

                // TYPE_SMS reports the typed code and phone; other types report an empty code and
                // the displayed phone with all spaces removed, e.g. "123 456" becomes "123456".
                if (mType == TYPE_SMS) {
                    sms_code=mDialogSmsEdit.getText().toString().trim();
                    phone=mDialogPhoneEdit.getText().toString().trim();
                }else{
                    phone=mDialogPhone.getText().toString().trim().replace(" ", "");
                }

                 mOnClickListene.setOkOnClickListene(view,sms_code,phone);
            }
        }else if(i == R.id.dialog_protocol){
            // Opens the web-view route with the agreement page, a title-length limit flag and a
            // share title.
            ARouter.getInstance().
                    build("/common/web_view")
                    .withString("app_url","http://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true")
                    .withBoolean("limit_title_length",true)
                    .withString("share_title","示例安家平台服务协议")
                    .navigation();
        }
        // Records the click for analytics on every path that reaches the end.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stored by the setters and applied once in initView; null means keep the layout's text.
     */
    private String mTitle,mPhone, mContent, mContent2;
    private Context mContext;
    private OnClickListene mOnClickListene;
    private int mType = TYPE_SMS;
    private String mDialogOkTitle;

    /**
     * Only stores the title and returns this for chaining; it does not set the window title.
     */
    public CommonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public CommonDialog setContent2(String content2) {
        mContent2 = content2;
        return this;
    }

    public CommonDialog setType(int type) {
        this.mType = type;
        return this;
    }

    public CommonDialog setPhone(String phone) {
        this.mPhone = phone;
        return this;
    }


    /**
     * Sends the phone as username plus the app's current city; the call runs on the IO scheduler
     * and callbacks run on the main thread so they can update views.
     */
    private void getVerifyRequest(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("city", App.getApp().getCurCity().getCity());
        RetrofitManager.getInstance().create(CMSService.class)
                .getSms(
                        params
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<Result>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Any error stops the countdown and restores the resend button; the toast
                        // depends on whether the device has a network connection at all.
                        mTimerCount.cancel();
                        mDialogSms.setText("重新发送");
                        mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                        mDialogSms.setClickable(true);
                        if(!NetUtils.isConnected(mContext)){
                            ToastUtils.show(mContext.getResources().getString(R.string.net_no));
                        }else {
                            ToastUtils.show(mContext.getResources().getString(R.string.net_bad));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDetachedFromWindow can cancel a request still in flight.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Result listResult) {
                        try {
                            // Success needs a non-null result with code 200 and error 0; anything
                            // else resets the button as onError does and shows the server message
                            // when a result exists.
                            if (listResult != null && listResult.getCode() == 200 && listResult.getError()==0) {
                                ToastUtils.show("验证码发送成功");
                                mDialogSmsEdit.requestFocus();
                          } else {
                                mTimerCount.cancel();
                                mDialogSms.setText("重新发送");
                                mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
                                mDialogSms.setClickable(true);
                                if (listResult != null) {
                                    ToastUtils.show(listResult.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    Disposable disposable;

    @Override
    public void onDetachedFromWindow() {
        // Disposing first stops late callbacks from touching a detached dialog; the timer is
        // cancelled and onFinish called directly so the button is restored.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mTimerCount != null) {
            mTimerCount.cancel();
            mTimerCount.onFinish();
        }
        super.onDetachedFromWindow();
    }

    // 验证数据
    public boolean verification(boolean is) {
        // Checks in order and stops at the first failure with a toast: phone non-empty, phone
        // passes RegexUtils.isMobile, then, when is is true, code non-empty; all input is trimmed.
        if (TextUtils.isEmpty(mDialogPhoneEdit.getText().toString().trim())) {
            ToastUtils.show("手机号不能为空");
            return false;
        }
        if (!RegexUtils.isMobile(mDialogPhoneEdit.getText().toString().trim())) {
            ToastUtils.show("手机号码无效");
            return false;
        }
        if (is) {
            if (TextUtils.isEmpty(mDialogSmsEdit.getText().toString().trim())) {
                ToastUtils.show("验证码不能为空");
                return false;
            }
        }

        return true;

    }

    /**
     * Called by the OK button after validation with the clicked view, the SMS code (empty outside
     * TYPE_SMS) and the phone.
     */
    public interface OnClickListene {
        public void setOkOnClickListene(View v, String smsCode, String phone);
    }

    /**
     * Created anew on each accepted send click; null until the first one.
     */
    private TimerCount mTimerCount;

    /**
     * Inner class so it can update the dialog's send button directly.
     */
    class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Returns the button to its clickable resend state.
            mDialogSms.setClickable(true);
            mDialogSms.setText("重新发送");
            mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_FF8400));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division of the remaining milliseconds, e.g. 45300 shows "(45)"; the label
            // uses color_CACACA while counting.
            mDialogSms.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            mDialogSms.setTextColor(mContext.getResources().getColor(R.color.color_CACACA));
        }
    }

    /**
     * Applied in initView only when non-empty.
     */
    public CommonDialog setDialogOkTitle(String mDialogOkTitle) {
        this.mDialogOkTitle = mDialogOkTitle;
        return this;
    }
}
