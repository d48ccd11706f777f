/*
 * Shows an invite screen with four share targets. onCreate wires their clicks, starts ShareSDK and
 * loads the background image with Glide, and onDestroy stops ShareSDK. A click records a tracking
 * event and calls shareTo with that target's platform name. shareTo builds the same webpage share
 * for every target and registers this activity as the result listener. The three callbacks only
 * log the outcome.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.valmeza.R;
import com.valmeza.util.EventTracker;

import java.util.HashMap;

public class SharedActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    @Bind(R.id.share_wechat)
    TextView shareWechat;
    @Bind(R.id.share_wechatmoments)
    TextView shareWechatMoments;
    @Bind(R.id.share_shortmessage)
    TextView shareShortMessage;
    @Bind(R.id.share_email)
    TextView shareEmail;
    @Bind(R.id.share_background_layout)
    ImageView shareBackgroundImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shared;
    }

    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareWechat.setOnClickListener(this);
        shareWechatMoments.setOnClickListener(this);
        shareShortMessage.setOnClickListener(this);
        shareEmail.setOnClickListener(this);
        // ShareSDK is started before any click can reach shareTo, and the matching stopSDK runs in
        // onDestroy.
        ShareSDK.initSDK(SharedActivity.this);
        // Glide loads the drawable resource away from the main thread and ties the load to this
        // activity's lifecycle.
        Glide.with(SharedActivity.this).load(R.mipmap.share_background).into(shareBackgroundImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(SharedActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                EventTracker.track(this, "邀请好友", "微信");
                shareTo(Wechat.NAME);
                break;
            case R.id.share_wechatmoments:
                EventTracker.track(this, "邀请好友", "朋友圈");
                shareTo(WechatMoments.NAME);
                break;
            case R.id.share_shortmessage:
                EventTracker.track(this, "邀请好友", "短信");
                shareTo(ShortMessage.NAME);
                break;
            case R.id.share_email:
                EventTracker.track(this, "邀请好友", "邮件");
                shareTo(Email.NAME);
                break;
        }
    }

    /**
     * Every target gets the same params: the link, a logo image URL from a string resource, a
     * fixed title, text made of the description string followed by the same link, and the
     * SHARE_WEBPAGE type. Only the platform differs.
     */
    private void shareTo(String platformName) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setUrl("http://w.maka.im/pcviewer/NL1Q2BP8");
        shareParams.setImageUrl(getResources().getString(R.string.share_logo));
        shareParams.setTitle("邀请好友");
        shareParams.setText(getString(R.string.share_description) + "http://w.maka.im/pcviewer/NL1Q2BP8");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(platformName);
        // The result comes back through onComplete, onError or onCancel below.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> object) {
        // i is the action code ShareSDK passes to the callback; here it is only logged.
        Log.d(tag, "onComplete:" + platform + ",i:" + i);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d(tag, "onError:" + platform + ",i:" + i + "," + throwable.getMessage());
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d(tag, "onCancel:" + platform + ",i:" + i);
    }
}
