/*
 * Runs the verification-code login screen. The user enters a phone number and an image captcha
 * answer to request a code, then enters that code and an optional invitation code to log in; the
 * button is labelled as bind when isBind is set. Text watchers on the phone, code and invitation
 * fields decide whether the login button is enabled. An invitation code of six or more characters
 * is looked up through the presenter, and the answer comes back through setInvitationInfo or
 * hideBrokerAnim. An invitation payload can prefill the field from a clipboard extra or from the
 * system clipboard, on create and on every resume. Network work goes through PhoneLoginPresenter,
 * which reports back through handlePicCode, verifySuccess/verifyFaile and loginSuccess/loginFaile.
 */
package com.valmeza.login.activity.phonelogin;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.GetPictureCodeEntity;
import com.zhuge.common.entity.InvitationCodeEntity;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.flutter.FlutterUtil;
import com.zhuge.common.utils.DimensionUtils;
import com.zhuge.common.utils.ImageLoader;
import com.zhuge.common.utils.MyClickSpan;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.StringUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.net.exception.ApiException;
import com.valmeza.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Discription: 验证码登录页面
 */
public class PhoneLoginActivity extends BaseMVPActivity<PhoneLoginPresenter> implements View.OnClickListener, PhoneLoginContract.View {

    //启动要返回值的activity
    public static final int FLAG_START_ACTIVITY_FOR_RESULT = 1;
    //启动不要返回值的activity
    public static final int FLAG_START_ACTIVITY = 0;
    //关闭当前页面
    public static final int FLAG_FINISH = 2;
    //执行命令
    public static final int COMMAND = 1;
    //个人中心
    public static final int USER_CENTER = 0;

    /**
     * Send-code button. It is made unclickable while TimerCount runs and shows the countdown as
     * its label.
     */
    @BindView(R.id.btn_sendNum)
    TextView btnSend;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.et_yanzheng)
    EditText etYanZheng;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Agreement checkbox. verification(true) refuses login until it is checked.
     */
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.ivUserIcon)
    ImageView mIvUserIcon;
    @BindView(R.id.tvInvitername)
    TextView mTvInvitername;
    /**
     * Image captcha answer, sent together with dataBean's random string when requesting a code.
     */
    @BindView(R.id.et_pic_code)
    EditText et_pic_code;
    @BindView(R.id.iv_pic_code)
    ImageView iv_pic_code;
    /**
     * 60-second countdown created in onCreate, started by verifySuccess and cancelled by
     * verifyFaile and onDestroy.
     */
    private TimerCount timerCount;
    /**
     * Row showing the inviter's name and avatar. Its top margin is animated when the row is shown
     * or hidden.
     */
    @BindView(R.id.llInviter)
    LinearLayout mllInviter;
    /**
     * From the "isBind" extra. When true, the button reads as bind and the login-success analytics
     * event is skipped.
     */
    private boolean isBind;
    /**
     * -1 when the extra is absent. Any other value makes loginSuccess route to the main screen
     * with toPosition 1.
     */
    int mCurrentMainPosition;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.view_invitation_code)
    View viewInvitationCode;

    private String phoneNum;
    /**
     * From the "flag" extra (0 when absent), passed unchanged to loginRequest.
     */
    private int mFlag;
    /**
     * Inviter found by the presenter's lookup. A non-empty invitation code only enables login when
     * this is non-null. hideBrokerAnim and hideYdAnim clear it.
     */
    private UserDataEntity.DataBean.InvitationInfo invitationInfo;

    /**
     * Current image captcha. Its random string ties the typed answer to the shown image. It stays
     * null until handlePicCode receives data, and in that state a send tap fetches a new captcha
     * instead of requesting a code.
     */
    private GetPictureCodeEntity.DataBean dataBean;

    public GetPictureCodeEntity.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(GetPictureCodeEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * JSON invitation payload set by the generated injector. setClipData consumes it once and
     * always resets it to null.
     */
    String clipboard;

    /**
     * Last parsed invitation payload; only its code is read here.
     */
    private InvitationCodeEntity invitationCodeEntity;

    @Override
    protected String getTitleString() {
        return "登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        timerCount = new TimerCount(60000, 1000);
        isBind = getIntent().getBooleanExtra("isBind", false);
        mFlag = getIntent().getIntExtra("flag", 0);
        mCurrentMainPosition = getIntent().getIntExtra("mCurrentMainPosition", -1);
        // Only the value 1 matters: it hides the invitation field and its divider.
        int from = getIntent().getIntExtra("from", 0);
        bean = (AccumulationFundEntity.Bean) getIntent().getSerializableExtra("erCodeBean");
        super.onCreate(savedInstanceState);
        addViewListener();
        // Captured before setClipData, because that call resets clipboard to null in its finally
        // block.
        boolean fromClipboard = !TextUtils.isEmpty(clipboard);
        setClipData();
        if (from == 1) {
            etInvitationCode.setVisibility(View.GONE);
            viewInvitationCode.setVisibility(View.GONE);
        }
        if (isBind) {
            btnLogin.setText("绑定");
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("screen_name", "login_page");
        extras.put("title", "登录页面");
        // The analytics entrance depends on where the page was opened from: a clipboard popup, the
        // personal-center entry (mFrom "main"), or anywhere else.
        if (fromClipboard) {
            extras.put("business_line", "zgzf");
            extras.put("referrer_screen_name", "popup_home_page");
            extras.put("page_entrance", "popup_login_button");
        } else if ("main".equals(mFrom)) {
            extras.put("page_entrance", "个人中心主入口");

        } else {
            extras.put("page_entrance", "其他");

        }

        StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppViewScreen", extras);

        addProtocolClick();


    }

    @Override
    public void onBeforeView() {
        super.onBeforeView();
        // Requests the first image captcha; the result arrives through handlePicCode.
        mPresenter.getPicVerCode();
    }

    /**
     * Builds the agreement line from plain text plus two clickable bracketed titles, each opening
     * the shared web-view route with its own page and title. The line stays invisible until a
     * posted check decides the text size, so the larger size is never shown wrapped.
     */
    private void addProtocolClick() {
        // post runs after layout, when getLineCount reflects the appended text; more than two
        // lines drops the size to 11sp.
        tvXieyi.post(new Runnable() {
            @Override
            public void run() {
                if (tvXieyi.getLineCount() > 2) {

                    tvXieyi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                }
                tvXieyi.setVisibility(View.VISIBLE);
            }
        });
        tvXieyi.setVisibility(View.INVISIBLE);
        String tips = getString(R.string.zgzf_service_protocol);
        // Wraps the title in book-title brackets, so a title X becomes 《X》.
        String tipsProtocol = String.format("《%s》", tips);

        String tipPri = getString(R.string.zgzf_private_protocol);
        String tipsPri = String.format("《%s》", tipPri);

        SpannableString spServiceProtocol = new SpannableString(tipsProtocol);
        SpannableString spPriProtocol = new SpannableString(tipsPri);

        /**
         * 平台服务协议
         */
        MyClickSpan clickableServicePro = new MyClickSpan(){

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/common/web_view").withString("app_url",
                        "http://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true")
                        .withBoolean("is_close", true).withString("app_title", tips).withInt("is_share", 2)
                        .withBoolean("limit_title_length", true).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }
        };
        /**
         * 隐私保护协议
         */
        MyClickSpan clickablePriPro = new MyClickSpan() {

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/common/web_view").withString("app_url",
                        "http://static.example/static/common/html/wap/yinsibaohu.html?isApp=true")
                        .withBoolean("is_close", true).withString("app_title", tipPri)
                        .withBoolean("limit_title_length", true).withInt("is_share", 2).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }
        };


        // Each span covers the whole bracketed title, from index 0 to its length.
        spServiceProtocol.setSpan(clickableServicePro, 0, tipsProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spPriProtocol.setSpan(clickablePriPro, 0, tipsPri.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.append("我已阅读并同意");
        tvXieyi.append(spServiceProtocol);
        tvXieyi.append("和");
        tvXieyi.append(spPriProtocol);
        // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setHighlightColor(App.getApp().getResources().getColor(R.color.white));
        tvXieyi.setLongClickable(false);

    }

    /**
     * String "from" extra set by the generated injector. The value "main" selects the
     * personal-center analytics entrance, and the value is also forwarded to loginRequest.
     */
    String mFrom;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the clipboard each time the page returns to the foreground, so a payload copied
        // elsewhere fills the invitation field.
        setClipData();
    }

    /**
     * 从剪贴板读取邀请码
     */
    private void setClipData() {
        // Tries two sources in order: the clipboard extra if present, otherwise the system
        // clipboard's first item. A parsed payload sets the invitation field, which fires its
        // watcher and the inviter lookup. The clipboard is then emptied so the same payload is not
        // applied again.
        try {
            if (!TextUtils.isEmpty(clipboard)) {
                invitationCodeEntity = new Gson().fromJson(clipboard, InvitationCodeEntity.class);
                if (invitationCodeEntity != null) {
                    etInvitationCode.setText(invitationCodeEntity.getCode());
                    clearClipBoard();
                    clipboard = null;
                }
                // Returns even when parsing yields no entity, so the system clipboard is not read
                // when an extra was supplied.
                return;
            }
            ClipboardManager clip = (ClipboardManager) BaseApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clip == null) {
                return;
            }
            ClipData data = clip.getPrimaryClip();
            if (data != null && data.getItemAt(0) != null && data.getItemAt(0).getText() != null) {// 判断ClipData是否有内容
                String text = StringUtils.filterString(data.getItemAt(0).getText().toString());
                if (TextUtil.isEmpty(text)) {//判空
                    return;
                }
                invitationCodeEntity = new Gson().fromJson(text, InvitationCodeEntity.class);
                if (invitationCodeEntity != null) {
                    etInvitationCode.setText(invitationCodeEntity.getCode());
                    // Overwrites the system clipboard with empty text so later resumes don't
                    // refill the code.
                    clip.setPrimaryClip(ClipData.newPlainText("", ""));
                }
            }
        } catch (Exception e) {
            // Malformed JSON and clipboard errors end here and are only logged; the field keeps
            // its previous text.
            e.printStackTrace();
        } finally {
            // Runs on every path, including errors, so the extra is tried at most once.
            clipboard = null;
        }
    }

    /**
     * 清空剪贴板
     */
    private void clearClipBoard() {
        // Replaces the current clip with an empty plain-text clip; nothing happens if the service
        // is unavailable.
        ClipboardManager cmb = (ClipboardManager) PhoneLoginActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("", "");
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
    }

    /**
     * 关闭页面
     */
    @Override
    public void finishView() {
        Intent intent = new Intent();
        // isLogin 1 with RESULT_OK tells a caller that started this page for a result that login
        // completed.
        intent.putExtra("isLogin", 1);
        this.setResult(RESULT_OK, intent);
        super.finishView();
    }

    @Override
    public void hideYdAnim() {
        // Only drops the inviter; the button state and the inviter row are left as they are.
        invitationInfo = null;
    }

    public void startAnim(float start, float end, final View view, final LinearLayout.LayoutParams params) {
        // Animates the view's top margin from start to end pixels over 200 ms. The same
        // LayoutParams object is reapplied on each frame so the layout updates.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            params.topMargin = (int) progress;
            view.setLayoutParams(params);
        });
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * 监听
     */
    private void addViewListener() {
        // All three views share onClick, which switches on the view id.
        btnSend.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        iv_pic_code.setOnClickListener(this);

        // Login-button rule shared by these watchers: code of 4 or more characters, trimmed phone
        // of 11 or more, and an invitation field that is either empty or 6 or more characters with
        // invitationInfo set. For example, code "1234", an 11-digit phone and invitation "ABC"
        // keep the button disabled.
        etYanZheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the untrimmed code text, while the phone length is measured after trimming.
                if (s.length() >= 4 && etPhone.getText().toString().trim().length() >= 11) {
                    if (etInvitationCode.getText().toString().trim().length() >= 6 && invitationInfo != null) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
                    } else if (etInvitationCode.getText().toString().trim().length() == 0) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
                    }
                } else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 11 or more characters the send button's text turns orange; shorter turns it
                // grey and disables login.
                if (s.length() >= 11) {
                    if (etYanZheng.getText().toString().trim().length() >= 4) {
                        if (etInvitationCode.getText().toString().trim().length() >= 6 && invitationInfo != null) {
                            btnLogin.setEnabled(true);
                            btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
                        } else if (etInvitationCode.getText().toString().trim().length() == 0) {
                            btnLogin.setEnabled(true);
                            btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
                        } else {
                            btnLogin.setEnabled(false);
                            btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
                        }
                    }
                    // Also reached when the code is shorter than 4 characters; in that case the
                    // login button keeps its previous state.
                    btnSend.setTextColor(getResources().getColor(R.color.color_FF8400));
                }
                else {
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
                    btnSend.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit at 6 or more characters starts a new presenter lookup, answered
                // through setInvitationInfo. Fewer characters clear the inviter and hide its row.
                if (s.length() >= 6) {
                    if (mPresenter != null) {
                        mPresenter.getUserInfoByCode(s.toString(), false);
                    }
                } else {
                    hideBrokerAnim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String getPureBase64(String base64String) {
        // Strips a data-URI prefix: "data:image/png;base64,AAAA" gives "AAAA". Text without a
        // comma is returned unchanged.
        if (base64String.contains(",")) {
            String[] parts = base64String.split(",");
            return parts[1];
        } else {
            return base64String;
        }
    }

    private Bitmap loadBase64Image(String base64Image) {
        try {

            // Invalid Base64 makes decode throw, which returns null here. decodeByteArray itself
            // returns null for bytes that are not an image.
            byte[] decodedString = Base64.decode(getPureBase64(base64Image), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    @Override
    public void handlePicCode(GetPictureCodeEntity.DataBean data) {
        // Stored before the null check, so a failed fetch leaves dataBean null and the next send
        // tap fetches a new captcha.
        dataBean = data;
        if (data != null) {
            String imageUrl = dataBean.getImgBase64();
            if (!TextUtils.isEmpty(imageUrl)) {
                Bitmap bitmap = loadBase64Image(imageUrl);
                iv_pic_code.setImageBitmap(bitmap);
            } else {
                ToastUtils.show("获取图片验证码失败,请稍后再试");
            }
        } else {
            ToastUtils.show("获取图片验证码失败,请稍后再试");

        }
    }

    @Override
    public void setInvitationInfo(UserDataEntity.DataBean.InvitationInfo invitation, boolean fromUserInfo) {
        // The inviter only counts when invite_people_id is non-empty; otherwise the hide path
        // runs, which also nulls invitationInfo. The button check skips the invitation length
        // because lookups only start at 6 or more characters.
        invitationInfo = invitation;
        if (invitationInfo != null && !TextUtils.isEmpty(invitationInfo.getInvite_people_id())) {
            if (etYanZheng.getText().toString().trim().length() >= 4 && etPhone.getText().toString().trim().length() >= 11) {
                btnLogin.setEnabled(true);
                btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
            }
            if (TextUtils.isEmpty(invitationInfo.getName())) {
                // Shows the inviter's phone when no name is given.
                mTvInvitername.setText(invitationInfo.getInvite_people_phone());
            } else {
                mTvInvitername.setText(invitationInfo.getName());
            }
            ImageLoader.loadCircleImage(PhoneLoginActivity.this, invitationInfo.getImg_url(), mIvUserIcon, R.mipmap.personal_default_icon);
            showBrokerAnim();
        } else {
            hideBrokerAnim();
        }
    }

    private void showBrokerAnim() {
        // Does nothing if the row is already visible. If its margin is already 24dp, the row is
        // only made visible. Otherwise its margin animates from -40dp to 20dp, and the login
        // button's margin from 20dp to 25dp.
        if (mllInviter.getVisibility() == View.VISIBLE) {
            return;
        }
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mllInviter.getLayoutParams();
        LinearLayout.LayoutParams retainParams = (LinearLayout.LayoutParams) btnLogin.getLayoutParams();
        int margin = titleParams.topMargin;
        mllInviter.setVisibility(View.VISIBLE);
        if (margin == DimensionUtils.applyDimension(PhoneLoginActivity.this, 24)) {
            return;
        }
        startAnim(DimensionUtils.applyDimension(PhoneLoginActivity.this, -40), DimensionUtils.applyDimension(PhoneLoginActivity.this, 20), mllInviter, titleParams);

        startAnim(DimensionUtils.applyDimension(PhoneLoginActivity.this, 20), DimensionUtils.applyDimension(PhoneLoginActivity.this, 25), btnLogin, retainParams);
    }

    @Override
    public void hideBrokerAnim() {
        // Clears the inviter first, then recomputes the button: it is enabled only with an empty
        // invitation field plus a valid code and phone, so a partial invitation code blocks login.
        // This recompute runs even when the row is already gone.
        invitationInfo = null;
        if (etInvitationCode.getText().toString().trim().length() == 0 && etYanZheng.getText().toString().trim().length() >= 4 && etPhone.getText().toString().trim().length() >= 11) {
            btnLogin.setEnabled(true);
            btnLogin.setBackgroundResource(R.drawable.umcsdk_login_btn);
        } else {
            btnLogin.setEnabled(false);
            btnLogin.setBackgroundResource(R.drawable.umcsdk_no_login_btn);
        }

        if (mllInviter.getVisibility() == View.GONE) {
            return;
        }
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mllInviter.getLayoutParams();
        LinearLayout.LayoutParams retainParams = (LinearLayout.LayoutParams) btnLogin.getLayoutParams();
        int margin = titleParams.topMargin;
        mllInviter.setVisibility(View.GONE);
        // At -40dp the row is hidden without animation. Otherwise its margin animates from 24dp to
        // -40dp, and the button's from 25dp to 20dp.
        if (margin == DimensionUtils.applyDimension(PhoneLoginActivity.this, -40)) {
            return;
        }
        startAnim(DimensionUtils.applyDimension(PhoneLoginActivity.this, 24), DimensionUtils.applyDimension(PhoneLoginActivity.this, -40), mllInviter, titleParams);

        startAnim(DimensionUtils.applyDimension(PhoneLoginActivity.this, 25), DimensionUtils.applyDimension(PhoneLoginActivity.this, 20), btnLogin, retainParams);
    }

    /**
     * From the "erCodeBean" extra (null when absent), handed to the presenter before each login
     * request.
     */
    private AccumulationFundEntity.Bean bean = null;

    @Override
    public void onClick(View v) {
        // When offline, a tap only shows a toast and sends nothing. Every exit path still reports
        // the click to the analytics helper.
        if (!NetUtils.isConnected(this)) {
            showToast(getResources().getString(R.string.net_no));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Captured here, untrimmed, for verification and for the requests that follow.
        phoneNum = etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_sendNum:
                /**
                 * 获取验证码
                 */

                if (!verification(false)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Map<String, Object> extras = new HashMap<>();
                extras.put("screen_name", "login_page");
                extras.put("element_type", "跳转按钮");
                extras.put("element_name", "get_verify_code_button");
                extras.put("element_class_name", "文字按钮");
                extras.put("element_content", "发送验证码");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", extras);


                // Without a captcha there is no random string to pair with the answer, so a new
                // captcha is fetched instead of requesting the code.
                if (dataBean == null) {
                    ToastUtils.show("获取图片验证码失败,请稍后再试");
                    mPresenter.getPicVerCode();
                    break;
                }
                mPresenter.getVerifyRequest(phoneNum, dataBean.getRandomStr(), et_pic_code.getText().toString());

                break;
            case R.id.btn_login:
                Map<String, Object> extrass = new HashMap<>();
                extrass.put("element_type", "跳转按钮");
                extrass.put("element_name", "login_button");
                extrass.put("element_class_name", "文字按钮");
                extrass.put("element_content", "登录");
                extrass.put("element_target_page", "home_page");
                StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", extrass);


                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                /**
                 * 登录
                 */
                if (!verification(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String yanfCode = etYanZheng.getText().toString();
                // The button stays disabled until loginSuccess or loginFaile enables it again.
                btnLogin.setEnabled(false);
                showProgress("正在登录", false);
                mPresenter.setBean(bean);
                if (mPresenter != null && etInvitationCode != null) {
                    String invitation = etInvitationCode.getText().toString().trim();
                    // Sends the trimmed invitation code, and "login_page" as the source screen.
                    mPresenter.loginRequest(phoneNum, yanfCode, mFlag, invitation, "login_page", mFrom);
                    // The success analytics event is recorded right after the request is issued,
                    // before any response arrives. It is skipped in bind mode.
                    if (!isBind) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", "登录成功");
                        if (!TextUtils.isEmpty(invitation)) {
                            map.put("invite_code", invitation);
                        }
                        StatisticsUtils.statisticsSensorsData(this, map);
                    }
                }
                break;
            case R.id.iv_pic_code:

                mPresenter.getPicVerCode();

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 登陆相关验证
     */
    private boolean verification(boolean isLogin) {
        // Checks for both buttons, in order: a non-empty phone, then phoneNum (set in onClick) of
        // at least 10 characters. Login also needs a code and the agreement box; sending a code
        // needs the captcha answer. The first failing check shows its toast and returns false.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("手机号不能为空");
            return false;
        }
        if (phoneNum.length() < 10) {
            showToast("手机号码无效");
            return false;
        }
        if (isLogin) {

            if (TextUtils.isEmpty(etYanZheng.getText().toString())) {
                showToast("验证码不能为空");
                return false;
            }
            if (!cbxAgree.isChecked()) {
                showToast("请先同意相关协议和政策，才能使用示例房产提供的平台服务");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(et_pic_code.getText().toString())) {
                showToast("图片验证码不能为空");
                return false;
            }

        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public PhoneLoginPresenter getPresenter() {
        // Builds a new presenter bound to this view on each call.
        return new PhoneLoginPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerCount != null) {
            // Stops the countdown so its ticks stop updating the send button after destroy.
            timerCount.cancel();
        }
    }

    @Override
    public void verifySuccess() {
        // Focuses the code field and locks the send button until the countdown's onFinish.
        etYanZheng.requestFocus();
        showToast("验证码已发送");
        btnSend.setClickable(false);
        timerCount.start();
    }

    @Override
    public void verifyFaile(int code, String msg) {
        // Stops any running countdown and unlocks the send button. Code 1000 shows the
        // poor-network message. Any other error shows the server message and resets the label to
        // the default text, replacing the retry label set just above.
        timerCount.cancel();
        btnSend.setText("重新发送");
        btnSend.setTextColor(getResources().getColor(R.color.color_FF8400));
        btnSend.setClickable(true);
        if (!NetUtils.isConnected(this)) {
            showToast(R.string.net_no);
        } else if (code == 1000) {
            showToast(R.string.net_bad);
        } else {
            showToast(msg);
            btnSend.setText("获取验证码");
        }

    }

    boolean fromGuanzhu;

    @Override
    public void loginSuccess() {
        btnLogin.setEnabled(true);
        // Asks Flutter to refresh base info, posts a GuanzhuEvent when opened with fromGuanzhu,
        // and routes to the main screen when a main position was passed.
        FlutterUtil.sendUpdateBaseInfoEventToFlutter();
        if (fromGuanzhu) {
            EventBus.getDefault().post(new GuanzhuEvent());
        }
        if (mCurrentMainPosition != -1) {
            ARouter.getInstance().build("/main/main").withInt("toPosition", 1).navigation();
        }

    }

    @Override
    public void toClearData() {

        // Clears the stored codeFrom value, the system clipboard and the stored clipboard copy, so
        // the invitation payload isn't applied again.
        SpUtils.putString(this, "codeFrom", "");
        clearClipBoard();

        SpUtils.setClipboard("");
    }

    @Override
    public void loginFaile(ApiException exception) {
        // Hides the progress and re-enables login. The message is chosen as in verifyFaile:
        // offline, code 1000, or the exception's display message.
        hideProgress();
        btnLogin.setEnabled(true);
        if (!NetUtils.isConnected(this)) {
            showToast(getString(R.string.net_no));
        } else if (exception.getCode() == 1000) {
            showToast(R.string.net_bad);
        } else {
            showToast(exception.getDisplayMessage());
        }

    }

    @Override
    public String getInvitationContent() {
        // Returns an empty string when the field isn't bound.
        return etInvitationCode != null ? etInvitationCode.getText().toString() : "";
    }

    //验证码倒计时
    class TimerCount extends CountDownTimer {
        /**
         * Created in onCreate on the main thread, so onTick and onFinish run there and can update
         * views.
         */
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the send button when the 60-second run ends.
            btnSend.setClickable(true);
            btnSend.setText("获取验证码");
            btnSend.setTextColor(getResources().getColor(R.color.color_FF8400));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 42300 ms shows as "42s".
            btnSend.setText(millisUntilFinished / 1000 + "s");
            btnSend.setTextColor(getResources().getColor(R.color.color_FF8400));
        }
    }

}
