/*
 * Runs the launch screen. onCreate shows the privacy dialog when the stored last_open_versionname
 * differs from the current version name; otherwise it calls unfirstOpen directly. Agreeing in the
 * dialog stores the version and the consent flag and then also calls unfirstOpen. unfirstOpen
 * starts the presenter requests and a two-second timer, and the presenter callbacks fill
 * mAdEntity, homePermissions and the colours. jumpNextActivity, reached from the timer or from
 * showAdInfo, then routes to city selection, a URI target or the main screen.
 */
package com.valmeza.splash.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.entity.AdEntity;
import com.zhuge.common.entity.home.HomePermissions;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.AdUtils;
import com.zhuge.common.utils.AppUtils;
import com.zhuge.common.utils.ChannelUtil;
import com.zhuge.common.utils.DevicesUtil;
import com.zhuge.common.utils.InitializeUtil;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.notchtools.NotchTools;
import com.valmeza.R;
import com.valmeza.widget.CustomDialog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description  开屏页
 */
public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements SplashContract.View {
    public final String TAG = getClass().getSimpleName();
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_ad_flag)
    TextView ivAdFlag;
    @BindView(R.id.ll_splash)
    LinearLayout llSplash;
    private AdEntity mAdEntity;
    private FrameLayout mContentContainer;
    /**
     * Set by the first initThirdLibData call; nothing shown here resets it.
     */
    private boolean hasInit = false;
    /**
     * True only when the privacy dialog was shown at launch. It stops showAdInfo from jumping
     * ahead while the user still has to answer the dialog.
     */
    private boolean mShowPermissionView;
    private CustomDialog mPrivacyDialog;
    //推送消息过来打开的页面
    String notice;
    /**
     * Filled by setPermissions and passed to the main screen in startMain. It is still null if the
     * presenter has not delivered it before the jump.
     */
    private HomePermissions homePermissions;

    /**
     * Picks the ad image by screen height: displays taller than 2000 pixels use the special URL,
     * all others the common URL. For example, a height of 2340 loads image.getSpecial().getUrl().
     * adUrl stays empty when the image, the window manager or the chosen variant is missing, and
     * the ad flag is shown only for a non-empty URL.
     */
    public void showAdImg(AdEntity entity) {
        if (entity != null) {
            String adUrl = "";
            AdEntity.ImageBean image = entity.getImage();
            if (image != null) {
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    if (wm.getDefaultDisplay().getHeight() > 2000) {
                        if (image.getSpecial() != null) {
                            adUrl = image.getSpecial().getUrl();
                        }
                    } else {
                        if (image.getCommon() != null) {
                            adUrl = image.getCommon().getUrl();
                        }
                    }
                }

                // This load runs even when adUrl is empty. Only the decoded resource is cached on
                // disk, and no animation is used.
                GlideApp.with(this)
                        .load(adUrl)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivAd);
            }
            LogUtils.d(adUrl);
            ivAdFlag.setVisibility(!TextUtils.isEmpty(adUrl) ? View.VISIBLE : View.GONE);
            // The click handler passes the entity to AdUtils.adJumpPage, and the splash finishes
            // only when that call returns true.
            ivAd.setOnClickListener(v -> {
                initThirdLibData();
                if (AdUtils.adJumpPage(entity, true)) {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            ivAdFlag.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the navigation-bar colour before super.onCreate, and only on API 21 and later,
        // where setNavigationBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
        }
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes at once
        // and none of the startup steps below run.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        NotchTools.getFullScreenTools().fullScreenDontUseStatusForPortrait(this);
        //app启动判断版本是否升级，第一次安装或者删除重装显示隐私弹框，其它逻辑需要延迟到确认弹框同意之后开始

        if (!TextUtils.equals(BaseApplication.getApp().getVersionName(), SpUtils.getString(this, "last_open_versionname"))) {
            mShowPermissionView = true;
            showPrivacyPolicy();
        } else {
            unfirstOpen();
        }
    }

    /**
     * Builds the dialog once and reuses it on later calls. It cannot be cancelled by the back key
     * or an outside touch, so only its two buttons lead out of it.
     */
    private void showPrivacyPolicy() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        if (mPrivacyDialog == null) {
            mPrivacyDialog = builder.setContentView(R.layout.dialog_privacy_policy)
                    .setGravity(Gravity.CENTER).style(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
                    .widthpx(-1).heightpx(-2).cancelable(false).cancelTouchout(false).build();
            TextView textView = (TextView) mPrivacyDialog.getView(R.id.content);
            // LinkMovementMethod is what lets the ClickableSpans built in getDialogContent receive
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(getDialogContent());
            mPrivacyDialog.getView(R.id.disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disagreeing only opens a confirmation popup. Its cancel action finishes the
                    // activity, while its confirm action is empty and leaves the privacy dialog on
                    // screen.
                    new XPopup.Builder(SplashActivity.this)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asConfirm("提示",
                                    "您需要同意我们的隐私政策，才能使用诸葛找房，否则非常遗憾我们无法为您提供服务",
                                    "关闭APP", "确定", () -> {
                                    }, () -> finish(), false)
                            .show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mPrivacyDialog.getView(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The version name and consent flag are stored, and InitializeUtil.init runs,
                    // before unfirstOpen starts the presenter requests and the timer.
                    mPrivacyDialog.dismiss();
                    showProgress("");
                    SpUtils.putString(SplashActivity.this, "last_open_versionname", BaseApplication.getApp().getVersionName());
                    //存储当前已经同意过一次收集隐私和个人信息使用隐私权限
                    SpUtils.putBoolean(SplashActivity.this, "is_user_agree_privacy_policy", true);
                    InitializeUtil.init(App.getApp());
                    if (UserInfoUtils.getInstance().getUserDataEntity() == null) {//没有登录
                        App.getApp().weakLoginRequest();
                    }
                    unfirstOpen();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (!mPrivacyDialog.isShowing()) {
            mPrivacyDialog.show();
        }
    }


    /**
     * Finds the two bracketed agreement titles in the dialog text. Each title gets a ClickableSpan
     * that opens its page in the system browser, plus a fixed foreground colour. Both titles must
     * occur in the string resource, because their indexOf results are used directly as span
     * bounds. For example, a 12-character title found at index 10 is styled over 10 to 22.
     */
    private SpannableStringBuilder getDialogContent() {
        String fullContent = getString(R.string.privacy_policy_dialog_content);
        String privatePlatformProtocol = "《诸葛找房平台服务协议》";
        int indexProtocol = fullContent.indexOf(privatePlatformProtocol);
        String privacyProtect = "《诸葛找房隐私保护政策》";
        int indexPrivacy = fullContent.indexOf(privacyProtect);

        SpannableStringBuilder styledText = new SpannableStringBuilder(fullContent);

        // 设置协议可点击状态
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            // Overriding without calling super drops the default link colour as well as the
            // underline, so the ForegroundColorSpan added afterwards supplies the colour.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View widget) {
                String url = "http://static.example/static/common/html/wap/pingtaifuwu.html?isApp=true";
                AppUtils.openSystemBrowser(SplashActivity.this, url);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }
        };

        //----------------设置协议可点击文本----------------
        styledText.setSpan(clickableSpan1, indexProtocol, indexProtocol + privatePlatformProtocol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置协议文本颜色
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#EF7E30")), indexProtocol, indexProtocol + privatePlatformProtocol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置隐私保护政策可点击状态
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View widget) {
                String url = "http://static.example/static/common/html/wap/yinsibaohu.html?isApp=true";
                AppUtils.openSystemBrowser(SplashActivity.this, url);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        //----------------设置隐私保护政策可点击文本----------------
        styledText.setSpan(clickableSpan2, indexPrivacy, indexPrivacy + privacyProtect.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置隐私保护政策文本颜色
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#EF7E30")), indexPrivacy, indexPrivacy + privacyProtect.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return styledText;
    }


    /**
     * 初始化第三方数据
     */
    private void initThirdLibData() {
        // hasInit makes every call after the first return at once, whether it comes from the ad
        // click, unfirstOpen or jumpNextActivity.
        if (hasInit) {
            return;
        }
        hasInit = true;
    }

    /**
     * Reached from onCreate or after the user agrees. It starts the presenter requests, then
     * channelTrack, which schedules the jump to the next screen.
     */
    private void unfirstOpen() {
        getConfigInfo();
        initThirdLibData();
        channelTrack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
        // Request code 1006 runs channelTrack again, and that schedules another two-second jump.
        if (requestCode == 1006) {
            channelTrack();
        }
    }

    //渠道跟踪 神策
    public void channelTrack() {
        // Records an install event with the channel, the device id and the current time. Any
        // failure is only printed, and the jump below is scheduled regardless.
        JSONObject properties = new JSONObject();
        try {
            properties.put("qudao", ChannelUtil.getChannel(this, "zhuge"));
            properties.put("device_idfa_imei", DevicesUtil.getInstance().getImei());
            properties.put("FirstUseTime", new Date());
            SensorsDataAPI.sharedInstance(this).trackInstallation("AppInstall", properties);
        } catch (JSONException mE) {
            mE.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // jumpNextActivity runs on the main thread after 2000 ms, whether or not an ad has
        // arrived. The timer is registered through addSubscription.
        addSubscription(Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> jumpNextActivity()));

    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout does not become the window content. The base layout with the notch
        // container is set instead, and the requested layout is inflated into its
        // content_container, which must be assigned before inflation.
        super.setContentView(R.layout.activity_base);
        ((FrameLayout) findViewById(R.id.notch_container)).setTag("notch_container");
        mContentContainer = findViewById(R.id.content_container);
        onBindContentContainer(layoutResID);
    }

    private void onBindContentContainer(int layoutResId) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        mLayoutInflater.inflate(layoutResId, mContentContainer, true);
    }


    @Override
    public void setPermissions(HomePermissions permissions) {
        this.homePermissions = permissions;
    }


    private void getConfigInfo() {
        //推送消息过来打开的页面
        notice = getIntent().getStringExtra("notice");
        // All presenter requests are skipped when no presenter is attached. Their results arrive
        // later through the SplashContract.View callbacks.
        if (mPresenter != null) {
            /**
             * 更新配置
             */
            mPresenter.updateNetConfig();
            mPresenter.updateAgencyColor();
            mPresenter.showCityModule();
            mPresenter.appKaiPing();
            mPresenter.getCityRequest();
        }
    }

    @Override
    public void updateAgencyColorSuccess(JsonObject jsonObject) {
        // Converts the Gson object to org.json by serialising and reparsing it on an io thread.
        // Colours are stored only when data.update is true and data.data is an object; for
        // example, {"data":{"update":true,"data":{...}}} reaches setColors. Parse errors are
        // printed and ignored.
        addSubscription(Completable.fromRunnable(() -> {
            try {
                JSONObject object = new JSONObject(jsonObject.toString());
                JSONObject dataJson = object.optJSONObject("data");
                if (dataJson == null) {
                    return;
                }
                boolean update = dataJson.optBoolean("update");
                if (update) {
                    JSONObject colors = dataJson.optJSONObject("data");
                    if (colors != null) {
                        ConfigManager.getInstance().setColors(colors);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    public void showAdInfo(AdEntity adEntity) {
        // An ad callback that arrives after the splash has started finishing is ignored.
        if (isFinishing()) {
            return;
        }
        // A null ad keeps any earlier one, so mAdEntity holds the last non-null ad received.
        if (adEntity != null) {
            mAdEntity = adEntity;
        }
        showAdImg(mAdEntity);
        //没开启权限页并且没拿到广告则隐藏开屏页，直接显示主页面
        if (!mShowPermissionView && mAdEntity == null) {
            jumpNextActivity();
        }

    }


    /**
     * 打开下一个页面
     */
    private void jumpNextActivity() {
        // Routing order: city selection when it is not complete, then the intent's data URI if
        // there is one, otherwise the main screen. The timer and showAdInfo can both call this,
        // but startMain checks isFinishing, so a repeat call does not open the main screen twice.
        initThirdLibData();
        if (!SpUtils.isSelectCityComplete()) {
            LogUtils.i("===isSelectCityComplete");
            ARouter.getInstance().build("/main/cityselect")
                    .withBoolean("guide", true)
                    .withInt("comeFrom", 1)
                    .navigation();
            finish();
        } else {
            Uri data = getIntent().getData();
            // With a data URI, handleJumpUri does the routing and the splash then closes.
            if (data != null) {
                LogUtils.i("===uri");
                handleJumpUri(data);
                finish();
            } else {
                LogUtils.i("===startMain");
                startMain();

            }
        }
    }

    /**
     * Passes homePermissions and notice to the main screen; either may be null if its source has
     * not arrived.
     */
    public void startMain() {
        if (!isFinishing()) {
            ARouter.getInstance().build("/main/main")
                    .withSerializable("permissions", homePermissions)
                    .withString("notice", notice)
                    .navigation();
            finish();
        }

    }

    protected void handleJumpUri(Uri uri) {
        // Always navigates to the main screen first, then possibly to a second page chosen by
        // type. For housedetail with a house_id, house_type 2 opens the rental detail and 1 the
        // second-hand detail; for example, type=housedetail&house_id=5&house_type=1 opens main and
        // then the second-hand detail. For openurl, a non-empty url opens the web view. Any other
        // type stops at main.
        String type = uri.getQueryParameter("type");
        String houseId = uri.getQueryParameter("house_id");
        String houseType = uri.getQueryParameter("house_type");
        String comeFrom = uri.getQueryParameter("from_channel");
        String city = uri.getQueryParameter("city");
        ARouter.getInstance().build("/main/main").navigation();
        if ("housedetail".equals(type)) {
            if (!TextUtils.isEmpty(houseId)) {
                // house_type is compared as text, so only exactly "2" or "1" match; for example,
                // "02" opens no detail page.
                if (String.valueOf(2).equals(houseType)) {
                    //跳转租房
                    ARouter.getInstance().build("/rent/renthoustdetai")
                            .withString("city", city)
                            .withString("houseId", houseId)
                            .withString("from_channel",comeFrom)
                            .navigation();
                } else if (String.valueOf(1).equals(houseType)) {
                    //跳转二手房
                    ARouter.getInstance().build("/second/secondhoustdetai")
                            .withString("houseId", houseId)
                            .withString("city", city)
                            .withString("from_channel",comeFrom)
                            .navigation();
                }
            }

        } else if ("openurl".equals(type)) {
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", url)
                        .withBoolean("isCustomtitle", false)
                        .withInt("is_share", 2)
                        .withBoolean("is_close", true)
                        .navigation();
            }
        }
    }

    @Override
    public SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected boolean isInitStatusBar() {
        // Returns false; onCreate makes the screen full-screen through NotchTools instead.
        return false;
    }

}
