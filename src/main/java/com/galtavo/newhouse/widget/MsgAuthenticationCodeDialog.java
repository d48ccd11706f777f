/*
 * Shows an activity styled as a dialog, where the user fills in a list of registration fields and
 * signs up for an activity. The router injector sets the title, ids, city and field list from the
 * intent. onCreate then sizes the window and builds an adapter over the fields, and the adapter
 * calls back here when the phone row's code button is tapped. Requesting a code starts a 60-second
 * countdown that rewrites the phone row's button each second through setSendCodeBtn. Tapping
 * register validates every field, flattens them into a parameter map and posts it, closing on code
 * 200. Subscriptions are collected so onDestroy can dispose them along with the timer.
 */
package com.galtavo.newhouse.widget;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.greendao.NewCityDao;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.MyClickSpan;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.ScreenUtils;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.bean.Result;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsActivityRegistrationAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the listener the field adapter calls when the phone row asks for a verification code.
 */
public class MsgAuthenticationCodeDialog extends AppCompatActivity implements CmsActivityRegistrationAdapter.OnItemViewClickListener {

    /**
     * Unit suffix for countdown text; setSendCodeBtn also uses its presence to tell countdown
     * labels from normal button text.
     */
    private static final String SECOND = "s";
    /**
     * These fields must stay accessible to the generated injector, which assigns them directly
     * before the views are built.
     */
    public String mActiveId;
    public String mTitle;
    public String mType;
    public String mHouseId;
    public String mCity;
    /**
     * Registration field definitions, each identified by its sign; initView hands them to the
     * adapter, and later reads go through the adapter's data.
     */
    public ArrayList<ActiveClueEntity> mClueList;
    //报名成功
    public static final int REGISTER_SUCCEED = 200;
    /**
     * Every request subscription is added here in onSubscribe, so onDestroy can dispose any that
     * are still running.
     */
    List<Disposable> mDisposables = new ArrayList<>();
    private ImageView btnClose;
    private TextView tvXieyi;
    private Button btnRegister;
    private CmsActivityRegistrationAdapter mAdapter;
    private RecyclerView rvItemList;
    private TextView tvTitle;
    private TimerCount timerCount;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: initView reads the title and clue list it sets.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.dialog_msg_authentication);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window takes 90% of the screen width, e.g. 972 px on a 1080 px screen.
        lp.width = (int) (0.9 * ScreenUtils.getScreenWidth());
        lp.gravity = 285212672;
        // Dims the activity underneath so this window appears as a dialog over it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // 60-second countdown with one tick per second; it exists before the views so a code
        // request can start it.
        timerCount = new TimerCount(60000, 1000);
        initView();
        initEvent();
    }

    @Override
    public void onGetVerifyCodeClick(final String thePhoneNum) {
        //获取验证码
        //city、username（手机号码）
        final Map<String, String> map = new HashMap<>();
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("username", thePhoneNum);
        showProgress("发送中...");
        CmsNewHouseApi.getInstance().getSms(map).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(Result result) {
                hideProgress();
                // The countdown starts only after the server accepts the request.
                timerCount.start();
            }

            @Override
            protected void onError(ApiException e) {
                hideProgress();
                // Stops any running countdown and re-enables the phone row's button in the active
                // color.
                timerCount.cancel();
                setSendCodeBtn("重新发送", R.color.color_FF8400, true);

                if (!NetUtils.isConnected(MsgAuthenticationCodeDialog.this)) {
                    ToastUtils.show(R.string.net_no);
                } else if (e.getCode() == 1000) {
                    ToastUtils.show(R.string.net_bad);
                } else {
                    ToastUtils.show(e.getDisplayMessage());

                    // In this branch the label is replaced a second time, so the row ends with the
                    // initial send label rather than the resend label.
                    setSendCodeBtn("发送验证码", R.color.color_FF8400, true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from updating the adapter after the screen is gone.
        if (null != timerCount) {
            timerCount.cancel();
        }
        for (Disposable d : mDisposables) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        mDisposables.clear();
    }

    /**
     * Updates only the first row whose sign is "phone" and redraws just that row; nothing changes
     * when no phone row exists. The receiver-code flag is true only for countdown labels, e.g.
     * "59s" contains "s" while the reset labels do not.
     */
    private void setSendCodeBtn(String btnText, int colorRes, boolean btnClickable) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ActiveClueEntity entity = mAdapter.getData().get(i);
            if ("phone".equals(entity.getSign())) {
                entity.setBtnClickable(btnClickable);
                entity.setBtnText(btnText);
                entity.setReceiverCode(btnText.contains(SECOND));
                entity.setBtnTextColor(getResources().getColor(colorRes));
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void showProgress(String message) {
        showProgress(message, false);
    }

    private void showProgress(String title, boolean cancelable) {
        // Avoids adding a dialog window to an activity that is already closing.
        if (isFinishing()) {
            return;
        }

        // One dialog is reused across calls until hideProgress drops it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(title);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (isFinishing()) {
            return;
        }

        // Dropping the reference after dismissal makes the next showProgress build a fresh dialog;
        // a dialog that is not showing is kept.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Drives the phone row's button: each tick shows the remaining whole seconds and disables it,
     * and finishing restores the enabled get-code label.
     */
    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59400 ms left gives "59s".
            setSendCodeBtn(millisUntilFinished / 1000 + SECOND, R.color.color_disable, false);
        }

        @Override
        public void onFinish() {
            setSendCodeBtn("获取验证码", R.color.color_FF8400, true);
        }
    }

    /**
     * Prepares the first "phone" row before the adapter sees it. A logged-in user gets the stored
     * user name filled in and an enabled button; anyone else gets a disabled button in the
     * disabled color. The list is changed in place and returned.
     */
    private ArrayList<ActiveClueEntity> initPhoneNum(ArrayList<ActiveClueEntity> clueList) {
        if (UserInfoUtils.getInstance().isLogin()) {
            for (int i = 0; i < clueList.size(); i++) {
                ActiveClueEntity entity = clueList.get(i);
                if ("phone".equals(entity.getSign())) {
                    entity.setInputValue(UserInfoUtils.getInstance().getUserName());
                    entity.setBtnClickable(true);
                    entity.setBtnText("获取验证码");
                    entity.setBtnTextColor(getResources().getColor(R.color.color_FF8400));
                    break;
                }
            }
        } else {
            for (int i = 0; i < clueList.size(); i++) {
                ActiveClueEntity entity = clueList.get(i);
                if ("phone".equals(entity.getSign())) {
                    entity.setBtnClickable(false);
                    entity.setBtnText("获取验证码");
                    entity.setBtnTextColor(getResources().getColor(R.color.color_disable));
                    break;
                }
            }
        }
        return clueList;
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvXieyi = findViewById(R.id.tv_xieyi);
        btnClose = findViewById(R.id.btn_close);
        rvItemList = findViewById(R.id.rv_item);
        btnRegister = findViewById(R.id.btn_register);
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        // Runs before the adapter is created, so the first bind already shows the prepared phone
        // row.
        mClueList = initPhoneNum(mClueList);
        rvItemList.setAdapter(mAdapter = new CmsActivityRegistrationAdapter(mClueList, this));
        // Turned off so the per-second notifyItemChanged calls during the countdown redraw the row
        // without animating it.
        closeDefaultAnimator(rvItemList);
        tvTitle.setText(mTitle);
        addProtocolClick();
    }

    private void initEvent() {
        btnClose.setOnClickListener(v -> {
            // Closing goes through onBackPressed, so it behaves like the back key.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        btnRegister.setOnClickListener(v -> {
            // Nothing is sent unless every field passes; checkClue shows the reason itself.
            if (checkClue()) {
                registerActive(getAllParams());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 检查线索确认
     */
    private boolean checkClue() {
        // Stops at the first failing row, in list order, and shows one toast for it. Every value
        // must be non-empty, an ID card value needs at least 18 characters and a phone at least
        // 11. A code is required unless the user is logged in and the phone still equals the
        // stored user name, e.g. a logged-in user who edits the number must enter a code.
        for (ActiveClueEntity entity : mAdapter.getData()) {
            if (entity.getInputValue() == null || entity.getInputValue().isEmpty()) {
                ToastUtils.showTipToast(0, "请输入" + entity.getLabel());
                return false;
            }
            if ("card_id".equals(entity.getSign()) && entity.getInputValue().length() < 18) {
                ToastUtils.showTipToast(0, "身份证号码格式不正确");
                return false;
            }
            if ("card_id".equals(entity.getSign()) && entity.getInputValue().length() < 18) {
                ToastUtils.showTipToast(0, "身份证号码格式不正确");
                return false;
            }
            if ("phone".equals(entity.getSign()) && entity.getInputValue().length() < 11) {
                ToastUtils.showTipToast(0, "手机号码格式不正确");
                return false;
            }
            if ("phone".equals(entity.getSign())) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    if (entity.getVerifyCode() == null || entity.getVerifyCode().isEmpty()) {
                        ToastUtils.showTipToast(0, "请输入验证码");
                        return false;
                    }
                } else {
                    if (!entity.getInputValue().equals(UserInfoUtils.getInstance().getUserName())) {
                        if (entity.getVerifyCode() == null || entity.getVerifyCode().isEmpty()) {
                            ToastUtils.showTipToast(0, "请输入验证码");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 获取所有填写的信息
     */
    private Map<String, String> getAllParams() {
        Map<String, String> params = new HashMap<>();
        for (ActiveClueEntity entity : mAdapter.getData()) {
            // Each row's value goes under its sign as key, so two rows with the same sign leave
            // only the later value.
            params.put(entity.getSign(), entity.getInputValue());
            // The phone value is also copied to "tel", and "code" is added under the same
            // condition checkClue used to require it.
            if ("phone".equals(entity.getSign())) {
                if (!UserInfoUtils.getInstance().isLogin()) {
                    params.put("code", entity.getVerifyCode());
                } else {
                    if (!entity.getInputValue().equals(UserInfoUtils.getInstance().getUserName())) {
                        params.put("code", entity.getVerifyCode());
                    }
                }
                params.put("tel", entity.getInputValue());
            }
        }
        params.put("type", String.valueOf(mType));
        params.put("promotion_id", String.valueOf(mActiveId));
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("is_login", UserInfoUtils.getInstance().isLogin() ? "1" : "0");
        if (!TextUtils.isEmpty(mHouseId)) {
            params.put("aid", mHouseId);
        }
        params.put("city", mCity);
        // Looks up the display name of mCity in the local city table; when no row matches or the
        // name is empty, the current city's name is sent as the area instead.
        List<NewCity> cities = App.getApp().getDaoSession().getNewCityDao().queryBuilder().where(NewCityDao.Properties.City.eq(mCity)).list();
        String city_name = "";
        if (cities != null && cities.size() > 0) {
            city_name = cities.get(0).getCity_name();
        }
        params.put("area", TextUtils.isEmpty(city_name) ? App.getApp().getCurCity().getCity_name() : city_name);
        return params;
    }

    private void registerActive(Map<String, String> differentParams) {
        CmsNewHouseApi.getInstance().subscribeNow(differentParams).subscribe(new ExceptionObserver<Result>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(Result result) {
                // Only code 200 counts as success and closes the screen; any other code keeps it
                // open and shows the server message.
                if (REGISTER_SUCCEED == result.getCode()) {
                    finish();
                    ToastUtils.showTipToast(0, "报名成功");
                } else {
                    ToastUtils.showTipToast(0, result.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Failures only log and show the message; the form stays open with its input.
                LogUtils.d(e.getDisplayMessage());
                ToastUtils.showTipToast(0, e.getDisplayMessage());
            }
        });
    }

    /**
     * 协议文本超过两行时字号缩小为11sp
     */
    private void addProtocolClick() {
        // The posted runnable runs after the text has been laid out, when the line count is known.
        // The view stays invisible until then, so it is never drawn at full size and then shrunk.
        tvXieyi.post(new Runnable() {
            @Override
            public void run() {
                if (tvXieyi.getLineCount() > 2) {
                    tvXieyi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                }
                tvXieyi.setVisibility(View.VISIBLE);
            }
        });
        // Hidden here before the text is built; the runnable above makes it visible again.
        tvXieyi.setVisibility(View.INVISIBLE);
        SpannableString serviceAgreement = new SpannableString("《示例安居平台服务协议》");
        SpannableString secretProtect = new SpannableString("《示例安居隐私保护政策》");

        MyClickSpan protocolClickSpan = new MyClickSpan(R.color.color_333333, false) {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", "http://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true")
                        .withBoolean("is_close", true)
                        .withString("app_title", "示例安居平台服务协议")
                        .withInt("is_share", 2)
                        .withBoolean("limit_title_length", true)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        MyClickSpan policyClickSpan = new MyClickSpan(R.color.color_333333, false) {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", "http://static.example/static/common/html/wap/yinsibaohu.html?isApp=true")
                        .withBoolean("is_close", true)
                        .withString("app_title", "示例安居隐私保护政策")
                        .withBoolean("limit_title_length", true)
                        .withInt("is_share", 2)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        // Each span covers characters 0 to 12, the full length of its bracketed title, so the
        // whole title including the brackets is clickable.
        serviceAgreement.setSpan(protocolClickSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        secretProtect.setSpan(policyClickSpan, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvXieyi.append("新用户自动注册，并视为同意");
        tvXieyi.append(serviceAgreement);
        tvXieyi.append("和");
        tvXieyi.append(secretProtect);
        // The link movement method routes taps on the text to the click spans; without it the
        // spans never receive clicks.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setHighlightColor(App.getApp().getResources().getColor(R.color.white));
        tvXieyi.setLongClickable(false);
    }

    /**
     * 关闭RecyclerView默认动画
     */
    public void closeDefaultAnimator(RecyclerView view) {
        if (view == null) return;
        // Zero durations stop add, change, move and remove animations. The cast relies on the view
        // using a SimpleItemAnimator, as RecyclerView's default animator does.
        view.getItemAnimator().setAddDuration(0);
        view.getItemAnimator().setChangeDuration(0);
        view.getItemAnimator().setMoveDuration(0);
        view.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
