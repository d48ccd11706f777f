/*
 * Lets the user choose between WeChat login and phone login; the phone choice only opens
 * PhoneLoginActivity. A WeChat tap checks the network, initializes ShareSDK, drops any earlier
 * authorization and the cached "wx_user_info" profile, then requests the user profile with this
 * activity as listener. The platform callbacks cache the profile and pass the codes 5, 4 or 3
 * along with this activity, and handleMessage reads the same codes to queue the user-id request or
 * to toast and hide the loading indicator. Both Volley requests are built once in onCreate and are
 * added again to the app's shared queue on each matching message.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.util.CacheUtil;
import com.valmeza.util.EventTracker;
import com.valmeza.util.NetworkUtils;

import java.util.HashMap;

/**
 * One instance acts as click listener, ShareSDK action listener and Handler callback, so every
 * step of the login flow reports back to this activity.
 */
public class LoginSelectorActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
        PlatformActionListener {

    @Bind(R.id.login_selector_img)
    ImageView loginSelectorImg;
    @Bind(R.id.login_selector_logo_img)
    ImageView loginSelectorLogoImg;
    @Bind(R.id.wechat_login)
    TextView wechatLogin;
    @Bind(R.id.phone_login)
    TextView phoneLogin;

    /**
     * Both requests are built once in initRequests and reused, so the same instance is queued each
     * time its message code arrives.
     */
    private StringRequest userInfoRequest;
    private StringRequest userIdRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRequests();

        wechatLogin.setOnClickListener(this);
        phoneLogin.setOnClickListener(this);
    }

    private void initRequests() {
        this.userIdRequest = new UserIdRequest(this, Request.Method.POST, ApiUrls.USER_ID_URL, new UserIdResponseListener(this, App.getInstance(), ApiUrls.USER_ID_URL), new UserIdErrorListener(this));
        this.userInfoRequest = new UserInfoRequest(this, Request.Method.POST, ApiUrls.USER_INFO_URL, new UserInfoResponseListener(this, App.getInstance(), ApiUrls.USER_INFO_URL), new UserInfoErrorListener(this));
        // A shared tag lets Volley treat both requests as one group in the queue, for example when
        // cancelling by tag.
        userIdRequest.setTag(TAG);
        userInfoRequest.setTag(TAG);
    }

    private void authorizePlatform(Platform platform) {
        if (platform != null) {
            Log.i(TAG, "plat.isAuthValid():" + platform.isAuthValid());
            // A still-valid authorization is removed together with the cached profile, so each
            // WeChat tap authorizes afresh instead of reusing the old account.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
                CacheUtil.remove(LoginSelectorActivity.this, "wx_user_info");
            }
            // The listener is set before showUser because the profile comes back only through
            // onComplete, onError or onCancel.
            platform.setPlatformActionListener(this);
            // true不使用SSO授权，false使用SSO授权
            platform.SSOSetting(true);
            //获取用户资料
            platform.showUser(null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d(TAG, "handleMessage:" + msg.what);
        // Codes 3, 4 and 5 are the values passed from onCancel, onError and onComplete.
        switch (msg.what) {
            case 1: // 已找到用户ID
                toast.show(R.string.userid_found);
                App.getInstance().requestQueue.add(userIdRequest);
                break;
            case 5:// 成功得到用户信息，准备请求server登录或注册
                App.getInstance().requestQueue.add(userIdRequest);
                break;
            case 2: // 获取用户信息
                showLoading("正在获取用户信息");
                App.getInstance().requestQueue.add(userInfoRequest);
                break;
            case 3: // 取消授权
                toast.show(R.string.auth_cancel);
                hideLoading();
                break;
            case 4: // 授权失败
                toast.show(R.string.auth_error);
                hideLoading();
                break;
        }
        // Returning false marks the message as not consumed, so under Android's Handler rules the
        // owning Handler's own handleMessage still runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before the base teardown, matching the initSDK call that each WeChat
        // tap makes.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d(TAG, "onCancel:" + i);
        // Only a cancelled profile request is reported; cancellations of other actions are only
        // logged.
        if (i == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.i.a(3, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons are blocked while offline, so neither the WeChat flow nor the phone screen
        // starts without a network.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            toast.show("网络不可用");
            return;
        }

        switch (v.getId()) {
            case R.id.wechat_login:
                EventTracker.track(this, "登录选择", "微信登录");
                // In handleMessage, only the cancel and error codes hide this indicator.
                showLoading("正在登陆");
                loginWithWechat();
                break;
            case R.id.phone_login:
                EventTracker.track(this, "登录选择", "手机登录");
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
        }

    }

    private void loginWithWechat() {
        ShareSDK.initSDK(this);
        Platform plat = ShareSDK.getPlatform(this, Wechat.NAME);
        authorizePlatform(plat);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Log.d(TAG, action + "---" + result.toString() + ",\n" + result.get("openid") + "," + result.get("sex"));
        // The profile map is saved under the key that authorizePlatform clears, so the cache holds
        // the result of the latest authorization.
        if (action == Platform.ACTION_USER_INFOR) {
            CacheUtil.save(LoginSelectorActivity.this, result, "wx_user_info");
            com.mob.tools.utils.i.a(5, this);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.d(TAG, "onError:" + throwable.getMessage());
        // As in onCancel, only a failed profile request is reported, and any other failing action
        // is only logged.
        if (action == Platform.ACTION_USER_INFOR) {
            com.mob.tools.utils.i.a(4, this);
        }
        throwable.printStackTrace();
    }
}
