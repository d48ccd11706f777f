/*
 * Runs a dialog-style activity pinned to the bottom of the screen that shares content to WeChat
 * friends or Moments through ShareSDK. The static starters pack share data into the intent, and
 * onCreate reads it back into fields and sizes the window. A tap on friend or Moments picks one of
 * three paths: a cloud-shop share shown at once, a mini-program share, or a house or video share.
 * The last two first get a cover bitmap, from extras, a drawable or a Glide download on a worker
 * thread. They then send mHandler a message whose what value (0 or 1) says whether to show the
 * OnekeyShare set up in oks or to share platform with shareParams.
 */
package com.zhuge.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.bean.AppBridgeBean;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.network.ConfigManager;
import com.zhuge.common.utils.StringEmptyUtil;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.VirtualKeyUtils;
import com.galtavo.sharesdk.onekeyshare.OnekeyShare;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WechatShareActivity extends BaseActivity {

    /**
     * Values of type; onClick and onCreate also treat the literal 11 as a mini-program share.
     */
    public static final int SHARE_COMMON = 0;//普通房源分享
    public static final int SHARE_CLOUD_SHOP = 1;//云店分享

    /**
     * Passed to shareHouse to choose between friend and Moments title and text.
     */
    public static final int CLICK_FRIEND = 3;
    public static final int CLICK_CIRCLE = 4;

    private String shareUrl;//分享的链接
    private String real_name;//经纪人姓名
    private int shopNum;//主推房源数量
    private ArrayList<String> boroughList;//主营范围
    private String content;
    private String sourceLogo;
    private int type;//分享的类型(0.普通分享，包括新房、二手房的房源分享；1.新云店分享；11.小程序分享)
    private String title;
    private OnekeyShare oks;
    private int shareimageId;// 分享图片对应的id
    private Platform platform;
    private Platform.ShareParams shareParams;

    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String SMALL_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Cover image shared by the share paths; getImage's worker thread writes it and mHandler reads
     * it on the main thread.
     */
    private Bitmap bitmap;
    private String path;
    private String shareFriendTitle;// 分享朋友圈的时候的title
    private boolean shareVideoType; //视频分享

    /**
     * Starter for cloud-shop shares; it carries agent name, borough list and house count for
     * showShare's generated title and text.
     */
    public static void startActivity(Activity activity, ArrayList<String> boroughList, String real_name,
                                     String sourceLogo, int shopNum, String url, int type) {
        Intent intent = new Intent(activity, WechatShareActivity.class);
        intent.putStringArrayListExtra("boroughList", boroughList);
        intent.putExtra("real_name", real_name);
        intent.putExtra("sourceLogo", sourceLogo);
        intent.putExtra("shopNum", shopNum);
        intent.putExtra("shareUrl", url);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * A null bundle starts nothing. Known keys are copied one by one. putExtras then copies the
     * whole bundle, so extra keys such as shareBitmap also reach onCreate.
     */
    public static void startActivity(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Intent intent = new Intent(activity, WechatShareActivity.class);
        intent.putExtra("shareUrl", bundle.getString("shareUrl"));
        intent.putExtra("content", bundle.getString("content"));
        intent.putExtra("city", bundle.getString("city"));
        intent.putExtra("type", bundle.getInt("type"));
        intent.putExtra("title", bundle.getString("title"));
        intent.putExtra("sourceLogo", bundle.getString("sourceLogo"));
        intent.putExtra("shareFriendTitle", bundle.getString("shareFriendTitle"));
        intent.putExtra("path", bundle.getString("path"));
        intent.putExtra("shareimageId", bundle.getInt("shareimageId"));
        intent.putExtra("shareVideoType", bundle.getBoolean("shareVideoType"));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boroughList = intent.getStringArrayListExtra("boroughList");
        real_name = intent.getStringExtra("real_name");
        sourceLogo = intent.getStringExtra("sourceLogo");
        shareUrl = intent.getStringExtra("shareUrl");
        shopNum = intent.getIntExtra("shopNum", 0);
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        path = intent.getStringExtra("path");
        shareFriendTitle = intent.getStringExtra("shareFriendTitle");
        // Missing type falls back to SHARE_COMMON, and a missing shareimageId gives 0, which
        // shareHouse treats as "no drawable".
        type = intent.getIntExtra("type", SHARE_COMMON);
        shareimageId = intent.getIntExtra("shareimageId", 0);
        shareVideoType = intent.getBooleanExtra("shareVideoType", false);
        // shareBitmap is optional; when present, shareMiniProgram uses it instead of downloading
        // sourceLogo.
        bitmap = intent.getExtras().getParcelable("shareBitmap");

        // If WeChat is not usable the method returns after the toast, so the window is never
        // resized to the bottom sheet.
        Wechat wechat = (Wechat) ShareSDK.getPlatform(Wechat.NAME);
        boolean valid = wechat.isClientValid();
        if (!valid) {
            showToast("微信客户端不可用");
            return;
        }

        // Every type except 11 needs a share URL; without one the activity closes at once.
        if (type != 11) {//小程序分享没有url的概念
            if (StringEmptyUtil.isEmpty(shareUrl)) {
                finish();
                return;
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;//设置提示框的显示方位：屏幕底部
        // For example, a 1080 px wide display gives a window (int)(1080 * 0.95) = 1026 px wide.
        wl.width = (int) (display.getWidth() * 0.95);//设置提示信息框的宽度为手机屏幕的 0.95
        wl.verticalMargin = 0.02f;//设置提示框的垂直方向的偏移
        int height = VirtualKeyUtils.getVirtualKeyHeight(this);
        if (height > 0) {
            // Lifting the window by the virtual key bar's height keeps it above on-screen
            // navigation keys.
            wl.y = height;//设置虚拟按键偏移量
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(wl);
        setFinishOnTouchOutside(true);//点击窗口外关闭
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_share;
    }

    @OnClick({R2.id.tv_friend, R2.id.tv_circle})
    public void onClick(View view) {
        // About 500 ms after any tap, SHARE_COMPLETE is posted on EventBus, whatever the share's
        // outcome. A Moments tap marks the bean onMenuShareTimeline; a friend tap sends a bean
        // with no type set.
        addSubscription(Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            AppBridgeBean appBridgeBean;
            if (view.getId() == R.id.tv_circle) {
                appBridgeBean = new AppBridgeBean();
                appBridgeBean.setType("onMenuShareTimeline");
            } else {
                appBridgeBean = new AppBridgeBean();
            }
            EventBus.getDefault().post(new AppEvent<AppBridgeBean>(AppEvent.AppEventConstants.SHARE_COMPLETE, appBridgeBean));
        }));
        // For friends, the cloud-shop and mini-program types take their own paths and all other
        // types go to shareHouse. For Moments, only cloud-shop is special, so a type 11 share goes
        // through shareHouse.
        int id = view.getId();
        if (id == R.id.tv_friend) {// 点击微信好友
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            if (type == SHARE_CLOUD_SHOP) {
                showShare(wechat.getName(), 1, shareUrl);
            } else if (type == 11) {//小程序分享
                shareMiniProgram();
            } else {
                shareHouse(wechat.getName(), CLICK_FRIEND);
            }
        } else if (id == R.id.tv_circle) {// 点击微信朋友圈
            Platform wechatM = ShareSDK.getPlatform(WechatMoments.NAME);
            if (type == SHARE_CLOUD_SHOP) {
                showShare(wechatM.getName(), 2, shareUrl);
            } else {
                shareHouse(wechatM.getName(), CLICK_CIRCLE);
            }
        }
        // Reports the click to the analytics helper after the share has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 微信小程分享
     */
    public void shareMiniProgram() {
        // The share happens in two steps: this method fills platform and shareParams, and
        // mHandler's what == 1 branch adds the bitmap and calls share. Every result of the share,
        // whether success, error or cancel, shows a toast and closes through finishView.
        ToastUtils.show("分享操作正在后台进行...");
        platform = ShareSDK.getPlatform(Wechat.NAME);
        shareParams = new Platform.ShareParams();
        shareParams.setText(content);
        shareParams.setTitle(title);
        // Mini-program shares still carry a web page URL, taken from the configured H5 host.
        shareParams.setUrl(ConfigManager.getInstance().getH5HostConfig());
        if (!TextUtil.isEmpty(path)) {
            shareParams.setWxPath(path);
        }
        shareParams.setWxUserName(SMALL_PROGRAM_ID);//微信小程序ID
        shareParams.setImageUrl(sourceLogo);
        shareParams.setShareType(11);//小程序分享
        shareParams.setWxMiniProgramType(0);//小程序类型 RELEASE 正式版(0)  TEST 测试版(1)  PREVIEW 预览(2)
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("分享完成");
                finishView();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("分享失败");
                finishView();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.show("分享已取消");
                finishView();
            }
        });
        // The default logo is set only after setImageUrl has already run, so it only affects the
        // download in getImage.
        if (StringEmptyUtil.isEmpty(sourceLogo)) {
            sourceLogo = getResources().getString(R.string.share_mini_logo);
        }
        // A bitmap passed in extras skips the download, and the share is sent straight away
        // through the handler.
        if (bitmap != null) {
            shareParams.setImageData(bitmap);
            mHandler.sendEmptyMessage(1);
        } else {
            getImage(sourceLogo, 1);
        }
    }


    /**
     * Runs on a new thread because Glide's submit().get() blocks until the image loads. A null
     * result falls back to default_logo. After an exception, bitmap keeps whatever value it had.
     * The handler message is sent in every case, with type as its what.
     */
    public void getImage(final String path, final int type) {
        new Thread() {
            @Override
            public void run() {
                try {
                    FutureTarget<Bitmap> target = Glide.with(App.getApp()).asBitmap().load(path).submit();
                    bitmap = target.get();
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(App.getApp().getResources(), R.drawable.default_logo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(type);
            }
        }.start();
    }


    /**
     * Runs on the main thread. what == 0 shows the house share built in oks, what == 1 sends the
     * mini-program share. Each branch does nothing if its objects are still null, and exceptions
     * are only logged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 0) {
                    if (oks != null) {
                        oks.setImageData(bitmap);
                        oks.show(WechatShareActivity.this);
                    }
                } else if (msg.what == 1) {
                    if (platform != null && shareParams != null) {
                        shareParams.setImageData(bitmap);
                        platform.share(shareParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stores the OnekeyShare in the oks field, because mHandler's what == 0 branch shows it once
     * the cover bitmap is ready. Success and cancel close quietly; an error toasts first.
     */
    private void shareHouse(String platformName, int wxClick) {
        oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // With no shareFriendTitle, a Moments share uses content as title for videos and title
        // otherwise. With one, it serves as both title and text.
        if (wxClick == CLICK_CIRCLE) {
            if (TextUtils.isEmpty(shareFriendTitle)) {
                String mTitle = shareVideoType ? content : title;
                oks.setTitle(mTitle);
                oks.setText(content);
            } else {
                oks.setText(shareFriendTitle);
                oks.setTitle(shareFriendTitle);
            }
        } else {
            oks.setTitle(title);
            oks.setText(content);
        }

        if (StringEmptyUtil.isEmpty(sourceLogo)) {
            sourceLogo = getResources().getString(R.string.share_logo);
        }
        // Video shares put shareUrl in the video slot instead of the link slot.
        if (shareVideoType) {
            oks.setVideoUrl(shareUrl);
        } else {
            oks.setUrl(shareUrl);

        }
        oks.setImageUrl(sourceLogo);
        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                finishView();
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                showToast("分享失败");
                finishView();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                finishView();
            }
        });
        // A non-zero shareimageId supplies the cover from resources with no download. The cast
        // needs that drawable to be a bitmap drawable.
        if (shareimageId != 0) {
            BitmapDrawable shareImageDrawable = (BitmapDrawable) getResources().getDrawable(shareimageId);
            Bitmap newBitmap = shareImageDrawable.getBitmap();
            bitmap = newBitmap;
            mHandler.sendEmptyMessage(0);
        } else {
            getImage(sourceLogo, 0);
        }
    }

    /**
     * 显示分享界面
     */
    private void showShare(String platformName, int type, String url) {
        // This local OnekeyShare hides the oks field and is shown right away using the image URL,
        // so mHandler never touches it.
        OnekeyShare oks = new OnekeyShare();
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Here type is the parameter: 1 for friends gives a short title; 2 for Moments appends the
        // house count when shopNum > 0.
        if (type == 1) {
            oks.setTitle(real_name + "的云门店");
        } else {
            StringBuilder titleSb = new StringBuilder();
            titleSb.append(real_name).append("的云门店，");
            if (shopNum > 0) {
                titleSb.append("为您全网精选").append(shopNum).append("套房源，");
            }
            titleSb.append("欢迎莅临。");
            oks.setTitle(titleSb.toString());
        }
        String middleWord = "";
        // For example, shopNum 5 gives "为您全网精选5套房源，欢迎莅临我的云门店。"; with 0 the count clause is
        // dropped.
        String lastWords = "为您全网精选" + shopNum + "套房源，欢迎莅临我的云门店。";
        if (shopNum == 0) {
            lastWords = "欢迎莅临我的云门店。";
        }
        // At most three borough names are joined with "、" and the trailing separator is removed.
        // With five boroughs A to E the result is "A、B、C", and middleWord becomes "等5个小区".
        int loop = 3;
        StringBuilder sb = new StringBuilder();
        if (boroughList != null && !boroughList.isEmpty()) {
            int boroughSize = boroughList.size();
            if (boroughSize < 4) {
                loop = boroughSize;
            } else {
                loop = 3;
                middleWord = "等" + boroughSize + "个小区";
            }
            for (int i = 0; i < loop; i++) {
                sb.append(boroughList.get(i)).append("、");
            }
            if (sb.length() >= 1) {
                sb = sb.deleteCharAt(sb.length() - 1);
            }
        }
        String communites = sb.toString();
        if (!TextUtils.isEmpty(communites)) {
            // This checks the field this.type, not the parameter. onClick calls showShare only
            // when this.type is SHARE_CLOUD_SHOP, so the "等" wording and the text without
            // middleWord are the ones produced.
            if (this.type == 1) {
                communites = communites + "等是我的主营范围，";
            } else {
                communites = communites + "是我的主营范围，";
            }
        }
        if (this.type == 1) {
            oks.setText(communites + lastWords);
        } else {
            oks.setText(communites + middleWord + lastWords);
        }
        if (StringEmptyUtil.isEmpty(sourceLogo)) {
            sourceLogo = getResources().getString(R.string.share_logo);
        }
        oks.setImageUrl(sourceLogo);
        oks.setUrl(url);
        oks.show(WechatShareActivity.this);

    }
}
