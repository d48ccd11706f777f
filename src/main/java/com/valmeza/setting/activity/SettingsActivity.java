/*
 * Runs the settings screen. Every clickable row goes through one onClick switch, which opens web
 * pages, the app-store listing, the support phone line, permission settings, account cancellation
 * or the logout sequence. Logout is a chain: loginOutRequest calls the server logout, and on both
 * success and error weakLoginRequest fetches a token for an empty uid. Only when that token is
 * valid does exit wipe local data and sessions; the new token is then stored, events are posted
 * and the screen closes. Logout and cancel-account events from the event bus replay the logout
 * tap, so they follow the same chain.
 */
package com.valmeza.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.UpdateVersionEntity;
import com.zhuge.common.entity.UpdateVersionRespEntity;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.NetUtils;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.valmeza.R;
import com.valmeza.home.api.HomeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.app_score)
    TextView appScore;

    @BindView(R.id.tv_service_protocol)
    TextView tvServiceProtocol;

    @BindView(R.id.tv_private_protocol)
    TextView tvPrivateProtocol;

    @BindView(R.id.tvSafeCertificate)
    TextView tvSafeCertificate;

    @BindView(R.id.app_about)
    TextView appAbout;

    @BindView(R.id.app_update)
    TextView appUpdate;

    @BindView(R.id.app_update_line)
    View appUpdateLine;

    @BindView(R.id.app_logout)
    TextView appLogout;

    @BindView(R.id.app_logoff)
    View layoutLogoff;

    @BindView(R.id.layout_permission_setting)
    View layoutPermissionSetting;

    @BindView(R.id.app_phone)
    LinearLayout phoneText;

    @BindView(R.id.app_version)
    TextView appVersion;

    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @BindView(R.id.one_img)
    ImageView one_img;

    /**
     * Counts taps on one_img; the fifth tap copies the push registration ID to the clipboard and
     * resets the count.
     */
    int clickCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected String getTitleString() {
        return "设置";
    }

    @Override
    protected boolean registerEvent() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appScore.setOnClickListener(this);
        tvSafeCertificate.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);

        appAbout.setOnClickListener(this);
        appUpdate.setOnClickListener(this);
        one_img.setOnClickListener(this);
        appLogout.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        tvServiceProtocol.setOnClickListener(this);
        tvPrivateProtocol.setOnClickListener(this);
        // Logout and account cancellation are only offered to a logged-in user.
        if (UserInfoUtils.getInstance().isLogin()) {
            appLogout.setVisibility(View.VISIBLE);
            layoutLogoff.setVisibility(View.VISIBLE);
        } else {
            appLogout.setVisibility(View.GONE);
            layoutLogoff.setVisibility(View.GONE);
        }

        appVersion.setText(BaseApplication.getApp().getVersionName());

        // Listeners are attached above, but the switch and update rows start hidden, so the user
        // cannot tap them on this screen.
        tvSwitch.setVisibility(View.GONE);

        appUpdate.setVisibility(View.GONE);
        appUpdateLine.setVisibility(View.GONE);
        layoutLogoff.setOnClickListener(this);
        layoutPermissionSetting.setOnClickListener(this);
    }


    /**
     * Requests a token for an empty uid with platformType 4 and treats the reply as success only
     * when code is 200, error is 0 and the token is neither empty nor the text "null".
     */
    private void weakLoginRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", "");
        params.put("platformType", "4");
        // Work runs on the io scheduler and callbacks on the main thread, so the callbacks below
        // may touch views and show toasts.
        RetrofitManager.getInstance().create(DefautService.class).getUserToken(params)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<UserDataEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The reply can arrive after the screen started closing; UI work is then
                        // skipped.
                        if (isFinishing()) {
                            return;
                        }
                        // Hides the progress shown by loginOutRequest, since this call ends the
                        // logout chain.
                        hideProgress();
                        showToast(R.string.net_bad);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(UserDataEntity entity) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgress();
                        try {
                            // For example, code 200 with error 0 but token "null" still ends in
                            // the network-error toast, and the user stays logged in.
                            if (entity != null && entity.getCode() == 200 && entity.getError() == 0) {
                                // A null data object throws here and lands in the catch below,
                                // which shows the network-error toast.
                                UserDataEntity.DataBean.UserINfoBean userINfoBean = entity.getData().getUserINfo();
                                if (userINfoBean == null || TextUtils.isEmpty(userINfoBean.getToken()) || "null".equals(userINfoBean.getToken())) {
                                    showToast(R.string.net_bad);
                                } else {
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("name", "退出成功");
                                    StatisticsUtils.statisticsSensorsData(SettingsActivity.this, params);

                                    SensorsDataAPI.sharedInstance(SettingsActivity.this).logout();

                                    // exit clears the stored user info and marks the user logged
                                    // out, so the new token entity must be stored after it, not
                                    // before.
                                    exit();
                                    UserInfoUtils.getInstance().setUserDataEntity(entity);
                                    App.getApp().addGetRongyunRequest();
                                    UserInfoUtils.getInstance().setDeviceRequest(JPushInterface.getRegistrationID(BaseApplication.getApp()));
                                    SensorsDataAPI.sharedInstance().profilePushId("jiguang_id", JPushInterface.getRegistrationID(BaseApplication.getApp()));

                                    finish();
                                    AppEvent appEvent = new AppEvent();
                                    appEvent.type = 256;
                                    EventBus.getDefault().post(appEvent);

                                    AppEvent appEvent2 = new AppEvent();
                                    appEvent2.type = 273;
                                    EventBus.getDefault().post(appEvent2);
                                }
                            } else {
                                // A null reply shows no message at all.
                                if (entity != null) {
                                    showToast(entity.getEssage());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(R.string.net_bad);
                        }
                    }
                });
    }

    /**
     * Wipes every per-user local store before the next session: the message, collection,
     * read-history, search-history and subscription tables, the cached files and the saved base
     * user info. It also ends the RongIM session when one exists, clears login state, posts app
     * event 276 and removes the WeChat account from ShareSDK.
     */
    protected void exit() {
        //清楚上次的历史记录
        App.getApp().getDaoSession().getMessageDao().deleteAll();
        App.getApp().getDaoSession().getCollectionHouseDao().deleteAll();
        App.getApp().getDaoSession().getReadHistoryDao().deleteAll();
        App.getApp().getDaoSession().getSearchHistoryDao().deleteAll();
        App.getApp().getDaoSession().getSubscriptionDao().deleteAll();
        App.getApp().deleteFile("hourse_weight_info_1");
        SpUtils.remove(this, "user_base_info_1");
        BaseApplication.getApp().deleteFile("cur_city_info_1");
        // Skips the IM disconnect when no RongIM instance exists.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().disconnect(false);
            RongIM.getInstance().logout();
        }
        UserInfoUtils.getInstance().clearUserInfo();
        UserInfoUtils.getInstance().setLogin(false);
        AppEvent appEvent = new AppEvent();
        appEvent.type = 276;
        EventBus.getDefault().post(appEvent);
        // 退出时，清空缓存数据
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
    }

    /**
     * The server logout result is not checked; success and error both continue to
     * weakLoginRequest, so the local wipe can still happen after a failed server call.
     */
    private void loginOutRequest() {
        // This progress indicator is hidden in weakLoginRequest's callbacks.
        showProgress("正在退出");
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserInfoUtils.getInstance().getUserId());
        params.put("platformType", "4");
        RetrofitManager.getInstance().create(DefautService.class).getLoginOut(params)
                .compose(TransformUtils.jsonSchedulers())
                .subscribe(new ExceptionObserver<JsonObject>() {
                    @Override
                    protected void onError(ApiException e) {
                        weakLoginRequest();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(JsonObject bean) {
                        // If the screen is closing when the reply arrives, the chain stops here
                        // and weakLoginRequest is not called.
                        if (isFinishing()) {
                            return;
                        }
                        weakLoginRequest();
                    }
                });
    }

    /**
     * Asks the server for the latest version; update types 1 and 2 both open the /setting/update
     * route with auto-download on and differ only in the "type" extra, and any other type means
     * the app is current.
     */
    private void checkUpdateRequest() {
        HomeApi.getInstance().checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<UpdateVersionRespEntity>() {
                    @Override
                    protected void onError(ApiException e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(UpdateVersionRespEntity updateVersionRespEntity) {
                        // Any code other than "success" shows the server's message instead.
                        if ("success".equals(updateVersionRespEntity.getCode())) {
                            UpdateVersionEntity entity = updateVersionRespEntity.getData();
                            if (entity == null) {
                                showToast("版本更新出错");
                            } else {
                                if (entity.getUpdateType() == 1) {
                                    ARouter.getInstance().build("/setting/update").withString("url", entity.getDownloadUrl())
                                            .withString("describe", entity.getDescription()).withString("version", entity.getLatestVersion())
                                            .withString("type", "1").withBoolean("autoDownload", true).navigation();
                                } else if (entity.getUpdateType() == 2) {
                                    ARouter.getInstance().build("/setting/update").withString("url", entity.getDownloadUrl())
                                            .withString("describe", entity.getDescription()).withString("version", entity.getLatestVersion())
                                            .withString("type", "2").withBoolean("autoDownload", true).navigation();
                                } else {
                                    showToast("已是最新版本");
                                }
                            }
                        } else {
                            showToast(updateVersionRespEntity.getMessage());
                        }
                    }
                });

    }

    /**
     * Branches that end with break reach the single tracking call at the bottom; branches that
     * return early call trackViewOnClick themselves, so each click is tracked once, including
     * clicks on unlisted ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_score:// 评分
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    showToast("没有找到应用市场");
                }
                break;

            case R.id.tv_private_protocol:
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", "http://static.sample-house.example/static/common/html/wap/yinsibaohu.html?isApp=true")
                        .withBoolean("is_close", true)
                        .withString("app_title", "示例房产隐私保护政策")
                        .withBoolean("limit_title_length", true)
                        .withInt("is_share", 2)
                        .navigation();
                break;
            case R.id.tv_service_protocol:
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", "http://static.sample-house.example/static/common/html/wap/pingtaifuwu.html?isApp=true")
                        .withBoolean("is_close", true).withString("app_title", "示例房产平台服务协议")
                        .withInt("is_share", 2).withBoolean("limit_title_length", true)
                        .navigation();
                break;
            case R.id.tvSafeCertificate:
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", "https://credit.example/certificate.html")
                        .navigation();
                break;
            case R.id.app_about:// 关于
                ARouter.getInstance().build("/common/web_view")
                        .withString("app_url", "https://m.sample-house.example/h5/view/introduction.html")
                        .withString("share_title", "关于示例房产")
                        .navigation();
                break;
            case R.id.app_update:
                // 版本更新
                if (!NetUtils.isConnected(this)) {
                    showToast("网络不可用");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                checkUpdateRequest();
                break;

            case R.id.app_phone: //客服电话
                Map<String, Object> params = new HashMap<>();
                params.put("name", "个人中心-客服电话");
                StatisticsUtils.statisticsSensorsData(SettingsActivity.this, params);

                CallPhoneUtil.callPhone(SettingsActivity.this, "400-000-0000");
                break;

            // The request is asynchronous, so the analytics event is recorded straight away,
            // before logout finishes.
            case R.id.app_logout: //退出登录
                loginOutRequest();

                Map<String, Object> params1 = new HashMap<>();
                params1.put("name", "退出登录");
                StatisticsUtils.statisticsSensorsData(SettingsActivity.this, params1);
                break;
            case R.id.one_img: // 连续点击5次复制推送注册ID
                clickCount++;
                // Only the fifth tap copies; taps one to four take the else branch and return
                // after tracking.
                if (clickCount == 5) {
                    String id = JPushInterface.getRegistrationID(BaseApplication.getApp());
                    ClipboardManager mClipboard = (ClipboardManager) BaseApplication.getApp().getSystemService(CLIPBOARD_SERVICE);
                    // The count resets only after a copy succeeds, which requires a clipboard
                    // service and a non-empty registration ID.
                    if (mClipboard != null && !TextUtils.isEmpty(id)) {
                        ClipData mClip = ClipData.newPlainText("text", id);
                        mClipboard.setPrimaryClip(mClip);
                        clickCount = 0;
                    }
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                break;
            case R.id.tv_switch:
                startActivity(new Intent(this, DomainSwitchingActivity.class));
                break;


            case R.id.layout_permission_setting:
                ARouter.getInstance().build("/common/permission_setting").navigation();
                break;
            // Opens the Flutter account-cancellation page with an empty argument map.
            case R.id.app_logoff:
                Map<String, Object> params2 = new HashMap<>();
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("/accountCancelPage").arguments(params2).build();
                FlutterBoost.instance().open(options);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(AppEvent appEvent) {
        // Types LOGOUT and CANCEL_ACCOUNT run the same path as tapping logout, and type POP_TO_HOME just closes the
        // screen. Other types are ignored.
        switch (appEvent.type) {
            case AppEvent.AppEventConstants.LOGOUT:
            case AppEvent.AppEventConstants.CANCEL_ACCOUNT:
                if (!isFinishing()) {
                    // performClick goes through onClick, so an event-driven logout also records
                    // the logout analytics and the click tracking; nothing happens if the screen
                    // is already closing.
                    appLogout.performClick();
                }
                break;
            case AppEvent.AppEventConstants.POP_TO_HOME:
                finish();
                break;
        }
    }
}
